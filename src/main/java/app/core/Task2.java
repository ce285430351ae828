package app.core;

/** Task2: written from what its callers use. */
public class Task2 {
    public Task2() {}
    public boolean canceled;
    public void cancel() {}
    public void setException(Object a0) {}
    public void setResult(Object a0) {}
    public Exception getException() { return null; }
    public Object getResult() { return null; }
}
