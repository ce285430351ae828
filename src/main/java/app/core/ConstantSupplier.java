/*
 * Supplies the ClassReceiverParameter given at construction; getValue5 returns that same object
 * for every type value.
 */
package app.core;

public final class ConstantSupplier implements ValueProvider3 {
    public final ClassReceiverParameter value;
    public final int type;
    public ConstantSupplier(ClassReceiverParameter value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public Object getValue5() {
        switch (type) {
            case 0:       return this.value;
            default:       return this.value;
        }
    }
}
