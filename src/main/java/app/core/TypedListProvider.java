/*
 * Builds the item list from its source: one item for either of two known item types, which differ
 * only in the flag passed to the factory, and an empty list for any other type.
 */
package app.core;

import java.util.List;

public final class TypedListProvider extends BaseListProvider {
    @Override
    public final List getItemList() {
        // The source must be an ItemSource, or this cast throws.
        ItemSource itemSource = (ItemSource) source;
        ItemType itemType = itemSource.itemType;
        if (Checks.areEqual(itemType, DefaultItemType.INSTANCE)) {
            return Lists.listOf(ItemFactory.create(itemSource, false));
        }
        if (Checks.areEqual(itemType, AlternateItemType.INSTANCE)) {
            return Lists.listOf(ItemFactory.create(itemSource, true));
        }
        return EmptyList.INSTANCE;
    }

    public TypedListProvider(SafeLazyImpl storageManager, destinationAccountInfo destinationaccountinfo) {
        super(storageManager, destinationaccountinfo);
    }
}
