package app.core;

/**
 * A frame of a suspended call chain (kotlin's CoroutineStackFrame): OooO0o is the caller's frame,
 * or null at the end of the chain.
 */
public interface t00 {
    t00 OooO0o();
}
