package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.Collection;

/**
 * Library roles of ComponentFactory, moved here unchanged. Kotlin reflection: the
 * read-only/mutable collection class mapping and the built-in class lookup (static), the empty
 * additional class parts provider (BeneficiaryQuery), the receiver value whose type must not be
 * asked for (ValueProvider8) and the runtime source element factory. Glide: the request manager
 * factory (ResourceFactory), which builds the Glide RequestManager copy; images load through the
 * served Glide. Nothing in the tree calls these outside those library copies, which are far from
 * whole (see the README's left-out list), so this class stays out of the build.
 */
public final class ComponentFactoryLibraryRoles implements BeneficiaryQuery, ValueProvider8, ResourceFactory {

    /**
     * The input's name must be a key of readOnlyToMutable, or this throws
     * IllegalArgumentException. The result is the class that the mapped name resolves to in the
     * input's own built-ins.
     */
    public static ClassDescriptor mapToReadOnlyClass(ClassDescriptor classDescriptor) {
        ClassName fqNameUnsafe = ClassNameUtils.getFqName(classDescriptor);
        String prefix = BuiltInsRegistry.NAME_PREFIX;
        FqName fqName = (FqName) BuiltInsRegistry.readOnlyToMutable.get(fqNameUnsafe);
        if (fqName == null) {
            throw new IllegalArgumentException("Given class " + classDescriptor + " is not a read-only collection");
        }
        return DescriptorUtilsKt.getBuiltIns(classDescriptor).getBuiltInClassByFqName(fqName);
    }

    public static ClassDescriptor findBuiltInClass(FqName fqName, ModuleContext moduleContext) {
        Intrinsics.checkNotNullParameter(moduleContext, "builtIns");
        String prefix = BuiltInsRegistry.NAME_PREFIX;
        // Returns null when no ClassId is registered for the name. It also returns null when the
        // built-ins lookup itself finds nothing.
        ClassId classId = (ClassId) BuiltInsRegistry.classIdsByName.get(fqName.toUnsafe());
        if (classId != null) {
            return moduleContext.getBuiltInClassByFqName(classId.asSingleFqName());
        }
        return null;
    }

    @Override
    public Collection getItems(ClassDescriptor classDescriptor) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        return Annotations2.INSTANCE;
    }

    @Override
    public ClassicType getValue2() {
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public Collection getFiltered(ClassDescriptor classDescriptor) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        return Annotations2.INSTANCE;
    }

    @Override
    public Collection getSorted(ClassDescriptor classDescriptor) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        return Annotations2.INSTANCE;
    }

    @Override
    public Collection getMatching(Name name, ClassDescriptor classDescriptor) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        return Annotations2.INSTANCE;
    }

    public JavaElementWrapper createSourceElement(JavaElement javaElement) {
        Intrinsics.checkNotNullParameter(javaElement, "javaElement");
        return new JavaElementWrapper((AbstractBinding) javaElement);
    }

    @Override
    public RequestManager create(com.bumptech.glide.Glide glide, AttachListener attachListener, RequestTreeNode treeNode, Context context) {
        return new DrawableRequestManager(glide, attachListener, treeNode, context);
    }
}
