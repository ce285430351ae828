/*
 * Exposes the members of a Java class file as a DeclarationContainer, reading them from a
 * LazyMembersHolder that is built on first use. A LazyValueProvider bound to this object builds
 * the holder in PUBLICATION mode, so concurrent first calls may each compute it, but all of them
 * see one published value. Function and property lookups go through the holder's scope cache.
 * Local properties are decoded from package-part proto data. Equality, hashing and toString depend
 * only on jClass.
 */
package app.core;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import app.core.i42;
import app.core.kg2;
import app.core.ol0;
import app.core.Lazy;
import app.core.Name;
import app.core.ti1;
import app.core.zh1;

public final class FileFacadeClass extends DeclarationContainer {
    public final Class jClass;
    public final Object lazyData;

    public FileFacadeClass(Class jClass) {
        super();
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
        this.lazyData = LazyFactory.createStrategy(LazyThreadSafetyMode.PUBLICATION, new LazyValueProvider(this, 0));
    }

    /**
     * Returns null when there is no package-part data or the proto has no local-variable extension
     * at index. Otherwise it builds a descriptor from the proto, a wrapper around its type table,
     * the name resolver, the source element and the default flags.
     */
    @Override
    public kg2 getLocalProperty(int index) {
        ClassDataTuple data = (ClassDataTuple) ((Lazy) ((LazyMembersHolder) ((Lazy) this.lazyData).getValue()).packageParts).getValue();
        if (data != null) {
            FormattedTextFormatter nameResolver = (FormattedTextFormatter) data.nameResolver;
            ClassProto proto = (ClassProto) data.classProto;
            zh1 sourceElement = (zh1) data.sourceElement;
            EnumFieldAccessor extension = ti1.OooOOO;
            Intrinsics.checkNotNullExpressionValue(extension, "packageLocalVariable");
            ProtoProperty property = (ProtoProperty) ProtoUtil.getExtension(proto, extension, index);
            if (property != null) {
                RepeatedMessage typeTable = proto.typeTable;
                Intrinsics.checkNotNullExpressionValue(typeTable, "getTypeTable(...)");
                MenuModeCallback typeTableWrapper = new MenuModeCallback(typeTable);
                ProtoFlags flags = ProtoFlags.DEFAULT;
                return (kg2) DescriptorFactory2.createDescriptor(this.jClass, property, nameResolver, typeTableWrapper, sourceElement, flags);
            }
        }

        return null;
    }

    @Override
    public Class getJClass() {
        return this.jClass;
    }

    /**
     * Always returns the same ol0.OoooOO0 collection, whatever the class declares.
     */
    @Override
    public Collection getConstructors() {
        return ol0.OoooOO0;
    }

    @Override
    public Collection getFunctions(Name name) {
        LazyMembersHolder holder = (LazyMembersHolder) ((Lazy) this.lazyData).getValue();
        Property property = LazyMembersHolder.PROPERTIES[1];
        // Forcing the holder and then its scope builds both on first use; a null scope fails the
        // check below instead of reaching the cache.
        Object scope = holder.scope.getValue5();
        Intrinsics.checkNotNullExpressionValue(scope, "getValue(...)");
        return ((MemberCache) scope).getFunctions(name, i42.FROM_REFLECTION);
    }

    /**
     * Falls back to jClass itself when the holder's members value is null.
     */
    @Override
    public Class getDeclaringJClass() {
        Class declaringClass = (Class) ((Lazy) ((LazyMembersHolder) ((Lazy) this.lazyData).getValue()).members).getValue();
        return declaringClass == null ? this.jClass : declaringClass;
    }

    @Override
    public Collection getProperties(Name name) {
        LazyMembersHolder holder = (LazyMembersHolder) ((Lazy) this.lazyData).getValue();
        Property property = LazyMembersHolder.PROPERTIES[1];
        // Same path as getFunctions, but it asks the scope cache for properties with the same
        // FROM_REFLECTION tag.
        Object scope = holder.scope.getValue5();
        Intrinsics.checkNotNullExpressionValue(scope, "getValue(...)");
        return ((MemberCache) scope).getProperties(name, i42.FROM_REFLECTION);
    }

    /**
     * Two instances are equal exactly when they wrap equal classes, which keeps equals consistent
     * with hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof FileFacadeClass) {
            Class otherClass = ((FileFacadeClass) other).jClass;
            if (Intrinsics.areEqual(this.jClass, otherClass)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public String toString() {
        return "file class " + ClassNames.of(this.jClass).qualifiedName();
    }
}
