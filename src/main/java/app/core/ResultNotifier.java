package app.core;

/** ResultNotifier: written from what its callers use. */
public class ResultNotifier {
    public ResultNotifier(Object a0, Object a1) {}
    protected ResultNotifier() {}
}
