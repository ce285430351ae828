package app.core;

/** ProfileLink: written from what its callers use. */
public interface ProfileLink {
}
