/*
 * Function whose behaviour is chosen by kind over a shared hz2 owner. Kind 0 pairs an FqName with
 * the owner's module in a ql0. Any other kind takes a t42 request and builds a u42 for its class,
 * placed inside a container resolved either from the outer class or from the package.
 */
package app.core;

import java.util.List;

import app.core.as;
import kotlin.jvm.internal.Intrinsics;
import app.core.hz2;
import kotlin.jvm.functions.Function1;
import app.core.ql0;
import app.core.qs1;
import app.core.Name;
import app.core.t42;
import app.core.ModuleDescriptor;
import app.core.u42;
import app.core.vs1;
import app.core.FqName;
import app.core.ClassId;
import app.core.xt;

public final class TypeMapper implements Function1<Object, Object> {
	public final int kind;
    public final hz2 owner;

    public TypeMapper(hz2 BDLazyLoadMgr, int i) {
        this.kind = i;
        this.owner = BDLazyLoadMgr;
    }

	@Override
	public final Object invoke(Object obj) {
		switch (kind) {
			case 0:
				FqName fqName = (FqName) obj;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(fqName, "fqName");
				ModuleDescriptor module = (ModuleDescriptor)owner.OoooOOO;
				return new ql0(module, fqName, 0);
			default:
				t42 request = (t42) obj;
				Intrinsics.checkNotNullParameter(owner, "this$0");
				Intrinsics.checkNotNullParameter(request, "<destruct>");
				ClassId classId = request.OooO00o;
				// Local classes cannot be resolved this way and are rejected before any lookup.
				if (classId.isLocal) {
					throw new UnsupportedOperationException("Unresolved local class: " + classId);
				}
				ClassId outerClassId = classId.getOuterClassId();
				List<Integer> list = request.OooO0O0;
				as resolved;
				if (outerClassId != null) {
					// Nested class: the container comes from the outer class id together with the
					// list transformed by xt.OooOOo0.
					resolved = owner.OooOooO(outerClassId, xt.OooOOo0((Iterable) list));
				} else {
					// Top-level class: the container is looked up by package name through the
					// owner's qs1.
					resolved = (as) ((qs1) owner.OoooOOo).OooOO0o(classId.packageName);
				}
				as container = resolved;
				boolean nested = !classId.relativeClassName.OooO0o0().OooO0Oo();
				Name shortName = classId.getShortClassName();
				// The count passed to u42 falls back to 0 when xt.OooOo0O gives null.
				Integer num = (Integer) xt.OooOo0O(list);
				return new u42((vs1)(owner.o000oOoO), container, shortName, nested, num != null ? num.intValue() : 0);
		}

	}
}
