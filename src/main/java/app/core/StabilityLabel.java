/*
 * Derives a device label from a DeviceIdentity read through a lazy holder, picking the source by
 * stabilityLevel. Levels 1 and 2 prefer the model name and fall back to the Android ID. Any other
 * level tries the model, then the serial, then the Android ID.
 */
package app.core;

/**
 * Builds a device label whose source depends on the stability level held in stabilityLevel.
 */
public final class StabilityLabel extends HashComputer {

    public final SynchronizedLazy configLazy;

    /**
     * The level goes to the superclass, which exposes it as stabilityLevel; the identity is
     * produced by a SecurityInfoSupplier with id 1 and read through configLazy.
     */
    public StabilityLabel(ContentResolverHolder resolver, ContentResolverHolder cameraConfigProvider, CameraThreadCheck cameraHandlerProvider, int level) {
        super(level);
        this.configLazy = Strategies.createDefault(
                new SecurityInfoSupplier(cameraConfigProvider, resolver, cameraHandlerProvider, 1));
    }

    public final DeviceIdentity getConfig() {
        return (DeviceIdentity) this.configLazy.getValue();
    }

    @Override
    public final String computeKey() {
        ViewConversions.checkNotNullWithMessage("stabilityLevel", 1);
        final int level = this.stabilityLevel;
        // Levels 1 and 2 share one branch, and level 3 behaves like every other value.
        if (level != 1) {
            if (level != 2) {
                if (level != 3) {
                    return getFallbackLabel();
                }
                return getFallbackLabel();
            }
            return getPrimaryLabel();
        }
        return getPrimaryLabel();
    }

    @Override
    public final DeviceInfoBase getInfoRows() {
        return getConfig();
    }

    public final String getPrimaryLabel() {
        InfoRowBase modelRow;
        // An empty model value switches to a row built from androidId, whose value becomes the
        // label.
        if (((CharSequence) getConfig().getModelEntry().value).length() == 0) {
            DeviceIdentity i = getConfig();
            modelRow = new DeviceIdentifier(i, i.androidId, 0);
        } else {
            modelRow = getConfig().getModelEntry();
        }
        return (String) modelRow.value;
    }

    public final String getFallbackLabel() {
        boolean z = ((CharSequence) getConfig().getModelEntry().value).length() == 0;
        String modelValue = z ? null : (String) getConfig().getModelEntry().value;

        // A missing serial counts as empty
        CharSequence cameraFacingInfo = getConfig().serial;
        if (cameraFacingInfo == null) {
            cameraFacingInfo = "";
        }

        ViewConversions.checkNotNullWithMessage("stabilityLevel", 1);

        String cameraFacingValue = null;
        if (cameraFacingInfo.length() != 0) {
            cameraFacingValue = getConfig().serial;
            if (cameraFacingValue == null) {
                cameraFacingValue = "";
            }
            ViewConversions.checkNotNullWithMessage("stabilityLevel", 1);
        }
        // An empty model with a null serial gives the Android ID, and an empty model with serial X
        // gives X; a non-empty model always wins.
        if (modelValue == null) {
            if (cameraFacingValue == null) {
                String androidId = getConfig().androidId;
                ViewConversions.checkNotNullWithMessage("stabilityLevel", 1);
                return androidId;
            }
            return cameraFacingValue;
        }
        return modelValue;
    }
}
