/*
 * Gives two animation resources int IDs that resource lookups take in place of their names.
 */
package ai.photo.enhancer.ig.tiktok.editor.remini.pixelup.hd.free;

public final class R$anim {
    public static final int mbridge_reward_activity_open = 0x7f01002b;
    public static final int mbridge_reward_activity_stay = 0x7f01002c;
}
