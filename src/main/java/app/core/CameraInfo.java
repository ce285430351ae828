/*
 * Immutable value holding a camera's name, type and orientation, with equality, hash code and text
 * built from all three fields. Name and orientation are checked for null when the object is built.
 * The type is not checked.
 */
package app.core;

public final class CameraInfo {
    public final String cameraName;
    public final String cameraType;
    public final String cameraOrientation;

    public CameraInfo(String cameraName, String cameraType, String cameraOrientation) {
        // cameraType is not checked here, and hashCode passes it to hashCombine rather than
        // calling hashCode on it.
        Preconditions2.checkNotNullParameter(cameraName, "cameraName");
        Preconditions2.checkNotNullParameter(cameraOrientation, "cameraOrientation");
        this.cameraName = cameraName;
        this.cameraType = cameraType;
        this.cameraOrientation = cameraOrientation;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraInfo)) {
            return false;
        }
        CameraInfo cameraInfo = (CameraInfo) obj;
        // Two instances are equal only when all three fields match pairwise.
        return Preconditions2.areEqual(this.cameraName, cameraInfo.cameraName) && Preconditions2.areEqual(this.cameraType, cameraInfo.cameraType) && Preconditions2.areEqual(this.cameraOrientation, cameraInfo.cameraOrientation);
    }

    public final int hashCode() {
        // The name hash times 31 is combined with the type, and the orientation hash is then
        // added, so every field that equals compares also feeds the hash.
        return this.cameraOrientation.hashCode() + SessionFactory.hashCombine(this.cameraName.hashCode() * 31, 31, this.cameraType);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CameraInfo(cameraName=");
        sb.append(this.cameraName);
        sb.append(", cameraType=");
        sb.append(this.cameraType);
        sb.append(", cameraOrientation=");
        // The orientation is the last field, and appendLast closes the text with ')'.
        return SessionFactory.appendLast(sb, this.cameraOrientation, ')');
    }
}
