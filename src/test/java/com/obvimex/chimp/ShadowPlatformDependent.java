package com.obvimex.chimp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1.0 reads android.os.Build.VERSION through the system class loader, where the plain
 * android-all classes (on the test class path for Robolectric's own use) cannot initialise. Under
 * Robolectric it gets the sandbox's class loader instead, so RxJava sees the emulated device.
 */
@Implements(className = "rx.internal.util.PlatformDependent")
public class ShadowPlatformDependent {
    @Implementation
    protected static ClassLoader getSystemClassLoader() {
        // Under Robolectric this shadow is loaded by the sandbox's class loader, which RxJava then
        // receives.
        return ShadowPlatformDependent.class.getClassLoader();
    }
}
