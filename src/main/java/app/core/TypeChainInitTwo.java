/*
 * Registers, once when the class loads, four nested ItemType entries tagged 2 through 4 from the
 * inside out, the innermost wrapping ProtobufAnnotation(1). One shared instance is kept in
 * INSTANCE.
 */
package app.core;

public final class TypeChainInitTwo implements Consumer {
    public static final TypeChainInitTwo INSTANCE = new TypeChainInitTwo();
    
    public TypeChainInitTwo() {
    }
    
    // Builds the nested ItemType chain once, when the class is loaded.
    static {
        ClassRegistry2.commit(ClassRegistry2.entry(ItemType.class,
                ClassRegistry2.tag(ClassRegistry2.entry(ItemType.class,
                ClassRegistry2.tag(ClassRegistry2.entry(ItemType.class,
                ClassRegistry2.tag(ClassRegistry2.entry(ItemType.class, new ProtobufAnnotation(1)), 2)), 3)), 4)));
    }

	@Override
	public final void accept(Object first, Object second) {
		// Every call throws the exception built from the first argument; the second is unused.
		throw ViewConversions.newClassCastException(first);
	}

}
