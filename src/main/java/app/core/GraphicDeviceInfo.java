/*
 * Value holder for four graphics-library description strings, with equality, hashing and a
 * readable form that all cover every field. The fields are never reassigned, so the hash of an
 * instance stays the same once it is built.
 */
package app.core;

public final class GraphicDeviceInfo {
    public final String glVersion;
    public final String eglVersion;
    public final String glExtensions;
    public final String eglExtensions;

    public GraphicDeviceInfo(String glVersion, String eglVersion, String glExtensions, String eglExtensions) {
        this.glVersion = glVersion;
        this.eglVersion = eglVersion;
        this.glExtensions = glExtensions;
        this.eglExtensions = eglExtensions;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof GraphicDeviceInfo) {
            GraphicDeviceInfo other = (GraphicDeviceInfo) object;
            String str = other.glVersion;
            // Two instances are equal only if all four strings match, so the fields must be
            // non-null here.
            return this.glVersion.equals(str) && this.eglVersion.equals(other.eglVersion) &&
                    this.glExtensions.equals(other.glExtensions) && this.eglExtensions.equals(other.eglExtensions);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field's hash and then multiplies by 1000003, so the order of the
        // fields changes the result.
        return (((((this.glVersion.hashCode() ^ 1000003) * 1000003) ^ this.eglVersion.hashCode()) *
                1000003) ^ this.glExtensions.hashCode()) * 1000003 ^ this.eglExtensions.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GraphicDeviceInfo{glVersion=");
        sb.append(this.glVersion);
        sb.append(", eglVersion=");
        sb.append(this.eglVersion);
        sb.append(", glExtensions=");
        sb.append(this.glExtensions);
        sb.append(", eglExtensions=");
        // The last field and the closing brace are handed to ProcessGuava.concat to finish the
        // string.
        return ProcessGuava.concat(sb, this.eglExtensions, "}");
    }
}
