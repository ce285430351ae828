package app.core;

/**
 * A suspending call's state machine whose step is named in one of several ways: subclasses
 * override invokeSuspend, resume, resumeWithResult or resumeStep, and the others lead to it.
 */
public abstract class ContinuationBase extends BaseContinuation {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) throws Throwable {
        return resume(result);
    }

    public Object resume(Object result) throws Throwable {
        return resumeWithResult(result);
    }

    public Object resumeWithResult(Object result) throws Throwable {
        return resumeStep(result);
    }

    public Object resumeStep(Object result) throws Throwable {
        throw new IllegalStateException("No step of " + getClass().getName() + " was written");
    }
}
