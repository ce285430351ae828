/*
 * Accessors for a content payload: its ClipData, its ContentInfo and two int values.
 */
package app.core;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ClipPayload {
    ClipData getClipData();

    int getFlags2();

    ContentInfo getContentInfo();

    int getSource3();
}
