package app.core;

import java.util.Set;

/**
 * A read-only store of camera config options: each option holds a value per priority, and a read
 * without a priority gives the value of the highest one.
 */
public interface OptionStore {
    void forEachOption(OptionMatcher matcher);

    Set getPriorities(CaptureRequestOption option);

    Set listOptions();

    Object retrieveOption(CaptureRequestOption option);

    Object retrieveOptionWithPriority(CaptureRequestOption option, OptionPriority priority);

    OptionPriority getOptionPriority(CaptureRequestOption option);

    Object retrieveOptionOrDefault(CaptureRequestOption option, Object defaultValue);

    boolean containsOption(CaptureRequestOption option);
}
