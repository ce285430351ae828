/*
 * Holds a message's info string and object table. It decodes an int of flags from the start of the
 * string, and getSyntax derives a number from those flags.
 */
package app.core;

public final class RawMessageInfo {
    public final int flags;
    public final String info;
    public final Object[] objects;
    public final ProtoMessage messageInfo;

    public RawMessageInfo(ProtoMessage messageInfo, String info, Object[] objects) {
        this.messageInfo = messageInfo;
        this.info = info;
        this.objects = objects;
        // info must be non-empty, or charAt(0) throws.
        char firstChar = info.charAt(0);
        if (firstChar < 55296) {
            this.flags = firstChar;
            return;
        }
        // Chars from 0xD800 up carry 13 bits each; the first lower char ends the value.
        int value = firstChar & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int next = index + 1;
            char nextChar = info.charAt(index);
            if (nextChar >= 55296) {
                value |= (nextChar & 8191) << shift;
                shift += 13;
                index = next;
            } else {
                // For example, chars 0xE001 then 0x0002: value starts at 1, then 1 | (2 << 13) =
                // 16385.
                this.flags = value | (nextChar << shift);
                return;
            }
        }
    }

    public final int getSyntax() {
        // Bit 1 wins over bit 4: flags 5 gives 1, flags 4 gives 3, flags 0 gives 2.
        return (this.flags & 1) != 0 ? 1 : (this.flags & 4) == 4 ? 3 : 2;
    }
}
