/*
 * A button view that hands its measuring, layout, saved state and window lifecycle to a
 * CircleButton component created in each constructor. init copies XML attributes into seven
 * component properties, and bind and unbind switch the same seven on and off. The super and this
 * methods let the component reach the button's own platform behaviour, which it needs because
 * onMeasure and onLayout are routed to it.
 */
package com.obvimex.chimp.ui.components;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.ArrayHelper;
import com.obvimex.chimp.core.component.IComponentView;

public class CircleButtonView extends AppCompatButton
        implements IComponentView {
    /**
     * Created by CircleButton.create with this view and the constructor's attributes; being final,
     * it stays the one component for the view's whole life.
     */
    public final CircleButton component;
    public CircleButtonView(Context context) {
        super(context);
        // No AttributeSet exists here, so null is passed and init skips attribute loading.
        component = (CircleButton) CircleButton.create(CircleButton.class, this, null);
    }
    public CircleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (CircleButton) CircleButton.create(CircleButton.class, this, attrs);
    }
    public CircleButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        component = (CircleButton) CircleButton.create(CircleButton.class, this, attrs);
    }
    @Override
    public void init(Object component, Object attrs) {
        CircleButton typedComponent = (CircleButton) component;
        AttributeSet typedAttrs = (AttributeSet) attrs;
        if (typedAttrs != null) {
            // Each loadAttribute call below takes cacheIds at the position of its attribute in
            // this list, bisonSize at 0 through maxWidth at 6. Adding or reordering an entry
            // therefore needs the calls below changed to match, and the bind and unbind calls as
            // well.
            int[] sa = {
                            R.attr.bisonSize,
                            android.R.attr.text,
                            R.attr.font,
                            R.attr.html,
                            R.attr.buttonColor,
                            R.attr.buttonColorList,
                            android.R.attr.maxWidth
            };
            int[] cacheIds = new int[sa.length];
            ArrayHelper.sortWithIndices(sa, cacheIds);
            TypedArray a = getContext().obtainStyledAttributes(typedAttrs, sa);
            typedComponent.bisonSize.loadAttribute(a, cacheIds[0]);
            typedComponent.text.loadAttribute(a, cacheIds[1]);
            typedComponent.font.loadAttribute(a, cacheIds[2]);
            typedComponent.html.loadAttribute(a, cacheIds[3]);
            typedComponent.buttonColor.loadAttribute(a, cacheIds[4]);
            typedComponent.buttonColorList.loadAttribute(a, cacheIds[5]);
            typedComponent.maxWidth.loadAttribute(a, cacheIds[6]);
            // The TypedArray goes back to the platform here and must not be read after this line.
            a.recycle();
        }
    }
    @Override
    public void bind(Object component) {
        CircleButton typedComponent = (CircleButton) component;
        // bind works on the component passed in, while unbind uses the field; both visit the same
        // seven properties.
        typedComponent.bisonSize.bind();
        typedComponent.text.bind();
        typedComponent.font.bind();
        typedComponent.html.bind();
        typedComponent.buttonColor.bind();
        typedComponent.buttonColorList.bind();
        typedComponent.maxWidth.bind();
    }
    @Override
    public void unbind() {
        component.bisonSize.unbind();
        component.text.unbind();
        component.font.unbind();
        component.html.unbind();
        component.buttonColor.unbind();
        component.buttonColorList.unbind();
        component.maxWidth.unbind();
    }
    @Override
    public Object getComponent() {
        return component;
    }
    /**
     * Because onLayout is routed to the component, this is how the component reaches
     * AppCompatButton's own layout.
     */
    @Override
    public void superOnLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
    @Override
    public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    @Override
    public void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
    /**
     * setMeasuredDimension is protected in View, so this wrapper lets the component report a
     * measured size.
     */
    @Override
    public void thisSetMeasuredDimension(int width, int height) {
        setMeasuredDimension(width, height);
    }
    @Override
    public void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        // Layout is decided by the component, which has superOnLayout available for the button's
        // default behaviour.
        component.layout(changed, left, top, right, bottom);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        component.measure(widthMeasureSpec, heightMeasureSpec);
    }
    @Override
    public Parcelable onSaveInstanceState() {
        // The component receives the platform's state and returns the Parcelable to save; restore
        // mirrors this by passing the component's result back to super.
        return component
                .saveState(super.onSaveInstanceState());
    }
    @Override
    public void onRestoreInstanceState(
            Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The component resumes only after the platform attach has run, and it pauses before the
        // platform detach below, so its active period sits inside the attached period.
        component.resume();
    }
    @Override
    protected void onVisibilityChanged(View changedView, int newVisibility) {
        super.onVisibilityChanged(changedView, newVisibility);
        // Guards against a call made before a constructor has assigned component.
        if (component != null) {
            component.notifyVisibility(newVisibility);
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
}
