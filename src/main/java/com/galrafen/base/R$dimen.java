/*
 * Maps dimension resource names to int IDs, one public static final constant per name, so other
 * code can point at a dimension without holding its value. Every ID here has the upper half
 * 0x7f07, a package byte of 0x7f and a type byte of 0x07, and they differ only in the low 16-bit
 * entry number. Entry numbers rise as the field names rise in character order, and some neighbours
 * have gaps between them. The class keeps no state and declares no methods. Callers pass a
 * constant to an Android resource lookup such as Resources.getDimensionPixelSize, which turns it
 * into a measurement for the current configuration.
 */
package com.galrafen.base;

/**
 * Each field is a constant variable in the Java language sense, an int initialised by a literal,
 * so javac copies the number into every class that reads it instead of loading it from here at run
 * time. A changed number in this file reaches other classes only when they are recompiled with it;
 * mixing old and new class files makes them look up different entries under the same name.
 */
public final class R$dimen {
    /**
     * How a value splits: 0x7f070004 has package byte 0x7f, type byte 0x07 and entry 0x0004, so it
     * names entry 4 of this type. In decimal, 0x7f070000 is 2131165184, and adding 4 gives
     * 2131165188. That is how this ID appears when it is printed as a plain int in a log or a
     * stack trace.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070004;
    /**
     * The top byte 0x7f is below 0x80, so every constant in this class is a positive int. A caller
     * that uses 0 or a negative number to mean no dimension can never clash with one of these IDs.
     */
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070005;
    public static final int abc_action_bar_default_height_material = 0x7f070006;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070007;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070008;
    /**
     * Other code refers to these entries only by field name. Renaming a field therefore breaks
     * every reader at compile time, rather than quietly moving the reader to another entry.
     */
    public static final int abc_action_bar_elevation_material = 0x7f070009;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07000a;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000b;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000c;
    public static final int abc_action_bar_stacked_max_height = 0x7f07000d;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000e;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000f;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070010;
    public static final int abc_action_button_min_height_material = 0x7f070011;
    public static final int abc_action_button_min_width_material = 0x7f070012;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070013;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070014;
    public static final int abc_alert_dialog_button_dimen = 0x7f070015;
    public static final int abc_button_inset_horizontal_material = 0x7f070016;
    public static final int abc_button_inset_vertical_material = 0x7f070017;
    public static final int abc_button_padding_horizontal_material = 0x7f070018;
    public static final int abc_button_padding_vertical_material = 0x7f070019;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f07001a;
    public static final int abc_config_prefDialogWidth = 0x7f07001b;
    public static final int abc_control_corner_material = 0x7f07001c;
    public static final int abc_control_inset_material = 0x7f07001d;
    public static final int abc_control_padding_material = 0x7f07001e;
    public static final int abc_dialog_corner_radius_material = 0x7f07001f;
    public static final int abc_dialog_fixed_height_major = 0x7f070020;
    public static final int abc_dialog_fixed_height_minor = 0x7f070021;
    public static final int abc_dialog_fixed_width_major = 0x7f070022;
    public static final int abc_dialog_fixed_width_minor = 0x7f070023;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070024;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070025;
    public static final int abc_dialog_min_width_major = 0x7f070026;
    public static final int abc_dialog_min_width_minor = 0x7f070027;
    public static final int abc_dialog_padding_material = 0x7f070028;
    public static final int abc_dialog_padding_top_material = 0x7f070029;
    public static final int abc_dialog_title_divider_material = 0x7f07002a;
    /**
     * The name speaks of alpha, yet the ID has the same type byte 0x07 as the sizes beside it. The
     * type byte, not a word in the name, tells which resource type the ID points into, so it is
     * read through the same kind of lookup as the rest of this class.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f07002b;
    public static final int abc_disabled_alpha_material_light = 0x7f07002c;
    public static final int abc_dropdownitem_icon_width = 0x7f07002d;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07002e;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002f;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070030;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070031;
    public static final int abc_edit_text_inset_top_material = 0x7f070032;
    public static final int abc_floating_window_z = 0x7f070033;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070034;
    public static final int abc_panel_menu_list_width = 0x7f070035;
    public static final int abc_progress_bar_height_material = 0x7f070036;
    public static final int abc_search_view_preferred_height = 0x7f070037;
    public static final int abc_search_view_preferred_width = 0x7f070038;
    public static final int abc_seekbar_track_background_height_material = 0x7f070039;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07003a;
    public static final int abc_select_dialog_padding_start_material = 0x7f07003b;
    public static final int abc_switch_padding = 0x7f07003c;
    public static final int abc_text_size_body_1_material = 0x7f07003d;
    public static final int abc_text_size_body_2_material = 0x7f07003e;
    /**
     * The text sizes show the ordering rule. body_1 and body_2 come before button because "bo"
     * ties and then 'd' sorts before 't', and button comes before caption because 'b' sorts before
     * 'c'. The entries follow that order one by one: 0x3d, 0x3e, 0x3f, 0x40.
     */
    public static final int abc_text_size_button_material = 0x7f07003f;
    public static final int abc_text_size_caption_material = 0x7f070040;
    public static final int abc_text_size_display_1_material = 0x7f070041;
    public static final int abc_text_size_display_2_material = 0x7f070042;
    public static final int abc_text_size_display_3_material = 0x7f070043;
    public static final int abc_text_size_display_4_material = 0x7f070044;
    public static final int abc_text_size_headline_material = 0x7f070045;
    public static final int abc_text_size_large_material = 0x7f070046;
    public static final int abc_text_size_medium_material = 0x7f070047;
    public static final int abc_text_size_menu_header_material = 0x7f070048;
    public static final int abc_text_size_menu_material = 0x7f070049;
    public static final int abc_text_size_small_material = 0x7f07004a;
    public static final int abc_text_size_subhead_material = 0x7f07004b;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07004c;
    public static final int abc_text_size_title_material = 0x7f07004d;
    public static final int abc_text_size_title_material_toolbar = 0x7f07004e;
    /**
     * The entry jumps from 0x4e on the line above to 0x51 here, so neighbouring constants are not
     * always one apart. No ID may be worked out by adding an offset to another; use the field name
     * instead.
     */
    public static final int cardview_compat_inset_shadow = 0x7f070051;
    public static final int cardview_default_elevation = 0x7f070052;
    public static final int cardview_default_radius = 0x7f070053;
    public static final int common_popup_view_min_top_offset = 0x7f070054;
    public static final int compat_button_inset_horizontal_material = 0x7f070055;
    public static final int compat_button_inset_vertical_material = 0x7f070056;
    public static final int compat_button_padding_horizontal_material = 0x7f070057;
    public static final int compat_button_padding_vertical_material = 0x7f070058;
    public static final int compat_control_corner_material = 0x7f070059;
    /**
     * This field (entry 0x5a) and notification_large_icon_height (entry 0x1af) have similar names
     * but are separate IDs, and each one resolves on its own.
     */
    public static final int compat_notification_large_icon_max_height = 0x7f07005a;
    public static final int compat_notification_large_icon_max_width = 0x7f07005b;
    public static final int def_height = 0x7f07005c;
    /**
     * The design_ constants from here through design_textinput_caption_translate_y run without a
     * gap, from entry 0x5e to 0x89. That is 94 through 137, 44 constants in all. The entry before
     * this one, 0x5d, has no field here, because def_height sits at 0x5c.
     */
    public static final int design_appbar_elevation = 0x7f07005e;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f07005f;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f070060;
    public static final int design_bottom_navigation_active_text_size = 0x7f070061;
    public static final int design_bottom_navigation_elevation = 0x7f070062;
    public static final int design_bottom_navigation_height = 0x7f070063;
    public static final int design_bottom_navigation_icon_size = 0x7f070064;
    public static final int design_bottom_navigation_item_max_width = 0x7f070065;
    public static final int design_bottom_navigation_item_min_width = 0x7f070066;
    public static final int design_bottom_navigation_margin = 0x7f070067;
    public static final int design_bottom_navigation_shadow_height = 0x7f070068;
    public static final int design_bottom_navigation_text_size = 0x7f070069;
    public static final int design_bottom_sheet_modal_elevation = 0x7f07006a;
    public static final int design_bottom_sheet_peek_height_min = 0x7f07006b;
    public static final int design_fab_border_width = 0x7f07006c;
    public static final int design_fab_elevation = 0x7f07006d;
    public static final int design_fab_image_size = 0x7f07006e;
    public static final int design_fab_size_mini = 0x7f07006f;
    public static final int design_fab_size_normal = 0x7f070070;
    public static final int design_fab_translation_z_hovered_focused = 0x7f070071;
    public static final int design_fab_translation_z_pressed = 0x7f070072;
    public static final int design_navigation_elevation = 0x7f070073;
    public static final int design_navigation_icon_padding = 0x7f070074;
    public static final int design_navigation_icon_size = 0x7f070075;
    public static final int design_navigation_item_horizontal_padding = 0x7f070076;
    public static final int design_navigation_item_icon_padding = 0x7f070077;
    public static final int design_navigation_max_width = 0x7f070078;
    public static final int design_navigation_padding_bottom = 0x7f070079;
    public static final int design_navigation_separator_vertical_padding = 0x7f07007a;
    public static final int design_snackbar_action_inline_max_width = 0x7f07007b;
    public static final int design_snackbar_background_corner_radius = 0x7f07007c;
    public static final int design_snackbar_elevation = 0x7f07007d;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f07007e;
    public static final int design_snackbar_max_width = 0x7f07007f;
    public static final int design_snackbar_min_width = 0x7f070080;
    public static final int design_snackbar_padding_horizontal = 0x7f070081;
    public static final int design_snackbar_padding_vertical = 0x7f070082;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f070083;
    public static final int design_snackbar_text_size = 0x7f070084;
    public static final int design_tab_max_width = 0x7f070085;
    public static final int design_tab_scrollable_min_width = 0x7f070086;
    public static final int design_tab_text_size = 0x7f070087;
    public static final int design_tab_text_size_2line = 0x7f070088;
    public static final int design_textinput_caption_translate_y = 0x7f070089;
    /**
     * This field holds entry 0x8a, and abc_disabled_alpha_material_dark holds entry 0x2b. Both are
     * plain ints, so passing one where the other is wanted compiles and runs without error but
     * resolves a different entry.
     */
    public static final int disabled_alpha_material_dark = 0x7f07008a;
    public static final int disabled_alpha_material_light = 0x7f07008b;
    /**
     * The number in the name is only part of the identifier. The constant holds entry 0x8c, not
     * ten of anything, and the measurement comes only from the resource lookup. The order dp_10,
     * dp_4, dp_40 follows characters, not numeric value: '1' sorts before '4', and "dp_4" is a
     * prefix of "dp_40", so it comes first.
     */
    public static final int dp_10 = 0x7f07008c;
    public static final int dp_4 = 0x7f07008d;
    public static final int dp_40 = 0x7f07008e;
    /**
     * The fastscroll_ trio takes entries 0x91 to 0x93 after dp_40 at 0x8e, so 0x8f and 0x90 are
     * skipped.
     */
    public static final int fastscroll_default_thickness = 0x7f070091;
    public static final int fastscroll_margin = 0x7f070092;
    public static final int fastscroll_minimum_range = 0x7f070093;
    public static final int fw_ad_top_line_offset = 0x7f070094;
    /**
     * The step from 0x94 on the line above to 0xa4 here skips fifteen entry numbers, 0x95 through
     * 0xa3. The size of a gap says nothing about which names lie between two fields.
     */
    public static final int highlight_alpha_material_colored = 0x7f0700a4;
    public static final int highlight_alpha_material_dark = 0x7f0700a5;
    public static final int highlight_alpha_material_light = 0x7f0700a6;
    public static final int hint_alpha_material_dark = 0x7f0700a7;
    public static final int hint_alpha_material_light = 0x7f0700a8;
    public static final int hint_pressed_alpha_material_dark = 0x7f0700a9;
    public static final int hint_pressed_alpha_material_light = 0x7f0700aa;
    /**
     * The item_touch_helper_ trio here (0xb7 to 0xb9) and the ksad_item_touch_helper_ trio (0xe7
     * to 0xe9) share their suffixes but not their IDs. A caller must pick the prefix it means,
     * because both sets are valid ints of the same type. The step from 0xaa on the line above to
     * 0xb7 skips twelve numbers.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700b7;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700b8;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700b9;
    /**
     * The ksad_ block starts at entry 0xba (186) and runs without a gap to
     * ksad_video_water_mark_margin_top at 0x16d (365), 180 constants in all. Inside the block, the
     * field at zero-based position n has entry 186 + n, which helps check a value by hand, though
     * code should still use the names.
     */
    public static final int ksad_action_bar_height = 0x7f0700ba;
    public static final int ksad_activity_title_bar_height = 0x7f0700bb;
    public static final int ksad_auto_close_btn_size = 0x7f0700bc;
    public static final int ksad_content_actionbar_height = 0x7f0700bd;
    public static final int ksad_content_detail_ad_margin_top = 0x7f0700be;
    public static final int ksad_content_feed_force_look_padding = 0x7f0700bf;
    public static final int ksad_content_feed_item_double_padding = 0x7f0700c0;
    public static final int ksad_content_feed_item_no_padding = 0x7f0700c1;
    public static final int ksad_content_feed_item_radius = 0x7f0700c2;
    public static final int ksad_content_feed_item_single_large_height = 0x7f0700c3;
    public static final int ksad_content_feed_item_single_large_width = 0x7f0700c4;
    public static final int ksad_content_feed_item_single_larger_horizontal_padding = 0x7f0700c5;
    public static final int ksad_content_feed_item_single_larger_vertical_padding = 0x7f0700c6;
    public static final int ksad_content_feed_item_single_small_horizontal_padding = 0x7f0700c7;
    public static final int ksad_content_feed_item_single_small_size = 0x7f0700c8;
    public static final int ksad_content_feed_item_single_small_vertical_padding = 0x7f0700c9;
    public static final int ksad_content_related_video_item_default_height = 0x7f0700ca;
    public static final int ksad_content_related_video_item_margin = 0x7f0700cb;
    public static final int ksad_content_related_video_item_padding = 0x7f0700cc;
    public static final int ksad_content_slide_profile_corner_size = 0x7f0700cd;
    public static final int ksad_content_slide_profile_item_height = 0x7f0700ce;
    public static final int ksad_content_slide_profile_margin = 0x7f0700cf;
    public static final int ksad_content_slide_profile_width = 0x7f0700d0;
    public static final int ksad_content_wallpaper_feed_item_double_h_padding = 0x7f0700d1;
    public static final int ksad_content_wallpaper_feed_item_double_v_padding = 0x7f0700d2;
    public static final int ksad_coupon_dialog_height = 0x7f0700d3;
    public static final int ksad_coupon_dialog_value_prefix_text_size = 0x7f0700d4;
    public static final int ksad_coupon_dialog_width = 0x7f0700d5;
    /**
     * This constant (0xd6) and design_appbar_elevation (0x5e) differ only by the ksad_ prefix. The
     * prefix is part of the sort key, so the two land far apart in the numbering.
     */
    public static final int ksad_design_appbar_elevation = 0x7f0700d6;
    public static final int ksad_draw_ad_force_look_title_margin_top = 0x7f0700d7;
    /**
     * This trio mirrors the earlier fastscroll_ trio at 0x91 to 0x93 but takes entries 0xd8 to
     * 0xda. Swapping one set for the other changes which entries are looked up.
     */
    public static final int ksad_fastscroll_default_thickness = 0x7f0700d8;
    public static final int ksad_fastscroll_margin = 0x7f0700d9;
    public static final int ksad_fastscroll_minimum_range = 0x7f0700da;
    public static final int ksad_home_banner_margin = 0x7f0700db;
    public static final int ksad_horizontal_news_image_margin = 0x7f0700dc;
    public static final int ksad_horizontal_news_padding = 0x7f0700dd;
    public static final int ksad_hot_list_title_margin_top = 0x7f0700de;
    public static final int ksad_install_tips_card_elevation = 0x7f0700df;
    public static final int ksad_install_tips_card_height = 0x7f0700e0;
    public static final int ksad_install_tips_card_margin = 0x7f0700e1;
    public static final int ksad_install_tips_card_padding_left = 0x7f0700e2;
    public static final int ksad_install_tips_card_padding_right = 0x7f0700e3;
    public static final int ksad_interstitial_card_radius = 0x7f0700e4;
    public static final int ksad_interstitial_download_bar_height = 0x7f0700e5;
    public static final int ksad_interstitial_icon_radius = 0x7f0700e6;
    public static final int ksad_item_touch_helper_max_drag_scroll_per_frame = 0x7f0700e7;
    public static final int ksad_item_touch_helper_swipe_escape_max_velocity = 0x7f0700e8;
    public static final int ksad_item_touch_helper_swipe_escape_velocity = 0x7f0700e9;
    public static final int ksad_jinniu_light_sweep_margin_left = 0x7f0700ea;
    public static final int ksad_jinniu_light_sweep_width = 0x7f0700eb;
    public static final int ksad_photo_hot_text_size = 0x7f0700ec;
    public static final int ksad_play_again_dialog_btn_height = 0x7f0700ed;
    public static final int ksad_play_again_dialog_card_margin_vertical = 0x7f0700ee;
    public static final int ksad_play_again_dialog_height = 0x7f0700ef;
    public static final int ksad_play_again_dialog_img_height = 0x7f0700f0;
    public static final int ksad_play_again_dialog_width = 0x7f0700f1;
    public static final int ksad_play_again_end_animate_margin = 0x7f0700f2;
    public static final int ksad_play_again_end_height = 0x7f0700f3;
    public static final int ksad_play_again_end_height_with_logo = 0x7f0700f4;
    public static final int ksad_play_again_end_icon_size = 0x7f0700f5;
    public static final int ksad_play_again_end_icon_size_download = 0x7f0700f6;
    public static final int ksad_play_again_end_icon_size_horizontal = 0x7f0700f7;
    public static final int ksad_playable_action_btn_height = 0x7f0700f8;
    public static final int ksad_playable_end_btn_margin_top = 0x7f0700f9;
    public static final int ksad_playable_end_btn_margin_top_small = 0x7f0700fa;
    public static final int ksad_playable_end_content_width = 0x7f0700fb;
    public static final int ksad_playable_end_desc_margin_top = 0x7f0700fc;
    public static final int ksad_playable_end_desc_margin_top_small = 0x7f0700fd;
    public static final int ksad_reflux_back_height = 0x7f0700fe;
    public static final int ksad_reflux_card_left_height = 0x7f0700ff;
    /**
     * Here the entry crosses from 0xff to 0x100. Because the entry field is 16 bits wide,
     * 0x7f0700ff plus one is 0x7f070100, and the type byte 0x07 stays the same. The ordering and
     * the shared upper half hold across the boundary.
     */
    public static final int ksad_reflux_card_left_inner_height = 0x7f070100;
    public static final int ksad_reflux_card_padding = 0x7f070101;
    public static final int ksad_reflux_card_top_img_height = 0x7f070102;
    public static final int ksad_reflux_icon_size = 0x7f070103;
    public static final int ksad_reflux_title_bar_corner = 0x7f070104;
    /**
     * The ksad_reward_ subgroup runs from here, at entry 0x105 (261), through
     * ksad_reward_task_dialog_width at 0x14f (335), 75 constants with no gap. The group is kept
     * together only because the shared prefix sorts them side by side.
     */
    public static final int ksad_reward_apk_info_card_actionbar_text_size = 0x7f070105;
    public static final int ksad_reward_apk_info_card_height = 0x7f070106;
    public static final int ksad_reward_apk_info_card_icon_size = 0x7f070107;
    public static final int ksad_reward_apk_info_card_margin = 0x7f070108;
    public static final int ksad_reward_apk_info_card_step_area_height = 0x7f070109;
    public static final int ksad_reward_apk_info_card_step_divider_height = 0x7f07010a;
    public static final int ksad_reward_apk_info_card_step_icon_radius = 0x7f07010b;
    public static final int ksad_reward_apk_info_card_step_icon_size = 0x7f07010c;
    public static final int ksad_reward_apk_info_card_step_icon_text_size = 0x7f07010d;
    public static final int ksad_reward_apk_info_card_tags_height = 0x7f07010e;
    public static final int ksad_reward_apk_info_card_width = 0x7f07010f;
    public static final int ksad_reward_author_height = 0x7f070110;
    public static final int ksad_reward_author_icon_anim_start = 0x7f070111;
    public static final int ksad_reward_author_icon_inner_width = 0x7f070112;
    public static final int ksad_reward_author_icon_stroke_width = 0x7f070113;
    public static final int ksad_reward_author_icon_width = 0x7f070114;
    public static final int ksad_reward_author_width = 0x7f070115;
    public static final int ksad_reward_follow_author_icon_margin_bottom = 0x7f070116;
    public static final int ksad_reward_follow_card_height = 0x7f070117;
    public static final int ksad_reward_follow_card_margin = 0x7f070118;
    public static final int ksad_reward_follow_card_width_horizontal = 0x7f070119;
    public static final int ksad_reward_follow_dialog_card_height = 0x7f07011a;
    public static final int ksad_reward_follow_dialog_height = 0x7f07011b;
    public static final int ksad_reward_follow_dialog_icon_size = 0x7f07011c;
    public static final int ksad_reward_follow_dialog_width = 0x7f07011d;
    public static final int ksad_reward_follow_end_card_height = 0x7f07011e;
    public static final int ksad_reward_follow_end_height = 0x7f07011f;
    public static final int ksad_reward_follow_end_width = 0x7f070120;
    public static final int ksad_reward_follow_logo_margin_bottom = 0x7f070121;
    public static final int ksad_reward_followed_card_height = 0x7f070122;
    public static final int ksad_reward_followed_card_width = 0x7f070123;
    public static final int ksad_reward_jinniu_card_btn_height = 0x7f070124;
    public static final int ksad_reward_jinniu_card_height = 0x7f070125;
    public static final int ksad_reward_jinniu_card_height_full = 0x7f070126;
    public static final int ksad_reward_jinniu_card_icon_size = 0x7f070127;
    public static final int ksad_reward_jinniu_card_margin = 0x7f070128;
    public static final int ksad_reward_jinniu_card_padding = 0x7f070129;
    public static final int ksad_reward_jinniu_dialog_close_size = 0x7f07012a;
    public static final int ksad_reward_jinniu_dialog_height = 0x7f07012b;
    public static final int ksad_reward_jinniu_dialog_icon_size = 0x7f07012c;
    public static final int ksad_reward_jinniu_dialog_width = 0x7f07012d;
    public static final int ksad_reward_jinniu_end_height = 0x7f07012e;
    public static final int ksad_reward_jinniu_end_icon_size = 0x7f07012f;
    public static final int ksad_reward_jinniu_end_max_width = 0x7f070130;
    public static final int ksad_reward_jinniu_end_origin_text_size = 0x7f070131;
    public static final int ksad_reward_jinniu_logo_margin_bottom = 0x7f070132;
    public static final int ksad_reward_js_actionbar_height = 0x7f070133;
    public static final int ksad_reward_middle_end_card_logo_view_height = 0x7f070134;
    public static final int ksad_reward_middle_end_card_logo_view_margin_bottom = 0x7f070135;
    public static final int ksad_reward_native_normal_actionbar_height = 0x7f070136;
    public static final int ksad_reward_order_card_coupon_height = 0x7f070137;
    public static final int ksad_reward_order_card_height = 0x7f070138;
    public static final int ksad_reward_order_card_icon_size = 0x7f070139;
    public static final int ksad_reward_order_card_margin = 0x7f07013a;
    public static final int ksad_reward_order_card_padding = 0x7f07013b;
    public static final int ksad_reward_order_coupon_divider = 0x7f07013c;
    public static final int ksad_reward_order_dialog_height = 0x7f07013d;
    public static final int ksad_reward_order_dialog_icon_size = 0x7f07013e;
    public static final int ksad_reward_order_dialog_width = 0x7f07013f;
    public static final int ksad_reward_order_end_dialog_height = 0x7f070140;
    public static final int ksad_reward_order_end_dialog_width = 0x7f070141;
    public static final int ksad_reward_order_logo_margin_bottom = 0x7f070142;
    public static final int ksad_reward_order_original_price_size = 0x7f070143;
    public static final int ksad_reward_order_price_size = 0x7f070144;
    public static final int ksad_reward_playable_pre_tips_default_margin_bottom = 0x7f070145;
    public static final int ksad_reward_playable_pre_tips_height = 0x7f070146;
    public static final int ksad_reward_playable_pre_tips_icon_padding = 0x7f070147;
    public static final int ksad_reward_playable_pre_tips_icon_size = 0x7f070148;
    public static final int ksad_reward_playable_pre_tips_margin_bottom = 0x7f070149;
    public static final int ksad_reward_playable_pre_tips_margin_bottom_without_actionbar = 0x7f07014a;
    public static final int ksad_reward_playable_pre_tips_margin_right = 0x7f07014b;
    public static final int ksad_reward_playable_pre_tips_transx = 0x7f07014c;
    public static final int ksad_reward_playable_pre_tips_width = 0x7f07014d;
    public static final int ksad_reward_task_dialog_height = 0x7f07014e;
    public static final int ksad_reward_task_dialog_width = 0x7f07014f;
    /**
     * Within the ksad_skip_view_ run, divider entries such as divider_width (0x155) come before
     * height (0x156) because 'd' sorts before 'h'. Dialog, card and view sizes for one element are
     * therefore spread by name, not by which element they describe.
     */
    public static final int ksad_seek_bar_progress_text_margin = 0x7f070150;
    public static final int ksad_skip_view_divider_height = 0x7f070151;
    public static final int ksad_skip_view_divider_margin_horizontal = 0x7f070152;
    public static final int ksad_skip_view_divider_margin_left = 0x7f070153;
    public static final int ksad_skip_view_divider_margin_vertical = 0x7f070154;
    public static final int ksad_skip_view_divider_width = 0x7f070155;
    public static final int ksad_skip_view_height = 0x7f070156;
    public static final int ksad_skip_view_padding_horizontal = 0x7f070157;
    public static final int ksad_skip_view_radius = 0x7f070158;
    public static final int ksad_skip_view_text_size = 0x7f070159;
    public static final int ksad_skip_view_width = 0x7f07015a;
    public static final int ksad_slide_play_center_like_view_size = 0x7f07015b;
    public static final int ksad_splash_actionbar_height = 0x7f07015c;
    public static final int ksad_splash_actionbar_margin_bottom = 0x7f07015d;
    public static final int ksad_splash_actionbar_width = 0x7f07015e;
    public static final int ksad_splash_hand_bgh = 0x7f07015f;
    public static final int ksad_splash_hand_bgw = 0x7f070160;
    public static final int ksad_splash_rotate_view_height = 0x7f070161;
    public static final int ksad_splash_rotate_view_margin_bottom = 0x7f070162;
    public static final int ksad_splash_rotate_view_margin_top = 0x7f070163;
    public static final int ksad_splash_rotate_view_width = 0x7f070164;
    public static final int ksad_splash_shake_animator_height = 0x7f070165;
    public static final int ksad_splash_shake_view_height = 0x7f070166;
    public static final int ksad_splash_shake_view_margin_bottom = 0x7f070167;
    public static final int ksad_splash_shake_view_margin_top = 0x7f070168;
    public static final int ksad_splash_shake_view_width = 0x7f070169;
    public static final int ksad_title_bar_height = 0x7f07016a;
    public static final int ksad_tube_enter_text_size = 0x7f07016b;
    public static final int ksad_tube_title_bar_change_range = 0x7f07016c;
    public static final int ksad_video_water_mark_margin_top = 0x7f07016d;
    public static final int kwai_loading_default_size = 0x7f07016e;
    /**
     * After the entry 0x16e on the line above, this field is at 0x172, so three numbers are
     * skipped. The lock_ad_ constants then run from 0x172 to 0x176 without a gap.
     */
    public static final int lock_ad_margin_bottom_one = 0x7f070172;
    public static final int lock_ad_margin_bottom_two = 0x7f070173;
    public static final int lock_ad_margin_internal = 0x7f070174;
    public static final int lock_ad_margin_left_one = 0x7f070175;
    public static final int lock_ad_margin_left_two = 0x7f070176;
    public static final int mohist_utility_large_pad_min_height = 0x7f070179;
    public static final int mohist_utility_large_pad_min_width = 0x7f07017a;
    /**
     * The sort goes by character code, so an uppercase letter (like 'O', 0x4F) sorts before an
     * underscore (0x5F), and an underscore sorts before any lowercase letter (from 0x61). That is
     * why fabOffsetEndMode, at entry 0x17b, comes before fab_cradle_margin, at entry 0x17c. The
     * step from 0x17a to 0x17b is continuous.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f07017b;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f07017c;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f07017d;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07017e;
    public static final int mtrl_bottomappbar_height = 0x7f07017f;
    /**
     * The mtrl_btn_ constants take entries 0x180 to 0x195 with no gap, 22 in all. mtrl_btn_z comes
     * last because 'z' sorts after every other letter that follows the shared prefix.
     */
    public static final int mtrl_btn_corner_radius = 0x7f070180;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f070181;
    public static final int mtrl_btn_disabled_elevation = 0x7f070182;
    public static final int mtrl_btn_disabled_z = 0x7f070183;
    public static final int mtrl_btn_elevation = 0x7f070184;
    public static final int mtrl_btn_focused_z = 0x7f070185;
    public static final int mtrl_btn_hovered_z = 0x7f070186;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f070187;
    public static final int mtrl_btn_icon_padding = 0x7f070188;
    public static final int mtrl_btn_inset = 0x7f070189;
    public static final int mtrl_btn_letter_spacing = 0x7f07018a;
    public static final int mtrl_btn_padding_bottom = 0x7f07018b;
    public static final int mtrl_btn_padding_left = 0x7f07018c;
    public static final int mtrl_btn_padding_right = 0x7f07018d;
    public static final int mtrl_btn_padding_top = 0x7f07018e;
    public static final int mtrl_btn_pressed_z = 0x7f07018f;
    public static final int mtrl_btn_stroke_size = 0x7f070190;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f070191;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f070192;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f070193;
    public static final int mtrl_btn_text_size = 0x7f070194;
    public static final int mtrl_btn_z = 0x7f070195;
    /**
     * mtrl_fab_elevation (0x19a) and design_fab_elevation (0x6d) are separate entries. A lookup
     * through one never returns the value filed under the other.
     */
    public static final int mtrl_card_elevation = 0x7f070196;
    public static final int mtrl_card_spacing = 0x7f070197;
    public static final int mtrl_chip_pressed_translation_z = 0x7f070198;
    public static final int mtrl_chip_text_size = 0x7f070199;
    public static final int mtrl_fab_elevation = 0x7f07019a;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f07019b;
    public static final int mtrl_fab_translation_z_pressed = 0x7f07019c;
    public static final int mtrl_navigation_elevation = 0x7f07019d;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f07019e;
    public static final int mtrl_navigation_item_icon_padding = 0x7f07019f;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f0701a0;
    public static final int mtrl_snackbar_margin = 0x7f0701a1;
    public static final int mtrl_textinput_box_bottom_offset = 0x7f0701a2;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0701a3;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f0701a4;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0701a5;
    public static final int mtrl_textinput_box_padding_end = 0x7f0701a6;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f0701a7;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f0701a8;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0701a9;
    public static final int mtrl_toolbar_default_height = 0x7f0701aa;
    /**
     * The notification_ constants run from 0x1ab to 0x1b9 without a gap, 15 in all. They carry no
     * compat_ prefix, unlike the two compat_notification_ fields near the start of the class.
     */
    public static final int notification_action_icon_size = 0x7f0701ab;
    public static final int notification_action_text_size = 0x7f0701ac;
    public static final int notification_big_circle_margin = 0x7f0701ad;
    public static final int notification_content_margin_start = 0x7f0701ae;
    public static final int notification_large_icon_height = 0x7f0701af;
    public static final int notification_large_icon_width = 0x7f0701b0;
    public static final int notification_main_column_padding_top = 0x7f0701b1;
    public static final int notification_media_narrow_margin = 0x7f0701b2;
    public static final int notification_right_icon_size = 0x7f0701b3;
    public static final int notification_right_side_padding_top = 0x7f0701b4;
    public static final int notification_small_icon_background_padding = 0x7f0701b5;
    public static final int notification_small_icon_size_as_large = 0x7f0701b6;
    public static final int notification_subtext_size = 0x7f0701b7;
    public static final int notification_top_pad = 0x7f0701b8;
    public static final int notification_top_pad_large_text = 0x7f0701b9;
    /**
     * After 0x1b9 on the line above, this field is at 0x1c5, so eleven numbers are skipped. As
     * with the dp_ fields, the number in the name is part of the identifier and not the size it
     * resolves to.
     */
    public static final int sp_14 = 0x7f0701c5;
    /**
     * This field is at 0x1ca after sp_14 at 0x1c5, so four more numbers are skipped. The subtitle_
     * constants then run without a gap through 0x1cd.
     */
    public static final int subtitle_corner_radius = 0x7f0701ca;
    public static final int subtitle_outline_width = 0x7f0701cb;
    public static final int subtitle_shadow_offset = 0x7f0701cc;
    public static final int subtitle_shadow_radius = 0x7f0701cd;
    /**
     * Character order and numeric order agree for text_size_12, 14 and 15 only because all three
     * numbers have two digits. A single-digit name would sort differently, as the dp_4 and dp_40
     * pair shows.
     */
    public static final int text_size_12 = 0x7f0701ce;
    public static final int text_size_14 = 0x7f0701cf;
    public static final int text_size_15 = 0x7f0701d0;
    /**
     * The step from 0x1d0 to 0x1e4 skips nineteen numbers. The tooltip_ constants then run without
     * a gap to the end of the class.
     */
    public static final int tooltip_corner_radius = 0x7f0701e4;
    public static final int tooltip_horizontal_padding = 0x7f0701e5;
    public static final int tooltip_margin = 0x7f0701e6;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f0701e7;
    public static final int tooltip_precise_anchor_threshold = 0x7f0701e8;
    public static final int tooltip_vertical_padding = 0x7f0701e9;
    public static final int tooltip_y_offset_non_touch = 0x7f0701ea;
    /**
     * The last constant has entry 0x1eb (491). Across entries 4 to 491 there are 488 possible
     * numbers but 417 fields, so any scheme that numbers fields by position gives wrong IDs after
     * the first gap.
     */
    public static final int tooltip_y_offset_touch = 0x7f0701eb;
}
