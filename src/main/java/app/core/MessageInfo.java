/*
 * Holds a message's type, info string and objects, and decodes an integer of flags from the info
 * string's leading chars so getEncodingType can classify the message.
 */
package app.core;

public final class MessageInfo {
    public final FieldType3 type;
    public final String infoString;
    public final Object[] objects;
    public final int flags;

    public MessageInfo(FieldType3 type, String infoString, Object[] objects) {
        super();
        this.type = type;
        this.infoString = infoString;
        this.objects = objects;
        // Flags are stored as a variable-length run of chars, 13 bits per char at or above 0xD800.
        char first = infoString.charAt(0);
        // A first char below 0xD800 is the whole flag value; an empty info string throws at
        // charAt(0).
        if(first < 0xD800) {
            this.flags = first;
            return;
        }
        int value = first & 0x1FFF;
        char next = infoString.charAt(1);
        int shift = 13;
        int index;
        for(index = 1; next >= 0xD800; shift += 13) {
            value |= (next & 0x1FFF) << shift;
            next = infoString.charAt(++index);
        }
        // The closing char below 0xD800 supplies the top bits; e.g. chars 0xE001, 0x0002 give 1 |
        // 2 << 13 = 16385.
        this.flags = value | next << shift;
    }

    public final int getEncodingType() {
        int result = 1;
        // Bit 1 set gives 1; otherwise bit 4 set gives 3, else 2.
        if((this.flags & 1) != 1) {
            if((this.flags & 4) == 4) {
                result = 3;
            }
            else {
                result = 2;
            }
        }
        return result;
    }
}
