package app.core;

/** A registration that pairs a filter with the receiver it leads to. */
public class AsyncTaskBase {
    public final Object filter;
    public final Object receiver;

    public AsyncTaskBase(Object filter, Object receiver) {
        this.filter = filter;
        this.receiver = receiver;
    }
}
