/*
 * Supplies one class, the cloneable built-in, for the built-ins package, and creates its
 * descriptor lazily on first request. getClasses and findClass both read the same LazyValue2
 * through LazyValues.getValue keyed by PROPERTIES[0], so every caller receives the same
 * descriptor. canCreateClass answers from name and package alone, without building it. The static
 * blocks derive the package, the short name and the class id from StandardFqNames.CLONEABLE when
 * the class loads.
 */
package app.core;

import java.util.Collection;

public final class BuiltInClassProvider implements EntrySource {
    public final Value module;

    public final Transform2 extraClassPart;

    public final LazyValue2 classDescriptorHolder;

    /**
     * The descriptor provider gets this instance as its owner; wrapping it in LazyValue2 defers
     * building until the first lookup.
     */
    public BuiltInClassProvider(StorageProvider storageProvider, Value module) {

        TypeConstants constants = TypeConstants.DEFAULT;
        this.module = module;
        extraClassPart = constants;
        DefaultTypeProvider DefaultTypeProvider = new DefaultTypeProvider(this, storageProvider, 8, false);
        classDescriptorHolder = new LazyValue2(storageProvider, DefaultTypeProvider, 0);
    }

    @Override
    public final Collection getClasses(FqName packageFqName) {
        Preconditions2.checkNotNullParameter(packageFqName, "packageFqName");
        // Any other package, a subpackage of the built-ins package included, yields the empty
        // collection.
        if (packageFqName.equals(PACKAGE_FQ_NAME)) {
            return SetFactory.singletonOf(
                    (ClassInfoImpl)
                            LazyValues.getValue(classDescriptorHolder, PROPERTIES[0])
            );
        } else {
            return EmptyItems.INSTANCE;
        }
    }

    @Override
    public final boolean canCreateClass(FqName packageFqName, Name name) {
        Preconditions2.checkNotNullParameter(packageFqName, "packageFqName");
        Preconditions2.checkNotNullParameter(name, "name");
        return name.equals(CLONEABLE_NAME) &&
                packageFqName.equals(PACKAGE_FQ_NAME);
    }

    @Override
    public final ClassifierInfo findClass(ClassIdentifier classId) {
        Preconditions2.checkNotNullParameter(classId, "classId");
        if (classId.equals(CLONEABLE_CLASS_ID))
            return (ClassInfoImpl)
                    LazyValues.getValue(classDescriptorHolder,PROPERTIES[0]);
        return null;
    }

    public static final ReflectionOwner[] PROPERTIES;
    static {
        ClassFactory factory = Reflections.factory;
        // The single property entry names the lazily held descriptor and is the key passed to
        // LazyValues.getValue.
        PROPERTIES = new ReflectionOwner[]{
                factory.createProperty(new FieldAccessor2(factory.createClass(BuiltInClassProvider.class), "cloneable", "getCloneable()Lorg/jetbrains/kotlin/descriptors/impl/ClassDescriptorImpl;"))
        };
    }
    public static final ValueDispatcher CACHE = new ValueDispatcher(19);
    public static final FqName PACKAGE_FQ_NAME = BuiltInNames.builtInsPackage;
    public static final Name CLONEABLE_NAME;
    public static final ClassIdentifier CLONEABLE_CLASS_ID;
    static {
        UnsafeQualifiedName cloneable = StandardFqNames.CLONEABLE;
        Name shortName = cloneable.shortName();
        Preconditions2.checkNotNullExpressionValue(shortName, "shortName(...)");
        CLONEABLE_NAME = shortName;
        FqName safeName = cloneable.toSafe();
        Preconditions2.checkNotNullExpressionValue(safeName, "toSafe(...)");
        // The class id splits the checked full name into its parent package and a short name.
        FqName parentName = safeName .parent();
        Name classShortName = ViewConversions.requireNonNullResult(
                parentName,
                "parent(...)",
                safeName,
                "shortName(...)"
        );
        CLONEABLE_CLASS_ID = new ClassIdentifier(parentName, classShortName);
    }
}
