/*
 * Describes a built-in class held in a BuiltInClassData and computes a list of types for it.
 * getConstructors picks one or two class ids by the class's kind and resolves each one in the
 * module reached through data.moduleHolder. For each resolved class it builds a type whose
 * arguments come from the tail of data's type parameters. The other overrides return fixed values
 * or parts of data: isEnabled is always true and getVisibility is always KIND_SEVEN.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class BuiltInClassesProvider extends DescriptorBase {

    /**
     * Supplies the name, kind, index, type parameters and module holder, and is returned as both
     * the source and the descriptor.
     */
    public final BuiltInClassData data;

    public BuiltInClassesProvider(BuiltInClassData builtInClassData) {
        super(builtInClassData.name);
        this.data = builtInClassData;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final TypeKey2 getSource() {
        return this.data;
    }

    @Override
    public final Collection getConstructors() {
        List ids;
        BuiltInClassData data = this.data;
        PackagedClassName builtInType = data.nameKind;
        PackagedClassName anyRef = ClassTypeRef.CLASS_TYPE;
        // The kind chooses the ids. CLASS_TYPE and ARRAY_TYPE give ANY_ONLY_ID alone.
        // KFUNCTION_TYPE and SUSPEND_TYPE give ANY_ID plus a class id whose second part is the
        // name at data.index, taken from CLASS_TYPE or ARRAY_TYPE respectively.
        if (Preconditions2.areEqual(builtInType, anyRef)) {
            ids = ListUtils2.singletonList(BuiltInClassData.ANY_ONLY_ID);
        } else if (Preconditions2.areEqual(builtInType,
                FunctionTypeRef.KFUNCTION_TYPE)) {
            ids = ListUtils2.listOf(new ClassId[]{BuiltInClassData.ANY_ID,
                    new ClassId(BuiltInNames.FUNCTION_CLASS_NAME,
                            anyRef.getNameAt(data.index))});
        } else if (Preconditions2.areEqual(builtInType, ArrayTypeRef.ARRAY_TYPE)) {
            ids = ListUtils2.singletonList(BuiltInClassData.ANY_ONLY_ID);
        } else {
            PackagedClassName arrayRef = ArrayTypeRef.ARRAY_TYPE;
            if (Preconditions2.areEqual(builtInType, SuspendTypeRef.SUSPEND_TYPE)) {
                ids = ListUtils2.listOf(new ClassId[]{BuiltInClassData.ANY_ID,
                        new ClassId(BuiltInNames.SUSPEND_FUNCTION_CLASS_NAME,
                                arrayRef.getNameAt(data.index))});
            } else {
                int defaultMode = SharedConstants.DEFAULT_MODE;
                // Any other kind is rejected, so callers may use this method only for the four
                // kinds above.
                throw new IllegalStateException("should not be called");
            }
        }
        // Each id is resolved in this module, and a class that cannot be found fails with
        // IllegalStateException rather than being skipped.
        ModuleDescriptor module = ((Visitor) data.moduleHolder).getModule();
        Iterable idIterable = (Iterable) ids;
        ArrayList descriptors = new ArrayList<>(ListUtils2.collectionSize(idIterable));
        Iterator iterator = idIterable.iterator();
        while (iterator.hasNext()) {
            ClassId classId = (ClassId) iterator.next();
            ClassDescriptor descriptor = ClassResolverKt
                    .findClass(module, classId);
            if (descriptor == null) {
                throw new IllegalStateException(
                        ("Built-in class " + classId + " not found").toString());
            }
            // The resolved descriptor supplies this count, which decides how many trailing type
            // parameters become type arguments. A negative count is rejected and zero gives none.
            int count = descriptor.getMemberScope().getConstructors().size();
            List typeParameters = data.typeParameters;
            Preconditions2.checkParameterIsNotNull(typeParameters, "<this>");
            List taken;
            if (count < 0) {
                String message = SessionFactory.format("Requested element count ",
                        count, " is less than zero.");
                throw new IllegalArgumentException(message.toString());
            } else if (count == 0) {
                taken = EmptyList.INSTANCE;
            } else {
                int typeParamCount = typeParameters.size();
                // With type parameters [A, B, C], count 5 copies all three, count 1 takes [C] and
                // count 2 takes [B, C].
                if (count >= typeParamCount) {
                    taken = CollectionJoiner.toList((Iterable) typeParameters);
                } else if (count == 1) {
                    taken = ListUtils2
                            .singletonList(CollectionJoiner.last(typeParameters));
                } else {
                    // Keep only the last "count" type parameters.
                    ArrayList lastItems = new ArrayList<>(count);
                    // RandomAccess lists are read by index, and other lists through a list
                    // iterator that starts at typeParamCount - count.
                    if (typeParameters instanceof RandomAccess) {
                        for (int i = typeParamCount - count; i < typeParamCount; i++) {
                            lastItems.add(typeParameters.get(i));
                        }
                    } else {
                        Iterator iterator2 = typeParameters
                                .listIterator(typeParamCount - count);
                        while (iterator2.hasNext()) {
                            lastItems.add(iterator2.next());
                        }
                    }
                    taken = lastItems;
                }
            }
            Iterable takenIterable = (Iterable) taken;
            ArrayList typeArguments = new ArrayList<>(
                    ListUtils2.collectionSize(takenIterable));
            Iterator typeIterator = takenIterable.iterator();
            while (typeIterator.hasNext()) {
                TypeKey2 typeParameter = (TypeParameterDescriptor) typeIterator.next();
                // Each kept type parameter is wrapped in a MetaRef of its own type, in
                // parameter-list order.
                typeArguments.add(new MetaRef(typeParameter.getType()));
            }
            AttributeSet2.keyPool.getClass();
            // One type is added per id, in id order, each with empty attributes.
            descriptors.add(TypeFactory.create(AttributeSet2.EMPTY, descriptor, typeArguments));
        }
        return (Collection) CollectionJoiner.toList(descriptors);
    }

    @Override
    public final List getMembers() {
        // Returns the type parameter list held in data itself.
        return this.data.typeParameters;
    }

    @Override
    public final Job2 getVisibility() {
        Job2 visibility = Job2.KIND_SEVEN;
        return visibility;
    }

    @Override
    public final ClassDescriptor getDescriptor() {
        return this.data;
    }

    @Override
    public final String toString() {
        return this.data.toString();
    }
}
