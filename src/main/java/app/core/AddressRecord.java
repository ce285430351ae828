package app.core;

/** AddressRecord: written from what its callers use. */
public class AddressRecord {
    public AddressRecord() {}
    public Object street;
    public Object apartment;
    public Object city;
    public Object region;
    public Object postalCode;
    public Object country;
    public Object phone;
}
