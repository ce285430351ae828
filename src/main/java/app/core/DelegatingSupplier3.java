/*
 * Supplies one of two lazily computed reflection values, chosen by the constructor that built it.
 * Kind 0 loads the facade class of a multifile class part, and kind 1 lists the members declared
 * in the holder's scope. getValue5 reads the holder's lazy values on each call. Any throwable,
 * checked ones included, is rethrown unchanged.
 */
package app.core;

public final class DelegatingSupplier3 implements ValueProvider3 {
    public final int kind;
    public final LazyMembersHolder owner;
    public final FileFacadeClass target;

    /**
     * The owner-first argument order selects kind 0; the reverse order in the other constructor
     * selects kind 1.
     */
    public DelegatingSupplier3(LazyMembersHolder owner, FileFacadeClass target) {
        kind = 0;
        this.owner = owner;
        this.target = target;
    }

    public DelegatingSupplier3(FileFacadeClass target, LazyMembersHolder owner) {
        kind = 1;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final Object getValue5() {
        try {
            switch (this.kind) {
                case 0: {
                    LazyMembersHolder lazyMembersHolder = owner;
                    Preconditions2.requireNonNullParam(lazyMembersHolder, "this$0");
                    FileFacadeClass fileFacadeClass = this.target;
                    Preconditions2.requireNonNullParam(fileFacadeClass, "this$1");
                    ReflectionOwner property = LazyMembersHolder.PROPERTIES[0];
                    TypeParts typeParts = (TypeParts) lazyMembersHolder.kotlinClass.getValue5();
                    String facadeName;
                    if (typeParts != null) {
                        Annotations3 classHeader = typeParts.classHeader;
                        ClassKind kind = ClassKind.MULTIFILE_CLASS_PART;
                        // A facade name is read only for a multifile class part; any other kind,
                        // or missing class data, gives null.
                        if ((ClassKind) classHeader.kind == kind) {
                            facadeName = (String) classHeader.facadeName;
                        } else {
                            facadeName = null;
                        }
                    } else {
                        facadeName = null;
                    }
                    // A null or empty name returns null instead of attempting a load.
                    if (facadeName == null || facadeName.length() <= 0) {
                        return null;
                    }
                    // Slashes become dots before loading, so a/b/C is loaded as a.b.C through the
                    // target class's loader; a missing class raises ClassNotFoundException, which
                    // is rethrown as is.
                    return fileFacadeClass.jClass.getClassLoader().loadClass(StringUtils3.replaceChar(facadeName, '/', '.'));
                }
                // Any kind other than 0 takes this branch; the constructors only ever set 0 or 1.
                default: {
                    DeclarationContainer container = target;
                    Preconditions2.requireNonNullParam(container, "this$0");
                    LazyMembersHolder holder = owner;
                    Preconditions2.requireNonNullParam(holder, "this$1");
                    ReflectionOwner property = LazyMembersHolder.PROPERTIES[1];
                    Object value = holder.scope.getValue5();
                    Preconditions2.requireNonNullValue(value, "getValue(...)");
                    return container.getMembers((AnnotationList) value, MemberOrigin.DECLARED);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
