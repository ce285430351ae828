/*
 * A BaseItems that also hands out its items as an ArrayList.
 */
package app.core;

import java.util.ArrayList;

public interface ItemProvider extends BaseItems {
    ArrayList getItems();
}
