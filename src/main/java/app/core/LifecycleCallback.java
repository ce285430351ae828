package app.core;

public interface LifecycleCallback {
    void onStart2();
    void onStop();
}
