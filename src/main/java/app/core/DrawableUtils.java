/*
 * Stateless static helpers: mapping a primitive type descriptor to its wrapper object type,
 * fetching drawables through DrawableManager's shared instance, converting color drawables to a
 * ColorStateList, setting convex outline paths by API level, and locating an extension registry
 * loader by reflection. Each helper works only on its arguments and the running platform version.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.os.Build;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class DrawableUtils{

    public static final Object toJavaPrimitiveSafe(Object possiblyPrimitiveType, boolean z) {
        Intrinsics.checkNotNullParameter(possiblyPrimitiveType, "possiblyPrimitiveType");
        // With z false the argument comes back unchanged; with z true it must be a TypeDescriptor
        // or the cast throws ClassCastException.
        if (z) {
            possiblyPrimitiveType = (TypeDescriptor) possiblyPrimitiveType;
            if (possiblyPrimitiveType instanceof PrimitiveTypeDescriptor) {
                // Only a primitive descriptor whose kind has a wrapper name is replaced, by the
                // object type built from that wrapper's internal name; any other descriptor is
                // returned as given.
                PrimitiveKind javaClass = ((PrimitiveTypeDescriptor) possiblyPrimitiveType).kind;
                if (javaClass != null) {
                    FqName fqName = javaClass.wrapperName;
                    if (fqName != null) {
                        String internalName = InternalNames.of(fqName).getInternalName();
                        Intrinsics.checkNotNullExpressionValue(internalName, "getInternalName(...)");
                        return SupertypeChecker.createObjectType(internalName);
                    }
                    PrimitiveKind.reportNull(15);
                    throw null;
                }
            }
        }
        return possiblyPrimitiveType;
    }

    public static Drawable getDrawable(Context context, int i) {
        // Resolution of id i is left entirely to DrawableManager's singleton; nothing is cached in
        // this class.
        return DrawableManager.getInstance().getDrawable(context, i);
    }

    /**
     * Converts the given {@code drawable} to a {@link ColorStateList} when the drawable is either a
     * color or a type of color state list. Otherwise, returns null.
     */
    public static ColorStateList toColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) drawable;
            // ColorDrawable gives a single-color list in which every state maps to the drawable's
            // color.
            return ColorStateList.valueOf(colorDrawable.getColor());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && drawable instanceof ColorStateListDrawable) {
            ColorStateListDrawable colorStateListDrawable = (ColorStateListDrawable) drawable;
            return colorStateListDrawable.getColorStateList();
        }

        return null;
    }

    /**
     * Sets a convex outline {@code path} on the {@code outline}.
     */
    public static void setOutlineConvexPath(Outline outline, Path path) {
        // API R and later go through OutlineHelper; Q tries OutlineCompat and swallows a
        // rejection; older versions pass only paths that report isConvex, so a non-convex path
        // leaves the outline untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            OutlineHelper.setOutlinePath(outline, path);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                OutlineCompat.setConvexPath(outline, path);
            } catch (IllegalArgumentException e) {
                // Rejected path: leave the outline unset.
            }
        } else if (path.isConvex()) {
            OutlineCompat.setConvexPath(outline, path);
        }
    }

    /**
     * Looks up the generated extension registry loader, falling back to the registered ones.
     */
    public static EmptyHolder loadExtensionRegistry() {
        Class extensionClass = EmptyHolder.class;
        ClassLoader classLoader =
                DrawableUtils.class.getClassLoader();
        String loaderClassName;
        // extensionClass is EmptyHolder, so this first branch applies and the loader name is the
        // fixed protobuf one.
        if (extensionClass.equals(EmptyHolder.class)) {
            loaderClassName = "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader";
        } else if (extensionClass.getPackage().equals(
                DrawableUtils.class.getPackage())) {
            loaderClassName =
                    extensionClass.getPackage().getName()
                            + ".BlazeGenerated"
                            + extensionClass.getSimpleName()
                            + "Loader";
        } else {
            throw new IllegalArgumentException(extensionClass.getName());
        }
        try {
            // Passing true to Class.forName runs the loader's static initialisers; a found class
            // is instantiated through its public no-argument constructor and handed to
            // Chain2.check, with each reflection failure rethrown as IllegalStateException.
            Class<?> loaderClass = Class.forName(loaderClassName, true, classLoader);
            try {
                Chain2.check(loaderClass.getConstructor().newInstance());
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            } catch (InstantiationException e) {
                throw new IllegalStateException(e);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e);
            }
        } catch (ClassNotFoundException ignored) {
            // Without the loader class, the fallback iterates an array of length 0, so the loop
            // body does not run and advancedRegistries stays empty.
            Iterator iterator;
            try {
                iterator = Arrays.asList(new DrawableUtils[0]).iterator();
            } catch (Throwable t) {
                throw new ServiceConfigurationError(t.getMessage(), t);
            }
            ArrayList advancedRegistries = new ArrayList();
            while (iterator.hasNext()) {
                try {
                    if (iterator.next() != null) {
                        throw new ClassCastException();
                    }
                } catch (ServiceConfigurationError ex) {
                    Logger.getLogger(WireWriter.class.getName()).logp(
                            Level.SEVERE,
                            "com.google.protobuf.GeneratedExtensionRegistryLoader",
                            "load",
                            "Unable to load ".concat(EmptyHolder.class.getSimpleName()),
                            ex);
                    continue;
                }
                throw null;
            }

            // One registry is returned as is, none gives null, and several would be merged by
            // reflectively calling a static combine(Collection) on EmptyHolder, each reflection
            // failure becoming IllegalStateException.
            if (advancedRegistries.size() == 1) {
                return (EmptyHolder) advancedRegistries.get(0);
            }

            if (advancedRegistries.size() == 0) {
                return null;
            }

            try {
                Method combineMethod =
                        EmptyHolder.class
                                .getMethod("combine", Collection.class);
                return (EmptyHolder) combineMethod.invoke(null, advancedRegistries);
            } catch (NoSuchMethodException ex) {
                throw new IllegalStateException(ex);
                // The combine method did not exist for some reason.
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
                // The combine method could not be called for some reason.
            } catch (InvocationTargetException ex) {
                throw new IllegalStateException(ex);
                // The combine method threw an exception.
            }
        }
        throw null;
    }
}
