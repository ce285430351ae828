/*
 * Holds a list of listener bindings and tears each one down when the store is cleared. For every
 * binding, the slot is reset and marked cancelled, and any pending result observer is passed to
 * onDetach. The slot's owner must be that same binding before the slot is released and its flags
 * cleared. A slot with no owner or a different owner throws mid-loop, leaving the list unemptied.
 */
package app.core;

public class ListenerRegistry extends CloseableStore {
  public static final ListenerFlag ONE = new ListenerFlag(1);
  public final ObjectList listeners = new ObjectList();
  public boolean released = false;

  // Detaches and resets every registered listener slot, then empties the list.
  @Override
  public final void onCleared() {
    ObjectList list = this.listeners;
    int count = list.size;

    for(int index = 0; index < count; ++index) {
      ListenerBinding binding = (ListenerBinding)list.elements[index];
      ListenerSlot slot = binding.listenerHolder;
      slot.reset();
      slot.cancelled = true;
      ResultObserver observer = binding.pendingResult;
      if (observer != null) {
        binding.onDetach(observer);
      }

      // Ownership is checked only after the reset and onDetach, so a mismatch still leaves this
      // slot reset and cancelled.
      ListenerBinding owner = slot.owner;
      if (owner == null) {
        throw new IllegalStateException("No listener register");
      } else if (owner != binding) {
        throw new IllegalArgumentException("Attempting to unregister the wrong listener");
      } else {
        slot.owner = null;
        if (observer != null) {
          boolean flag = observer.flag;
        }

        slot.detached = true;
        slot.active = false;
        slot.cancelled = false;
        slot.ready = false;
      }
    }

    count = list.size;
    Object[] elements = list.elements;

    for(int index = 0; index < count; ++index) {
      // Clearing each reference lets the removed bindings be collected, while the array itself
      // keeps its capacity.
      elements[index] = null;
    }

    list.size = 0;
  }
}
