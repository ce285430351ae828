package app.core;

/**
 * The camera's flash settings, as Mapper reads them from the camera's parameter strings; each
 * constant carries its own index, and toString names it.
 */
public final class FlashMode extends CameraParameter {
    public static final FlashMode AUTO = new FlashMode(0);
    public static final FlashMode ON = new FlashMode(1);
    public static final FlashMode OFF = new FlashMode(2);
    public static final FlashMode TORCH = new FlashMode(3);
    public static final FlashMode RED_EYE = new FlashMode(4);
    public final int index;

    public FlashMode(int i) {
        this.index = i;
    }

    @Override
    public final String toString() {
        switch (this.index) {
            case 0:
                return "Flash.Auto";
            case 1:
                return "Flash.On";
            case 2:
                return "Flash.Off";
            case 3:
                return "Flash.Torch";
            default:
                return "Flash.AutoRedEye";
        }
    }
}
