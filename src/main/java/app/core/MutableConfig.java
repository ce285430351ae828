package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The options bundle a use case builder writes into; insertOption writes with OPTIONAL priority. Two REQUIRED values that differ for one
 * option are a conflict and throw; any other value is kept beside the others under its priority.
 */
public final class MutableConfig extends OptionsBundle implements Hook {

    private MutableConfig(TreeMap<CaptureRequestOption, Map<OptionPriority, Object>> optionMap) {
        super(optionMap);
    }

    public static MutableConfig create() {
        return new MutableConfig(new TreeMap<>(ID_ORDER));
    }

    /** A writable copy of the given options, with their priorities. */
    public static MutableConfig fromBundle(OptionStore other) {
        MutableConfig config = create();
        config.optionMap.putAll(OptionsBundle.from(other).optionMap);
        for (Map.Entry<CaptureRequestOption, Map<OptionPriority, Object>> entry : config.optionMap.entrySet()) {
            entry.setValue(new HashMap<>(entry.getValue()));
        }
        return config;
    }

    public void insertOption(CaptureRequestOption option, Object value) {
        insertWithPriority(option, OptionPriority.OPTIONAL, value);
    }

    public void insertWithPriority(CaptureRequestOption option, OptionPriority priority, Object value) {
        Map<OptionPriority, Object> values = optionMap.get(option);
        if (values == null) {
            values = new HashMap<>();
            optionMap.put(option, values);
            values.put(priority, value);
            return;
        }
        OptionPriority highest = Collections.min(values.keySet());
        Object current = values.get(highest);
        if (!Objects.equals(current, value) && highest == OptionPriority.REQUIRED && priority == OptionPriority.REQUIRED) {
            throw new IllegalArgumentException("Option values conflicts: " + option.id + ", existing value (" + highest + ")=" + current + ", conflicting (" + priority + ")=" + value);
        }
        values.put(priority, value);
    }
}
