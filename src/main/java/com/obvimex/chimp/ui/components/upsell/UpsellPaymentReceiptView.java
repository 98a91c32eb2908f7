/*
 * Hosts the payment receipt component in a RelativeLayout and forwards Android view callbacks to
 * it. Each constructor builds the UpsellPaymentReceipt through create, passing this view and its
 * attributes. init inflates the receipt layout into this view and gives the component the text
 * component behind the message child. bind and unbind attach and detach the view model, window
 * attach and detach resume and pause the component, and saved state passes through the component
 * on its way to and from the superclass.
 */
package com.obvimex.chimp.ui.components.upsell;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.VesselText;

public class UpsellPaymentReceiptView extends RelativeLayout implements IComponentView{

    /**
     * Final and assigned once in each constructor, so every callback below works on the same
     * component.
     */
    public final UpsellPaymentReceipt component;

    public UpsellPaymentReceiptView(Context context) {
        super(context);
        this.component = UpsellPaymentReceipt.create(UpsellPaymentReceipt.class, this, null, new Object[0]);
    }

    public UpsellPaymentReceiptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.component = UpsellPaymentReceipt.create(UpsellPaymentReceipt.class, this, attrs, new Object[0]);
    }

    public UpsellPaymentReceiptView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.component = UpsellPaymentReceipt.create(UpsellPaymentReceipt.class, this, attrs, new Object[0]);
    }

    public UpsellPaymentReceiptView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.component = UpsellPaymentReceipt.create(UpsellPaymentReceipt.class, this, attrs, new Object[0]);
    }

    @Override
    public void init(Object component, Object context) {
        UpsellPaymentReceipt comp = (UpsellPaymentReceipt) component;
        View.inflate(getContext(), R.layout.upsell_payment_receipt, this);
        // The message child must implement IComponentView and return a VesselText from
        // getComponent, or this cast throws; a missing id makes findViewById return null and the
        // call throws.
        comp.messageText = ((VesselText)((IComponentView)findViewById(R.id.message)).getComponent());
    }

    @Override
    public void bind(Object component) {
        UpsellPaymentReceipt comp = (UpsellPaymentReceipt) component;
        comp.viewModel.bind();
    }

    @Override
    public void unbind() {
        component.viewModel.unbind();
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
        // The component receives the superclass state and returns what is saved; restoreState
        // below gets that same object back and returns the part the superclass expects, so the two
        // calls must stay paired.
        return component.saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(component.restoreState(state));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        component.resume();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // If the superclass constructor dispatches this callback, the final field still reads as
        // null because this class's constructor has not assigned it yet.
        if(component != null)
        {
            component.notifyVisibility(visibility);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        component.notifyConfiguration(newConfig);
    }

    @Override
    public void onDetachedFromWindow() {
        // Pauses before the superclass detaches, the reverse of onAttachedToWindow, which resumes
        // only after the superclass has attached.
        component.pause();
        super.onDetachedFromWindow();
    }
}
