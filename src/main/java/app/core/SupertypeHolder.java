/*
 * Keeps the full supertype collection fixed, while supertypes starts as a one-element default list
 * and may be replaced later.
 */
package app.core;

import java.util.Collection;
import java.util.List;

public final class SupertypeHolder {

	public final Collection allSupertypes;
	public List supertypes;

	public SupertypeHolder(Collection collection) {
		Preconditions2.checkNotNullParameter(collection, "allSupertypes");
		this.allSupertypes = collection;
		this.supertypes = ListUtils2.singletonList(SupertypeDefaults.DEFAULT);
	}
}
