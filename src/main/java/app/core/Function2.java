package app.core;

/** A function of two arguments: kotlin's Function2 under the copies' name. */
public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
