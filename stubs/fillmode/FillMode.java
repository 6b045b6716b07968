// Stand-in for the video composer library's fillmode.FillMode (a renderer/encoder, not served).
package fillmode;

public enum FillMode {
    PRESERVE_ASPECT_FIT
}
