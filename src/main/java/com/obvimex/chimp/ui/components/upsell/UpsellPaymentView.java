/*
 * Hosts the card payment form component in a ScrollView and relays Android view callbacks to it.
 * Each constructor creates the UpsellPayment with this view and its attributes. init inflates the
 * payment layout and copies into the component the components behind eight children: cardholder
 * name, card number, expiration month and year, security code, zip code, and two buttons. bind
 * attaches three bindings (view model, card, nonce), and unbind detaches the same three in the
 * same order. Window attach and detach resume and pause the component, and saved state is routed
 * through it.
 */
package com.obvimex.chimp.ui.components.upsell;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.VesselButton;
import com.obvimex.chimp.ui.components.forms.InputCreditCard;
import com.obvimex.chimp.ui.components.forms.InputMonth;
import com.obvimex.chimp.ui.components.forms.InputText;
import com.obvimex.chimp.ui.components.forms.InputYear;

public class UpsellPaymentView extends ScrollView implements IComponentView {

    public final UpsellPayment component;

    public UpsellPaymentView(Context context) {
        super(context);
        this.component = UpsellPayment.create(UpsellPayment.class, this, null, new Object[0]);
    }

    public UpsellPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.component = UpsellPayment.create(UpsellPayment.class, this, attrs, new Object[0]);
    }

    public UpsellPaymentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.component = UpsellPayment.create(UpsellPayment.class, this, attrs, new Object[0]);
    }

    public UpsellPaymentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.component = UpsellPayment.create(UpsellPayment.class, this, attrs, new Object[0]);
    }

    @Override
    public void init(Object component, Object context) {
        UpsellPayment comp = (UpsellPayment) component;
        View.inflate(getContext(), R.layout.upsell_payment, this);
        // Each lookup needs the child with that id to exist and implement IComponentView, and its
        // component must have the cast type; security code and zip code use plain InputText, while
        // card number, month and year have their own input types.
        comp.cardholderName = ((InputText)((IComponentView)findViewById(R.id.cardholder_name)).getComponent());
        comp.cardNumber = ((InputCreditCard)((IComponentView)findViewById(R.id.card_number)).getComponent());
        comp.expirationMonth = ((InputMonth)((IComponentView)findViewById(R.id.expiration_month)).getComponent());
        comp.expirationYear = ((InputYear)((IComponentView)findViewById(R.id.expiration_year)).getComponent());
        comp.securityCode = ((InputText)((IComponentView)findViewById(R.id.security_code)).getComponent());
        comp.zipCode = ((InputText)((IComponentView)findViewById(R.id.zip_code)).getComponent());
        comp.paypalButton = ((VesselButton)((IComponentView)findViewById(R.id.paypal_button)).getComponent());
        comp.cardButton = ((VesselButton)((IComponentView)findViewById(R.id.creditcard_button)).getComponent());
    }

    @Override
    public void bind(Object component) {
        UpsellPayment comp = (UpsellPayment) component;
        comp.viewModel.bind();
        // card and nonce are bound next to the view model; any binding added to the component here
        // needs a matching unbind below so the two sides stay balanced.
        comp.card.bind();
        comp.nonce.bind();
    }

    @Override
    public void unbind() {
        // Reads the final field, not a parameter, so it detaches the component created in the
        // constructor.
        component.viewModel.unbind();
        component.card.unbind();
        component.nonce.unbind();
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
        // The superclass state goes in and the component's result is what gets saved; restoreState
        // reverses this before the superclass sees the state.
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
        // Covers the callback arriving while the final field is still unassigned during superclass
        // construction.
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
        // Pause runs before the superclass detach, the reverse of attach, where resume follows the
        // superclass.
        component.pause();
        super.onDetachedFromWindow();
    }
}
