/*
 * Info row that shows one value from a DeviceIdentity, chosen by kind.
 */
package app.core;

public final class DeviceIdentifier extends InfoRowBase {
    public final int kind;
    public final DeviceIdentity source;

    public DeviceIdentifier(DeviceIdentity source, String displayName, int kind) {
        // Kind 1 passes an empty key and label. Kind 2 passes "mediaDrm" with a first argument of
        // 3. Any other kind passes "androidId" with 1.
        super(kind == 2 ? 3 : 1, null, 1,
              kind == 1 ? "" : kind == 2 ? "mediaDrm" : "androidId",
              kind == 1 ? "" : kind == 2 ? "Media DRM" : "Android ID",
              displayName);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0: return source.androidId;
            // A null model or serial becomes an empty string. The androidId for kind 0 is returned
            // as it is.
            case 1: return source.model != null ? source.model : "";
            default: return source.serial != null ? source.serial : "";
        }
    }
}
