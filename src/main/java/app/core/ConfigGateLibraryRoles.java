package app.core;

import android.content.Context;
import android.os.Binder;
import android.os.UserManager;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Library roles that stood under the name ConfigGate in the first commit, chosen by constructor:
 * Play services' GServices value reader (getInstance, getGServiceValue), a CameraX executor gate
 * with its enqueue/drain queue, and kotlin-reflect's type-constructor equivalence checker. Moved
 * here, unchanged but for the class name, so that the app's fingerprint role in ConfigGate
 * compiles; it stays out of the build while the library copies it reaches are missing.
 */
public final class ConfigGateLibraryRoles implements EquivalenceChecker {
    public boolean busy;
    public final Object primary;
    public Object secondary;
    public static ConfigGateLibraryRoles instance;
    /**
     * Case 4 makes primary a lock and leaves secondary null, for use as the enqueue/drain queue.
     * Any other value leaves no context, so getGServiceValue returns null and getInstance
     * registers nothing.
     */
    public ConfigGateLibraryRoles(int i) {
        switch (i) {
            case 4:
                this.primary = new Object();
                break;
            default:
                this.busy = false;
                this.primary = null;
                this.secondary = null;
                break;
        }
    }

    /**
     * primary is the executor, wrapped in SerialExecutor2 when LowMemoryQuirk is present. busy
     * records whether IncorrectJpegMetadataQuirk applies.
     */
    public ConfigGateLibraryRoles(Executor executor) {
        ActionRouter lazy = StartupRegistrar.dispatcher;
        if (StartupRegistrar.dispatcher.findByClass(LowMemoryQuirk.class) != null) {
              this.primary = new SerialExecutor2(executor);
        } else {
            this.primary = executor;
        }
        this.secondary = lazy;
        this.busy = lazy.hasAssignable(IncorrectJpegMetadataQuirk.class);
    }

      /**
       * GServices role: the context, plus an observer that getInstance registers. busy means the
       * observer is already registered.
       */
      public ConfigGateLibraryRoles(Context context) {
         this.busy = false;
        this.primary = context;
        this.secondary = new GServicesObserver(null);

    }
    public ConfigGateLibraryRoles(Descriptor2 descriptor2, Descriptor2 descriptor22, boolean z) {
        this.busy = z;
        this.primary = descriptor2;
        this.secondary = descriptor22;
    }

    /**
     * Creates the single instance lazily under the class lock. It gets a context only when the
     * permission check returns 0.
     */
    public static ConfigGateLibraryRoles getInstance(Context context) {
        ConfigGateLibraryRoles gService;
        synchronized (ConfigGateLibraryRoles.class) {
            if (ConfigGateLibraryRoles.instance == null) {
                if (PermissionHelper.checkPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0) {
                    ConfigGateLibraryRoles.instance = new ConfigGateLibraryRoles(context);
                } else {
                    ConfigGateLibraryRoles.instance = new ConfigGateLibraryRoles(0);
                }
            }
            // The observer is registered at most once. busy is set only after success, so a
            // SecurityException leaves it false and the next call retries.
            if (ConfigGateLibraryRoles.instance != null && ConfigGateLibraryRoles.instance.secondary != null && (ConfigGateLibraryRoles.instance.busy == false)) {
                try {
                    context.getContentResolver().registerContentObserver(GServicesProvider.uri, true, (GServicesObserver) ConfigGateLibraryRoles.instance.secondary);
                    ConfigGateLibraryRoles.instance.busy = true;
                } catch (SecurityException e) {

                }
            }
            gService = ConfigGateLibraryRoles.instance;
        }
        return gService;
    }

    @Override
    public boolean areEquivalent(TypeConstructor2 typeConstructor, TypeConstructor2 typeConstructor2) {
        Descriptor2 descriptor2 = (Descriptor2) primary;
        Preconditions2.checkNotNull(descriptor2, "$a");
        Descriptor2 descriptor22 = (Descriptor2) secondary;
        Preconditions2.checkNotNull(descriptor22, "$b");

        Preconditions2.checkNotNull(typeConstructor, "c1");
        Preconditions2.checkNotNull(typeConstructor2, "c2");

        // Constructors that are not equal are compared further only when both dispatch receivers
        // are type parameters.
        if (typeConstructor.equals(typeConstructor2)) return true;

        TypeKey2 first = typeConstructor.getDispatchReceiver();
        TypeKey2 second = typeConstructor2.getDispatchReceiver();
        if (!(first instanceof TypeParameterDescriptor) || !(second instanceof TypeParameterDescriptor)) {
            return false;
        }

        TypeDispatcher typeDispatcher = TypeDispatcher.KIND_3;
        return typeDispatcher.areEquivalentTypeParameters((TypeParameterDescriptor) first, (TypeParameterDescriptor) second, this.busy, new PairMatcher(descriptor2, descriptor22));
    }

    /**
     * Needs the case-4 lock in primary; the queue is created on first use.
     */
    public void enqueue(ResultListener4 runnable) {
        synchronized (this.primary) {
            if (((ArrayDeque)secondary) == null) {
                secondary = new ArrayDeque();
            }
            ((ArrayDeque)secondary).add(runnable);
        }
    }

    public String getGServiceValue(String str) {

        Context context = (Context) primary;
        if (context == null) {

            return null;
        }
        // The user check passes when there is no UserManager, or the user is unlocked or not
        // running. A pass is cached process-wide in ChannelFactory.flag. While the user is locked
        // and running, null is returned and the check is repeated on the next call.
        boolean z = ChannelFactory.flag;
        boolean z2 = true;
        if (!z) {
            synchronized (ChannelFactory.class) {
                if (!ChannelFactory.flag) {
                    int i = 1;
                    // Up to two tries; a NullPointerException from UserManager drops it and retries
                    while (true) {
                        z2 = false;
                        // After two NullPointerExceptions the loop exits with z2 false, so null is
                        // returned.
                        if (i <= 2) {

                            if (ChannelFactory.userManager == null) {
                                ChannelFactory.userManager = context.getSystemService(UserManager.class);
                            }
                            UserManager userManager = ChannelFactory.userManager;
                            if (userManager == null) {
                                z2 = true;
                                break;
                            }
                            try {
                                if (userManager.isUserUnlocked() || !userManager.isUserRunning(android.os.Process.myUserHandle())) {
                                    z2 = true;
                                }
                            } catch (NullPointerException e) {

                                ChannelFactory.userManager = null;
                                i++;
                                continue;
                            }
                        }
                        if (z2) {
                            ChannelFactory.userManager = null;
                        }
                        break;
                    }

                    if (z2) {
                        ChannelFactory.flag = true;
                    }
                }
            }
        }
        if (!z2) {

            return null;
        }
        try {
            GServiceQuery gServicesLoader = new GServiceQuery();
            gServicesLoader.gService = this;
            gServicesLoader.key = str;
            Object value;
            try {
                value = gServicesLoader.read();
            } catch (SecurityException e) {
                // Retry with the app's own identity
                long clearCallingIdentity = Binder.clearCallingIdentity();
                try {
                    value = gServicesLoader.read();
                } finally {
                    Binder.restoreCallingIdentity(clearCallingIdentity);
                }
            }
            return (String) value;
        } catch (IllegalStateException | SecurityException | NullPointerException e2) {
            "Unable to read GServices for: ".concat(str);
            return null;
        }
    }

    /**
     * Only one caller drains at a time: busy claims the queue under the lock. Callbacks run
     * outside the lock and may enqueue more, which this loop also runs. busy is cleared only when
     * the queue is empty, so if onResult throws, it stays true.
     */
    public void drain(Task2 task) {
        synchronized (this.primary) {
            if (((ArrayDeque) secondary) == null || busy) {
                return;
            }
            busy = true;
        }
        while (true) {
            ResultListener4 poll;
            synchronized (this.primary) {
                ArrayDeque queue = (ArrayDeque) this.secondary;
                poll = (ResultListener4) queue.poll();
                if (poll == null) {
                    busy = false;
                    return;
                }
            }
            poll.dispatch(task);
        }
    }
}
