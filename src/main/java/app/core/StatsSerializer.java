/*
 * Writes a DurationStats as six named Long fields through a DataWriter. Each key is a
 * FieldDescriptor built once at class load from a field name and from properties collected out of
 * a map keyed by ItemType. serialize reads the six values off the object and passes each one to
 * writeField together with its key, always in the same order.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

public final class StatsSerializer implements DataWriter2 {

    public static final StatsSerializer INSTANCE = new StatsSerializer();

    public static final FieldDescriptor maxMsKey;
    public static final FieldDescriptor minMsKey;
    public static final FieldDescriptor avgMsKey;
    public static final FieldDescriptor firstQuartileMsKey;
    public static final FieldDescriptor medianMsKey;
    public static final FieldDescriptor thirdQuartileMsKey;

    static {
        // The ClassTransformer argument runs from 1 to 6 in the same order the fields are written,
        // so no two descriptors are built from the same transformer argument.
        HashMap maxMsMap = Chain2.createMap(ItemType.class, new ClassTransformer(1));
        maxMsKey = new FieldDescriptor("maxMs", BillerRegistry.collectProperties(maxMsMap));
        HashMap minMsMap = Chain2.createMap(ItemType.class, new ClassTransformer(2));
        minMsKey = new FieldDescriptor("minMs", BillerRegistry.collectProperties(minMsMap));
        HashMap avgMsMap = Chain2.createMap(ItemType.class, new ClassTransformer(3));
        avgMsKey = new FieldDescriptor("avgMs", BillerRegistry.collectProperties(avgMsMap));
        HashMap firstQuartileMsMap = Chain2.createMap(ItemType.class, new ClassTransformer(4));
        firstQuartileMsKey = new FieldDescriptor("firstQuartileMs", BillerRegistry.collectProperties(firstQuartileMsMap));
        HashMap medianMsMap = Chain2.createMap(ItemType.class, new ClassTransformer(5));
        medianMsKey = new FieldDescriptor("medianMs", BillerRegistry.collectProperties(medianMsMap));
        HashMap thirdQuartileMsMap = Chain2.createMap(ItemType.class, new ClassTransformer(6));
        thirdQuartileMsKey = new FieldDescriptor("thirdQuartileMs", BillerRegistry.collectProperties(thirdQuartileMsMap));
    }

    @Override
    public final void serialize(Object value, Object writer) throws IOException {
        // Both casts are unchecked; anything other than a DurationStats and a DataWriter fails
        // with ClassCastException before any field is written.
        DurationStats obj = (DurationStats) value;
        DataWriter writer2 = (DataWriter) writer;

        // Values are boxed Longs and go to writeField as they are, so a null statistic is passed
        // through rather than replaced.
        Long maxMs = obj.maxMs;
        writer2.writeField(maxMsKey, maxMs);

        Long minMs = obj.minMs;
        writer2.writeField(minMsKey, minMs);

        Long avgMs = obj.avgMs;
        writer2.writeField(avgMsKey, avgMs);

        Long firstQuartileMs = obj.firstQuartileMs;
        writer2.writeField(firstQuartileMsKey, firstQuartileMs);

        Long medianMs = obj.medianMs;
        writer2.writeField(medianMsKey, medianMs);

        Long thirdQuartileMs = obj.thirdQuartileMs;
        writer2.writeField(thirdQuartileMsKey, thirdQuartileMs);
    }
}
