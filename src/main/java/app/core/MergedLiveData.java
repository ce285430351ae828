/*
 * Live data whose value follows the latest source given to addSource, falling back to the
 * constructor's initial value until one is set. Sources are stored as SourceLink entries in an
 * insertion-ordered linked map. onActive attaches every link and onInactive removes each link from
 * its source's observers. addSource drops the previous source's link before recording the new one,
 * and attaches the new link immediately only while activeCount is above zero.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class MergedLiveData extends MainThreadLiveData {
    public final Object initialValue;
    public IterableLinkedMap sources = new IterableLinkedMap();
    /**
     * Latest source passed to addSource; while it is null, getValue4 returns initialValue.
     */
    public MainThreadLiveData mergeSource;

    public MergedLiveData(Object obj) {
        this.initialValue = obj;
    }

    @Override
    public final Object getValue4() {
        MainThreadLiveData mainThreadLiveData = this.mergeSource;
        return mainThreadLiveData == null ? this.initialValue : mainThreadLiveData.getValue4();
    }

    @Override
    public final void onActive() {
        // Attaches each registered link in insertion order.
        Iterator it = this.sources.iterator();
        while (true) {
            TreeIterator treeIterator = (TreeIterator) it;
            if (!treeIterator.hasNext()) {
                return;
            } else {
                ((SourceLink) ((Map.Entry) treeIterator.next()).getValue()).attach();
            }
        }
    }

    @Override
    public final void onInactive() {
        Iterator it = this.sources.iterator();
        while (true) {
            TreeIterator treeIterator = (TreeIterator) it;
            if (!treeIterator.hasNext()) {
                return;
            }
            SourceLink link = (SourceLink) ((Map.Entry) treeIterator.next()).getValue();
            // Detaching only removes the link as its source's observer; the link stays in the map
            // so the next onActive can attach it again.
            link.source.removeObserver(link);
        }
    }

    public final void addSource(MainThreadLiveData mainThreadLiveData) {
        MainThreadLiveData mainThreadLiveData2 = this.mergeSource;
        IterableLinkedMap map = this.sources;
        if (mainThreadLiveData2 != null) {
            // The previous source's link is removed from both the map and its source first. Since
            // addSource is the only method that adds entries, the map then holds at most one link.
            SourceLink previousLink = (SourceLink) map.remove(mainThreadLiveData2);
            if (previousLink != null) {
                previousLink.source.removeObserver(previousLink);
            }
        }
        this.mergeSource = mainThreadLiveData;
        MultiTaskAdapter MultiTaskAdapter = new MultiTaskAdapter(1, this);
        // On null input the previous link has already been removed and mergeSource already set to
        // null when this throws.
        if (mainThreadLiveData == null) {
            throw new NullPointerException("source cannot be null");
        }
        SourceLink newLink = new SourceLink(mainThreadLiveData, MultiTaskAdapter);
        // Keep an existing entry for this source, otherwise append a new one at the end
        LinkedMapEntry entry = map.getEntry(mainThreadLiveData);
        Object existingValue;
        if (entry != null) {
            existingValue = entry.value;
        } else {
            LinkedMapEntry newEntry = new LinkedMapEntry(mainThreadLiveData, newLink);
            // Appends by hand: size is incremented, then the entry goes after the current end, or
            // becomes both start and end when the map is empty.
            map.size++;
            LinkedMapEntry last = map.end;
            if (last == null) {
                map.start = newEntry;
                map.end = newEntry;
            } else {
                last.next = newEntry;
                newEntry.previous = last;
                map.end = newEntry;
            }
            existingValue = null;
        }
        SourceLink existingLink = (SourceLink) existingValue;
        if (existingLink != null && existingLink.observer != MultiTaskAdapter) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        if (existingLink != null) {
            return;
        }
        // If observers are active the link attaches now; otherwise the next onActive attaches it.
        if (this.activeCount > 0) {
            newLink.attach();
        }
    }
}
