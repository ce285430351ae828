package app.core;

import java.util.List;

/** ListFlagHolder: a parcelled record of a list of RolloutStatus, a flag and two strings (fields 1-4, TypedParcelCreator). */
public class ListFlagHolder {
    public final List items;
    public final boolean flag;
    public final String firstText;
    public final String secondText;

    public ListFlagHolder(List items, boolean flag, String firstText, String secondText) {
        this.items = items;
        this.flag = flag;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
