package com.obvimex.chimp.ui.components;

import android.view.View;
import android.widget.FrameLayout;

import com.obvimex.chimp.data.api.model.Cuda;
import com.obvimex.chimp.rx.FetchableResult;
import com.obvimex.chimp.ui.adapters.components.ComponentBinder;
import com.obvimex.chimp.ui.adapters.components.ComponentGroup;
import com.obvimex.chimp.ui.adapters.components.ComponentPagerAdapter;
import com.obvimex.chimp.ui.adapters.components.FetchableComponentGroup;
import com.obvimex.chimp.ui.props.EventProp;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.viewmodel.ScrollerSectionVM;
import com.obvimex.chimp.ui.views.RxVerticalViewPager;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * A hub section shown as a vertical pager: a masthead or tile per page, with ads between them. An
 * ad page leaves the pager clear over the CudaBackground behind it, which plays that ad.
 */
public class HubScrollerPager extends Component<FrameLayout> {
    public final Prop<ScrollerSectionVM> sectionVm = new Prop<>();
    /**
     * The pages, as the section view model fetches them.
     */
    public final Prop<FetchableResult<List<ComponentBinder>>> hubs = new Prop<>();
    /**
     * Emits the index of each page the user moves to.
     */
    public final EventProp<Integer> pageSelected = new EventProp<>();

    CudaBackground background;
    RxVerticalViewPager viewPager;

    private ComponentPagerAdapter pagerAdapter;
    FetchableComponentGroup componentGroup;

    @Override
    protected void onInit() {
        super.onInit();
        // The adapter calls this factory to build its group, and componentGroup keeps the last
        // group built. onBind passes that field to the pages subscription, so the factory must
        // have run by then.
        pagerAdapter = new ComponentPagerAdapter(new Func1<ComponentGroup.State, ComponentGroup>() {
            @Override
            public ComponentGroup call(ComponentGroup.State state) {
                return (componentGroup = new FetchableComponentGroup(state));
            }
        });
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void onBind() {
        super.onBind();

        subscribeOnce("sectionVm", sectionVm.observe(), new Action1<ScrollerSectionVM>() {
            @Override
            public void call(ScrollerSectionVM vm) {
                // A new section view model binds hubs and selectedIndex again under the same keys.
                bindProp("hubs", vm.observeItems(), hubs);
                // The page the user selects flows back into the section view model.
                bindProp("selectedIndex", pageSelected.observe(), vm.selectedIndex);
            }
        });

        subscribe("pages", hubs.observe(), componentGroup);

        subscribeOnce("pageSelected", viewPager.getCurrentItemRx(), new Action1<Integer>() {
            @Override
            public void call(Integer index) {
                // The index is emitted before the background changes for the new page.
                pageSelected.emit(index);
                showBackgroundFor(index);
            }
        });
    }

    /**
     * The background plays the ad of an ad page and is hidden on any other page.
     */
    void showBackgroundFor(int index) {
        Cuda cuda = null;
        // An index past the adapter's count gets no ad. With 3 pages, index 3 hides the
        // background.
        if (index < pagerAdapter.getCount()) {
            ComponentBinder binder = pagerAdapter.getBinder(index);
            // A missing binder, or data that is not a Cuda, also leaves the background hidden.
            if (binder != null && binder.data instanceof Cuda) {
                cuda = (Cuda) binder.data;
            }
        }
        background.cudaProp.setValue(cuda);
        // Video is allowed only while an ad page is showing.
        background.allowVideoProp.setValue(cuda != null);
        // INVISIBLE keeps the background in the layout, so it keeps its size between ad pages.
        background.setVisibility(cuda != null ? View.VISIBLE : View.INVISIBLE);
    }
}
