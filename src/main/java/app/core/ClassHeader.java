/*
 * Groups public mutable fields for a class's kind, flags, metadata version and string arrays. It
 * also sets two statics once, when the class loads: a boolean read from a system property, and a
 * lookup table from five annotation ClassIds to a ClassKind.
 */
package app.core;

import java.security.AccessControlException;
import java.util.HashMap;

public final class ClassHeader {

    /** Set from the kotlin.ignore.old.metadata system property. */
    public static boolean ignoreOldMetadata;

    public static final HashMap kindByAnnotation;

    public ClassKind kind;
    public int flags;
    public int[] metadataVersion;
    public String[] data;
    public String[] strings;
    public String[] incompatibleData;
    public String[] extraStrings;
    public String multifileClassName;

    static {
        boolean value = false;
        try {
            // Only the exact, case-sensitive string "true" turns the flag on; an unset property
            // yields null, which equals() rejects, so the flag stays false.
            value = "true".equals(System.getProperty("kotlin.ignore.old.metadata"));
        } catch (AccessControlException e) {
            // If a security manager forbids reading the property, the flag falls back to false
            // rather than failing class initialization.
            value = false;
        }
        ignoreOldMetadata = value;

        kindByAnnotation = new HashMap();
        ClassId classIdK0 = ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinClass"));
        kindByAnnotation.put(classIdK0, ClassKind.CLASS);
        ClassId classIdK1 = ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinFileFacade"));
        kindByAnnotation.put(classIdK1, ClassKind.FILE_FACADE);
        ClassId classIdK2 = ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinMultifileClass"));
        kindByAnnotation.put(classIdK2, ClassKind.MULTIFILE_CLASS);
        ClassId classIdK3 = ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinMultifileClassPart"));
        kindByAnnotation.put(classIdK3, ClassKind.MULTIFILE_CLASS_PART);
        ClassId classIdK4 = ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinSyntheticClass"));
        kindByAnnotation.put(classIdK4, ClassKind.SYNTHETIC_CLASS);
    }
}
