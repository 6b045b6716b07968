// Stand-in for the video composer library's composer.VideoComposer (a GL renderer and encoder, not
// served). start() works on a background thread: a missing or unreadable source, or one that is no MP4
// with a video track, fails; otherwise the filter draws on a Canvas the size of the source's frame (read
// from the MP4 by metadata-extractor), the output file is written (the source's bytes: no encoder here),
// progress and written time are reported, and then exactly one terminal call.
package composer;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.drew.imaging.ImageMetadataReader;
import com.drew.lang.Rational;
import com.drew.metadata.Metadata;
import com.drew.metadata.mp4.Mp4Directory;
import com.drew.metadata.mp4.media.Mp4VideoDirectory;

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
        long durationUs;
        try {
            File source = new File(srcPath);
            if (!source.isFile() || !source.canRead()) {
                throw new FileNotFoundException("Source video not readable: " + srcPath);
            }
            Metadata metadata = ImageMetadataReader.readMetadata(source);
            Mp4VideoDirectory video = metadata.getFirstDirectoryOfType(Mp4VideoDirectory.class);
            if (video == null) {
                throw new IOException("No video track in " + srcPath);
            }
            int width = video.getInt(Mp4VideoDirectory.TAG_WIDTH);
            int height = video.getInt(Mp4VideoDirectory.TAG_HEIGHT);
            Mp4Directory movie = metadata.getFirstDirectoryOfType(Mp4Directory.class);
            Rational seconds = movie == null ? null : movie.getRational(Mp4Directory.TAG_DURATION_SECONDS);
            durationUs = seconds == null ? 0 : (long) (seconds.doubleValue() * 1_000_000);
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
            listener.onWrittenTime(durationUs);
            listener.onCompleted();
        }
    }
}
