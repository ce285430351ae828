package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class DrawableUtils{

    /**
     * When z is true and the argument is a primitive descriptor with a kind, returns an object
     * type for its wrapper class. Otherwise returns the argument unchanged.
     */
    public static final Object toJavaPrimitiveSafe(Object possiblyPrimitiveType, boolean z) {
        Intrinsics.checkNotNullParameter(possiblyPrimitiveType, "possiblyPrimitiveType");
        if (z) {
            // With z true, an argument that is not a TypeDescriptor throws ClassCastException.
            possiblyPrimitiveType = (TypeDescriptor) possiblyPrimitiveType;
            if (possiblyPrimitiveType instanceof PrimitiveTypeDescriptor) {
                PrimitiveKind javaClass = ((PrimitiveTypeDescriptor) possiblyPrimitiveType).kind;
                if (javaClass != null) {
                    FqName fqName = javaClass.wrapperName;
                    if (fqName != null) {
                        String internalName = InternalNames.of(fqName).getInternalName();
                        Intrinsics.checkNotNullExpressionValue(internalName, "getInternalName(...)");
                        return SupertypeChecker.createObjectType(internalName);
                    }
                    // A kind without a wrapper name is reported. throw null then raises
                    // NullPointerException.
                    PrimitiveKind.reportNull(15);
                    throw null;
                }
            }
        }
        return possiblyPrimitiveType;
    }

    public static Drawable getDrawable(Context context, int i) {
        return DrawableManager.getInstance().getDrawable(context, i);
    }
}
