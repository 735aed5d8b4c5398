/*
 * Holds int constants, one per drawable name, with no behaviour of its own. Each value starts with
 * the same 0x7f06 prefix, and the low part rises by one from field to field. Because every field
 * is a static final primitive with a constant initializer, the Java compiler copies the value into
 * any class that reads it. Code compiled against an older value keeps that old value until it is
 * recompiled.
 */
package com.valvivia.libad;

/**
 * The class is final, so it cannot be subclassed. Callers read its fields directly. No two fields
 * share a value. A new constant must take a value that no field holds yet, or two names will stand
 * for the same number.
 */
public final class DrawableIds {

	/**
	 * The 86 abc_ fields, from here through abc_vector_test, run without a gap from 0x7f06000a to
	 * 0x7f06005f. Each step in declaration order adds one, so a field's value can be found from
	 * its position: the fifth field is 0x7f06000a plus 4, which is 0x7f06000e.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f06000a;
	public static final int abc_action_bar_item_background_material = 0x7f06000b;
	public static final int abc_btn_borderless_material = 0x7f06000c;
	public static final int abc_btn_check_material = 0x7f06000d;
	public static final int abc_btn_check_material_anim = 0x7f06000e;
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f06000f;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f060010;
	public static final int abc_btn_colored_material = 0x7f060011;
	public static final int abc_btn_default_mtrl_shape = 0x7f060012;
	public static final int abc_btn_radio_material = 0x7f060013;
	public static final int abc_btn_radio_material_anim = 0x7f060014;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f060015;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f060016;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f060017;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f060018;
	public static final int abc_cab_background_internal_bg = 0x7f060019;
	public static final int abc_cab_background_top_material = 0x7f06001a;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f06001b;
	public static final int abc_control_background_material = 0x7f06001c;
	public static final int abc_dialog_material_background = 0x7f06001d;
	public static final int abc_edit_text_material = 0x7f06001e;
	public static final int abc_ic_ab_back_material = 0x7f06001f;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f060020;
	public static final int abc_ic_clear_material = 0x7f060021;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f060022;
	public static final int abc_ic_go_search_api_material = 0x7f060023;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f060024;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f060025;
	public static final int abc_ic_menu_overflow_material = 0x7f060026;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f060027;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f060028;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f060029;
	public static final int abc_ic_search_api_material = 0x7f06002a;
	public static final int abc_ic_star_black_16dp = 0x7f06002b;
	public static final int abc_ic_star_black_36dp = 0x7f06002c;
	public static final int abc_ic_star_black_48dp = 0x7f06002d;
	public static final int abc_ic_star_half_black_16dp = 0x7f06002e;
	public static final int abc_ic_star_half_black_36dp = 0x7f06002f;
	public static final int abc_ic_star_half_black_48dp = 0x7f060030;
	public static final int abc_ic_voice_search_api_material = 0x7f060031;
	public static final int abc_item_background_holo_dark = 0x7f060032;
	public static final int abc_item_background_holo_light = 0x7f060033;
	public static final int abc_list_divider_material = 0x7f060034;
	public static final int abc_list_divider_mtrl_alpha = 0x7f060035;
	public static final int abc_list_focused_holo = 0x7f060036;
	public static final int abc_list_longpressed_holo = 0x7f060037;
	public static final int abc_list_pressed_holo_dark = 0x7f060038;
	public static final int abc_list_pressed_holo_light = 0x7f060039;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f06003a;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f06003b;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f06003c;
	public static final int abc_list_selector_disabled_holo_light = 0x7f06003d;
	public static final int abc_list_selector_holo_dark = 0x7f06003e;
	public static final int abc_list_selector_holo_light = 0x7f06003f;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f060040;
	public static final int abc_popup_background_mtrl_mult = 0x7f060041;
	public static final int abc_ratingbar_indicator_material = 0x7f060042;
	public static final int abc_ratingbar_material = 0x7f060043;
	public static final int abc_ratingbar_small_material = 0x7f060044;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f060045;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f060046;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f060047;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f060048;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f060049;
	public static final int abc_seekbar_thumb_material = 0x7f06004a;
	public static final int abc_seekbar_tick_mark_material = 0x7f06004b;
	public static final int abc_seekbar_track_material = 0x7f06004c;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f06004d;
	public static final int abc_spinner_textfield_background_material = 0x7f06004e;
	public static final int abc_switch_thumb_material = 0x7f06004f;
	public static final int abc_switch_track_mtrl_alpha = 0x7f060050;
	public static final int abc_tab_indicator_material = 0x7f060051;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f060052;
	public static final int abc_text_cursor_material = 0x7f060053;
	public static final int abc_text_select_handle_left_mtrl_dark = 0x7f060054;
	public static final int abc_text_select_handle_left_mtrl_light = 0x7f060055;
	public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f060056;
	public static final int abc_text_select_handle_middle_mtrl_light = 0x7f060057;
	public static final int abc_text_select_handle_right_mtrl_dark = 0x7f060058;
	public static final int abc_text_select_handle_right_mtrl_light = 0x7f060059;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f06005a;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f06005b;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f06005c;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f06005d;
	public static final int abc_textfield_search_material = 0x7f06005e;
	/**
	 * This is the last of the abc_ block, at 0x7f06005f. The next field continues at 0x7f060060
	 * with no value skipped.
	 */
	public static final int abc_vector_test = 0x7f06005f;
	/**
	 * The next 35 fields run from 0x7f060060 up to 0x7f060082 in declaration order. They continue
	 * the numbering straight on from the abc_ block above.
	 */
	public static final int applovin_ic_check_mark_bordered = 0x7f060060;
	public static final int applovin_ic_check_mark_borderless = 0x7f060061;
	public static final int applovin_ic_disclosure_arrow = 0x7f060062;
	public static final int applovin_ic_mediation_adcolony = 0x7f060063;
	public static final int applovin_ic_mediation_admob = 0x7f060064;
	public static final int applovin_ic_mediation_amazon = 0x7f060065;
	public static final int applovin_ic_mediation_applovin = 0x7f060066;
	public static final int applovin_ic_mediation_chartboost = 0x7f060067;
	public static final int applovin_ic_mediation_facebook = 0x7f060068;
	public static final int applovin_ic_mediation_fyber = 0x7f060069;
	public static final int applovin_ic_mediation_google_ad_manager = 0x7f06006a;
	public static final int applovin_ic_mediation_hyprmx = 0x7f06006b;
	public static final int applovin_ic_mediation_inmobi = 0x7f06006c;
	public static final int applovin_ic_mediation_ironsource = 0x7f06006d;
	public static final int applovin_ic_mediation_line = 0x7f06006e;
	public static final int applovin_ic_mediation_maio = 0x7f06006f;
	public static final int applovin_ic_mediation_mintegral = 0x7f060070;
	public static final int applovin_ic_mediation_mopub = 0x7f060071;
	public static final int applovin_ic_mediation_mytarget = 0x7f060072;
	public static final int applovin_ic_mediation_nend = 0x7f060073;
	public static final int applovin_ic_mediation_ogury_presage = 0x7f060074;
	public static final int applovin_ic_mediation_pangle = 0x7f060075;
	public static final int applovin_ic_mediation_placeholder = 0x7f060076;
	public static final int applovin_ic_mediation_smaato = 0x7f060077;
	public static final int applovin_ic_mediation_snap = 0x7f060078;
	public static final int applovin_ic_mediation_tapjoy = 0x7f060079;
	public static final int applovin_ic_mediation_tiktok = 0x7f06007a;
	public static final int applovin_ic_mediation_unity = 0x7f06007b;
	public static final int applovin_ic_mediation_verizon = 0x7f06007c;
	public static final int applovin_ic_mediation_verve = 0x7f06007d;
	public static final int applovin_ic_mediation_vungle = 0x7f06007e;
	public static final int applovin_ic_mediation_yandex = 0x7f06007f;
	/**
	 * The three fields after the numbered series close this group at 0x7f060080 through
	 * 0x7f060082.
	 */
	public static final int applovin_ic_share = 0x7f060080;
	public static final int applovin_ic_white_small = 0x7f060081;
	public static final int applovin_ic_x_mark = 0x7f060082;
	/**
	 * From here down to hand, 46 fields take 0x7f060083 through 0x7f0600b0 with no gap. They
	 * include the checkbox and radio button fields and the next two larger groups.
	 */
	public static final int bottom_dialog_item_bg = 0x7f060083;
	public static final int btn_checkbox_checked_mtrl = 0x7f060084;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f060085;
	public static final int btn_checkbox_unchecked_mtrl = 0x7f060086;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f060087;
	public static final int btn_radio_off_mtrl = 0x7f060088;
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f060089;
	public static final int btn_radio_on_mtrl = 0x7f06008a;
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f06008b;
	public static final int center_dialog_item_bg = 0x7f06008c;
	/**
	 * The next 13 fields take 0x7f06008d through 0x7f060099 in order.
	 */
	public static final int com_facebook_auth_dialog_background = 0x7f06008d;
	public static final int com_facebook_auth_dialog_cancel_background = 0x7f06008e;
	public static final int com_facebook_auth_dialog_header_background = 0x7f06008f;
	public static final int com_facebook_button_background = 0x7f060090;
	public static final int com_facebook_button_icon = 0x7f060091;
	public static final int com_facebook_button_like_background = 0x7f060092;
	public static final int com_facebook_button_like_icon_selected = 0x7f060093;
	public static final int com_facebook_button_send_background = 0x7f060094;
	public static final int com_facebook_button_send_icon_blue = 0x7f060095;
	public static final int com_facebook_button_send_icon_white = 0x7f060096;
	public static final int com_facebook_close = 0x7f060097;
	public static final int com_facebook_favicon_blue = 0x7f060098;
	public static final int com_facebook_send_button_icon = 0x7f060099;
	/**
	 * This single field at 0x7f06009a sits between two larger groups. It keeps the run unbroken.
	 */
	public static final int common_full_open_on_phone = 0x7f06009a;
	/**
	 * The next 18 fields take 0x7f06009b through 0x7f0600ac. Each style appears as a base, a
	 * focused and a normal variant, and the normal variant also has a background field.
	 */
	public static final int common_google_signin_btn_icon_dark = 0x7f06009b;
	public static final int common_google_signin_btn_icon_dark_focused = 0x7f06009c;
	public static final int common_google_signin_btn_icon_dark_normal = 0x7f06009d;
	public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f06009e;
	public static final int common_google_signin_btn_icon_disabled = 0x7f06009f;
	public static final int common_google_signin_btn_icon_light = 0x7f0600a0;
	public static final int common_google_signin_btn_icon_light_focused = 0x7f0600a1;
	public static final int common_google_signin_btn_icon_light_normal = 0x7f0600a2;
	public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0600a3;
	public static final int common_google_signin_btn_text_dark = 0x7f0600a4;
	public static final int common_google_signin_btn_text_dark_focused = 0x7f0600a5;
	public static final int common_google_signin_btn_text_dark_normal = 0x7f0600a6;
	public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0600a7;
	public static final int common_google_signin_btn_text_disabled = 0x7f0600a8;
	public static final int common_google_signin_btn_text_light = 0x7f0600a9;
	public static final int common_google_signin_btn_text_light_focused = 0x7f0600aa;
	public static final int common_google_signin_btn_text_light_normal = 0x7f0600ab;
	public static final int common_google_signin_btn_text_light_normal_background = 0x7f0600ac;
	public static final int copy_icon = 0x7f0600ad;
	public static final int googleg_disabled_color_18 = 0x7f0600ae;
	public static final int googleg_standard_color_18 = 0x7f0600af;
	/**
	 * This field closes the unbroken run that began at 0x7f06000a. The next value in numeric order
	 * held by any field is 0x7f0600b3. No field here holds 0x7f0600b1 or 0x7f0600b2.
	 */
	public static final int hand = 0x7f0600b0;
    /**
     * These five score_ fields hold 0x7f0600c4 through 0x7f0600c8. They are declared here, out of
     * numeric order, between 0x7f0600b0 and 0x7f0600b3. Their values still follow
     * rounded_text_view_border at 0x7f0600c3 with no overlap.
     */
    public static final int score_dejected = 0x7f0600c4;
    public static final int score_gray_button_bg = 0x7f0600c5;
    public static final int score_green_button_bg = 0x7f0600c6;
    public static final int score_happy = 0x7f0600c7;
    public static final int score_unchecked = 0x7f0600c8;
	/**
	 * Numbering picks up again at 0x7f0600b3. It runs without a gap for 17 fields, up to
	 * rounded_text_view_border at 0x7f0600c3, which is just below the score_ block.
	 */
	public static final int mail_icon = 0x7f0600b3;
	public static final int message_icon = 0x7f0600b4;
	public static final int mute_to_unmute = 0x7f0600b5;
	/**
	 * The next 12 fields take 0x7f0600b6 through 0x7f0600c1 in order. Several of them come in low,
	 * normal and pressed variants.
	 */
	public static final int notification_action_background = 0x7f0600b6;
	public static final int notification_bg = 0x7f0600b7;
	public static final int notification_bg_low = 0x7f0600b8;
	public static final int notification_bg_low_normal = 0x7f0600b9;
	public static final int notification_bg_low_pressed = 0x7f0600ba;
	public static final int notification_bg_normal = 0x7f0600bb;
	public static final int notification_bg_normal_pressed = 0x7f0600bc;
	public static final int notification_icon_background = 0x7f0600bd;
	public static final int notification_template_icon_bg = 0x7f0600be;
	public static final int notification_template_icon_low_bg = 0x7f0600bf;
	public static final int notification_tile_bg = 0x7f0600c0;
	public static final int notify_panel_notification_icon_bg = 0x7f0600c1;
	public static final int rounded_button = 0x7f0600c2;
	public static final int rounded_text_view_border = 0x7f0600c3;
	/**
	 * This value is 0x7f0600cb, the first after the score_ block ends at 0x7f0600c8. No field
	 * holds 0x7f0600c9 or 0x7f0600ca.
	 */
	public static final int toast_bg = 0x7f0600cb;
	public static final int tooltip_frame_dark = 0x7f0600cc;
	public static final int tooltip_frame_light = 0x7f0600cd;
	/**
	 * This is the highest value in the class, 0x7f0600ce.
	 */
	public static final int unmute_to_mute = 0x7f0600ce;

}
