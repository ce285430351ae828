/*
 * Runnable that copies a stored position and page count onto its owner MapKey and asks the owner
 * to refresh only when at least one of them actually changed.
 */
package app.core;

public final class IndicatorUpdater implements Runnable {
    public final MapKey owner; public final int position; public final int pageCount;

    public IndicatorUpdater(MapKey mapKey, int pos, int count){
        this.owner = mapKey;
        this.position = pos;
        this.pageCount = count;
    }

    @Override
    public final void run(){
        boolean changed = false;
        if(this.owner.position != this.position) {
            this.owner.position = this.position;
            changed = true;
        }
        if(this.owner.pageCount != this.pageCount) {
            this.owner.pageCount = this.pageCount;
            changed = true;
        }
        // With an owner at position 2 of 5, an updater holding (3, 5) triggers one scheduleUpdate,
        // while (2, 5) triggers none.
        if(changed) {
            this.owner.scheduleUpdate();
        }
    }
}
