/*
 * Supplies three singletons to the UI graph: an image memory cache built from the Application, a
 * Picasso that loads through the shared OkHttpClient into that cache, and the isTablet flag. The
 * Picasso binding depends on the cache binding from this same module, so both must stay here
 * together. Because each binding is a singleton, every value is made once per graph and then
 * reused.
 */
package com.obvimex.chimp.ui;

import android.app.Application;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.obvimex.chimp.ui.activities.CaptureActivity;
import com.obvimex.chimp.ui.activities.DrawerActivity;
import com.obvimex.chimp.ui.activities.FullscreenActivity;
import com.obvimex.chimp.ui.activities.LandingActivity;
import com.obvimex.chimp.ui.activities.LoginActivity;
import com.obvimex.chimp.ui.activities.SplashActivity;
import com.obvimex.chimp.ui.activities.ThreadActivity;
import com.obvimex.chimp.ui.activities.VesselActivity;
import com.obvimex.chimp.ui.activities.VideoActivity;
import com.obvimex.chimp.ui.components.CommentDisplay;
import com.obvimex.chimp.ui.components.video.ExoDisplay;
import com.obvimex.chimp.ui.components.ProfileScreenNavigationTabs;
import com.obvimex.chimp.ui.components.screens.PlaybackSettingsScreen;
import com.obvimex.chimp.ui.fragments.VesselFragment;
import com.obvimex.chimp.ui.rx.RxMediaRouter;
import com.obvimex.chimp.ui.viewmodel.CaptureSectionVM;
import com.obvimex.chimp.ui.viewmodel.CudaTileGridVM;
import com.obvimex.chimp.ui.viewmodel.FilterOptionVM;
import com.obvimex.chimp.ui.viewmodel.FilterSortVM;
import com.obvimex.chimp.ui.viewmodel.GridSectionVM;
import com.obvimex.chimp.ui.viewmodel.ScrollerSectionVM;
import com.obvimex.chimp.ui.viewmodel.SideMenuVM;
import com.obvimex.chimp.ui.viewmodel.SignupVM;
import com.obvimex.chimp.ui.viewmodel.SortOptionVM;
import com.obvimex.chimp.ui.viewmodel.ThreadedCommentsVM;
import com.obvimex.chimp.ui.viewmodel.UpsellVM;
import com.obvimex.chimp.ui.viewmodel.WatchVM;
import com.obvimex.chimp.util.ChimpDumperPlugin;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Dagger 1 module for the UI: image loading, the tablet flag, and the activities, fragments,
 * view models and components that inject themselves through VesselApp.injectInto (the screens and
 * rows listed in ComponentsModule are left to it). complete=false because Application and
 * OkHttpClient come from other modules.
 */
@Module(
        injects = {
                SplashActivity.class,
                VesselActivity.class,
                DrawerActivity.class,
                FullscreenActivity.class,
                CaptureActivity.class,
                ThreadActivity.class,
                LandingActivity.class,
                LoginActivity.class,
                VideoActivity.class,
                VesselFragment.class,
                SideMenuVM.class,
                SignupVM.class,
                UpsellVM.class,
                WatchVM.class,
                ThreadedCommentsVM.class,
                FilterSortVM.class,
                FilterOptionVM.class,
                SortOptionVM.class,
                GridSectionVM.class,
                ScrollerSectionVM.class,
                CaptureSectionVM.class,
                CudaTileGridVM.class,
                PlaybackSettingsScreen.class,
                CommentDisplay.class,
                ExoDisplay.class,
                ProfileScreenNavigationTabs.class,
                RxMediaRouter.class,
                ChimpDumperPlugin.class
        },
        complete = false,
        library = true
)
public final class UIModule {

    // Singleton, so Picasso and any other injectee share one cache instance.
    @Provides
    @Singleton
    VesselPicassoMemoryCache provideVesselPicassoMemoryCache(Application app) {
        return new VesselPicassoMemoryCache(app);
    }

    /**
     * Images are fetched through the shared OkHttpClient, so they use its disk cache.
     */
    @Provides
    @Singleton
    Picasso providePicasso(Application app, OkHttpClient client, VesselPicassoMemoryCache memoryCache) {
        // The memory cache replaces Picasso's default one, and the downloader wraps the shared
        // client instead of making its own.
        return new Picasso.Builder(app)
                .downloader(new OkHttpDownloader(client))
                .memoryCache(memoryCache)
                .build();
    }

    /**
     * True on screens whose shortest side is at least 600dp.
     */
    @Provides
    @Singleton
    @Named("isTablet")
    Boolean provideIsTablet(Application app) {
        // smallestScreenWidthDp is the shorter screen side in dp, so the result does not change
        // with orientation. For example, a 600x960 dp screen gives true and a 411x731 dp screen
        // gives false. Being a singleton, the value is read once and kept after later
        // configuration changes.
        return app.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
