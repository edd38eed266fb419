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

/**
 * Video player whose reads share the download cache from ExoDownloadService. Call release() to
 * drop the player, the download listener and the layout.
 */
public class ExoVideoPlayer implements VideoCallback {
    public DownloadListener downloadListener;
    public AspectRatioFrameLayout aspectRatioLayout;
    public Context context;
    public DataSource.Factory dataSourceFactory;
    public MediaSourceWrapper mediaSourceWrapper;
    public SimpleExoPlayer player;

    class PlayerListener implements Player.Listener {

        @Override
        public void onPlayerError(PlaybackException playbackException) {
            Log.i("MyLogger", "onPlayerError() called with: error = [" + playbackException + "]");
        }

        @Override
        public void onPlaybackStateChanged(int i) {
            Log.i("MyLogger", "onPlaybackStateChanged = " + i);
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            int i = videoSize.width;
            int i2 = videoSize.height;
            // Stays 0 when either dimension is 0. Example: 1440x1080 with pixel ratio 1.333 gives
            // about 1.777, the same as 1920x1080 at 1.0.
            float f = 0.0f;
            if (!(i2 == 0 || i == 0)) {
                f = (i * videoSize.pixelWidthHeightRatio) / i2;
            }
            // release() clears the layout, so size events arriving after it are ignored.
            if (ExoVideoPlayer.this.aspectRatioLayout != null) {
                ExoVideoPlayer.this.aspectRatioLayout.setAspectRatio(f);
            }
        }
    }

    public ExoVideoPlayer(Context context) {
        this.context = context;
        CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory();
        ExoDownloadService.Companion companion = ExoDownloadService.Companion;
        this.dataSourceFactory = cacheFactory.setCache(companion.getDownloadCache(context)).setUpstreamDataSourceFactory(companion.getDataSourceFactory()).setCacheWriteDataSinkFactory(null);
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context);
        SimpleExoPlayer simpleExoPlayer = builder.setMediaSourceFactory(new DefaultMediaSourceFactory(this.dataSourceFactory).setLiveTargetOffsetMs(5000L)).build();
        this.player = simpleExoPlayer;
        simpleExoPlayer.setRepeatMode(2);
        this.player.addListener(new PlayerListener());
    }

    /**
     * The listener is removed from the shared download manager first, so it no longer holds the
     * callback. Both fields are nulled, so a repeat call skips those two steps.
     */
    public void release() {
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

    /**
     * The callback must be a DownloadWaiter, or the cast below throws. Only events whose id
     * matches the waiter's downloadId count down its latch.
     */
    public static class DownloadListener implements DownloadManager.Listener {
        public VideoCallback.DownloadCallback callback;

        public DownloadListener(VideoCallback.DownloadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
            Log.i("MyLogger", "onDownloadChanged = " + JsonUtils.gson.toJson(download));
            // Completed and failed both release the waiter, so the latch alone does not tell which
            // one happened. All other states are ignored.
            int state = download.state;
            // 3: completed, 4: failed
            if (state == 3) {
                VideoCallback.DownloadCallback downloadCallback = this.callback;
                String id = download.request.id;
                DownloadWaiter waiter = (DownloadWaiter) downloadCallback;
                if (TextUtils.equals(waiter.downloadId, id)) {
                    waiter.latch.countDown();
                }
            } else if (state == 4) {
                VideoCallback.DownloadCallback downloadCallback = this.callback;
                String id = download.request.id;
                DownloadWaiter waiter = (DownloadWaiter) downloadCallback;
                if (TextUtils.equals(waiter.downloadId, id)) {
                    waiter.latch.countDown();
                }
            }
        }

        @Override
        public void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {
        }
    }
}
