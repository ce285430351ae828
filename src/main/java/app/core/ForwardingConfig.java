/*
 * Lets an implementer act as an option store by forwarding: each of the eight default methods
 * passes its arguments unchanged to the store returned by getDelegate(). That method is called
 * anew on every query, so implementers only have to supply it, and a changed delegate is seen at
 * once.
 */
package app.core;

import java.util.Set;

public interface ForwardingConfig extends OptionStore {

    /**
     * Each default method calls this result with no null check, so returning null makes every
     * query throw NullPointerException.
     */
    OptionStore getDelegate();

    @Override
    default void forEachOption(OptionMatcher com) {
        getDelegate().forEachOption(com);
    }

    @Override
    default Set getPriorities(CaptureRequestOption captureRequestOption) {
        return getDelegate().getPriorities(captureRequestOption);
    }

    @Override
    default Set listOptions() {
        return getDelegate().listOptions();
    }

    @Override
    default Object retrieveOption(CaptureRequestOption captureRequestOption) {
        return getDelegate().retrieveOption(captureRequestOption);
    }

    @Override
    default Object retrieveOptionWithPriority(CaptureRequestOption captureRequestOption, OptionPriority priority) {
        return getDelegate().retrieveOptionWithPriority(captureRequestOption, priority);
    }

    @Override
    default OptionPriority getOptionPriority(CaptureRequestOption captureRequestOption) {
        return getDelegate().getOptionPriority(captureRequestOption);
    }

    @Override
    default Object retrieveOptionOrDefault(CaptureRequestOption captureRequestOption, Object obj) {
        return getDelegate().retrieveOptionOrDefault(captureRequestOption, obj);
    }

    @Override
    default boolean containsOption(CaptureRequestOption captureRequestOption) {
        return getDelegate().containsOption(captureRequestOption);
    }
}
