package app.core;

/**
 * A shared marker object told apart by its kind: callers keep one as a lock or as a mode and
 * compare it by identity (KIND_4 and KIND_7 are the two shared modes).
 */
public final class SharedHelper {
    public static final SharedHelper KIND_4 = new SharedHelper(4);
    public static final SharedHelper KIND_7 = new SharedHelper(7);

    public final int kind;

    public SharedHelper(int kind) {
        this.kind = kind;
    }
}
