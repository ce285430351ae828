/*
 * Abstract BaseFragment subclass whose entries set keeps insertion order and drops duplicates.
 */
package app.core;

import java.util.LinkedHashSet;

public abstract class Registry extends BaseFragment {
   public final LinkedHashSet entries = new LinkedHashSet();
}
