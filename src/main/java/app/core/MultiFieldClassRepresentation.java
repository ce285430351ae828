/*
 * A ContentFilter over a list of properties. It accepts a Name only when that name is a key of the
 * map built from the list.
 */
package app.core;

import java.util.ArrayList;
import java.util.Map;

public final class MultiFieldClassRepresentation extends ContentFilter {
    public final ArrayList propertyList;
    public final Map propertyTypes;

    public MultiFieldClassRepresentation(ArrayList arrayList) {
        this.propertyList = arrayList;
        Map propertyMap = MapUtilsKt.listToMap(arrayList);
        // A size mismatch between the map and the list is treated as duplicate property names, and
        // construction fails with IllegalArgumentException.
        if (propertyMap.size() != arrayList.size()) {
            throw new IllegalArgumentException("Some properties have the same names");
        }
        this.propertyTypes = propertyMap;
    }

    @Override
    public final boolean accepts(Name name) {
        return this.propertyTypes.containsKey(name);
    }

    @Override
    public final String toString() {
        return "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=" + this.propertyList + ")";
    }
}
