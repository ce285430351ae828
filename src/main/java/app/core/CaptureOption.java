package app.core;

/**
 * How a screen capture is taken. The result screens' download and share buttons use the
 * default (first) option.
 */
public enum CaptureOption {
    DEFAULT_OPTION
}
