/*
 * Declares no interpolator resource ids; the class has no members at all.
 */
package ai.photo.enhancer.ig.tiktok.editor.remini.pixelup.hd.free;

public final class R$interpolator {
}
