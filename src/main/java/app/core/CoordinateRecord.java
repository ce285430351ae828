package app.core;

/** CoordinateRecord: written from what its callers use. */
public class CoordinateRecord {
    public CoordinateRecord() {}
    public Object latitude;
    public Object longitude;
}
