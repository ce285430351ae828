package app.core;

/** A function of two arguments: kotlin's Function2 under the copies' name. */
public interface Function2 extends kotlin.jvm.functions.Function2 {
}
