/*
 * Immutable copy of a declaration's timestamp, policy and three consent flags. The values are cast
 * at construction, so a field of the wrong runtime type throws ClassCastException there, while
 * nulls pass through.
 */
package app.core;

public final class SettingsSnapshot {
    public final Long timestamp;
    public final ConsentPolicy policy;
    public final Boolean analyticsGranted;
    public final Boolean adsGranted;
    public final Boolean personalizationGranted;

    public SettingsSnapshot(ContainingDeclaration declaration) {
        this.timestamp = (Long) declaration.timestamp;
        this.policy = (ConsentPolicy) declaration.policy;
        this.analyticsGranted = (Boolean) declaration.analyticsGranted;
        this.adsGranted = (Boolean) declaration.adsGranted;
        this.personalizationGranted = (Boolean) declaration.personalizationGranted;
    }
}
