/*
 * Message class in the generated-message style, with a presence bit field, a mode value, two flags
 * and two repeated fields of entry objects. A single default instance is created and registered
 * when the class loads, and buildMessage hands the runtime its schema, fresh instances and that
 * default according to a method number. Setters on the repeated fields replace a list that is not
 * mutable before writing into it.
 */
package app.core;

import java.util.List;

public final class ProtoMessage5 extends GeneratedMessage {
    /**
     * Bit 0 (mask 1) records whether the primary value is present, as read by hasPrimary.
     */
    private int bitField0;
    private int mode;
    private boolean hasFlag;
    private boolean enabledFlag;
    private IntList primaryItems;
    private IntList secondaryItems;
    private static final ProtoMessage5 DEFAULT_INSTANCE;

    public ProtoMessage5() {
        // Both repeated fields start out as the shared EMPTY list; neither is written to until a
        // setter has checked its isMutable flag.
        this.secondaryItems = this.primaryItems = ProtoArrayList.EMPTY;
    }

    static {
        DEFAULT_INSTANCE = new ProtoMessage5();
        // Registration runs once during class initialization, so the default instance is known to
        // GeneratedMessage before any message of this type is used.
        GeneratedMessage.registerDefault(ProtoMessage5.class, DEFAULT_INSTANCE);
    }

    public final boolean hasPrimary() {
        return (this.bitField0 & 1) != 0;
    }

    public final List getPrimaryItems() {
        return this.primaryItems;
    }

    public final int getMode() {
        return this.mode;
    }

    public final int getPrimaryCount() {
        return this.primaryItems.size();
    }

    public final void setPrimaryItem(int index, PrimaryEntry value) {
        // When the current list is not mutable it is replaced by items.slice with twice the
        // current size, for example 3 items give 6, and only then is the element set.
        if (!((ProtoAbstractList) this.primaryItems).isMutable) {
            IntList items = this.primaryItems;
            int size = this.primaryItems.size();
            this.primaryItems = items.slice(size + size);
        }

        // The index must already exist in the list; set replaces an element and does not append
        // one.
        this.primaryItems.set(index, value);
    }

    public final IntList getSecondaryItems() {
        return this.secondaryItems;
    }

    public final PrimaryEntry getPrimaryItem(int index) {
        return (PrimaryEntry) this.primaryItems.get(index);
    }

    public final int getSecondaryCount() {
        return this.secondaryItems.size();
    }

    public final SecondaryEntry getSecondaryItem(int index) {
        return (SecondaryEntry) this.secondaryItems.get(index);
    }

    public final void setSecondaryItem(int index, SecondaryEntry value) {
        if (!((ProtoAbstractList) this.secondaryItems).isMutable) {
            IntList items = this.secondaryItems;
            int size = this.secondaryItems.size();
            // Same replace-before-write step as for the primary items, doubling the current size
            // passed to slice.
            this.secondaryItems = items.slice(size + size);
        }

        this.secondaryItems.set(index, value);
    }

    @Override
    public final Object buildMessage(int method) {
        // The method number is shifted down by one: method 1 returns the byte 1, 3 the schema
        // description, 4 a new empty message, 5 a ForwardingNode around the default, and 6 the
        // default itself.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema names both entry classes so the runtime can create PrimaryEntry and
                // SecondaryEntry elements for the two repeated fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", PrimaryEntry.class, "",
                        SecondaryEntry.class, "", ""});
            case 3:
                return new ProtoMessage5();
            case 4:
                return new ForwardingNode(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Method 2 and any number not listed above end in a NullPointerException.
                throw null;
        }
    }
}
