/*
 * Static helpers. One checks whether a class descriptor is a companion object whose outer class id
 * is in CompanionMappings.classIds. The other maps a zero-based index to a one-based code from 1
 * to 6.
 */
package app.core;

import java.util.LinkedHashSet;

public abstract class ResourceUtils2 {
    public static final boolean isAllowedPackage(ClassDescriptor p) {
        LinkedHashSet linkedHashSet = CompanionMappings.classIds;
        if (!DescriptorChecks.isCompanionObject(p)) {
            return false;
        }
        LinkedHashSet linkedHashSet2 = CompanionMappings.classIds;
        ClassId classId = DescriptorUtils.getClassId(p);
        // A companion with no class id has null looked up in the set.
        return IndexHelper.contains(linkedHashSet2, classId != null ? classId.getOuterClassId() : null);
    }

    // Returns the one-based value whose zero-based ordinal equals index, or 1 when none does
    public static int fromIndex(int index) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int value = values[i];
            int ordinal = value - 1;
            if (value == 0) {
                throw null;
            }
            if (ordinal == index) {
                return value;
            }
        }
        // Out-of-range input such as 6 or -1 falls back to 1, the same result as index 0.
        return 1;
    }
}
