/*
 * Stores the resume state for a suspended emit on its owning collector. On resume it keeps the
 * result, sets the sign bit of label, and calls FlowCollector2.emit again with this object.
 */
package app.core;

public final class SuspendStateMachine extends ContinuationBase {

   public Object value;
   public FlowCollector2 collector;
   public ResumeHandle handle;
   public Object result;
   public int label;
   public final FlowCollector2 owner;

   public SuspendStateMachine(FlowCollector2 owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return FlowCollector2.emit(this.owner, (Object)null, this);
   }
}
