/*
 * Gives sixty mbridge_ color resources int IDs that color lookups such as Resources.getColor take.
 * All share the 0x7f06 prefix, and the low sixteen bits rise by one per name in this listing, from
 * 0x031c to 0x0357. Each field is a static final int with a constant initializer. Classes compiled
 * against it therefore copy the number, and a changed value reaches them only when they are
 * recompiled.
 */
package ai.photo.enhancer.ig.tiktok.editor.remini.pixelup.hd.free;

public final class R$color {
    /**
     * First entry of the group: its low sixteen bits, 0x031c, equal 796. Each later field adds
     * one, so mbridge_white at the end is 796 + 59 = 855, which is 0x0357.
     */
    public static final int mbridge_black = 0x7f06031c;
    public static final int mbridge_black_66 = 0x7f06031d;
    public static final int mbridge_black_alpha_50 = 0x7f06031e;
    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f06031f;
    public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f060320;
    public static final int mbridge_color_999999 = 0x7f060321;
    public static final int mbridge_color_cc000000 = 0x7f060322;
    /**
     * These two names differ only by a trailing 1 and hold adjacent IDs, 0x7f060322 and
     * 0x7f060323, so a one-character slip in the name silently selects the other color.
     */
    public static final int mbridge_color_cc0000001 = 0x7f060323;
    public static final int mbridge_common_white = 0x7f060324;
    public static final int mbridge_cpb_blue = 0x7f060325;
    public static final int mbridge_cpb_blue_dark = 0x7f060326;
    public static final int mbridge_cpb_green = 0x7f060327;
    public static final int mbridge_cpb_green_dark = 0x7f060328;
    public static final int mbridge_cpb_grey = 0x7f060329;
    public static final int mbridge_cpb_red = 0x7f06032a;
    public static final int mbridge_cpb_red_dark = 0x7f06032b;
    public static final int mbridge_cpb_white = 0x7f06032c;
    public static final int mbridge_dd_grey = 0x7f06032d;
    public static final int mbridge_ee_grey = 0x7f06032e;
    public static final int mbridge_interstitial_black = 0x7f06032f;
    public static final int mbridge_interstitial_white = 0x7f060330;
    public static final int mbridge_more_offer_list_bg = 0x7f060331;
    public static final int mbridge_nativex_cta_txt_nor = 0x7f060332;
    public static final int mbridge_nativex_cta_txt_pre = 0x7f060333;
    public static final int mbridge_nativex_land_cta_bg_nor = 0x7f060334;
    public static final int mbridge_nativex_por_cta_bg_nor = 0x7f060335;
    public static final int mbridge_nativex_por_cta_bg_pre = 0x7f060336;
    public static final int mbridge_nativex_sound_bg = 0x7f060337;
    public static final int mbridge_purple_200 = 0x7f060338;
    public static final int mbridge_purple_500 = 0x7f060339;
    public static final int mbridge_purple_700 = 0x7f06033a;
    public static final int mbridge_reward_black = 0x7f06033b;
    public static final int mbridge_reward_cta_bg = 0x7f06033c;
    public static final int mbridge_reward_desc_textcolor = 0x7f06033d;
    public static final int mbridge_reward_endcard_hor_bg = 0x7f06033e;
    public static final int mbridge_reward_endcard_land_bg = 0x7f06033f;
    public static final int mbridge_reward_endcard_line_bg = 0x7f060340;
    public static final int mbridge_reward_endcard_vast_bg = 0x7f060341;
    public static final int mbridge_reward_kiloo_background = 0x7f060342;
    public static final int mbridge_reward_layer_text_bg = 0x7f060343;
    public static final int mbridge_reward_minicard_bg = 0x7f060344;
    /**
     * The three transparent entries take the consecutive IDs 0x7f060345, 0x7f060346 and
     * 0x7f060347. Every ID in the class is distinct, so these constants can serve together as
     * switch case labels without clashing.
     */
    public static final int mbridge_reward_six_black_transparent = 0x7f060345;
    public static final int mbridge_reward_six_black_transparent1 = 0x7f060346;
    public static final int mbridge_reward_six_black_transparent2 = 0x7f060347;
    public static final int mbridge_reward_title_textcolor = 0x7f060348;
    public static final int mbridge_reward_white = 0x7f060349;
    public static final int mbridge_splash_count_time_skip_text_color = 0x7f06034a;
    public static final int mbridge_teal_200 = 0x7f06034b;
    public static final int mbridge_teal_700 = 0x7f06034c;
    /**
     * The mbridge_video_common_alertview_ colors take ten consecutive IDs, from 0x7f06034d to
     * 0x7f060356. They share a name prefix with the fields in R$dimen, but the two sit under
     * different type prefixes, 0x7f06 against 0x7f07, so a color ID does not resolve as a
     * dimension.
     */
    public static final int mbridge_video_common_alertview_bg = 0x7f06034d;
    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f06034e;
    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f06034f;
    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f060350;
    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f060351;
    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f060352;
    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f060353;
    public static final int mbridge_video_common_alertview_content_textcolor = 0x7f060354;
    public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f060355;
    public static final int mbridge_video_common_alertview_title_textcolor = 0x7f060356;
    /**
     * Last entry, 0x7f060357. mbridge_white and mbridge_common_white look alike by name but are
     * two distinct IDs.
     */
    public static final int mbridge_white = 0x7f060357;
}
