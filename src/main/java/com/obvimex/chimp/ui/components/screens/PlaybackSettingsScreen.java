/*
 * Settings screen with two playback preference lists, one for Wi-Fi and one for cellular. On bind
 * it paints the background, then subscribes once to the link prop to set the toolbar title and
 * logo. It also subscribes once to the app store's app stream, to give both lists the configured
 * bitrates, their network mode and the preference each one edits. The list fields are not injected
 * here; the companion view fills them in its init().
 */
package com.obvimex.chimp.ui.components.screens;

import android.widget.ScrollView;

import butterknife.InjectView;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.lion.Bitrate;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.prefs.StringPreference;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.ui.annotations.LayoutResource;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.PlaybackPreferenceList;
import com.obvimex.chimp.ui.model.links.PlaybackSettingsLink;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.views.VesselToolbar;


import javax.inject.Inject;
import javax.inject.Named;

import rx.functions.Action1;

@LayoutResource(R.layout.view_playback_settings)
public class PlaybackSettingsScreen extends Component<ScrollView>
{
    /**
     * Filled by the generated inject adapter, not by a constructor.
     */
    @Inject AppStore appConfig;
    @Inject @Named("storedWifiPlaybackQuality") StringPreference wifiPlaybackPreference;
    @Inject @Named("storedCellPlaybackQuality") StringPreference cellPlaybackPreference;

    public final Prop<PlaybackSettingsLink> link = new Prop<>();

    @InjectView(R.id.vessel_toolbar) VesselToolbar toolbar;

    /**
     * Assigned by PlaybackSettingsScreenView.init() from child views found by id.
     */
    PlaybackPreferenceList wifiPreferenceList;
    PlaybackPreferenceList cellPreferenceList;

    @Override
    protected void onBind ()
    {
        super.onBind();

        view.setBackgroundColor(getResources().getColor(R.color.vessel_background));

        // The raw Action1 receives an Object, so the value is cast to the link type before use.
        subscribeOnce("link",link.observe(), new Action1()
        {
            @Override
            public void call (Object o)
            {
                showLink((PlaybackSettingsLink)o);
            }

            private void showLink (PlaybackSettingsLink link)
            {
                toolbar.setTitle(link.getTitle());
                toolbar.content.showLogo.set(link.showToolbarLogo);
            }
        });

        // The lists are configured from the app's config once the store supplies an app.
        subscribeOnce("config", appConfig.observeApp(), new Action1<LionApp>()
        {
            @Override
            public void call (LionApp lionApp)
            {
                applyBitrates(lionApp);
            }

            private void applyBitrates (LionApp lionApp)
            {
                // Both lists show the same bitrates; the mode and the preference they write to
                // differ.
                wifiPreferenceList.mode.set(Bitrate.Mode.WIFI);
                wifiPreferenceList.bitrates.set(lionApp.config.bitrates);
                wifiPreferenceList.preference.set(wifiPlaybackPreference);
                cellPreferenceList.mode.set(Bitrate.Mode.CELL);
                cellPreferenceList.bitrates.set(lionApp.config.bitrates);
                cellPreferenceList.preference.set(cellPlaybackPreference);
            }
        });
    }
}
