package app.core;

public class UnregisterCallbacksRunnable {
}
