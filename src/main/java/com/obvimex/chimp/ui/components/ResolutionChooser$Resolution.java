/*
 * Resolution choices for the player: AUTO plus four fixed heights. Each carries a display title,
 * returned through IHasTitle, and a tag that is matched against source names.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.IHasTitle;

/** Resolution chooser constants. */
public enum ResolutionChooser$Resolution
  implements IHasTitle
{
  
  /**
   * AUTO is skipped when the quality list is built; onBind puts it alone in the auto group.
   */
  AUTO("Auto", "hls-index"),
  
  r360p("360p", "mp4-360"),
  r480p("480p", "mp4-480"),
  r720p("720p", "mp4-720"),
  r1080p("1080p", "mp4-1080");
  
  public final String sourceTag;
  public final String title;
  
  ResolutionChooser$Resolution(String aTitle, String aSourceTag)
  {
    title = aTitle;
    sourceTag = aSourceTag;
  }
  
  public String getTitle()
  {
    return title;
  }
}
