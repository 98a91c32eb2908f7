package com.obvimex.chimp.core.component;

/**
 * A component's view that needs a last step once the component is created, initialised and bound.
 */
public interface IPostInit {

    /**
     * Runs after create, init and bind, so the props are already in place.
     */
    void postInit();
}
