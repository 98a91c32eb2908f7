/*
 * Shows comments for a single capture above a preview of it, in portrait on a black background.
 * The capture property holds a String and Long pair that observeCapture turns into a store lookup.
 * Each loaded Capture feeds a new ThreadedCommentsVM, the comment section and the preview.
 * Portrait lock starts in onInit and is cleared in onUnbind, which also releases the comments
 * model.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.pm.ActivityInfo;
import android.util.Pair;
import android.widget.LinearLayout;

import com.obvimex.chimp.data.api.model.community.Capture;
import com.obvimex.chimp.data.stores.CaptureQueryStore;
import com.obvimex.chimp.ui.components.CommentsSection;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.VMComponent;
import com.obvimex.chimp.ui.components.tiles.CapturePreviewDisplay;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.viewmodel.ThreadedCommentsVM;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class CaptureCommentsScreen extends Component<LinearLayout>
{
    /**
     * Pair fields go straight to getCapture as its two arguments, first then second.
     */
    public final Prop<Pair<String,Long>> capture = new Prop<>();

    /**
     * Filled by the generated inject adapter.
     */
    @Inject CaptureQueryStore captureQueryStore;

    CommentsSection commentsSection;
    CapturePreviewDisplay capturePreview;

    /**
     * Stays null until a capture has loaded, which is why onUnbind checks it.
     */
    ThreadedCommentsVM comments;

    @Override
    protected void onInit()
    {
        super.onInit();
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundResource(android.R.color.black);
        // Locks the host activity to portrait for as long as this screen is in use; onUnbind
        // undoes this.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onBind()
    {
        super.onBind();
        subscribeOnce("capture", observeCapture(), new Action1<Capture>()
        {
            public void call(Capture capture) { onCaptureLoaded(capture); }
            public void onCaptureLoaded(Capture capture)
            {
                // The comments model gets a one-item Observable of the loaded capture, not the
                // live lookup stream.
                comments = new ThreadedCommentsVM(getContext(), Observable.just(capture));
                commentsSection.commentableProp.setValue(capture);
                ((VMComponent) commentsSection).viewModel.setValue(comments);
                // The close button is hidden because the section fills this screen rather than
                // opening as an overlay.
                commentsSection.closeButtonVisibleProp.setValue(false);
                capturePreview.capture.setValue(capture);
            }
        });
    }

    protected Observable<Capture> observeCapture()
    {
        // switchMap drops the pending fetch for an earlier pair when a new pair arrives, so a
        // stale capture cannot arrive after a newer one.
        return capture.observe().switchMap(new Func1<Pair<String, Long>, Observable<? extends Capture>>()
        {
            public Observable<? extends Capture> call(final Pair<String, Long> p) { return fetchCapture(p); }
            public Observable<? extends Capture> fetchCapture(Pair<String,Long> p)
            {
                return captureQueryStore.getCapture(p.first, p.second);
            }
        });
    }

    @Override
    protected void onUnbind()
    {
        super.onUnbind();
        // Gives orientation control back to the activity's default, undoing the portrait lock from
        // onInit.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        if (comments != null) comments.release();
    }
}
