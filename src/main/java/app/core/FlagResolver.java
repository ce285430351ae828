package app.core;

import java.util.List;

public abstract class FlagResolver {
    public static FlagHolder flagHolder;

    public static int findFlag(int i) {
        for (int i2 : new int[]{1, 2, 3}) {
            int i3 = i2 - 1;
            if (i2 != 0) {
                if (i3 == i) {
                    return i2;
                }
            } else {
                throw null;
            }
        }
        return 1;
    }

    public abstract List fetchFlags(List list, String str);
}
