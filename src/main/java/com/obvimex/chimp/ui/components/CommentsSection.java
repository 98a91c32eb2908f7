/*
 * A view-model component, on a RelativeLayout, that shows a threaded comment list with an input
 * box. onInit sets up the recycler view and the close button. onBind wires the input, sort
 * spinner, avatar and submit taps, and bindViewModel connects the view model's comment events,
 * sort option and fetched binders. replyTargetProp is the shared state: it is set from the view
 * model's events, cleared on focus loss or an empty list, and decides whether a submission is a
 * reply or a new comment. The helper classes CommentsSection$1 to $16 hold the callbacks and reach
 * back into the package-private fields here.
 */
package com.obvimex.chimp.ui.components;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvimex.android.R;
import com.obvimex.chimp.core.util.RxUtil;
import com.obvimex.chimp.data.api.model.Commentable;
import com.obvimex.chimp.data.api.model.SortOption;
import com.obvimex.chimp.data.api.model.comments.Comment;
import com.obvimex.chimp.data.stores.CommentsStore;
import com.obvimex.chimp.data.stores.UserStore;
import com.obvimex.chimp.ui.adapters.components.ComponentRecyclerAdapter;
import com.obvimex.chimp.ui.adapters.components.FetchableComponentGroup;
import com.obvimex.chimp.ui.props.BooleanProp;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.viewmodel.ThreadedCommentsVM;
import com.obvimex.chimp.ui.viewmodel.ThreadedCommentsVM$CommentState;
import com.obvimex.chimp.util.ViewUtil;

import javax.inject.Inject;
import javax.inject.Named;

import rx.functions.Func1;

public class CommentsSection extends VMComponent<ThreadedCommentsVM, RelativeLayout> {

    /**
     * Filled by CommentsSection$$InjectAdapter; isTablet decides the close button's behavior in
     * onInit and onBind.
     */
    @Inject CommentsStore commentsStore;
    @Inject UserStore userStore;

    @Inject @Named("isTablet") Boolean isTablet;
    
    /**
     * These view fields are package-private so the helper callbacks can read them directly.
     */
    View closeButton;
    Avatar avatar;
    EditText editText;
    TextView submitButton;
    RecyclerView recyclerView;
    VesselSpinner<SortOption> sortSpinner;
    View noCommentView;

    public final Prop<Commentable> commentableProp = new Prop<>();
    /**
     * Starts true, so the close button is visible on phones until the property is changed.
     */
    public final BooleanProp closeButtonVisibleProp = new BooleanProp(true);

    /**
     * Null means posting a root comment. A pair means replying, and on submit the pair's second
     * element is used as the reply target.
     */
    public final Prop<Pair<Comment, ThreadedCommentsVM$CommentState>> replyTargetProp = new Prop<Pair<Comment, ThreadedCommentsVM$CommentState>>(null);
    private ComponentRecyclerAdapter adapter;
    /**
     * Assigned by the adapter's factory in CommentsSection$1, not in this class.
     */
    FetchableComponentGroup componentGroup;
    
    ThreadedCommentsVM viewModel;


    String replyLabel;
    String postLabel;

    @Override
    protected void onInit() {
        super.onInit();
        view.setFocusable(true);
        view.setClickable(true);
        view.setFocusableInTouchMode(true);

        adapter = new ComponentRecyclerAdapter(new CommentsSection$1(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Only phones get a tappable close button; tablets hide it.
        if (!isTablet) {
            closeButton.setClickable(true);
            closeButton.setOnClickListener(new CommentsSection$2(this));
        } else {
            closeButton.setVisibility(View.GONE);
        }
        // Pressing Enter in the input submits, the same as tapping the submit button.
        editText.setOnEditorActionListener(new CommentsSection$3(this));
    }

    @Override
    protected void onBind() {
        super.onBind();

        // Fully opaque black.
        view.setBackgroundColor(0xFF000000);


        // CommentsSection$10 switches the submit button's text between these two labels.
        postLabel = getResources().getString(R.string.post);
        replyLabel = getResources().getString(R.string.reply);

        // Starts disabled; the text watcher enables it once the input has non-blank text.
        ViewUtil.setViewEnabled(submitButton, false);

        // Added on every bind and removed in onUnbind, so binds and unbinds must come in pairs or
        // the watcher would be added twice.
        editText.addTextChangedListener(textWatcher);

        sortSpinner.itemLabel.setValue(sortTitleFunc);

        sortSpinner.items.setValue(ThreadedCommentsVM.SORT_OPTIONS);

        subscribeOnce("profile", userStore.getProfile(), new CommentsSection$4(this));
        // Combines the latest commentable with the profile so the avatar's user id can be set when
        // the user owns the item.
        subscribeOnce("isOwner", commentableProp.observe(), userStore.getProfile(), new CommentsSection$5(this));

        subscribeOnce("editTextFocusChanged", ((VesselEditText) Component.fromView(editText)).focusChanges(), new CommentsSection$6(this));

        subscribeOnce("onCommentSubmit", RxUtil.tapEvents(submitButton), new CommentsSection$7(this));
        if (!isTablet) {
            subscribeOnce("closeButtonVisible", closeButtonVisibleProp.observe(), new CommentsSection$8(this));
        }
    }

    @Override
    public void bindViewModel(final ThreadedCommentsVM viewModel) {
        // Kept in a field because CommentsSection$14$1 prepends posted root comments to this view
        // model.
        this.viewModel = viewModel;

        subscribeOnce("setReplyTarget", viewModel.getCommentEvents(), new CommentsSection$9(this));

        subscribeOnce("replyTo", replyTargetProp.observable(), new CommentsSection$10(this));
        subscribeOnce("comment_sort", sortSpinner.selectedItem.observe(), new CommentsSection$11(this, viewModel));

        // Each fetched result updates both the empty-state view and the list.
        subscribeOnce("fetchComments", viewModel.observeBinders(), new CommentsSection$12(this));
        subscribeOnce("noCommentViewTapped", RxUtil.tapEvents(noCommentView), new CommentsSection$13(this));
    }

    @Override
    protected void onUnbind() {

        // Removed before the superclass unbind, the reverse of the order used in onBind.
        editText.removeTextChangedListener(textWatcher);
        super.onUnbind();
    }

    /**
     * Returns true when the touch's raw screen Y is at or below the recycler view's top edge on
     * screen. Example: with the list top at y=400, touches at 400 or 650 give true and a touch at
     * 120 gives false. Only the top edge is compared, not the bottom.
     */
    public boolean isTouchBelowList(MotionEvent ev) {
        int[] square = new int[2];
        recyclerView.getLocationOnScreen(square);
        float clickPosition = ev.getRawY();
        float cutOff = square[1];
        return clickPosition < cutOff ? false : true;
    }


    /**
     * A single static instance is shared because the function holds no state.
     */
    private static final Func1<SortOption, String> sortTitleFunc = new CommentsSection$15();
    private TextWatcher textWatcher = new CommentsSection$16(this);

    final void submitComment() {
        // Pairs the current profile with the commentable and hands both to CommentsSection$14,
        // which does the actual posting.
        subscribePair("profileAndItem", userStore.getProfile(), commentableProp.observe(), new CommentsSection$14(this));
    }

}
