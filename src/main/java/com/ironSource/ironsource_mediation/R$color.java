/*
 * Gives named color resources fixed int IDs, with no methods and no state that changes after
 * loading. Each field is a public static final int with a literal initializer, so javac treats it
 * as a constant: classes that read it get the number copied in at compile time and keep it until
 * they are rebuilt, and the names can serve as switch case labels. Values rise in name order but
 * with holes, so one ID cannot be found from another by adding an offset.
 */
package com.ironSource.ironsource_mediation;

public final class R$color {
    public static final int mbridge_black = 2131100444;
    public static final int mbridge_black_66 = 2131100445;
    public static final int mbridge_black_alpha_50 = 2131100446;
    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131100447;
    public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131100448;
    /**
     * The hex-like digits in this name and the next are part of the identifier only; nothing in
     * this class ties them to the ID value.
     */
    public static final int mbridge_color_999999 = 2131100449;
    public static final int mbridge_color_cc000000 = 2131100450;
    /**
     * One value is skipped here: mbridge_color_cc000000 is 2131100450 and this is 2131100452, so
     * 2131100451 has no name in this class.
     */
    public static final int mbridge_common_white = 2131100452;
    public static final int mbridge_cpb_blue = 2131100453;
    public static final int mbridge_cpb_blue_dark = 2131100454;
    public static final int mbridge_cpb_green = 2131100455;
    public static final int mbridge_cpb_green_dark = 2131100456;
    public static final int mbridge_cpb_grey = 2131100457;
    public static final int mbridge_cpb_red = 2131100458;
    public static final int mbridge_cpb_red_dark = 2131100459;
    public static final int mbridge_cpb_white = 2131100460;
    public static final int mbridge_dd_grey = 2131100461;
    public static final int mbridge_ee_grey = 2131100462;
    public static final int mbridge_interstitial_black = 2131100463;
    public static final int mbridge_interstitial_white = 2131100464;
    public static final int mbridge_more_offer_list_bg = 2131100465;
    /**
     * A larger hole falls here: the previous ID is 2131100465 and this one is 2131100472, leaving
     * six values, 2131100466 through 2131100471, unused by this class.
     */
    public static final int mbridge_purple_200 = 2131100472;
    public static final int mbridge_purple_500 = 2131100473;
    public static final int mbridge_purple_700 = 2131100474;
    public static final int mbridge_reward_black = 2131100475;
    public static final int mbridge_reward_cta_bg = 2131100476;
    public static final int mbridge_reward_desc_textcolor = 2131100477;
    public static final int mbridge_reward_endcard_hor_bg = 2131100478;
    public static final int mbridge_reward_endcard_land_bg = 2131100479;
    public static final int mbridge_reward_endcard_line_bg = 2131100480;
    public static final int mbridge_reward_endcard_vast_bg = 2131100481;
    public static final int mbridge_reward_kiloo_background = 2131100482;
    public static final int mbridge_reward_layer_text_bg = 2131100483;
    public static final int mbridge_reward_minicard_bg = 2131100484;
    /**
     * The three six_black_transparent names differ only by a trailing digit but hold distinct
     * consecutive IDs (2131100485, 486, 487), so a slip between them still compiles and points at
     * another resource.
     */
    public static final int mbridge_reward_six_black_transparent = 2131100485;
    public static final int mbridge_reward_six_black_transparent1 = 2131100486;
    public static final int mbridge_reward_six_black_transparent2 = 2131100487;
    public static final int mbridge_reward_title_textcolor = 2131100488;
    public static final int mbridge_reward_white = 2131100489;
    public static final int mbridge_teal_200 = 2131100491;
    public static final int mbridge_teal_700 = 2131100492;
    public static final int mbridge_video_common_alertview_bg = 2131100493;
    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131100494;
    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131100495;
    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131100496;
    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131100497;
    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131100498;
    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131100499;
    public static final int mbridge_video_common_alertview_content_textcolor = 2131100500;
    public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131100501;
    public static final int mbridge_video_common_alertview_title_textcolor = 2131100502;
    public static final int mbridge_white = 2131100503;
}
