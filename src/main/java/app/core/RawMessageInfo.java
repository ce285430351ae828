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
        // info must be non-empty, and a char below 0xD800 is the whole value.
        char cCharAt = info.charAt(0);
        if (cCharAt < 55296) {
            this.flags = cCharAt;
            return;
        }
        // Chars from 0xD800 up carry 13 bits each; the first lower char ends the value.
        int i = cCharAt & 8191;
        int i2 = 13;
        int i3 = 1;
        while (true) {
            int i4 = i3 + 1;
            char cCharAt2 = info.charAt(i3);
            if (cCharAt2 >= 55296) {
                i |= (cCharAt2 & 8191) << i2;
                i2 += 13;
                i3 = i4;
            } else {
                this.flags = i | (cCharAt2 << i2);
                return;
            }
        }
    }

    public final int getSyntax() {
        // Bit 1 wins and gives 1. Otherwise bit 4 gives 3, and anything else gives 2. Flags 5
        // yields 1.
        return (this.flags & 1) != 0 ? 1 : (this.flags & 4) == 4 ? 3 : 2;
    }
}
