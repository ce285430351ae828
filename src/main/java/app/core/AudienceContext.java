package app.core;

/** AudienceContext: written from what its callers use. */
public class AudienceContext {
    public Object appServices;
    public Object encoder;
}
