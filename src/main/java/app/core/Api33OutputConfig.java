package app.core;

/**
 * CameraX's output-configuration implementation for API 33 and up: the same holder as
 * OutputConfigImpl, around the platform OutputConfiguration itself.
 */
public class Api33OutputConfig extends Api28OutputConfig {
    public Api33OutputConfig(Object wrapped) {
        super(wrapped);
    }
}
