/*
 * Holds reflection data for one file facade class: its Kotlin class, member scope and member
 * collections. Each field is created from a supplier given this holder or the class data, and
 * PROPERTIES records reflection descriptors for the exposed properties.
 */
package app.core;

public final class LazyMembersHolder extends BaseData {
    public static final ReflectionOwner[] PROPERTIES;
    public final SoftValue kotlinClass;
    public final SoftValue scope;
    public final Object allMembers;
    public final Object members;

    static {
        ReflectFactory factory = ClassFactory.DEFAULT;
        // The order kotlinClass, scope, members fixes each descriptor's index; allMembers has no
        // entry.
        PROPERTIES = new ReflectionOwner[] {
                factory.createProperty(new FieldAccessor2(factory.createClass(LazyMembersHolder.class), "kotlinClass", "getKotlinClass()Lorg/jetbrains/kotlin/descriptors/runtime/components/ReflectKotlinClass;")),
                factory.createProperty(new FieldAccessor2(factory.createClass(LazyMembersHolder.class), "scope", "getScope()Lorg/jetbrains/kotlin/resolve/scopes/MemberScope;")),
                factory.createProperty(new FieldAccessor2(factory.createClass(LazyMembersHolder.class), "members", "getMembers()Ljava/util/Collection;"))
        };
    }

    public LazyMembersHolder(FileFacadeClass classLoaderData) {
        super(classLoaderData);
        // The Kotlin class comes from the class data alone, so it does not depend on this holder's
        // other fields.
        this.kotlinClass = SoftLazy.create(null, new ContainerSupplier(classLoaderData, 1));
        // scope and members both use HolderSupplier on this holder, told apart by selector 0 and
        // 1.
        this.scope = SoftLazy.create(null, new HolderSupplier(this, 0));
        LazyMode lazyPublication = LazyMode.PUBLICATION;
        // allMembers and members share the PUBLICATION mode, whereas kotlinClass and scope are
        // soft values.
        this.allMembers = Strategies.createStrategy(lazyPublication, new DelegatingSupplier3(this, classLoaderData));
        this.members = Strategies.createStrategy(lazyPublication, new HolderSupplier(this, 1));
        SoftLazy.create(null, new DelegatingSupplier3(classLoaderData, this));

    }
}
