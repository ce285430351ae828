package app.core;

/** Marks lists that support indexed access. */
public interface ListInterface {
}
