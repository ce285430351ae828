package app.core;

/** A caller whose receiver is bound in advance, so calls pass only the value arguments. */
public interface BoundReceiverCaller {
}
