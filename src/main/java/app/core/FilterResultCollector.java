package app.core;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Collects filter results per filter id: boolean results, presence, latest property timestamp and
 * event timestamps, all in seconds.
 */
public final class FilterResultCollector {
    public final BitSet boolBits;
    public final HostHolder hostHolder;
    public final SimpleArrayMap latestTimestamps;
    public final String name;
    public ContextProto parent;
    public final BitSet presenceBits;
    public final boolean simple;
    public final SimpleArrayMap timestampLists;

    public FilterResultCollector(HostHolder hostHolder, String name) {
        Objects.requireNonNull(hostHolder);
        this.hostHolder = hostHolder;
        this.name = name;
        this.simple = true;
        this.boolBits = new BitSet();
        this.presenceBits = new BitSet();
        this.latestTimestamps = new SimpleArrayMap(0);
        this.timestampLists = new SimpleArrayMap(0);
    }

    /**
     * The bit sets and latest map are kept as given. Each earlier timestamp becomes a one-element
     * list.
     */
    public FilterResultCollector(HostHolder hostHolder, String name, ContextProto parent, BitSet boolBits, BitSet presenceBits, SimpleArrayMap latestTimestamps, SimpleArrayMap timestamps) {
        Objects.requireNonNull(hostHolder);
        this.hostHolder = hostHolder;
        this.name = name;
        this.boolBits = boolBits;
        this.presenceBits = presenceBits;
        this.latestTimestamps = latestTimestamps;
        this.timestampLists = new SimpleArrayMap(0);
        for (Integer key : (Iterable<Integer>) timestamps.keySet()) {
            ArrayList list = new ArrayList<>();
            list.add((Long) timestamps.get(key));
            this.timestampLists.put(key, list);
        }
        this.simple = false;
        this.parent = parent;
    }

    public final void recordEvent(AudienceFilter filter) {
        int id;
        // Kind 0 is an event filter; every other kind is a property filter.
        switch (filter.filterKind) {
            case 0: {
                id = ((EventFilter) filter.filter).getId();
                break;
            }
            default: {
                id = ((PropertyFilter) filter.filter).getId();
                break;
            }
        }
        // Presence is marked whenever filterMatched is non-null, whatever its value.
        if (filter.filterMatched != null) {
            this.presenceBits.set(id, true);
        }
        Boolean result = filter.filterResult;
        if (result != null) {
            // Sets the bit to the result, so false clears an earlier true.
            this.boolBits.set(id, result.booleanValue());
        }
        if (filter.propertyTimestamp != null) {
            Integer key = id;
            Long previous = (Long) this.latestTimestamps.get(key);
            // Milliseconds are truncated to seconds, e.g. 1999 ms becomes 1 s. Only a later second
            // replaces the stored one.
            long seconds = filter.propertyTimestamp / 1000L;
            if (previous == null || seconds > previous) {
                this.latestTimestamps.put(key, seconds);
            }
        }
        if (filter.eventTimestamp != null) {
            Integer key = id;
            List list = (List) this.timestampLists.get(key);
            if (list == null) {
                list = new ArrayList<>();
                this.timestampLists.put(key, list);
            }
            boolean clearFirst;
            switch (filter.filterKind) {
                case 0: {
                    clearFirst = false;
                    break;
                }
                default: {
                    // Property filters keep only the newest event timestamp, so their list is
                    // emptied each time.
                    clearFirst = true;
                    break;
                }
            }
            if (clearFirst) {
                list.clear();
            }
            DelegatingSupplier2.get();
            ServiceHost host = (ServiceHost) this.hostHolder.host;
            // Only when the flag is on for this name does a resetting event filter empty the list.
            if (host.metadata.getBooleanFlag(this.name, ConfigRegistry.FLAG)) {
                boolean resetting;
                switch (filter.filterKind) {
                    case 0: {
                        resetting = ((EventFilter) filter.filter).isResetting();
                        break;
                    }
                    default: {
                        resetting = false;
                        break;
                    }
                }
                if (resetting) {
                    list.clear();
                }
            }
            DelegatingSupplier2.get();
            if (host.metadata.getBooleanFlag(this.name, ConfigRegistry.FLAG)) {
                // Each timestamp is kept only once.
                Long seconds = filter.eventTimestamp / 1000L;
                if (!list.contains(seconds)) {
                    list.add(seconds);
                    return;
                }
            } else {
                // With the flag off, repeated seconds are appended again.
                list.add(Long.valueOf(filter.eventTimestamp.longValue() / 1000L));
            }
        }
    }

    /**
     * Builds the proto for one id from everything collected so far.
     */
    public final MetricProto buildProto(int id) {
        BaseHolder2 builder = MetricProto.newBuilder();
        // copyOnWrite must run before each setter on the builder instance.
        builder.copyOnWrite();
        ((MetricProto) builder.instance).setId(id);
        builder.copyOnWrite();
        ((MetricProto) builder.instance).setSimple(this.simple);
        ContextProto contextProto = this.parent;
        if (contextProto != null) {
            builder.copyOnWrite();
            ((MetricProto) builder.instance).setParent(contextProto);
        }
        BaseHolder2 contextBuilder = ContextProto.newBuilder();
        ArrayList boolList = ProtoUtils.toList(this.boolBits);
        contextBuilder.copyOnWrite();
        ((ContextProto) contextBuilder.instance).setBoolBits(boolList);
        ArrayList presenceList = ProtoUtils.toList(this.presenceBits);
        contextBuilder.copyOnWrite();
        ((ContextProto) contextBuilder.instance).setPresenceBits(presenceList);
        SimpleArrayMap timestamps = this.latestTimestamps;
        ArrayList latestList;
        if (timestamps == null) {
            latestList = null;
        } else {
            latestList = new ArrayList<>(timestamps.size);
            for (Integer key : (Iterable<Integer>) timestamps.keySet()) {
                int keyValue = key;
                Long value = (Long) timestamps.get(key);
                // Null timestamps are skipped rather than written.
                if (value != null) {
                    BaseHolder2 entryBuilder = TimestampProto.newBuilder();
                    entryBuilder.copyOnWrite();
                    ((TimestampProto) entryBuilder.instance).setKey(keyValue);
                    long longValue = value;
                    entryBuilder.copyOnWrite();
                    ((TimestampProto) entryBuilder.instance).setValue(longValue);
                    latestList.add((TimestampProto) entryBuilder.build());
                }
            }
        }
        if (latestList != null) {
            contextBuilder.copyOnWrite();
            ((ContextProto) contextBuilder.instance).setLatestTimestamps(latestList);
        }
        SimpleArrayMap lists = this.timestampLists;
        List listProtos;
        // A null map gives an empty list, while a null latest map leaves that field unset.
        if (lists == null) {
            listProtos = Collections.emptyList();
        } else {
            ArrayList protos = new ArrayList<>(lists.size);
            for (Integer key : (Iterable<Integer>) lists.keySet()) {
                BaseHolder2 listBuilder = TimestampListProto.newBuilder();
                int keyValue = key;
                listBuilder.copyOnWrite();
                ((TimestampListProto) listBuilder.instance).setKey(keyValue);
                List values = (List) lists.get(key);
                if (values != null) {
                    // Sorts the stored list in place, so later events append to a sorted list.
                    Collections.sort(values);
                    listBuilder.copyOnWrite();
                    ((TimestampListProto) listBuilder.instance).setValues(values);
                }
                protos.add((TimestampListProto) listBuilder.build());
            }
            listProtos = protos;
        }
        contextBuilder.copyOnWrite();
        ((ContextProto) contextBuilder.instance).setTimestampLists(listProtos);
        builder.copyOnWrite();
        ((MetricProto) builder.instance).setContext((ContextProto) contextBuilder.build());
        return (MetricProto) builder.build();
    }
}
