/*
 * Builds a qualified member name by resolving the descriptor's class to an internal name and
 * appending a dot and the member name. It prefers the class id that ClassMapper maps from the
 * class's unsafe id. When there is no mapping, it derives the name from the descriptor itself.
 */
package app.core;

public abstract class ClassMemberNames {
    public static final String getMemberName(ClassDescriptor classDescriptor, String memberName) {
        Preconditions2.checkNotNull(classDescriptor, "classDescriptor");
        String mapperName = ClassMapper.NAME;
        UnsafeName unsafeName = DescriptorUtils.getClassIdFor(classDescriptor).toUnsafe();
        Preconditions2.checkParameter(unsafeName, "toUnsafe(...)");
        ClassName fqName = ClassMapper.getClassId(unsafeName);
        String internalName;
        if (fqName != null) {
            internalName = InternalNames.getInternalName(fqName);
        } else {
            // Fallback used only when ClassMapper has no entry for this class id.
            internalName = DescriptorNames.getNameFor(classDescriptor, CameraThreadCheck.KIND_7);
        }
        Preconditions2.checkNotNull(internalName, "internalName");
        return internalName + "." + memberName;
    }
}
