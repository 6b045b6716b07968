/*
 * Gives six mbridge_ attribute resources int IDs; all share the attribute group prefix 0x7f04, and
 * the entries run from 0x0353 to 0x0358 in name order.
 */
package ai.photo.enhancer.ig.tiktok.editor.remini.pixelup.hd.free;

public final class R$attr {
    public static final int mbridge_click = 0x7f040353;
    public static final int mbridge_data = 0x7f040354;
    public static final int mbridge_effect = 0x7f040355;
    public static final int mbridge_effect_strategy = 0x7f040356;
    public static final int mbridge_report = 0x7f040357;
    public static final int mbridge_strategy = 0x7f040358;
}
