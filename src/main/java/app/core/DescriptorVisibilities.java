/*
 * Holds the fixed set of visibility wrappers and offers static checks over them. Each wrapper is a
 * BillerConfig that pairs a visibility singleton with an ordinal from 0 to 8. The static block
 * creates the wrappers first, then the caches, then the lookup map from raw visibility to wrapper,
 * so every constant exists before toDescriptorVisibility reads visibilityMap. isPrivate and
 * findInvisibleMember compare wrappers by reference against these constants. Null arguments are
 * reported through throwArgumentError, which always throws.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class DescriptorVisibilities {
    public static final BillerConfig PRIVATE;
    public static final BillerConfig PRIVATE_TO_THIS;
    public static final BillerConfig PROTECTED;
    public static final BillerConfig INTERNAL;
    public static final BillerConfig PUBLIC;
    public static final BillerConfig LOCAL;
    public static final BillerConfig PROTECTED_AND_PACKAGE;
    public static final BillerConfig PROTECTED_STATIC;
    public static final BillerConfig INVISIBLE_FAKE;
    /**
     * Points at the same object as PUBLIC, so visibilityMap returns the PUBLIC wrapper when asked
     * for the public visibility.
     */
    public static final BillerConfig DEFAULT_VISIBILITY;
    public static final PlaceholderReceiver visibilityCache;
    public static final TypeBridge overridabilityCache;
    public static final PlaceholderReceiver descriptorCache;
    public static final ServiceProvider firstServiceProvider;
    public static final HashMap visibilityMap;

    static {
        // The second argument is an ordinal, counting 0 to 8 in declaration order.
        PRIVATE = new BillerConfig(PrivateVisibility.INSTANCE, 0);
        PRIVATE_TO_THIS = new BillerConfig(PrivateToThisVisibility.INSTANCE, 1);
        PROTECTED = new BillerConfig(ProtectedVisibility.INSTANCE, 2);
        INTERNAL = new BillerConfig(InternalVisibility.INSTANCE, 3);
        PUBLIC = new BillerConfig(PublicVisibility.PUBLIC, 4);
        LOCAL = new BillerConfig(LocalVisibility.INSTANCE, 5);
        PROTECTED_AND_PACKAGE = new BillerConfig(ProtectedAndPackageVisibility.INSTANCE, 6);
        PROTECTED_STATIC = new BillerConfig(ProtectedStaticVisibility.INSTANCE, 7);
        INVISIBLE_FAKE = new BillerConfig(UnknownCameraType.UNKNOWN, 8);
        Collections.unmodifiableSet(CollectionJoiner.setOf(new BillerConfig[]{PRIVATE, PRIVATE_TO_THIS, INTERNAL, LOCAL}));
        HashMap hashSet = new HashMap(6);
        hashSet.put(PRIVATE_TO_THIS, 0);
        hashSet.put(PRIVATE, 0);
        hashSet.put(INTERNAL, 1);
        hashSet.put(PROTECTED, 1);
        hashSet.put(PUBLIC, 2);
        Collections.unmodifiableMap(hashSet);
        // This must come after PUBLIC is created. Assigned any earlier, it would be null and would
        // put a null value into visibilityMap below, so toDescriptorVisibility would reject the
        // public visibility.
        DEFAULT_VISIBILITY = PUBLIC;
        visibilityCache = new PlaceholderReceiver();
        overridabilityCache = new TypeBridge(15);
        descriptorCache = new PlaceholderReceiver();
        Iterator providers;
        try {
            providers = Arrays.asList(new ServiceProvider[0]).iterator();
        } catch (Throwable e1) {
            throw new ServiceConfigurationError(e1.getMessage(), e1);
        }
        // The iterator runs over an empty array, so hasNext is false and ServiceProvider.DEFAULT
        // is always chosen.
        firstServiceProvider = providers.hasNext() ? (ServiceProvider) providers.next() : ServiceProvider.DEFAULT;
        HashMap residualRatingStringIdentifiers = new HashMap();
        residualRatingStringIdentifiers.put(PrivateVisibility.INSTANCE, PRIVATE);
        residualRatingStringIdentifiers.put(PrivateToThisVisibility.INSTANCE, PRIVATE_TO_THIS);
        residualRatingStringIdentifiers.put(ProtectedVisibility.INSTANCE, PROTECTED);
        residualRatingStringIdentifiers.put(InternalVisibility.INSTANCE, INTERNAL);
        residualRatingStringIdentifiers.put(PublicVisibility.PUBLIC, DEFAULT_VISIBILITY);
        residualRatingStringIdentifiers.put(LocalVisibility.INSTANCE, LOCAL);
        residualRatingStringIdentifiers.put(ProtectedAndPackageVisibility.INSTANCE, PROTECTED_AND_PACKAGE);
        residualRatingStringIdentifiers.put(ProtectedStaticVisibility.INSTANCE, PROTECTED_STATIC);
        residualRatingStringIdentifiers.put(UnknownCameraType.UNKNOWN, INVISIBLE_FAKE);
        // The static field is assigned only after all nine entries are in, so readers see the full
        // map.
        visibilityMap = residualRatingStringIdentifiers;
    }

    /**
     * Builds and throws the null-check error for a numeric kind code. Kind 16 is a null return and
     * gives an IllegalStateException with two format arguments. Every other kind is a null
     * parameter and gives an IllegalArgumentException with three arguments: parameter name, class
     * path and method name. For example, kind 12 names parameter first of compare. Because this
     * always throws, the return statements after each call to it never run.
     */
    public static void throwArgumentError(int kind) {
        String format = kind != 16 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null" : "@NotNull method %s.%s must not return null";
        // The array length must match the number of %s placeholders: three in the parameter
        // message, two in the return message.
        Object[] objArr = new Object[kind != 16 ? 3 : 2];
        switch (kind) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 9:
                objArr[0] = "from";
                break;
            case 10:
            case 12:
                objArr[0] = "first";
                break;
            case 11:
            case 13:
                objArr[0] = "second";
                break;
            case 14:
            case 15:
                objArr[0] = "visibility";
                break;
            case 16:
                objArr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/DescriptorVisibilities";
                break;
            default:
                objArr[0] = "what";
                break;
        }

        if (kind != 16) {
            objArr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/DescriptorVisibilities";
        } else {
            objArr[1] = "toDescriptorVisibility";
        }
        // Codes come in pairs for each method, the even code for the first parameter and the odd
        // code for the second. For example, 8 and 9 both name findInvisibleMember, with parameters
        // what and from.
        switch (kind) {
            case 2:
            case 3:
                objArr[2] = "isVisibleIgnoringReceiver";
                break;
            case 4:
            case 5:
                objArr[2] = "isVisibleWithAnyReceiver";
                break;
            case 6:
            case 7:
                objArr[2] = "inSameFile";
                break;
            case 8:
            case 9:
                objArr[2] = "findInvisibleMember";
                break;
            case 10:
            case 11:
                objArr[2] = "compareLocal";
                break;
            case 12:
            case 13:
                objArr[2] = "compare";
                break;
            case 14:
                objArr[2] = "isPrivate";
                break;
            case 15:
                objArr[2] = "toDescriptorVisibility";
                break;
            // Slot 2 is left unset because the kind-16 array has only two elements.
            case 16:
                break;
            default:
                objArr[2] = "isVisible";
                break;
        }

        String a = String.format(format, objArr);
        throw kind != 16 ? new IllegalArgumentException(a) : new IllegalStateException(a);
    }

    /**
     * Returns true only for the PRIVATE and PRIVATE_TO_THIS wrappers, compared by reference. A
     * null argument throws through code 14.
     */
    public static boolean isPrivate(BillerConfig visibility) {
        if (visibility == null) {
            throwArgumentError(14);
            return false;
        } else if (visibility == PRIVATE || visibility == PRIVATE_TO_THIS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks the first visibility to compare itself with the second. If that yields null, it asks
     * the reverse and negates the answer, so a 1 from second-versus-first becomes -1. Null means
     * neither side can rank the pair. Null arguments throw through codes 12 and 13.
     */
    public static Integer compareTo(BillerConfig first, BillerConfig second) {
        if (first == null) {
            throwArgumentError(12);
            return null;
        } else if (second == null) {
            throwArgumentError(13);
            return null;
        } else {
            CameraType visibility = first.visibility;
            CameraType visibility2 = second.visibility;
            Integer compareVisibilities = visibility.compareTo(visibility2);
            if (compareVisibilities != null) {
                return compareVisibilities;
            }
            Integer compareVisibilities2 = visibility2.compareTo(visibility);
            if (compareVisibilities2 != null) {
                return -compareVisibilities2;
            }
            return null;
        }
    }

    /**
     * Walks from the descriptor's member up through enclosing BillerSource parents and returns the
     * first one whose wrapper says it is not visible from the given element. The walk ends without
     * a result on a null parent or a LOCAL member. In that case, if the descriptor is a
     * WrappedDescriptor, the search is repeated on its original and any hit is returned. Returns
     * null when every step is visible.
     */
    public static BillerSource findInvisibleMember(TypeBridge typeBridge, CopyableDescriptor descriptor, NamedElement from) {
        BillerSource source = null;
        if (descriptor == null) {
            throwArgumentError(8);
            return source;
        } else if (from != null) {
            Object member = descriptor.getMemberDescriptor();
            while (true) {
                source = (BillerSource)member;
                // LOCAL members end the walk without being checked for visibility.
                if (source == null || source.getConfig() == LOCAL) {
                    if ((descriptor instanceof WrappedDescriptor)) {
                        BillerSource invisibleMember = findInvisibleMember(typeBridge, ((WrappedDescriptorImpl) (WrappedDescriptor) descriptor).original, from);
                        if (invisibleMember != null) {
                            return invisibleMember;
                        }
                    }
                    return null;
                } else if (!source.getConfig().isVisibleFrom(typeBridge, source, from)) {
                    return source;
                } else {
                    // Moves to the nearest enclosing BillerSource. A null here exits the loop on
                    // the next pass.
                    member = DescriptorUtils.getParentOfType(source, BillerSource.class, true);
                }
            }
        } else {
            throwArgumentError(9);
            return source;
        }
    }

    /**
     * The result is true when both elements resolve to the same TypeDispatcher through
     * getVisibilityOf. A from element that resolves to KIND_7 is never counted as visible.
     */
    public static boolean isVisible(BillerSource source, NamedElement from) {
        boolean z = false;
        if (from == null) {
            throwArgumentError(7);
            return z;
        }
        TypeDispatcher what = DescriptorUtils.getVisibilityOf(from);
        if (what == TypeDispatcher.KIND_7) {
            return z;
        }
        TypeDispatcher exportable = DescriptorUtils.getVisibilityOf(source);
        return what.equals(exportable);
    }

    /**
     * Looks the raw visibility up in visibilityMap. Any visibility that is not one of the nine
     * keys throws an IllegalArgumentException naming it, and null throws through code 15 before
     * the lookup.
     */
    public static BillerConfig toDescriptorVisibility(CameraType visibility) {
        if (visibility == null) {
            throwArgumentError(15);
        }
        BillerConfig OK = (BillerConfig) visibilityMap.get(visibility);
        if (OK != null) {
            return OK;
        }
        throw new IllegalArgumentException("Inapplicable visibility: " + visibility);
    }
}
