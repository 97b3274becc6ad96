/*
 * Forwards uncaught coroutine exceptions to the platform's uncaught-exception pre-handler, but
 * only on Android 8.0–8.1. The pre-handler getter is found on Thread by reflection the first time
 * it is needed, and the result is cached.
 */
package app.concurrent

import android.os.Build
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * 为 8.0 - 8.1 版本异常信息补充 UncaughtPreHandler
 */
internal class AndroidExceptionPreHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    /**
     * Holds this object itself as a "not looked up yet" sentinel. After the first lookup it holds
     * the Method or null, so a failed lookup is cached too and is never retried.
     */
    @Volatile
    private var _preHandler: Any? = this

    fun getUncaughtPreHandler(): Method? {
        if (_preHandler !== this) return _preHandler as Method?
        return runCatching {
            Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
        }.getOrNull().also { _preHandler = it }
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) {
            val handler = getUncaughtPreHandler()?.invoke(null) as? Thread.UncaughtExceptionHandler
            handler?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
