package app.core;

/** DeviceInfoBuilder: written from what its callers use. */
public class DeviceInfoBuilder {
    public void setConnectTimeout(long a0) {}
    public void setReadTimeout(long a0) {}
    public void setWriteTimeout(long a0) {}
    public java.util.List interceptors;
}
