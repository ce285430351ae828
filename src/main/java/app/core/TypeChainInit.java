/*
 * Registers, once when the class loads, a chain of seven ItemType entries nested inside each
 * other. The entries are tagged 2 through 7 from the inside out, and one shared instance is kept
 * in INSTANCE.
 */
package app.core;

public final class TypeChainInit implements Consumer {
    public static final TypeChainInit INSTANCE = new TypeChainInit();
    
    public TypeChainInit() {
    }
    
    // Builds the nested ItemType chain once, when the class is loaded.
    static {
        ClassRegistry2.commit(ClassRegistry2.entry(ItemType.class,
                ClassRegistry2.tag(ClassRegistry2.entry(ItemType.class,
                ClassRegistry2.tag(ClassRegistry2.entry(ItemType.class,
                ClassRegistry2.tag(ClassRegistry2.entry(ItemType.class,
                ClassRegistry2.tag(ClassRegistry2.entry(ItemType.class,
                ClassRegistry2.tag(ClassRegistry2.entry(ItemType.class,
                ClassRegistry2.tag(ClassRegistry2.entry(ItemType.class, new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

	@Override
	public final void accept(Object first, Object second) {
		// Never completes normally: every call throws the exception built from the first argument,
		// and the second is ignored.
		throw ViewConversions.newClassCastException(first);
}

}
