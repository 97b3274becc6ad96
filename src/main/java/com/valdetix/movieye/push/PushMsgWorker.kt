/*
 * Runs the background job that PushMsgService enqueues for each push message: it only logs a line
 * and always reports success, so WorkManager never retries it.
 */
package com.valdetix.movieye.push

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import utils.Logger

class PushMsgWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        Logger.info("IPTV", "====>Performing long running task in scheduled job")
        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }
}
