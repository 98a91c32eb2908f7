/*
 * An announcement: a title and an ordered list of slides.
 */
package com.obvimex.chimp.data.api.model.lion;

import java.util.List;

public class Announcement {

  public String title;
  public List<AnnouncementSlide> slides;

}
