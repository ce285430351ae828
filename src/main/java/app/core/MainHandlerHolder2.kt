/*
 * Builds an asynchronous Handler on the main looper and wraps it as a coroutine dispatcher.
 * runCatching turns any failure into a null mainHandlerHolder instead of an exception during
 * initialization.
 */
package app.core

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

private val mainHandlerResult = runCatching {
    createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
}

@Volatile
private var choreographer: Choreographer? = null

private val mainHandlerHolder: HandlerDispatcher? = mainHandlerResult.getOrNull()

fun createMainHandler(looper: Looper): Handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    Handler::class.java
        .getDeclaredMethod("createAsync", Looper::class.java)
        .invoke(null, looper) as Handler
} else try {
    // Below API 28 the three-argument constructor is used with async set to true; only a missing
    // constructor falls back to a plain Handler.
    Handler::class.java
        .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
        .newInstance(looper, null, true)
} catch (e: NoSuchMethodException) {
    Handler(looper)
}
