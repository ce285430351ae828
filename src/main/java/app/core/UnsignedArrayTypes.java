/*
 * Builds lookup tables for unsigned array types once, at class load, from the UnsignedType and
 * UnsignedArrayType enums. They are a set of unsigned type names, a set of array class id strings,
 * and two maps that pair each array class id with its element class id. isUnsignedArrayType reads
 * only arrayTypeNames.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class UnsignedArrayTypes {
    public static final LinkedHashSet arrayClassNames;
    public static final Set arrayTypeNames;
    public static final HashMap classIdToType;
    public static final HashMap typeToClassId;

    /**
     * True only for a type that is not dynamic, whose unwrapped declaration is a ResultSource
     * named under BuiltInNames.UNSIGNED_ARRAY_NAME, and whose declaration name is in
     * arrayTypeNames; a null declaration gives false.
     */
    public static final boolean isUnsignedArrayType(TypeDescriptor typeDescriptor) {
        if (IntegerType.isDynamic(typeDescriptor)) {
            return false;
        }
        NamedElement declaration = typeDescriptor.getSupertypeInfo().getDeclaration();
        if (declaration != null) {
            NamedElement unwrap = declaration.unwrap();
            if ((unwrap instanceof ResultSource) && Preconditions2.areEqual(((Visitor) unwrap).typeName, BuiltInNames.UNSIGNED_ARRAY_NAME) && arrayTypeNames.contains(declaration.getName())) {
                return true;
            }
        }
        return false;
    }

    static {
        UnsignedType[] unsignedTypes = UnsignedType.values();
        ArrayList names = new ArrayList(unsignedTypes.length);
        for (UnsignedType unsignedType : unsignedTypes) {
            names.add(unsignedType.name);
        }
        // One name per UnsignedType; these are the declaration names isUnsignedArrayType accepts.
        arrayTypeNames = CollectionJoiner.toSet(names);
        UnsignedArrayType[] arrayTypes = UnsignedArrayType.values();
        ArrayList classIds = new ArrayList(arrayTypes.length);
        for (UnsignedArrayType unsignedArrayType : arrayTypes) {
            classIds.add(unsignedArrayType.classId);
        }
        CollectionJoiner.toSet(classIds);
        typeToClassId = new HashMap();
        classIdToType = new HashMap();
        Pair2 ubytePair = new Pair2(UnsignedArrayType.UBYTEARRAY, Name.identifier("ubyteArrayOf"));
        Pair2 ushortPair = new Pair2(UnsignedArrayType.USHORTARRAY, Name.identifier("ushortArrayOf"));
        Pair2 uintPair = new Pair2(UnsignedArrayType.UINTARRAY, Name.identifier("uintArrayOf"));
        Pair2 ulongPair = new Pair2(UnsignedArrayType.ULONGARRAY, Name.identifier("ulongArrayOf"));
        Pair2[] pairs = {ubytePair, ushortPair, uintPair, ulongPair};
        HashMap arrayFactories = new HashMap(MapUtilsKt.mapCapacity(4));
        MapUtilsKt.putAllPairs(arrayFactories, pairs);
        // A LinkedHashSet keeps the order of UnsignedType.values(), so iterating arrayClassNames
        // follows the enum order.
        LinkedHashSet classNames = new LinkedHashSet();
        for (UnsignedType unsignedType : UnsignedType.values()) {
            classNames.add(unsignedType.arrayClassId.asString());
        }
        arrayClassNames = classNames;
        for (UnsignedType unsignedType : UnsignedType.values()) {
            ClassId arrayClassId = unsignedType.arrayClassId;
            ClassId classId = unsignedType.classId;
            // The two maps are inverses: typeToClassId goes from array class id to element class
            // id, and classIdToType goes back the other way.
            typeToClassId.put(arrayClassId, classId);
            classIdToType.put(classId, unsignedType.arrayClassId);
        }
    }
}
