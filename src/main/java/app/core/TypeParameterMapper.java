/*
 * Builds a substitution from the type parameters of one class descriptor to the default types of
 * another's. It turns each from parameter into a type projection and each to parameter's default
 * type into a value passed through FontApplier.apply. CollectionJoiner.join combines the two
 * lists, MapUtilsKt.listToMap turns the result into a map, and the map is wrapped in
 * TypeSubstitution(1, ...).
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class TypeParameterMapper {
    public static final TypeSubstitution createSubstitution(ClassDescriptor classDescriptor, ClassDescriptor classDescriptor2) {
        Preconditions2.checkNotNullParameter(classDescriptor, "from");
        Preconditions2.checkNotNullParameter(classDescriptor2, "to");
        classDescriptor.getItems().size();
        classDescriptor2.getItems().size();
        List fromParameters = classDescriptor.getItems();
        Preconditions2.checkNotNullExpressionValue(fromParameters, "getDeclaredTypeParameters(...)");
        Iterable iterable = (Iterable) fromParameters;
        // Each list is presized with collectionSize of its source and filled in declaration order.
        ArrayList projections = new ArrayList(ListUtils2.collectionSize(iterable));
        for (TypeParameterDescriptor descriptor : (Iterable<TypeParameterDescriptor>) iterable) {
            projections.add(descriptor.asTypeProjection());
        }
        List toParameters = classDescriptor2.getItems();
        Preconditions2.checkNotNullExpressionValue(toParameters, "getDeclaredTypeParameters(...)");
        Iterable iterable2 = (Iterable) toParameters;
        ArrayList defaultTypes = new ArrayList(ListUtils2.collectionSize(iterable2));
        for (TypeParameterDescriptor descriptor : (Iterable<TypeParameterDescriptor>) iterable2) {
            SimpleTypeRef defaultType = descriptor.getDefaultType();
            Preconditions2.checkNotNullExpressionValue(defaultType, "getDefaultType(...)");
            defaultTypes.add(FontApplier.apply(defaultType));
        }
        // Both lists are complete before they are joined, so a null default type fails the check
        // above before any map is built.
        Map map = MapUtilsKt.listToMap(CollectionJoiner.join(projections, defaultTypes));
        return new TypeSubstitution(1, map);
    }
}
