/*
 * Dialog button handler that starts an activity from an intent built with a fixed action and a URI
 * made from a fixed scheme and the host's package name. The button index is ignored.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final FragmentHost activity;

    public OpenSettingsClickListener(FragmentHost activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(yg3.OooO0Oo(-500874575781569L), Uri.fromParts(yg3.OooO0Oo(-501072144277185L), activity.getPackageName(), null));
        // The new-task flag lets the intent start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
