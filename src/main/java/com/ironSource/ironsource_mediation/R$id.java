/*
 * Maps view ID names to int resource IDs in two styles. The six fields with ordinal names are
 * blank finals given their values in the static initializer, so they are read at run time; the
 * mbridge_ fields carry literal initializers and are compile-time constants that javac copies into
 * the classes that read them. There are no methods and nothing changes after initialization, so
 * the only order that matters is that the JVM runs the static block before the first read of an
 * ordinal field.
 */
package com.ironSource.ironsource_mediation;

public final class R$id {
    /**
     * Declared without a value, so Java requires exactly one assignment in the static block below;
     * dropping or duplicating a line there is a compile error. Because the initializer is not in
     * the declaration, this is not a constant variable: it cannot be a switch case label and is
     * not inlined into other classes.
     */
    public static final int firstIdValue;
    public static final int secondIdValue;
    public static final int thirdIdValue;
    public static final int fourthIdValue;
    public static final int fifthIdValue;
    public static final int sixthIdValue;
    /**
     * From here on each ID has a literal initializer, making it a constant expression usable as a
     * case label. The first value, 2131362353, is 483 above firstIdValue (2131361870), and every
     * ordinal field is below it, so the two groups do not overlap.
     */
    public static final int mbridge_animation_click_view = 2131362353;
    public static final int mbridge_bottom_finger_bg = 2131362354;
    public static final int mbridge_bottom_icon_iv = 2131362355;
    public static final int mbridge_bottom_item_rl = 2131362356;
    public static final int mbridge_bottom_iv = 2131362357;
    public static final int mbridge_bottom_play_bg = 2131362358;
    public static final int mbridge_bottom_ration = 2131362359;
    public static final int mbridge_bottom_title_tv = 2131362360;
    public static final int mbridge_bt_container = 2131362361;
    public static final int mbridge_bt_container_root = 2131362362;
    public static final int mbridge_center_view = 2131362363;
    public static final int mbridge_choice_frl = 2131362364;
    public static final int mbridge_choice_one_countdown_tv = 2131362365;
    public static final int mbridge_cta_layout = 2131362366;
    public static final int mbridge_ec_layout_center = 2131362367;
    public static final int mbridge_ec_layout_top = 2131362368;
    /**
     * The sequence jumps from 2131362368 to 2131362382 here, so 2131362369 through 2131362381,
     * thirteen values, have no name in this class.
     */
    public static final int mbridge_interstitial_iv_close = 2131362382;
    public static final int mbridge_interstitial_pb = 2131362383;
    public static final int mbridge_interstitial_wv = 2131362384;
    public static final int mbridge_iv_adbanner = 2131362385;
    public static final int mbridge_iv_adbanner_bg = 2131362386;
    public static final int mbridge_iv_appicon = 2131362387;
    public static final int mbridge_iv_close = 2131362388;
    public static final int mbridge_iv_flag = 2131362389;
    public static final int mbridge_iv_icon = 2131362390;
    public static final int mbridge_iv_iconbg = 2131362391;
    public static final int mbridge_iv_link = 2131362392;
    public static final int mbridge_iv_logo = 2131362393;
    /**
     * Another gap: 2131362393 is followed by 2131362399, leaving five numbers unused.
     */
    public static final int mbridge_iv_vastclose = 2131362399;
    public static final int mbridge_iv_vastok = 2131362400;
    public static final int mbridge_layout_bottomLayout = 2131362401;
    public static final int mbridge_lv_desc_tv = 2131362404;
    public static final int mbridge_lv_icon_iv = 2131362405;
    public static final int mbridge_lv_item_rl = 2131362406;
    public static final int mbridge_lv_iv = 2131362407;
    public static final int mbridge_lv_iv_bg = 2131362408;
    public static final int mbridge_lv_iv_burl = 2131362409;
    public static final int mbridge_lv_iv_cover = 2131362410;
    public static final int mbridge_lv_sv_starlevel = 2131362411;
    public static final int mbridge_lv_title_tv = 2131362412;
    public static final int mbridge_lv_tv_install = 2131362413;
    public static final int mbridge_more_offer_ll_item = 2131362414;
    public static final int mbridge_moreoffer_hls = 2131362415;
    /**
     * 2131362416 has no name; it falls between mbridge_moreoffer_hls and this field.
     */
    public static final int mbridge_native_ec_controller = 2131362417;
    public static final int mbridge_native_ec_layer_layout = 2131362418;
    public static final int mbridge_native_ec_layout = 2131362419;
    public static final int mbridge_native_endcard_feed_btn = 2131362421;
    public static final int mbridge_native_order_camp_controller = 2131362422;
    public static final int mbridge_native_order_camp_feed_btn = 2131362423;
    /**
     * 2131362424 to 2131362427 are skipped between mbridge_native_order_camp_feed_btn (2131362423)
     * and this field.
     */
    public static final int mbridge_order_view_h_lv = 2131362428;
    public static final int mbridge_order_view_iv_close = 2131362429;
    public static final int mbridge_order_view_lv = 2131362430;
    public static final int mbridge_order_viewed_tv = 2131362431;
    public static final int mbridge_playercommon_ll_loading = 2131362432;
    public static final int mbridge_playercommon_ll_sur_container = 2131362433;
    public static final int mbridge_playercommon_rl_root = 2131362434;
    public static final int mbridge_progressBar = 2131362436;
    public static final int mbridge_progressBar1 = 2131362437;
    public static final int mbridge_reward_bottom_widget = 2131362439;
    public static final int mbridge_reward_choice_one_like_iv = 2131362440;
    public static final int mbridge_reward_click_tv = 2131362441;
    public static final int mbridge_reward_cta_layout = 2131362442;
    public static final int mbridge_reward_desc_tv = 2131362443;
    public static final int mbridge_reward_end_card_item_iv = 2131362444;
    public static final int mbridge_reward_end_card_item_title_tv = 2131362445;
    public static final int mbridge_reward_end_card_like_tv = 2131362446;
    public static final int mbridge_reward_end_card_more_offer_rl = 2131362447;
    public static final int mbridge_reward_end_card_offer_title_rl = 2131362448;
    public static final int mbridge_reward_icon_riv = 2131362450;
    public static final int mbridge_reward_logo_iv = 2131362451;
    public static final int mbridge_reward_popview = 2131362452;
    public static final int mbridge_reward_root_container = 2131362453;
    public static final int mbridge_reward_segment_progressbar = 2131362455;
    public static final int mbridge_reward_stars_mllv = 2131362456;
    public static final int mbridge_reward_title_tv = 2131362457;
    public static final int mbridge_rl_content = 2131362458;
    public static final int mbridge_rl_playing_close = 2131362460;
    public static final int mbridge_sound_switch = 2131362461;
    /**
     * The largest jump among the mbridge_ IDs: 2131362461 to 2131362481, leaving nineteen values
     * without a name here.
     */
    public static final int mbridge_sv_starlevel = 2131362481;
    public static final int mbridge_tag_icon = 2131362482;
    public static final int mbridge_tag_title = 2131362483;
    public static final int mbridge_temp_container = 2131362484;
    public static final int mbridge_textView = 2131362485;
    public static final int mbridge_text_layout = 2131362486;
    public static final int mbridge_title_layout = 2131362488;
    public static final int mbridge_top_control = 2131362489;
    /**
     * These seven top_ fields match the seven bottom_ fields one for one; in the values written
     * here each top_ ID is 136 above its partner, e.g. mbridge_top_finger_bg 2131362490 against
     * mbridge_bottom_finger_bg 2131362354, but the link exists only in the literals, so code
     * should refer to the names.
     */
    public static final int mbridge_top_finger_bg = 2131362490;
    public static final int mbridge_top_icon_iv = 2131362491;
    public static final int mbridge_top_item_rl = 2131362492;
    public static final int mbridge_top_iv = 2131362493;
    public static final int mbridge_top_play_bg = 2131362494;
    public static final int mbridge_top_ration = 2131362495;
    public static final int mbridge_top_title_tv = 2131362496;
    public static final int mbridge_tv_appdesc = 2131362497;
    public static final int mbridge_tv_apptitle = 2131362498;
    public static final int mbridge_tv_count = 2131362499;
    public static final int mbridge_tv_cta = 2131362500;
    public static final int mbridge_tv_desc = 2131362501;
    /**
     * 2131362502 is skipped between mbridge_tv_desc and this field.
     */
    public static final int mbridge_tv_install = 2131362503;
    public static final int mbridge_tv_number = 2131362504;
    public static final int mbridge_tv_number_layout = 2131362505;
    public static final int mbridge_tv_reward_status = 2131362506;
    public static final int mbridge_tv_title = 2131362507;
    public static final int mbridge_tv_vasttag = 2131362508;
    public static final int mbridge_tv_vasttitle = 2131362509;
    public static final int mbridge_vec_btn = 2131362510;
    public static final int mbridge_vec_iv_close = 2131362511;
    public static final int mbridge_vec_iv_icon = 2131362512;
    public static final int mbridge_vec_tv_desc = 2131362513;
    public static final int mbridge_vec_tv_title = 2131362514;
    public static final int mbridge_vfpv = 2131362515;
    public static final int mbridge_vfpv_fl = 2131362516;
    public static final int mbridge_video_common_alertview_cancel_button = 2131362517;
    public static final int mbridge_video_common_alertview_confirm_button = 2131362518;
    public static final int mbridge_video_common_alertview_contentview = 2131362519;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131362520;
    public static final int mbridge_video_common_alertview_titleview = 2131362522;
    public static final int mbridge_video_progress_bar = 2131362523;
    public static final int mbridge_video_templete_container = 2131362524;
    public static final int mbridge_video_templete_progressbar = 2131362525;
    public static final int mbridge_video_templete_videoview = 2131362526;
    public static final int mbridge_video_templete_webview_parent = 2131362527;
    public static final int mbridge_videoview_bg = 2131362528;
    public static final int mbridge_viewgroup_ctaroot = 2131362530;
    public static final int mbridge_windwv_close = 2131362531;
    public static final int mbridge_windwv_content_rl = 2131362532;

    static {
        // Assigns the six blank finals once, when the class is initialized; the values rise but
        // not by one (2131361870, 871, 873, 874, 877, 881), and all stay below the mbridge_ range
        // that starts at 2131362353.
        firstIdValue = 2131361870;
        secondIdValue = 2131361871;
        thirdIdValue = 2131361873;
        fourthIdValue = 2131361874;
        fifthIdValue = 2131361877;
        sixthIdValue = 2131361881;
    }
}
