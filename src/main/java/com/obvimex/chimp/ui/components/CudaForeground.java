/*
 * Handles touches on a Cuda ad in a frame-layout component: it records the click, then routes it
 * to an in-app link or an external web page. The cuda prop holds the current Cuda and can be set
 * through cudaSetter. onBind passes three sources to subscribeTriple: the LionApp from the lion
 * store, the prop's values and the touch events. The handler receives one value from each.
 */
package com.obvimex.chimp.ui.components;

import android.net.Uri;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.obvimex.chimp.data.api.model.Cuda;
import com.obvimex.chimp.data.api.model.fw.FWSelectedAd;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.stores.LinkStore;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.data.stores.MetricsStore;
import com.obvimex.chimp.ui.model.links.ExternalWebLink;
import com.obvimex.chimp.ui.model.links.IntentLink;
import com.obvimex.chimp.ui.props.Prop;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Action3;

public class CudaForeground
        extends Component<FrameLayout>
{
    /**
     * Static, so code holding only a component and a Cuda can set the prop, for example as a
     * two-argument callback.
     */
    public static Action2<CudaForeground, Cuda> cudaSetter = new Action2<CudaForeground, Cuda>()
    {
        @Override
        public void call(CudaForeground cudaForeground, Cuda cuda)
        {
            cudaForeground.cudaProp.setValue(cuda);
        }
    };

    /**
     * Attached and detached by CudaForegroundView's bind and unbind.
     */
    public final Prop<Cuda> cudaProp = new Prop<>();

    /**
     * Set by CudaForeground$$InjectAdapter; onBind dereferences lionStore, and the tap handler
     * uses the other two, so binding must come after injection.
     */
    @Inject MetricsStore metricsStore;
    @Inject LinkStore linkStore;
    @Inject LionStore lionStore;

    @Override
    protected void onInit()
    {
        super.onInit();
        clearBackground();
    }

    @Override
    protected void onBind()
    {
        super.onBind();

        // Set up click-tracking
        subscribeTriple("tap",
                        lionStore.getApp(),
                        cudaProp.observe(),
                        touches(),
                        new Action3<LionApp, Cuda, MotionEvent>()
                        {
                            @Override
                            public void call(LionApp app, Cuda cuda, MotionEvent motionEvent)
                            {
                                FWSelectedAd selectedAd = cuda.selectedAd;
                                // The click is tracked before any routing, so it counts even if
                                // resolving the in-app link later fails or emits nothing.
                                metricsStore.trackCudaClick(cuda);

                                // Read before the branch, so selectedAd and its slotAd must be
                                // non-null even when the in-app URL is used.
                                String clickThroughUrl = selectedAd.slotAd.getClickUrl();

                                // First check to see if we can handle the click in-app
                                if (cuda.item.appClickThroughUrl != null)
                                {
                                    // Use the link store to parse and resolve the clickthrough
                                    subscribe("parseInAppLink",
                                              linkStore.resolveLink(app, Uri.parse(cuda.item.appClickThroughUrl)),
                                              new Action1<IntentLink>()
                                              {
                                                  @Override
                                                  public void call(IntentLink link)
                                                  {
                                                      eventStore.post(link);
                                                  }
                                              });
                                }
                                else
                                {
                                    // Posted to the same event store as in-app links, so whatever
                                    // listens there performs the navigation.
                                    eventStore.post(ExternalWebLink.create(clickThroughUrl));
                                }
                            }
                        });
    }
}
