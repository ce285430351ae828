/*
 * Immutable holder for twelve nullable device and build attributes of an Android client, set once
 * by the constructor and never changed. equals, hashCode and toString each walk the fields in the
 * same declared order. Two instances are equal exactly when every field pair is equal or both
 * null, and equal instances then hash alike because hashCode folds the same fields. toString
 * writes every field but the last itself and hands the last value and the closing brace to
 * ClassRegistry2.finish.
 */
package app.core;

/**
 * Fields are public and final, and nothing is validated, so null or empty values are stored and
 * compared exactly as given.
 */
public final class AndroidClientInfo extends BaseResult {
    /**
     * Boxed so it can be absent; equals treats two nulls as a match and hashCode counts null as 0.
     */
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Arguments are positional in field order; swapping two of the eleven String parameters still
     * compiles and silently stores values in the wrong fields.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale,
            String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * The identity test short-circuits first. instanceof also rejects null, so equals(null) is
     * false. Each field then gets a null-safe test, and the nesting means the first mismatch drops
     * straight to the final return false without checking later fields.
     */
    @Override public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AndroidClientInfo)) {
            return false;
        }
        // The casts to BaseResult and back to AndroidClientInfo cannot fail, because the
        // instanceof check above has already passed.
        BaseResult that = (BaseResult) other;
        Integer sdkVersion = this.sdkVersion;
        // Example: both sdkVersion values null counts as a match; this one null and the other 34
        // falls through to false.
        if (sdkVersion == null ? ((AndroidClientInfo) that).sdkVersion == null
                : sdkVersion.equals(((AndroidClientInfo) that).sdkVersion)) {
            String model = this.model;
            if (model == null ? ((AndroidClientInfo) that).model == null
                    : model.equals(((AndroidClientInfo) that).model)) {
                String hardware = this.hardware;
                if (hardware == null ? ((AndroidClientInfo) that).hardware == null
                        : hardware.equals(((AndroidClientInfo) that).hardware)) {
                    String device = this.device;
                    if (device == null ? ((AndroidClientInfo) that).device == null
                            : device.equals(((AndroidClientInfo) that).device)) {
                        String product = this.product;
                        if (product == null ? ((AndroidClientInfo) that).product == null
                                : product.equals(((AndroidClientInfo) that).product)) {
                            String osBuild = this.osBuild;
                            if (osBuild == null ? ((AndroidClientInfo) that).osBuild == null
                                    : osBuild.equals(((AndroidClientInfo) that).osBuild)) {
                                String manufacturer = this.manufacturer;
                                if (manufacturer == null ? ((AndroidClientInfo) that).manufacturer == null
                                        : manufacturer.equals(((AndroidClientInfo) that).manufacturer)) {
                                    String fingerprint = this.fingerprint;
                                    if (fingerprint == null ? ((AndroidClientInfo) that).fingerprint == null
                                            : fingerprint.equals(((AndroidClientInfo) that).fingerprint)) {
                                        String locale = this.locale;
                                        if (locale == null ? ((AndroidClientInfo) that).locale == null
                                                : locale.equals(((AndroidClientInfo) that).locale)) {
                                            String country = this.country;
                                            if (country == null ? ((AndroidClientInfo) that).country == null
                                                    : country.equals(((AndroidClientInfo) that).country)) {
                                                String mccMnc = this.mccMnc;
                                                if (mccMnc == null ? ((AndroidClientInfo) that).mccMnc == null
                                                        : mccMnc.equals(((AndroidClientInfo) that).mccMnc)) {
                                                    String applicationBuild = this.applicationBuild;
                                                    // Reaching the return below means all twelve fields
                                                    // matched in order.
                                                    if (applicationBuild == null ? ((AndroidClientInfo) that).applicationBuild == null
                                                            : applicationBuild.equals(((AndroidClientInfo) that).applicationBuild)) {
                                                        return true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Each step XORs the running value with the next field's hash (0 for null) and multiplies by
     * 1000003. The last field is XORed in without a multiply. int overflow wraps, so results can
     * be negative.
     */
    @Override public final int hashCode() {
        int hash = 0;
        Integer sdkVersion = this.sdkVersion;
        // Example: sdkVersion 1 gives (1 ^ 1000003) * 1000003 = 1000002 * 1000003, wrapped to int.
        int h1 = ((sdkVersion == null ? 0 : sdkVersion.hashCode()) ^ 1000003) * 1000003;
        String model = this.model;
        int h2 = (h1 ^ (model == null ? 0 : model.hashCode())) * 1000003;
        String hardware = this.hardware;
        int h3 = (h2 ^ (hardware == null ? 0 : hardware.hashCode())) * 1000003;
        String device = this.device;
        int h4 = (h3 ^ (device == null ? 0 : device.hashCode())) * 1000003;
        String product = this.product;
        int h5 = (h4 ^ (product == null ? 0 : product.hashCode())) * 1000003;
        String osBuild = this.osBuild;
        int h6 = (h5 ^ (osBuild == null ? 0 : osBuild.hashCode())) * 1000003;
        String manufacturer = this.manufacturer;
        int h7 = (h6 ^ (manufacturer == null ? 0 : manufacturer.hashCode())) * 1000003;
        String fingerprint = this.fingerprint;
        int h8 = (h7 ^ (fingerprint == null ? 0 : fingerprint.hashCode())) * 1000003;
        String locale = this.locale;
        int h9 = (h8 ^ (locale == null ? 0 : locale.hashCode())) * 1000003;
        String country = this.country;
        int h10 = (h9 ^ (country == null ? 0 : country.hashCode())) * 1000003;
        String mccMnc = this.mccMnc;
        int h11 = (h10 ^ (mccMnc == null ? 0 : mccMnc.hashCode())) * 1000003;
        String applicationBuild = this.applicationBuild;
        // hash stays 0 for a null applicationBuild, matching how every other null field
        // contributes 0.
        if (applicationBuild != null) {
            hash = applicationBuild.hashCode();
        }
        return h11 ^ hash;
    }

    /**
     * Output looks like AndroidClientInfo{sdkVersion=34, model=..., applicationBuild=...};
     * StringBuilder.append writes null fields as the text null.
     */
    @Override public final String toString() {
        StringBuilder builder = new StringBuilder("AndroidClientInfo{sdkVersion=");
        builder.append(this.sdkVersion);
        builder.append(", model=");
        builder.append(this.model);
        builder.append(", hardware=");
        builder.append(this.hardware);
        builder.append(", device=");
        builder.append(this.device);
        builder.append(", product=");
        builder.append(this.product);
        builder.append(", osBuild=");
        builder.append(this.osBuild);
        builder.append(", manufacturer=");
        builder.append(this.manufacturer);
        builder.append(", fingerprint=");
        builder.append(this.fingerprint);
        builder.append(", locale=");
        builder.append(this.locale);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", mccMnc=");
        builder.append(this.mccMnc);
        builder.append(", applicationBuild=");
        return ClassRegistry2.finish(builder, this.applicationBuild, "}");
    }
}
