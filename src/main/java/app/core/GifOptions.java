package app.core;

public abstract class GifOptions {
    /**
     * By default the decode format is DEFAULT and animation is left enabled.
     */
    public static final ConfigOption DECODE_FORMAT = ConfigOption.create(DecodeFormat.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    public static final ConfigOption DISABLE_ANIMATION = ConfigOption.create(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
