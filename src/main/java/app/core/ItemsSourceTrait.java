package app.core;

/** A trait of an item source. */
public interface ItemsSourceTrait {
}
