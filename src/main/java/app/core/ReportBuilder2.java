/*
 * Turns the category-3 info rows of a HashComputer into a FingerprintItem made of titled entries
 * holding name/value Pair2 lists. Rows with String, Integer, Long or Boolean values are gathered
 * into one entry titled mainEntryName. Each remaining row becomes its own entry, shaped by whether
 * its value is a List, a Map, a PairList or something else. The scalar entry comes first and only
 * when non-empty; the item also carries id, page and the header from computeKey.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.text.StringsKt;

public abstract class ReportBuilder2 {
    public static FingerprintItem buildReport(HashComputer imageOrientation, String id, String page, String mainEntryName) {
        ArrayList entries;
        FingerprintEntry entry;
        int i;
        Pair2 namedEntry;
        String headerName = imageOrientation.computeKey();
        ArrayList arrayInfoRows = imageOrientation.getInfoRows().getRowsByCategory(3);
        LinkedList entryList = new LinkedList();
        // rows holding a scalar value are collected into the main entry
        ArrayList arrayList = new ArrayList();
        for (Object obj : arrayInfoRows) {
            Object obj2 = ((InfoRowBase) obj).value;
            // This test and the one in the second loop are complements, so each row lands in
            // exactly one of the two groups.
            if ((obj2 instanceof String | obj2 instanceof Integer) || (obj2 instanceof Long) || (obj2 instanceof Boolean)) {
                arrayList.add(obj);
            }
        }
        ArrayList localArrayList = new ArrayList(CollectionUtils.sizeOrDefault(arrayList));
        ListIterator arrayListListiterator = arrayList.listIterator();
        while (arrayListListiterator.hasNext()) {
            InfoRowBase row = (InfoRowBase) arrayListListiterator.next();
            // Each scalar row contributes the pair description to row.toString().
            localArrayList.add(new Pair2(row.description, row.toString()));
        }
        FingerprintEntry entry2 = new FingerprintEntry(localArrayList, mainEntryName);
        // every other row becomes an entry of its own
        ArrayList arrayList3 = new ArrayList();
        for (Object obj : arrayInfoRows) {
            Object obj2 = ((InfoRowBase) obj).value;
            // The empty branches skip the scalar types, keeping exactly the rows the first loop
            // left out.
            if (obj2 instanceof String | obj2 instanceof Integer) {
            } else if ((obj2 instanceof Long) || (obj2 instanceof Boolean)) {
            } else {
                arrayList3.add(obj);
            }
        }
        ArrayList localArrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList3));
        ListIterator arrayListListiterator2 = arrayList3.listIterator();
        while (arrayListListiterator2.hasNext()) {
            Object obj = arrayListListiterator2.next();
            Object obj2 = ((InfoRowBase) obj).value;
            if (obj2 instanceof List) {
                String description = ((InfoRowBase) obj).description;
                // Only the first element is checked. Empty lists, and lists not starting with
                // String or StringValue, get one pair per element; the others are joined into one
                // text block.
                if (((List) obj2).isEmpty() || (!(((List) obj2).get(0) instanceof String) && !(((List) obj2).get(0) instanceof StringValue))) {
                    Iterable iterable = (Iterable) obj2;
                    entries = new ArrayList(CollectionUtils.sizeOrDefault(iterable));
                    int i3 = 0;
                    for (Object element : iterable) {
                        i = i3;
                        i3++;
                        // The running index is checked for overflow past Integer.MAX_VALUE.
                        if (i < 0) {
                            CollectionUtils.throwIndexOverflow();
                        }
                        if (element instanceof MultiLineEntry) {
                            StringBuilder localSB = new StringBuilder();
                            Iterator linesIterator = ((List) ((MultiLineEntry) element).lines).iterator();
                            while (linesIterator.hasNext()) {
                                // Each line goes through prependIndent with a two-space
                                // prefix and is followed by a newline.
                                localSB.append(StringsKt.prependIndent((String) linesIterator.next(), "  "));
                                localSB.append("\n");
                            }
                            // For example, lines "a" and "b" give "  a\n  b\n", keyed by the
                            // entry's name.
                            String valueText = localSB.toString();
                            String name2 = ((MultiLineEntry) element).name;
                            namedEntry = new Pair2(name2, valueText);
                        } else {
                            // Known element types map to fixed field pairs: InputDeviceData gives
                            // vendor to name, SensorData gives sensorName to vendorName,
                            // CameraInfo gives cameraName to "type-orientation", and a Pair2 is
                            // stringified. Any other element is keyed by its index; for example, a
                            // third element "x" gives ("2", "x").
                            namedEntry = (element instanceof InputDeviceData ? new Pair2(((InputDeviceData) element).vendor, ((InputDeviceData) element).name) : element instanceof SensorData ? new Pair2(((SensorData) element).sensorName, ((SensorData) element).vendorName) : element instanceof CameraInfo ? new Pair2(((CameraInfo) element).cameraName, ((CameraInfo) element).cameraType + "-" + ((CameraInfo) element).cameraOrientation) : element instanceof Pair2 ? new Pair2(((Pair2) element).first + "", ((Pair2) element).second + "") : new Pair2(i + "", element + ""));
                        }
                        entries.add(namedEntry);
                    }
                    entry = new FingerprintEntry(entries, description);
                } else {
                    StringBuilder sb = new StringBuilder();
                    Iterable iterable2 = (Iterable) obj2;
                    for (Object next : iterable2) {
                        sb.append(next);
                        sb.append("\n");
                    }
                    String valueSting = sb.toString();
                    // For example, ["a","b"] described as "Fonts" gives "a\nb\nTotal: 2 Fonts\n"
                    // as the value of a single pair.
                    valueSting += "Total: " + ((List) obj2).size() + " " + description + "\n";
                    entry = new FingerprintEntry(CollectionUtils.singletonList(new Pair2(description, valueSting)), description);
                }
            } else {
                if (obj2 instanceof Map) {
                    String desc2 = ((InfoRowBase) obj).description;
                    // Map entries keep the map's iteration order, with key and value both
                    // stringified.
                    Iterable entrySet = ((Map) obj2).entrySet();
                    ArrayList localArrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(entrySet));
                    for (Map.Entry arrayEntryset : (Iterable<Map.Entry>) entrySet) {
                        localArrayList3.add(new Pair2(arrayEntryset.getKey() + "", arrayEntryset.getValue() + ""));
                    }
                    FingerprintEntry entry3 = new FingerprintEntry(localArrayList3, desc2);
                    entry = entry3;
                } else {
                    if (obj2 instanceof PairList) {
                        String desc3 = ((InfoRowBase) obj).description;
                        // first holds the base pairs and second holds one list of pairs per
                        // processor.
                        Object base = ((PairList) obj2).first;
                        Iterable rows = (Iterable) ((PairList) obj2).second;
                        ArrayList cpuList = new ArrayList(CollectionUtils.sizeOrDefault(rows));
                        int i5 = 0;
                        // each row list is prefixed with its processor index
                        for (Object transform : rows) {
                            i = i5;
                            i5 = i + 1;
                            if (i < 0) {
                                CollectionUtils.throwIndexOverflow();
                            }
                            List row = (List) transform;
                            // Each row list is joined after a single ("processor", index) pair, so
                            // two rows give processor 0 before the first row and processor 1
                            // before the second.
                            cpuList.add(IndexHelper.join((Collection) CollectionUtils.singletonList(new Pair2("processor", i + "")), row));
                        }
                        List flatten = CollectionUtils.flatten(cpuList);
                        // The flattened rows are joined after the base pairs to form a single
                        // entry.
                        List result = IndexHelper.join((Collection) base, flatten);
                        entry = new FingerprintEntry(result, desc3);
                    } else {
                        String desc4 = ((InfoRowBase) obj).description;
                        // Any other value becomes one pair, description to row.toString().
                        entry = new FingerprintEntry(CollectionUtils.singletonList(new Pair2(desc4, ((InfoRowBase) obj).toString())), desc4);
                    }
                }
            }
            localArrayList2.add(entry);
        }
        // Leaving out an empty scalar entry means the first entry, when present, is always the one
        // titled mainEntryName.
        if (!((Collection) entry2.fields).isEmpty()) {
            entryList.add(entry2);
        }
        entryList.addAll(localArrayList2);
        return new FingerprintItem(id, page, headerName, entryList);
    }
}
