/*
 * Holds int IDs for six custom attribute resources as public static final constants that other
 * code can read but never change.
 */
package com.ironSource.ironsource_mediation;

public final class R$attr {
    public static final int mbridge_click = 2130969427;
    public static final int mbridge_data = 2130969428;
    public static final int mbridge_effect = 2130969429;
    public static final int mbridge_effect_strategy = 2130969430;
    public static final int mbridge_report = 2130969431;
    public static final int mbridge_strategy = 2130969432;
}
