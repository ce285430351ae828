/*
 * Resolves a type for a module through a chain of lookups on the descriptor, passing true to the
 * last one. If that yields null, it calls qm1.OooO00o(50) and then throws.
 */
package app.core;

import app.core.bn1;
import kotlin.jvm.internal.Intrinsics;
import app.core.dy;
import app.core.qm1;
import app.core.s13;
import app.core.ModuleDescriptor;

public final class ModuleTypeResolver extends dy {

	public ModuleTypeResolver(Object obj) {
		super(obj);
	}

	@Override
	public final bn1 OooO00o(ModuleDescriptor moduleDescriptor) {
		Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
		s13 nullableType = moduleDescriptor.OooOOOO().OooOOO().o00000oO_2(true);
		if (nullableType != null) {
			return nullableType;
		}
		qm1.OooO00o(50);
		throw null;

	}
}
