/*
 * Holds array resource IDs but declares none, so no array can be looked up through it.
 */
package ai.photo.enhancer.ig.tiktok.editor.remini.pixelup.hd.free;

public final class R$array {
}
