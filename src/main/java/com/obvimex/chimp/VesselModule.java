/*
 * Dagger module for the application scope that pulls in the UI, data and components modules and
 * provides three singletons. The app passed to the constructor is returned for both Application
 * and VesselApp, so both keys resolve to the same object.
 */
package com.obvimex.chimp;

import android.app.Application;

import com.obvimex.chimp.core.rx.VesselHandlerScheduler;
import com.obvimex.chimp.data.DataModule;
import com.obvimex.chimp.ui.UIModule;
import com.obvimex.chimp.ui.components.ComponentsModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        includes = {
                UIModule.class,
                DataModule.class,
                ComponentsModule.class
        },
        injects = VesselApp.class
)
public final class VesselModule {
    private final VesselApp app;

    public VesselModule(VesselApp app) {
        this.app = app;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return app;
    }

    @Provides
    @Singleton
    VesselApp provideVesselApp() {
        return app;
    }

    @Provides
    @Singleton
    VesselHandlerScheduler provideVesselHandlerScheduler() {
        // Returns a shared static instance rather than building a new one.
        return VesselHandlerScheduler.INSTANCE;
    }
}
