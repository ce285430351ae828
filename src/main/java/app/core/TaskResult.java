package app.core;

/** TaskResult: written from what its callers use. */
public class TaskResult {
    public TaskResult(Object a0, Object a1, Object a2) {}
    public TaskResult(Object a0, Object a1) {}
    protected TaskResult() {}
    public Flag4 booleanFlag(String a0, boolean a1) { return null; }
    public Flag4 defineBoolean(String a0, boolean a1) { return null; }
    public void longFlag(String a0, long a1) {}
    public Flag4 createBooleanFlag(String a0, boolean a1) { return null; }
    public Flag4 createLongFlag(String a0, long a1) { return null; }
    public Flag4 createStringFlag(String a0, String a1) { return null; }
}
