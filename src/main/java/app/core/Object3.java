package app.core;

/** Marks lists whose size is fixed. */
public interface Object3 {
}
