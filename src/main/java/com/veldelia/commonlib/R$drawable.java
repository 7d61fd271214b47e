/*
 * Holds 929 public static final int fields, one per drawable name, in a final class with a private
 * constructor, so code only ever reads the static fields and never creates an instance. Names run
 * in ascending string order and the values rise with them, from 2131230791 up to 2131233432. The
 * values come in runs of consecutive numbers, with gaps of between one and 1127 values between
 * runs. Each field is a compile-time constant, so Java copies the literal into each class that
 * reads it, and a changed value only reaches that code once it is recompiled. Nothing runs and no
 * state changes at run time.
 */
package com.veldelia.commonlib;

/**
 * The dollar sign is an ordinary Java identifier character, so the class is named R$drawable
 * exactly as written. Because each field is a constant expression, any of them can be used as a
 * case label in a switch over an int. Two such labels can never collide, because the values
 * increase strictly down the list and so no two are equal.
 */
public final class R$drawable
{
  /**
   * The abc_ run holds 79 constants with consecutive values from 2131230791 to 2131230869, each
   * one more than the field above it. No free number lies inside the run. All values in this class
   * are positive and none is zero, so 0 never matches one of these fields.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230791;
  public static final int abc_action_bar_item_background_material = 2131230792;
  public static final int abc_btn_borderless_material = 2131230793;
  /**
   * abc_btn_check_material and abc_btn_check_material_anim are separate fields, 2131230794 and
   * 2131230795. The shorter name comes first because a string that is a prefix of another sorts
   * before it. The same rule puts abc_btn_radio_material just before abc_btn_radio_material_anim
   * below.
   */
  public static final int abc_btn_check_material = 2131230794;
  public static final int abc_btn_check_material_anim = 2131230795;
  /**
   * The _000 and _015 suffixes are zero-padded to equal length, so string order and numeric order
   * agree here: 000 gets 2131230796 and 015 gets 2131230797.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230796;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230797;
  public static final int abc_btn_colored_material = 2131230798;
  public static final int abc_btn_default_mtrl_shape = 2131230799;
  public static final int abc_btn_radio_material = 2131230800;
  public static final int abc_btn_radio_material_anim = 2131230801;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230802;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230803;
  /**
   * The five-digit suffixes 00001 and 00012 are also padded to the same width, so they keep
   * numeric order, at 2131230804 and 2131230805.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230804;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230805;
  /**
   * Three cab background names share one prefix and sit together at 2131230806 to 2131230808:
   * internal_bg first, then top_material, then top_mtrl_alpha. The word after top_ decides their
   * order, and 'ma' sorts before 'mt'.
   */
  public static final int abc_cab_background_internal_bg = 2131230806;
  public static final int abc_cab_background_top_material = 2131230807;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230808;
  public static final int abc_control_background_material = 2131230809;
  public static final int abc_dialog_material_background = 2131230810;
  public static final int abc_edit_text_material = 2131230811;
  public static final int abc_ic_ab_back_material = 2131230812;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230813;
  public static final int abc_ic_clear_material = 2131230814;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230815;
  public static final int abc_ic_go_search_api_material = 2131230816;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230817;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230818;
  public static final int abc_ic_menu_overflow_material = 2131230819;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230820;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230821;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230822;
  public static final int abc_ic_search_api_material = 2131230823;
  public static final int abc_ic_voice_search_api_material = 2131230824;
  /**
   * The dark and light variants come in adjacent pairs, dark first, because their names differ
   * only in the last word. abc_item_background_holo_dark is 2131230825 and the light one is
   * 2131230826. The list_pressed, selector_background_transition, selector_disabled and selector
   * pairs below follow the same pattern.
   */
  public static final int abc_item_background_holo_dark = 2131230825;
  public static final int abc_item_background_holo_light = 2131230826;
  public static final int abc_list_divider_material = 2131230827;
  public static final int abc_list_divider_mtrl_alpha = 2131230828;
  public static final int abc_list_focused_holo = 2131230829;
  public static final int abc_list_longpressed_holo = 2131230830;
  public static final int abc_list_pressed_holo_dark = 2131230831;
  public static final int abc_list_pressed_holo_light = 2131230832;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230833;
  public static final int abc_list_selector_background_transition_holo_light = 2131230834;
  public static final int abc_list_selector_disabled_holo_dark = 2131230835;
  public static final int abc_list_selector_disabled_holo_light = 2131230836;
  public static final int abc_list_selector_holo_dark = 2131230837;
  public static final int abc_list_selector_holo_light = 2131230838;
  /**
   * Names ending in _mult, _alpha or _material are distinct fields even when the stem matches. For
   * example, abc_spinner_mtrl_am_alpha is 2131230852 and abc_spinner_textfield_background_material
   * is 2131230853, so the full name picks the value.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230839;
  public static final int abc_popup_background_mtrl_mult = 2131230840;
  public static final int abc_ratingbar_indicator_material = 2131230841;
  public static final int abc_ratingbar_material = 2131230842;
  public static final int abc_ratingbar_small_material = 2131230843;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230844;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230845;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230846;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230847;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230848;
  public static final int abc_seekbar_thumb_material = 2131230849;
  public static final int abc_seekbar_tick_mark_material = 2131230850;
  public static final int abc_seekbar_track_material = 2131230851;
  public static final int abc_spinner_mtrl_am_alpha = 2131230852;
  public static final int abc_spinner_textfield_background_material = 2131230853;
  /**
   * abc_star_black_48dp at 2131230854 sorts before abc_star_half_black_48dp at 2131230855 because
   * 'b' precedes 'h' in the word after star_.
   */
  public static final int abc_star_black_48dp = 2131230854;
  public static final int abc_star_half_black_48dp = 2131230855;
  public static final int abc_switch_thumb_material = 2131230856;
  public static final int abc_switch_track_mtrl_alpha = 2131230857;
  public static final int abc_tab_indicator_material = 2131230858;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230859;
  public static final int abc_text_cursor_material = 2131230860;
  /**
   * The three select-handle names order as left, middle, right purely by spelling, at 2131230861,
   * 2131230862 and 2131230863. That order happens to match their sides.
   */
  public static final int abc_text_select_handle_left_mtrl = 2131230861;
  public static final int abc_text_select_handle_middle_mtrl = 2131230862;
  public static final int abc_text_select_handle_right_mtrl = 2131230863;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230864;
  public static final int abc_textfield_default_mtrl_alpha = 2131230865;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230866;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230867;
  public static final int abc_textfield_search_material = 2131230868;
  /**
   * abc_vector_test ends the abc_ run at 2131230869. The next field, app_dialog_loading_bg, is
   * 2131231079, so 209 values in between belong to no field here.
   */
  public static final int abc_vector_test = 2131230869;
  public static final int app_dialog_loading_bg = 2131231079;
  /**
   * The two avd_ names follow app_dialog_loading_bg directly, at 2131231080 and 2131231081, with
   * hide before show by spelling.
   */
  public static final int avd_hide_password = 2131231080;
  public static final int avd_show_password = 2131231081;
  /**
   * The btn_ run starts at 2131231083, so no field holds 2131231082. It has eight consecutive
   * values up to 2131231090. Each static state name sorts just before the animation name that
   * begins with the same state. For example, btn_checkbox_checked_mtrl is 2131231083 and
   * btn_checkbox_checked_to_unchecked_mtrl_animation is 2131231084.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231083;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231084;
  public static final int btn_checkbox_unchecked_mtrl = 2131231085;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231086;
  public static final int btn_radio_off_mtrl = 2131231087;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231088;
  public static final int btn_radio_on_mtrl = 2131231089;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231090;
  /**
   * The design_ run has five consecutive values, 2131231135 to 2131231139. It follows 44 values,
   * 2131231091 through 2131231134, that no field holds.
   */
  public static final int design_fab_background = 2131231135;
  public static final int design_ic_visibility = 2131231136;
  public static final int design_ic_visibility_off = 2131231137;
  public static final int design_password_eye = 2131231138;
  public static final int design_snackbar_background = 2131231139;
  /**
   * The largest gap in the class comes before this field: 2131231139 to 2131232266 is a jump of
   * 1127. From here to ic_user_avata_default there are 19 fields spread over 21 values, because
   * 2131232275 and 2131232283 are held by none of them.
   */
  public static final int h5_auv_back_icon = 2131232266;
  public static final int h5_load_progress = 2131232267;
  public static final int home_top_bar_out_icon = 2131232268;
  /**
   * The ic_ names sort by the word after ic_, so arrow, clear, clock, h5, keyboard, m3, mtrl,
   * page, search and user come in that order. The two ic_h5_page names are 2131232272 and
   * 2131232273.
   */
  public static final int ic_arrow_back_black_24 = 2131232269;
  public static final int ic_clear_black_24 = 2131232270;
  public static final int ic_clock_black_24dp = 2131232271;
  public static final int ic_h5_page_close = 2131232272;
  public static final int ic_h5_page_show_more = 2131232273;
  public static final int ic_keyboard_black_24dp = 2131232274;
  /**
   * ic_m3_chip_check takes 2131232276, while the field above it, ic_keyboard_black_24dp, is
   * 2131232274. This is one of the places where neighbouring fields differ by two, so a value
   * cannot be worked out from its neighbour by adding one.
   */
  public static final int ic_m3_chip_check = 2131232276;
  public static final int ic_m3_chip_checked_circle = 2131232277;
  public static final int ic_m3_chip_close = 2131232278;
  public static final int ic_mtrl_checked_circle = 2131232279;
  public static final int ic_mtrl_chip_checked_black = 2131232280;
  public static final int ic_mtrl_chip_checked_circle = 2131232281;
  public static final int ic_mtrl_chip_close_circle = 2131232282;
  /**
   * ic_page_back is 2131232284, two above ic_mtrl_chip_close_circle at 2131232282.
   * ic_user_avata_default at 2131232286 is then followed by jz_add_volume at 2131232288, another
   * step of two.
   */
  public static final int ic_page_back = 2131232284;
  public static final int ic_search_black_24 = 2131232285;
  public static final int ic_user_avata_default = 2131232286;
  /**
   * The jz_ run holds 45 consecutive values, 2131232288 to 2131232332.
   */
  public static final int jz_add_volume = 2131232288;
  public static final int jz_back_normal = 2131232289;
  public static final int jz_back_pressed = 2131232290;
  public static final int jz_back_tiny_normal = 2131232291;
  public static final int jz_back_tiny_pressed = 2131232292;
  public static final int jz_backward_icon = 2131232293;
  /**
   * The battery levels sort as strings, not numbers, so 100 comes right after 10. The values are:
   * 10 is 2131232294, 100 is 2131232295, 30 is 2131232296, 50 is 2131232297, 70 is 2131232298 and
   * 90 is 2131232299. A level cannot be turned into its field by arithmetic on the level number.
   */
  public static final int jz_battery_level_10 = 2131232294;
  public static final int jz_battery_level_100 = 2131232295;
  public static final int jz_battery_level_30 = 2131232296;
  public static final int jz_battery_level_50 = 2131232297;
  public static final int jz_battery_level_70 = 2131232298;
  public static final int jz_battery_level_90 = 2131232299;
  public static final int jz_bottom_bg = 2131232300;
  public static final int jz_bottom_progress = 2131232301;
  public static final int jz_bottom_seek_progress = 2131232302;
  public static final int jz_bottom_seek_thumb = 2131232303;
  public static final int jz_brightness_video = 2131232304;
  public static final int jz_clarity_popwindow_bg = 2131232305;
  /**
   * Six jz_click_ selectors order by the word after click_: back, back_tiny, pause, play, replay,
   * share. They take 2131232306 through 2131232311.
   */
  public static final int jz_click_back_selector = 2131232306;
  public static final int jz_click_back_tiny_selector = 2131232307;
  public static final int jz_click_pause_selector = 2131232308;
  public static final int jz_click_play_selector = 2131232309;
  public static final int jz_click_replay_selector = 2131232310;
  public static final int jz_click_share_selector = 2131232311;
  public static final int jz_close_volume = 2131232312;
  public static final int jz_dialog_progress = 2131232313;
  public static final int jz_dialog_progress_bg = 2131232314;
  public static final int jz_enlarge = 2131232315;
  public static final int jz_forward_icon = 2131232316;
  public static final int jz_loading = 2131232317;
  public static final int jz_loading_bg = 2131232318;
  /**
   * Each normal and pressed pair is adjacent, normal first, because the names differ only in that
   * last word. jz_pause_normal is 2131232319 and jz_pause_pressed is 2131232320. The play,
   * restart, seek_thumb and share pairs follow the same pattern.
   */
  public static final int jz_pause_normal = 2131232319;
  public static final int jz_pause_pressed = 2131232320;
  public static final int jz_play_normal = 2131232321;
  public static final int jz_play_pressed = 2131232322;
  public static final int jz_restart_normal = 2131232323;
  public static final int jz_restart_pressed = 2131232324;
  public static final int jz_seek_thumb_normal = 2131232325;
  public static final int jz_seek_thumb_pressed = 2131232326;
  public static final int jz_share_normal = 2131232327;
  public static final int jz_share_pressed = 2131232328;
  /**
   * jz_shrink at 2131232329 and jz_enlarge at 2131232315 are not adjacent despite the paired
   * wording, because their names start with different letters.
   */
  public static final int jz_shrink = 2131232329;
  public static final int jz_title_bg = 2131232330;
  public static final int jz_volume_icon = 2131232331;
  public static final int jz_volume_progress_bg = 2131232332;
  /**
   * The m3_ run holds 11 consecutive values, 2131232334 to 2131232344. It is preceded by
   * 2131232333, which no field holds.
   */
  public static final int m3_appbar_background = 2131232334;
  public static final int m3_avd_hide_password = 2131232335;
  public static final int m3_avd_show_password = 2131232336;
  public static final int m3_password_eye = 2131232337;
  public static final int m3_popupmenu_background_overlay = 2131232338;
  public static final int m3_radiobutton_ripple = 2131232339;
  public static final int m3_selection_control_ripple = 2131232340;
  /**
   * The four m3_tabs_ names share a prefix and order as background, line_indicator,
   * rounded_line_indicator, transparent_background, at 2131232341 through 2131232344.
   */
  public static final int m3_tabs_background = 2131232341;
  public static final int m3_tabs_line_indicator = 2131232342;
  public static final int m3_tabs_rounded_line_indicator = 2131232343;
  public static final int m3_tabs_transparent_background = 2131232344;
  /**
   * The material_ run has ten values, 2131232345 to 2131232354. It continues directly from the m3_
   * run because 'm3' sorts before 'ma'.
   */
  public static final int material_cursor_drawable = 2131232345;
  public static final int material_ic_calendar_black_24dp = 2131232346;
  public static final int material_ic_clear_black_24dp = 2131232347;
  public static final int material_ic_edit_black_24dp = 2131232348;
  /**
   * The four keyboard_arrow names order left, next, previous, right by spelling, at 2131232349 to
   * 2131232352. This is not a screen order.
   */
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232349;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232350;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232351;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232352;
  public static final int material_ic_menu_arrow_down_black_24dp = 2131232353;
  public static final int material_ic_menu_arrow_up_black_24dp = 2131232354;
  /**
   * The mtrl_ run holds 37 consecutive values, 2131232504 to 2131232540. It comes after a jump of
   * 150 from 2131232354, with 149 values in between that no field holds.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131232504;
  public static final int mtrl_checkbox_button = 2131232505;
  public static final int mtrl_checkbox_button_checked_unchecked = 2131232506;
  public static final int mtrl_checkbox_button_icon = 2131232507;
  /**
   * The six checkbox_button_icon transition names sort first by the starting state and then by the
   * second state. checked_indeterminate is 2131232508, and the list goes on through
   * unchecked_indeterminate at 2131232513.
   */
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232508;
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232509;
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232510;
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232511;
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232512;
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232513;
  public static final int mtrl_checkbox_button_unchecked_checked = 2131232514;
  public static final int mtrl_dialog_background = 2131232515;
  public static final int mtrl_dropdown_arrow = 2131232516;
  public static final int mtrl_ic_arrow_drop_down = 2131232517;
  public static final int mtrl_ic_arrow_drop_up = 2131232518;
  public static final int mtrl_ic_cancel = 2131232519;
  public static final int mtrl_ic_check_mark = 2131232520;
  public static final int mtrl_ic_checkbox_checked = 2131232521;
  public static final int mtrl_ic_checkbox_unchecked = 2131232522;
  public static final int mtrl_ic_error = 2131232523;
  public static final int mtrl_ic_indeterminate = 2131232524;
  public static final int mtrl_navigation_bar_item_background = 2131232525;
  public static final int mtrl_popupmenu_background = 2131232526;
  public static final int mtrl_popupmenu_background_overlay = 2131232527;
  /**
   * Ten mtrl_switch_thumb fields run from the plain name at 2131232528 to unchecked_pressed at
   * 2131232537. The track and track_decoration names then take 2131232538 and 2131232539.
   */
  public static final int mtrl_switch_thumb = 2131232528;
  public static final int mtrl_switch_thumb_checked = 2131232529;
  public static final int mtrl_switch_thumb_checked_pressed = 2131232530;
  public static final int mtrl_switch_thumb_checked_unchecked = 2131232531;
  public static final int mtrl_switch_thumb_pressed = 2131232532;
  public static final int mtrl_switch_thumb_pressed_checked = 2131232533;
  public static final int mtrl_switch_thumb_pressed_unchecked = 2131232534;
  public static final int mtrl_switch_thumb_unchecked = 2131232535;
  public static final int mtrl_switch_thumb_unchecked_checked = 2131232536;
  public static final int mtrl_switch_thumb_unchecked_pressed = 2131232537;
  public static final int mtrl_switch_track = 2131232538;
  public static final int mtrl_switch_track_decoration = 2131232539;
  public static final int mtrl_tabs_default_indicator = 2131232540;
  /**
   * navigation_empty_icon is 2131232541, directly after mtrl_tabs_default_indicator at 2131232540,
   * with no gap.
   */
  public static final int navigation_empty_icon = 2131232541;
  /**
   * The notification_ run has 11 consecutive values, 2131232542 to 2131232552. notification_bg
   * comes before notification_bg_low and notification_bg_normal because the bare name is a prefix
   * of both.
   */
  public static final int notification_action_background = 2131232542;
  public static final int notification_bg = 2131232543;
  public static final int notification_bg_low = 2131232544;
  public static final int notification_bg_low_normal = 2131232545;
  public static final int notification_bg_low_pressed = 2131232546;
  public static final int notification_bg_normal = 2131232547;
  public static final int notification_bg_normal_pressed = 2131232548;
  public static final int notification_icon_background = 2131232549;
  public static final int notification_template_icon_bg = 2131232550;
  public static final int notification_template_icon_low_bg = 2131232551;
  public static final int notification_tile_bg = 2131232552;
  /**
   * notify_ sorts after notification_ because their sixth letters are 'y' and 'i'. The two notify_
   * fields take 2131232553 and 2131232554.
   */
  public static final int notify_panel_notification_icon_bg = 2131232553;
  public static final int notify_tips_bg = 2131232554;
  /**
   * retry_bg, shadow_left and test_level_drawable are 2131232556, 2131232558 and 2131232560. Each
   * one skips a single value, since no field holds 2131232555, 2131232557 or 2131232559.
   */
  public static final int retry_bg = 2131232556;
  public static final int shadow_left = 2131232558;
  public static final int test_level_drawable = 2131232560;
  /**
   * The two tooltip frames are 2131232561 and 2131232562. The next field starts 147 higher, at
   * 2131232709.
   */
  public static final int tooltip_frame_dark = 2131232561;
  public static final int tooltip_frame_light = 2131232562;
  /**
   * The uyalo_dra_ run holds 295 consecutive values, 2131232709 to 2131233003. uyalo_drawable_
   * then continues at 2131233004 with no gap. The dra_ names all come first because the underscore
   * after dra compares lower than the letter w.
   */
  public static final int uyalo_dra_award_progress = 2131232709;
  public static final int uyalo_dra_award_progress_bar = 2131232710;
  public static final int uyalo_dra_bg_alertbutton_bottom = 2131232711;
  public static final int uyalo_dra_bg_alertbutton_left = 2131232712;
  public static final int uyalo_dra_bg_alertbutton_none = 2131232713;
  public static final int uyalo_dra_bg_alertbutton_right = 2131232714;
  public static final int uyalo_dra_bg_alertview_alert = 2131232715;
  public static final int uyalo_dra_bg_anchor = 2131232716;
  /**
   * The circle names order character by character, and digits sort before letters. So
   * uyalo_dra_bg_circle_884dff_20p at 2131232717 comes before black_40p at 2131232718, and the
   * bare white at 2131232721 comes before its 10p, 20p and 40p variants.
   */
  public static final int uyalo_dra_bg_circle_884dff_20p = 2131232717;
  public static final int uyalo_dra_bg_circle_black_40p = 2131232718;
  public static final int uyalo_dra_bg_circle_ff008e = 2131232719;
  public static final int uyalo_dra_bg_circle_ff4d4d = 2131232720;
  public static final int uyalo_dra_bg_circle_white = 2131232721;
  public static final int uyalo_dra_bg_circle_white_10p = 2131232722;
  public static final int uyalo_dra_bg_circle_white_20p = 2131232723;
  public static final int uyalo_dra_bg_circle_white_40p = 2131232724;
  public static final int uyalo_dra_bg_video_play_btm = 2131232725;
  public static final int uyalo_dra_bg_video_play_top = 2131232726;
  public static final int uyalo_dra_btm_btn_bg = 2131232727;
  /**
   * The btn_disable_select and btn_enable_select names sit at 2131232728 and 2131232729, but
   * btn_select is further down at 2131232731. lottery_start and send_msg sort in between it and
   * the other two.
   */
  public static final int uyalo_dra_btn_disable_select = 2131232728;
  public static final int uyalo_dra_btn_enable_select = 2131232729;
  public static final int uyalo_dra_btn_lottery_start = 2131232730;
  public static final int uyalo_dra_btn_select = 2131232731;
  public static final int uyalo_dra_btn_send_msg = 2131232732;
  public static final int uyalo_dra_chat_call_pick_up_animation = 2131232733;
  public static final int uyalo_dra_chat_emoji_icon = 2131232734;
  /**
   * uyalo_dra_chat_play_voice_animation and its _other variant are separate fields, 2131232735 and
   * 2131232736. Each name stands for exactly one value.
   */
  public static final int uyalo_dra_chat_play_voice_animation = 2131232735;
  public static final int uyalo_dra_chat_play_voice_animation_other = 2131232736;
  public static final int uyalo_dra_check_box_pay = 2131232737;
  public static final int uyalo_dra_check_box_remind = 2131232738;
  public static final int uyalo_dra_circle_progressbar = 2131232739;
  public static final int uyalo_dra_coin_best_value_bg = 2131232740;
  /**
   * The uyalo_dra_common_btn base at 2131232741 is followed by its disablel, normal and selected
   * variants in spelling order, up to 2131232744.
   */
  public static final int uyalo_dra_common_btn = 2131232741;
  public static final int uyalo_dra_common_btn_disablel = 2131232742;
  public static final int uyalo_dra_common_btn_normal = 2131232743;
  public static final int uyalo_dra_common_btn_selected = 2131232744;
  public static final int uyalo_dra_common_button_effect = 2131232745;
  /**
   * uyalo_dra_conners18dp_best_tips_bg at 2131232746 comes before the corners names because 'n'
   * precedes 'r' at the third letter.
   */
  public static final int uyalo_dra_conners18dp_best_tips_bg = 2131232746;
  /**
   * The corners groups order by the text of the radius, not its number: 10dp through 36dp first,
   * then 3dp, then 44dp, then 4dp, 6dp and 8dp. Within each radius, colour and stroke words decide
   * the order.
   */
  public static final int uyalo_dra_corners10dp_3aebff_00ccff = 2131232747;
  public static final int uyalo_dra_corners10dp_f6f6fa = 2131232748;
  public static final int uyalo_dra_corners10dp_ff387d = 2131232749;
  public static final int uyalo_dra_corners10dp_ff4d4d = 2131232750;
  public static final int uyalo_dra_corners10dp_graditen_ff4d4d_ff4dfb = 2131232751;
  public static final int uyalo_dra_corners10dp_white = 2131232752;
  /**
   * The corners12dp group is the largest, with 36 consecutive fields from 2131232753 to
   * 2131232788.
   */
  public static final int uyalo_dra_corners12dp_0dcc85 = 2131232753;
  public static final int uyalo_dra_corners12dp_303035 = 2131232754;
  public static final int uyalo_dra_corners12dp_3e3e4a_bottom = 2131232755;
  public static final int uyalo_dra_corners12dp_3f3f4b = 2131232756;
  public static final int uyalo_dra_corners12dp_5a5ada = 2131232757;
  public static final int uyalo_dra_corners12dp_5a5ada_bottom = 2131232758;
  public static final int uyalo_dra_corners12dp_7a00ff = 2131232759;
  public static final int uyalo_dra_corners12dp_884dff = 2131232760;
  public static final int uyalo_dra_corners12dp_884dff_bottom = 2131232761;
  public static final int uyalo_dra_corners12dp_black40 = 2131232762;
  public static final int uyalo_dra_corners12dp_black80p = 2131232763;
  public static final int uyalo_dra_corners12dp_common_shape = 2131232764;
  public static final int uyalo_dra_corners12dp_f4b53f = 2131232765;
  public static final int uyalo_dra_corners12dp_f6f6f6_bottom = 2131232766;
  public static final int uyalo_dra_corners12dp_f6f6fa_bottom = 2131232767;
  public static final int uyalo_dra_corners12dp_ff3b7d = 2131232768;
  public static final int uyalo_dra_corners12dp_ff4dfb_bottom = 2131232769;
  public static final int uyalo_dra_corners12dp_ff4f12 = 2131232770;
  public static final int uyalo_dra_corners12dp_ff5500 = 2131232771;
  public static final int uyalo_dra_corners12dp_ff5500_bottom = 2131232772;
  public static final int uyalo_dra_corners12dp_ffa900 = 2131232773;
  public static final int uyalo_dra_corners12dp_fff4dc = 2131232774;
  public static final int uyalo_dra_corners12dp_graded_de3ef7_0e74ef = 2131232775;
  /**
   * Stroke variants sort by their stroke width text, so 1dp, 2dp, 3dp and 4dp names follow one
   * another from 2131232776 to 2131232785. Within 4dp, the colour word decides the order.
   */
  public static final int uyalo_dra_corners12dp_stroke_1dp_5a5ada = 2131232776;
  public static final int uyalo_dra_corners12dp_stroke_1dp_f6f6fa = 2131232777;
  public static final int uyalo_dra_corners12dp_stroke_2dp_white = 2131232778;
  public static final int uyalo_dra_corners12dp_stroke_3dp_09d2d3 = 2131232779;
  public static final int uyalo_dra_corners12dp_stroke_4dp_3e3e4a = 2131232780;
  public static final int uyalo_dra_corners12dp_stroke_4dp_884dff = 2131232781;
  public static final int uyalo_dra_corners12dp_stroke_4dp_f6f6fa = 2131232782;
  /**
   * uyalo_dra_corners12dp_stroke_4dp_f6f6fa_white at 2131232783 directly follows the shorter
   * f6f6fa name at 2131232782 because that name is its prefix.
   */
  public static final int uyalo_dra_corners12dp_stroke_4dp_f6f6fa_white = 2131232783;
  public static final int uyalo_dra_corners12dp_stroke_4dp_ff4d5b = 2131232784;
  public static final int uyalo_dra_corners12dp_stroke_4dp_ff5500 = 2131232785;
  public static final int uyalo_dra_corners12dp_top_white = 2131232786;
  public static final int uyalo_dra_corners12dp_white = 2131232787;
  public static final int uyalo_dra_corners12dp_white10p = 2131232788;
  public static final int uyalo_dra_corners13dp_0dcc85 = 2131232789;
  public static final int uyalo_dra_corners13dp_back_40p = 2131232790;
  public static final int uyalo_dra_corners13dp_ffa900 = 2131232791;
  public static final int uyalo_dra_corners14dp_0dcccc = 2131232792;
  public static final int uyalo_dra_corners14dp_141419 = 2131232793;
  public static final int uyalo_dra_corners14dp_black40p = 2131232794;
  public static final int uyalo_dra_corners14dp_common_shape = 2131232795;
  public static final int uyalo_dra_corners14dp_f1f1f7 = 2131232796;
  public static final int uyalo_dra_corners14dp_ffa900 = 2131232797;
  public static final int uyalo_dra_corners14dp_white_20p = 2131232798;
  public static final int uyalo_dra_corners15dp_black80 = 2131232799;
  public static final int uyalo_dra_corners16dp_161419 = 2131232800;
  public static final int uyalo_dra_corners16dp_1f1f24 = 2131232801;
  public static final int uyalo_dra_corners16dp_1f1f24_stroke_4dp_white = 2131232802;
  public static final int uyalo_dra_corners16dp_29292f = 2131232803;
  public static final int uyalo_dra_corners16dp_7a00ff = 2131232804;
  public static final int uyalo_dra_corners16dp_7a00ff_80p = 2131232805;
  public static final int uyalo_dra_corners16dp_884dff_60p = 2131232806;
  public static final int uyalo_dra_corners16dp_black20p = 2131232807;
  public static final int uyalo_dra_corners16dp_black60p = 2131232808;
  public static final int uyalo_dra_corners16dp_black80p = 2131232809;
  public static final int uyalo_dra_corners16dp_common_shape = 2131232810;
  public static final int uyalo_dra_corners16dp_ef255f_bottom = 2131232811;
  public static final int uyalo_dra_corners16dp_f2f2f2 = 2131232812;
  public static final int uyalo_dra_corners16dp_f6f6f6 = 2131232813;
  public static final int uyalo_dra_corners16dp_ff3b7d = 2131232814;
  public static final int uyalo_dra_corners16dp_ff4d4d = 2131232815;
  public static final int uyalo_dra_corners16dp_ff4d80_bottom = 2131232816;
  public static final int uyalo_dra_corners16dp_ff5391_stroke_4dp_white = 2131232817;
  public static final int uyalo_dra_corners16dp_ff5500 = 2131232818;
  public static final int uyalo_dra_corners16dp_graded_e4274e_df27e4 = 2131232819;
  public static final int uyalo_dra_corners16dp_graded_ff4d4d_ff4dfb = 2131232820;
  public static final int uyalo_dra_corners16dp_graditen_884dff = 2131232821;
  public static final int uyalo_dra_corners16dp_stroke_1dp_f2ecff = 2131232822;
  public static final int uyalo_dra_corners16dp_stroke_2dp_f6f6fa = 2131232823;
  public static final int uyalo_dra_corners16dp_stroke_2dp_ff4d5b = 2131232824;
  public static final int uyalo_dra_corners16dp_stroke_2dp_white = 2131232825;
  public static final int uyalo_dra_corners16dp_stroke_4dp_f6f6fa = 2131232826;
  public static final int uyalo_dra_corners16dp_stroke_4dp_ff4d5b = 2131232827;
  public static final int uyalo_dra_corners16dp_white = 2131232828;
  public static final int uyalo_dra_corners16dp_white_10p = 2131232829;
  public static final int uyalo_dra_corners16dp_white_20p = 2131232830;
  public static final int uyalo_dra_corners18dp_111120_20p = 2131232831;
  public static final int uyalo_dra_corners18dp_5050d5 = 2131232832;
  public static final int uyalo_dra_corners18dp_884dff = 2131232833;
  public static final int uyalo_dra_corners18dp_black20p = 2131232834;
  public static final int uyalo_dra_corners18dp_black40p = 2131232835;
  public static final int uyalo_dra_corners18dp_black60p = 2131232836;
  public static final int uyalo_dra_corners18dp_f6f6f6 = 2131232837;
  public static final int uyalo_dra_corners18dp_f6f6fa = 2131232838;
  public static final int uyalo_dra_corners18dp_ff4f12 = 2131232839;
  public static final int uyalo_dra_corners18dp_stroke_1dp_c7c7c7 = 2131232840;
  public static final int uyalo_dra_corners18dp_stroke_half1dp_c7c7c7 = 2131232841;
  public static final int uyalo_dra_corners18dp_white_10p = 2131232842;
  /**
   * The 00ccff_left and 00ccff_right fields are 2131232843 and 2131232844. They are two separate
   * values, so one side never stands for the other.
   */
  public static final int uyalo_dra_corners20dp_00ccff_left = 2131232843;
  public static final int uyalo_dra_corners20dp_00ccff_right = 2131232844;
  public static final int uyalo_dra_corners20dp_1f1f24 = 2131232845;
  public static final int uyalo_dra_corners20dp_7904ff = 2131232846;
  public static final int uyalo_dra_corners20dp_7a00ff = 2131232847;
  public static final int uyalo_dra_corners20dp_ededf2 = 2131232848;
  public static final int uyalo_dra_corners20dp_f6_except_left_bottom = 2131232849;
  public static final int uyalo_dra_corners20dp_f6_except_left_top = 2131232850;
  public static final int uyalo_dra_corners20dp_ff4f12 = 2131232851;
  public static final int uyalo_dra_corners20dp_ffcf23_except_right_bottom = 2131232852;
  public static final int uyalo_dra_corners20dp_white10p = 2131232853;
  public static final int uyalo_dra_corners20dp_white20p = 2131232854;
  public static final int uyalo_dra_corners20dp_white_except_left_bottom_stroke_6d = 2131232855;
  public static final int uyalo_dra_corners20dp_white_except_right_bottom_stroke_6d = 2131232856;
  public static final int uyalo_dra_corners22dp_884dff = 2131232857;
  public static final int uyalo_dra_corners22dp_black20p = 2131232858;
  public static final int uyalo_dra_corners22dp_white = 2131232859;
  public static final int uyalo_dra_corners22dp_white10p = 2131232860;
  public static final int uyalo_dra_corners24dp_141419 = 2131232861;
  public static final int uyalo_dra_corners24dp_141419_stroke_2dp_white40p = 2131232862;
  public static final int uyalo_dra_corners24dp_29292f = 2131232863;
  public static final int uyalo_dra_corners24dp_5a5ada = 2131232864;
  public static final int uyalo_dra_corners24dp_60cfd1 = 2131232865;
  public static final int uyalo_dra_corners24dp_7a00ff = 2131232866;
  public static final int uyalo_dra_corners24dp_884dff = 2131232867;
  public static final int uyalo_dra_corners24dp_black = 2131232868;
  public static final int uyalo_dra_corners24dp_black20p = 2131232869;
  public static final int uyalo_dra_corners24dp_black40p = 2131232870;
  public static final int uyalo_dra_corners24dp_black_stoke = 2131232871;
  public static final int uyalo_dra_corners24dp_common_shape = 2131232872;
  public static final int uyalo_dra_corners24dp_f6f6fa = 2131232873;
  public static final int uyalo_dra_corners24dp_fa2a4b = 2131232874;
  public static final int uyalo_dra_corners24dp_ff4f12 = 2131232875;
  public static final int uyalo_dra_corners24dp_ffd422_ff9b12 = 2131232876;
  public static final int uyalo_dra_corners24dp_followed_shape = 2131232877;
  /**
   * Each graditen name is a field of its own, and the three corners24dp graditen fields take
   * 2131232878 to 2131232880 in the order of their colour text.
   */
  public static final int uyalo_dra_corners24dp_graditen_7a5ada_5a5da = 2131232878;
  public static final int uyalo_dra_corners24dp_graditen_ff4d4d_ff4dfb = 2131232879;
  public static final int uyalo_dra_corners24dp_graditen_ffe6c1_fdc47d = 2131232880;
  public static final int uyalo_dra_corners24dp_profile_call_shape = 2131232881;
  public static final int uyalo_dra_corners24dp_stroke_1dp_white20p = 2131232882;
  public static final int uyalo_dra_corners24dp_stroke_2dp_white40p = 2131232883;
  public static final int uyalo_dra_corners24dp_white = 2131232884;
  public static final int uyalo_dra_corners24dp_white20p = 2131232885;
  public static final int uyalo_dra_corners24dp_white5p = 2131232886;
  /**
   * uyalo_dra_corners25dp_6c is the only 25dp field, at 2131232887. It sits between the 24dp group
   * ending at 2131232886 and the 28dp group starting at 2131232888.
   */
  public static final int uyalo_dra_corners25dp_6c = 2131232887;
  public static final int uyalo_dra_corners28dp_00ccff = 2131232888;
  public static final int uyalo_dra_corners28dp_5a5ada = 2131232889;
  public static final int uyalo_dra_corners28dp_7a5ada_5a5ada = 2131232890;
  public static final int uyalo_dra_corners28dp_ff4d4d = 2131232891;
  public static final int uyalo_dra_corners28dp_ff4d80 = 2131232892;
  public static final int uyalo_dra_corners28dp_ffe1a3 = 2131232893;
  public static final int uyalo_dra_corners28dp_ffed80 = 2131232894;
  public static final int uyalo_dra_corners28dp_stroke_2dp_efeff4 = 2131232895;
  public static final int uyalo_dra_corners28dp_stroke_2dp_ff5500 = 2131232896;
  public static final int uyalo_dra_corners28dp_white = 2131232897;
  public static final int uyalo_dra_corners30dp_5a5ada = 2131232898;
  /**
   * The corners30dp names order as 5a5ada at 2131232898, then 5a5ada10_stroke_1dp_5a5ada, then
   * stroke_1dp_5a5ada at 2131232900. '5' sorts before 's'.
   */
  public static final int uyalo_dra_corners30dp_5a5ada10_stroke_1dp_5a5ada = 2131232899;
  public static final int uyalo_dra_corners30dp_stroke_1dp_5a5ada = 2131232900;
  public static final int uyalo_dra_corners32dp_7a00ff = 2131232901;
  public static final int uyalo_dra_corners32dp_884dff = 2131232902;
  public static final int uyalo_dra_corners32dp_black60 = 2131232903;
  public static final int uyalo_dra_corners32dp_f6f6fa = 2131232904;
  public static final int uyalo_dra_corners32dp_followed_shape = 2131232905;
  public static final int uyalo_dra_corners32dp_graditen_7a5ada_5a5da = 2131232906;
  public static final int uyalo_dra_corners32dp_white = 2131232907;
  public static final int uyalo_dra_corners32dp_white20p = 2131232908;
  public static final int uyalo_dra_corners34dp_black20p = 2131232909;
  public static final int uyalo_dra_corners35dp_ff4f12 = 2131232910;
  public static final int uyalo_dra_corners36dp_ff4f12 = 2131232911;
  public static final int uyalo_dra_corners36dp_ffe7aa = 2131232912;
  /**
   * corners36dp_graditen_ffd422_ff9b12 is 2131232913, and the next field, corners3dp_black20, is
   * 2131232914. In string order '6' comes before 'd', so 36dp sorts ahead of 3dp.
   */
  public static final int uyalo_dra_corners36dp_graditen_ffd422_ff9b12 = 2131232913;
  public static final int uyalo_dra_corners3dp_black20 = 2131232914;
  /**
   * The same rule puts both 44dp fields, 2131232915 and 2131232916, before corners4dp_5a5ada at
   * 2131232917.
   */
  public static final int uyalo_dra_corners44dp_black60p = 2131232915;
  public static final int uyalo_dra_corners44dp_white10p = 2131232916;
  public static final int uyalo_dra_corners4dp_5a5ada = 2131232917;
  public static final int uyalo_dra_corners4dp_black40p = 2131232918;
  public static final int uyalo_dra_corners4dp_e4_stroke = 2131232919;
  public static final int uyalo_dra_corners4dp_end_white_20p = 2131232920;
  /**
   * The corners6dp and corners8dp fields close the corners names at 2131232921 to 2131232928,
   * after the 4dp group.
   */
  public static final int uyalo_dra_corners6dp_f6f6f6 = 2131232921;
  public static final int uyalo_dra_corners6dp_stroke_1dp_f1c893 = 2131232922;
  public static final int uyalo_dra_corners8dp_black80p = 2131232923;
  public static final int uyalo_dra_corners8dp_f6f6f6 = 2131232924;
  public static final int uyalo_dra_corners8dp_f6f6fa = 2131232925;
  public static final int uyalo_dra_corners8dp_ff5500 = 2131232926;
  public static final int uyalo_dra_corners8dp_white10p = 2131232927;
  public static final int uyalo_dra_corners8dp_white80p = 2131232928;
  /**
   * uyalo_dra_cursor_primary_color at 2131232929 comes right after the last corners field. 'cu'
   * sorts after 'co'.
   */
  public static final int uyalo_dra_cursor_primary_color = 2131232929;
  public static final int uyalo_dra_dialog_vip_price_bg_selector = 2131232930;
  public static final int uyalo_dra_divider_4dp = 2131232931;
  public static final int uyalo_dra_divider_5dp = 2131232932;
  public static final int uyalo_dra_dot_white = 2131232933;
  /**
   * The four gender selector fields take 2131232934 to 2131232937. female_background_seletor comes
   * before female_seletor because 'b' precedes 's', and the male pair repeats the pattern.
   */
  public static final int uyalo_dra_fill_gender_female_background_seletor = 2131232934;
  public static final int uyalo_dra_fill_gender_female_seletor = 2131232935;
  public static final int uyalo_dra_fill_gender_male_background_seletor = 2131232936;
  public static final int uyalo_dra_fill_gender_male_seletor = 2131232937;
  /**
   * Seven getmembers selector fields run from 2131232938 to 2131232944. The dialog_ names come
   * first, and title_round_selector comes last.
   */
  public static final int uyalo_dra_getmembers_dialog_main_round_selector = 2131232938;
  public static final int uyalo_dra_getmembers_dialog_super_round_selector = 2131232939;
  public static final int uyalo_dra_getmembers_main_round_selector = 2131232940;
  public static final int uyalo_dra_getmembers_round_bottom_selector = 2131232941;
  public static final int uyalo_dra_getmembers_round_selector = 2131232942;
  public static final int uyalo_dra_getmembers_super_round_selector = 2131232943;
  public static final int uyalo_dra_getmembers_title_round_selector = 2131232944;
  /**
   * The gradient_corners names go from 12dp at 2131232945 to 36dp at 2131232962. They keep numeric
   * order here only because every radius in this group has two digits.
   */
  public static final int uyalo_dra_gradient_corners12dp_common_bg = 2131232945;
  public static final int uyalo_dra_gradient_corners14dp_common_bg = 2131232946;
  public static final int uyalo_dra_gradient_corners16dp_common_bg = 2131232947;
  public static final int uyalo_dra_gradient_corners18dp_common_bg = 2131232948;
  public static final int uyalo_dra_gradient_corners18dp_ff4d4d_ff4dfb = 2131232949;
  public static final int uyalo_dra_gradient_corners20dp_common_bg = 2131232950;
  public static final int uyalo_dra_gradient_corners24dp_ce66ff_4e52ff = 2131232951;
  public static final int uyalo_dra_gradient_corners24dp_common_bg = 2131232952;
  public static final int uyalo_dra_gradient_corners24dp_common_bg_stroke_4dp_ffe4af = 2131232953;
  public static final int uyalo_dra_gradient_corners24dp_vip_bg = 2131232954;
  public static final int uyalo_dra_gradient_corners28dp_common_bg = 2131232955;
  public static final int uyalo_dra_gradient_corners28dp_dc31ff_6510ff = 2131232956;
  public static final int uyalo_dra_gradient_corners28dp_ff4d4d_ff4dfb = 2131232957;
  public static final int uyalo_dra_gradient_corners28dp_ffc091_ffe9d9 = 2131232958;
  public static final int uyalo_dra_gradient_corners28dp_ffdd8b_fff1bf = 2131232959;
  public static final int uyalo_dra_gradient_corners32dp_common_bg = 2131232960;
  public static final int uyalo_dra_gradient_corners32dp_vip_bg = 2131232961;
  public static final int uyalo_dra_gradient_corners36dp_common_bg = 2131232962;
  public static final int uyalo_dra_gradient_fed745_f2acff_89ecff = 2131232963;
  public static final int uyalo_dra_gradient_ff4d4d_ff4dfb = 2131232964;
  public static final int uyalo_dra_gradient_gender_female = 2131232965;
  public static final int uyalo_dra_gradient_gender_male = 2131232966;
  public static final int uyalo_dra_gradient_profile_video_call = 2131232967;
  /**
   * The vip_bg fields alternate between the plain name and its _c12dp variant. For N from 1 to 4,
   * vip_bgN is 2131232966 plus 2N and vip_bgN_c12dp is one more. For example, vip_bg3 is
   * 2131232972 and vip_bg3_c12dp is 2131232973.
   */
  public static final int uyalo_dra_gradient_vip_bg1 = 2131232968;
  public static final int uyalo_dra_gradient_vip_bg1_c12dp = 2131232969;
  public static final int uyalo_dra_gradient_vip_bg2 = 2131232970;
  public static final int uyalo_dra_gradient_vip_bg2_c12dp = 2131232971;
  public static final int uyalo_dra_gradient_vip_bg3 = 2131232972;
  public static final int uyalo_dra_gradient_vip_bg3_c12dp = 2131232973;
  public static final int uyalo_dra_gradient_vip_bg4 = 2131232974;
  public static final int uyalo_dra_gradient_vip_bg4_c12dp = 2131232975;
  public static final int uyalo_dra_home_bar_selector = 2131232976;
  public static final int uyalo_dra_ic_camera_flash = 2131232977;
  public static final int uyalo_dra_ic_phone_call_interval = 2131232978;
  /**
   * The three socket icons order as connected, connecting, disconnected, at 2131232979, 2131232980
   * and 2131232981. connected comes before connecting because 'e' precedes 'i'.
   */
  public static final int uyalo_dra_icon_socket_connected = 2131232979;
  public static final int uyalo_dra_icon_socket_connecting = 2131232980;
  public static final int uyalo_dra_icon_socket_disconnected = 2131232981;
  public static final int uyalo_dra_image_preview_selected = 2131232982;
  public static final int uyalo_dra_layer_list_rating_bar = 2131232983;
  public static final int uyalo_dra_match_bar_selector = 2131232984;
  public static final int uyalo_dra_msg_bar_selector = 2131232985;
  public static final int uyalo_dra_next_seletor = 2131232986;
  public static final int uyalo_dra_panel_bg_white = 2131232987;
  public static final int uyalo_dra_panel_gift_bg = 2131232988;
  public static final int uyalo_dra_profile_bar_selector = 2131232989;
  public static final int uyalo_dra_profile_tips_bg = 2131232990;
  public static final int uyalo_dra_quick_login_view_bg = 2131232991;
  public static final int uyalo_dra_recharge_first_bg = 2131232992;
  public static final int uyalo_dra_ripple_bg_white = 2131232993;
  /**
   * selector_call_notify_pick_up and selector_checkbox are 2131232994 and 2131232995. They are
   * ordered by the word after selector_.
   */
  public static final int uyalo_dra_selector_call_notify_pick_up = 2131232994;
  public static final int uyalo_dra_selector_checkbox = 2131232995;
  public static final int uyalo_dra_send_msg_selector = 2131232996;
  public static final int uyalo_dra_start_bg_match_animation = 2131232997;
  public static final int uyalo_dra_top_roundcorner_page_bg = 2131232998;
  /**
   * The three video_player_bottom fields, 2131232999 to 2131233001, are separate from the jz_
   * bottom progress fields above, which have values near 2131232301.
   */
  public static final int uyalo_dra_video_player_bottom_progress = 2131232999;
  public static final int uyalo_dra_video_player_bottom_seek_progress = 2131233000;
  public static final int uyalo_dra_video_player_bottom_seek_thumb = 2131233001;
  public static final int uyalo_dra_vip_lifetime_bg_selector = 2131233002;
  public static final int uyalo_dra_vip_price_bg_selector = 2131233003;
  /**
   * The uyalo_drawable_ run holds 374 consecutive values, 2131233004 to 2131233377. It is the
   * longest run in the class.
   */
  public static final int uyalo_drawable_adapter_busy_icon = 2131233004;
  public static final int uyalo_drawable_adapter_chat_ads_bg = 2131233005;
  public static final int uyalo_drawable_adapter_offline_icon = 2131233006;
  public static final int uyalo_drawable_adapter_online_icon = 2131233007;
  public static final int uyalo_drawable_ads_award_bg = 2131233008;
  public static final int uyalo_drawable_ads_content_icon = 2131233009;
  public static final int uyalo_drawable_ads_logo = 2131233010;
  public static final int uyalo_drawable_anchor_call_bg = 2131233011;
  public static final int uyalo_drawable_app_unit_icon = 2131233012;
  /**
   * uyalo_drawable_arrow_down at 2131233013 and uyalo_drawable_ic_arrow_down at 2131233118 are
   * separate fields. Whichever name is referenced decides which value is used.
   */
  public static final int uyalo_drawable_arrow_down = 2131233013;
  public static final int uyalo_drawable_award_bt_bg = 2131233014;
  public static final int uyalo_drawable_award_call_icon = 2131233015;
  public static final int uyalo_drawable_award_info_oncall_icon = 2131233016;
  public static final int uyalo_drawable_award_main_pg_icon = 2131233017;
  public static final int uyalo_drawable_award_recharge_icon = 2131233018;
  public static final int uyalo_drawable_balance_best_bg = 2131233019;
  public static final int uyalo_drawable_balance_bg = 2131233020;
  public static final int uyalo_drawable_balance_first_recharge_bg = 2131233021;
  public static final int uyalo_drawable_balance_me_bg = 2131233022;
  public static final int uyalo_drawable_balance_top_bg = 2131233023;
  public static final int uyalo_drawable_bar_on_icon = 2131233024;
  public static final int uyalo_drawable_bg_chat_oppoze_card_follower = 2131233025;
  public static final int uyalo_drawable_bg_experience_card = 2131233026;
  public static final int uyalo_drawable_bg_gift_item_big = 2131233027;
  public static final int uyalo_drawable_bg_gift_item_middle = 2131233028;
  public static final int uyalo_drawable_bg_gift_item_normal = 2131233029;
  public static final int uyalo_drawable_bg_gift_selected = 2131233030;
  public static final int uyalo_drawable_bg_hangup_confirm = 2131233031;
  public static final int uyalo_drawable_bg_page_common_fuzzy = 2131233032;
  public static final int uyalo_drawable_bg_prompt_first_recharge_item = 2131233033;
  public static final int uyalo_drawable_bg_prompt_recharge_item = 2131233034;
  public static final int uyalo_drawable_bg_prompt_recharge_item2 = 2131233035;
  public static final int uyalo_drawable_bg_splash = 2131233036;
  public static final int uyalo_drawable_bg_start_match = 2131233037;
  public static final int uyalo_drawable_bottom_navigation_bg = 2131233038;
  public static final int uyalo_drawable_btn_more = 2131233039;
  public static final int uyalo_drawable_btn_selected = 2131233040;
  public static final int uyalo_drawable_btn_unselected = 2131233041;
  public static final int uyalo_drawable_call_icon = 2131233042;
  public static final int uyalo_drawable_call_vip_call_bg = 2131233043;
  public static final int uyalo_drawable_charge_coins_icon = 2131233044;
  /**
   * The charge_coins_icon base is 2131233044, and each numbered variant iconN from 1 to 5 is
   * 2131233044 plus N. For example, icon3 is 2131233047.
   */
  public static final int uyalo_drawable_charge_coins_icon1 = 2131233045;
  public static final int uyalo_drawable_charge_coins_icon2 = 2131233046;
  public static final int uyalo_drawable_charge_coins_icon3 = 2131233047;
  public static final int uyalo_drawable_charge_coins_icon4 = 2131233048;
  public static final int uyalo_drawable_charge_coins_icon5 = 2131233049;
  /**
   * The discount fields sort by the text of the number, so 10 is 2131233050, 100 is 2131233051 and
   * 30 is 2131233052. The list then goes up through 80 at 2131233056, and discount_bg at
   * 2131233057 closes the group.
   */
  public static final int uyalo_drawable_charge_discount10 = 2131233050;
  public static final int uyalo_drawable_charge_discount100 = 2131233051;
  public static final int uyalo_drawable_charge_discount30 = 2131233052;
  public static final int uyalo_drawable_charge_discount40 = 2131233053;
  public static final int uyalo_drawable_charge_discount50 = 2131233054;
  public static final int uyalo_drawable_charge_discount60 = 2131233055;
  public static final int uyalo_drawable_charge_discount80 = 2131233056;
  public static final int uyalo_drawable_charge_discount_bg = 2131233057;
  public static final int uyalo_drawable_chat_btn_play = 2131233058;
  public static final int uyalo_drawable_chat_busy_icon = 2131233059;
  public static final int uyalo_drawable_chat_call_icon = 2131233060;
  public static final int uyalo_drawable_chat_emoji_icon = 2131233061;
  public static final int uyalo_drawable_chat_emoji_on_icon = 2131233062;
  public static final int uyalo_drawable_chat_lock = 2131233063;
  public static final int uyalo_drawable_chat_offline_icon = 2131233064;
  public static final int uyalo_drawable_chat_online_icon = 2131233065;
  public static final int uyalo_drawable_chat_user_vip_icon = 2131233066;
  public static final int uyalo_drawable_checkbox_checked = 2131233067;
  public static final int uyalo_drawable_checkbox_normal = 2131233068;
  public static final int uyalo_drawable_closed_x_icon = 2131233069;
  public static final int uyalo_drawable_common_back_dark_icon = 2131233070;
  public static final int uyalo_drawable_common_back_icon = 2131233071;
  public static final int uyalo_drawable_common_closed_circle_icon = 2131233072;
  public static final int uyalo_drawable_cover_vip_collect_bg = 2131233073;
  public static final int uyalo_drawable_custom_service_icon = 2131233074;
  public static final int uyalo_drawable_defalut_user_icon = 2131233075;
  public static final int uyalo_drawable_default_check = 2131233076;
  public static final int uyalo_drawable_default_error = 2131233077;
  public static final int uyalo_drawable_dialog_closed_icon = 2131233078;
  public static final int uyalo_drawable_dialog_vip_bg = 2131233079;
  public static final int uyalo_drawable_discover_normal_icon = 2131233080;
  public static final int uyalo_drawable_discover_on_icon = 2131233081;
  public static final int uyalo_drawable_disturb_icon = 2131233082;
  public static final int uyalo_drawable_drawer_shadow = 2131233083;
  public static final int uyalo_drawable_edit_head_icon = 2131233084;
  public static final int uyalo_drawable_empty_photo = 2131233085;
  public static final int uyalo_drawable_error_tips_icon = 2131233086;
  public static final int uyalo_drawable_experience_card_stamp = 2131233087;
  public static final int uyalo_drawable_facebook_login_icon = 2131233088;
  public static final int uyalo_drawable_fill_camera_icon = 2131233089;
  public static final int uyalo_drawable_fill_gender_female_icon = 2131233090;
  public static final int uyalo_drawable_fill_gender_female_unseleted_icon = 2131233091;
  public static final int uyalo_drawable_fill_gender_male_icon = 2131233092;
  public static final int uyalo_drawable_fill_gender_male_unseleted_icon = 2131233093;
  public static final int uyalo_drawable_fill_gender_tips_icon = 2131233094;
  public static final int uyalo_drawable_first_charge_float_content_bg = 2131233095;
  public static final int uyalo_drawable_first_charge_float_count_down_bg = 2131233096;
  public static final int uyalo_drawable_first_charge_float_img = 2131233097;
  public static final int uyalo_drawable_first_charge_float_option_bg = 2131233098;
  public static final int uyalo_drawable_first_price_bg = 2131233099;
  public static final int uyalo_drawable_first_tips_bg = 2131233100;
  public static final int uyalo_drawable_free_video_card_dialog_bg = 2131233101;
  public static final int uyalo_drawable_function_vip_icon = 2131233102;
  public static final int uyalo_drawable_get_award_detail_bg = 2131233103;
  public static final int uyalo_drawable_get_member_super_bg = 2131233104;
  public static final int uyalo_drawable_get_shipmember_item_bg = 2131233105;
  public static final int uyalo_drawable_get_vip_dialog_bg = 2131233106;
  public static final int uyalo_drawable_get_vip_item_bg = 2131233107;
  public static final int uyalo_drawable_get_vip_super_bg = 2131233108;
  public static final int uyalo_drawable_get_vip_top_bg = 2131233109;
  /**
   * uyalo_drawable_global_icon at 2131233110 and uyalo_drawable_golbal_icon at 2131233111 are two
   * distinct fields with different values. One does not stand for the other.
   */
  public static final int uyalo_drawable_global_icon = 2131233110;
  public static final int uyalo_drawable_golbal_icon = 2131233111;
  public static final int uyalo_drawable_gold_award_bg = 2131233112;
  public static final int uyalo_drawable_gold_award_icon = 2131233113;
  public static final int uyalo_drawable_google_login_icon = 2131233114;
  public static final int uyalo_drawable_green_dialog_bg = 2131233115;
  public static final int uyalo_drawable_green_dialog_item = 2131233116;
  public static final int uyalo_drawable_ic_alert_view_title = 2131233117;
  public static final int uyalo_drawable_ic_arrow_down = 2131233118;
  public static final int uyalo_drawable_ic_arrow_right = 2131233119;
  public static final int uyalo_drawable_ic_at_user_selector_handle = 2131233120;
  public static final int uyalo_drawable_ic_attention = 2131233121;
  public static final int uyalo_drawable_ic_audio_open = 2131233122;
  public static final int uyalo_drawable_ic_btn_retake = 2131233123;
  public static final int uyalo_drawable_ic_btn_save = 2131233124;
  public static final int uyalo_drawable_ic_camera_flash_closed = 2131233125;
  public static final int uyalo_drawable_ic_camera_flash_opened = 2131233126;
  public static final int uyalo_drawable_ic_camera_record_play = 2131233127;
  public static final int uyalo_drawable_ic_camera_switch = 2131233128;
  public static final int uyalo_drawable_ic_chat_detail_back = 2131233129;
  public static final int uyalo_drawable_ic_chat_detail_call_oppize = 2131233130;
  public static final int uyalo_drawable_ic_chat_detail_call_self = 2131233131;
  public static final int uyalo_drawable_ic_chat_detail_fan_count = 2131233132;
  public static final int uyalo_drawable_ic_chat_detail_more = 2131233133;
  public static final int uyalo_drawable_ic_chat_detail_more_dark = 2131233134;
  public static final int uyalo_drawable_ic_chat_detail_status_busy = 2131233135;
  public static final int uyalo_drawable_ic_chat_detail_status_offline = 2131233136;
  public static final int uyalo_drawable_ic_chat_detail_status_online = 2131233137;
  public static final int uyalo_drawable_ic_chat_detail_tool_call_video = 2131233138;
  public static final int uyalo_drawable_ic_chat_detail_tool_call_voice = 2131233139;
  public static final int uyalo_drawable_ic_chat_detail_tool_camera = 2131233140;
  public static final int uyalo_drawable_ic_chat_detail_tool_gallery = 2131233141;
  public static final int uyalo_drawable_ic_chat_detail_tool_gift = 2131233142;
  public static final int uyalo_drawable_ic_chat_detail_vip = 2131233143;
  /**
   * The four chat_gift_float_heart fields follow the rule heart_N equals 2131233143 plus N, so
   * heart_4 is 2131233147.
   */
  public static final int uyalo_drawable_ic_chat_gift_float_heart_1 = 2131233144;
  public static final int uyalo_drawable_ic_chat_gift_float_heart_2 = 2131233145;
  public static final int uyalo_drawable_ic_chat_gift_float_heart_3 = 2131233146;
  public static final int uyalo_drawable_ic_chat_gift_float_heart_4 = 2131233147;
  /**
   * The three chat_list_online states sort as busy, idle, offline, at 2131233148 to 2131233150.
   */
  public static final int uyalo_drawable_ic_chat_list_online_busy = 2131233148;
  public static final int uyalo_drawable_ic_chat_list_online_idle = 2131233149;
  public static final int uyalo_drawable_ic_chat_list_online_offline = 2131233150;
  public static final int uyalo_drawable_ic_close_image_picker = 2131233151;
  public static final int uyalo_drawable_ic_close_page_white = 2131233152;
  public static final int uyalo_drawable_ic_close_video_camera = 2131233153;
  public static final int uyalo_drawable_ic_close_video_preview = 2131233154;
  public static final int uyalo_drawable_ic_close_voice_room_setting = 2131233155;
  public static final int uyalo_drawable_ic_coin_lightning_icon = 2131233156;
  public static final int uyalo_drawable_ic_confirm_media = 2131233157;
  public static final int uyalo_drawable_ic_custom_services = 2131233158;
  public static final int uyalo_drawable_ic_diamond_24 = 2131233159;
  public static final int uyalo_drawable_ic_edit_password_hidden = 2131233160;
  public static final int uyalo_drawable_ic_empty_common = 2131233161;
  public static final int uyalo_drawable_ic_empty_network = 2131233162;
  public static final int uyalo_drawable_ic_feed_sel_camera = 2131233163;
  public static final int uyalo_drawable_ic_feed_sel_no_permission = 2131233164;
  public static final int uyalo_drawable_ic_floating_window_close = 2131233165;
  public static final int uyalo_drawable_ic_gender_female_white = 2131233166;
  public static final int uyalo_drawable_ic_gender_male_white = 2131233167;
  public static final int uyalo_drawable_ic_gift_64_64 = 2131233168;
  public static final int uyalo_drawable_ic_gift_panel_gold_coin = 2131233169;
  public static final int uyalo_drawable_ic_gift_panel_item_coin = 2131233170;
  public static final int uyalo_drawable_ic_induce_video_charge = 2131233171;
  public static final int uyalo_drawable_ic_logo = 2131233172;
  public static final int uyalo_drawable_ic_match_lightning = 2131233173;
  public static final int uyalo_drawable_ic_match_state_connecting = 2131233174;
  public static final int uyalo_drawable_ic_match_state_lightning = 2131233175;
  public static final int uyalo_drawable_ic_my_chat_price_diamond = 2131233176;
  public static final int uyalo_drawable_ic_my_chat_price_scarf = 2131233177;
  public static final int uyalo_drawable_ic_notification = 2131233178;
  /**
   * Four ic_page_back fields sit together from 2131233179 to 2131233182. The bare name comes
   * first, then the image_preview, white and white_page variants.
   */
  public static final int uyalo_drawable_ic_page_back = 2131233179;
  public static final int uyalo_drawable_ic_page_back_image_preview = 2131233180;
  public static final int uyalo_drawable_ic_page_back_white = 2131233181;
  public static final int uyalo_drawable_ic_page_back_white_page = 2131233182;
  public static final int uyalo_drawable_ic_pay_checked = 2131233183;
  public static final int uyalo_drawable_ic_pay_unchecked = 2131233184;
  public static final int uyalo_drawable_ic_phone_call_answer = 2131233185;
  public static final int uyalo_drawable_ic_phone_call_notify_reject = 2131233186;
  public static final int uyalo_drawable_ic_phone_call_reject = 2131233187;
  public static final int uyalo_drawable_ic_phone_min_float = 2131233188;
  /**
   * Each phone mute and speaker icon is followed by its _selected variant. For example,
   * ic_phone_mute is 2131233189 and ic_phone_mute_selected is 2131233190.
   */
  public static final int uyalo_drawable_ic_phone_mute = 2131233189;
  public static final int uyalo_drawable_ic_phone_mute_selected = 2131233190;
  public static final int uyalo_drawable_ic_phone_speaker = 2131233191;
  public static final int uyalo_drawable_ic_phone_speaker_selected = 2131233192;
  public static final int uyalo_drawable_ic_phone_switch_camera = 2131233193;
  public static final int uyalo_drawable_ic_phone_voice_ring_small = 2131233194;
  public static final int uyalo_drawable_ic_profile_follow = 2131233195;
  public static final int uyalo_drawable_ic_prompt_one_coin = 2131233196;
  public static final int uyalo_drawable_ic_prompt_recharge_coin = 2131233197;
  public static final int uyalo_drawable_ic_prompt_vip = 2131233198;
  public static final int uyalo_drawable_ic_rating_star_background = 2131233199;
  public static final int uyalo_drawable_ic_rating_star_progress = 2131233200;
  public static final int uyalo_drawable_ic_remind_checked = 2131233201;
  public static final int uyalo_drawable_ic_remind_unchecked = 2131233202;
  public static final int uyalo_drawable_ic_share_38_38 = 2131233203;
  public static final int uyalo_drawable_ic_start_match_btn = 2131233204;
  public static final int uyalo_drawable_ic_system_notify = 2131233205;
  public static final int uyalo_drawable_ic_video_player_btm_pause = 2131233206;
  public static final int uyalo_drawable_ic_video_player_btm_start = 2131233207;
  public static final int uyalo_drawable_ic_vip_chat = 2131233208;
  public static final int uyalo_drawable_ic_vip_crown = 2131233209;
  public static final int uyalo_drawable_ic_vip_crown_112 = 2131233210;
  public static final int uyalo_drawable_ic_vip_images = 2131233211;
  public static final int uyalo_drawable_ic_vip_region = 2131233212;
  public static final int uyalo_drawable_ic_voice = 2131233213;
  public static final int uyalo_drawable_ic_voice_room_float_cloase = 2131233214;
  public static final int uyalo_drawable_ic_voice_room_send_gift = 2131233215;
  public static final int uyalo_drawable_im_icon = 2131233216;
  public static final int uyalo_drawable_im_selected = 2131233217;
  public static final int uyalo_drawable_indicator_vip_icon = 2131233218;
  public static final int uyalo_drawable_login_checked_icon = 2131233219;
  public static final int uyalo_drawable_login_quick_icon = 2131233220;
  public static final int uyalo_drawable_lottery_body_bg = 2131233221;
  public static final int uyalo_drawable_lottery_body_decoration1 = 2131233222;
  public static final int uyalo_drawable_lottery_body_decoration2 = 2131233223;
  public static final int uyalo_drawable_lottery_charge_coins = 2131233224;
  public static final int uyalo_drawable_lottery_charge_lottery = 2131233225;
  public static final int uyalo_drawable_lottery_charge_plus = 2131233226;
  public static final int uyalo_drawable_lottery_close = 2131233227;
  public static final int uyalo_drawable_lottery_content_bg = 2131233228;
  public static final int uyalo_drawable_lottery_floating_bg = 2131233229;
  /**
   * The twelve lottery_floating_bg_animation frames do not take values in frame order. _1 is
   * 2131233230, and _10, _11 and _12 follow at 2131233231 to 2131233233. Then for N from 2 to 9,
   * frame _N is 2131233232 plus N.
   */
  public static final int uyalo_drawable_lottery_floating_bg_animation_1 = 2131233230;
  public static final int uyalo_drawable_lottery_floating_bg_animation_10 = 2131233231;
  public static final int uyalo_drawable_lottery_floating_bg_animation_11 = 2131233232;
  public static final int uyalo_drawable_lottery_floating_bg_animation_12 = 2131233233;
  public static final int uyalo_drawable_lottery_floating_bg_animation_2 = 2131233234;
  public static final int uyalo_drawable_lottery_floating_bg_animation_3 = 2131233235;
  public static final int uyalo_drawable_lottery_floating_bg_animation_4 = 2131233236;
  public static final int uyalo_drawable_lottery_floating_bg_animation_5 = 2131233237;
  public static final int uyalo_drawable_lottery_floating_bg_animation_6 = 2131233238;
  public static final int uyalo_drawable_lottery_floating_bg_animation_7 = 2131233239;
  public static final int uyalo_drawable_lottery_floating_bg_animation_8 = 2131233240;
  public static final int uyalo_drawable_lottery_floating_bg_animation_9 = 2131233241;
  public static final int uyalo_drawable_lottery_floating_text = 2131233242;
  public static final int uyalo_drawable_lottery_head = 2131233243;
  public static final int uyalo_drawable_lottery_head_bg = 2131233244;
  /**
   * The four lottery_head_star fields follow star N equals 2131233244 plus N, from 2131233245 to
   * 2131233248.
   */
  public static final int uyalo_drawable_lottery_head_star1 = 2131233245;
  public static final int uyalo_drawable_lottery_head_star2 = 2131233246;
  public static final int uyalo_drawable_lottery_head_star3 = 2131233247;
  public static final int uyalo_drawable_lottery_head_star4 = 2131233248;
  public static final int uyalo_drawable_lottery_prize_item_bg = 2131233249;
  public static final int uyalo_drawable_lottery_prize_item_bg_selected = 2131233250;
  public static final int uyalo_drawable_lottery_prize_phone = 2131233251;
  public static final int uyalo_drawable_lottery_prize_phone_bg_normle = 2131233252;
  public static final int uyalo_drawable_lottery_prize_phone_bg_selected = 2131233253;
  public static final int uyalo_drawable_lottery_result_bg = 2131233254;
  public static final int uyalo_drawable_lottery_start_normle = 2131233255;
  public static final int uyalo_drawable_lottery_start_pressed = 2131233256;
  public static final int uyalo_drawable_match_banner_bg = 2131233257;
  public static final int uyalo_drawable_match_banner_icon = 2131233258;
  public static final int uyalo_drawable_match_connecting_info_bg = 2131233259;
  public static final int uyalo_drawable_match_layout_bg = 2131233260;
  public static final int uyalo_drawable_match_selected_icon = 2131233261;
  public static final int uyalo_drawable_match_tap_normal_icon = 2131233262;
  public static final int uyalo_drawable_mb_msg_icon = 2131233263;
  public static final int uyalo_drawable_message_ads_logo = 2131233264;
  public static final int uyalo_drawable_msg_sendding_icon = 2131233265;
  public static final int uyalo_drawable_msg_sending_status_failed = 2131233266;
  public static final int uyalo_drawable_msg_sending_status_icon = 2131233267;
  public static final int uyalo_drawable_my_data_icon = 2131233268;
  public static final int uyalo_drawable_online_call_icon = 2131233269;
  public static final int uyalo_drawable_pay_adapter_item_bg = 2131233270;
  public static final int uyalo_drawable_pay_coin_icon = 2131233271;
  public static final int uyalo_drawable_pay_vip_icon = 2131233272;
  /**
   * The 17 pick_up fields are zero-padded, so their string order matches their number order.
   * pick_up_NN equals 2131233272 plus NN, from 2131233273 for _01 to 2131233289 for _17.
   */
  public static final int uyalo_drawable_pick_up_01 = 2131233273;
  public static final int uyalo_drawable_pick_up_02 = 2131233274;
  public static final int uyalo_drawable_pick_up_03 = 2131233275;
  public static final int uyalo_drawable_pick_up_04 = 2131233276;
  public static final int uyalo_drawable_pick_up_05 = 2131233277;
  public static final int uyalo_drawable_pick_up_06 = 2131233278;
  public static final int uyalo_drawable_pick_up_07 = 2131233279;
  public static final int uyalo_drawable_pick_up_08 = 2131233280;
  public static final int uyalo_drawable_pick_up_09 = 2131233281;
  public static final int uyalo_drawable_pick_up_10 = 2131233282;
  public static final int uyalo_drawable_pick_up_11 = 2131233283;
  public static final int uyalo_drawable_pick_up_12 = 2131233284;
  public static final int uyalo_drawable_pick_up_13 = 2131233285;
  public static final int uyalo_drawable_pick_up_14 = 2131233286;
  public static final int uyalo_drawable_pick_up_15 = 2131233287;
  public static final int uyalo_drawable_pick_up_16 = 2131233288;
  public static final int uyalo_drawable_pick_up_17 = 2131233289;
  public static final int uyalo_drawable_profile_ads_arrow_icon = 2131233290;
  public static final int uyalo_drawable_profile_arrow_right_icon = 2131233291;
  public static final int uyalo_drawable_profile_balance_bg = 2131233292;
  public static final int uyalo_drawable_profile_btm_bg = 2131233293;
  public static final int uyalo_drawable_profile_call_icon = 2131233294;
  public static final int uyalo_drawable_profile_camera_icon = 2131233295;
  public static final int uyalo_drawable_profile_closed_icon = 2131233296;
  /**
   * uyalo_drawable_profile_coin_vie at 2131233297 and uyalo_drawable_profile_coin_view at
   * 2131233298 are separate fields. The shorter name sorts first because it is a prefix of the
   * longer one.
   */
  public static final int uyalo_drawable_profile_coin_vie = 2131233297;
  public static final int uyalo_drawable_profile_coin_view = 2131233298;
  public static final int uyalo_drawable_profile_coins_icon = 2131233299;
  public static final int uyalo_drawable_profile_defalut_bg = 2131233300;
  public static final int uyalo_drawable_profile_diamond_view = 2131233301;
  public static final int uyalo_drawable_profile_earning_icon = 2131233302;
  public static final int uyalo_drawable_profile_edit_icon = 2131233303;
  public static final int uyalo_drawable_profile_follow_add_icon = 2131233304;
  public static final int uyalo_drawable_profile_follow_icon = 2131233305;
  public static final int uyalo_drawable_profile_followed_icon = 2131233306;
  public static final int uyalo_drawable_profile_fragment_background = 2131233307;
  public static final int uyalo_drawable_profile_getmembers_icon = 2131233308;
  public static final int uyalo_drawable_profile_icon = 2131233309;
  /**
   * The profile_icon back, more and share names each come as a _b and _w pair, _b first. They run
   * from 2131233310 to 2131233315.
   */
  public static final int uyalo_drawable_profile_icon_back_b = 2131233310;
  public static final int uyalo_drawable_profile_icon_back_w = 2131233311;
  public static final int uyalo_drawable_profile_icon_more_b = 2131233312;
  public static final int uyalo_drawable_profile_icon_more_w = 2131233313;
  public static final int uyalo_drawable_profile_icon_share_b = 2131233314;
  public static final int uyalo_drawable_profile_icon_share_w = 2131233315;
  public static final int uyalo_drawable_profile_info_bg = 2131233316;
  public static final int uyalo_drawable_profile_like_icon = 2131233317;
  public static final int uyalo_drawable_profile_msg_bg = 2131233318;
  public static final int uyalo_drawable_profile_msg_icon = 2131233319;
  public static final int uyalo_drawable_profile_page_bg = 2131233320;
  public static final int uyalo_drawable_profile_photo_wall_lock_icon = 2131233321;
  public static final int uyalo_drawable_profile_play_icon = 2131233322;
  public static final int uyalo_drawable_profile_selected = 2131233323;
  /**
   * profile_setting_icon at 2131233324 and profile_settting_icon at 2131233325 are two distinct
   * fields with different values.
   */
  public static final int uyalo_drawable_profile_setting_icon = 2131233324;
  public static final int uyalo_drawable_profile_settting_icon = 2131233325;
  public static final int uyalo_drawable_profile_star_empty_icon = 2131233326;
  public static final int uyalo_drawable_profile_star_icon = 2131233327;
  public static final int uyalo_drawable_profile_vip_exp_background = 2131233328;
  public static final int uyalo_drawable_profile_vip_icon = 2131233329;
  public static final int uyalo_drawable_profile_vip_logo = 2131233330;
  public static final int uyalo_drawable_profile_vip_view = 2131233331;
  public static final int uyalo_drawable_profilefragment_vip_icon = 2131233332;
  public static final int uyalo_drawable_prompt_first_plus_icon = 2131233333;
  public static final int uyalo_drawable_prompt_recharge_bg = 2131233334;
  public static final int uyalo_drawable_prompt_recharge_title_icon = 2131233335;
  public static final int uyalo_drawable_rate_bg = 2131233336;
  /**
   * rate_star_normal and rate_star_seleted are 2131233337 and 2131233338. The names are used
   * exactly as spelled, with normal first.
   */
  public static final int uyalo_drawable_rate_star_normal = 2131233337;
  public static final int uyalo_drawable_rate_star_seleted = 2131233338;
  public static final int uyalo_drawable_recharge_common_icon = 2131233339;
  public static final int uyalo_drawable_recharge_first_icon = 2131233340;
  public static final int uyalo_drawable_recharge_round_icon = 2131233341;
  public static final int uyalo_drawable_recoder_voice_icon = 2131233342;
  public static final int uyalo_drawable_red_tips = 2131233343;
  public static final int uyalo_drawable_search_icon = 2131233344;
  public static final int uyalo_drawable_select_photo_down = 2131233345;
  public static final int uyalo_drawable_select_photo_up = 2131233346;
  public static final int uyalo_drawable_send_msg_normal_icon = 2131233347;
  public static final int uyalo_drawable_send_msg_seleted_icon = 2131233348;
  public static final int uyalo_drawable_share_link_default_icon = 2131233349;
  public static final int uyalo_drawable_super_vip_bg = 2131233350;
  public static final int uyalo_drawable_super_vip_dialog_bg = 2131233351;
  public static final int uyalo_drawable_super_vip_icon = 2131233352;
  public static final int uyalo_drawable_take_it_bg = 2131233353;
  public static final int uyalo_drawable_text_indicator_down = 2131233354;
  public static final int uyalo_drawable_text_indicator_up = 2131233355;
  public static final int uyalo_drawable_toolbar_back_icon = 2131233356;
  public static final int uyalo_drawable_toolbar_vip_icon = 2131233357;
  public static final int uyalo_drawable_trans_icon = 2131233358;
  public static final int uyalo_drawable_user_vip_icon = 2131233359;
  public static final int uyalo_drawable_video_closed_icon = 2131233360;
  public static final int uyalo_drawable_video_pause_icon = 2131233361;
  public static final int uyalo_drawable_video_play = 2131233362;
  public static final int uyalo_drawable_video_play_icon = 2131233363;
  public static final int uyalo_drawable_vip_bg_anchor = 2131233364;
  public static final int uyalo_drawable_vip_confirm_bg = 2131233365;
  public static final int uyalo_drawable_vip_confirm_dialog_icon = 2131233366;
  public static final int uyalo_drawable_vip_discount_bg = 2131233367;
  public static final int uyalo_drawable_vip_dot_normal = 2131233368;
  public static final int uyalo_drawable_vip_dot_white_seleted = 2131233369;
  /**
   * The four vip_iconN fields equal 2131233369 plus N, from 2131233370 to 2131233373.
   */
  public static final int uyalo_drawable_vip_icon1 = 2131233370;
  public static final int uyalo_drawable_vip_icon2 = 2131233371;
  public static final int uyalo_drawable_vip_icon3 = 2131233372;
  public static final int uyalo_drawable_vip_icon4 = 2131233373;
  public static final int uyalo_drawable_vip_lifetime_bg = 2131233374;
  public static final int uyalo_drawable_vip_lifetime_seleted_bg = 2131233375;
  public static final int uyalo_drawable_vip_open_more = 2131233376;
  public static final int uyalo_drawable_vip_open_more_white = 2131233377;
  /**
   * The uyalo_svg_ run holds 21 consecutive values, 2131233406 to 2131233426. It follows 28
   * values, 2131233378 through 2131233405, that no field holds.
   */
  public static final int uyalo_svg_chat_voice_play_1 = 2131233406;
  public static final int uyalo_svg_chat_voice_play_1_other = 2131233407;
  public static final int uyalo_svg_chat_voice_play_2 = 2131233408;
  public static final int uyalo_svg_chat_voice_play_2_other = 2131233409;
  public static final int uyalo_svg_chat_voice_play_3 = 2131233410;
  /**
   * The chat_voice_play_3 group has four fields in spelling order: the bare name, _normal, _other
   * and _other_normal, at 2131233410 through 2131233413. The _1 and _2 groups have only a bare
   * name and an _other variant.
   */
  public static final int uyalo_svg_chat_voice_play_3_normal = 2131233411;
  public static final int uyalo_svg_chat_voice_play_3_other = 2131233412;
  public static final int uyalo_svg_chat_voice_play_3_other_normal = 2131233413;
  public static final int uyalo_svg_icon_beauty = 2131233414;
  public static final int uyalo_svg_icon_chat_default_image = 2131233415;
  public static final int uyalo_svg_icon_chat_send_error = 2131233416;
  public static final int uyalo_svg_icon_phone_hang_up = 2131233417;
  public static final int uyalo_svg_icon_switch_camera = 2131233418;
  public static final int uyalo_svg_icon_video_camera = 2131233419;
  public static final int uyalo_svg_icon_voice_1a = 2131233420;
  /**
   * The five voice volume fields follow volN equals 2131233420 plus N, so vol1 is 2131233421 and
   * vol5 is 2131233425.
   */
  public static final int uyalo_svg_icon_voice_vol1 = 2131233421;
  public static final int uyalo_svg_icon_voice_vol2 = 2131233422;
  public static final int uyalo_svg_icon_voice_vol3 = 2131233423;
  public static final int uyalo_svg_icon_voice_vol4 = 2131233424;
  public static final int uyalo_svg_icon_voice_vol5 = 2131233425;
  public static final int uyalo_svg_popup_bottom_arrow = 2131233426;
  /**
   * The three x_et_svg_ fields, 2131233430 to 2131233432, come after 2131233427 through
   * 2131233429, which no field holds. 2131233432 is the largest value in the class and sits
   * 16250215 below Integer.MAX_VALUE, 2147483647, so every value fits in a positive int.
   */
  public static final int x_et_svg_ic_clear_24dp = 2131233430;
  public static final int x_et_svg_ic_hide_password_24dp = 2131233431;
  public static final int x_et_svg_ic_show_password_24dp = 2131233432;

  /**
   * The private constructor stops any other class from creating an instance. Together with the
   * final class, it leaves the static fields as the only way to use this type.
   */
  private R$drawable() {}
}
