package app.core;

/** ObserverToken: a parcelled int (field 2) and two longs (fields 1 and 3), as TypedParcelCreator passes them. */
public class ObserverToken {
    public final int value;
    public final long first;
    public final long second;

    public ObserverToken(int value, long first, long second) {
        this.value = value;
        this.first = first;
        this.second = second;
    }
}
