/*
 * Displays a single comment inside a RelativeLayout: avatar and username, styled text, relative
 * timestamp, owner label and badge, like button, reply button, divider and a popup menu. onBind
 * builds the popup and registers keyed subscriptions that combine commentProp, commentableProp,
 * dividerVisibleProp, the user profile from userStore and tap events. The work of each
 * subscription is done by a numbered CommentDisplay$ class that writes back into the fields here.
 * Delete and reply taps are published on deleteClicks and replyClicks for outside subscribers,
 * while reports go straight to commentsStore.
 */
package com.obvimex.chimp.ui.components;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.Commentable;
import com.obvimex.chimp.data.api.model.UserProfile;
import com.obvimex.chimp.data.api.model.comments.Comment;
import com.obvimex.chimp.data.stores.CommentsStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.VesselFont;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.util.ViewUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class CommentDisplay extends Component<RelativeLayout> {
    static final VesselFont font = VesselFont.ms700;
    /**
     * These view fields and both stores are not assigned in this class, but they must be non-null
     * by the time onBind runs, since onBind and its handlers dereference them.
     */
    VesselText timestamp;
    VesselText ownerLabel;
    View ownerBadge;
    VesselText content;
    CommentLikeButton likeButton;
    View menuButton;
    View divider;
    View replyButton;
    Avatar avatar;
    @Inject UserStore userStore;
    @Inject CommentsStore commentsStore;
    PopupWindow popupWindow;
    CommentPopupMenu popupMenu;
    public Prop<Comment> commentProp = new Prop<>();
    public Prop<Commentable> commentableProp = new Prop<>();
    /**
     * Starts false, so the divider stays hidden until a true value is set.
     */
    public Prop<Boolean> dividerVisibleProp = new Prop<>(false);
    public final PublishSubject<Void> deleteClicks = PublishSubject.create();
    public final PublishSubject<Void> replyClicks = PublishSubject.create();
    private View.OnClickListener deleteListener = new CommentDisplay$11(this);
    private View.OnClickListener reportListener = new CommentDisplay$12(this);

    /**
     * switchMap drops the previous comment's username stream whenever commentProp emits a new
     * comment, so a late username from an old comment is not delivered.
     */
    protected Observable<String> observeUsername() {
        return commentProp.observable()
        .switchMap(new CommentDisplay$1(this));
    }

    @Override
    protected void onBind() {
        super.onBind();

        popupMenu = CommentPopupMenu.createForContext(CommentPopupMenu.class, getContext());
        popupWindow = new PopupWindow(popupMenu.getView());
        popupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);

        subscribeOnce("username", observeUsername(), new CommentDisplay$2(this));

        // Consecutive equal comments are dropped before this subscription sees them.
        subscribeOnce("comment",
                      commentProp.observe().distinctUntilChanged(),
                      userStore.getProfile(),
                      new CommentDisplay$3(this));

        subscribeTriple("owner",
            commentableProp.observe(),
            commentProp.observe(),
            likeButton.liked.observe(),
            new CommentDisplay$4(this));

        subscribeOnce("parentItem",
            commentableProp.observe(),
            new CommentDisplay$5(this));

        subscribeOnce("popupOptions",
            commentProp.observe(),
            userStore.getProfile(),
            new CommentDisplay$6(this));

        subscribeOnce("menuClick",
            RxUtil.tapEvents(menuButton),
            new CommentDisplay$7(this));

        subscribeOnce("replyClick",
            RxUtil.tapEvents(replyButton),
            new CommentDisplay$8(this));

        subscribeOnce("showDivider",
            dividerVisibleProp.observable(),
            new CommentDisplay$9(this));
    }

    private void setMenuItemListener(String text, View.OnClickListener listener) {
        View menuItem = popupMenu.addMenuItem(text);
        menuItem.setOnClickListener(listener);
    }

    // Own comments can be deleted, everyone else's can be reported.
    void showCommentMenu(Comment comment, UserProfile user) {
        Resources resources = getResources();
        // The check compares usernames as strings; user is the profile from userStore.
        if (user.user.username.equals(comment.username)) {
            setMenuItemListener(resources.getString(R.string.delete), deleteListener);
        } else {
            setMenuItemListener(resources.getString(R.string.report), reportListener);
        }
    }

    Observable<CharSequence> buildCommentText(Comment comment) {
        // The username comes from a fresh observeUsername stream, so it follows the comment
        // currently in commentProp, while the content is always that of the comment argument.
        return observeUsername().map(new CommentDisplay$10(this, comment));
    }

    void setDividerGone(final boolean isDisliked) {
        // Hides the inherited view when isDisliked is true and shows it otherwise;
        // CommentDisplay$3$1 passes true for a DOWN vote.
        ViewUtil.setVisible(view, !isDisliked);
    }
}
