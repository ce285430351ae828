/*
 * When called, resets the task's payload with null and returns the unit singleton. Both switch
 * branches do the same thing, and a payload that is not Resettable makes the cast throw
 * ClassCastException.
 */
package app.core;

public final class ResetCallback extends LambdaFunction implements ValueProvider3 {

    public final int selectePackage;
    public final MeasurementTask task;

    public ResetCallback(MeasurementTask task, int selectePackage) {
        super(0);
        this.selectePackage = selectePackage;
        this.task = task;
    }

    @Override
    public final Object getValue5() {
        switch (this.selectePackage) {
            case 0:
                ((Resettable) this.task.payload).reset(null);
                return UnitSingleton.INSTANCE;
            default:
                ((Resettable) this.task.payload).reset(null);
                return UnitSingleton.INSTANCE;
        }
    }
}
