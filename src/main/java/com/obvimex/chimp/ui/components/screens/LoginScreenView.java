/*
 * Android RelativeLayout that hosts a LoginScreen component and forwards view events to it. Each
 * constructor creates the component through LoginScreen.create, passing this view and any XML
 * attributes. init inflates the login layout and copies child views, or their components, into the
 * screen's fields, and bind and unbind attach and detach loginLinkProp. State saving, window
 * attach and detach, visibility and configuration changes are passed to the component, and the
 * superOn methods let it reach the base RelativeLayout layout, measure and draw.
 */
package com.obvimex.chimp.ui.components.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.obvimex.android.R;
import com.obvimex.chimp.core.component.IComponentView;
import com.obvimex.chimp.ui.components.InputToolbar;
import com.obvimex.chimp.ui.components.LoadingIndicator;
import com.obvimex.chimp.ui.components.VesselButton;
import com.obvimex.chimp.ui.components.VesselEditText;

public class LoginScreenView extends RelativeLayout implements IComponentView {
    /**
     * Final and set in every constructor, so once construction is done it is never null.
     */
    public final LoginScreen component;

    public LoginScreenView(Context context) {
        super(context);
        component = (LoginScreen) LoginScreen.create(LoginScreen.class, this, null);
    }

    public LoginScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        component = (LoginScreen) LoginScreen.create(LoginScreen.class, this, attrs);
    }

    public LoginScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        component = (LoginScreen) LoginScreen.create(LoginScreen.class, this, attrs);
    }

    public LoginScreenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        component = (LoginScreen) LoginScreen.create(LoginScreen.class, this, attrs);
    }

    /**
     * Most children are IComponentView wrappers, and each is unwrapped to its component; loginForm
     * and textFields are kept as plain views. LoginScreen's onInit and onBind dereference these
     * fields, so they must be set before those run.
     */
    @Override public void init(Object thiz, Object attrs) {
        inflate(getContext(), R.layout.login_screen, this);
        
        ((LoginScreen) thiz).toolbar = (InputToolbar)((IComponentView) findViewById(R.id.toolbar)).getComponent();
        ((LoginScreen) thiz).userKeyField = (VesselEditText)((IComponentView) findViewById(R.id.user_key)).getComponent();
        ((LoginScreen) thiz).passwordField = (VesselEditText)((IComponentView) findViewById(R.id.password)).getComponent();
        ((LoginScreen) thiz).loadingIndicator = (LoadingIndicator)((IComponentView) findViewById(R.id.loading_indicator)).getComponent();
        ((LoginScreen) thiz).loginForm = (ScrollView)findViewById(R.id.login_form);
        ((LoginScreen) thiz).loginButton = (VesselButton)((IComponentView) findViewById(R.id.login_button)).getComponent();
        ((LoginScreen) thiz).textFields = findViewById(R.id.text_fields);
    }

    @Override public void bind(Object thiz) {
        ((LoginScreen) thiz).loginLinkProp.onAttach();
    }

    @Override public void unbind() {
        component.loginLinkProp.onDetach();
    }

    @Override public Object getComponent() {
        return component;
    }

    @Override public void superOnLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override public void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override public void superOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override public void thisSetMeasuredDimension(int width, int height) {
        super.setMeasuredDimension(width, height);
    }

    @Override public Parcelable onSaveInstanceState() {
        // The superclass state is saved first and wrapped by the component, and restore reverses
        // this: the component unwraps its part before the superclass sees the rest.
        Parcelable superState = super.onSaveInstanceState();
        return component.saveState(superState);
    }

    @Override public void onRestoreInstanceState(Parcelable state) {
        state = component.restoreState(state);
        super.onRestoreInstanceState(state);
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The component resumes only after the base attach has finished.
        component.resume();
    }

    @Override protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The null check guards calls that arrive before the constructor has assigned component.
        if (component != null) {
            component.notifyVisibility(visibility);
        }
    }

    @Override protected void onConfigurationChanged(Configuration newConfig) {
        component.notifyConfiguration(newConfig);
    }

    @Override public void onDetachedFromWindow() {
        // The component pauses before the base detach runs, mirroring the order used on attach.
        component.pause();
        super.onDetachedFromWindow();
    }
}
