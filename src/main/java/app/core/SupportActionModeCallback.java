package app.core;

public interface SupportActionModeCallback {
    /**
     * The start hook receives an ActionModeCallback and returns an ActionModeHandle.
     */
    void onSupportActionModeFinished(ActionModeHandle actionModeHandle);

    void onSupportActionModeStarted(ActionModeHandle actionModeHandle);

    ActionModeHandle onWindowStartingSupportActionMode(ActionModeCallback actionModeCallback);
}
