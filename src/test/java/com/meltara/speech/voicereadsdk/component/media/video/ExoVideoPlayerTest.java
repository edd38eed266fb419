/*
 * Tests ExoVideoPlayer's video-size and download listeners against a local HTTP server and the
 * process-wide download manager. setUp builds the player with a fresh layout and serves a
 * 65536-byte file. The download helper keeps the service controller once created, so later
 * downloads reach the running service. tearDown stops the server and destroys that service.
 */
package com.meltara.speech.voicereadsdk.component.media.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.net.Uri;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.video.VideoSize;
import com.meltara.speech.HostExample;
import com.meltara.speech.download.DownloadWaiter;
import com.meltara.speech.voicereadsdk.ui.widget.AspectRatioFrameLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ExoVideoPlayerTest {
    private static final byte[] VIDEO = new byte[64 * 1024];

    private Activity activity;
    private ExoVideoPlayer player;
    private HttpServer server;
    private ServiceController<ExoDownloadService> service;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        player = new ExoVideoPlayer(activity);
        player.aspectRatioLayout = new AspectRatioFrameLayout(activity);
        server = HostExample.serve("/video.mp4", VIDEO);
        HostExample.validateNetwork(activity);
    }

    @After
    public void tearDown() {
        server.stop(0);
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void videoSizeSetsTheLayoutRatioUntilRelease() {
        ExoVideoPlayer.PlayerListener listener = player.new PlayerListener();
        AspectRatioFrameLayout layout = player.aspectRatioLayout;
        // 1440 wide with pixel ratio 4/3 displays as 1920 over 1080, so the ratio set is 16/9, not
        // 4/3.
        listener.onVideoSizeChanged(new VideoSize(1440, 1080, 0, 4f / 3));
        assertEquals(16f / 9, layout.getAspectRatio(), 0.001f);
        // A zero height gives ratio 0, which keeps the layout's measured size.
        listener.onVideoSizeChanged(new VideoSize(1920, 0));
        assertEquals(0f, layout.getAspectRatio(), 0f);
        player.release();
        // The ratio was already 0, so a 16/9 size that stays unapplied shows the listener ignores
        // events after release.
        listener.onVideoSizeChanged(new VideoSize(1920, 1080));
        assertEquals(0f, layout.getAspectRatio(), 0f);
    }

    private ExoVideoPlayer.DownloadListener listen(DownloadManager manager, String id) {
        ExoVideoPlayer.DownloadListener listener = new ExoVideoPlayer.DownloadListener(new DownloadWaiter(id));
        manager.addListener(listener);
        return listener;
    }

    private Download download(DownloadManager manager, String id, String path, DownloadWaiter waiter)
            throws Exception {
        Uri uri = Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + path);
        DownloadService.sendAddDownload(activity, ExoDownloadService.class, new DownloadRequest.Builder(id, uri).build(), false);
        service = HostExample.runDownload(service, waiter);
        return manager.getDownloadIndex().getDownload(id);
    }

    @Test
    public void downloadsReleaseOnlyTheirWaiterAndReleaseDropsTheListener() throws Exception {
        DownloadManager manager = ExoDownloadService.Companion.getDownloadManager(activity);
        player.downloadListener = listen(manager, "missing");
        // The listener's callback is the waiter passed in; casting gets it back so its latch can
        // be read.
        DownloadWaiter released = (DownloadWaiter) player.downloadListener.callback;
        DownloadWaiter waiter = (DownloadWaiter) listen(manager, "video").callback;
        DownloadWaiter other = (DownloadWaiter) listen(manager, "other").callback;

        // Three listeners now share the manager; only the one whose id matches the finished
        // download may count down.
        Download done = download(manager, "video", "/video.mp4", waiter);
        assertEquals(0, waiter.latch.getCount());
        assertEquals(Download.STATE_COMPLETED, done.state);
        assertEquals(VIDEO.length, done.getBytesDownloaded());
        assertEquals(1, other.latch.getCount());

        player.release();
        // A second release must not throw, and it leaves downloadListener null.
        player.release();
        assertNull(player.downloadListener);

        DownloadWaiter missing = (DownloadWaiter) listen(manager, "missing").callback;
        // The server answers 404 for this path, so the download fails and the fresh listener opens
        // its latch.
        Download failed = download(manager, "missing", "/missing.mp4", missing);
        assertEquals(0, missing.latch.getCount());
        assertEquals(Download.STATE_FAILED, failed.state);
        // The player's original listener for the same id stays at 1, so after release it no longer
        // reacts.
        assertEquals(1, released.latch.getCount());
    }
}
