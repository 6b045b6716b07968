/*
 * Tests MainActivity under Robolectric: app start from the manifest, deep links forwarded to Dart
 * after a short delay, Firebase dynamic links consumed without forwarding, and the startup
 * channel's reply. Links are observed by filtering the engine's recorded sent calls by deep link
 * channel and method. Delays are checked by advancing the main looper by fixed amounts of time.
 */
package ai.photo.enhancer.ig.tiktok.editor.remini.pixelup.hd.free

import ai.photo.enhancer.ig.tiktok.editor.remini.pixelup.hd.free.application.PhotoEnhancerApplication
import android.content.Intent
import android.net.Uri
import android.os.Looper
import channel.NativeChannelHandler
import deeplink.DeepLinkChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Runs the activity through setup, so it is created, started and resumed before the test looks
     * at it.
     */
    private fun open(intent: Intent): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    /**
     * Returns only the arguments of deep link calls, which are the link strings, in the order they
     * were sent.
     */
    private fun linksSentToDart(activity: MainActivity) =
        activity.flutterEngine.dartExecutor.sentCalls
            .filter { it.channel == DeepLinkChannel.CHANNEL && it.call.method == DeepLinkChannel.METHOD_DEEPLINK }
            .map { it.call.arguments }

    /**
     * Moves the main looper's clock forward by ms, running every task due by then, including
     * delayed posts.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun appStartsFromManifestAndOpensMainActivityWithItsChannels() {
        val app = RuntimeEnvironment.getApplication()
        // The Application Robolectric built from the manifest is the one
        // PhotoEnhancerApplication.instance holds.
        assertSame(app, PhotoEnhancerApplication.instance.get())
        val activity = open(Intent()).get()
        assertNotNull(activity.deepLinkChannel)
        assertNotNull(activity.startupChannel)
        // An intent with no data is not handled, and nothing reaches Dart even after 500 ms.
        assertFalse(activity.handleIntent())
        idle(500)
        assertEquals(emptyList<Any>(), linksSentToDart(activity))
    }

    @Test
    fun coldDeepLinkReachesDartOnceAfterTheDelay() {
        val activity = open(view("photoenhancer://host/path")).get()
        // After 50 ms nothing has been sent, and by 150 ms the link has been sent once, so the
        // forwarding delay falls between those two times.
        idle(50)
        assertEquals(emptyList<Any>(), linksSentToDart(activity))
        idle(100)
        assertEquals(listOf("photoenhancer://host/path"), linksSentToDart(activity))
    }

    @Test
    fun warmDeepLinkSendsTheNewLinkNotTheOldOne() {
        val controller = open(view("photoenhancer://host/old"))
        idle(200)
        // newIntent delivers a second link to the running activity; each link is sent once and in
        // arrival order, and the old one is not resent.
        controller.newIntent(view("photoenhancer://host/new"))
        idle(200)
        assertEquals(listOf("photoenhancer://host/old", "photoenhancer://host/new"), linksSentToDart(controller.get()))
    }

    @Test
    fun dynamicLinkIsHandledWithoutSendingAnything() {
        val intent = view("photoenhancer://host/dynamic")
            .putExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", byteArrayOf())
        val activity = open(intent).get()
        assertTrue(activity.handleIntent())
        idle(500)
        assertEquals(emptyList<Any>(), linksSentToDart(activity))
    }

    @Test
    fun startupChannelAnswersNotImplemented() {
        val activity = open(Intent()).get()
        var notImplemented = false
        // The call goes through the startup handler's channel as if it came from Dart; the reply
        // arrives before callFromDart returns, so the flag can be checked right after.
        activity.flutterEngine.dartExecutor.callFromDart(
            NativeChannelHandler.CHANNEL, MethodCall("anything", null),
            object : MethodChannel.Result {
                override fun success(result: Any?) = Unit
                override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) = Unit
                override fun notImplemented() { notImplemented = true }
            })
        assertTrue(notImplemented)
    }
}
