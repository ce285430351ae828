package app.core;

/** A camera transformation result: the rotation, in degrees, that the output must be turned by. */
public final class Result2 {
    public final int rotationDegrees;

    public Result2(int rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public String toString() {
        return "Result2{rotationDegrees=" + rotationDegrees + "}";
    }
}
