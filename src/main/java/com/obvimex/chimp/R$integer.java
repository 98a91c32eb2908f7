/*
 * Groups fixed int constants under names, so other code reads them as static fields instead of raw
 * numbers.
 */
package com.obvimex.chimp;

public final class R$integer {
    public static final int abc_config_activityDefaultDur       = 0x7f0c0001;
    public static final int abc_config_activityShortDur         = 0x7f0c0002;
    /**
     * Values need not follow declaration order; each name keeps its own distinct number.
     */
    public static final int abc_max_action_buttons              = 0x7f0c0000;
    public static final int bt_match_parent                     = 0x7f0c0003;
    public static final int cancel_button_image_alpha           = 0x7f0c0004;
    public static final int google_play_services_version        = 0x7f0c0005;
    public static final int status_bar_notification_info_maxnum = 0x7f0c0006;

    /**
     * Instances hold nothing, since every constant is static.
     */
    public R$integer() {
    }
}
