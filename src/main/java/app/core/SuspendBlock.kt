package app.core

/** Failure handler that ignores the collector and the error and starts [target]. */
fun startOnFailure(target: StartTarget): suspend (ResultCollector, Throwable) -> Unit = { _, _ ->
    target.start()
}

/** Processes the given target; the flag is not used. */
val processStep: suspend (ProcessTarget, Boolean) -> Any? = { target, _ -> target.process() }
