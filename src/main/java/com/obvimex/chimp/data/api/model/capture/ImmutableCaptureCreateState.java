package com.obvimex.chimp.data.api.model.capture;

import com.obvimex.chimp.data.api.model.community.CaptureOverlay;
import com.obvimex.chimp.media.Segment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ImmutableCaptureCreateState extends CaptureCreateState {
  private final Segment combined;
  private final Segment annotated;
  private final CaptureType type;
  private final CaptureUploadMode uploadMode;
  private final long itemId;
  private final long seedId;
  private final long replyId;
  private final String seedTitle;
  private final List<CaptureOverlay> overlays;
  private final String seedDescription;
  private final List<Segment> segments;

  private ImmutableCaptureCreateState(
      Segment combined,
      Segment annotated,
      CaptureType type,
      CaptureUploadMode uploadMode,
      long itemId,
      long seedId,
      long replyId,
      String seedTitle,
      List<CaptureOverlay> overlays,
      String seedDescription,
      List<Segment> segments) {
    this.combined = combined;
    this.annotated = annotated;
    this.type = type;
    this.uploadMode = uploadMode;
    this.itemId = itemId;
    this.seedId = seedId;
    this.replyId = replyId;
    this.seedTitle = seedTitle;
    this.overlays = overlays;
    this.seedDescription = seedDescription;
    this.segments = segments;
  }

  /**
   * Unset type and uploadMode fall back to the abstract defaults (REPLY, NOT_STARTED), and unset
   * ids fall back to 0. The ids are tracked by bit flags because a long field cannot be null.
   */
  ImmutableCaptureCreateState(ImmutableCaptureCreateState$Builder builder) {
    this.combined = builder.combined;
    this.annotated = builder.annotated;
    this.seedTitle = builder.seedTitle;
    this.overlays = builder.overlays;
    this.seedDescription = builder.seedDescription;
    // The builder's list is copied here, so adding to the same builder after build() does not
    // change instances already built.
    this.segments = createUnmodifiableList(true, builder.segmentsBuilder);
    this.type = builder.type != null
        ? builder.type
        : requireNonNull(super.type());
    this.uploadMode = builder.uploadMode != null
        ? builder.uploadMode
        : requireNonNull(super.uploadMode());
    this.itemId = builder.itemIdIsSet()
        ? builder.itemId
        : super.itemId();
    this.seedId = builder.seedIdIsSet()
        ? builder.seedId
        : super.seedId();
    this.replyId = builder.replyIdIsSet()
        ? builder.replyId
        : super.replyId();
  }

  /**
   * @return The value of the {@code combined} attribute
   */
  @Override
  public Segment combined() {
    return combined;
  }

  /**
   * @return The value of the {@code annotated} attribute
   */
  @Override
  public Segment annotated() {
    return annotated;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @Override
  public CaptureType type() {
    return type;
  }

  /**
   * @return The value of the {@code uploadMode} attribute
   */
  @Override
  public CaptureUploadMode uploadMode() {
    return uploadMode;
  }

  /**
   * @return The value of the {@code itemId} attribute
   */
  @Override
  public long itemId() {
    return itemId;
  }

  /**
   * @return The value of the {@code seedId} attribute
   */
  @Override
  public long seedId() {
    return seedId;
  }

  /**
   * @return The value of the {@code replyId} attribute
   */
  @Override
  public long replyId() {
    return replyId;
  }

  /**
   * @return The value of the {@code seedTitle} attribute
   */
  @Override
  public String seedTitle() {
    return seedTitle;
  }

  /**
   * @return The value of the {@code overlays} attribute
   */
  @Override
  public List<CaptureOverlay> overlays() {
    return overlays;
  }

  /**
   * @return The value of the {@code seedDescription} attribute
   */
  @Override
  public String seedDescription() {
    return seedDescription;
  }

  /**
   * @return The value of the {@code segments} attribute
   */
  @Override
  public List<Segment> segments() {
    return segments;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CaptureCreateState#combined() combined} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for combined
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCaptureCreateState withCombined(Segment value) {
    if (this.combined == value) return this;
    return new ImmutableCaptureCreateState(
        value,
        this.annotated,
        this.type,
        this.uploadMode,
        this.itemId,
        this.seedId,
        this.replyId,
        this.seedTitle,
        this.overlays,
        this.seedDescription,
        this.segments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CaptureCreateState#annotated() annotated} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for annotated
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCaptureCreateState withAnnotated(Segment value) {
    if (this.annotated == value) return this;
    return new ImmutableCaptureCreateState(
        this.combined,
        value,
        this.type,
        this.uploadMode,
        this.itemId,
        this.seedId,
        this.replyId,
        this.seedTitle,
        this.overlays,
        this.seedDescription,
        this.segments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CaptureCreateState#type() type} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCaptureCreateState withType(CaptureType value) {
    if (this.type == value) return this;
    CaptureType newValue = requireNonNull(value);
    return new ImmutableCaptureCreateState(
        this.combined,
        this.annotated,
        newValue,
        this.uploadMode,
        this.itemId,
        this.seedId,
        this.replyId,
        this.seedTitle,
        this.overlays,
        this.seedDescription,
        this.segments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CaptureCreateState#uploadMode() uploadMode} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for uploadMode
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCaptureCreateState withUploadMode(CaptureUploadMode value) {
    if (this.uploadMode == value) return this;
    CaptureUploadMode newValue = requireNonNull(value);
    return new ImmutableCaptureCreateState(
        this.combined,
        this.annotated,
        this.type,
        newValue,
        this.itemId,
        this.seedId,
        this.replyId,
        this.seedTitle,
        this.overlays,
        this.seedDescription,
        this.segments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CaptureCreateState#itemId() itemId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for itemId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCaptureCreateState withItemId(long value) {
    if (this.itemId == value) return this;
    return new ImmutableCaptureCreateState(
        this.combined,
        this.annotated,
        this.type,
        this.uploadMode,
        value,
        this.seedId,
        this.replyId,
        this.seedTitle,
        this.overlays,
        this.seedDescription,
        this.segments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CaptureCreateState#seedId() seedId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for seedId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCaptureCreateState withSeedId(long value) {
    if (this.seedId == value) return this;
    return new ImmutableCaptureCreateState(
        this.combined,
        this.annotated,
        this.type,
        this.uploadMode,
        this.itemId,
        value,
        this.replyId,
        this.seedTitle,
        this.overlays,
        this.seedDescription,
        this.segments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CaptureCreateState#replyId() replyId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for replyId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCaptureCreateState withReplyId(long value) {
    if (this.replyId == value) return this;
    return new ImmutableCaptureCreateState(
        this.combined,
        this.annotated,
        this.type,
        this.uploadMode,
        this.itemId,
        this.seedId,
        value,
        this.seedTitle,
        this.overlays,
        this.seedDescription,
        this.segments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CaptureCreateState#seedTitle() seedTitle} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for seedTitle
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCaptureCreateState withSeedTitle(String value) {
    if (this.seedTitle == value) return this;
    return new ImmutableCaptureCreateState(
        this.combined,
        this.annotated,
        this.type,
        this.uploadMode,
        this.itemId,
        this.seedId,
        this.replyId,
        value,
        this.overlays,
        this.seedDescription,
        this.segments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CaptureCreateState#overlays() overlays} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for overlays
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCaptureCreateState withOverlays(List<CaptureOverlay> value) {
    if (this.overlays == value) return this;
    return new ImmutableCaptureCreateState(
        this.combined,
        this.annotated,
        this.type,
        this.uploadMode,
        this.itemId,
        this.seedId,
        this.replyId,
        this.seedTitle,
        value,
        this.seedDescription,
        this.segments);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link CaptureCreateState#seedDescription() seedDescription} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for seedDescription
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableCaptureCreateState withSeedDescription(String value) {
    if (this.seedDescription == value) return this;
    return new ImmutableCaptureCreateState(
        this.combined,
        this.annotated,
        this.type,
        this.uploadMode,
        this.itemId,
        this.seedId,
        this.replyId,
        this.seedTitle,
        this.overlays,
        value,
        this.segments);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CaptureCreateState#segments() segments}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCaptureCreateState withSegments(Segment... elements) {
    // The elements are copied into a fresh list, so later writes to the caller's array do not
    // reach this instance. A null element throws NullPointerException.
    List<Segment> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements)));
    return new ImmutableCaptureCreateState(
        this.combined,
        this.annotated,
        this.type,
        this.uploadMode,
        this.itemId,
        this.seedId,
        this.replyId,
        this.seedTitle,
        this.overlays,
        this.seedDescription,
        newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link CaptureCreateState#segments() segments}.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of segments elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableCaptureCreateState withSegments(Iterable<? extends Segment> elements) {
    // This is a reference check only. An equal but distinct list still produces a new copy.
    if (this.segments == elements) return this;
    List<Segment> newValue = createUnmodifiableList(false, createSafeList(elements));
    return new ImmutableCaptureCreateState(
        this.combined,
        this.annotated,
        this.type,
        this.uploadMode,
        this.itemId,
        this.seedId,
        this.replyId,
        this.seedTitle,
        this.overlays,
        this.seedDescription,
        newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableCaptureCreateState} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof ImmutableCaptureCreateState
        && equalTo((ImmutableCaptureCreateState) another);
  }

  private boolean equalTo(ImmutableCaptureCreateState another) {
    // Only type, uploadMode and segments are dereferenced directly, because the constructors never
    // leave them null. The other object fields go through the null-tolerant equals helper.
    return equals(combined, another.combined)
        && equals(annotated, another.annotated)
        && type.equals(another.type)
        && uploadMode.equals(another.uploadMode)
        && itemId == another.itemId
        && seedId == another.seedId
        && replyId == another.replyId
        && equals(seedTitle, another.seedTitle)
        && equals(overlays, another.overlays)
        && equals(seedDescription, another.seedDescription)
        && segments.equals(another.segments);
  }

  /**
   * Computes a hash code from attributes: {@code combined}, {@code annotated}, {@code type}, {@code uploadMode}, {@code itemId}, {@code seedId}, {@code replyId}, {@code seedTitle}, {@code overlays}, {@code seedDescription}, {@code segments}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // The seed 527 is 31 * 17. Each later attribute multiplies the running sum by 17 before adding
    // its own hash, so the order of attributes changes the result.
    int h = 527;
    h += hashCode(combined);
    h = h * 17 + hashCode(annotated);
    h = h * 17 + type.hashCode();
    h = h * 17 + uploadMode.hashCode();
    // This folds the 64-bit id into an int by XOR-ing its high and low halves, which is the same
    // rule Long.hashCode uses.
    h = h * 17 + (int) (itemId ^ (itemId >>> 32));
    h = h * 17 + (int) (seedId ^ (seedId >>> 32));
    h = h * 17 + (int) (replyId ^ (replyId >>> 32));
    h = h * 17 + hashCode(seedTitle);
    h = h * 17 + hashCode(overlays);
    h = h * 17 + hashCode(seedDescription);
    h = h * 17 + segments.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code CaptureCreateState} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "CaptureCreateState{"
        + "combined=" + combined
        + ", annotated=" + annotated
        + ", type=" + type
        + ", uploadMode=" + uploadMode
        + ", itemId=" + itemId
        + ", seedId=" + seedId
        + ", replyId=" + replyId
        + ", seedTitle=" + seedTitle
        + ", overlays=" + overlays
        + ", seedDescription=" + seedDescription
        + ", segments=" + segments
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link CaptureCreateState} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable CaptureCreateState instance
   */
  public static ImmutableCaptureCreateState copyOf(CaptureCreateState instance) {
    // An instance that is already immutable is returned as it is, so copyOf(x) == x can hold.
    if (instance instanceof ImmutableCaptureCreateState) {
      return (ImmutableCaptureCreateState) instance;
    }
    return ImmutableCaptureCreateState.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableCaptureCreateState ImmutableCaptureCreateState}.
   * <pre>
   * ImmutableCaptureCreateState.builder()
   *    .combined(com.obvimex.chimp.media.Segment) // nullable {@link CaptureCreateState#combined() combined}
   *    .annotated(com.obvimex.chimp.media.Segment) // nullable {@link CaptureCreateState#annotated() annotated}
   *    .type(com.obvimex.chimp.data.api.model.capture.CaptureType) // optional {@link CaptureCreateState#type() type}
   *    .uploadMode(com.obvimex.chimp.data.api.model.capture.CaptureUploadMode) // optional {@link CaptureCreateState#uploadMode() uploadMode}
   *    .itemId(long) // optional {@link CaptureCreateState#itemId() itemId}
   *    .seedId(long) // optional {@link CaptureCreateState#seedId() seedId}
   *    .replyId(long) // optional {@link CaptureCreateState#replyId() replyId}
   *    .seedTitle(String | null) // nullable {@link CaptureCreateState#seedTitle() seedTitle}
   *    .overlays(List&lt;com.obvimex.chimp.data.api.model.community.CaptureOverlay&gt; | null) // nullable {@link CaptureCreateState#overlays() overlays}
   *    .seedDescription(String | null) // nullable {@link CaptureCreateState#seedDescription() seedDescription}
   *    .addSegments|addAllSegments(com.obvimex.chimp.media.Segment) // {@link CaptureCreateState#segments() segments} elements
   *    .build();
   * </pre>
   * @return A new ImmutableCaptureCreateState builder
   */
  public static ImmutableCaptureCreateState$Builder builder() {
    return new ImmutableCaptureCreateState$Builder();
  }

  static <T> T requireNonNull(T instance) {
    if (instance == null) {
      throw new NullPointerException();
    }
    return instance;
  }

  private static <T> T requireNonNull(T instance, String message) {
    if (instance == null) {
      throw new NullPointerException(message);
    }
    return instance;
  }

  private static int hashCode(Object key) {
    return key != null ? key.hashCode() : 0;
  }

  private static boolean equals(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }

  /**
   * This pre-sizes the list when the size is known. It rejects null elements with a message, so
   * the error names the collection rule.
   */
  private static <T> ArrayList<T> createSafeList(Iterable<? extends T> iterable) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      list = new ArrayList<T>(size);
    } else {
      list = new ArrayList<T>();
    }
    for (T element : iterable) {
      list.add(requireNonNull(element, "Null in collection attribute is not allowed"));
    }
    return list;
  }

  /**
   * With clone false, the caller's list is wrapped without copying. That is only sound because
   * every caller passes a list it built itself. Lists of size 0 or 1 become the shared empty list
   * or a singleton.
   */
  private static <T> List<T> createUnmodifiableList(
      boolean clone,
      List<T> list) {
    // Every result is unmodifiable, so segments() can be handed out without a defensive copy.
    switch (list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
