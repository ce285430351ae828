/*
 * Forwards four actions to the ActionMessage held in headerTitle. Each on* method calls
 * ensureMutable before it passes the call to the matching handle* method, so the guard always runs
 * before the forwarded call.
 */
package app.core;

public final class ActionDispatcher2 extends BaseHolder2
{
    public ActionDispatcher2(final MessageInstance m) {
        super(m);
    }
    
    public final void onFirst() {
        this.ensureMutable();
        ((ActionMessage)this.headerTitle).handleFirst();
    }
    
    public final void onFourth() {
        this.ensureMutable();
        ((ActionMessage)this.headerTitle).handleFourth();
    }
    
    public final void onSecond() {
        this.ensureMutable();
        ((ActionMessage)this.headerTitle).handleSecond();
    }
    
    public final void onThird() {
        this.ensureMutable();
        ((ActionMessage)this.headerTitle).handleThird();
    }
}
