/*
 * Supplies one of two values from a module context, chosen by kind when getValue5 is called. Kind
 * 0 returns four package fragments looked up in the owning module. Any other kind resolves, for
 * every MappingKey, its Java class and its Kotlin class. It then returns MappingTables holding
 * three maps: key to Kotlin class, Java to Kotlin, and Kotlin to Java.
 */
package app.core;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

public final class ProviderFactory2 implements ValueProvider3 {
    public final int kind;

    public final ModuleContext owner;

    public ProviderFactory2(ModuleContext descriptor, int kind) {
        super();
        this.kind = kind;
        this.owner = descriptor;
    }

    @Override
    public Object getValue5() {
        ModuleContext descriptor = this.owner;
        switch (this.kind) {
            case 0:
                // The list is fixed-size and backed by the array, in the order ENUM, DEPRECATED,
                // REPLACE_WITH, THROWABLE.
                return Arrays.asList(new PackageFragmentDescriptor[]{descriptor.getModule().getPackage(BuiltInNames.ENUM), descriptor.getModule().getPackage(BuiltInNames.DEPRECATED), descriptor.getModule().getPackage(BuiltInNames.REPLACE_WITH), descriptor.getModule().getPackage(BuiltInNames.THROWABLE)});
            default:
                // The EnumMap keeps its entries in MappingKey declaration order.
                EnumMap map = new EnumMap(MappingKey.class);
                HashMap map2 = new HashMap();
                HashMap map3 = new HashMap();
                // If two keys resolve to the same Java class or Kotlin class, the later key
                // overwrites that entry in map2 or map3, while map still holds both keys.
                for (MappingKey entry2 : MappingKey.values()) {
                    String qualifiedName = entry2.javaFqName.asString();
                    // A null name or unresolved class stops the whole build through
                    // throwNullError. The trailing throw null ends the branch even if that call
                    // returns.
                    if (qualifiedName == null) {
                        ModuleContext.throwNullError(47);
                        throw null;
                    }
                    ClassDescriptor2 javaClass = descriptor.resolveClass(qualifiedName).getClassDescriptor();
                    if (javaClass == null) {
                        ModuleContext.throwNullError(48);
                        throw null;
                    }
                    String qualifiedName2 = entry2.kotlinFqName.asString();
                    if (qualifiedName2 == null) {
                        ModuleContext.throwNullError(47);
                        throw null;
                    }
                    ClassDescriptor2 kotlinClass = descriptor.resolveClass(qualifiedName2).getClassDescriptor();
                    if (kotlinClass == null) {
                        ModuleContext.throwNullError(48);
                        throw null;
                    }
                    map.put(entry2, kotlinClass);
                    map2.put(javaClass, kotlinClass);
                    map3.put(kotlinClass, javaClass);
                }
                return new MappingTables(map, map2, map3);
        }
    }
}
