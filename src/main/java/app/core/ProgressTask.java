package app.core;

import android.app.ProgressDialog;

/** Posted to the UI thread by a download (IntentDispatchTask): sets the dialog's progress, 0 to 100. */
public final class ProgressTask implements Runnable {
    public final ProgressDialog dialog;
    public final int progress;
    public final int kind;

    public ProgressTask(ProgressDialog dialog, int progress, int kind) {
        this.dialog = dialog;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public void run() {
        dialog.setProgress(progress);
    }
}
