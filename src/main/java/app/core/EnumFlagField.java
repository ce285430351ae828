package app.core;

public final class EnumFlagField extends FlagField {
    public final IntProvider2[] entries;

    public EnumFlagField(int width, IntProvider2[] enumEntries) {
        super(width, bitWidth(enumEntries), 0);
        this.entries = enumEntries;
    }

    // Number of bits needed to store the highest entry index.
    private static int bitWidth(IntProvider2[] enumEntries) {
        if (enumEntries == null) {
            throw new IllegalArgumentException("Argument for @NotNull parameter 'enumEntries' of kotlin/reflect/jvm/internal/impl/metadata/deserialization/Flags$EnumLiteFlagField.bitWidth must not be null");
        }
        int length = enumEntries.length;
        int width = 1;
        // Five entries give a highest index of 4 (binary 100), so three bits are needed.
        int maxIndex = length - 1;
        if (maxIndex == 0) {
            return 1;
        }
        int bit = 31;
        while (true) {
            if (bit < 0) {
                throw new IllegalStateException("Empty enum: " + enumEntries.getClass());
            } else if ((1 << bit & maxIndex) != 0) {
                width = bit + 1;
                break;
            } else {
                bit--;
            }
        }
        return width;
    }

    public final Object decodeEnum(int flags) {
        // Masks height bits starting at bit width, then shifts them down. For example, with height
        // 3, width 2 and flags 22, the result is (22 & 28) >> 2 = 5.
        int value = (flags & (((1 << this.height) - 1) << this.width)) >> this.width;
        for (IntProvider2 intProvider2 : this.entries) {
            if (intProvider2.getValue() == value) {
                return intProvider2;
            }
        }
        // Returns null when no entry carries the decoded value.
        return null;
    }
}
