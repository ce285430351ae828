package app.core;

/**
 * Asks its factories in order: the first that supports a class gives its message info.
 */
public final class CompositeInfoFactory implements ClassLookup {
    public ClassLookup[] factories;

    @Override
    public boolean isSupported(Class<?> protoClass) {
        for (ClassLookup factory : factories) {
            if (factory.isSupported(protoClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MessageInfo getInfo(Class<?> protoClass) {
        for (ClassLookup factory : factories) {
            if (factory.isSupported(protoClass)) {
                return factory.getInfo(protoClass);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + protoClass.getName());
    }
}
