/*
 * Maps icon names to the single characters of the bison icon font. BisonDrawable draws a
 * constant's glyph as a one-character string in that typeface. BisonUtil turns text placeholders
 * such as "{bison-icon-add}" into glyphs by replacing '-' with '_' and passing the result to
 * valueOf.
 */
package com.obvimex.chimp.ui;

public enum BisonIcon {


	/**
	 * Constant names are matched exactly and with case by BisonUtil's valueOf lookup, so
	 * "{bison-Icon-PIP}" resolves to bison_Icon_PIP while "{bison-icon-pip}" fails and is logged
	 * as a wrong icon name. Renaming a constant breaks every placeholder that spells the old name.
	 * Codes rise by one per constant in declaration order, so a new constant at the end takes the
	 * next code only if the font has a glyph there.
	 */
	bison_Dingbat(        '\uf100'),
	bison_Icon_PIP(       '\uf101'),
	bison_Icon_PIP2(      '\uf102'),
	bison_Icon_Sticker(   '\uf103'),
	bison_Icon_VideoFilters('\uf104'),
	bison_Icon_account(   '\uf105'),
	bison_Icon_account_bell('\uf106'),
	bison_Icon_camera_flip('\uf107'),
	bison_Icon_capture(   '\uf108'),
	bison_Icon_delete_segment('\uf109'),
	bison_Icon_flash_off( '\uf10a'),
	bison_Icon_flash_on(  '\uf10b'),
	bison_Icon_home(      '\uf10c'),
	bison_Icon_notification('\uf10d'),
	bison_Icon_text(      '\uf10e'),
	bison_Icon_trashcan(  '\uf10f'),
	bison_Icon_trashcan_open('\uf110'),
	bison_Icon_views(     '\uf111'),
	bison_Vessel_Full(    '\uf112'),
	bison_Vessel_icon(    '\uf113'),
	bison_Vora_Full(      '\uf114'),
	bison_Vora_icon(      '\uf115'),
	bison_android(        '\uf116'),
	bison_bell_empty(     '\uf117'),
	bison_bell_full(      '\uf118'),
	bison_circle_more(    '\uf119'),
	bison_icon_10rewind(  '\uf11a'),
	bison_icon_PIP_activate('\uf11b'),
	bison_icon_PIP_deactivate('\uf11c'),
	bison_icon_add(       '\uf11d'),
	bison_icon_add_sm(    '\uf11e'),
	bison_icon_added_sm(  '\uf11f'),
	bison_icon_avatar_generic('\uf120'),
	bison_icon_back(      '\uf121'),
	bison_icon_caption(   '\uf122'),
	bison_icon_checkmark( '\uf123'),
	bison_icon_checkmark_thicker('\uf124'),
	bison_icon_circle_play('\uf125'),
	bison_icon_clear(     '\uf126'),
	bison_icon_clear_sm(  '\uf127'),
	bison_icon_close(     '\uf128'),
	bison_icon_comment(   '\uf129'),
	bison_icon_comment_lg('\uf12a'),
	bison_icon_comment_sm('\uf12b'),
	bison_icon_copy_link( '\uf12c'),
	bison_icon_down(      '\uf12d'),
	bison_icon_download(  '\uf12e'),
	bison_icon_email(     '\uf12f'),
	bison_icon_embed(     '\uf130'),
	bison_icon_error(     '\uf131'),
	bison_icon_fb(        '\uf132'),
	bison_icon_flag(      '\uf133'),
	bison_icon_forward(   '\uf134'),
	bison_icon_fullscreen('\uf135'),
	bison_icon_fullscreenexit('\uf136'),
	bison_icon_gallery_left('\uf137'),
	bison_icon_gallery_right('\uf138'),
	bison_icon_google(    '\uf139'),
	bison_icon_google_chiclet('\uf13a'),
	bison_icon_grabber(   '\uf13b'),
	bison_icon_im(        '\uf13c'),
	bison_icon_info(      '\uf13d'),
	bison_icon_info_circle('\uf13e'),
	bison_icon_like(      '\uf13f'),
	bison_icon_like_lg(   '\uf140'),
	bison_icon_liked(     '\uf141'),
	bison_icon_load(      '\uf142'),
	bison_icon_more(      '\uf143'),
	bison_icon_pause_in_control('\uf144'),
	bison_icon_play_in_control('\uf145'),
	bison_icon_play_meta( '\uf146'),
	bison_icon_radio_off_flat('\uf147'),
	bison_icon_radio_on_flat('\uf148'),
	bison_icon_refresh_inappbrowser('\uf149'),
	bison_icon_reply(     '\uf14a'),
	bison_icon_reply_video('\uf14b'),
	bison_icon_reply_video_fill('\uf14c'),
	bison_icon_rewind(    '\uf14d'),
	bison_icon_search(    '\uf14e'),
	bison_icon_settings(  '\uf14f'),
	bison_icon_share_iOS( '\uf150'),
	bison_icon_share_iOS_inappbrowser('\uf151'),
	bison_icon_share_iOS_lg('\uf152'),
	bison_icon_share_web( '\uf153'),
	bison_icon_share_web_lg('\uf154'),
	bison_icon_triangle(  '\uf155'),
	bison_icon_tumblr(    '\uf156'),
	bison_icon_tweet(     '\uf157'),
	bison_icon_up_arrow(  '\uf158'),
	bison_icon_volume_high('\uf159'),
	bison_icon_volume_low('\uf15a'),
	bison_icon_volume_med('\uf15b'),
	bison_icon_volume_muted('\uf15c'),
	bison_icon_votedown(  '\uf15d'),
	bison_icon_voteup(    '\uf15e'),
	bison_icons_menu(     '\uf15f'),
	bison_overlay_icon_add('\uf160'),
	bison_overlay_icon_flag('\uf161'),
	bison_right(          '\uf162'),
	bison_save(           '\uf163'),
	bison_saved(          '\uf164'),
	bison_scrubber(       '\uf165'),
	bison_volume_button(  '\uf166')

	;

	/**
	 * Package-private, and read directly by BisonDrawable.draw and by BisonUtil when building
	 * replacement text.
	 */
	char glyph;

	BisonIcon(char glyph){
		this.glyph = glyph;
	}
}
