package com.fendadex.background.worker

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fendadex.RustyKt
import com.fendadex.background.BackgroundProcessing
import com.fendadex.data.AuthKeys
import java.util.concurrent.TimeUnit

/**
 * Background processing through WorkManager: a periodic [LibpeerWorker], one per SDK key, that
 * starts libpeer again whenever it runs, e.g. after the system restarted the process.
 */
internal class LibpeerWorkerBackgroundProcessing(
    private val context: Context,
    auth: AuthKeys
) : BackgroundProcessing {
    /**
     * Keyed by SDK key, so enable and disable for one key act on the same unique work.
     */
    private val workName = "com.fendadex.libpeer.${auth.key}"

    override fun enable() {
        // FendaDex starts libpeer right after enable(), so the first run waits one period.
        val interval = PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS
        val request = PeriodicWorkRequest.Builder(LibpeerWorker::class.java, interval, TimeUnit.MILLISECONDS)
            .setInitialDelay(interval, TimeUnit.MILLISECONDS)
            .build()
        // KEEP leaves an already scheduled request, and its timing, in place when enable runs
        // again.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(workName, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    override fun disable() {
        WorkManager.getInstance(context).cancelUniqueWork(workName)
    }
}

/**
 * Starts libpeer; a node that already runs keeps running.
 */
internal class LibpeerWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        RustyKt().start()
        // Success every time, so the periodic work keeps its normal schedule.
        return Result.success()
    }
}
