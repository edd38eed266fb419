/*
 * Runs four independent demonstrations in one Robolectric test and prints a line for each instead
 * of asserting. The video step needs its order: the local server and a validated network come
 * first, the listener joins the shared download manager before the add request, and runDownload
 * must then create and start the service, because sendAddDownload's intent is only recorded. The
 * player is released before the server stops.
 */
package com.meltara.speech

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.meltara.speech.download.DownloadWaiter
import com.meltara.speech.voicereadsdk.component.media.video.ExoDownloadService
import com.meltara.speech.voicereadsdk.component.media.video.ExoVideoPlayer
import com.meltara.speech.voicereadsdk.ui.widget.AspectRatioFrameLayout
import com.sun.net.httpserver.HttpServer
import com.velrilio.windmill_ad_plugin.`WindmillAdPluginDelegate$3`
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.selects.whileSelect
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import shmy.tech.pkg_info.PackagePlugin
import tech.norrotro.flutter_umeng_sdk.UmengSdkPlugin
import tech.norrotro.m_mob.MobPlugin

/**
 * Plays the hosts' part: Android (Robolectric) builds an activity and shows the notice, the app
 * downloads a video over HTTP into the player's cache, Flutter's registrant creates the plugins,
 * and a caller sums a channel with whileSelect. Run it with `mvn -B test -Dtest=HostExample`.
 */
@RunWith(RobolectricTestRunner::class)
class HostExample {
    @Test
    fun run() {
        // 1. Android's part: an activity shows the notice dialog.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Shows the dialog statically on this activity; ShadowAlertDialog then hands back the
        // latest one.
        `WindmillAdPluginDelegate$3`.showDialog(activity)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val title = (shadowOf(dialog).customTitleView as TextView).text
        val buttons = listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE)
            .map { dialog.getButton(it).text }
        println("notice: showing=${dialog.isShowing} title=$title buttons=$buttons")

        // 2. The app's part: the video player and a download into its cache.
        val video = ByteArray(256 * 1024) { it.toByte() }
        val server = serve("/video.mp4", video)
        // Without a validated network the download manager's default network requirement is unmet,
        // and the download would sit queued until runDownload's 60-second wait ends.
        validateNetwork(activity)
        val player = ExoVideoPlayer(activity)
        player.aspectRatioLayout = AspectRatioFrameLayout(activity)
        val waiter = DownloadWaiter("intro-video")
        val manager = ExoDownloadService.getDownloadManager(activity)
        // The same listener is registered on the manager and kept by the player, so release can
        // drop it later.
        player.downloadListener = ExoVideoPlayer.DownloadListener(waiter).also { manager.addListener(it) }
        val uri = Uri.parse("http://127.0.0.1:${server.address.port}/video.mp4")
        DownloadService.sendAddDownload(activity, ExoDownloadService::class.java, DownloadRequest.Builder(waiter.downloadId, uri).build(), false)
        // Passing null makes runDownload build and create the service; the controller is destroyed
        // once the latch opens or the wait times out.
        runDownload(null, waiter).destroy()
        // The manager's download index keeps the finished record under the request id; a missing
        // record would throw here.
        val download = manager.downloadIndex.getDownload(waiter.downloadId)!!
        // video.size is 256 × 1024 = 262144, so a completed download prints that count twice.
        println("download: state=${download.state} (3 is completed) bytes=${download.bytesDownloaded} of ${video.size}")
        player.release()
        server.stop(0)

        // 3. Flutter's part: the registrant creates each plugin; their methods are native.
        val plugins = listOf(PackagePlugin(), UmengSdkPlugin(), MobPlugin())
        println("plugins: ${plugins.map { it.javaClass.simpleName }}")

        // 4. A caller of whileSelect: sums a channel until a clause answers false at 0.
        val channel = Channel<Int>(Channel.UNLIMITED)
        // UNLIMITED capacity makes trySend succeed every time, so all seven values are queued
        // before selecting.
        listOf(4, 8, 15, 16, 23, 0, 42).forEach { channel.trySend(it) }
        var sum = 0
        // Trace: 4+8+15+16+23 = 66, then 0 is added and the clause returns false, so sum is 66 and
        // 42 stays queued.
        runBlocking { whileSelect { channel.onReceive { sum += it; it != 0 } } }
        println("whileSelect: sum=$sum")
    }

    companion object {
        /** Serves one file on 127.0.0.1; every other path is 404. */
        @JvmStatic
        fun serve(path: String, body: ByteArray): HttpServer =
            HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                // One handler on the root context receives every request path, so the comparison
                // below picks 200 or 404.
                createContext("/") { exchange ->
                    val found = exchange.requestURI.path == path
                    // A length of -1 tells HttpServer there is no body, so the 404 goes out empty.
                    exchange.sendResponseHeaders(if (found) 200 else 404, if (found) body.size.toLong() else -1)
                    if (found) exchange.responseBody.write(body)
                    exchange.close()
                }
                start()
            }

        /** Robolectric reports no validated network; the device would have one. */
        @JvmStatic
        fun validateNetwork(context: Context) {
            val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }

        /**
         * Starts the download service with the intent that was sent to it, as Android would: a running
         * service takes the next command, the first one creates it. Then waits for the waiter's latch.
         */
        @JvmStatic
        fun runDownload(service: ServiceController<ExoDownloadService>?, waiter: DownloadWaiter): ServiceController<ExoDownloadService> {
            // Pops the intent that sendAddDownload recorded instead of starting the service.
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
            val controller = service ?: Robolectric.buildService(ExoDownloadService::class.java, intent).create()
            // Flags 0 and start id 1 deliver the intent to onStartCommand, which hands the request
            // to the manager.
            controller.withIntent(intent).startCommand(0, 1)
            val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60)
            // Each 10 ms poll idles the main looper, where the manager's callbacks run, so
            // listeners can count the latch down; the controller is returned even if the deadline
            // passes first.
            while (!waiter.latch.await(10, TimeUnit.MILLISECONDS) && System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idle()
            }
            return controller
        }
    }
}
