/*
 * Tracks image requests and their targets for one lifecycle owner within a Glide instance, and
 * builds new typed requests. The constructor adds itself to glide.managers and hands itself and a
 * connectivity monitor to lifecycle.onDetach, then copies the default listeners and options from
 * the shared context. Lifecycle calls drive the tracker: onStart resumes unfinished requests and
 * onStop pauses running ones. onDestroy clears every target and request, passes both listeners to
 * lifecycle.onAttach and leaves glide.managers. Most methods lock the manager, while
 * glide.managers is guarded by its own monitor.
 */
package app.core;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RequestManager implements ComponentCallbacks2, LifecycleCallback {
   /**
    * Locked options restricting the resource type to Bitmap; asBitmap applies them to each bitmap
    * request.
    */
   public static final TypedEquality BITMAP_REQUEST_OPTIONS;
   public final Glide glide;
   public final Context context;
   public final AttachListener lifecycle;
   public final CameraCaptureHelper requestTracker;
   public final Marker12 treeNode;
   public final TypeMarker2 connectivityMonitor;
   public final CopyOnWriteArrayList defaultRequestListeners;
   public final ListenerBroadcaster targetTracker = new ListenerBroadcaster();
   public final RequestManagerAttachTask mainThreadRunnable = new RequestManagerAttachTask(this);
   public TypedEquality defaultRequestOptions;

   static {
      BITMAP_REQUEST_OPTIONS = (TypedEquality)(new TypedEquality()).type(Bitmap.class).lock();
      TypedEquality gifOptions = (TypedEquality)(new TypedEquality()).type(AnimatedDrawable.class).lock();
      TypedEquality downloadOptions = (TypedEquality)(new TypedEquality()).diskCacheStrategy(CacheStrategy.AUTOMATIC).dontTransform().setCacheOnly(true);
   }

   public RequestManager(Glide glide, AttachListener lifecycle, Marker12 treeNode, Context context) {
      CameraCaptureHelper requestTracker = new CameraCaptureHelper();
      this.glide = glide;
      this.lifecycle = lifecycle;
      this.treeNode = treeNode;
      this.requestTracker = requestTracker;
      this.context = context;
      Context appContext = context.getApplicationContext();
      ConnectivityListener rmConnectivityMonitorListener = new ConnectivityListener(this, requestTracker);
      // With network-state permission, the monitor reports through a listener bound to this
      // manager and requestTracker; without it, a no-op listener is used.
      boolean isConnectivityPermissionGranted = PermissionChecker.checkSelfPermission(appContext, "android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED;

      Log.isLoggable("ConnectivityMonitor", Log.DEBUG);

      TypeMarker2 connectivityMonitor;
      if (isConnectivityPermissionGranted) {
         connectivityMonitor = new NetworkCallbackRegistrar(appContext, rmConnectivityMonitorListener);
      } else {
         connectivityMonitor = new NoOpLifecycleListener();
      }

      this.connectivityMonitor = connectivityMonitor;
      // Registration and the duplicate check share one lock on the global list, so two threads
      // cannot both add the same manager.
      synchronized (glide.managers) {
         if (glide.managers.contains(this)) {
            throw new IllegalStateException("Cannot register already registered manager");
         }
         glide.managers.add(this);
      }

      // Off the main thread the registration is posted to the main handler.
      if (Looper.myLooper() != Looper.getMainLooper()) {
         // Off the main thread, mainThreadRunnable is posted; onDestroy later removes it in case
         // it has not run yet.
         CharBuffer.mainHandler().post(this.mainThreadRunnable);
      } else {
         lifecycle.onDetach(this);
      }

      lifecycle.onDetach(connectivityMonitor);
      // CopyOnWriteArrayList copies the context's listeners, so listeners added to the context
      // later are not seen here.
      this.defaultRequestListeners = new CopyOnWriteArrayList(glide.glideContext.listeners);
      ComponentContext glideContext = glide.glideContext;
      TypedEquality options;
      // The first manager to get here creates the shared locked default options; every later
      // manager reuses that same instance.
      synchronized (glideContext) {
         if (glideContext.defaultRequestOptions == null) {
            TypedEquality lockedOptions = new TypedEquality();
            lockedOptions.isLocked = true;
            glideContext.defaultRequestOptions = lockedOptions;
         }
         options = glideContext.defaultRequestOptions;
      }
      this.setRequestOptions(options);
   }

   public ImageRequest2 asType(Class resourceClass) {
      return new ImageRequest2(this.glide, this, resourceClass, this.context);
   }

   public ImageRequest2 asDrawable() {
      return this.asType(Drawable.class);
   }

   public ImageRequest2 asBitmap() {
      return this.asType(Bitmap.class).apply(BITMAP_REQUEST_OPTIONS);
   }

   /**
    * A null target is ignored. If this manager does not own the target's request, each registered
    * manager is asked in turn and the first that untracks it stops the search. If none does, the
    * request is detached from the target and cleared directly.
    */
   public final void untrackClear(final Target target) {
      if (target != null) {
         boolean isOwnedByUs = this.untrack(target);
         Request request = target.getRequest();
         if (!isOwnedByUs) {
            synchronized (this.glide.managers) {
               for (RequestManager manager : (ArrayList<RequestManager>) this.glide.managers) {
                  if (manager.untrack(target)) {
                     return;
                  }
               }
            }

            if (request != null) {
               target.setRequest((Request)null);
               request.clear();
            }
         }
      }
   }

   public ImageRequest2 loadFromBytes(byte[] model) {
      return this.asDrawable().load(model);
   }

   public ImageRequest2 loadFromString(String string) {
      return this.asDrawable().load(string);
   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
   }

   @Override
   public final void onLowMemory() {
   }

   @Override
   public final void onTrimMemory(int level) {
   }

   public synchronized void setRequestOptions(TypedEquality toSet) {
      // Stores the result of copy().autoClone() rather than toSet itself.
      this.defaultRequestOptions = (TypedEquality)((TypedEquality)toSet.copy()).autoClone();
   }

   @Override
   public final synchronized void onStart() {
      // Requests resume before targets hear onStart; onStop reverses this order.
      this.resumeRequests();
      this.targetTracker.onStart();
   }

   @Override
   public final synchronized void onStop() {
      this.targetTracker.onStop();
      this.pauseRequests();
   }

   @Override
   public final synchronized void onDestroy() {
      this.targetTracker.onDestroy();
      this.untrackAll();
      CameraCaptureHelper requestTracker = this.requestTracker;
      // Iterates a snapshot because remove changes the tracked set during the loop.
      Iterator iterator = CharBuffer.snapshot((Set) requestTracker.source).iterator();

      while(iterator.hasNext()) {
         Request request = (Request)iterator.next();
         requestTracker.remove(request);
      }

      ((Collection)requestTracker.lock).clear();
      this.lifecycle.onAttach(this);
      this.lifecycle.onAttach(this.connectivityMonitor);
      CharBuffer.mainHandler().removeCallbacks(this.mainThreadRunnable);
      Glide glide = this.glide;
      synchronized (glide.managers) {
         // A second onDestroy on the same manager reaches this check and throws.
         if (!glide.managers.contains(this)) {
            throw new IllegalStateException("Cannot unregister not yet registered manager");
         }
         glide.managers.remove(this);
      }
   }

   @Override
   public synchronized String toString() {
      return super.toString() + "{tracker=" + this.requestTracker + ", treeNode=" + this.treeNode + "}";
   }

   /**
    * Pauses only requests that are running and records them in requestTracker.lock; completed or
    * idle ones are left alone.
    */
   public final synchronized void pauseRequests() {
      CameraCaptureHelper requestTracker = this.requestTracker;
      requestTracker.paused = true;
      Iterator iterator = CharBuffer.snapshot((Set) requestTracker.source).iterator();

      while(iterator.hasNext()) {
         Request request = (Request)iterator.next();
         if (request.isRunning()) {
            request.pause();
            ((Collection)requestTracker.lock).add(request);
         }
      }

   }

   /**
    * Starts every tracked request that is neither complete nor running, including ones that were
    * never running at pause time, then forgets the paused set.
    */
   public final synchronized void resumeRequests() {
      CameraCaptureHelper requestTracker = this.requestTracker;
      requestTracker.paused = false;
      Iterator iterator = CharBuffer.snapshot((Set) requestTracker.source).iterator();

      while(iterator.hasNext()) {
         Request request = (Request)iterator.next();
         if (!request.isComplete() && !request.isRunning()) {
            request.begin();
         }
      }

      ((Collection)requestTracker.lock).clear();
   }

   public final synchronized void untrackAll() {
      // A snapshot is needed because untrackClear removes targets from listeners while the loop
      // runs.
      Iterator iterator = CharBuffer.snapshot(this.targetTracker.listeners).iterator();

      while(iterator.hasNext()) {
         Target target = (Target)iterator.next();
         this.untrackClear(target);
      }

      this.targetTracker.listeners.clear();
   }

   /**
    * Returns true when the target has no request or this manager removed it; false means another
    * manager owns the request and the target is left unchanged.
    */
   public final synchronized boolean untrack(Target target) {
      Request request = target.getRequest();
      if (request == null) {
         return true;
      } else if (this.requestTracker.remove(request)) {
         this.targetTracker.listeners.remove(target);
         target.setRequest((Request)null);
         return true;
      } else {
         return false;
      }
   }
}
