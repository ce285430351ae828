package app.core;

public final class ResultHolder {
    public final SettingsSnapshot first;
    public final KeyWrapper second;
    public final ValueSlot third;
    public final ValueSlot fourth;
    public final ValueIndexPair fifth;

    /**
     * Copies five fields with casts. A wrong type fails here with ClassCastException.
     */
    public ResultHolder(ContainingDeclaration holder) {
        this.first = (SettingsSnapshot) holder.first;
        this.second = (KeyWrapper) holder.second;
        this.third = (ValueSlot) holder.third;
        this.fourth = (ValueSlot) holder.fourth;
        this.fifth = (ValueIndexPair) holder.fifth;
    }
}
