/*
 * Holds a group of Action objects and runs each of them once when the group is disposed. The kind
 * set at construction picks the store: kind 0 uses an ObjectSet hash table and any other kind uses
 * a LinkedList. add and remove change the store under the object's lock. run2 marks the group
 * disposed and detaches the store under that lock, then runs the actions outside it. Once the
 * group is disposed, add runs a new action at once instead of keeping it, and remove finds
 * nothing.
 */
package app.core;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposable implements Action {
   /**
    * Holds an ObjectSet or a LinkedList, depending on kind. It is null until the first add and
    * null again after disposal.
    */
   public Object disposables;
   /**
    * It is volatile so that the unlocked check at the start of each method sees a disposal made on
    * another thread. The check is repeated inside the lock before anything changes.
    */
   public volatile boolean disposed;
   public final int kind;

   public CompositeDisposable(int kind) {
      this.kind = kind;
   }

   @Override
   public void run2() {
      switch (this.kind) {
      case 0:
         if (!this.disposed) {
            ObjectSet set;
            List<Throwable> errors;
            synchronized (this) {
               if (this.disposed) {
                  return;
               }
               // The flag is set and the store cleared inside one lock, so a second caller returns
               // early and no action runs twice.
               this.disposed = true;
               set = (ObjectSet) this.disposables;
               errors = null;
               this.disposables = null;
            }
            if (set != null) {
               // The table is walked slot by slot, and empty slots fail the instanceof test and
               // are skipped.
               for (Object entry : set.table) {
                  if (entry instanceof Action) {
                     // A fatal error is rethrown, others are recorded. The remaining actions still run
                     // before anything is thrown.
                     try {
                        ((Action) entry).run2();
                     } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        if (errors == null) {
                           errors = new ArrayList<>();
                        }
                        errors.add(e);
                     }
                  }
               }
               if (errors != null) {
                  // A single failure is rethrown through Exceptions.propagate. Two or more are grouped
                  // into one CompositeException.
                  if (errors.size() == 1) {
                     throw Exceptions.propagate(errors.get(0));
                  }
                  throw new CompositeException(errors);
               }
            }
         }
         return;
      default:
         if (!this.disposed) {
            List<Action> list;
            List<Throwable> errors;
            synchronized (this) {
               if (this.disposed) {
                  return;
               }
               this.disposed = true;
               list = (LinkedList<Action>) this.disposables;
               errors = null;
               this.disposables = null;
            }
            if (list != null) {
               // Actions run in the LinkedList's order, which is the order they were added.
               for (Action action : list) {
                  try {
                     action.run2();
                  } catch (Throwable e) {
                     Exceptions.throwIfFatal(e);
                     if (errors == null) {
                        errors = new ArrayList<>();
                     }
                     errors.add(e);
                  }
               }
               if (errors != null) {
                  if (errors.size() == 1) {
                     throw Exceptions.propagate(errors.get(0));
                  }
                  throw new CompositeException(errors);
               }
            }
         }
         return;
      }
   }

   public boolean add(final Action disposable) {
      switch (this.kind) {
      case 0:
         if (!this.disposed) {
            synchronized (this) {
               if (!this.disposed) {
                  ObjectSet set = (ObjectSet) this.disposables;
                  if (set == null) {
                     set = new ObjectSet(3);
                     // Shift has lower precedence than subtraction, so this is 1 << (32 - 28) =
                     // 16. That gives mask 15 and maxSize 12 at the 0.75 load factor.
                     int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
                     set.mask = capacity - 1;
                     set.maxSize = (int) (0.75F * capacity);
                     set.table = new Object[capacity];
                     this.disposables = set;
                  }
                  set.addEntry(disposable);
                  return true;
               }
            }
         }
         // This is reached when the group is already disposed. The action runs immediately so it
         // is not left pending, and false tells the caller it was not kept.
         disposable.run2();
         return false;
      default:
         if (!this.disposed) {
            synchronized (this) {
               if (!this.disposed) {
                  LinkedList<Action> list = (LinkedList<Action>) this.disposables;
                  if (list == null) {
                     list = new LinkedList<>();
                     this.disposables = list;
                  }
                  list.add(disposable);
                  return true;
               }
            }
         }
         disposable.run2();
         return false;
      }
   }

   public boolean remove(Action disposable) {
      switch (this.kind) {
      case 0: {
         boolean removed = false;
         if (!this.disposed) {
            synchronized (this) {
               if (!this.disposed) {
                  ObjectSet set = (ObjectSet) this.disposables;
                  search: {
                     if (set != null) {
                        Object[] table = set.table;
                        int mask = set.mask;
                        // open addressing: hash to a slot, then probe linearly
                        int hash = disposable.hashCode() * -1640531527;
                        int index = (hash ^ hash >>> 16) & mask;
                        Object current = table[index];
                        // An empty home slot means the action is absent. Otherwise slots are
                        // probed in turn, wrapping through the mask, until an equal entry or an
                        // empty slot ends the search. With mask 15, the slot after 15 is (15 + 1)
                        // & 15 = 0.
                        if (current != null) {
                           if (!current.equals(disposable)) {
                              do {
                                 index = index + 1 & mask;
                                 current = table[index];
                                 if (current == null) {
                                    break search;
                                 }
                              } while (!current.equals(disposable));
                              set.removeAt(index, mask, table);
                           } else {
                              set.removeAt(index, mask, table);
                           }
                           // This is reached only after removeAt has been called on the matching
                           // slot.
                           removed = true;
                        }
                     }
                  }
               }
            }
         }
         return removed;
      }
      default: {
         boolean removed = false;
         if (!this.disposed) {
            synchronized (this) {
               if (!this.disposed) {
                  LinkedList<Action> list = (LinkedList<Action>) this.disposables;
                  // LinkedList.remove drops the first element equal to the argument and reports
                  // whether one was found.
                  if (list != null && list.remove(disposable)) {
                     removed = true;
                  }
               }
            }
         }
         return removed;
      }
      }
   }

   public boolean removeAndDispose(Action disposable) {
      // The action runs only if it was actually taken out of the group, so an action never added,
      // or already removed, is not run here.
      if (this.remove(disposable)) {
         disposable.run2();
         return true;
      } else {
         return false;
      }
   }
}
