package app.core;

/** Job: written from what its callers use. */
public class Job {
    public Job() {}
    public void completeExceptionally(RuntimeException a0) {}
    public void complete(Object a0) {}
    public void fail(ProcessException a0) {}
    public Object task;
    public void setResult(TokenResult a0) {}
    public void setException(Exception a0) {}
}
