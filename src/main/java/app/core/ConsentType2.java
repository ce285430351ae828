/*
 * Groups consent signals: STORAGE covers ad and analytics storage, and DMA covers ad user data.
 */
package app.core;

public enum ConsentType2 {
    STORAGE(ConsentSignal.AD_STORAGE, ConsentSignal.ANALYTICS_STORAGE),
    DMA(ConsentSignal.AD_USER_DATA);

    public final ConsentSignal[] mappedTypes;

    private ConsentType2(ConsentSignal... signals) {
        this.mappedTypes = signals;
    }
}
