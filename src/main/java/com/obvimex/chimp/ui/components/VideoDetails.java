/*
 * Scrollable component that shows a video's header fields and body text, both driven by the video
 * prop. onBind starts two subscriptions. VideoDetails$2 fills the header directly.
 * observeBlockContent builds the body through VideoDetails$1 on the computation scheduler, and
 * VideoDetails$3 displays it. The five TextViews must be assigned before the first video arrives.
 */
package com.obvimex.chimp.ui.components;

import android.text.Spannable;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obvimex.chimp.data.api.model.Video;
import com.obvimex.chimp.ui.props.Prop;

import rx.Observable;

public class VideoDetails extends Component<ScrollView>{

    public final Prop<Video> video = new Prop<>();

    TextView collectionTitle;
    TextView titleText;
    TextView descriptionText;
    TextView publishedText;
    TextView blockText;

    @Override
    protected void onBind() {
        super.onBind();

        subscribeOnce("video", video.observe(), new VideoDetails$2(this));

        subscribeOnce("blockContent", observeBlockContent(), new VideoDetails$3(this));

    }

    protected Observable<Spannable> observeBlockContent() {
        // switchMap discards the body still being built for an earlier video when a newer one
        // arrives.
        return video.observable().switchMap(new VideoDetails$1(this));
    }
}
