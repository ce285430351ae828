/*
 * A no-argument callback bound to an owner and an index: getValue5 calls OooO0O0 on the owner when
 * index is 1, and OooO0OO for 0 or any other index, then returns UnitSingleton.INSTANCE.
 */
package app.core;

public final class OwnerCallback extends LambdaFunction implements ValueProvider3 {
    public final int index;
    public final androidx.activity.OooO00o owner;

    public OwnerCallback(androidx.activity.OooO00o owner, int i) {
        super(0);
        this.index = i;
        this.owner = owner;
    }

    @Override // app.core.ValueProvider3
    public final Object getValue5() {
        switch (this.index) {
            case 0:
                this.owner.OooO0OO();
                return UnitSingleton.INSTANCE;
            case 1:
                this.owner.OooO0O0();
                return UnitSingleton.INSTANCE;
            default:
                this.owner.OooO0OO();
                return UnitSingleton.INSTANCE;
        }
    }
}
