/*
 * Checks the coroutine dispatcher from MainHandlerProvider against Robolectric's paused main
 * looper: a launched block runs only when the looper turns, does so on the main looper, and has
 * its delay timed on the looper's clock. A second test compares isDispatchNeeded for the
 * dispatcher and for its immediate form.
 */
package app.concurrent

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainHandlerProviderTest {

    @Test
    fun blockRunsOnTheMainLooperAndResumesAfterItsDelay() {
        val dispatcher = MainHandlerProvider.mainDispatcher!!
        val steps = mutableListOf<String>()
        val looper = shadowOf(Looper.getMainLooper())

        CoroutineScope(dispatcher).launch {
            steps += "start:" + (Looper.myLooper() == Looper.getMainLooper())
            delay(500)
            steps += "after delay"
        }
        // Nothing runs until the main looper turns.
        assertTrue(steps.isEmpty())
        // idle runs what is due now: the block's first part, up to the delay.
        looper.idle()
        assertEquals(listOf("start:true"), steps)
        // At 499 ms the delay has not ended; the last millisecond resumes the block, so the 500 ms
        // is kept exactly.
        looper.idleFor(Duration.ofMillis(499))
        assertEquals(1, steps.size)
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(listOf("start:true", "after delay"), steps)
    }

    @Test
    fun immediateRunsInPlaceOnlyOnTheMainThread() {
        val dispatcher = MainHandlerProvider.mainDispatcher!!
        assertTrue(dispatcher.isDispatchNeeded(dispatcher))
        // The test body runs on the main thread, where the immediate form needs no dispatch while
        // the plain dispatcher still posts.
        assertFalse(dispatcher.immediate.isDispatchNeeded(dispatcher))
    }
}
