/*
 * Presents a Token as a MemberContainer and answers every query from that token. Type parameters
 * come from its late-set constructor parameters, the owner from a module lookup, and overridden
 * members from the supertypes of its underlying type's constructor.
 */
package app.core;

import java.util.Collection;
import java.util.List;

public final class TypeAliasDescriptor implements MemberContainer {
	public final Token typeAlias;

	public TypeAliasDescriptor(Token typeAlias) {
		this.typeAlias = typeAlias;
	}

	@Override
	public final boolean isAbstract() {
		return true;
	}
	@Override
	public final List getTypeParameters() {
		List parameters = this.typeAlias.typeConstructorParameters;
		// Reading the parameters before they are set goes to the helper; if it returns, throw null
		// raises a NullPointerException.
		if (parameters == null) {
			Preconditions2.throwUninitializedPropertyAccessException("typeConstructorParameters");
			throw null;
		}
		return parameters;
	}

	@Override
	public final TypeKey2 getDispatchReceiver() {
		return this.typeAlias;
	}

	@Override
	public final ModuleContext getOwner() {
		return ModuleLookup.moduleOf(this.typeAlias);
	}

	@Override
	public final Collection getOverriddenMembers() {
		Collection supertypes = this.typeAlias.getUnderlyingType().getTypeConstructor().getSupertypes();
		Preconditions2.checkNotNullExpressionValue(supertypes, "getSupertypes(...)");
		return supertypes;
	}

	@Override
	public final String toString() {
		// An alias named Foo renders as [typealias Foo].
		return "[typealias " + this.typeAlias.getName().asString() + "]";
	}
}
