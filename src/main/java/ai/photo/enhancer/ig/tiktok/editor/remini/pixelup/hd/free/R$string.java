/*
 * Maps text names from the mbridge resource set to the integer ids that Android string lookups
 * take. The 43 values run without gaps from 0x7f13014a to 0x7f130174, one per field in ASCII name
 * order. Each is a static final int constant, so readers hold a copy fixed when they were built.
 * Only the ids live here; the text itself, including any per-language variant, comes from the
 * resource table at run time.
 */
package ai.photo.enhancer.ig.tiktok.editor.remini.pixelup.hd.free;

public final class R$string {

    public static final int mbridge_cm_feedback_btn_text = 0x7f13014a;
    public static final int mbridge_cm_feedback_dialog_close_close = 0x7f13014b;
    public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f13014c;
    public static final int mbridge_cm_feedback_dialog_content_fraud = 0x7f13014d;
    public static final int mbridge_cm_feedback_dialog_content_misleading = 0x7f13014e;
    public static final int mbridge_cm_feedback_dialog_content_not_play = 0x7f13014f;
    public static final int mbridge_cm_feedback_dialog_content_other = 0x7f130150;
    public static final int mbridge_cm_feedback_dialog_content_por_violence = 0x7f130151;
    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 0x7f130152;
    public static final int mbridge_cm_feedback_dialog_privacy_des = 0x7f130153;
    public static final int mbridge_cm_feedback_dialog_submit_notice = 0x7f130154;
    public static final int mbridge_cm_feedback_dialog_title = 0x7f130155;
    public static final int mbridge_download_notify_cancel = 0x7f130156;
    public static final int mbridge_download_notify_continue = 0x7f130157;
    public static final int mbridge_download_notify_download_failed = 0x7f130158;
    public static final int mbridge_download_notify_download_finish_to_install = 0x7f130159;
    public static final int mbridge_download_notify_download_interrupt = 0x7f13015a;
    public static final int mbridge_download_notify_downloading = 0x7f13015b;
    public static final int mbridge_download_notify_ins = 0x7f13015c;
    public static final int mbridge_download_notify_ins_progress_des = 0x7f13015d;
    public static final int mbridge_download_notify_network_error = 0x7f13015e;
    public static final int mbridge_download_notify_open = 0x7f13015f;
    public static final int mbridge_download_notify_open_progress_des = 0x7f130160;
    public static final int mbridge_download_notify_pause = 0x7f130161;
    /**
     * The mbridge_download_notify_ group spans 0x7f130156 to 0x7f130166, 17 ids. Within it,
     * prefix_download and prefix_pause sit at 0x7f130162 and 0x7f130163 because d precedes p.
     */
    public static final int mbridge_download_notify_prefix_download = 0x7f130162;
    public static final int mbridge_download_notify_prefix_pause = 0x7f130163;
    public static final int mbridge_download_notify_start_download = 0x7f130164;
    public static final int mbridge_download_notify_update_finish_to_install = 0x7f130165;
    public static final int mbridge_download_notify_update_package = 0x7f130166;
    public static final int mbridge_reward_appdesc = 0x7f130167;
    public static final int mbridge_reward_apptitle = 0x7f130168;
    public static final int mbridge_reward_clickable_cta_btntext = 0x7f130169;
    public static final int mbridge_reward_endcard_ad = 0x7f13016a;
    public static final int mbridge_reward_endcard_vast_notice = 0x7f13016b;
    public static final int mbridge_reward_heat_count_unit = 0x7f13016c;
    public static final int mbridge_reward_install = 0x7f13016d;
    public static final int mbridge_reward_video_view_reward_time_complete = 0x7f13016e;
    public static final int mbridge_reward_video_view_reward_time_left = 0x7f13016f;
    public static final int mbridge_reward_video_view_reward_time_left_skip_time = 0x7f130170;
    public static final int mbridge_reward_viewed_text_str = 0x7f130171;
    /**
     * The three splash countdown ids order as can_skip, can_skip_not, can_skip_s. The bare name
     * comes first, then n (0x6E) before s (0x73), giving 0x7f130172 to 0x7f130174.
     */
    public static final int mbridge_splash_count_time_can_skip = 0x7f130172;
    public static final int mbridge_splash_count_time_can_skip_not = 0x7f130173;
    public static final int mbridge_splash_count_time_can_skip_s = 0x7f130174;
}
