/*
 * Loads an asset's image into an ImageView at a width chosen while measuring. A new asset requests
 * a layout; onMeasure then sizes the view from the asset's aspect ratio and a value from the
 * enclosing BaseTile, and pushes the width into widthSubject. observeImageUrl joins the asset's
 * URL builder, the enabled flag and that width into a URL, which onBind loads with Picasso, or it
 * cancels the view's request when the URL is null.
 */
package com.obvimex.chimp.ui.components.tiles;

import android.view.View.MeasureSpec;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.obvimex.chimp.data.api.ImageUrlBuilder;
import com.obvimex.chimp.data.api.model.Asset;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.props.Prop;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.subjects.BehaviorSubject;

/**
 * Displays a tile's logo image.
 */
public class TileLogo extends Component<ImageView> {

  //
  // ******************************** DEPENDENCIES ********************************
  //

  @Inject
  Picasso picasso;

  //
  // ******************************** ATTRIBUTES ********************************
  //

  public Prop<Asset> asset = new Prop<>();

  /**
   * Should this tile load and display its image?
   */
  public BooleanProp enabled = new BooleanProp(true);

  /**
   * Has no initial value, so combineLatest produces no URL until the first measure pushes a width;
   * null is pushed when no size can be derived.
   */
  private BehaviorSubject<Integer> widthSubject = BehaviorSubject.create();

  //
  // ******************************** LIFECYCLE ********************************
  //

  @Override
  protected void onInit() {
    super.onInit();
  }

  @Override
  protected void onBind() {
    super.onBind();

    // subscribe to change handlers
    subscribeOnce("asset", asset.observable(), new Action1<Asset>() {
      @Override
      public void call(Asset newValue) {
        // A new asset changes the measured size, and measuring is what publishes the width the URL
        // depends on.
        view.requestLayout();
      }
    });

    subscribeOnce("image", observeImageUrl(),
            new Action1<String>() {
      @Override
      public void call(String newValue) {
        if (newValue != null) {
          picasso.load(newValue)
                  .into(view);

        } else {
          // A null URL means no asset, disabled loading or no usable width, and any pending load
          // into this view is dropped.
          picasso.cancelRequest(view);
        }
      }
    });
  }

  protected Observable<String> observeImageUrl() {
    return Observable.combineLatest(
            observeUrlBuilder(),
            enabled.observable(),
            widthSubject.distinctUntilChanged(),
            new Func3<ImageUrlBuilder, Boolean, Integer, String>() {
              @Override
              public String call(ImageUrlBuilder imageUrlBuilder, Boolean enabled, Integer width) {
                String url = null;

                // Any missing input yields null, for example a null width from a measure without
                // an asset or with a zero tile size.
                if (imageUrlBuilder != null && enabled && width != null && width > 0) {
                  // One builder serves a given asset and has its width overwritten on each
                  // emission; a new builder is made only when the asset changes.
                  imageUrlBuilder.setWidth(width);
                  url = imageUrlBuilder.buildUrl();
                }

                return url;
              }
            });
  }

  protected Observable<ImageUrlBuilder> observeUrlBuilder() {
    return asset.observable()
            .distinctUntilChanged()
            .map(new Func1<Asset, ImageUrlBuilder>() {
      @Override
      public ImageUrlBuilder call(Asset asset) {
        return asset == null ? null : new ImageUrlBuilder(asset);
      }
    });
  }

  //
  // ******************************** MEASUREMENT METHODS ********************************
  //

  @SuppressWarnings("SuspiciousNameCombination")
  public void onMeasure(int wSpec, int hSpec) {
    // Upper bound for the logo width: the spec size, capped by the view's max width unless the
    // mode is EXACTLY.
    int width = resolveSize(wSpec, view.getMaxWidth());
    int height = resolveSize(wSpec, view.getMinimumWidth());
    int minHeight = resolveSize(hSpec, view.getMinimumHeight());
    long areaThreshold = 0L;

    // With no enclosing BaseTile, or a last size of 0, the else branch sizes from the specs
    // instead.
    BaseTile tile = findComponent(BaseTile.class);
    if (tile != null) {
      areaThreshold = tile.getLastSize();
    }

    if (asset.getValue() != null && areaThreshold > 0) {
      // the logo covers a fixed fraction of the tile size, keeping the asset's aspect ratio
      float ratio = ((float) asset.getValue().width) / ((float) asset.getValue().height);
      // Solves w*h = 0.023*areaThreshold with w = ratio*h, so the logo area is 2.3% of that value;
      // a 200x100 asset (ratio 2) with areaThreshold 100000 gives h = sqrt(1150), about 33.9, and
      // w about 67.8.
      float approximateDimension = (float) Math.sqrt( (double) (0.023f * areaThreshold) / ratio );
      float approximateWidth = ratio * approximateDimension;

      // A width over the bound is clamped and the height recomputed to keep the ratio; with a
      // bound of 50 the example becomes 50 by 25.
      if (approximateWidth > width) {
        approximateWidth = width;
        approximateDimension = approximateWidth / ratio;
      }

      // Truncated to int, so 67.8 publishes 67; the distinctUntilChanged in observeImageUrl skips
      // repeated widths.
      widthSubject.onNext((int) approximateWidth);

      measureSuper(
              MeasureSpec.makeMeasureSpec((int) approximateWidth, MeasureSpec.EXACTLY),
              MeasureSpec.makeMeasureSpec((int) approximateDimension, MeasureSpec.EXACTLY)
      );

    } else {
      widthSubject.onNext(null);
      measureSuper(
              MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
              MeasureSpec.makeMeasureSpec(minHeight, MeasureSpec.EXACTLY)
      );
    }
  }

  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    layoutSuper(changed, left, top, right, bottom);
  }

  /**
   * For example, with maxSize 200, AT_MOST 300 gives 200, UNSPECIFIED gives 200 and EXACTLY 300
   * gives 300; any other mode throws.
   */
  private int resolveSize(int spec, int maxSize) {
    final int specMode = MeasureSpec.getMode(spec);
    final int specSize = MeasureSpec.getSize(spec);

    switch (specMode) {
      case MeasureSpec.UNSPECIFIED:
        return maxSize;
      case MeasureSpec.AT_MOST:
        return Math.min(specSize, maxSize);
      case MeasureSpec.EXACTLY:
        return specSize;
      default: throw new IllegalStateException("Invalid MeasureSpec: " + spec);
    }
  }
}
