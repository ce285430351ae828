/*
 * Runs a suspend step as a label-driven state machine. It first awaits a value from the owner. It
 * then pairs that value with the fixed index or, when the flag is set, with a count fetched from
 * the owner's counter. label records where to resume, and result keeps the awaited value across
 * the second suspension.
 */
package app.core

/**
 * Suspend lambda taking a flag: it awaits a value from [owner] and pairs it with [index],
 * or, when the flag is set, with the count read from the owner's counter.
 */
class CoroutineStep(
    val owner: CameraSource,
    val index: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Boolean, Continuation<Any?>, Any?> {

    var flag: Boolean = false
    var label: Int = 0
    var result: Any? = null

    override fun invoke(value: Boolean, completion: Continuation<Any?>): Any? {
        // Each call builds a fresh instance, so label starts at 0 and no state from an earlier run
        // carries over.
        return create(completion, value).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>, value: Any?): CoroutineStep {
        val step = CoroutineStep(owner, index, completion as Continuation<Any?>)
        step.flag = value as Boolean
        return step
    }

    override fun invokeSuspend(input: Any?): Any? {
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        var r = input
        val currentFlag: Boolean

        if (label == 0) {
            Results.throwOnFailure(r)
            currentFlag = flag
            flag = currentFlag

            label = 1

            r = owner.awaitValue(this)
            // When this suspends, the caller later resumes with the awaited value as input, which
            // enters the label 1 branch.
            if (r == suspended) return suspended
        }
        else if (label == 1) {
            // Resumed after owner.awaitValue
            currentFlag = flag
            Results.throwOnFailure(r)
        }
        else if (label == 2) {
            // Resumed after reading the count
            val loaded = result
            Results.throwOnFailure(r)

            // The hash slot is the value's hashCode, or 0 when the value is null.
            return BoundValue(loaded, loaded?.hashCode() ?: 0, (r as Number).toInt())
        }
        else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val loaded: Any?
        val intValue: Int

        if (!currentFlag) {
            intValue = index
            loaded = r
        } else {
            val counter = owner.counter()

            // Stored before the possible suspension, because on resume the input holds the count
            // rather than the awaited value.
            result = r
            label = 2

            val count = counter.getCount()
            if (count == suspended) return suspended

            loaded = r
            intValue = (count as Number).toInt()
        }

        return BoundValue(loaded, loaded?.hashCode() ?: 0, intValue)
    }
}
