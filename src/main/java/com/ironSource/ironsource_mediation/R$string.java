/*
 * Gives fifteen string resources fixed int IDs as compile-time constants; the class has no methods
 * or changing state, and classes that read these hold copies of the numbers until they are
 * recompiled.
 */
package com.ironSource.ironsource_mediation;

public final class R$string {
    public static final int mbridge_cm_feedback_btn_text = 2131951946;
    public static final int mbridge_cm_feedback_dialog_close_close = 2131951947;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2131951948;
    public static final int mbridge_cm_feedback_dialog_content_other = 2131951952;
    public static final int mbridge_cm_feedback_dialog_title = 2131951957;
    /**
     * Values jump from 2131951957 to 2131951975 before this field, then run consecutively to
     * 2131951983; 2131951984 is skipped before the last entry.
     */
    public static final int mbridge_reward_appdesc = 2131951975;
    public static final int mbridge_reward_apptitle = 2131951976;
    public static final int mbridge_reward_clickable_cta_btntext = 2131951977;
    public static final int mbridge_reward_endcard_ad = 2131951978;
    public static final int mbridge_reward_endcard_vast_notice = 2131951979;
    public static final int mbridge_reward_heat_count_unit = 2131951980;
    public static final int mbridge_reward_install = 2131951981;
    public static final int mbridge_reward_video_view_reward_time_complete = 2131951982;
    public static final int mbridge_reward_video_view_reward_time_left = 2131951983;
    public static final int mbridge_reward_viewed_text_str = 2131951985;
}
