/*
 * Declares a fluent builder: every configuring method returns a RequestBuilder so calls chain, and
 * getOptions yields a ChainedTask.
 */
package app.core;

import java.util.List;

public interface RequestBuilder {
    ChainedTask getOptions();

    RequestBuilder applyChanges();

    RequestBuilder clearFilters();

    RequestBuilder normalize();

    RequestBuilder reset();

    RequestBuilder sortAscending();

    RequestBuilder sortDescending();

    RequestBuilder withComparator(InsetsTypeHolder comparator);

    RequestBuilder withFilter(Annotations filter);

    RequestBuilder withCount(int count);

    RequestBuilder withDefaults();

    /**
     * The list is raw, so element types are not checked here.
     */
    RequestBuilder withItems(List items);

    RequestBuilder withLayout(IdentifierName layoutId);

    RequestBuilder withListener(InsetsAnimationController listener);

    RequestBuilder withPadding(BillerConfig padding);

    RequestBuilder withStyle(ClassReceiverParameter style);

    RequestBuilder withTheme(TypeDescriptor theme);
}
