/*
 * Holds the resume state for CameraHost.execute: invokeSuspend stores the incoming result, sets
 * the top bit of label and calls execute again with this object.
 */
package app.core;

public final class CoroutineStateMachine extends ContinuationBase {
   public Object result;
   public int label;
   public TaskHandle job;
   public final CameraHost outer;

   public CoroutineStateMachine(CameraHost outer, ContinuationBase completion) {
      this.outer = outer;
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) throws Throwable {
      this.result = result;
      // The OR sets only the sign bit (Integer.MIN_VALUE), so the lower bits of label keep their
      // value.
      this.label |= Integer.MIN_VALUE;
      return CameraHost.execute(this.outer, null, this);
   }
}
