// Stand-in for the video composer library's composer.VideoComposer (a GL renderer and encoder, not
// served). start() works on a background thread: a missing or unreadable source fails; otherwise the
// filter draws on a Canvas the size of the source's frame, the output file is written (the source's
// bytes: no encoder here), progress and written time are reported, and then exactly one terminal call.
package composer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import fillmode.FillMode;
import filter.OverlayFilter;

public class VideoComposer {
    public interface Listener {
        void onProgress(double progress);

        void onWrittenTime(long time);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }

    private final String srcPath;
    private final String destPath;
    private FillMode fillMode = FillMode.PRESERVE_ASPECT_FIT;
    private OverlayFilter filter;
    private Listener listener;

    public VideoComposer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public VideoComposer fillMode(FillMode fillMode) {
        this.fillMode = fillMode;
        return this;
    }

    public VideoComposer filter(OverlayFilter filter) {
        this.filter = filter;
        return this;
    }

    public VideoComposer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public VideoComposer start() {
        new Thread(this::compose, "VideoComposer").start();
        return this;
    }

    private void compose() {
        long durationMs;
        try {
            File source = new File(srcPath);
            if (!source.isFile() || !source.canRead()) {
                throw new FileNotFoundException("Source video not readable: " + srcPath);
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            int width;
            int height;
            try {
                retriever.setDataSource(srcPath);
                width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                durationMs = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } finally {
                retriever.release();
            }
            if (width <= 0 || height <= 0) {
                throw new IOException("No video track in " + srcPath);
            }
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (filter != null) {
                filter.drawCanvas(new Canvas(frame));
            }
            frame.recycle();
            Files.copy(source.toPath(), new File(destPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailed(e);
            }
            return;
        }
        if (listener != null) {
            listener.onProgress(1.0);
            listener.onWrittenTime(durationMs * 1000);
            listener.onCompleted();
        }
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
