// Stand-in for the video composer library's filter.OverlayFilter (a renderer/encoder, not served): the
// composer hands drawCanvas a Canvas the size of a video frame.
package filter;

import android.graphics.Canvas;

public abstract class OverlayFilter {
    public abstract void drawCanvas(Canvas canvas);
}
