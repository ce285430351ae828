/*
 * Abstract type node that routes the base class's copy hooks o00000Oo and o000000O to the named
 * abstract methods substituteType and makeNullableType, and renders itself as text. toString
 * writes each element of OooOO0o() in square brackets, then OooooO0(), then the Oooo0O0() list
 * when it is non-empty, then "?" when Oooooo0() is true. For example, one element rendered as X,
 * base text Foo, no arguments and a true flag give "[X] Foo?".
 */
package app.core;

import java.util.Iterator;

import app.core.cg3;
import kotlin.jvm.internal.Intrinsics;
import app.core.dg3;
import app.core.id0;
import app.core.oOOO0O0o;
import app.core.qj3;
import app.core.u13;
import app.core.xt;

public abstract class ClassDescriptor2 extends qj3 implements u13, cg3 {
    public abstract ClassDescriptor2 makeNullableType(boolean z);

    public abstract ClassDescriptor2 substituteType(dg3 attributes);

    @Override
    public qj3 o00000Oo(dg3 attributes) {
        return substituteType(attributes);
    }

    @Override
    public qj3 o000000O(boolean z) {
        return makeNullableType(z);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = OooOO0o().iterator();
        while (iterator.hasNext()) {
            oOOO0O0o annotation = (oOOO0O0o) iterator.next();
            builder.append("[");
            builder.append(id0.OooO0o0.OooOo(annotation, null));
            builder.append("] ");
        }
        builder.append(OooooO0());
        // This branch is skipped when Oooo0O0() returns an empty collection, so none of the
        // delimiters passed to xt.OooOoO0 are written in that case.
        if (!Oooo0O0().isEmpty()) {
            xt.OooOoO0(
                    Oooo0O0(), builder, ", ", "<", ">", null, 112
            );
        }
        if (Oooooo0()) {
            builder.append("?");
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
