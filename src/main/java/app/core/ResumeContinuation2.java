/*
 * Continuation that resumes CoroutineState.execute. It stores the value it is resumed with and
 * re-enters the state machine, while its fields hold the values kept across suspensions.
 */
package app.core;

public final class ResumeContinuation2 extends ContinuationBase {
    public CoroutineState capturedScope;
    public ListHolder capturedFlow;
    public Object capturedReceiver;
    public ImageRequest capturedContext;
    public NoOpSingleton capturedCollector;
    public FetchOptions capturedTransform;
    public CacheKey4 capturedState;
    public Object result;
    public int label;
    public int resultFlags;
    public final CoroutineState stateMachine;

    public ResumeContinuation2(CoroutineState state, ContinuationBase completion) {
        super(completion);
        stateMachine = state;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks a resumption, so execute can tell this re-entry apart from a
        // fresh call.
        label |= Integer.MIN_VALUE;
        return CoroutineState.execute(stateMachine, null, null, null, null, null, null, this);
    }
}
