/*
 * Groups three independent static helpers with no shared state. One recursively tests whether a
 * descriptor is or overrides a special builtin member. The other two recursively build Candidate
 * trees, from plain Java values and from ProtoMessage4 entities.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ValueConverter {

    /**
     * Names outside SPECIAL_NAMES give false. A name in the set gives true at once when the owner
     * class is in SPECIAL_CLASS_IDS and there are no value parameters. Otherwise the descriptor
     * must be overridable and some overridden descriptor must itself pass this test, found by
     * walking up the override chain.
     */
    public static final boolean hasBuiltinOverride(CopyableDescriptor callableMemberDescriptor) {
        Preconditions2.checkNotNullParameter(callableMemberDescriptor, "callableMemberDescriptor");
        if (SpecialBuiltins.SPECIAL_NAMES.contains(callableMemberDescriptor.getName())) {
            if (!CollectionJoiner.containsItem(SpecialBuiltins.SPECIAL_CLASS_IDS,
                    DescriptorUtils.getOwnerClassId(callableMemberDescriptor))
                    || !callableMemberDescriptor.getValueParameters().isEmpty()) {
                if (!ModuleContext.isOverridable(callableMemberDescriptor)) {
                    return false;
                }
                Collection overriddenDescriptors = callableMemberDescriptor.getOverriddenDescriptors3();
                Preconditions2.checkNotNullExpressionValue(overriddenDescriptors, "getOverriddenDescriptors(...)");
                Iterable overriddenList = (Iterable) overriddenDescriptors;
                if (((Collection) overriddenList).isEmpty()) {
                    return false;
                }
                Iterator it = overriddenList.iterator();
                CopyableDescriptor overridden;
                // Stops at the first overridden descriptor that qualifies; running out of
                // candidates returns false.
                do {
                    if (!it.hasNext()) {
                        return false;
                    }
                    overridden = (CopyableDescriptor) it.next();
                    Preconditions2.checkNotNull(overridden);
                } while (!hasBuiltinOverride(overridden));
            }
            return true;
        }
        return false;
    }

    /**
     * Maps null, String, Double, Long, Integer and Boolean to leaf values and recurses into Map
     * and List. Any other type, such as Float or Short, throws IllegalArgumentException. Long
     * values become doubles, so magnitudes beyond 2^53 can lose precision.
     */
    public static final Candidate toJsonValue(Object value) {
        if (value == null) {
            return Candidate.NULL;
        }
        if (value instanceof String) {
            return new CallExpression((String) value);
        }
        if (value instanceof Double) {
            return new NumberValue((Double) value);
        }
        if (value instanceof Long) {
            return new NumberValue(((Long) value).doubleValue());
        }
        if (value instanceof Integer) {
            return new NumberValue(((Integer) value).doubleValue());
        }
        if (value instanceof Boolean) {
            return new BooleanValue(((Boolean) value).booleanValue());
        }
        if (value instanceof Map) {
            MapValue jsonObject = new MapValue();
            Collection keys = ((Map) value).keySet();
            // Each value is converted before its key is examined, so an unsupported value under a
            // null key still throws, although that entry is skipped. Non-String keys use toString,
            // so 7 becomes "7".
            for (Object key : keys) {
                Candidate jsonChildValue = toJsonValue(((Map) value).get(key));
                if (key != null) {
                    if (!(key instanceof String)) {
                        key = key.toString();
                    }
                    jsonObject.put((String) key, jsonChildValue);
                }
            }
            return jsonObject;
        } else if (value instanceof List) {
            Block jsonArray = new Block();
            for (Object item : (List) value) {
                Candidate jsonChildValue2 = toJsonValue(item);
                // Inserting at the current size appends, keeping the list's order.
                jsonArray.insert(jsonArray.size(), jsonChildValue2);
            }
            return jsonArray;
        } else {
            throw new IllegalArgumentException("Invalid value type");
        }
    }

    /**
     * Null maps to NULL_ENTITY; otherwise getKind() minus one picks the case, so kinds 2 through 5
     * give string, number, boolean and named list values. For example, kind 3 becomes case 2 and a
     * NumberValue; any other kind throws IllegalArgumentException.
     */
    public static final Candidate entityToJson(ProtoMessage4 entity) {
        if (entity == null) {
            return Candidate.NULL_ENTITY;
        }
        switch (entity.getKind() - 1) {
            case 1:
                // Each scalar case checks a presence flag first and falls back to an absent value:
                // ABSENT_STRING for text, and a value wrapping null for numbers and booleans.
                if (entity.hasLabel()) {
                    return new CallExpression(entity.getLabel());
                }
                return Candidate.ABSENT_STRING;
            case 2:
                if (entity.hasName()) {
                    return new NumberValue(entity.getExtra());
                }
                return new NumberValue((Double) null);
            case 3:
                if (entity.hasAmount()) {
                    return new BooleanValue(entity.getFlag());
                }
                return new BooleanValue((Boolean) null);
            case 4:
                // Items are converted recursively in order and paired with the entity's name.
                List items = entity.getItems();
                ArrayList arrayList = new ArrayList();
                for (ProtoMessage4 item : (List<ProtoMessage4>) items) {
                    arrayList.add(entityToJson(item));
                }
                return new UnevaluatedStatement(entity.getName(), arrayList);
            default:
                throw new IllegalArgumentException("Unknown type found. Cannot convert entity");
        }
    }
}
