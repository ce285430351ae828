package app.core;

/** A tag that counts something; each kind of tag says how many. */
public abstract class BaseTag {

    public abstract int count();
}
