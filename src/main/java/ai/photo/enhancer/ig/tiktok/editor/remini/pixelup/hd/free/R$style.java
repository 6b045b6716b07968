/*
 * Maps four mbridge style and theme names to consecutive ids, 0x7f140521 to 0x7f140524, in ASCII
 * name order.
 */
package ai.photo.enhancer.ig.tiktok.editor.remini.pixelup.hd.free;

public final class R$style {

    public static final int mbridge_common_activity_style = 0x7f140521;
    public static final int mbridge_reward_theme = 0x7f140522;
    public static final int mbridge_transparent_common_activity_style = 0x7f140523;
    public static final int mbridge_transparent_theme = 0x7f140524;
}
