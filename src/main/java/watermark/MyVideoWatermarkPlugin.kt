/*
 * Adds an image watermark to a video for Flutter callers on the "my_video_watermark_plugin" method
 * channel. onMethodCall checks the arguments and builds an output path in the cache directory,
 * then addWatermarkToVideoBottom loads the image with Glide on an IO coroutine and hands it to
 * VideoComposer. WatermarkDrawer draws the image on frames, and ProcessingListener turns the
 * composer callbacks into the Flutter reply. Every reply to Result is posted on Dispatchers.Main.
 * onAttachedToEngine must run before any call, because channel and context are lateinit and are
 * set only there.
 */
package watermark

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.util.Log
import com.bumptech.glide.Glide
import composer.VideoComposer
import fillmode.FillMode
import filter.OverlayFilter
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** MyVideoWatermarkPlugin */
class MyVideoWatermarkPlugin : FlutterPlugin, MethodCallHandler {
  /**
   * Set in onAttachedToEngine and detached from its handler in onDetachedFromEngine.
   */
  private lateinit var channel : MethodChannel
  /**
   * The application context from the binding, used by Glide and to find the cache directory for
   * output files.
   */
  private lateinit var context: Context

  // Draws the watermark bitmap near the bottom of each frame, never above the top edge
  class WatermarkDrawer(
      private val height: Float,
      private val bottom: Float,
      private val left: Float,
      private val bitmap: Bitmap,
      val watermarkBitmap: Bitmap,
      val watermarkWidth: Float,
      val watermarkHeight: Float,
      val leftOffset: Float,
      val bottomOffset: Float
  ) : OverlayFilter() {
      /**
       * Draws only the bitmap held in the constructor's bitmap parameter, at the left and bottom
       * offsets it was given; an exception is logged and not rethrown.
       */
      override fun drawCanvas(canvas: Canvas) {
          try {
              // For example, a 1080-high canvas with height 100 and bottom 20 gives y = 960; on a
              // canvas 80 high the result would be -40, so it is clamped to 0.
              val y = (canvas.height - height - bottom).coerceAtLeast(0f)
              Log.d("MyVideoWatermarkPlugin", "Drawing watermark at position: x=$left, y=$y")
              canvas.drawBitmap(bitmap, left, y, null)
          } catch (e: Exception) {
              Log.e("MyVideoWatermarkPlugin", "Failed to draw watermark: ${e.message}", e)
          }
      }
  }

  /**
   * Holds the Flutter Result and sends it success with outputPath, or an error coded
   * PROCESSING_ERROR or CANCELED.
   */
  class ProcessingListener(private val outputPath: String, private val result: Result) : VideoComposer.Listener {
      override fun onWrittenTime(time: Long) {
          // The time is divided by 1,000,000 with integer division, so 5,700,000 logs as 5s.
          Log.d("MyVideoWatermarkPlugin", "Current written video time: ${time/1000000}s")
      }

      override fun onFailed(e: Exception) {
          Log.e("MyVideoWatermarkPlugin", "Video processing failed: ${e.message}", e)

          // Flutter expects a Result to be answered on the platform main thread, so the reply is
          // posted to Dispatchers.Main rather than sent from the callback's thread.
          CoroutineScope(Dispatchers.Main).launch {
              Log.d("MyVideoWatermarkPlugin", "Sending failure error to Flutter")
              result.error("PROCESSING_ERROR", e.message, null)
          }
      }

      override fun onCanceled() {
          Log.w("MyVideoWatermarkPlugin", "Video processing was canceled")

          CoroutineScope(Dispatchers.Main).launch {
              Log.d("MyVideoWatermarkPlugin", "Sending cancel error to Flutter")
              result.error("CANCELED", "Video processing was canceled", null)
          }
      }

      override fun onCompleted() {
          Log.d("MyVideoWatermarkPlugin", "onCompleted called, preparing to send result")

          // launch only schedules this block, so "onCompleted finished" below is usually logged
          // before result.success runs.
          CoroutineScope(Dispatchers.Main).launch {
              Log.d("MyVideoWatermarkPlugin", "About to call result.success with path: $outputPath")
              result.success(outputPath)
              Log.d("MyVideoWatermarkPlugin", "result.success called")
          }

          Log.d("MyVideoWatermarkPlugin", "onCompleted finished")
      }

      override fun onProgress(progress: Double) {
          // progress is scaled and truncated, so 0.375 logs as 37%.
          Log.d("MyVideoWatermarkPlugin", "Processing progress: ${(progress*100).toInt()}%")
      }

  }

  /**
   * Returns at once; the loading, any error reply and the composer start all happen inside the IO
   * coroutine below.
   */
  fun addWatermarkToVideoBottom(sourceVideoPath: String, outputPath: String, watermarkImagePath: String, watermarkWidth: Float, 
                   watermarkHeight: Float, watermarkLeftOffset: Float, watermarkBottomOffset: Float, result: Result) {
      CoroutineScope(Dispatchers.IO).launch {
          try {
              Log.d("MyVideoWatermarkPlugin", "Starting to load watermark image")
              val bitmap: Bitmap? = try {
                  Log.d("MyVideoWatermarkPlugin", "Loading watermark from: $watermarkImagePath with size: ${watermarkWidth.toInt()}x${watermarkHeight.toInt()}")
                  // submit(width, height).get() blocks until Glide has decoded the image at the
                  // requested pixel size, which is why this runs on Dispatchers.IO and not on the
                  // main thread.
                  Glide.with(context)
                      .asBitmap()
                      .load(watermarkImagePath)
                      .submit(watermarkWidth.toInt(), watermarkHeight.toInt())
                      .get()
              } catch (e: Exception) {
                  Log.e("MyVideoWatermarkPlugin", "Failed to load watermark image: ${e.message}", e)

                  CoroutineScope(Dispatchers.Main).launch {
                      result.error("WATERMARK_ERROR", "Failed to load watermark image: ${e.message}", null)
                  }
                  // Leaves the outer IO coroutine, so the composer is never started once the error
                  // reply has been queued.
                  return@launch
              }

              if (bitmap == null) {
                  Log.e("MyVideoWatermarkPlugin", "Watermark bitmap is null")

                  CoroutineScope(Dispatchers.Main).launch {
                      result.error("WATERMARK_ERROR", "Failed to create watermark bitmap", null)
                  }
                  return@launch
              }

              Log.d("MyVideoWatermarkPlugin", "Watermark image loaded successfully, size: ${bitmap.width}x${bitmap.height}")

              VideoComposer(sourceVideoPath, outputPath)
                  .fillMode(FillMode.PRESERVE_ASPECT_FIT)
                  .filter(WatermarkDrawer(watermarkHeight, watermarkBottomOffset, watermarkLeftOffset, bitmap, bitmap, watermarkWidth, watermarkHeight,
                      watermarkLeftOffset, watermarkBottomOffset))
                  .listener(ProcessingListener(outputPath, result))
                  .start()
          } catch (e: Exception) {
              // Catches exceptions thrown while building or starting the composer and reports them
              // as PROCESSING_ERROR.
              CoroutineScope(Dispatchers.Main).launch {
                  result.error("PROCESSING_ERROR", e.message, null)
              }
          }
      }
  }

  /**
   * Registers this instance as the handler for the channel and keeps the application context for
   * later calls.
   */
  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "my_video_watermark_plugin")
    context = flutterPluginBinding.applicationContext
    channel.setMethodCallHandler(this)
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    if (call.method == "getPlatformVersion") {
      result.success("Android ${Build.VERSION.RELEASE}")
    } else if (call.method == "addWatermarkToVideoBottom") {
      Log.d("MyVideoWatermarkPlugin", "addWatermarkToVideoBottom method called")
      val sourceVideoPath = call.argument<String>("sourceVideoPath")
      val watermarkImagePath = call.argument<String>("watermarkImagePath")
      // The size and offsets are read as Double under the keys watermarkW, watermarkH,
      // watermarkLeftOffset and watermarkBottomOffset.
      val watermarkWidth = call.argument<Double>("watermarkW")
      val watermarkHeight = call.argument<Double>("watermarkH")
      val watermarkLeftOffset = call.argument<Double>("watermarkLeftOffset")
      val watermarkBottomOffset = call.argument<Double>("watermarkBottomOffset")

      Log.d("MyVideoWatermarkPlugin", "Parameters: sourceVideo=$sourceVideoPath, watermark=$watermarkImagePath, size=${watermarkWidth}x${watermarkHeight}, offset=${watermarkLeftOffset},${watermarkBottomOffset}")

      // If any of the six arguments is missing, the call fails with INVALID_ARGUMENTS and nothing
      // is processed.
      if (sourceVideoPath == null || watermarkImagePath == null || watermarkWidth == null ||
          watermarkHeight == null || watermarkLeftOffset == null || watermarkBottomOffset == null) {
          Log.e("MyVideoWatermarkPlugin", "Invalid arguments provided")
          result.error("INVALID_ARGUMENTS", "All parameters are required", null)
          return
      }

      // The file name uses the current time in milliseconds, for example
      // cacheDir/watermarked_1700000000000.mp4.
      val outputPath = "${context.cacheDir.absolutePath}/watermarked_${System.currentTimeMillis()}.mp4"
      Log.d("MyVideoWatermarkPlugin", "Output path: $outputPath")

      // The Double arguments are narrowed to Float for the drawer; Glide then truncates width and
      // height to whole pixels.
      addWatermarkToVideoBottom(sourceVideoPath, outputPath, watermarkImagePath, watermarkWidth.toFloat(), 
                   watermarkHeight.toFloat(), watermarkLeftOffset.toFloat(), watermarkBottomOffset.toFloat(), result)
    } else {
      // Any method other than these two is answered with notImplemented.
      result.notImplemented()
    }
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Only the handler is cleared; the context field keeps its last value.
    channel.setMethodCallHandler(null)
  }
}
