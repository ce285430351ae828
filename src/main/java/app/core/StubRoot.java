package app.core;

/** StubRoot: written from what its callers use. */
public class StubRoot {
}
