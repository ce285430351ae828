/*
 * Records a type parameter, its arguments and a name. When a name is given, the constructor also
 * builds outerType, a nameless snapshot of the same data mapped through getType; because that
 * snapshot has no name, the recursion stops after one level.
 */
package app.core;

import java.util.ArrayList;

public final class TypeSnapshot {
    public final TypeArgument typeParameterDescriptor;
    public final ArrayList arguments;
    public final String typeName;
    public final TypeSnapshot outerType;

    public TypeSnapshot(TypeArgument cls, ArrayList arrayList, String str) {
        this.typeParameterDescriptor = cls;
        this.arguments = arrayList;
        this.typeName = str;
        TypeSnapshot copy = null;
        if (str != null) {
            TypeArgument type = cls != null ? cls.getType() : null;
            ArrayList types = new ArrayList(ListUtils2.copyList(arrayList));
            // Null arguments stay null instead of calling getType.
            for (TypeArgument argument : (ArrayList<TypeArgument>) arrayList) {
                types.add(argument != null ? argument.getType() : null);
            }
            copy = new TypeSnapshot(type, types, null);
        }
        this.outerType = copy;
    }
}
