package app.core;

public final class EnumFlagField extends FlagField {
    public final IntProvider2[] entries;

    public EnumFlagField(int i, IntProvider2[] intProvider2Arr) {
        super(i, bitWidth(intProvider2Arr), 0);
        this.entries = intProvider2Arr;
    }

    // Number of bits needed to store the highest entry index.
    private static int bitWidth(IntProvider2[] intProvider2Arr) {
        if (intProvider2Arr == null) {
            throw new IllegalArgumentException("Argument for @NotNull parameter 'enumEntries' of kotlin/reflect/jvm/internal/impl/metadata/deserialization/Flags$EnumLiteFlagField.bitWidth must not be null");
        }
        int length = intProvider2Arr.length;
        int i = 1;
        // Five entries give a highest index of 4 (binary 100), so three bits are needed.
        int i2 = length - 1;
        if (i2 == 0) {
            return 1;
        }
        int i3 = 31;
        while (true) {
            if (i3 < 0) {
                throw new IllegalStateException("Empty enum: " + intProvider2Arr.getClass());
            } else if ((1 << i3 & i2) != 0) {
                i = i3 + 1;
                break;
            } else {
                i3--;
            }
        }
        return i;
    }

    public final Object decodeEnum(int i) {
        // Masks height bits starting at bit width, then shifts them down. For example, with height
        // 3, width 2 and i 22, the result is (22 & 28) >> 2 = 5.
        int i2 = (i & (((1 << this.height) - 1) << this.width)) >> this.width;
        for (IntProvider2 intProvider2 : this.entries) {
            if (intProvider2.getValue() == i2) {
                return intProvider2;
            }
        }
        // Returns null when no entry carries the decoded value.
        return null;
    }
}
