/*
 * Maps each layout resource name to the fixed integer ID by which Android's resource APIs look
 * that layout up. Every value shares the 0x7f04 prefix, and the low sixteen bits count up by one
 * per constant, from 0x0000 at the first entry to 0x00bf at the last, with no gaps. Because each
 * value is one more than the one above, no two constants share an ID. The first twenty-four
 * constants are written in decimal and the rest in hexadecimal, but both runs lie in the same
 * range and together form one unbroken sequence. No code runs here; the class is only a table of
 * constants that other classes read.
 */
package com.obvimex.chimp;

/**
 * Declared final with only static fields, so it cannot be subclassed and holds no instance state;
 * callers read its fields as R$layout.name. Each field is a static final int with a constant
 * initializer, so the Java compiler copies the value into every class that uses it. A changed
 * number here therefore reaches those classes only after they are recompiled too.
 */
public final class R$layout {
    /**
     * In Android's resource ID scheme the top byte, 0x7f, marks the app's own package, the next
     * byte, 0x04, is the type index shared by every layout here, and the low two bytes are the
     * entry index. This first value, 2130968576, equals 0x7f040000, since 127 × 16777216 + 4 ×
     * 65536 = 2130706432 + 262144.
     */
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_dialog_title_material = 2130968586;
    public static final int abc_expanded_menu_layout = 2130968587;
    public static final int abc_list_menu_item_checkbox = 2130968588;
    public static final int abc_list_menu_item_icon = 2130968589;
    public static final int abc_list_menu_item_layout = 2130968590;
    public static final int abc_list_menu_item_radio = 2130968591;
    public static final int abc_popup_menu_item_layout = 2130968592;
    public static final int abc_screen_content_include = 2130968593;
    public static final int abc_screen_simple = 2130968594;
    public static final int abc_screen_simple_overlay_action_mode = 2130968595;
    public static final int abc_screen_toolbar = 2130968596;
    public static final int abc_search_dropdown_item_icons_2line = 2130968597;
    public static final int abc_search_view = 2130968598;
    /**
     * This last decimal entry is 2130968599, which is 2130968576 + 23, or 0x7f040017; the
     * hexadecimal run below picks up at the very next index.
     */
    public static final int abc_select_dialog_material = 2130968599;

    /**
     * From here on the values are written in hexadecimal but keep counting: 0x7f040018 is decimal
     * 2130968600, exactly one above the constant before it. The top byte 0x7f is below 0x80, so
     * every value in this class is a positive int and none wraps to a negative number.
     */
    public static final int activity_feed_item_display = 0x7f040018;
    public static final int activity_feed_screen = 0x7f040019;
    public static final int activity_fullscreen = 0x7f04001a;
    public static final int activity_splash_activity = 0x7f04001b;
    public static final int add_capture_channel_screen = 0x7f04001c;
    public static final int annotate_capture_screen = 0x7f04001d;
    public static final int announcement_dialog = 0x7f04001e;
    public static final int announcement_slide_component = 0x7f04001f;
    public static final int autocomplete_row = 0x7f040020;
    public static final int avatar = 0x7f040021;
    public static final int box_below_tile = 0x7f040022;
    public static final int browse = 0x7f040023;
    public static final int browse_screen = 0x7f040024;
    public static final int browse_seed_tile = 0x7f040025;
    /**
     * The twelve bt_ constants, through bt_secure_loading_progress_bar, sit together at 0x7f040026
     * to 0x7f040031 only because this run is sorted by name. The shared prefix plays no part in
     * how the numbers are given out.
     */
    public static final int bt_card_form_fields = 0x7f040026;
    public static final int bt_drop_in_ui = 0x7f040027;
    public static final int bt_form_submit_button = 0x7f040028;
    public static final int bt_list_submit_button = 0x7f040029;
    public static final int bt_loading_header = 0x7f04002a;
    public static final int bt_loading_view = 0x7f04002b;
    public static final int bt_payment_button = 0x7f04002c;
    public static final int bt_payment_description = 0x7f04002d;
    public static final int bt_payment_method = 0x7f04002e;
    public static final int bt_payment_method_form = 0x7f04002f;
    public static final int bt_payment_methods_list = 0x7f040030;
    public static final int bt_secure_loading_progress_bar = 0x7f040031;
    public static final int button_template_blue = 0x7f040032;
    public static final int button_template_gray = 0x7f040033;
    public static final int capture_autocomplete_row = 0x7f040034;
    public static final int capture_button_group = 0x7f040035;
    public static final int capture_comments_screen = 0x7f040036;
    public static final int capture_end_card = 0x7f040037;
    public static final int capture_like_button = 0x7f040038;
    public static final int capture_preview_display = 0x7f040039;
    public static final int capture_preview_video_overlay = 0x7f04003a;
    public static final int capture_seeds_section = 0x7f04003b;
    public static final int cast_button = 0x7f04003c;
    public static final int cast_display = 0x7f04003d;
    public static final int com_facebook_activity_layout = 0x7f04003e;
    public static final int com_facebook_login_fragment = 0x7f04003f;
    public static final int com_facebook_tooltip_bubble = 0x7f040040;
    public static final int comment_display = 0x7f040041;
    public static final int comment_reply_count = 0x7f040042;
    public static final int comment_reply_display = 0x7f040043;
    public static final int comments_button = 0x7f040044;
    public static final int comments_section = 0x7f040045;
    public static final int content_player = 0x7f040046;
    public static final int cover_masthead_tile = 0x7f040047;
    public static final int cuda_background = 0x7f040048;
    public static final int cuda_foreground = 0x7f040049;
    public static final int cuda_tile_grid = 0x7f04004a;
    public static final int data_usage_screen = 0x7f04004b;
    public static final int embedded_web_screen = 0x7f04004c;
    public static final int end_card_tile = 0x7f04004d;
    public static final int exo_display = 0x7f04004e;
    public static final int featured_masthead_tile = 0x7f04004f;
    public static final int filter_sort_spinners = 0x7f040050;
    public static final int follow_button = 0x7f040051;
    public static final int glow_button = 0x7f040052;
    public static final int half_circle_button = 0x7f040053;
    public static final int hatchling_stub = 0x7f040054;
    public static final int hub_screen = 0x7f040055;
    public static final int hub_scroller_pager = 0x7f040056;
    public static final int icon_menu_link = 0x7f040057;
    public static final int image_sticker_chooser = 0x7f040058;
    public static final int image_sticker_display = 0x7f040059;
    public static final int input_field_with_arrow = 0x7f04005a;
    public static final int input_toolbar = 0x7f04005b;
    public static final int landing_screen = 0x7f04005c;
    public static final int like_button = 0x7f04005d;
    /**
     * Worked check of the two notations: entry 0x5e is 94, so list_item_tile equals 2130968576 +
     * 94 = 2130968670 in decimal, the same base used by the decimal run at the top.
     */
    public static final int list_item_tile = 0x7f04005e;
    public static final int loading_indicator = 0x7f04005f;
    public static final int login_divider = 0x7f040060;
    public static final int login_screen = 0x7f040061;
    public static final int media_element = 0x7f040062;
    public static final int messenger_button_send_blue_large = 0x7f040063;
    public static final int messenger_button_send_blue_round = 0x7f040064;
    public static final int messenger_button_send_blue_small = 0x7f040065;
    public static final int messenger_button_send_white_large = 0x7f040066;
    public static final int messenger_button_send_white_round = 0x7f040067;
    public static final int messenger_button_send_white_small = 0x7f040068;
    public static final int mr_media_route_chooser_dialog = 0x7f040069;
    public static final int mr_media_route_controller_material_dialog_b = 0x7f04006a;
    public static final int mr_media_route_list_item = 0x7f04006b;
    public static final int next_video_splash = 0x7f04006c;
    public static final int notification_bell = 0x7f04006d;
    public static final int notification_button = 0x7f04006e;
    public static final int notification_media_action = 0x7f04006f;
    public static final int notification_media_cancel_action = 0x7f040070;
    public static final int notification_spinner = 0x7f040071;
    public static final int notification_template_big_media = 0x7f040072;
    public static final int notification_template_big_media_narrow = 0x7f040073;
    public static final int notification_template_lines = 0x7f040074;
    public static final int notification_template_media = 0x7f040075;
    public static final int notification_template_part_chronometer = 0x7f040076;
    public static final int notification_template_part_time = 0x7f040077;
    public static final int notifications_settings_screen = 0x7f040078;
    public static final int now_playing = 0x7f040079;
    public static final int overlay_tile = 0x7f04007a;
    public static final int picker_tile = 0x7f04007b;
    public static final int playback_option = 0x7f04007c;
    /**
     * Entry index 0x7d is 125, so exactly 125 layout constants come before player_activity in this
     * class, counting both the decimal and the hexadecimal runs.
     */
    public static final int player_activity = 0x7f04007d;
    public static final int player_control_bar = 0x7f04007e;
    public static final int profile_screen = 0x7f04007f;
    public static final int profile_screen_navigation_tabs = 0x7f040080;
    public static final int profile_user_info = 0x7f040081;
    public static final int radio_item_component = 0x7f040082;
    public static final int record_capture_screen = 0x7f040083;
    public static final int reply_feed_display = 0x7f040084;
    public static final int resolution_chooser = 0x7f040085;
    public static final int root_comment_display = 0x7f040086;
    public static final int sample_chooser_activity = 0x7f040087;
    public static final int sample_chooser_inline_header = 0x7f040088;
    public static final int scroll_container = 0x7f040089;
    public static final int search_screen = 0x7f04008a;
    public static final int search_toolbar_content = 0x7f04008b;
    /**
     * These three select_dialog_ constants are unrelated in value to abc_select_dialog_material at
     * 0x7f040017. That one begins with abc_ and falls in the earlier decimal run, while these take
     * 0x7f04008c to 0x7f04008e in name order.
     */
    public static final int select_dialog_item_material = 0x7f04008c;
    public static final int select_dialog_multichoice_material = 0x7f04008d;
    public static final int select_dialog_singlechoice_material = 0x7f04008e;
    public static final int settings_screen = 0x7f04008f;
    public static final int share_dialog = 0x7f040090;
    public static final int share_menu_link = 0x7f040091;
    public static final int side_menu = 0x7f040092;
    public static final int signup_basic_info = 0x7f040093;
    public static final int signup_channels = 0x7f040094;
    public static final int signup_details = 0x7f040095;
    public static final int simple_masthead_tile = 0x7f040096;
    public static final int simple_tile = 0x7f040097;
    public static final int smart_start_tile = 0x7f040098;
    public static final int spinner_item = 0x7f040099;
    public static final int spinner_item_dropdown = 0x7f04009a;
    public static final int sticker_container = 0x7f04009b;
    public static final int sticker_overlay = 0x7f04009c;
    public static final int stylized_dialog = 0x7f04009d;
    public static final int support_simple_spinner_dropdown_item = 0x7f04009e;
    public static final int text_below_tile = 0x7f04009f;
    public static final int text_sticker_shelf = 0x7f0400a0;
    public static final int thread_creation_screen = 0x7f0400a1;
    public static final int thread_feed_display = 0x7f0400a2;
    public static final int thread_header = 0x7f0400a3;
    public static final int thread_playback_screen = 0x7f0400a4;
    public static final int thread_reply_tile = 0x7f0400a5;
    public static final int thread_screen = 0x7f0400a6;
    public static final int thread_seed_footer = 0x7f0400a7;
    public static final int thread_seed_overlay = 0x7f0400a8;
    public static final int thread_seed_tile = 0x7f0400a9;
    public static final int tile_metadata = 0x7f0400aa;
    public static final int toast_text = 0x7f0400ab;
    public static final int toggle_menu_item = 0x7f0400ac;
    public static final int toggleable = 0x7f0400ad;
    public static final int toolbar_menu_button = 0x7f0400ae;
    public static final int upsell_payment = 0x7f0400af;
    public static final int upsell_payment_receipt = 0x7f0400b0;
    public static final int upsell_start = 0x7f0400b1;
    public static final int user_widget = 0x7f0400b2;
    public static final int vessel_drawer = 0x7f0400b3;
    public static final int vessel_toolbar_content = 0x7f0400b4;
    public static final int video_below_box = 0x7f0400b5;
    public static final int video_component = 0x7f0400b6;
    public static final int video_details = 0x7f0400b7;
    public static final int video_error_display = 0x7f0400b8;
    public static final int video_player = 0x7f0400b9;
    public static final int view_more_replies = 0x7f0400ba;
    public static final int vote_button = 0x7f0400bb;
    public static final int watch_screen = 0x7f0400bc;
    public static final int watch_screen_capture_preview = 0x7f0400bd;
    public static final int watch_screen_navigation = 0x7f0400be;
    /**
     * This last entry, 0x7f0400bf, has index 191, so the class defines 192 layout IDs in all, at
     * indices 0 through 191 with none skipped.
     */
    public static final int wizard_screen = 0x7f0400bf;
}
