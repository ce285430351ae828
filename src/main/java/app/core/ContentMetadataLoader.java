/*
 * Serves three unrelated roles through one untyped `delegate` field. With a ScanResult it answers
 * detection queries, computing bounds as the box around the corner points; with an ObserverTarget
 * it reads a content provider into a key-to-value map; with a Dispatcher it forwards bundle
 * messages to a scheduler or logs a warning. Each method casts delegate to its own type, so
 * calling a method that does not match the stored object fails with ClassCastException.
 */
package app.core;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ContentMetadataLoader implements Detection, BundleCallback {
    /**
     * Its runtime type decides which methods may be called: ScanResult for the Detection getters,
     * ObserverTarget for loadMetadata, Dispatcher for onMessage.
     */
    public Object delegate;

    public ContentMetadataLoader(Object result) {
        this.delegate = result;
    }

    /**
     * Leaves delegate null; it must be assigned before any method is called.
     */
    public ContentMetadataLoader() {
    }

    @Override
    public Rect getBounds() {
        // Builds the smallest rectangle around all corner points: corners (1,5), (4,2) and (3,8)
        // give left 1, top 2, right 4, bottom 8; null corner points give null.
        int n = Integer.MAX_VALUE;
        int n2 = Integer.MIN_VALUE;
        final Point[] cornerPoints = ((ScanResult) this.delegate).cornerPoints;
        if (cornerPoints != null) {
            int n3 = Integer.MAX_VALUE;
            int n4 = Integer.MIN_VALUE;
            for (int i = 0; i < cornerPoints.length; ++i) {
                final Point point = cornerPoints[i];
                n = Math.min(n, point.x);
                n2 = Math.max(n2, point.x);
                n3 = Math.min(n3, point.y);
                n4 = Math.max(n4, point.y);
            }
            return new Rect(n, n3, n2, n4);
        }
        return null;
    }

    @Override
    public Point[] getCornerPoints() {
        return ((ScanResult) this.delegate).cornerPoints;
    }

    @Override
    public int getFormat() {
        return ((ScanResult) this.delegate).format;
    }

    @Override
    public int getOrientation() {
        return ((ScanResult) this.delegate).format;
    }

    @Override
    public String getText() {
        return ((ScanResult) this.delegate).displayValue;
    }

    public Object loadMetadata() {
        final ObserverTarget target = (ObserverTarget) this.delegate;
        final ContentResolver contentResolver = target.contentResolver;
        final Uri uri = target.uri;
        // A null client means the provider is not reachable, so an empty map is returned and there
        // is nothing to release.
        final ContentProviderClient client = contentResolver.acquireUnstableContentProviderClient(uri);
        if (client == null) {
            return Collections.emptyMap();
        }
        try (Cursor cursor = client.query(uri, ObserverTarget.PROJECTION, null, null, null)) {
            if (cursor == null) {
                return Collections.emptyMap();
            }
            final int count = cursor.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            Map map;
            // Up to 256 rows go into a CompactMap sized to the row count; larger results use a
            // HashMap with load factor 1.0, whose capacity of at least count never needs resizing
            // while count rows are added.
            if (count <= 256) {
                map = new CompactMap(count);
            } else {
                map = new HashMap<>(count, 1.0f);
            }
            while (cursor.moveToNext()) {
                // Column 0 is the key and column 1 the value, in PROJECTION order; a repeated key
                // keeps the value of its last row.
                map.put(cursor.getString(0), cursor.getString(1));
            }
            // A cursor that was not read to the end yields no values.
            if (cursor.isAfterLast()) {
                return map;
            }
            return Collections.emptyMap();
        } catch (RemoteException ex) {
            return Collections.emptyMap();
        } finally {
            client.release();
        }
    }

    @Override
    public void onMessage(String s, String s2, Bundle bundle) {
        // A null or empty app id cannot be dispatched: the message is dropped, with a warning only
        // when a host is present.
        boolean empty = TextUtils.isEmpty(s);
        Dispatcher dispatcher = (Dispatcher) this.delegate;
        if (empty) {
            final AppMeasurementHost host = dispatcher.host;
            if (host != null) {
                EventLogger logger = host.logger;
                AppMeasurementHost.checkInitialized(logger);
                logger.warningLog.log(s2, "AppId not known when logging event");
            }
            return;
        }
        // Posts this loader with the three arguments to the dispatcher's scheduler, so handling
        // happens there rather than on the calling thread.
        dispatcher.getScheduler().post(new Runnable2(this, s, s2, bundle));
    }
}
