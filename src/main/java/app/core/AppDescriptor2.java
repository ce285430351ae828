package app.core;

/** One installed application as the device report lists it: its name. */
public final class AppDescriptor2 {

    public final String value;

    public AppDescriptor2(String value) {
        this.value = value;
    }
}
