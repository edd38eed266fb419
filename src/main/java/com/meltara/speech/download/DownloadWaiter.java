/*
 * Pairs a download id with a latch of count one; HostExample.runDownload polls that latch, and a
 * count of 0 means this download has ended.
 */
package com.meltara.speech.download;

import com.meltara.speech.voicereadsdk.component.media.video.VideoCallback;

import java.util.concurrent.CountDownLatch;

/**
 * Waits for one download: the latch opens when the download with this id completes or fails.
 */
public class DownloadWaiter implements VideoCallback.DownloadCallback {
    public final String downloadId;
    public final CountDownLatch latch = new CountDownLatch(1);

    public DownloadWaiter(String downloadId) {
        this.downloadId = downloadId;
    }
}
