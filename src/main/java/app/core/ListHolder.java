package app.core;

import java.util.List;

/**
 * Holder for five lists, each kept by reference as given; null is accepted.
 */
public final class ListHolder {
    public final List first;
    public final List second;
    public final List third;
    public final List fourth;
    public final List fifth;

    public ListHolder(List list, List l2, List l3, List l4, List l5) {
        this.first = list;
        this.second = l2;
        this.third = l3;
        this.fourth = l4;
        this.fifth = l5;
    }
}
