package com.meltara.speech.media;

import com.google.android.exoplayer2.Player;

/**
 * Listens to the player for a media source; the player removes it on release.
 */
public class MediaSourceWrapper implements Player.Listener {
}
