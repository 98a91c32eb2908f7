/*
 * Releases a resource by calling dispose on it; items are cast to IDisposableResource and a null
 * item is ignored.
 */
package com.obvimex.chimp.util;

import com.obvimex.chimp.core.util.IDisposableResource;

import rx.functions.Action1;

final class DisposeAction implements Action1 {
    
    @Override
    public void call(Object item) {
        disposeResource((IDisposableResource) item);
    }

    public void disposeResource(IDisposableResource item) {
        if (item != null) {
            item.dispose();
        }
    }
}
