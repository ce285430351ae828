package app.core;

public abstract class SdkCompat {
    public static final RandomSource helper;

    static {
        // Pick the implementation by the reported SDK level (below 34 or unknown)
        Integer num = AndroidSdkVersion.SDK_INT;
        RandomSource randomSource = (num != null && num.intValue() < 34) ? new ThreadSafeRandomSource() : new RandomSource2();
        helper = randomSource;
    }

    public SdkCompat() {}

    public SdkCompat(int i) {}
}
