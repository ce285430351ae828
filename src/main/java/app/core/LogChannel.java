package app.core;

/** LogChannel: written from what its callers use. */
public class LogChannel {
    public void logWithValue(Object a0, String a1) {}
    public void log(String a0) {}
    public void logWithValues(int a0, int a1, String a2) {}
    public void error(String a0, String a1) {}
    public void logArg(boolean a0, String a1) {}
}
