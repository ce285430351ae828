/*
 * Protobuf-lite style message holding a list of ItemEntry items, with one default instance created
 * and registered in the static block. dynamicMethod answers numbered runtime requests with schema
 * info, a fresh instance, a MessageFactory or the shared default.
 */
package app.core;

import java.util.List;

public final class ItemList2 extends GeneratedMessage {
    private static final ItemList2 defaultInstance;
    private MessageList items;

    static {
        ItemList2 instance = new ItemList2();
        defaultInstance = instance;
        GeneratedMessage.registerDefault(ItemList2.class, instance);
    }

    public ItemList2() {
        // Starts from the shared empty list rather than null, so getItemsCount returns 0 on a
        // fresh message.
        this.items = EmptyProtobufList.EMPTY;
    }

    public static ItemList2 getDefaultInstance() { return defaultInstance; }

    @Override
    public final Object dynamicMethod(int method) {
        // Cases are keyed by method minus one: method 1 returns the byte 1, and methods 3 to 6 map
        // to cases 2 to 5; any other method throws.
        switch (method - 1) {
            case 2:
                return new MessageInfoData(defaultInstance, "", new Object[]{"", ItemEntry.class});
            case 3:
                return new ItemList2();
            case 4:
                return new MessageFactory(defaultInstance);
            case 5:
                return defaultInstance;
            case 0:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public List getItemsList() { return items; }

    public int getItemsCount() { return items.size(); }
}
