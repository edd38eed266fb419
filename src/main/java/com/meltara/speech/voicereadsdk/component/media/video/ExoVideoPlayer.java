/*
 * Plays media through an ExoPlayer that reads from the download service's cache, so media that is
 * already downloaded plays from disk. Playback loops, and the video's display shape is kept on an
 * aspect-ratio layout. A nested download listener wakes a waiting thread when one chosen download
 * ends. release() removes both listener registrations and then frees the player, which must not be
 * used afterwards.
 */
package com.meltara.speech.voicereadsdk.component.media.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.video.VideoSize;
import com.meltara.speech.download.DownloadWaiter;
import com.meltara.speech.media.MediaSourceWrapper;
import com.meltara.speech.util.JsonUtils;
import com.meltara.speech.voicereadsdk.ui.widget.AspectRatioFrameLayout;

public class ExoVideoPlayer implements VideoCallback {
    /**
     * Set from outside this class; release() unregisters it from the download manager and clears
     * it.
     */
    public DownloadListener downloadListener;
    /**
     * Optional; size updates are skipped while it is null, and release() clears it.
     */
    public AspectRatioFrameLayout aspectRatioLayout;
    public Context context;
    public DataSource.Factory dataSourceFactory;
    /**
     * release() removes this from the player's listeners before it releases the player.
     */
    public MediaSourceWrapper mediaSourceWrapper;
    public SimpleExoPlayer player;

    /**
     * Not static, so it can reach the outer instance's layout field.
     */
    class PlayerListener implements Player.Listener {

        @Override
        public void onPlayerError(PlaybackException playbackException) {
            Log.i("MyLogger", "onPlayerError() called with: error = [" + playbackException + "]");
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            Log.i("MyLogger", "onPlaybackStateChanged = " + playbackState);
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            int width = videoSize.width;
            int height = videoSize.height;
            // Stays 0 when either side is zero. For example, 1920x1080 with pixel ratio 1.0 gives
            // 1.777…, and 1440x1080 with pixel ratio 1.333 gives the same shape.
            float aspectRatio = 0.0f;
            if (!(height == 0 || width == 0)) {
                aspectRatio = (width * videoSize.pixelWidthHeightRatio) / height;
            }
            if (ExoVideoPlayer.this.aspectRatioLayout != null) {
                ExoVideoPlayer.this.aspectRatioLayout.setAspectRatio(aspectRatio);
            }
        }
    }

    public ExoVideoPlayer(Context context) {
        this.context = context;
        // With a null write sink factory, playback reads through the cache without writing new
        // data into it.
        this.dataSourceFactory = new CacheDataSource.Factory().setCache(ExoDownloadService.Companion.getDownloadCache(context)).setUpstreamDataSourceFactory(ExoDownloadService.Companion.getDataSourceFactory()).setCacheWriteDataSinkFactory(null);
        // Live streams aim to play 5000 ms behind the live edge.
        this.player = new SimpleExoPlayer.Builder(context).setMediaSourceFactory(new DefaultMediaSourceFactory(this.dataSourceFactory).setLiveTargetOffsetMs(5000L)).build();
        // Loops the whole playlist with no end.
        this.player.setRepeatMode(Player.REPEAT_MODE_ALL);
        this.player.addListener(new PlayerListener());
    }

    public void release() {
        // Listeners are detached before the player is released.
        if (this.downloadListener != null) {
            ExoDownloadService.Companion.getDownloadManager(this.context).removeListener(this.downloadListener);
            this.downloadListener = null;
        }
        if (this.mediaSourceWrapper != null) {
            this.player.removeListener(this.mediaSourceWrapper);
            this.mediaSourceWrapper = null;
        }
        this.player.release();
        this.aspectRatioLayout = null;
    }

    public static class DownloadListener implements DownloadManager.Listener {
        public VideoCallback.DownloadCallback callback;

        public DownloadListener(VideoCallback.DownloadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
            Log.i("MyLogger", "onDownloadChanged = " + JsonUtils.gson.toJson(download));
            // Only completed or failed states signal anything; every other state is just logged.
            int state = download.state;
            if (state == Download.STATE_COMPLETED) {
                String id = download.request.id;
                // The callback must really be a DownloadWaiter, or this cast throws
                // ClassCastException.
                DownloadWaiter waiter = (DownloadWaiter) this.callback;
                // Downloads with other ids are ignored; TextUtils.equals also treats two nulls as
                // equal.
                if (TextUtils.equals(waiter.downloadId, id)) {
                    // Success and failure both count down, so the woken thread learns only that
                    // the download ended, not how it ended.
                    waiter.latch.countDown();
                }
            } else if (state == Download.STATE_FAILED) {
                String id = download.request.id;
                DownloadWaiter waiter = (DownloadWaiter) this.callback;
                if (TextUtils.equals(waiter.downloadId, id)) {
                    waiter.latch.countDown();
                }
            }
        }

        /**
         * Requirement changes are ignored.
         */
        @Override
        public void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {
        }
    }
}
