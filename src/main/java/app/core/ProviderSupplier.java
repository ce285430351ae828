/*
 * Lazy value source for a package fragment whose result depends on kind. Kind 0 gives a map built
 * from an empty list, and kind 1 gives a new list holding the entries of the empty annotations.
 * Any other kind maps each class name in the fragment's class descriptors either to itself or to
 * its multifile class name.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProviderSupplier implements ValueProvider3 {
    public final int kind;
    public final LazyJavaPackageFragment owner;

    public ProviderSupplier(LazyJavaPackageFragment lazyJavaPackageFragment, int i) {
        this.kind = i;
        this.owner = lazyJavaPackageFragment;
    }

    @Override
    public final Object getValue5() {
        switch (this.kind) {
            case 0:
                LazyJavaPackageFragment lazyJavaPackageFragment = this.owner;
                Preconditions2.checkNotNullParameter(lazyJavaPackageFragment, "this$0");
                ResolverComponents df = (ResolverComponents) lazyJavaPackageFragment.lazyContext.components;
                lazyJavaPackageFragment.javaPackage.getFqName();
                // Serves only as a check that the provider is not null.
                df.packagePartProvider.getClass();
                return MapUtilsKt.toMap(new ArrayList());
            case 1:
                LazyJavaPackageFragment lazyJavaPackageFragment2 = this.owner;
                Preconditions2.checkNotNullParameter(lazyJavaPackageFragment2, "this$0");
                lazyJavaPackageFragment2.jPackageData.getClass();
                Annotations2 empty = Annotations2.EMPTY;
                return new ArrayList(ListUtils2.toList(empty));
            default:
                LazyJavaPackageFragment lazyJavaPackageFragment3 = this.owner;
                Preconditions2.checkNotNullParameter(lazyJavaPackageFragment3, "this$0");
                HashMap hashMap = new HashMap();
                // Reads the class descriptor map through the first property delegate; each key is
                // a class name string and each value the binary class for it.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) StorageUtils.getValue(lazyJavaPackageFragment3.classDescriptors, LazyJavaPackageFragment.propertyDelegates[0])).entrySet()) {
                    String str = (String) entry.getKey();
                    BinaryClass binaryClass = (BinaryClass) entry.getValue();
                    InternalClassName className = InternalClassName.of(str);
                    ClassHeader header = binaryClass.classHeader;
                    ClassKind classKind = (ClassKind) header.kind;
                    int ordinal = classKind.ordinal();
                    // Example: an entry named a/B whose kind has ordinal 2 maps a/B to itself.
                    // Ordinal 5 maps it to its multifileClassName, and the entry is dropped when
                    // that kind is not MULTIFILE_CLASS_PART or the name is null.
                    if (ordinal != 2) {
                        // Only kinds 2 and 5 are mapped
                        if (ordinal != 5) {
                            continue;
                        }
                        String partName = classKind == ClassKind.MULTIFILE_CLASS_PART ? (String) header.multifileClassName : null;
                        if (partName == null) {
                            continue;
                        }
                        hashMap.put(className, InternalClassName.of(partName));
                        continue;
                    }
                    hashMap.put(className, className);
                }
                return hashMap;
        }
    }
}
