package app.core;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;
import android.os.Handler;
import android.view.MenuItem;
import android.view.Window;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Library roles that stood under the name DynamicRangesHolder in the first commit (one object,
 * role chosen by kind): CameraX's DynamicRangesCompat (from camera characteristics, profiles kind
 * 20) and its quirk holders, kotlinx-coroutines counters and queues (kinds 6, 16, 17, 19),
 * AppCompat's action-menu presenter callbacks, Glide's bitmap transform and cache sink, a Guava
 * future completer and ActivityResult permission results. Moved here, unchanged but for the class
 * name, so that the app's roles in DynamicRangesHolder compile; it stays out of the build while the
 * library copies it reaches are missing.
 */
public final class DynamicRangesLibraryRoles implements MenuActionListener, MenuCallback, ValueTransformer, CompleterAttacher, TypeSource, ActivityResultListener, ResultConsumer, BitmapCacheSink {
    public final int kind;
    public Object object;
    public static volatile DynamicRangesLibraryRoles instance;

    /**
     * Only the kinds listed here build their own target. Kind 4 leaves `object` null, and any
     * unlisted kind gets a fresh DefaultHolder.
     */
    public DynamicRangesLibraryRoles(int initialObj) {
        this.kind = initialObj;
        switch (initialObj) {
            case 4:
                return;
            case 6:
                this.object = new AtomicInteger(0);
                return;
            case 16:
                this.object = new HashSet();
                return;
            case 17:
                IdleState idleState = IdleState.INSTANCE;
                this.object = new SuspendFunction(idleState);
                return;
            case 19:
                this.object = new ArrayDeque();
                return;
            case 22:
                this.object = SharedDefaults.DEFAULT;
                return;
            case 23:
                this.object = (ExtraSupportedSurfaceCombinationsQuirk) DeviceQuirkRegistry.QUIRKS.findByClass(ExtraSupportedSurfaceCombinationsQuirk.class);
                return;
            default:
                this.object = new DefaultHolder();
                return;
        }
    }

    /**
     * The delegate must be a HashMap. It is copied before being wrapped, so later changes to the
     * delegate never show through this view.
     */
    public DynamicRangesLibraryRoles(ErrorReporter errorReporter) {
        this.kind = 27;
        this.object = Collections.unmodifiableMap(new HashMap((HashMap) errorReporter.delegate));
    }

    /**
     * Never returns null. Below API 33, or when the camera reports no profiles, the shared
     * EmptyDynamicRanges instance is returned.
     */
    public static DynamicRangesLibraryRoles fromCameraCharacteristics(CameraCharacteristicsCompat cameraCharacteristicsHolder) {
        DynamicRangesLibraryRoles dynamicRangesHolder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) cameraCharacteristicsHolder.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                int i = Build.VERSION.SDK_INT;
                // This repeats the outer SDK guard, so the check cannot fail on this path.
                Preconditions3.check("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", i >= 33);
                dynamicRangesHolder = new DynamicRangesLibraryRoles(20, new ProfilesHolder(dynamicRangeProfiles));
            }
        }
        return dynamicRangesHolder == null ? EmptyDynamicRanges.INSTANCE : dynamicRangesHolder;
    }

    /**
     * Lazily builds the shared kind-0 instance. The second null check inside the lock stops two
     * threads from each creating one.
     */
    public static DynamicRangesLibraryRoles getInstance() {
        if (instance == null) {
            synchronized (DynamicRangesLibraryRoles.class) {
                if (instance == null) {
                    instance = new DynamicRangesLibraryRoles(0);
                }
            }
        }
        return instance;
    }

    public DynamicRangesLibraryRoles(KotlinClassFinder kotlinClassFinder) {
        this.kind = 24;
        this.object = (CaptureSessionOnClosedNotCalledQuirk) kotlinClassFinder.findByClass(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    /**
     * From API 28 the session is wrapped on its own. Older versions also carry the handler,
     * wrapped in Mapper2 kind 11.
     */
    public DynamicRangesLibraryRoles(CameraCaptureSession cameraCaptureSession, Handler handler) {
        this.kind = 9;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.object = new BurstCaptureSession(cameraCaptureSession, null);
        } else {
            this.object = new ButtonBinding(cameraCaptureSession, new Mapper2(11, handler));
        }
    }

    @Override
    public final Object accept(ResultCompleter chatId) {
        PendingCallback pendingCallback = (PendingCallback) this.object;
        Preconditions3.check("The result can only set once!", pendingCallback.result == null);
        pendingCallback.result = chatId;
        return "FutureChain[" + pendingCallback + "]";
    }

    @Override
    public final void onCloseMenu(MenuModel menuBuilder, boolean allMenusAreClosing) {
        MenuModel rootMenu = menuBuilder.getRootMenu();
        int i = 0;
        boolean isSubMenu = rootMenu != menuBuilder;
        if (isSubMenu) {
            menuBuilder = rootMenu;
        }
        PopupWindowHolder popupWindowHolder = (PopupWindowHolder) this.object;
        PanelState[] panels = popupWindowHolder.panels;
        int count = panels != null ? panels.length : 0;
        PanelState panel;
        // Find the panel that shows this menu
        while (true) {
            if (i >= count) {
                panel = null;
                break;
            }
            panel = panels[i];
            if (panel != null && panel.menu == menuBuilder) {
                break;
            }
            i++;
        }
        if (panel != null) {
            if (isSubMenu) {
                popupWindowHolder.callOnPanelClosed(panel.featureId, panel, rootMenu);
                popupWindowHolder.closePanel(panel, true);
                return;
            }
            popupWindowHolder.closePanel(panel, allMenusAreClosing);
        }
    }

    @Override
    public final void finishUpdate(int i) {
    }

    /**
     * Only valid for kind 17, where `object` is the SuspendFunction built in the constructor.
     */
    public final AbstractHolder4 getState() {
        return (AbstractHolder4) ((SuspendFunction) this.object).getValue();
    }

    @Override
    public final void onPrepare(MenuModel menuBuilder) {
        MenuActionListener menuActionListener = ((ActionMenuView) this.object).mMenuBuilderCallback;
        if (menuActionListener != null) {
            menuActionListener.onPrepare(menuBuilder);
        }
    }

    @Override
    public final void onSuccess3(Object obj) {
        Map map = (Map) obj;
        String[] strArr = (String[]) map.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(map.values());
        int[] iArr = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            iArr[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
        }
        ConnectionManager2 connectionManager2 = (ConnectionManagerImpl) this.object;
        NamedValue2 namedValue2 = (NamedValue2) connectionManager2.pendingLaunches.pollFirst();
        if (namedValue2 != null) {
            String str = namedValue2.name;
            BaseFragment fragment = connectionManager2.fragmentStore.findByWho(str);
            if (fragment != null) {
                fragment.onRequestPermissionsResult(namedValue2.value, strArr, iArr);
            }
        }
    }

    @Override
    public final boolean onPrepareMenu(MenuModel menuBuilder) {
        if (menuBuilder == menuBuilder.getRootMenu()) {
            PopupWindowHolder popupWindowHolder = (PopupWindowHolder) this.object;
            if (popupWindowHolder.isVisible) {
                Window.Callback callback = popupWindowHolder.window.getCallback();
                if (callback != null && !popupWindowHolder.isDestroyed) {
                    callback.onMenuOpened(108, menuBuilder);
                }
            }
        }
        return true;
    }

    @Override
    public final boolean onItemSelected(MenuModel menuBuilder, MenuItem menuItem) {
        ActionHolder actionHolder = ((ActionMenuView) this.object).mOnMenuItemClickListener;
        if (actionHolder != null) {
            Toolbar toolbar = (Toolbar) ((MenuListenerAdapter) actionHolder).value;
            boolean handled;
            if (toolbar.oo0o0Oo.isMenuItemHandled()) {
                handled = true;
            } else {
                MenuItemClickHandler clickHandler = toolbar.mOnMenuItemClickListener;
                handled = clickHandler != null ? ((ToolbarMenuHost) ((KotlinClassFinder) clickHandler).object).wrapper.windowCallback.onMenuItemSelected(0, menuItem)
                        : false;
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Type getType() {
        return (Type) this.object;
    }

    @Override
    public final Object transform(ResultCallback v) {
        CancellableFuture future = new CancellableFuture(v);
        v.accept(new TaskDispatcher2(14, future));
        return future;
    }

    public final void setState(AbstractHolder4 newState) {
        // Compare-and-set loop. Idle or ReadExceptionWrapper is always replaced. ActiveState is
        // replaced only by a strictly higher level: level 2 becomes 3, but a new level 2 keeps the
        // old state. FinalFailure is kept, and any other state throws. Nulls become the NULL_VALUE
        // sentinel on both sides before the swap.
        SuspendFunction suspendFunction;
        Object obj;
        Object obj2;
        // Retries until the state is swapped atomically
        do {
            suspendFunction = (SuspendFunction) this.object;
            obj = suspendFunction.getValue();
            AbstractHolder4 abstractHolder4 = (AbstractHolder4) obj;
            obj2 = abstractHolder4;
            if (obj2 instanceof ReadExceptionWrapper ? false : !Preconditions2.checkEquals(obj2, IdleState.INSTANCE)) {
                if (!(obj2 instanceof ActiveState)) {
                    if (!(obj2 instanceof FinalFailure)) {
                        throw new UnexpectedStateException(9);
                    }
                } else {
                    int i = abstractHolder4.level;
                    if (newState.level > i) {
                        obj2 = newState;
                    }
                }
            } else {
                obj2 = newState;
            }
            KotlinClassFinder nullValue = TypefaceCallback.NULL_VALUE;
            if (obj == null) {
                obj = nullValue;
            }
            if (obj2 == null) {
                obj2 = nullValue;
            }
        } while (!suspendFunction.compareAndSet(obj, obj2));
    }

    @Override
    public final ResourceHandle transform(ResourceHandle rs, DecodeOptions k) {
        if (rs == null) {
            return null;
        }
        return new LazyBitmapHandle((Resources) this.object, rs);
    }

    @Override
    public final void onResult(CacheKey key, Bitmap bitmap, Map map) {
        int i = BitmapTransform.getAllocationByteCount(bitmap);
        ((ConfigHolder2) this.object).putBitmap(key, bitmap, map, i);
    }

    @Override
    public final BitmapEntry matches(CacheKey key) {
        return null;
    }

    public DynamicRangesLibraryRoles(int i, Object obj) {
        this.kind = i;
        this.object = obj;
    }
}
