package app.core;

/**
 * One part of the device description that the client settings send: the device's language and time zone.
 */
public final class StateSignals {

    public String describe() {
        return java.util.Locale.getDefault().toLanguageTag() + "/" + java.util.TimeZone.getDefault().getID();
    }
}
