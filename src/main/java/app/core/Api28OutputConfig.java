package app.core;

/**
 * CameraX's output-configuration implementation for API 28 to 32: the same holder as
 * OutputConfigImpl, around an OutputConfigWrapper4.
 */
public class Api28OutputConfig extends OutputConfigImpl {
    public Api28OutputConfig(Object wrapped) {
        super(wrapped);
    }
}
