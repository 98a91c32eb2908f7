package com.obvimex.chimp.data.api.model.lion;

/**
 * One slide of an announcement: a title, a message and an image.
 */
public class AnnouncementSlide {

  public String id;
  public String title;
  public String text;
  public String imageUrl;

  /**
   * Leaves every field null, for code that fills the fields in afterwards.
   */
  public AnnouncementSlide() {
  }

  public AnnouncementSlide(String id, String title, String text, String imageUrl) {
    this.id = id;
    this.title = title;
    this.text = text;
    this.imageUrl = imageUrl;
  }
}
