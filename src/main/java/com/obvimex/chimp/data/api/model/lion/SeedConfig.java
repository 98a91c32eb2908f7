/*
 * A hint and a list of phrases, with the list read from a snake_case JSON key by Gson.
 */
package com.obvimex.chimp.data.api.model.lion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeedConfig {

  public String hint;

  @SerializedName("seed_creation_phrases")
  public List<String> seedCreationPhrases;

}
