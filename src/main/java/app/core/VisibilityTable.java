package app.core;

/** The shared visibility order. */
public final class VisibilityTable {

    public static final VisibilityHolder INSTANCE = new VisibilityHolder();

    private VisibilityTable() {
    }
}
