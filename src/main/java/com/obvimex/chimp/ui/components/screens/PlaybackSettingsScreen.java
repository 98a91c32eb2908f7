package com.obvimex.chimp.ui.components.screens;

import android.widget.ScrollView;

import butterknife.InjectView;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.model.lion.Bitrate;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.api.model.lion.Quality;
import com.obvimex.chimp.data.prefs.StringPreference;
import com.obvimex.chimp.data.stores.AppStore;
import com.obvimex.chimp.ui.annotations.LayoutResource;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.PlaybackPreferenceList;
import com.obvimex.chimp.ui.model.links.PlaybackSettingsLink;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.views.VesselToolbar;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.functions.Action1;

/**
 * Settings screen listing playback quality choices separately for Wi-Fi and cellular.
 */
@LayoutResource(R.layout.view_playback_settings)
public class PlaybackSettingsScreen extends Component<ScrollView>
{
    @Inject AppStore appConfig;
    @Inject @Named("storedWifiPlaybackQuality") StringPreference wifiPlaybackPreference;
    @Inject @Named("storedCellPlaybackQuality") StringPreference cellPlaybackPreference;

    public final Prop<PlaybackSettingsLink> link = new Prop<>();

    @InjectView(R.id.vessel_toolbar) VesselToolbar toolbar;

    PlaybackPreferenceList wifiPreferenceList;
    PlaybackPreferenceList cellPreferenceList;

    @Override
    protected void onBind ()
    {
        super.onBind();

        // The background is set in code rather than in the layout.
        view.setBackgroundColor(getResources().getColor(R.color.vessel_background));

        // The raw Action1 needs a cast; link only ever emits PlaybackSettingsLink values.
        bind("link",link.observe(), new Action1()
        {
            @Override
            public void call (Object o)
            {
                showLink((PlaybackSettingsLink)o);
            }

            private void showLink (PlaybackSettingsLink link)
            {
                toolbar.setTitle(link.getTitle());
                toolbar.component.showLogo.set(link.showToolbarLogo);
            }
        });

        // Runs again whenever the app config emits, rebuilding both lists from its current
        // bitrates.
        bind("config", appConfig.observeApp(), new Action1<LionApp>()
        {
            @Override
            public void call (LionApp lionApp)
            {
                applyBitrates(lionApp);
            }

            private void applyBitrates (LionApp lionApp)
            {
                // Bitrates sharing a Quality id keep the title of the last one; qualities with no
                // bitrate get no title.
                Map<Quality,String> map = new HashMap<>();
                for (Bitrate bitrate : lionApp.config.bitrates) {
                    map.put(bitrate.id, bitrate.title);
                }

                // Titles are set before the preference on each list, and both lists share the same
                // map instance.
                wifiPreferenceList.qualityTitles.set(map);
                wifiPreferenceList.preference.set(wifiPlaybackPreference);
                cellPreferenceList.qualityTitles.set(map);
                cellPreferenceList.preference.set(cellPlaybackPreference);
            }
        });
    }
}
