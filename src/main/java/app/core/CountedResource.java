/*
 * Wraps another Resource, forwarding its class, value and size, and lets a lock flag hold back
 * recycling. recycle marks the wrapper recycled, but only while isLocked is false does it recycle
 * the inner resource, drop it and return the wrapper to POOL. unlock clears the flag and then
 * carries out any recycle requested while it was locked.
 */
package app.core;

import androidx.core.util.Pools;

public final class CountedResource implements Resource, Poolable {
   public static final Pools.Pool POOL;
   public final StateVerifier stateVerifier = new StateVerifier();
   public Resource resource;
   public boolean isLocked;
   public boolean isRecycled;

   static {
      // Wrappers come back here on recycle; up to 20 are kept, shared between threads.
      Pools.Pool stateArrayPool = new Pools.SynchronizedPool(20);
      POOL = stateArrayPool;
   }

   @Override
   public StateVerifier getVerifier() {
      return this.stateVerifier;
   }

   @Override
   public Class getResourceClass() {
      return this.resource.getResourceClass();
   }

   @Override
   public Object get() {
      return this.resource.get();
   }

   @Override
   public int getSize() {
      return this.resource.getSize();
   }

   @Override
   public final synchronized void recycle() {
      this.stateVerifier.throwIfRecycled();
      this.isRecycled = true;
      if (!this.isLocked) {
         this.resource.recycle();
         // Cleared before release so a pooled wrapper keeps no reference to the old resource.
         // Until resource is set again, get, getSize and getResourceClass throw
         // NullPointerException.
         this.resource = null;
         POOL.release(this);
      }
   }

   public final synchronized void unlock() {
      this.stateVerifier.throwIfRecycled();
      if (this.isLocked) {
         this.isLocked = false;
         if (this.isRecycled) {
            this.recycle();
         }

      } else {
         // Lock and unlock must pair; a second unlock without a lock in between throws.
         throw new IllegalStateException("Already unlocked");
      }
   }
}
