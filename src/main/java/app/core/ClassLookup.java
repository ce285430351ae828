package app.core;

/**
 * Looks up message info per class; isSupported reports whether a class is covered.
 */
public abstract interface ClassLookup {
    /**
     * Returns the message info for the given class.
     */
    public abstract MessageInfo getInfo(Class<?> protoClass);

    /**
     * Returns whether the given class is supported.
     */
    public abstract boolean isSupported(Class<?> protoClass);

}
