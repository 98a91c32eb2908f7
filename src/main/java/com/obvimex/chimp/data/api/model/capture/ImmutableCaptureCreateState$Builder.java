package com.obvimex.chimp.data.api.model.capture;

import com.obvimex.chimp.data.api.model.community.CaptureOverlay;
import com.obvimex.chimp.media.Segment;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds instances of type {@link ImmutableCaptureCreateState ImmutableCaptureCreateState}.
 * Initialize attributes and then invoke the {@link #build()} method to create an
 * immutable instance.
 * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
 * but instead used immediately to create instances.</em>
 */
public final class ImmutableCaptureCreateState$Builder {
  /**
   * Each bit records that a long id was set explicitly. This keeps an explicit 0 apart from "not
   * set", although both end up as 0 while the defaults are 0.
   */
  private static final long NONDEFAULT_BIT_ITEM_ID = 0x1L;
  private static final long NONDEFAULT_BIT_SEED_ID = 0x2L;
  private static final long NONDEFAULT_BIT_REPLY_ID = 0x4L;
  private long nondefaultBitset;

  Segment combined;
  Segment annotated;
  CaptureType type;
  CaptureUploadMode uploadMode;
  long itemId;
  long seedId;
  long replyId;
  String seedTitle;
  List<CaptureOverlay> overlays;
  String seedDescription;
  ArrayList<Segment> segmentsBuilder;

  ImmutableCaptureCreateState$Builder() {
    segmentsBuilder = new ArrayList<Segment>();
  }

  /**
   * Fill a builder with attribute values from the provided {@code CaptureCreateState} instance.
   * Regular attribute values will be replaced with those from the given instance.
   * Absent optional values will not replace present values.
   * Collection elements and entries will be added, not replaced.
   * @param instance The instance from which to copy values
   * @return {@code this} builder for use in a chained invocation
   */
  public final ImmutableCaptureCreateState$Builder from(CaptureCreateState instance) {
    // Null fields in the source are skipped, so they do not clear values already in the builder.
    // Segments are appended, not replaced, so calling from() twice doubles them.
    ImmutableCaptureCreateState.requireNonNull(instance);
    Segment combinedValue = instance.combined();
    if (combinedValue != null) {
      combined(combinedValue);
    }
    Segment annotatedValue = instance.annotated();
    if (annotatedValue != null) {
      annotated(annotatedValue);
    }
    type(instance.type());
    uploadMode(instance.uploadMode());
    itemId(instance.itemId());
    seedId(instance.seedId());
    replyId(instance.replyId());
    String seedTitleValue = instance.seedTitle();
    if (seedTitleValue != null) {
      seedTitle(seedTitleValue);
    }
    List<CaptureOverlay> overlaysValue = instance.overlays();
    if (overlaysValue != null) {
      overlays(overlaysValue);
    }
    String seedDescriptionValue = instance.seedDescription();
    if (seedDescriptionValue != null) {
      seedDescription(seedDescriptionValue);
    }
    addAllSegments(instance.segments());
    return this;
  }

  /**
   * Initializes the value for the {@link CaptureCreateState#combined() combined} attribute.
   * @param combined The value for combined 
   * @return {@code this} builder for use in a chained invocation
   */
  public final ImmutableCaptureCreateState$Builder combined(Segment combined) {
    this.combined = combined;
    return this;
  }

  /**
   * Initializes the value for the {@link CaptureCreateState#annotated() annotated} attribute.
   * @param annotated The value for annotated 
   * @return {@code this} builder for use in a chained invocation
   */
  public final ImmutableCaptureCreateState$Builder annotated(Segment annotated) {
    this.annotated = annotated;
    return this;
  }

  /**
   * Initializes the value for the {@link CaptureCreateState#type() type} attribute.
   * @param type The value for type 
   * @return {@code this} builder for use in a chained invocation
   */
  public final ImmutableCaptureCreateState$Builder type(CaptureType type) {
    // The builder rejects null here. Leaving type unset is the only way to get the default.
    this.type = ImmutableCaptureCreateState.requireNonNull(type);
    return this;
  }

  /**
   * Initializes the value for the {@link CaptureCreateState#uploadMode() uploadMode} attribute.
   * @param uploadMode The value for uploadMode 
   * @return {@code this} builder for use in a chained invocation
   */
  public final ImmutableCaptureCreateState$Builder uploadMode(CaptureUploadMode uploadMode) {
    this.uploadMode = ImmutableCaptureCreateState.requireNonNull(uploadMode);
    return this;
  }

  /**
   * Initializes the value for the {@link CaptureCreateState#itemId() itemId} attribute.
   * @param itemId The value for itemId 
   * @return {@code this} builder for use in a chained invocation
   */
  public final ImmutableCaptureCreateState$Builder itemId(long itemId) {
    this.itemId = itemId;
    nondefaultBitset |= NONDEFAULT_BIT_ITEM_ID;
    return this;
  }

  /**
   * Initializes the value for the {@link CaptureCreateState#seedId() seedId} attribute.
   * @param seedId The value for seedId 
   * @return {@code this} builder for use in a chained invocation
   */
  public final ImmutableCaptureCreateState$Builder seedId(long seedId) {
    this.seedId = seedId;
    nondefaultBitset |= NONDEFAULT_BIT_SEED_ID;
    return this;
  }

  /**
   * Initializes the value for the {@link CaptureCreateState#replyId() replyId} attribute.
   * @param replyId The value for replyId 
   * @return {@code this} builder for use in a chained invocation
   */
  public final ImmutableCaptureCreateState$Builder replyId(long replyId) {
    this.replyId = replyId;
    nondefaultBitset |= NONDEFAULT_BIT_REPLY_ID;
    return this;
  }

  /**
   * Initializes the value for the {@link CaptureCreateState#seedTitle() seedTitle} attribute.
   * @param seedTitle The value for seedTitle (can be {@code null})
   * @return {@code this} builder for use in a chained invocation
   */
  public final ImmutableCaptureCreateState$Builder seedTitle(String seedTitle) {
    this.seedTitle = seedTitle;
    return this;
  }

  /**
   * Initializes the value for the {@link CaptureCreateState#overlays() overlays} attribute.
   * @param overlays The value for overlays (can be {@code null})
   * @return {@code this} builder for use in a chained invocation
   */
  public final ImmutableCaptureCreateState$Builder overlays(List<CaptureOverlay> overlays) {
    this.overlays = overlays;
    return this;
  }

  /**
   * Initializes the value for the {@link CaptureCreateState#seedDescription() seedDescription} attribute.
   * @param seedDescription The value for seedDescription (can be {@code null})
   * @return {@code this} builder for use in a chained invocation
   */
  public final ImmutableCaptureCreateState$Builder seedDescription(String seedDescription) {
    this.seedDescription = seedDescription;
    return this;
  }

  /**
   * Adds one element to {@link CaptureCreateState#segments() segments} list.
   * @param element A segments element
   * @return {@code this} builder for use in a chained invocation
   */
  public final ImmutableCaptureCreateState$Builder addSegments(Segment element) {
    this.segmentsBuilder.add(ImmutableCaptureCreateState.requireNonNull(element));
    return this;
  }

  /**
   * Adds elements to {@link CaptureCreateState#segments() segments} list.
   * @param elements An array of segments elements
   * @return {@code this} builder for use in a chained invocation
   */
  public final ImmutableCaptureCreateState$Builder addSegments(Segment... elements) {
    for (Segment element : elements) {
      this.segmentsBuilder.add(ImmutableCaptureCreateState.requireNonNull(element));
    }
    return this;
  }


  /**
   * Sets or replaces all elements for {@link CaptureCreateState#segments() segments} list.
   * @param elements An iterable of segments elements
   * @return {@code this} builder for use in a chained invocation
   */
  public final ImmutableCaptureCreateState$Builder segments(Iterable<? extends Segment> elements) {
    // This replaces the list instead of clearing it, so a list already handed to a built instance
    // is never changed through the builder.
    this.segmentsBuilder = new ArrayList<Segment>();
    return addAllSegments(elements);
  }

  /**
   * Adds elements to {@link CaptureCreateState#segments() segments} list.
   * @param elements An iterable of segments elements
   * @return {@code this} builder for use in a chained invocation
   */
  public final ImmutableCaptureCreateState$Builder addAllSegments(Iterable<? extends Segment> elements) {
    for (Segment element : elements) {
      this.segmentsBuilder.add(ImmutableCaptureCreateState.requireNonNull(element));
    }
    return this;
  }

  /**
   * Builds a new {@link ImmutableCaptureCreateState ImmutableCaptureCreateState}.
   * @return An immutable instance of CaptureCreateState
   */
  public ImmutableCaptureCreateState build() {
    return new ImmutableCaptureCreateState(this);
  }

  final boolean itemIdIsSet() {
    return (nondefaultBitset & NONDEFAULT_BIT_ITEM_ID) != 0;
  }

  final boolean seedIdIsSet() {
    return (nondefaultBitset & NONDEFAULT_BIT_SEED_ID) != 0;
  }

  final boolean replyIdIsSet() {
    return (nondefaultBitset & NONDEFAULT_BIT_REPLY_ID) != 0;
  }
}
