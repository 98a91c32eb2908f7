package com.obvimex.chimp.data.api.model.lion;

import com.obvimex.chimp.data.api.model.Experiment;
import com.obvimex.chimp.data.api.model.PendingValue;
import com.obvimex.chimp.ui.model.links.Link;
import com.obvimex.chimp.ui.model.links.NavigationLink;
import com.obvimex.chimp.ui.model.links.SearchLink;

import java.util.List;

/**
 * Application config including native settings, menu and link mappings.
 */
public class LionApp {

  public String id;

  // Native config
  public AppConfigProps config;

  /** Descriptors for each of hamburger menu item */
  public List<Link> menu;

  // The configuration for search
  public SearchLink search;

  /** A list of links used for mapping paths to item pages */
  public List<Link> itemLinks;

  public PendingValue<Experiment> activeExperiment;

  /** The first menu entry is the home link */
  public NavigationLink getHomeLink() {
    return (NavigationLink) menu.get(0);
  }

}
