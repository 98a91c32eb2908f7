package com.obvimex.chimp.ui.components.capture;

import com.obvimex.chimp.data.api.model.community.Capture;
import com.obvimex.chimp.data.api.model.community.CaptureVote;
import com.obvimex.chimp.data.stores.CaptureVoteStore;
import com.obvimex.chimp.ui.components.LikeButton;
import com.obvimex.chimp.ui.props.Prop;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Like button bound to one capture, a seed or a reply: a like is an up vote and an unlike a down
 * vote through the capture vote store, and the count is the capture's up votes.
 */
public class CaptureLikeButton extends LikeButton {

    @Inject public CaptureVoteStore captureVoteStore;

    public Prop<Capture> capture = new Prop<>();

    @Override
    public void like() {
        // Acts on the capture held at tap time; the store counts the vote at once.
        final Capture selected = capture.getValue();
        // With no capture set, a tap changes neither the liked state nor the votes.
        if (selected != null) {
            // The liked state changes before the vote is sent, so the button does not wait for the
            // store.
            liked.setValue(true);
            subscribe("vote", captureVoteStore.vote(selected, CaptureVote.Type.up));
        }
    }

    @Override
    public void unlike() {
        final Capture selected = capture.getValue();
        if (selected != null) {
            liked.setValue(false);
            // Like and unlike share the "vote" subscription key.
            subscribe("vote", captureVoteStore.vote(selected, CaptureVote.Type.down));
        }
    }

    @Override
    protected Observable<Integer> getLikeCount() {
        // Re-reads the up votes whenever another capture is set.
        return capture.observe().switchMap(new Func1<Capture, Observable<? extends Integer>>() {
            @Override
            public Observable<? extends Integer> call(Capture capture) {
                return captureVoteStore.observeCaptureUpVotes(capture);
            }
        });
    }
}
