/*
 * Runnable whose run action is chosen by kind, with payload cast to the type that kind expects and
 * index as the argument. Kind 0 dispatches on a ViewRoot, 1 delivers to a ViewHandler target, 2
 * notifies a list of lifecycle listeners, 3 moves a calendar page, 4 selects a bottom item, and
 * any other kind updates a ClientRecord. The payload must match the kind, or the cast in run
 * throws ClassCastException.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class DispatchRunnable2 implements Runnable {

    public final int kind; public final Object payload; public int index;

    public DispatchRunnable2( Object item, int index, int kind ) {
        this.kind = kind; this.payload = item; this.index= index;
    }

    /**
     * Builds a kind-2 runnable; the listener list is checked for null and copied into a new
     * ArrayList, so later changes to the caller's list do not affect the listeners notified.
     */
    public DispatchRunnable2( List lifecycleListeners, int index, Throwable metrics) {
        kind= 2;
        Preconditions3.checkNotNull(lifecycleListeners, "initCallbacks cannot be null");
        this.payload = new ArrayList(lifecycleListeners);
        this.index= index;
    }

    public DispatchRunnable2( ViewRoot viewRoot ) {
        kind= 0;
        this.payload = viewRoot;
        // Kind 0 ignores the stored index only as a source: it is fixed at -1 and passed to
        // dispatch together with the value 4.
        this.index= -1;
    }

    @Override
    public final void run() {
        // Cases are matched by kind value, not listed in order; an unknown kind such as 5 or -1
        // falls into the ClientRecord branch.
        switch (kind){
            case 0:
            {
                ((ViewRoot) this.payload).dispatcher.dispatch(index, 4);
                return ;
            }
            case 2:
            {
                ArrayList list= (ArrayList) this.payload;
                int count= list.size();
                int i= 0;
                // For kind 2, index 1 calls onStop on every listener in list order; any other
                // index, for example 0, calls onStart instead.
                if(this.index == 1) {
                    while( i < count) {
                        ((LifecycleListener2) list.get(i)).onStop();
                        ++i;
                    }
                }else{
                    while( i < count) {
                        ((LifecycleListener2) list.get(i)).onStart();
                        ++i;
                    }
                }
                break;
            }
            case 1:
            {
                TypefaceCallback callback= (TypefaceCallback) ((ViewHandler) this.payload).target;
                // The target may be null, in which case nothing is delivered.
                if( callback != null ) { callback.deliver( this.index ); }
                break;
            }
            case 3:
            {
                ((MaterialCalendar) this.payload).pageList.moveTo(this.index);
                break;
            }
            case 4:
            {
                ((BottomItemView) this.payload).selectItem( this.index );
                break;
            }
            default:{
                ((ClientRecord) this.payload).update( this.index );
            }
        }
    }
}
