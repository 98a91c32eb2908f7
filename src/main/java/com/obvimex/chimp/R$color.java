/*
 * Declares one public static final int per color name and has no other behaviour. The 166 values
 * fill 2131558400 to 2131558565 in two runs. A low run of 151 values, 2131558400 to 2131558550,
 * follows the names in alphabetical order. A high run of 15 values, 2131558551 to 2131558565, also
 * follows name order, but its fields sit among the low-run fields in the listing. So a field's
 * position says little about its value.
 */
package com.obvimex.chimp;

/**
 * Final and made only of constants. Each field is a compile-time constant, so javac copies its
 * value into every class that reads it. If a value here changes but a reader is not recompiled,
 * that reader keeps the old number.
 */
public final class R$color {
    /**
     * The first two abc_ fields belong to the high run (2131558551, 2131558552), while other abc_
     * fields belong to the low run. Values within a single prefix can therefore jump by about 150.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131558551;
    public static final int abc_background_cache_hint_selector_material_light = 2131558552;
    public static final int abc_color_highlight_material = 2131558553;
    /**
     * Holds the smallest value in the class, 2131558400, which opens the low run even though three
     * abc_ names sort before it.
     */
    public static final int abc_input_method_navigation_guard = 2131558400;
    public static final int abc_primary_text_disable_only_material_dark = 2131558554;
    public static final int abc_primary_text_disable_only_material_light = 2131558555;
    public static final int abc_primary_text_material_dark = 2131558556;
    public static final int abc_primary_text_material_light = 2131558557;
    /**
     * abc_search_url_text takes 2131558558 from the high run, while its three suffixed variants
     * below take the consecutive low values 2131558401 to 2131558403.
     */
    public static final int abc_search_url_text = 2131558558;
    public static final int abc_search_url_text_normal = 2131558401;
    public static final int abc_search_url_text_pressed = 2131558402;
    public static final int abc_search_url_text_selected = 2131558403;
    public static final int abc_secondary_text_material_dark = 2131558559;
    public static final int abc_secondary_text_material_light = 2131558560;
    /**
     * The low run continues here in name order: the accent_ pair takes 2131558404 and 2131558405,
     * and each following low-run name takes the next integer.
     */
    public static final int accent_material_dark = 2131558404;
    public static final int accent_material_light = 2131558405;
    public static final int background_floating_material_dark = 2131558406;
    public static final int background_floating_material_light = 2131558407;
    public static final int background_material_dark = 2131558408;
    public static final int background_material_light = 2131558409;
    /**
     * blue_button_background is a high-run field (2131558561). That is why the bright_ fields
     * around it continue the low run straight from 2131558409 to 2131558410.
     */
    public static final int blue_button_background = 2131558561;
    public static final int bright_foreground_disabled_material_dark = 2131558410;
    public static final int bright_foreground_disabled_material_light = 2131558411;
    public static final int bright_foreground_inverse_material_dark = 2131558412;
    public static final int bright_foreground_inverse_material_light = 2131558413;
    public static final int bright_foreground_material_dark = 2131558414;
    public static final int bright_foreground_material_light = 2131558415;
    /**
     * The thirteen bt_ fields take the consecutive values 2131558416 to 2131558428 in the order
     * listed.
     */
    public static final int bt_base_background = 2131558416;
    public static final int bt_black = 2131558417;
    public static final int bt_blue = 2131558418;
    public static final int bt_blue_pressed = 2131558419;
    public static final int bt_border_color = 2131558420;
    public static final int bt_button_disabled_color = 2131558421;
    public static final int bt_light_gray = 2131558422;
    public static final int bt_paypal_button_background = 2131558423;
    public static final int bt_paypal_button_background_pressed = 2131558424;
    public static final int bt_red = 2131558425;
    public static final int bt_very_light_gray = 2131558426;
    public static final int bt_white = 2131558427;
    public static final int bt_white_pressed = 2131558428;
    public static final int button_material_dark = 2131558429;
    public static final int button_material_light = 2131558430;
    public static final int capture_likes_icon_color = 2131558431;
    public static final int capture_progress_bar_color = 2131558432;
    /**
     * The thirteen com_facebook_ fields take the consecutive values 2131558433 to 2131558445, so
     * their order here matches their numeric order.
     */
    public static final int com_facebook_blue = 2131558433;
    public static final int com_facebook_button_background_color = 2131558434;
    public static final int com_facebook_button_background_color_disabled = 2131558435;
    public static final int com_facebook_button_background_color_pressed = 2131558436;
    public static final int com_facebook_button_like_background_color_selected = 2131558437;
    public static final int com_facebook_button_login_silver_background_color = 2131558438;
    public static final int com_facebook_button_login_silver_background_color_pressed = 2131558439;
    public static final int com_facebook_button_send_background_color = 2131558440;
    public static final int com_facebook_button_send_background_color_pressed = 2131558441;
    public static final int com_facebook_likeboxcountview_border_color = 2131558442;
    public static final int com_facebook_likeboxcountview_text_color = 2131558443;
    public static final int com_facebook_likeview_text_color = 2131558444;
    public static final int com_facebook_share_button_text_color = 2131558445;
    public static final int comment_thread_background = 2131558446;
    public static final int common_action_bar_splitter = 2131558447;
    /**
     * The common_signin_btn_ fields down to light_text_pressed take 2131558448 to 2131558456. The
     * two text_dark/text_light fields after them jump to the high run.
     */
    public static final int common_signin_btn_dark_text_default = 2131558448;
    public static final int common_signin_btn_dark_text_disabled = 2131558449;
    public static final int common_signin_btn_dark_text_focused = 2131558450;
    public static final int common_signin_btn_dark_text_pressed = 2131558451;
    public static final int common_signin_btn_default_background = 2131558452;
    public static final int common_signin_btn_light_text_default = 2131558453;
    public static final int common_signin_btn_light_text_disabled = 2131558454;
    public static final int common_signin_btn_light_text_focused = 2131558455;
    public static final int common_signin_btn_light_text_pressed = 2131558456;
    /**
     * common_signin_btn_text_dark and text_light take 2131558562 and 2131558563 from the high run,
     * so no low value sits between 2131558456 and dim_foreground's 2131558457.
     */
    public static final int common_signin_btn_text_dark = 2131558562;
    public static final int common_signin_btn_text_light = 2131558563;
    public static final int dim_foreground_disabled_material_dark = 2131558457;
    public static final int dim_foreground_disabled_material_light = 2131558458;
    public static final int dim_foreground_material_dark = 2131558459;
    public static final int dim_foreground_material_light = 2131558460;
    public static final int fb_color = 2131558461;
    public static final int foreground_material_dark = 2131558462;
    public static final int foreground_material_light = 2131558463;
    public static final int google_color = 2131558464;
    public static final int highlighted_text_material_dark = 2131558465;
    public static final int highlighted_text_material_light = 2131558466;
    public static final int hint_foreground_material_dark = 2131558467;
    public static final int hint_foreground_material_light = 2131558468;
    public static final int hub_toolbar_bg = 2131558469;
    public static final int like_count_text_color = 2131558470;
    public static final int like_count_value_color = 2131558471;
    public static final int liked_color = 2131558472;
    /**
     * The material_ fields take 2131558473 to 2131558484 in plain text order, not numeric-suffix
     * order. material_grey_50 (2131558480) comes after material_grey_300 (2131558479) because the
     * character 5 sorts after 3.
     */
    public static final int material_blue_grey_800 = 2131558473;
    public static final int material_blue_grey_900 = 2131558474;
    public static final int material_blue_grey_950 = 2131558475;
    public static final int material_deep_teal_200 = 2131558476;
    public static final int material_deep_teal_500 = 2131558477;
    public static final int material_grey_100 = 2131558478;
    public static final int material_grey_300 = 2131558479;
    public static final int material_grey_50 = 2131558480;
    public static final int material_grey_600 = 2131558481;
    public static final int material_grey_800 = 2131558482;
    public static final int material_grey_850 = 2131558483;
    public static final int material_grey_900 = 2131558484;
    public static final int media_controls_background = 2131558485;
    public static final int menu_accent = 2131558486;
    public static final int menu_background = 2131558487;
    public static final int menu_foreground = 2131558488;
    public static final int not_liked_color = 2131558489;
    public static final int primary_dark_material_dark = 2131558490;
    public static final int primary_dark_material_light = 2131558491;
    public static final int primary_material_dark = 2131558492;
    public static final int primary_material_light = 2131558493;
    public static final int primary_text_default_material_dark = 2131558494;
    public static final int primary_text_default_material_light = 2131558495;
    public static final int primary_text_disabled_material_dark = 2131558496;
    public static final int primary_text_disabled_material_light = 2131558497;
    public static final int profile_capture_item_bg = 2131558498;
    public static final int record_button_center = 2131558499;
    public static final int record_button_disabled = 2131558500;
    public static final int record_button_glow = 2131558501;
    public static final int regular_user_label_bg = 2131558502;
    public static final int ripple_material_dark = 2131558503;
    public static final int ripple_material_light = 2131558504;
    public static final int secondary_text_default_material_dark = 2131558505;
    public static final int secondary_text_default_material_light = 2131558506;
    public static final int secondary_text_disabled_material_dark = 2131558507;
    public static final int secondary_text_disabled_material_light = 2131558508;
    public static final int seekbar_progress = 2131558509;
    public static final int solid_line_color = 2131558510;
    public static final int switch_thumb_disabled_material_dark = 2131558511;
    public static final int switch_thumb_disabled_material_light = 2131558512;
    /**
     * The two switch_thumb_material_ fields end the high run at 2131558564 and 2131558565. The
     * disabled and normal variants take the low values 2131558511 to 2131558514.
     */
    public static final int switch_thumb_material_dark = 2131558564;
    public static final int switch_thumb_material_light = 2131558565;
    public static final int switch_thumb_normal_material_dark = 2131558513;
    public static final int switch_thumb_normal_material_light = 2131558514;
    public static final int transparent = 2131558515;
    public static final int unseen_count = 2131558516;
    /**
     * The thirty-four vessel_ fields take 2131558517 to 2131558550, which closes the low run.
     */
    public static final int vessel_avatar = 2131558517;
    public static final int vessel_background = 2131558518;
    public static final int vessel_background_translucent = 2131558519;
    public static final int vessel_black_65 = 2131558520;
    public static final int vessel_blue = 2131558521;
    public static final int vessel_blue_light = 2131558522;
    public static final int vessel_button_background = 2131558523;
    public static final int vessel_editorial_badge = 2131558524;
    public static final int vessel_error = 2131558525;
    public static final int vessel_faded_text_color = 2131558526;
    public static final int vessel_foreground = 2131558527;
    public static final int vessel_gray2 = 2131558528;
    public static final int vessel_gray2_translucent = 2131558529;
    public static final int vessel_gray3 = 2131558530;
    public static final int vessel_gray3_translucent = 2131558531;
    public static final int vessel_gray4 = 2131558532;
    public static final int vessel_gray4_translucent = 2131558533;
    public static final int vessel_gray9 = 2131558534;
    public static final int vessel_gray9_translucent = 2131558535;
    public static final int vessel_graya = 2131558536;
    public static final int vessel_grayc = 2131558537;
    public static final int vessel_grayc_translucent = 2131558538;
    public static final int vessel_hover = 2131558539;
    public static final int vessel_input_background = 2131558540;
    public static final int vessel_input_border_color = 2131558541;
    public static final int vessel_input_placeholder_text = 2131558542;
    public static final int vessel_placeholder = 2131558543;
    public static final int vessel_salmon = 2131558544;
    public static final int vessel_tamago = 2131558545;
    public static final int vessel_tuna = 2131558546;
    /**
     * vessel_white (2131558547) sorts ahead of its numbered variants, which then take 2131558548
     * to 2131558550 in text order: _20, _25, _50.
     */
    public static final int vessel_white = 2131558547;
    public static final int vessel_white_20 = 2131558548;
    public static final int vessel_white_25 = 2131558549;
    /**
     * The last field holds 2131558550, the top of the low run. The next value up, 2131558551,
     * belongs to the first field of the class.
     */
    public static final int vessel_white_50 = 2131558550;

    /**
     * An instance carries no state, because every member is static and read through the class
     * name.
     */
    public R$color() {
    }
}
