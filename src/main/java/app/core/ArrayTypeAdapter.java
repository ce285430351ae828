/*
 * Converts JSON arrays to Java arrays or collections and back, or wraps a delegate adapter with a
 * type check, choosing the behaviour by kind, which each constructor fixes. Kind 0 reads elements
 * into an ArrayList through the adapter held in the EnumTypeAdapter's stringToConstant, then
 * copies them into an array of the component class. Kind 1 adds them to a fresh collection from
 * the constructor. Any other kind defers to the delegate in ElementTypeInfo and rejects results of
 * the wrong class. Writing mirrors this: array slots or collection items go through
 * EnumTypeAdapter.write, and kind 2 writes through the delegate unchanged.
 */
package app.core;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ArrayTypeAdapter extends BaseTypeAdapter {
    public static final FactoryHolder FACTORY = new FactoryHolder(0);
    /**
     * Set by the constructor to 0 for arrays, 1 for collections or 2 for the checked delegate;
     * read and write send any value other than 0 or 1 to the delegate branch.
     */
    public final int kind;
    /**
     * An EnumTypeAdapter for kinds 0 and 1, an ElementTypeInfo for kind 2; read and write cast it
     * according to kind, so the pairing must match.
     */
    public final Object elementAdapter;
    /**
     * A Class for kinds 0 and 2, a Producer2 for kind 1.
     */
    public final Object componentTypeOrConstructor;

    /**
     * Adapter for collections created by the given constructor.
     */
    public ArrayTypeAdapter(ApiManager manager, Type containerType,
                            BaseTypeAdapter containerAdapter, Producer2 containerConstructor) {
        super();
        this.kind = 1;
        this.elementAdapter = new EnumTypeAdapter(
                manager, containerAdapter, containerType);
        this.componentTypeOrConstructor = containerConstructor;
    }

    /**
     * Adapter for arrays of the given component type.
     */
    public ArrayTypeAdapter(
            ApiManager manager, BaseTypeAdapter componentTypeAdapter, Class<?> componentType) {
        super();
        this.kind = 0;
        this.elementAdapter = new EnumTypeAdapter(
                manager, componentTypeAdapter, componentType);
        this.componentTypeOrConstructor = componentType;
    }

    public ArrayTypeAdapter(ElementTypeInfo elementTypeInfo, Class componentType) {
        super();
        this.kind = 2;
        this.elementAdapter = elementTypeInfo;
        this.componentTypeOrConstructor = componentType;
    }

    @Override
    public final Object read(JsonReaderLike jsonReader) {
        Object array;
        switch (this.kind) {
            case 0:
                // When peek returns 9, the value is consumed with nextNull and the result is null
                // rather than an empty array.
                if (jsonReader.peek() == 9) {
                    jsonReader.nextNull();
                    array = null;
                } else {
                    ArrayList list = new ArrayList();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        Object o = ((BaseTypeAdapter) ((EnumTypeAdapter) this.elementAdapter).stringToConstant).read(jsonReader);
                        list.add(o);
                    }
                    jsonReader.endArray();
                    int size = list.size();
                    Class<?> cls = (Class<?>) this.componentTypeOrConstructor;
                    // Primitive component types can't be filled by toArray, so each boxed element
                    // is set with Array.set, which unboxes it; for an int component, [1,2] becomes
                    // int[]{1,2}, and a null element makes Array.set throw
                    // IllegalArgumentException.
                    if (cls.isPrimitive()) {
                        array = Array.newInstance(cls, size);
                        int i = 0;
                        while (i < size) {
                            Array.set(array, i, list.get(i));
                            i++;
                        }
                    } else {
                        // The presized array has the exact component class, so toArray fills and
                        // returns it, giving for example a String[] rather than an Object[].
                        array = list.toArray((Object[]) Array.newInstance(cls, size));
                    }

                }
                return array;

            case 1:
                Object collection;
                if (jsonReader.peek() == 9) {
                    jsonReader.nextNull();
                    collection = null;
                } else {
                    // A new collection is built on every read, so each result is independent of
                    // earlier ones.
                    collection = (Collection) ((Producer2) this.componentTypeOrConstructor).get2();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        Object o = ((BaseTypeAdapter) ((EnumTypeAdapter) this.elementAdapter).stringToConstant)
                                .read(jsonReader);
                        ((Collection) collection).add(o);
                    }
                    jsonReader.endArray();
                }
                return collection;

            default:
                Object obj = ((BaseTypeAdapter) ((ElementTypeInfo) this.elementAdapter).delegate).read(jsonReader);
                // Null skips the check; any other result must be an instance of the component
                // class, or a JsonSyntaxError reports both class names and the reader path.
                if (obj != null) {
                    Class<?> cls = (Class) this.componentTypeOrConstructor;
                    if (!cls.isInstance(obj)) {
                        throw new JsonSyntaxError(
                                "Expected a " + cls.getName() + " but was " + obj.getClass().getName() + "; at path " + jsonReader.getPath(true), 6);
                    }
                }
                return obj;
        }
    }

    @Override
    public final void write(JsonWriterLike jsonWriter, Object object) {
        switch (this.kind) {
            case 0:
                if (object == null) {
                    jsonWriter.nullValue();
                } else {
                    jsonWriter.beginArray();
                    // Array.getLength and Array.get work for primitive and object arrays alike,
                    // boxing primitive slots before they reach the element adapter.
                    int length = Array.getLength(object);
                    int i = 0;
                    while (i < length) {
                        Object object2 = Array.get(object, i);
                        ((EnumTypeAdapter) this.elementAdapter).write(jsonWriter, object2);
                        i++;
                    }
                    jsonWriter.endArray();
                }
                return;

            case 1:
                Collection collection = (Collection) object;
                if (collection == null) {
                    jsonWriter.nullValue();
                } else {
                    jsonWriter.beginArray();
                    Iterator it = collection.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        ((EnumTypeAdapter) this.elementAdapter).write(jsonWriter, next);
                    }
                    jsonWriter.endArray();
                }
                return;

            default:
                ((BaseTypeAdapter) ((ElementTypeInfo) this.elementAdapter).delegate).write(jsonWriter, object);
                return;
        }
    }
}
