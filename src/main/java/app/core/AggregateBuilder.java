package app.core;

/** AggregateBuilder: written from what its callers use. */
public class AggregateBuilder {
    public AggregateBuilder(Object a0) {}
    protected AggregateBuilder() {}
    public Object count;
    public Object key;
    public Object stats;
}
