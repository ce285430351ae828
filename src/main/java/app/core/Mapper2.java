package app.core;

/**
 * Callbacks of the pre-login screens, chosen by kind: 4 hands a login reply on to
 * MpinLoginFragment.
 */
public final class Mapper2 implements StringCallback, FloatFormatter {
    public final int kind;
    public final Object owner;

    public Mapper2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(String reply) {
        ((MpinLoginFragment) owner).accept(reply);
    }

    /** The range slider's label of a limit row: the value in the row's currency (LimitsRowAdapter.formatter). */
    @Override
    public final String format2(float value) {
        return ((java.text.NumberFormat) ((LimitsRowAdapter) owner).formatter).format(value);
    }
}
