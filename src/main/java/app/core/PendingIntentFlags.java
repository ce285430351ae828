package app.core;

import android.app.PendingIntent;
import android.os.Build;

/** PendingIntentFlags is a class that holds flag values for PendingIntent capabilities. */

public abstract class PendingIntentFlags {

    //PENDING_INTENT_MUTABLE_FLAG is PendingIntent.FLAG_MUTABLE on API 31 and later, otherwise 0
    public static final int PENDING_INTENT_MUTABLE_FLAG = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
}
