package app.core;

/**
 * Run on the main thread once the device description is built: it hands the text to the client
 * settings as their payload.
 */
public final class FingerprintCallbackTask implements Runnable {
    public final ClientSettings settings;
    public final StringBuilder description;

    public FingerprintCallbackTask(ClientSettings settings, StringBuilder description) {
        this.settings = settings;
        this.description = description;
    }

    @Override
    public void run() {
        settings.payload = description.toString();
    }
}
