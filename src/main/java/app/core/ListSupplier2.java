/*
 * Lazy holder whose getValue hands back the list it was built with, whatever kind is set.
 */
package app.core;

import java.util.ArrayList;

public final class ListSupplier2 implements Lazy {
    public final int kind;
    /**
     * Kept by reference, so later changes to this list show up in what getValue returns.
     */
    public final ArrayList items;

    public ListSupplier2(ArrayList items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object getValue() {
        switch (this.kind) {
            case 0:
                return this.items;
            case 1:
                return this.items;
            default:
                return this.items;
        }
    }
}
