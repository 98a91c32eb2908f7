/*
 * Lazily creates one instance through create() on the first get() and keeps it. dispose() hands
 * that instance to destroy(), so the next get() creates a fresh one.
 */
package com.obvimex.chimp;

public abstract class DisposableCreator<T>
{
    private T instance;

    protected abstract T create();

    protected abstract void destroy (T object);

    public void dispose ()
    {
        if (instance != null) {
            destroy(instance);
            instance = null;
        }
    }

    public T get ()
    {
        if (instance == null) {
            instance = create();
        }

        return instance;
    }
}
