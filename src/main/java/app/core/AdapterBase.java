package app.core;

/** Base of the adapters of the copied library; it adds no behaviour of its own. */
public abstract class AdapterBase {
}
