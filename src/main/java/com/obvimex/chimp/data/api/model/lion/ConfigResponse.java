package com.obvimex.chimp.data.api.model.lion;

/**
 * Top-level wrapper of the config response.
 */
public class ConfigResponse {

  /** Includes config, menu and item link information */
  public LionApp application;

}
