/*
 * Assigns a fixed int ID to each drawable resource name below and does nothing else: there are no
 * methods, constructors or fields that change. Each field is a public static final int set from a
 * literal, so other classes compile the number directly into their own code and the names can
 * serve as switch case labels. Names are in alphabetical order and the values rise with them, yet
 * many numbers in between are left out, so neighbouring names do not have neighbouring IDs.
 */
package com.ironSource.ironsource_mediation;

public final class R$drawable {
    public static final int mbridge_banner_close = 2131231268;
    public static final int mbridge_bottom_media_control = 2131231269;
    public static final int mbridge_cm_alertview_bg = 2131231270;
    public static final int mbridge_cm_alertview_cancel_bg = 2131231271;
    public static final int mbridge_cm_alertview_cancel_bg_nor = 2131231272;
    public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131231273;
    public static final int mbridge_cm_alertview_confirm_bg = 2131231274;
    public static final int mbridge_cm_alertview_confirm_bg_nor = 2131231275;
    public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131231276;
    /**
     * The backward, exits, forward and refresh groups each have a base name plus _nor and
     * _selected variants, and backward and forward also have _disabled; these are unrelated
     * constants, so code choosing a drawable by state must name the exact field.
     */
    public static final int mbridge_cm_backward = 2131231277;
    public static final int mbridge_cm_backward_disabled = 2131231278;
    public static final int mbridge_cm_backward_nor = 2131231279;
    public static final int mbridge_cm_backward_selected = 2131231280;
    /**
     * 2131231281 is skipped: mbridge_cm_backward_selected is 2131231280 and this is 2131231282.
     */
    public static final int mbridge_cm_btn_shake = 2131231282;
    public static final int mbridge_cm_circle_50black = 2131231283;
    public static final int mbridge_cm_end_animation = 2131231284;
    public static final int mbridge_cm_exits = 2131231285;
    public static final int mbridge_cm_exits_nor = 2131231286;
    public static final int mbridge_cm_exits_selected = 2131231287;
    public static final int mbridge_cm_feedback_btn_bg = 2131231288;
    public static final int mbridge_cm_feedback_choice_btn_bg = 2131231289;
    public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131231290;
    public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131231291;
    public static final int mbridge_cm_feedback_dialog_view_bg = 2131231292;
    public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131231293;
    public static final int mbridge_cm_forward = 2131231294;
    public static final int mbridge_cm_forward_disabled = 2131231295;
    public static final int mbridge_cm_forward_nor = 2131231296;
    public static final int mbridge_cm_forward_selected = 2131231297;
    public static final int mbridge_cm_head = 2131231298;
    public static final int mbridge_cm_highlight = 2131231299;
    public static final int mbridge_cm_progress = 2131231300;
    public static final int mbridge_cm_progress_drawable = 2131231301;
    public static final int mbridge_cm_progress_icon = 2131231302;
    public static final int mbridge_cm_refresh = 2131231303;
    public static final int mbridge_cm_refresh_nor = 2131231304;
    public static final int mbridge_cm_refresh_selected = 2131231305;
    public static final int mbridge_cm_tail = 2131231306;
    public static final int mbridge_finger_media_control = 2131231309;
    public static final int mbridge_icon_click_circle = 2131231310;
    public static final int mbridge_icon_click_hand = 2131231311;
    public static final int mbridge_icon_play_bg = 2131231312;
    public static final int mbridge_interstitial_close = 2131231313;
    public static final int mbridge_interstitial_over = 2131231314;
    /**
     * The largest hole in this class sits here: the previous ID is 2131231314 and this one
     * 2131231341, so 26 values, 2131231315 to 2131231340, have no name in this class.
     */
    public static final int mbridge_order_layout_list_bg = 2131231341;
    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131231342;
    public static final int mbridge_reward_close = 2131231343;
    public static final int mbridge_reward_close_ec = 2131231344;
    public static final int mbridge_reward_end_close_shape_oval = 2131231346;
    public static final int mbridge_reward_end_land_shape = 2131231347;
    public static final int mbridge_reward_end_pager_logo = 2131231348;
    public static final int mbridge_reward_end_shape_oval = 2131231349;
    /**
     * Flag IDs exist only for the cn and en suffixes; this class has no flag entry for any other
     * suffix.
     */
    public static final int mbridge_reward_flag_cn = 2131231350;
    public static final int mbridge_reward_flag_en = 2131231351;
    public static final int mbridge_reward_more_offer_default_bg = 2131231352;
    public static final int mbridge_reward_notice = 2131231353;
    public static final int mbridge_reward_popview_close = 2131231354;
    public static final int mbridge_reward_shape_choice = 2131231355;
    public static final int mbridge_reward_shape_choice_rl = 2131231356;
    public static final int mbridge_reward_shape_end_pager = 2131231357;
    public static final int mbridge_reward_shape_mf_selector = 2131231358;
    public static final int mbridge_reward_shape_mof_like_normal = 2131231359;
    public static final int mbridge_reward_shape_mof_like_pressed = 2131231360;
    public static final int mbridge_reward_shape_order = 2131231361;
    public static final int mbridge_reward_shape_order_history = 2131231362;
    public static final int mbridge_reward_shape_progress = 2131231363;
    public static final int mbridge_reward_shape_videoend_buttonbg = 2131231364;
    public static final int mbridge_reward_sound_close = 2131231365;
    public static final int mbridge_reward_sound_open = 2131231366;
    /**
     * These titles come in _land/_por pairs per language suffix, seven pairs in all, so code
     * picking by orientation finds both forms for each of these languages.
     */
    public static final int mbridge_reward_two_title_arabia_land = 2131231367;
    public static final int mbridge_reward_two_title_arabia_por = 2131231368;
    public static final int mbridge_reward_two_title_en_land = 2131231369;
    public static final int mbridge_reward_two_title_en_por = 2131231370;
    public static final int mbridge_reward_two_title_france_land = 2131231371;
    public static final int mbridge_reward_two_title_france_por = 2131231372;
    public static final int mbridge_reward_two_title_germany_land = 2131231373;
    public static final int mbridge_reward_two_title_germany_por = 2131231374;
    public static final int mbridge_reward_two_title_japan_land = 2131231375;
    public static final int mbridge_reward_two_title_japan_por = 2131231376;
    public static final int mbridge_reward_two_title_korea_land = 2131231377;
    public static final int mbridge_reward_two_title_korea_por = 2131231378;
    public static final int mbridge_reward_two_title_russian_land = 2131231379;
    public static final int mbridge_reward_two_title_russian_por = 2131231380;
    /**
     * Unlike the pairs above, zh and zh_trad have no _land or _por form; a lookup that appends an
     * orientation suffix to these names finds no field here.
     */
    public static final int mbridge_reward_two_title_zh = 2131231381;
    public static final int mbridge_reward_two_title_zh_trad = 2131231382;
    public static final int mbridge_reward_user = 2131231383;
    public static final int mbridge_reward_vast_end_close = 2131231384;
    public static final int mbridge_reward_vast_end_ok = 2131231385;
    public static final int mbridge_reward_video_icon = 2131231386;
    public static final int mbridge_reward_video_progress_bg = 2131231387;
    public static final int mbridge_reward_video_progressbar_bg = 2131231388;
    public static final int mbridge_reward_video_time_count_num_bg = 2131231389;
    /**
     * mbridge_shape_btn, mbridge_shape_line and mbridge_shape_splash_corners_14 sit two apart
     * (2131231390, 392, 394), so the odd numbers between them are unassigned in this class.
     */
    public static final int mbridge_shape_btn = 2131231390;
    public static final int mbridge_shape_line = 2131231392;
    public static final int mbridge_shape_splash_corners_14 = 2131231394;
    public static final int mbridge_slide_hand = 2131231396;
    public static final int mbridge_slide_rightarrow = 2131231397;
    /**
     * The values jump from 2131231397 to 2131231405 here, leaving seven numbers, 2131231398
     * through 2131231404, without a name.
     */
    public static final int mbridge_splash_button_bg_gray = 2131231405;
    public static final int mbridge_splash_button_bg_gray_55 = 2131231406;
    public static final int mbridge_splash_button_bg_green = 2131231407;
    public static final int mbridge_splash_close_bg = 2131231408;
    public static final int mbridge_splash_notice = 2131231410;
    /**
     * The three star drawables follow a jump from 2131231410 to 2131231415 and are consecutive
     * among themselves.
     */
    public static final int mbridge_video_common_full_star = 2131231415;
    public static final int mbridge_video_common_full_while_star = 2131231416;
    public static final int mbridge_video_common_half_star = 2131231417;
}
