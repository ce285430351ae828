/*
 * Continuation frame for CoroutineState.runSuspend. It keeps the suspended call's locals in
 * fields, and on resume it stores the result, sets label's top bit and calls runSuspend again with
 * this frame as the only non-null argument.
 */
package app.core;

public final class ContinuationState3 extends BaseContinuation {

    public Object pending;
    public int index;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting Integer.MIN_VALUE in label flags this entry as a resumption for runSuspend.
        this.label |= Integer.MIN_VALUE;
        return owner.runSuspend(null, null, null, null, null, this);
    }

    public ContinuationState3(CoroutineState coroutineState, BaseContinuation $completion) {
        super($completion);
        this.owner = coroutineState;
    }

    public CoroutineState sm;
    public FetchOptions options;
    public NoOpSingleton singleton;
    public ListHolder holder;
    public ImageRequest request;
    /**
     * The state machine whose runSuspend this frame re-enters.
     */
    public final CoroutineState owner;
}
