/*
 * Indexes a scope's serialized functions, properties and type aliases by name, keeping all
 * messages that share a name as one length-delimited byte array. The constructor groups each input
 * list by the Name its message resolves to through the context's name table, encodes every group
 * with encodeGroups, and then creates lazy and memoized computations over the context's storage
 * manager. Those computations receive this, and they are created only after all three maps are
 * assigned, so they can reach finished maps.
 */
package app.core;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DeclarationIndex {

    /**
     * Reflection property descriptors for the functionNames and variableNames getters, at indices
     * 0 and 1, each typed by its JVM signature as returning a Set.
     */
    public static final Property2[] properties = { Reflection.factory.property1(new CameraLookup(Reflection.factory.getOrCreateKotlinClass(DeclarationIndex.class), "functionNames", "getFunctionNames()Ljava/util/Set;")), Reflection.factory.property1(new CameraLookup(Reflection.factory.getOrCreateKotlinClass(DeclarationIndex.class), "variableNames", "getVariableNames()Ljava/util/Set;")) };
    public final DeserializedMemberScope context;
    /**
     * Maps each function Name to the concatenated, length-prefixed bytes of every function message
     * with that name, in input order.
     */
    public final LinkedHashMap functions;
    public final MappedValue functionNameSet;
    public final LazyValue2 functionIndex;
    public final LinkedHashMap variables;
    public final MappedValue variableNameSet;
    public final LazyValue2 variableIndex;
    public final LinkedHashMap typeAliases;
    public final CachedValue typeAliasNameSet;

    /**
     * The three lists must be non-null, and context must be non-null too, because its storage
     * manager is read at the end even when every list is empty.
     */
    public DeclarationIndex(DeserializedMemberScope context, List functionList, List propertyList, List typeAliasList) {
        Intrinsics.checkNotNullParameter(functionList, "functionList");
        Intrinsics.checkNotNullParameter(propertyList, "propertyList");
        Intrinsics.checkNotNullParameter(typeAliasList, "typeAliasList");
        this.context = context;
        Iterable iterable = (Collection) functionList;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = iterable.iterator();
        // Each while(true) runs one grouping pass; its else branch starts the next pass, so
        // functions, properties and type aliases are grouped one after another, and the
        // constructor returns after the last pass.
        while (true) {
            if (it.hasNext()) {
                Object element = it.next();
                // The message's nameIndex is looked up in the name table, and messages with equal
                // names share one list. The LinkedHashMap keeps names in first-seen order, so
                // functions named a, b, a give {a: [f1, f3], b: [f2]}.
                Name resolve = NameResolver.resolve((NameTable) context.context.nameTable, ((ProtoContext) (NestedMessageC) element).nameIndex);
                Object value = linkedHashMap.get(resolve);
                if (value == null) {
                    value = new ArrayList();
                    linkedHashMap.put(resolve, value);
                }
                ((List) value).add(element);
            } else {
                functions = encodeGroups(linkedHashMap);
                Iterable iterable2 = (Collection) propertyList;
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                Iterator it2 = iterable2.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        Object element = it2.next();
                        // Properties are grouped the same way, keyed by PropertyMessage.nameIndex.
                        Name resolve2 = NameResolver.resolve((NameTable) context.context.nameTable, ((PropertyMessage) (NestedMessageC) element).nameIndex);
                        Object value = linkedHashMap2.get(resolve2);
                        if (value == null) {
                            value = new ArrayList();
                            linkedHashMap2.put(resolve2, value);
                        }
                        ((List) value).add(element);
                    } else {
                        variables = encodeGroups(linkedHashMap2);
                        Iterable iterable3 = (Collection) typeAliasList;
                        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                        Iterator it3 = iterable3.iterator();
                        while (true) {
                            if (it3.hasNext()) {
                                Object element = it3.next();
                                // Type aliases take their name index from the RecordData sequence
                                // field.
                                Name resolve3 = NameResolver.resolve((NameTable) context.context.nameTable, ((RecordData) (NestedMessageC) element).sequence);
                                Object value = linkedHashMap3.get(resolve3);
                                if (value == null) {
                                    value = new ArrayList();
                                    linkedHashMap3.put(resolve3, value);
                                }
                                ((List) value).add(element);
                            } else {
                                typeAliases = encodeGroups(linkedHashMap3);
                                SafeLazyImpl storageManager = ((DeserializationContext) context.context.deserialization).storageManager;
                                // The MemberComputation index (0, 1, 2) picks the computation for
                                // functions, variables and type aliases in that order.
                                MemberComputation function0 = new MemberComputation(this, 0);
                                this.functionNameSet = storageManager.createMemoizedFunction(function0);
                                SafeLazyImpl storageManager2 = ((DeserializationContext) context.context.deserialization).storageManager;
                                MemberComputation function02 = new MemberComputation(this, 1);
                                this.variableNameSet = storageManager2.createMemoizedFunction(function02);
                                SafeLazyImpl storageManager3 = ((DeserializationContext) context.context.deserialization).storageManager;
                                MemberComputation function03 = new MemberComputation(this, 2);
                                // Only the type-alias function is built with the nullable-values
                                // variant.
                                this.typeAliasNameSet = storageManager3.createMemoizedFunctionWithNullableValues(function03);
                                SafeLazyImpl storageManager4 = ((DeserializationContext) context.context.deserialization).storageManager;
                                NameSetComputation function04 = new NameSetComputation(this, context, 0);
                                // functionIndex and variableIndex use NameSetComputation 0 and 1,
                                // which also receive the context.
                                LazyValue2 lazyValue2 = new LazyValue2(storageManager4, function04, 0);
                                this.functionIndex = lazyValue2;
                                SafeLazyImpl storageManager5 = ((DeserializationContext) context.context.deserialization).storageManager;
                                NameSetComputation function05 = new NameSetComputation(this, context, 1);
                                LazyValue2 lazyValue22 = new LazyValue2(storageManager5, function05, 0);
                                this.variableIndex = lazyValue22;
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    // Writes each group's messages length-delimited into one byte array per key.
    public static LinkedHashMap encodeGroups(LinkedHashMap map) {
        Set<Map.Entry> entrySet = (Set<Map.Entry>) map.entrySet();
        // Capacity is sized from the entry count, so the result map holds every key without
        // resizing.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(entrySet.size()));
        for (Map.Entry entry : entrySet) {
            Object key = entry.getKey();
            // Each key gets its own stream, so its byte array holds only that group's messages.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            Iterable iterable = (Iterable) entry.getValue();
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                NestedMessageC nestedMessageC = (NestedMessageC) it.next();
                int serializedSize = nestedMessageC.getSerializedSize();
                // Room for the varint length prefix plus the body. For example, a 300-byte message
                // needs a 2-byte varint, giving 302, while a 5000-byte message gives 5002, which
                // the cap below lowers to 4096.
                int bufferSize = CodedOutput2.computeRawVarint32Size(serializedSize) + serializedSize;
                // The output buffer never grows beyond 4096 bytes.
                if (bufferSize > 4096) {
                    bufferSize = 4096;
                }
                // Each message gets a new CodedOutput2 over the shared bos. It must be flushed
                // before the next one is created, or the bytes would land out of order.
                CodedOutput2 newInstance = CodedOutput2.newInstance(bos, bufferSize);
                try {
                    // The size goes first as a varint, then the body, so a reader can split the
                    // concatenated messages again: a 300-byte message becomes 2 prefix bytes
                    // followed by 300 body bytes.
                    newInstance.writeUInt32NoTag(serializedSize);
                    nestedMessageC.writeTo(newInstance);
                    newInstance.flush();
                } catch (IOException e) {
                    // A ByteArrayOutputStream never fails; Kotlin declares no checked exception.
                    throw new UncheckedIOException(e);
                }
                arrayList.add(Unit.INSTANCE);
            }
            // An empty group list would give an empty array, but the constructor only creates a
            // list when it adds an element.
            linkedHashMap.put(key, bos.toByteArray());
        }
        return linkedHashMap;
    }
}
