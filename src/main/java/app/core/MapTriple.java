/*
 * Groups three HashMaps, for class, field and method entries, into one object; the references are
 * fixed at construction.
 */
package app.core;

import java.util.HashMap;

public final class MapTriple {

    public final HashMap classMap;
    public final HashMap fieldMap;
    public final HashMap methodMap;

    public MapTriple(HashMap hashMap, HashMap hashMap2, HashMap hashMap3) {
        classMap = hashMap;
        fieldMap = hashMap2;
        methodMap = hashMap3;
    }
}
