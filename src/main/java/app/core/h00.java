package app.core;

/**
 * A coroutine's context under the copies' obfuscated name (kotlin's CoroutineContext); its users
 * only hand it on.
 */
public interface h00 {
}
