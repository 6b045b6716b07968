/*
 * Declares no raw resource ids; the class has no fields or methods.
 */
package ai.photo.enhancer.ig.tiktok.editor.remini.pixelup.hd.free;

public final class R$raw {
}
