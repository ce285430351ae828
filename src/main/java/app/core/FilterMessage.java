package app.core;

/** FilterMessage: written from what its callers use. */
public class FilterMessage {
}
