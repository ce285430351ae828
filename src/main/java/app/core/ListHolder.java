/*
 * Holds five lists in the order they are passed, keeping each reference as given without copying
 * it.
 */
package app.core;

import java.util.List;

public final class ListHolder {
    public final List first;
    public final List second;
    public final List third;
    public final List fourth;
    public final List fifth;

    public ListHolder(List first, List second, List third, List fourth, List fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
