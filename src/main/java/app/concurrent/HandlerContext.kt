/*
 * A coroutine dispatcher that runs blocks by posting them to a Handler and does delays with
 * postDelayed. The immediate variant runs inline when already on the handler's looper. Delayed
 * resumes are removed from the handler if the coroutine is cancelled.
 */
package app.concurrent

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * 由 [handler] 执行的主线程调度器；[invokeImmediately] 为 true 时已在其 Looper 上则直接执行
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class HandlerContext(
    private val handler: Handler,
    private val invokeImmediately: Boolean = false
) : HandlerDispatcher() {

    override val immediate: HandlerContext =
        if (invokeImmediately) this else HandlerContext(handler, true)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val block = Runnable { with(continuation) { resumeUndispatched(Unit) } }
        // The cap keeps postDelayed, which adds the delay to the current uptime, from overflowing
        // on huge delays.
        handler.postDelayed(block, timeMillis.coerceAtMost(Long.MAX_VALUE / 2))
        continuation.invokeOnCancellation { handler.removeCallbacks(block) }
    }
}
