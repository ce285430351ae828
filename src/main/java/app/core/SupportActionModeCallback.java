package app.core;

import androidx.appcompat.view.ActionMode;

public interface SupportActionModeCallback {
    /**
     * The start hook receives an ActionModeCallback and returns an ActionMode.
     */
    void onSupportActionModeFinished(ActionMode actionModeHandle);

    void onSupportActionModeStarted(ActionMode actionModeHandle);

    ActionMode onWindowStartingSupportActionMode(ActionModeCallback actionModeCallback);
}
