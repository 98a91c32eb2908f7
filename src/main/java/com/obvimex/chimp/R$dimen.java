/*
 * Declares one public static final int per dimension name and has no other behaviour. The 212
 * values fill 2131296256 to 2131296467. From 2131296290 upward, values rise with the alphabetical
 * order of the names. The 34 values from 2131296256 to 2131296289 form a separate block whose
 * order does not follow the names. That block's fields are scattered through the alphabetical
 * listing, so neighbouring fields can hold far-apart values.
 */
package com.obvimex.chimp;

/**
 * Final and made only of compile-time constants, which javac copies into each class that reads
 * them. Readers must be recompiled after any value here changes, or they keep the old numbers.
 */
public final class R$dimen {
    /**
     * abc_action_bar_content_inset_material belongs to the low block (2131296267), while several
     * abc_action_bar_ fields below it continue the ordered run from 2131296290.
     */
    public static final int abc_action_bar_content_inset_material = 2131296267;
    public static final int abc_action_bar_default_height_material = 2131296257;
    public static final int abc_action_bar_default_padding_end_material = 2131296268;
    public static final int abc_action_bar_default_padding_start_material = 2131296269;
    /**
     * The alphabetically ordered run starts here at 2131296290. Each later field outside the low
     * block takes the next integer, up to 2131296467.
     */
    public static final int abc_action_bar_icon_vertical_padding_material = 2131296290;
    public static final int abc_action_bar_overflow_padding_end_material = 2131296291;
    public static final int abc_action_bar_overflow_padding_start_material = 2131296292;
    public static final int abc_action_bar_progress_bar_size = 2131296258;
    public static final int abc_action_bar_stacked_max_height = 2131296293;
    public static final int abc_action_bar_stacked_tab_max_width = 2131296294;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296295;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131296296;
    public static final int abc_action_button_min_height_material = 2131296297;
    public static final int abc_action_button_min_width_material = 2131296298;
    public static final int abc_action_button_min_width_overflow_material = 2131296299;
    /**
     * Holds the smallest value, 2131296256, although abc_action_bar_default_height_material sorts
     * ahead of it by name and holds 2131296257.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131296256;
    public static final int abc_button_inset_horizontal_material = 2131296300;
    public static final int abc_button_inset_vertical_material = 2131296301;
    public static final int abc_button_padding_horizontal_material = 2131296302;
    public static final int abc_button_padding_vertical_material = 2131296303;
    public static final int abc_config_prefDialogWidth = 2131296261;
    public static final int abc_control_corner_material = 2131296304;
    public static final int abc_control_inset_material = 2131296305;
    public static final int abc_control_padding_material = 2131296306;
    public static final int abc_dialog_list_padding_vertical_material = 2131296307;
    public static final int abc_dialog_min_width_major = 2131296308;
    public static final int abc_dialog_min_width_minor = 2131296309;
    public static final int abc_dialog_padding_material = 2131296310;
    public static final int abc_dialog_padding_top_material = 2131296311;
    public static final int abc_disabled_alpha_material_dark = 2131296312;
    public static final int abc_disabled_alpha_material_light = 2131296313;
    public static final int abc_dropdownitem_icon_width = 2131296314;
    public static final int abc_dropdownitem_text_padding_left = 2131296315;
    public static final int abc_dropdownitem_text_padding_right = 2131296316;
    public static final int abc_edit_text_inset_bottom_material = 2131296317;
    public static final int abc_edit_text_inset_horizontal_material = 2131296318;
    public static final int abc_edit_text_inset_top_material = 2131296319;
    public static final int abc_floating_window_z = 2131296320;
    public static final int abc_list_item_padding_horizontal_material = 2131296321;
    public static final int abc_panel_menu_list_width = 2131296322;
    public static final int abc_search_view_preferred_width = 2131296323;
    public static final int abc_search_view_text_min_width = 2131296262;
    /**
     * abc_switch_padding is a low-block field (2131296287), so abc_text_size_body_1_material
     * directly below continues the ordered run at 2131296324.
     */
    public static final int abc_switch_padding = 2131296287;
    public static final int abc_text_size_body_1_material = 2131296324;
    public static final int abc_text_size_body_2_material = 2131296325;
    public static final int abc_text_size_button_material = 2131296326;
    public static final int abc_text_size_caption_material = 2131296327;
    public static final int abc_text_size_display_1_material = 2131296328;
    public static final int abc_text_size_display_2_material = 2131296329;
    public static final int abc_text_size_display_3_material = 2131296330;
    public static final int abc_text_size_display_4_material = 2131296331;
    public static final int abc_text_size_headline_material = 2131296332;
    public static final int abc_text_size_large_material = 2131296333;
    public static final int abc_text_size_medium_material = 2131296334;
    public static final int abc_text_size_menu_material = 2131296335;
    public static final int abc_text_size_small_material = 2131296336;
    public static final int abc_text_size_subhead_material = 2131296337;
    public static final int abc_text_size_subtitle_material_toolbar = 2131296259;
    public static final int abc_text_size_title_material = 2131296338;
    public static final int abc_text_size_title_material_toolbar = 2131296260;
    public static final int activity_feed_avatar_height = 2131296339;
    public static final int activity_feed_avatar_width = 2131296340;
    public static final int activity_feed_content_text_size = 2131296270;
    public static final int activity_feed_subtext_size = 2131296341;
    /**
     * activity_horizontal_margin holds 2131296289, the top of the low block.
     * activity_vertical_margin, next by name, sits in the ordered run at 2131296342.
     */
    public static final int activity_horizontal_margin = 2131296289;
    public static final int activity_vertical_margin = 2131296342;
    /**
     * The bt_ fields in the ordered run take 2131296343 to 2131296357. bt_full_width is the
     * exception, holding low-block value 2131296288.
     */
    public static final int bt_default_item_height = 2131296343;
    public static final int bt_default_small_text_size = 2131296344;
    public static final int bt_default_text_size = 2131296345;
    public static final int bt_floating_edit_text_horizontal_offset = 2131296346;
    public static final int bt_form_appswitch_button_size = 2131296347;
    public static final int bt_form_field_padding = 2131296348;
    public static final int bt_form_padding = 2131296349;
    /**
     * bt_full_width (2131296288) is the only bt_ field outside the ordered run, so bt_form_padding
     * and bt_header_container_height on either side hold the consecutive values 2131296349 and
     * 2131296350.
     */
    public static final int bt_full_width = 2131296288;
    public static final int bt_header_container_height = 2131296350;
    public static final int bt_input_text_size = 2131296351;
    public static final int bt_landscape_max_width = 2131296352;
    public static final int bt_payment_method_button_divider_height = 2131296353;
    public static final int bt_payment_method_button_divider_width = 2131296354;
    public static final int bt_payment_method_button_height = 2131296355;
    public static final int bt_payment_method_button_type_padding = 2131296356;
    public static final int bt_payment_method_item_padding = 2131296357;
    /**
     * The fourteen capture_ fields take 2131296358 to 2131296371 in the order listed.
     */
    public static final int capture_button_container_height = 2131296358;
    public static final int capture_button_group_height = 2131296359;
    public static final int capture_feed_max_width = 2131296360;
    public static final int capture_glow_button_margin = 2131296361;
    public static final int capture_record_btn_height = 2131296362;
    public static final int capture_seed_avatar_height = 2131296363;
    public static final int capture_seed_avatar_width = 2131296364;
    public static final int capture_seed_tile_btn_spacing = 2131296365;
    public static final int capture_seed_tile_count_text_size = 2131296366;
    public static final int capture_seed_tile_icon_size = 2131296367;
    public static final int capture_tile_author_pill_height = 2131296368;
    public static final int capture_tile_author_pill_horiz_padding = 2131296369;
    public static final int capture_tile_author_pill_vert_padding = 2131296370;
    public static final int capture_tile_footer_overlap = 2131296371;
    /**
     * The nineteen com_facebook_ fields take 2131296372 to 2131296390 in the order listed.
     */
    public static final int com_facebook_likeboxcountview_border_radius = 2131296372;
    public static final int com_facebook_likeboxcountview_border_width = 2131296373;
    public static final int com_facebook_likeboxcountview_caret_height = 2131296374;
    public static final int com_facebook_likeboxcountview_caret_width = 2131296375;
    public static final int com_facebook_likeboxcountview_text_padding = 2131296376;
    public static final int com_facebook_likeboxcountview_text_size = 2131296377;
    public static final int com_facebook_likeview_edge_padding = 2131296378;
    public static final int com_facebook_likeview_internal_padding = 2131296379;
    public static final int com_facebook_likeview_text_size = 2131296380;
    public static final int com_facebook_profilepictureview_preset_size_large = 2131296381;
    public static final int com_facebook_profilepictureview_preset_size_normal = 2131296382;
    public static final int com_facebook_profilepictureview_preset_size_small = 2131296383;
    public static final int com_facebook_share_button_compound_drawable_padding = 2131296384;
    public static final int com_facebook_share_button_padding_bottom = 2131296385;
    public static final int com_facebook_share_button_padding_left = 2131296386;
    public static final int com_facebook_share_button_padding_right = 2131296387;
    public static final int com_facebook_share_button_padding_top = 2131296388;
    public static final int com_facebook_share_button_text_size = 2131296389;
    public static final int com_facebook_tooltip_horizontal_padding = 2131296390;
    /**
     * comment_content_text_size (2131296271) and the comments_count and comments_section_header
     * fields (2131296272, 2131296273) come from the low block. The other comment_ fields continue
     * the ordered run from 2131296391.
     */
    public static final int comment_content_text_size = 2131296271;
    public static final int comment_like_button_count_offset = 2131296391;
    public static final int comment_like_button_size = 2131296392;
    public static final int comment_like_count_size = 2131296393;
    public static final int comment_vertical_spacing = 2131296394;
    public static final int comment_view_avatar_height = 2131296395;
    public static final int comment_view_avatar_right_margin = 2131296396;
    public static final int comment_view_avatar_width = 2131296397;
    public static final int comment_view_menu_button_size = 2131296398;
    public static final int comment_view_subtext_size = 2131296399;
    public static final int comments_button_height = 2131296400;
    public static final int comments_count_height = 2131296272;
    public static final int comments_section_header_height = 2131296273;
    public static final int corner_radius = 2131296401;
    /**
     * The four dialog_fixed_ fields hold the low-block values 2131296263 to 2131296266.
     */
    public static final int dialog_fixed_height_major = 2131296263;
    public static final int dialog_fixed_height_minor = 2131296264;
    public static final int dialog_fixed_width_major = 2131296265;
    public static final int dialog_fixed_width_minor = 2131296266;
    public static final int disabled_alpha_material_dark = 2131296402;
    public static final int disabled_alpha_material_light = 2131296403;
    public static final int error_popup_text_size = 2131296404;
    public static final int follow_button_height = 2131296405;
    public static final int follow_button_image_size = 2131296406;
    /**
     * half_of_capture_tile_author_pill_height is its own constant (2131296407). Nothing here ties
     * it to capture_tile_author_pill_height (2131296368); these fields store ids, not sizes.
     */
    public static final int half_of_capture_tile_author_pill_height = 2131296407;
    public static final int highlight_alpha_material_colored = 2131296408;
    public static final int highlight_alpha_material_dark = 2131296409;
    public static final int highlight_alpha_material_light = 2131296410;
    public static final int input_arrow_left_margin = 2131296411;
    public static final int input_arrow_right_margin = 2131296412;
    public static final int input_field_height = 2131296413;
    public static final int input_horizontal_padding = 2131296414;
    public static final int input_max_width = 2131296415;
    public static final int input_text_size = 2131296416;
    public static final int input_vertical_padding = 2131296417;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296418;
    /**
     * The four landing_page_ fields hold the low-block values 2131296274 to 2131296277, so nothing
     * from the ordered run falls between item_touch_helper's 2131296418 and menu_link_height's
     * 2131296419.
     */
    public static final int landing_page_beta_label_size = 2131296274;
    public static final int landing_page_bottom_margin = 2131296275;
    public static final int landing_page_logo_size = 2131296276;
    public static final int landing_page_text_size = 2131296277;
    public static final int menu_link_height = 2131296419;
    public static final int menu_row_side_padding = 2131296420;
    public static final int min_watermark_height = 2131296421;
    /**
     * mr_media_route_controller_art_max_height is in the low block (2131296278), like the
     * next_video_ fields after it (2131296279 to 2131296281).
     */
    public static final int mr_media_route_controller_art_max_height = 2131296278;
    public static final int navigation_drawer_width = 2131296422;
    public static final int next_video_channel_title_height = 2131296279;
    public static final int next_video_item_padding = 2131296280;
    public static final int next_video_play_button_size = 2131296281;
    public static final int notification_large_icon_height = 2131296423;
    public static final int notification_large_icon_width = 2131296424;
    public static final int notification_subtext_size = 2131296425;
    public static final int now_playing_overlay_height = 2131296426;
    public static final int now_playing_overlay_padding = 2131296427;
    public static final int now_playing_overlay_text_size = 2131296428;
    public static final int radio_group_option_padding = 2131296429;
    public static final int share_button_size = 2131296430;
    public static final int solid_line_thickness = 2131296431;
    public static final int spinner_item_dropdown_height = 2131296432;
    public static final int spinner_min_height = 2131296433;
    public static final int sticker_image_sticker_chooser_height = 2131296434;
    public static final int sticker_max_length_and_width = 2131296435;
    public static final int sticker_sample_margin_horiz = 2131296436;
    public static final int sticker_sample_margin_vert = 2131296437;
    public static final int sticker_sample_padding_horiz = 2131296438;
    public static final int sticker_sample_padding_vert = 2131296439;
    public static final int sticker_sample_text_size = 2131296440;
    public static final int sticker_text_horiz_padding = 2131296441;
    public static final int sticker_text_vert_padding = 2131296442;
    public static final int subtitle_minimum_font_size = 2131296443;
    public static final int tab_height = 2131296444;
    public static final int tablet_width_threshold = 2131296445;
    public static final int tamago_white_sample_text_size = 2131296446;
    public static final int tile_grid_side_padding = 2131296447;
    public static final int tile_grid_spacing = 2131296448;
    public static final int tile_grid_tile_box_below_text_height = 2131296449;
    public static final int tile_grid_tile_box_below_width = 2131296450;
    /**
     * tile_grid_tile_height and tile_grid_tile_width hold the low-block values 2131296282 and
     * 2131296283. The other tile_grid_tile_ fields hold ordered-run values 2131296449 to
     * 2131296454.
     */
    public static final int tile_grid_tile_height = 2131296282;
    public static final int tile_grid_tile_list_item_height = 2131296451;
    public static final int tile_grid_tile_overlay_width = 2131296452;
    public static final int tile_grid_tile_video_box_below_height = 2131296453;
    public static final int tile_grid_tile_video_box_below_width = 2131296454;
    public static final int tile_grid_tile_width = 2131296283;
    public static final int tile_margin_horiz = 2131296455;
    public static final int tile_margin_vert = 2131296456;
    public static final int toast_bottom_offset = 2131296457;
    public static final int toolbar_height = 2131296458;
    /**
     * video_content_icon_size is in the low block (2131296284), while the other video_ fields take
     * 2131296459 to 2131296466.
     */
    public static final int video_content_icon_size = 2131296284;
    public static final int video_control_bar_height = 2131296459;
    public static final int video_control_bar_padding = 2131296460;
    public static final int video_control_seek_bar_height = 2131296461;
    public static final int video_like_button_count_offset = 2131296462;
    public static final int video_like_button_size = 2131296463;
    public static final int video_like_count_size = 2131296464;
    public static final int video_settings_container_padding = 2131296465;
    public static final int video_settings_radio_padding = 2131296466;
    /**
     * watch_screen_horizontal_content_height holds the largest value, 2131296467, which ends the
     * ordered run.
     */
    public static final int watch_screen_horizontal_content_height = 2131296467;
    /**
     * watch_screen_navigation_height holds the low-block value 2131296285, far from its namesake
     * above.
     */
    public static final int watch_screen_navigation_height = 2131296285;
    /**
     * The last field declared, but not the largest: wizard_bottom holds the low-block value
     * 2131296286.
     */
    public static final int wizard_bottom = 2131296286;

    /**
     * An instance carries no state, because every member is static and read through the class
     * name.
     */
    public R$dimen() {
    }
}
