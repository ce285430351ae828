/*
 * Acts as one object behind many unrelated callback interfaces: the public target field holds
 * whatever the invoked callback casts it to, and in a few methods kind picks between two
 * behaviours. Menu, drawer, dialog, login, future and coroutine callbacks each read target and
 * forward to it. The kind 1 instance from getSharedInstance keeps a ConcurrentHashMap of tracked
 * ServiceConnections, which bindServiceSafely fills and unbindSafely drains. The kind 10 instance
 * keeps an ArrayDeque that recycle fills with cleared Pool objects. A target of the wrong type
 * fails with a ClassCastException at the cast.
 */
package app.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.bpay.generic.BillerCompanyMenus;
import com.jalretix.postlogin.mb.ft.FundsTransferMenus;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Response;

/**
 * Multi-purpose callback; {@link #kind} selects which behaviour a shared callback method performs.
 */
public class TaskDispatcher2 implements MenuPresenter.Callback, OnSuccessListener, MenuItemHoverListener, ResultListener5, ResultCallback2, ResponseCallback, Producer2, StatusCallback, ValueSource, ValueSink, ViewMatcher, BitmapTransform {
    /**
     * Set by getInstance on its first call to a kind 0 instance whose target is null.
     */
    public static TaskDispatcher2 sharedInstance;
    /**
     * Volatile so the double-checked read in getSharedInstance sees a fully built instance without
     * taking the lock.
     */
    public static volatile TaskDispatcher2 lazyInstance;
    public static final ParcelableConfig defaultOptions = new ParcelableConfig(0, 0, 0, false, false);
    public static final Object lock = new Object();
    /**
     * Limits the thumbnail query to the file path column.
     */
    public static final String[] dataProjection = {MediaStore.Video.Media.DATA};
    /**
     * Read only by onSuccess, onCloseMenu, onOpenSubMenu, onError and get2; every other callback
     * ignores it.
     */
    public final int kind;
    /**
     * Its type must match the cast made by whichever callback is invoked, since no method checks
     * it first.
     */
    public Object target;

    public TaskDispatcher2(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Kind 7 wraps the flag in an AtomicBoolean.
     */
    public TaskDispatcher2(boolean z) {
        this.kind = 7;
        this.target = new AtomicBoolean(z);
    }

    /**
     * Kind 24 wraps the view in a TextViewHelper.
     */
    public TaskDispatcher2(TextView view) {
        this.kind = 24;
        this.target = new TextViewHelper(view);
    }

    /**
     * Only kinds 1 and 10 get a target here; every other kind starts with a null target.
     */
    public TaskDispatcher2(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.target = new ConcurrentHashMap();
                return;
            case 10:
                char[] chars = CharBuffer.chars;
                // Empty deque that recycle later uses as the free list of Pool objects.
                this.target = new ArrayDeque(0);
                return;
            default:
                return;
        }
    }

    /**
     * The instance is created on the first call, under the class lock, and the same one is
     * returned afterwards.
     */
    public static synchronized TaskDispatcher2 getInstance() {
        TaskDispatcher2 taskDispatcher2;
        synchronized (TaskDispatcher2.class) {
            if (sharedInstance == null) {
                sharedInstance = new TaskDispatcher2(0);
            }
            taskDispatcher2 = sharedInstance;
        }
        return taskDispatcher2;
    }

    /**
     * The null check is repeated inside the lock so that two threads racing past the first check
     * create only one instance. Kind 1 gives it the connection map used by bindServiceSafely and
     * unbindSafely.
     */
    public static TaskDispatcher2 getSharedInstance() {
        if (lazyInstance == null) {
            synchronized (lock) {
                if (lazyInstance == null) {
                    lazyInstance = new TaskDispatcher2(1);
                }
            }
        }
        TaskDispatcher2 taskDispatcher2 = lazyInstance;
        Preconditions4.checkNotNull(taskDispatcher2);
        return taskDispatcher2;
    }

    /**
     * Passes no executor, so bindServiceSafely always takes the bindService overload without one.
     */
    public boolean bindServiceFor(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        return bindServiceSafely(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    /**
     * Kind 12 ignores the result. Every other kind copies the list into a new ArrayList before
     * setting it on the CancellationToken, so later changes to the caller's list do not reach the
     * stored value.
     */
    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 12:
                Void unused = (Void) result;
                return;
            default:
                List list = (List) result;
                ArrayList arrayList = new ArrayList(list);
                ((CancellationToken) this.target).set(arrayList);
                return;
        }
    }

    /**
     * For kind 3, closes the root menu of a MenuBinder and then forwards the close to the
     * DecorHelper's callback, if any. Every other kind asks the PopupWindowHolder to dismiss the
     * menu.
     */
    @Override
    public void onCloseMenu(MenuBuilder actionMode2, boolean z) {
        int i = this.kind;
        if (i != 3) {
            ((PopupWindowHolder) this.target).dismissMenu(actionMode2);
            return;
        }
        if (actionMode2 instanceof MenuBinder) {
            ((MenuBinder) actionMode2).binding.getRootMenu().close(false);
        }
        MenuPresenter.Callback menuCallback = ((DecorHelper) this.target).callback;
        if (menuCallback != null) {
            menuCallback.onCloseMenu(actionMode2, z);
        }
    }

    /**
     * Returns true only after closeDrawer has run on the view. A view rejected by OooOOO, or one for
     * which getDrawerLockMode returns 2, is left untouched.
     */
    @Override
    public boolean matches(View drawerView) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        if (!DrawerLayout.OooOOO(drawerView) || drawerLayout.getDrawerLockMode(drawerView) == 2) {
            return false;
        }
        drawerLayout.closeDrawer(drawerView);
        return true;
    }

    /**
     * Removes only runnables posted with this menu as their token, which are the delayed ones
     * posted by onItemHoverEnter.
     */
    @Override
    public void onItemHoverExit(MenuBuilder actionMode2, MenuItem menuEvent) {
        ((Host) this.target).handler.removeCallbacksAndMessages(actionMode2);
    }

    /**
     * A failed task leaves the fragment's clientId unchanged.
     */
    @Override
    public void onComplete(Task2 task2) {
        if (!task2.isSuccessful()) {
            return;
        }
        String str = (String) task2.getResult();
        ((MpinLoginFragment) this.target).clientId = str;
    }

    /**
     * Does nothing for a null value or when the fragment does not show a dialog. A dialog view
     * that already has a parent throws, because a view can have only one parent.
     */
    @Override
    public void accept(Object obj) {
        if (((ViewLifecycleHolder) obj) != null) {
            ManagedDialogFragment managedDialogFragment = (ManagedDialogFragment) this.target;
            if (managedDialogFragment.showsDialog) {
                View view = managedDialogFragment.getDialogView();
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                if (managedDialogFragment.dialog != null) {
                    if (FragmentManager2.isLoggable(3)) {
                        Objects.toString(managedDialogFragment.dialog);
                    }
                    managedDialogFragment.dialog.setContentView(view);
                }
            }
        }
    }

    /**
     * The suspension marker is passed back unchanged so the caller suspends. Any other result is
     * replaced by the unit singleton.
     */
    @Override
    public Object resolve(ValueMapper collector, SuspendContinuation continuation) {
        ContinuationWrapper3 wrapper = new ContinuationWrapper3(0, collector);
        DecoderHolder holder = (DecoderHolder) this.target;
        Object result = holder.invoke(wrapper, continuation);
        return result == SuspendState.COROUTINE_SUSPENDED ? result : UnitSingleton.INSTANCE;
    }

    /**
     * Errors that arrive after the fragment is no longer active are dropped.
     */
    @Override
    public void onErrorCode(int code) {
        LoginFragment loginFragment = (LoginFragment) this.target;
        if (loginFragment.isActive()) {
            loginFragment.clearInputs();
            ErrorDisplay.showError(code, loginFragment.getErrorMessage());
        }
    }

    /**
     * Cancels every pending hover callback, because a null token matches all of them, then finds
     * the entry whose target is the hovered menu. With three entries and a match at index 1, the
     * runnable gets entry 2, and a match at index 2 gets null. A menu not in the list posts
     * nothing. The runnable runs 200 ms later and carries the menu as its token, so
     * onItemHoverExit can cancel it first.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder actionMode2, MenuItem menuEvent) {
        Host host = (Host) this.target;
        Handler handler = host.handler;
        handler.removeCallbacksAndMessages(null);
        ArrayList list = host.entries;
        int size = list.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (actionMode2 == ((Entry) list.get(index)).target) {
                break;
            } else {
                index++;
            }
        }
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        Entry entry = nextIndex < list.size() ? (Entry) list.get(nextIndex) : null;
        Runnable2 runnable = new Runnable2(this, entry, menuEvent, actionMode2, 0);
        long uptimeMillis = SystemClock.uptimeMillis() + 200L;
        host.handler.postAtTime(runnable, actionMode2, uptimeMillis);
    }

    /**
     * Kinds other than 3 notify the window callback, if any, and return true whether or not one
     * exists. Kind 3 returns false for its current menu or when no callback is set, and otherwise
     * records the MenuBinder's holder value and returns the callback's answer.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder actionMode2) {
        int i = this.kind;
        if (i != 3) {
            Window.Callback callback = ((PopupWindowHolder) this.target).window.getCallback();
            if (callback != null) {
                callback.onMenuOpened(108, actionMode2);
            }
            return true;
        }
        DecorHelper decorHelper = (DecorHelper) this.target;
        boolean opened = false;
        if (actionMode2 != decorHelper.currentMenu) {
            // Assumes any menu other than the current one is a MenuBinder.
            decorHelper.menuValue = ((MenuBinder) actionMode2).holder.value;
            MenuPresenter.Callback menuCallback = decorHelper.callback;
            if (menuCallback != null) {
                opened = menuCallback.onOpenSubMenu(actionMode2);
            }
        }
        return opened;
    }

    /**
     * For kind 12, cancels the session's worker under its lock, and releases the session only when
     * its state maps to 3, 5 or 6 and the error is not a cancellation. Every other kind fails the
     * token only on a TimeoutException, and any other error completes it with an empty list, so
     * waiters see no items rather than a failure.
     */
    @Override
    public void onError(Throwable th) {
        switch (this.kind) {
            case 12:
                synchronized (((CaptureSession) this.target).lock) {
                    ((CaptureSession) this.target).worker.cancel();
                    CaptureSession captureSession = (CaptureSession) this.target;
                    int sessionState = SessionFactory.getState(captureSession.state);
                    if ((sessionState == 3 || sessionState == 5 || sessionState == 6)
                            && !(th instanceof CancellationException)) {
                        int state = ((CaptureSession) this.target).state;
                        LogUtil.isLoggable("CaptureSession", Log.WARN);
                        ((CaptureSession) this.target).release();
                    }
                }
                return;
            default:
                CancellationToken cancellationToken = (CancellationToken) this.target;
                if (th instanceof TimeoutException) {
                    cancellationToken.setException(th);
                } else {
                    cancellationToken.set(Collections.EMPTY_LIST);
                }
                return;
        }
    }

    /**
     * Completes the future with the call's failure, whereas onResponse completes it with the
     * response.
     */
    @Override
    public void onFailure(Call2 call2, Throwable t) {
        ((CancellableFuture) target).completeExceptionally(t);
    }

    /**
     * The key and value are cleared before the object goes back to the free list, so pooled
     * objects keep no references. The method is synchronized because ArrayDeque is not
     * thread-safe, and the deque has no size limit.
     */
    public synchronized void recycle(Pool pool) {
        pool.key = null;
        pool.value = null;
        ((ArrayDeque) target).offer(pool);
    }

    /**
     * Uses the last path segment of the uri as the video id: for a uri ending in /42, the query
     * matches thumbnail rows with kind 1 and video_id 42.
     */
    @Override
    public Cursor queryVideoThumbnail(Uri uri) {
        ContentResolver contentResolver;
        contentResolver = (ContentResolver) target;
        String[] selectionArgs = new String[]{uri.getLastPathSegment()};
        Uri THUMBNAIL_URI = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
        String[] projection = dataProjection;
        String selection = "kind = 1 AND video_id = ?";
        return contentResolver.query(THUMBNAIL_URI, projection, selection, selectionArgs, null);
    }

    /**
     * Untracked connections, and connections the map does not hold, are unbound directly, with the
     * three listed exceptions ignored. For a tracked connection, the stored value is unbound, and
     * the finally block removes the entry even when unbindService throws something else.
     */
    public void unbindSafely(Context context, ServiceConnection serviceConnection) {
        if ((serviceConnection instanceof UntrackedServiceConnection) || !((ConcurrentHashMap) this.target).containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
                return;
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
                return;
            }
        }
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.target;
        try {
            ServiceConnection trackedConnection = (ServiceConnection) concurrentHashMap.get(serviceConnection);
            try {
                context.unbindService(trackedConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                RuntimeException swallowed = e;
            }
        } finally {
            concurrentHashMap.remove(serviceConnection);
        }
    }

    /**
     * Returns false without binding when the component's package is marked stopped. A package that
     * cannot be found is not treated as stopped, so binding goes ahead. UntrackedServiceConnection
     * skips the map, and every other connection is recorded before binding and removed again if
     * the bind returns false or throws.
     */
    public boolean bindServiceSafely(Context context, String shortClassName, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // Do not bind to a stopped package.
                if ((CacheHolder2.getDiskCache(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        if (serviceConnection instanceof UntrackedServiceConnection) {
            // The executor overload exists only from API 29, so older devices and calls without an
            // executor use the plain overload.
            return (executor == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ? context.bindService(intent, serviceConnection, flags) : context.bindService(intent, flags, executor, serviceConnection);
        }
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.target;
        ServiceConnection previous = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
        if (previous != null && serviceConnection != previous) {
            String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, shortClassName, intent.getAction());
        }
        boolean hasExecutor = executor != null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && hasExecutor) {
                if (context.bindService(intent, flags, executor, serviceConnection)) {
                    return true;
                }
                // The two-argument remove deletes the entry only while it still maps to this
                // connection.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                return false;
            } else if (context.bindService(intent, serviceConnection, flags)) {
                return true;
            } else {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                return false;
            }
        } catch (Throwable th) {
            concurrentHashMap.remove(serviceConnection, serviceConnection);
            throw th;
        }
    }

    /**
     * The string result is ignored, and nothing happens once the fragment is no longer active.
     */
    @Override
    public void onResult(String result) {
        LoginFragment loginFragment = (LoginFragment) this.target;
        if (loginFragment.isActive()) {
            loginFragment.loginWithType(StringTables.encodedTable002[0]);
        }
    }

    @Override
    public void onResponse(Call2 call2, Response response) {
        ((CancellableFuture) target).complete(response);
    }

    /**
     * Prefers the registry of the host activity held in the fragment's host and falls back to
     * requireActivity when there is no host.
     */
    @Override
    public Object apply(Object input) {
        Void unused = (Void) input;
        BaseFragment baseFragment = (BaseFragment) this.target;
        HostHolder hostHolder = baseFragment.host;
        if (hostHolder != null) {
            return hostHolder.hostActivity.getActivityResultRegistry();
        }
        return baseFragment.requireActivity().getActivityResultRegistry();
    }

    /**
     * Kind 15 treats target as a Class and creates the object through InstanceAllocator without
     * calling a constructor. Every other kind treats target as a no-argument Constructor. Passing
     * null to newInstance means an empty argument list, and an InvocationTargetException is
     * rethrown with its cause so the constructor's own exception is reported.
     */
    @Override
    public Object get2() {
        switch (kind) {
            case 15:
                Class<?> rawType = (Class<?>) this.target;
                try {
                    return InstanceAllocator.instance.createInstance(rawType);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + rawType + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            default:
                Constructor<?> constructor = (Constructor<?>) this.target;
                try {
                    return constructor.newInstance(null);
                } catch (InstantiationException e2) {
                    throw new RuntimeException("Failed to invoke constructor '" + ConstructorText.constructorToString(constructor) + "' with no args", e2);
                } catch (InvocationTargetException e3) {
                    throw new RuntimeException("Failed to invoke constructor '" + ConstructorText.constructorToString(constructor) + "' with no args", e3.getCause());
                } catch (IllegalAccessException e4) {
                    IconGroups iconGroups = ConstructorText.iconGroups;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e4);
                }
        }
    }
}
