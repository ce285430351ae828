/*
 * Item info that takes each index from the source, shifts it back by offset and normalizes it
 * through IndexMath. Each instance gets its own random id.
 */
package app.core;

import java.util.UUID;

public final class VirtualItemInfo extends ItemInfo {
    public int offset;

    public final String id;

    public VirtualItemInfo(ItemSource dataSource) {
        super(dataSource);
        // The random UUID keeps ids distinct even for two instances over sources with the same
        // title.
        this.id = "virtual-" + dataSource.getTitle() + "-" + UUID.randomUUID().toString();
    }

    @Override
    public final int getItemTotal() {
        // The total is the relative index computed for position 0.
        return getRelativeIndex(0);
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int getRelativeIndex(int i) {
        int index = this.source.getIndex(i);
        return IndexMath.normalize(index - this.offset);
    }
}
