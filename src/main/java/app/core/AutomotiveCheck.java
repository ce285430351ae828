package app.core;

/** AutomotiveCheck: written from what its callers use. */
public class AutomotiveCheck {
    public static Object isAutomotive;
}
