/*
 * Static helpers over descriptor types, each first rejecting a null receiver under the "<this>"
 * label, as Kotlin extension functions do. getClassIdPath builds a ClassId by walking up
 * containing declarations. getFqNameSafeOrNull, getPackageFragmentProvider and getClassIdFor build
 * on getFqName2, getContainingModule2 and od0 lookups. getCorrespondingProperty2 and
 * getAllOverriddenDescriptors map an ah to related ah values. Apart from one constant, the class
 * has no fields, so calls share no state.
 */
package app.core;

import java.util.Collection;

import app.core.a80;
import app.core.aa2;
import app.core.ah;
import app.core.ba2;
import app.core.d4;
import kotlin.jvm.internal.Intrinsics;
import app.core.g50;
import app.core.h4;
import app.core.hg2;
import app.core.i13;
import app.core.ig2;
import app.core.is;
import app.core.je;
import app.core.js;
import app.core.ju0;
import app.core.k02;
import app.core.l04;
import app.core.oOOO0O0o;
import app.core.od0;
import app.core.ol3;
import app.core.pd0;
import app.core.po2;
import kotlin.jvm.functions.Function1;
import app.core.qm1;
import app.core.qr;
import app.core.Name;
import app.core.ty2;
import app.core.ModuleDescriptor;
import app.core.vp4;
import app.core.FqName;
import app.core.vy2;
import app.core.ClassId;
import app.core.wx0;
import app.core.xt;
import app.core.DeclarationDescriptor;
import app.core.yt;
import app.core.yy2;

public abstract class DescriptorExtensions {
    public static final int DEFAULT_VALUE = 0;

    static {
        Name.identifier("value");
    }

    /**
     * Returns normally only when module.Oooo00O(l04.OooO00o) is null; any non-null result ends in
     * a ClassCastException.
     */
    public static final void  checkNoAnnotation(ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(module, "<this>");
        if (module.Oooo00O(l04.OooO00o) != null)
            throw new ClassCastException();
    }

    /**
     * The Boolean from vp4.OooO0OO is checked before it is unboxed, so a null result fails with a
     * message naming ifAny(...) instead of a bare unboxing error.
     */
    public static final  boolean anyMatches(ol3 valueParameterDescriptorImpl) {
        Boolean result = vp4.OooO0OO((Collection) yt.OooO0o0(valueParameterDescriptorImpl), k02.OoooOOO, pd0.Ooooo0o);
        Intrinsics.checkNotNullExpressionValue(result, "ifAny(...)");
        return result;
    }

    public static ah filterDescriptors(ah descriptor, Function1<Object, Object> collector) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        // A new po2 is made on every call and handed to g50 together with collector, so nothing
        // carries over from one call to the next.
        po2 ref = new po2();
        return (ah) vp4.OooO00o((Collection) yt.OooO0o0(descriptor), new je(15), new g50(ref, collector));
    }

    public static final FqName getFqNameSafeOrNull(a80 declaration) {
        Intrinsics.checkNotNullParameter(declaration, "<this>");
        wx0 fqName = getFqName2(declaration);
        // The qualified name is kept only when OooO0Oo() is true on it; otherwise the method
        // returns null and OooO0oO is never called.
        if (!fqName.OooO0Oo()) {
            fqName = null;
        }
        if (fqName != null) {
            return fqName.OooO0oO();
        }
        return null;
    }

    public static final qr getClassifierOrNull(oOOO0O0o type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        is classifier = type.OooO0o0().OooooO0().OooO0OO();
        if (classifier instanceof qr) {
            return (qr) classifier;
        }
        return null;
    }

    /**
     * Resolves recursively. A classifier directly inside an aa2 gets a ClassId from that
     * container's FqName field OoooOo0 and its own name. A classifier inside a js gets its
     * parent's ClassId extended with createNestedClassId. A null classifier, a missing container,
     * any other container kind, or a parent without a ClassId gives null. Example: C in js B, B in
     * js A, and A in an aa2 with FqName p resolve to (p, A), then A.B, then A.B.C.
     */
    public static final  ClassId getClassIdPath(is classifier) {
        if (classifier != null) {
            DeclarationDescriptor containingDeclaration = classifier.OooOOo_2();
            if (containingDeclaration == null) {
                return null;
            } else if (containingDeclaration instanceof aa2) {
                FqName fqName = ((ba2) containingDeclaration).OoooOo0;
                Name name = classifier.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                return new ClassId(fqName, name);
            } else if (!(containingDeclaration instanceof js)) {
                return null;
            } else {
                ClassId classId = getClassIdPath((is) containingDeclaration);
                if (classId != null) {
                    Name name2 = classifier.getName();
                    Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                    return classId.createNestedClassId(name2);
                }
                return null;
            }
        } else {
            return null;
        }
    }

    public static final  qm1 getPackageFragmentProvider(DeclarationDescriptor declaration) {
        Intrinsics.checkNotNullParameter(declaration, "<this>");
        // Goes through getContainingModule2, so a null module is reported there before OooOOOO is
        // called.
        return getContainingModule2(declaration).OooOOOO();

    }

    public static final  FqName getClassIdFor(DeclarationDescriptor declaration) {
        Intrinsics.checkNotNullParameter(declaration, "<this>");
        FqName fqName = od0.OooO0oo(declaration);
        if (fqName == null) {
            // Fallback when od0.OooO0oo gives nothing: the container's qualified name is extended
            // with this declaration's own name and then converted.
            fqName = od0.OooO0oO(declaration.OooOOo_2()).OooO0O0(declaration.getName()).OooO0oO();
        }
        if (fqName == null) {
            od0.OooO00o(4);
            throw null;
        }
        return fqName;
    }

    public static final  wx0 getFqName2(DeclarationDescriptor declaration) {
        Intrinsics.checkNotNullParameter(declaration, "<this>");
        // Callers may rely on a non-null result, because a null from od0.OooO0oO fails here with a
        // message naming getFqName(...).
        wx0 fqName = od0.OooO0oO(declaration);
        Intrinsics.checkNotNullExpressionValue(fqName, "getFqName(...)");
        return fqName;
    }

    public static final  ModuleDescriptor getContainingModule2(DeclarationDescriptor declaration) {
        Intrinsics.checkNotNullParameter(declaration, "<this>");
        ModuleDescriptor module = od0.OooO0Oo(declaration);
        Intrinsics.checkNotNullExpressionValue(module, "getContainingModule(...)");
        return module;
    }

    public static final  ah getCorrespondingProperty2(ah descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        // Only hg2 instances are replaced, by calling o0000oOo on them as ig2 and null-checking
        // the result; any other descriptor is returned as given.
        if (descriptor instanceof hg2) {
            descriptor = ((ig2) descriptor).o0000oOo();
            Intrinsics.checkNotNullExpressionValue(descriptor, "getCorrespondingProperty(...)");
        }
        return descriptor;
    }
    public static final ju0 getAllOverriddenDescriptors(ah descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        // Two parts are passed on in this order: self, holding only the descriptor, then a ju0
        // made from the overridden descriptors with i13(16) and yy2.Ooooo0o. vy2.OooO0OO produces
        // the result from them.
        ty2 self = d4.OooO0oo(new ah[]{descriptor});
        Collection overridden = descriptor.OooOo00();
        Intrinsics.checkNotNullExpressionValue(overridden, "getOverriddenDescriptors(...)");
        h4 overriddenSequence = xt.OooOOOO((Iterable) overridden);
        return vy2.OooO0OO(d4.OooO0oo(new ty2[]{self, new ju0(overriddenSequence, new i13(16), yy2.Ooooo0o)}));
    }

}
