package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * A suspended computation under the copies' obfuscated names (kotlin's Continuation): OooO resumes
 * it with its result, a value or a failure; OooO0oo is its context.
 */
public interface mz {
    void OooO(Object result);

    CoroutineContext OooO0oo();
}
