package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * A read-only set of camera config options, ordered by option id. Each option holds one value per
 * priority; a plain read gives the value of the highest priority set.
 */
public class OptionsBundle implements OptionStore {
    public static final Comparator<CaptureRequestOption> ID_ORDER = (a, b) -> a.id.compareTo(b.id);
    public static final OptionsBundle EMPTY = new OptionsBundle(new TreeMap<>(ID_ORDER));

    public final TreeMap<CaptureRequestOption, Map<OptionPriority, Object>> optionMap;

    public OptionsBundle(TreeMap<CaptureRequestOption, Map<OptionPriority, Object>> optionMap) {
        this.optionMap = optionMap;
    }

    /** The same options, as a bundle no one can change: a plain OptionsBundle is returned as is. */
    public static OptionsBundle from(OptionStore other) {
        if (other.getClass() == OptionsBundle.class) {
            return (OptionsBundle) other;
        }
        TreeMap<CaptureRequestOption, Map<OptionPriority, Object>> copy = new TreeMap<>(ID_ORDER);
        for (Object item : other.listOptions()) {
            CaptureRequestOption option = (CaptureRequestOption) item;
            Map<OptionPriority, Object> values = new HashMap<>();
            for (Object priority : other.getPriorities(option)) {
                values.put((OptionPriority) priority, other.retrieveOptionWithPriority(option, (OptionPriority) priority));
            }
            copy.put(option, values);
        }
        return new OptionsBundle(copy);
    }

    @Override
    public void forEachOption(OptionMatcher matcher) {
        for (CaptureRequestOption option : new ArrayList<>(optionMap.keySet())) {
            if (!matcher.onOptionMatched(option)) {
                return;
            }
        }
    }

    @Override
    public Set getPriorities(CaptureRequestOption option) {
        Map<OptionPriority, Object> values = optionMap.get(option);
        return values == null ? Collections.emptySet() : Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public Set listOptions() {
        return Collections.unmodifiableSet(optionMap.keySet());
    }

    /** The value of the highest priority; an option never set throws IllegalArgumentException. */
    @Override
    public Object retrieveOption(CaptureRequestOption option) {
        Map<OptionPriority, Object> values = optionMap.get(option);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return values.get(Collections.min(values.keySet()));
    }

    @Override
    public Object retrieveOptionWithPriority(CaptureRequestOption option, OptionPriority priority) {
        Map<OptionPriority, Object> values = optionMap.get(option);
        if (values == null || !values.containsKey(priority)) {
            throw new IllegalArgumentException("Option does not exist: " + option.id + " with priority=" + priority);
        }
        return values.get(priority);
    }

    @Override
    public OptionPriority getOptionPriority(CaptureRequestOption option) {
        Map<OptionPriority, Object> values = optionMap.get(option);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return Collections.min(values.keySet());
    }

    @Override
    public Object retrieveOptionOrDefault(CaptureRequestOption option, Object defaultValue) {
        return containsOption(option) ? retrieveOption(option) : defaultValue;
    }

    @Override
    public boolean containsOption(CaptureRequestOption option) {
        return optionMap.containsKey(option);
    }
}
