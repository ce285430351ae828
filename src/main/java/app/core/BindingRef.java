package app.core;

/** The variance of a Kotlin type argument or type parameter (ElementTable.getBinding, getLink). */
public enum BindingRef {
    INV,
    IN,
    OUT
}
