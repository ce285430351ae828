package app.core;

/** Step: written from what its callers use. */
public class Step {
    public int visibility;
    public DrawListener holder;
}
