/*
 * Holds four style and theme IDs as compile-time constants, consecutive from 2132018465 to
 * 2132018468.
 */
package com.ironSource.ironsource_mediation;

public final class R$style {
    public static final int mbridge_common_activity_style = 2132018465;
    public static final int mbridge_reward_theme = 2132018466;
    public static final int mbridge_transparent_common_activity_style = 2132018467;
    public static final int mbridge_transparent_theme = 2132018468;
}
