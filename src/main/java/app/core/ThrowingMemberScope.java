/*
 * A member scope in which every query fails: each overridden lookup throws IllegalStateException
 * instead of returning a Set or Collection. Lookups given a name build the message from OooO0O0,
 * then ", required name: ", then the name. The remaining queries throw with OooO0O0 alone or with
 * no message.
 */
package app.core;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import app.core.ej;
import app.core.DescriptorKindFilter;
import app.core.i42;
import app.core.is;
import kotlin.jvm.functions.Function1;
import app.core.Name;
import app.core.tn0;
import app.core.un0;

public final class ThrowingMemberScope extends tn0 {
    @Override
    public final Set OooO0O0() {
        // Throws without any message, unlike the lookups that take a name.
        throw new IllegalStateException();
    }

    @Override
    public final Set OooO0OO() {
        throw new IllegalStateException();
    }

    @Override
    public final is OooO00o(Name name, i42 location) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        // Both arguments pass the parameter check first, so a null name or location fails there
        // before the IllegalStateException is built.
        throw new IllegalStateException(OooO0O0 + ", required name: " + name);
    }

    @Override
    public final Collection OooO0Oo(DescriptorKindFilter kindFilter, Function1<Object, Object> nameFilter) {
        Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
        // Only kindFilter is null-checked; nameFilter is never read.
        throw new IllegalStateException(OooO0O0);
    }

    @Override
    public final Collection OooO0o(Name name, i42 location) {
        // The call always throws.
        OooO_2(name, location);
        throw null;
    }

    @Override
    public final Collection OooO0oO(Name name, i42 location) {
        // The call always throws.
        OooO0oo_2(name, location);
        throw null;
    }

    @Override
    public final Set OooO_2(Name name, i42 location) {
        // Only name goes through Intrinsics.checkNotNullParameter here, while OooO00o also passes location.
        Intrinsics.checkNotNullParameter(name, "name");
        throw new IllegalStateException(OooO0O0 + ", required name: " + name);
    }

    @Override
    public final Set OooO0oo_2(Name name, i42 location) {
        Intrinsics.checkNotNullParameter(name, "name");
        throw new IllegalStateException(OooO0O0 + ", required name: " + name);
    }

    @Override
    public final Set OooO0o0() {
        throw new IllegalStateException();
    }

    @Override
    public final String toString() {
        return ej.OooOOOO(new StringBuilder("ThrowingScope{"), OooO0O0, '}');
    }

    public ThrowingMemberScope(un0 ownerDescriptor, String[] reasons) {
        // Passes ownerDescriptor and reasons straight to tn0 and adds no state of its own.
        super(ownerDescriptor, reasons);
    }
}
