package com.obvimex.chimp.core.component;

import android.graphics.Canvas;

/**
 * A view generated for a Component: it reads the component's attributes, binds and unbinds its
 * props, and lets the component call the view's own layout, measure and draw.
 *
 * @param <T> the component type; most views implement the raw type and take Object
 */
public interface IComponentView<T> {

    /**
     * Reads the attributes into the component's props and finds its child components.
     */
    void init(T component, Object attrs);

    /**
     * Binds the component's props. Views whose init already binds them leave this as it is.
     */
    default void bind(T component) { }

    /**
     * Releases the props bound by init or bind.
     */
    void unbind();

    T getComponent();

    /**
     * These run the view's inherited onLayout, onMeasure and onDraw, so the component can reach
     * the view's own behaviour.
     */
    void superOnLayout(boolean changed, int left, int top, int right, int bottom);

    void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec);

    void superOnDraw(Canvas canvas);

    /**
     * The component calls this because setMeasuredDimension is protected on a view.
     */
    void thisSetMeasuredDimension(int width, int height);
}
