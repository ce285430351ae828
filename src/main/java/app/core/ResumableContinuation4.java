/*
 * Continuation for MenusRadioGroupBinding.execute. It stores the resumed result and a state word,
 * then re-enters execute with itself so the suspended call can continue.
 */
package app.core;

public final class ResumableContinuation4 extends BaseContinuation {
    public Object resumableResult;
    public final MenusRadioGroupBinding this$0;
    public MenusRadioGroupBinding self;
    public int resumableState;

    public ResumableContinuation4(MenusRadioGroupBinding menusRadioGroupBinding, BaseContinuation completion) {
        super(completion);
        this.this$0 = menusRadioGroupBinding;
    }

    @Override // app.core.BaseContinuation
    public final Object resumeWith(Object obj) {
        this.resumableResult = obj;
        // Setting the top bit tells execute it is being re-entered on resumption and is not being
        // called for the first time, following the Kotlin coroutine convention.
        this.resumableState |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
