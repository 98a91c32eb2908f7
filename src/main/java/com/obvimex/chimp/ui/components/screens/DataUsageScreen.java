/*
 * Settings screen inside a ScrollView where playback quality is chosen separately for wifi and
 * cellular. Two independent subscriptions drive it. The link sets the toolbar title and logo. The
 * LionApp config from LionStore gives both preference lists the same bitrate list, each with its
 * own mode and stored preference, and fills an info text describing each bitrate's limit. The view
 * fields are filled by DataUsageScreenView.init before binding.
 */
package com.obvimex.chimp.ui.components.screens;

import android.text.TextUtils;
import android.widget.ScrollView;

import com.obvimex.chimp.data.api.model.lion.Bitrate;
import com.obvimex.chimp.data.api.model.lion.LionApp;
import com.obvimex.chimp.data.prefs.StringPreference;
import com.obvimex.chimp.data.stores.LionStore;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.components.PlaybackPreferenceList;
import com.obvimex.chimp.ui.components.VesselText;
import com.obvimex.chimp.ui.model.links.DataUsageLink;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.views.VesselToolbar;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.functions.Action1;

public class DataUsageScreen extends Component<ScrollView> {
    public final Prop<DataUsageLink> link = new Prop<>();

    /**
     * The qualifier names pick which stored preference each field receives, and each list saves
     * its choice into its own preference.
     */
    @Inject @Named("storedCellPlaybackQuality") StringPreference cellPlaybackPreference;
    @Inject LionStore lionStore;
    @Inject @Named("storedWifiPlaybackQuality") StringPreference wifiPlaybackPreference;

    VesselToolbar toolbar;
    PlaybackPreferenceList wifiPreferenceList;
    PlaybackPreferenceList cellPreferenceList;
    VesselText infoText;

    /**
     * Builds one sentence per bitrate and joins them with spaces. For example, bitrates titled
     * High at 2000 and Low at 500 give "High is limited to 2000kbit/s. Low is limited to
     * 500kbit/s." An empty list gives an empty string.
     */
    protected String describeBitrates(List<Bitrate> bitrates)
    {
        List<String> descriptions = new LinkedList<>();
        for (Bitrate bitrate : bitrates)
        {
            // Uses %s for kbps, so the number appears in its default string form with no
            // formatting.
            descriptions.add(String.format("%s is limited to %skbit/s.", bitrate.title, bitrate.kbps));
        }
        return TextUtils.join(" ", descriptions);
    }

    @Override
    protected void onBind()
    {
        super.onBind();
        // The toolbar and the preference lists are updated by separate streams, so one can be
        // filled before the other arrives.
        subscribeOnce("link", link.observe(), new Action1<DataUsageLink>()
        {
            public void call(DataUsageLink link) { applyLink(link); }
            public void applyLink(DataUsageLink link)
            {
                toolbar.setTitle(link.getTitle());
                toolbar.content.showLogo.setValue(link.showToolbarLogo);
            }
        });
        // Registered under its own key "config", separate from the link subscription.
        subscribeOnce("config", lionStore.getApp(), new Action1<LionApp>()
        {
            public void call(LionApp app) { applyConfig(app); }
            public void applyConfig(LionApp app)
            {
                // Each list's mode decides which network its bitrates apply to, while both lists
                // receive the same bitrate list from the config.
                wifiPreferenceList.mode.setValue(Bitrate.Mode.WIFI);
                wifiPreferenceList.preference.setValue(wifiPlaybackPreference);
                wifiPreferenceList.bitrates.setValue(app.config.bitrates);
                cellPreferenceList.mode.setValue(Bitrate.Mode.CELL);
                cellPreferenceList.preference.setValue(cellPlaybackPreference);
                cellPreferenceList.bitrates.setValue(app.config.bitrates);
                // The info text is rebuilt from the same bitrate list each time the config is
                // delivered.
                infoText.text.setValue(describeBitrates(app.config.bitrates));
            }
        });
    }
}
