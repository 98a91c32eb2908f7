/*
 * Wraps another binder and keeps its class and data, so the type index and stable id match it.
 * Binding runs the wrapped action and then sets a BaseTile's highlighted property to the playing
 * flag. Components that are not BaseTile get only the wrapped action.
 */
package com.obvimex.chimp.ui.adapters.components;

import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.tiles.BaseTile;

import rx.functions.Action2;

public class NowPlayingComponentBinder<TComponent extends Component, TData> extends ComponentBinder<TComponent, TData> {
    public NowPlayingComponentBinder(final ComponentBinder<TComponent, TData> binder, final boolean playing) {
        super(binder.componentClass, binder.data, new Action2<TComponent, TData>() {
            @Override
            public void call(TComponent component, TData data) {
                bindWithPlaying(component, data);
            }

            protected void bindWithPlaying(TComponent component, TData data) {
                binder.action.call(component, data);

                if (component instanceof BaseTile) {
                    ((BaseTile) component).highlighted.set(playing);
                }
            }
        });
    }
}
