/*
 * Reacts to a connectivity change. Only a true value does anything: it then locks the owner and
 * walks a snapshot of the tracker's source requests, clearing each one that is neither complete
 * nor failed. When the tracker is not paused, each cleared request is released; otherwise it is
 * added to the tracker's lock set.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class RequestCanceller implements BooleanCallback {
  public final RequestOwner cache;
  public final ImageReaderWrapper state;

  public RequestCanceller(RequestOwner owner, ImageReaderWrapper tracker) {
    this.cache = owner;
    this.state = tracker;
  }

  @Override
  public final void onChanged(boolean connected) {
    if (connected) {
      synchronized(this.cache) {
        ImageReaderWrapper tracker = this.state;
        for (RequestHolder request : (ArrayList<RequestHolder>) BitmapUtil.snapshotList((Set) tracker.source)) {
          if (!request.isComplete() && !request.isFailed()) {
            request.clear();
            if (!tracker.paused) {
              request.release();
              continue;
            }
            ((HashSet) tracker.lock).add(request);
          }
        }
        return;
      }
    }
  }
}
