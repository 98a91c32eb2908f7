/*
 * Base for view models. It gives each instance one `Cacher`, created on the first call to
 * `getCacher` and reused after that.
 */
package com.obvimex.chimp.ui.viewmodel;

import com.obvimex.chimp.core.Cacher;
import com.obvimex.chimp.ui.components.VMComponent;

import rx.functions.Action2;

public abstract class BaseVM {

    /**
     * Sets the component's `viewModel` prop to the given view model.
     */
    private static Action2 componentUnbinder = new Action2<VMComponent, BaseVM>() {
        @Override
        public void call(VMComponent component, BaseVM vm) {
            component.viewModel.setValue(vm);
        }
    };

    private Cacher cacher;

    protected Cacher getCacher() {
        if (cacher == null) {
            cacher = new Cacher();
        }

        return cacher;
    }

}
