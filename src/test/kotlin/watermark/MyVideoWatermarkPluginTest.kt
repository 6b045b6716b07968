/*
 * Tests the my_video_watermark_plugin method channel through MainActivity's engine. call sends a
 * method as if from Dart and pumps the main looper until a reply arrives, while Reply records
 * every reply and whether the latest one came on the main thread. Inputs are written into the
 * activity's cache dir: a bundled MP4 clip or a text file posing as one, and a blank 40x20 PNG.
 * The tests check that success answers a watermarked_<digits>.mp4 path, that bad input gets a
 * named error code and leaves no output behind, and where WatermarkDrawer places the mark.
 */
package watermark

import ai.photo.enhancer.ig.tiktok.editor.remini.pixelup.hd.free.MainActivity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.os.Looper
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class MyVideoWatermarkPluginTest {
    /** What Dart got back: every reply is recorded with the thread it came on. */
    private class Reply : MethodChannel.Result {
        val replies = mutableListOf<String>()
        var value: Any? = null
        /**
         * Holds only the thread of the latest reply.
         */
        var onMain = false
        private fun record(reply: String) {
            // True means the reply came from a task run on the main looper, which call keeps
            // idling.
            onMain = Looper.myLooper() == Looper.getMainLooper()
            replies += reply
        }
        override fun success(result: Any?) { value = result; record("success") }
        /**
         * Records only the error code, so the tests compare codes such as INVALID_ARGUMENTS.
         */
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = record(errorCode)
        override fun notImplemented() = record("notImplemented")
    }

    private lateinit var dart: DartExecutor
    private lateinit var cacheDir: File

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        dart = activity.flutterEngine.dartExecutor
        cacheDir = activity.applicationContext.cacheDir
    }

    private fun call(method: String, args: Map<String, Any>? = null): Reply {
        val reply = Reply()
        dart.callFromDart("my_video_watermark_plugin", MethodCall(method, args), reply)
        // Allows 10 s of real time. Work on other threads reaches the reply only once the main
        // looper runs what was posted to it, which idle() does.
        val deadline = System.currentTimeMillis() + 10_000
        while (reply.replies.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // One more idle runs anything queued after the first reply, so a second reply would show
        // up in replies.
        shadowOf(Looper.getMainLooper()).idle()
        return reply
    }

    /** A real 2 s, 320x240 H.264 MP4 (ffmpeg's testsrc), or a text file that is no video. */
    private fun video(name: String, real: Boolean) = File(cacheDir, name).apply {
        // The !! fails at once if the clip is missing from the test resources.
        if (real) writeBytes(MyVideoWatermarkPluginTest::class.java.getResourceAsStream("/watermark/clip.mp4")!!.readBytes())
        else writeText("not a video")
    }.path

    private fun png() = File(cacheDir, "mark.png").apply {
        // A fully transparent 40x20 ARGB image, matching watermarkW and watermarkH in args.
        ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB), "png", this)
    }.path

    private fun args(video: String, image: String) = mapOf(
        "sourceVideoPath" to video, "watermarkImagePath" to image, "watermarkW" to 40.0,
        "watermarkH" to 20.0, "watermarkLeftOffset" to 10.0, "watermarkBottomOffset" to 30.0)

    /**
     * Lists the watermarked_ files left in the cache dir; !! fails if the dir cannot be listed.
     */
    private fun outputs() = cacheDir.listFiles { f -> f.name.startsWith("watermarked_") }!!.toList()

    @Test
    fun getPlatformVersionAnswersTheAndroidRelease() {
        val reply = call("getPlatformVersion")
        assertEquals(listOf("success"), reply.replies)
        assertEquals("Android ${Build.VERSION.RELEASE}", reply.value)
    }

    @Test
    fun addWatermarkToVideoBottomAnswersTheWrittenFileOnceOnTheMainThread() {
        val reply = call("addWatermarkToVideoBottom", args(video("clip.mp4", true), png()))
        assertEquals(listOf("success"), reply.replies)
        assertTrue(reply.onMain)
        val path = reply.value as String
        // The path must be the cache dir followed by watermarked_, digits and .mp4.
        assertTrue(path, Regex("${Regex.escape(cacheDir.absolutePath)}/watermarked_\\d+\\.mp4").matches(path))
        assertTrue(File(path).isFile)
    }

    @Test
    fun addWatermarkToVideoBottomRejectsBadInputAndUnknownMethodsAreNotImplemented() {
        // A missing watermarkBottomOffset must be rejected before any output file is written.
        val missing = call("addWatermarkToVideoBottom", args(video("clip.mp4", true), png()) - "watermarkBottomOffset")
        assertEquals(listOf("INVALID_ARGUMENTS"), missing.replies)
        assertEquals(emptyList<File>(), outputs())

        // A missing watermark image fails with its own code, still answered on the main thread.
        val noImage = call("addWatermarkToVideoBottom", args(video("clip.mp4", true), File(cacheDir, "none.png").path))
        assertEquals(listOf("WATERMARK_ERROR"), noImage.replies)
        assertTrue(noImage.onMain)

        // A text file fails during processing, and the test expects no output file to remain.
        val badVideo = call("addWatermarkToVideoBottom", args(video("broken.mp4", false), png()))
        assertEquals(listOf("PROCESSING_ERROR"), badVideo.replies)
        assertTrue(badVideo.onMain)
        assertEquals(emptyList<File>(), outputs())

        assertEquals(listOf("notImplemented"), call("removeWatermark").replies)
    }

    @Test
    fun watermarkDrawerPlacesTheMarkAboveTheBottomOffsetButNeverAboveTheTop() {
        // A 40x100 mark and a canvas that reports a height of 1080. drawBitmap is overridden to
        // record where the mark is placed instead of drawing it.
        val mark = Bitmap.createBitmap(40, 100, Bitmap.Config.ARGB_8888)
        val drawn = mutableListOf<Pair<Float, Float>>()
        val canvas = object : Canvas() {
            override fun getHeight() = 1080
            override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) {
                drawn += left to top
            }
        }
        fun drawer(height: Float, bottom: Float) =
            MyVideoWatermarkPlugin.WatermarkDrawer(height, bottom, 12f, mark, mark, 40f, height, 12f, bottom)

        drawer(100f, 20f).drawCanvas(canvas)
        drawer(1000f, 200f).drawCanvas(canvas)
        // Worked cases: 1080 − 100 − 20 = 960 is the top for the first call. For height 1000 and
        // bottom 200, 1080 − 1000 − 200 = −120 is clamped to 0, so the mark never goes above the
        // canvas. Left stays 12 in both.
        assertEquals(listOf(12f to 960f, 12f to 0f), drawn)
    }
}
