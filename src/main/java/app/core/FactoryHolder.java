package app.core;

/** FactoryHolder: a shared factory of the merged adapter classes, by its kind (SqlAtomicTypeAdapter.SHARED_FACTORY). */
public class FactoryHolder {
    public final int kind;

    public FactoryHolder(int a0) { this.kind = a0; }
}
