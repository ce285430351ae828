package app.core;

/** SwitchMap0: written from what its callers use. */
public interface SwitchMap0 {
}
