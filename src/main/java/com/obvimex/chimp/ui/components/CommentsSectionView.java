/*
 * A RelativeLayout that hosts a comments-section component: each constructor creates a
 * CommentsSection bound to this view, and the view forwards Android callbacks to it. init inflates
 * the layout and hands the child views to the component, bind and unbind attach and detach its
 * view model and three properties, and window attach and detach resume and pause it. Saved state
 * passes through the component, which wraps the parent's state.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;

/** The view for the comments section. */
public class CommentsSectionView extends RelativeLayout implements IComponentView {
	public CommentsSectionView(Context context) {
		super(context);
		// Each constructor passes this view and its XML attributes (null here) to
		// CommentsSection.create and keeps the result in the final field.
		component = (CommentsSection)CommentsSection.create(CommentsSection.class, this, null);
	}

	public CommentsSectionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		component = (CommentsSection)CommentsSection.create(CommentsSection.class, this, attrs);
	}

	public CommentsSectionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		component = (CommentsSection)CommentsSection.create(CommentsSection.class, this, attrs);
	}

	public CommentsSectionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		component = (CommentsSection)CommentsSection.create(CommentsSection.class, this, attrs);
	}

	@Override
	public void init(Object component, Object args) {
		// inflate view
		View.inflate(getContext(), R.layout.comments_section, this);

		CommentsSection concrete = (CommentsSection) component;
		concrete.recyclerView = (RecyclerView)findViewById(R.id.comments_list_view);
		concrete.editText = (EditText)findViewById(R.id.comments_input_text);

		concrete.submitButton = (TextView)findViewById(R.id.comments_input_submit_button);
		concrete.closeButton = (View)findViewById(R.id.close_comments_button);
		// The avatar and sort spinner are child views that are themselves IComponentView, so their
		// components are stored rather than the views.
		concrete.avatar = (Avatar)((IComponentView)findViewById(R.id.comments_current_user_avatar)).getComponent();
		concrete.noCommentView = (View)findViewById(R.id.no_comments_view);
		concrete.sortSpinner = (VesselSpinner)((IComponentView)findViewById(R.id.comments_sort_spinner)).getComponent();
	}

	@Override
	public void bind(Object component) {
		// bind uses the passed component, while unbind uses the field; both attach or detach the
		// view model and then the same three properties in the same order.
		CommentsSection concrete = (CommentsSection) component;
		((VMComponent) concrete).viewModel.attach();
		concrete.commentableProp.attach();
		concrete.closeButtonVisibleProp.attach();
		concrete.replyTargetProp.attach();
	}

	@Override
	public void unbind() {
		((VMComponent) component).viewModel.detach();
		component.commentableProp.detach();
		component.closeButtonVisibleProp.detach();
		component.replyTargetProp.detach();
	}

	@Override
	public Object getComponent() {
		return component;
	}

	@Override
	public void superOnLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void superOnDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public void thisSetMeasuredDimension(int width, int height) {
		setMeasuredDimension(width, height);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		// The component receives the parent's state to wrap, and restore must hand back that same
		// parent state to super.
		return component.saveState(super.onSaveInstanceState());
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(component.restoreState(state));
	}

	// Lifecycle handlers
	@Override
	public void onAttachedToWindow() {
		// Resuming after super and pausing before super keeps the component active only while the
		// view is attached.
		super.onAttachedToWindow();
		component.resume();
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// The field is assigned only after the super constructor returns, so a callback during
		// that call would see null.
		if (component != null) {
			component.notifyVisibility(visibility);
		}
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		component.notifyConfiguration(newConfig);
	}

	@Override
	public void onDetachedFromWindow() {
		component.pause();
		super.onDetachedFromWindow();
	}

	// Storage for the generated component
	public final CommentsSection component;
}
