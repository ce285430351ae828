/*
 * Describes an integer literal whose possible types are kept in types. Construction registers it
 * with an integer-literal error scope. Its overridden members come from a lazily computed list.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class IntegerLiteralType implements MemberContainer {
    public final Lazy lazyValue;
    public final Set types;

    public IntegerLiteralType(Set set) {
        TypeConstructor.keyPool.getClass();
        TypeConstructor typeConstructor = TypeConstructor.EMPTY;
        Intrinsics.checkNotNullParameter(typeConstructor, "attributes");
        EmptyList supertypes = EmptyList.INSTANCE;
        ErrorScope errorScope = ErrorScopes.createScope(ErrorScopeKind.INTEGER_LITERAL_TYPE_SCOPE, true, "unknown integer literal type");
        // The attributes are empty and the supertypes are an empty list. types is assigned only
        // after this call, so it is still null while reportMember holds this.
        ErrorUtils.reportMember(errorScope, typeConstructor, this, supertypes, false);
        this.lazyValue = LazyFactory.createDefault(new LazyInitializer2(14, this));
        this.types = set;
    }

    @Override
    public final boolean isAbstract() {
        return false;
    }

    @Override
    public final TypeKey2 getDispatchReceiver() {
        return null;
    }

    @Override
    public final Collection getOverriddenMembers() {
        // The lazy value must be a List, or this cast fails.
        return (List) this.lazyValue.getValue();
    }

    @Override
    public final List getTypeParameters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final ModuleDescriptor getOwner() {
        throw null;
    }

    @Override
    public final String toString() {
        Set set = this.types;
        StringBuilder sb = new StringBuilder();
        String separator = "[";
        sb.append(separator);
        TypeConstants headerTitle = TypeConstants.headerTitle;
        // Joins the types with commas, so a set of A and B prints as IntegerLiteralType[A,B].
        String sequence = IndexHelper.joinToString(set, ",", null, null, headerTitle, 30);
        String suffix = "]";
        sb.append(sequence);
        sb.append(suffix);
        String array = sb.toString();
        return "IntegerLiteralType" + array;
    }
}
