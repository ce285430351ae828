package app.core;

import java.util.List;

/** ListFlagHolder: a parcelled record of a list of RolloutStatus, a flag and two strings (fields 1-4, TypedParcelCreator). */
public class ListFlagHolder {
    public final List items;
    public final boolean flag;
    public final String firstText;
    public final String secondText;

    public ListFlagHolder(List a0, boolean a1, String a2, String a3) {
        this.items = a0;
        this.flag = a1;
        this.firstText = a2;
        this.secondText = a3;
    }
}
