/*
 * Turns a zero-based index into a one-based flag, and leaves fetchFlags to subclasses.
 */
package app.core;

import java.util.List;

public abstract class FlagResolver {
    public static FlagHolder flagHolder;

    /**
     * Index 0 to 2 gives index + 1, so 2 gives 3; any other index, such as 5, gives 1.
     */
    public static int findFlag(int index) {
        for (int flag : new int[]{1, 2, 3}) {
            int flagIndex = flag - 1;
            if (flag != 0) {
                if (flagIndex == index) {
                    return flag;
                }
            } else {
                throw null;
            }
        }
        return 1;
    }

    public abstract List fetchFlags(List list, String str);
}
