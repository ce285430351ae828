/*
 * Declares shared option keys for a target's name, typed String, and for its class, typed Class.
 */
package app.core;

public interface TargetConfig
extends ForwardingConfig {
    CaptureRequestOption TARGET_NAME = new CaptureRequestOption("camerax.core.target.name", String.class, null);
    CaptureRequestOption TARGET_CLASS = new CaptureRequestOption("camerax.core.target.class", Class.class, null);
}
