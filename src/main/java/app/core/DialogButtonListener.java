/*
 * Holds a button id fixed at construction and reads it whenever a dialog button is clicked.
 */
package app.core;

import android.content.DialogInterface;

/**
 * Dialog click listener whose clicks do nothing.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * Assigned once in the constructor; being final, it cannot change afterward.
     */
    public final int buttonId;

    public DialogButtonListener(int id) {
        buttonId = id;
    }

    private void confirmPrompt(DialogInterface dialog, int which) {
    }

    private void dismissPrompt(DialogInterface dialog, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int id = buttonId;

    }
}
