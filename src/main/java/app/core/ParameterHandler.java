package app.core;

import java.io.IOException;

/**
 * Retrofit's parameter handler role (writeTo, moved here unchanged from Encoder): writes one
 * annotated argument of a service call into the request being built. Its only subclass is
 * FormFieldWriter; nothing calls writeTo (the app's calls go through the served Retrofit), and the
 * request builder it writes into is Retrofit's own (FormFieldWriter reads formBuilder,
 * addParameter and setParameter, which app.core.RequestBuilder, a Kotlin-reflection copy
 * builder under the same name, lacks), so this class stays out of the build. It extends Encoder
 * so that a service method's Encoder[] parameters still hold it.
 */
public abstract class ParameterHandler extends Encoder {

    /** Writes value into the request being built. */
    public void writeTo(RequestBuilder requestBuilder, Object value) throws IOException {
        throw new UnsupportedOperationException(getClass().getName() + " does not write requests");
    }
}
