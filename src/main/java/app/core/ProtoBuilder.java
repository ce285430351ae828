package app.core;

/** ProtoBuilder: written from what its callers use. */
public class ProtoBuilder {
    public ProtoBuilder(Object a0, Object a1) {}
    protected ProtoBuilder() {}
    public Object primaryValue;
    public Object maxValue;
    public Object secondaryValue;
    public Object medianValue;
    public Object lowValue;
    public Object minValue;
}
