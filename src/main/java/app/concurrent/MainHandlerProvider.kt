/*
 * Creates the main-thread dispatcher once, when the object is initialized, by wrapping a
 * main-Looper Handler in HandlerContext. Where the platform allows, the Handler is created
 * asynchronous through reflection. If any step throws, mainDispatcher stays null instead of
 * failing initialization.
 */
package app.concurrent

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

/**
 * 使用异步创建 Handler 的主线程调度器，异步 Handler 只适用于 16 <= SDK_INT
 */
internal object MainHandlerProvider {

    @Volatile
    private var choreographer: Choreographer? = null

    val mainDispatcher: HandlerDispatcher? = runCatching {
        HandlerContext(createHandler(Looper.getMainLooper(), true))
    }.getOrNull()

    @VisibleForTesting
    internal fun createHandler(looper: Looper, isAsync: Boolean): Handler {
        // From API 28 on, the static Handler.createAsync is called reflectively. On API 16–27 the
        // (Looper, Callback, boolean) constructor is used. If isAsync is false, SDK_INT is below
        // 16, or that constructor is absent, a plain Handler is returned.
        if (isAsync && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    Handler::class.java
                        .getDeclaredMethod("createAsync", Looper::class.java)
                        .invoke(null, looper) as Handler
                }
                else -> {
                    val constructor = try {
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                    } catch (ignored: NoSuchMethodException) {
                        // 没有异步构造函数时退回普通 Handler
                        return Handler(looper)
                    }
                    // Passes no callback and true for the async flag.
                    constructor.newInstance(looper, null, true)
                }
            }
        }
        return Handler(looper)
    }

}
