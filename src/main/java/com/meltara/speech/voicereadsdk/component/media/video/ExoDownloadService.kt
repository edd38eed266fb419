/*
 * Runs ExoPlayer downloads through a DownloadService whose database provider, cache and manager
 * are built lazily in the companion and then reused. Building the manager first builds the
 * provider, then the cache over files/downloads with that same provider, so all three share one
 * database. Each getter is synchronized on the companion object, and because they call one another
 * the lock is simply reentered.
 */
package com.meltara.speech.voicereadsdk.component.media.video

import android.app.Notification
import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import java.util.concurrent.Executor

/**
 * Runs the downloads in the background, with no foreground notification. The companion holds the
 * download cache, the upstream factory and the download manager, made once per process; the video
 * player reads from the same cache.
 */
class ExoDownloadService : DownloadService(FOREGROUND_NOTIFICATION_ID_NONE) {

    /**
     * The service and the tests reach one manager because both go through the companion getter.
     */
    override fun getDownloadManager(): DownloadManager = Companion.getDownloadManager(this)

    /**
     * Null means no platform scheduler restarts the service when download requirements such as
     * network become met again.
     */
    override fun getScheduler(): Scheduler? = null

    /**
     * With FOREGROUND_NOTIFICATION_ID_NONE the service never goes to the foreground, so this empty
     * notification is not shown.
     */
    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
        Notification()

    companion object {
        private var databaseProvider: StandaloneDatabaseProvider? = null
        private var downloadCache: Cache? = null
        private var downloadManager: DownloadManager? = null

        val dataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory()

        @Synchronized
        private fun getDatabaseProvider(context: Context): StandaloneDatabaseProvider =
            databaseProvider ?: StandaloneDatabaseProvider(context.applicationContext).also { databaseProvider = it }

        /** SimpleCache refuses a second instance on one folder, so there is only this one. */
        @Synchronized
        fun getDownloadCache(context: Context): Cache =
            downloadCache ?: SimpleCache(
                File(context.applicationContext.filesDir, "downloads"),
                NoOpCacheEvictor(),
                getDatabaseProvider(context)
            ).also { downloadCache = it }

        // Executor { it.run() } runs each download task on the thread that submits it rather than
        // on a pool.
        @Synchronized
        fun getDownloadManager(context: Context): DownloadManager =
            downloadManager ?: DownloadManager(
                context.applicationContext,
                getDatabaseProvider(context),
                getDownloadCache(context),
                dataSourceFactory,
                Executor { it.run() }
            ).also { downloadManager = it }
    }
}
