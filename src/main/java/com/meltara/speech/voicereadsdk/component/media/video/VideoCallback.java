/*
 * Declares only types: both interfaces are empty, so implementing DownloadCallback requires no
 * methods.
 */
package com.meltara.speech.voicereadsdk.component.media.video;

/**
 * Marks the video player's callbacks; a DownloadCallback is told when a download ends.
 */
public interface VideoCallback {
    interface DownloadCallback {
    }
}
