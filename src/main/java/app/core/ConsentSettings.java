package app.core;

import java.util.EnumMap;

/**
 * Analytics consent as PreferenceSource keeps it: the text stored under consent_settings ("G1", then
 * one character per signal of ConsentType2.STORAGE in its order, '1' granted and '0' denied; a missing
 * or other character leaves that signal unset; the DMA signal is kept under dma_consent_settings) and
 * the source it was set from (status, from consent_source).
 */
public class ConsentSettings {
    /** The signals that are set: granted (true) or denied (false). */
    public final EnumMap<ConsentSignal, Boolean> signals = new EnumMap<>(ConsentSignal.class);
    public int status;

    public ConsentSettings(int status) {
        this.status = status;
    }

    public static ConsentSettings parse(String settings, int source) {
        ConsentSettings consent = new ConsentSettings(source);
        if (settings != null && settings.startsWith("G1")) {
            ConsentSignal[] all = ConsentType2.STORAGE.mappedTypes;
            for (int i = 0; i < all.length && i + 2 < settings.length(); i++) {
                char value = settings.charAt(i + 2);
                if (value == '0' || value == '1') {
                    consent.signals.put(all[i], value == '1');
                }
            }
        }
        return consent;
    }

    /** Only a denial withholds a signal: one that is unset counts as granted (analytics' default). */
    public boolean isGranted(ConsentSignal signal) {
        return !Boolean.FALSE.equals(signals.get(signal));
    }
}
