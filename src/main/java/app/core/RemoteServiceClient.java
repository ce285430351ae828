/*
 * Manages a client's binding to a remote service as a state machine held in connectionState under
 * lock. In state 1 the client is unbound. States 2 and 3 start a bind through the supervisor,
 * state 4 means connected with a non-null service, and in state 5 getService reports a dead
 * object. Results and failures reach the handler as messages stamped with the current generation.
 * disconnect and rebinding over a live handle increment that generation, so each connection
 * attempt carries its own number. Subclasses supply the start action, minimum version and service
 * wrapper. getRemoteService then sends a ServiceRequest over serviceInterface, which is guarded by
 * serviceLock.
 */
package app.core;

import android.accounts.Account;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import app.core.dw3;
import app.core.n9;
import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class RemoteServiceClient {
    public static final RolloutStatus[] EMPTY_FEATURES = new RolloutStatus[0];
    public ClientConnection connectionHandle;
    public EventCallback connectionCallbacks;
    public final Context context;
    public final HandlerThreadHolder supervisor;
    public final CheckCodes apiAvailability;
    public final ClientHandler handler;
    public final n9 connectedCallbacks;
    public final FailureListener failedCallbacks;
    public final int apiVersion;
    public final String callerClassName;
    /**
     * Read into ClientConnection, GmsPostInitCallback and every handler message. Increased by
     * disconnect and when setState replaces an existing handle.
     */
    public final AtomicInteger generation;
    /**
     * Holds BaseRequest3 entries. Code that uses the list synchronizes on the list itself, and
     * disconnect empties it.
     */
    public final ArrayList pendingListeners;
    public volatile String serviceDescriptor;
    public volatile String overrideDescriptor;
    public IInterface service;
    public TaggedValue2 connectionInfo;
    public ConnectionResult connectionResult;
    public boolean hasStarted;
    public volatile ResponseParcel featureInfo;
    public ServiceBroker serviceInterface;
    /**
     * Guards connectionState and service. setState also holds it while binding and unbinding.
     */
    public final Object lock;
    /**
     * Guards serviceInterface separately from lock.
     */
    public final Object serviceLock;
    public int connectionState;

    /**
     * The client starts in state 1 with generation 0. The looper is not stored as a field; the
     * client keeps it only through the ClientHandler built on it.
     */
    public RemoteServiceClient(Context context, Looper looper, HandlerThreadHolder supervisor, CheckCodes apiAvailability,
                     int serviceId, n9 connectedCallbacks, FailureListener failedCallbacks, String callerClassName) {
        this.overrideDescriptor = null;
        this.lock = new Object();
        this.serviceLock = new Object();
        this.pendingListeners = new ArrayList();
        this.connectionState = 1;
        this.connectionResult = null;
        this.hasStarted = false;
        this.featureInfo = null;
        this.generation = new AtomicInteger(0);

        Preconditions3.checkNotNull(context, "Context must not be null");
        this.context = context;
        Preconditions3.checkNotNull(looper, "Looper must not be null");
        Preconditions3.checkNotNull(supervisor, "Supervisor must not be null");
        this.supervisor = supervisor;
        Preconditions3.checkNotNull(apiAvailability, "API availability must not be null");
        this.apiAvailability = apiAvailability;
        this.handler = new ClientHandler(this, looper);
        this.apiVersion = serviceId;
        this.connectedCallbacks = connectedCallbacks;
        this.failedCallbacks = failedCallbacks;
        this.callerClassName = callerClassName;
    }

    /**
     * Throws unless the state is 4 and connectionInfo has been set by an earlier setState into 2
     * or 3.
     */
    public final void checkConnected() {
        if (!this.isConnected() || this.connectionInfo == null) {
            throw new RuntimeException("Failed to connect when checking package");
        }
    }

    public final boolean isConnected() {
        synchronized (this.lock) {
            int state = this.connectionState;
            return state == 4;
        }
    }

    /**
     * Posts the failure to the handler of the manager reached through the result's payload, so it
     * runs on that handler's thread and not the caller's.
     */
    public final void dispatchFailure(ActionHolder result) {
        ((ClientRecord) result.payload).manager.handler.post(new TaskRunnable(2, result));
    }

    /**
     * Storing a new descriptor also disconnects, which returns the client to state 1.
     */
    public final void setOverrideDescriptor(String descriptor) {
        this.overrideDescriptor = descriptor;
        this.disconnect();
    }

    public abstract int getMinApkVersion();

    /**
     * Records the callback and then enters state 2, which starts the bind.
     */
    public final void connect2(EventCallback callback) {
        this.connectionCallbacks = callback;
        this.setState(2, null);
    }

    public final boolean isConnecting() {
        synchronized (this.lock) {
            int state = this.connectionState;
            return state == 2 || state == 3;
        }
    }

    /**
     * Reads the volatile field once, so the null check and the returned array come from the same
     * object. Returns null until featureInfo is set.
     */
    public final RolloutStatus[] getCurrentFeatures() {
        ResponseParcel info = this.featureInfo;
        return info == null ? null : info.items;
    }

    public final String getOverrideDescriptor() {
        return this.overrideDescriptor;
    }

    public abstract IInterface createServiceInterface(IBinder service);

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public boolean needsAccount() {
        return false;
    }

    public Account getAccount() {
        return null;
    }

    public Set<Scope> getScopes() {
        return Collections.EMPTY_SET;
    }

    public RolloutStatus[] getRequiredFeatures() {
        return EMPTY_FEATURES;
    }

    public Bundle getExtraArgs() {
        return new Bundle();
    }

    /**
     * Increments the generation first. It then detaches and removes every pending listener and
     * drops serviceInterface. Last it enters state 1, which unbinds any live handle.
     */
    public final void disconnect() {
        this.generation.incrementAndGet();
        final ArrayList listeners = this.pendingListeners;
        synchronized (listeners) {
            final int size = listeners.size();
            int index = 0;
            while (true) {
                if (index < size) {
                    final BaseRequest3 baseRequest3 = (BaseRequest3) listeners.get(index);
                    synchronized (baseRequest3) {
                        // Each listener is locked while its enabled field is cleared.
                        baseRequest3.enabled = null;
                        ++index;
                        continue;
                    }
                }
                break;
            }
            listeners.clear();
        }
        synchronized (this.serviceLock) {
            this.serviceInterface = null;
        }
        this.setState(1, null);
    }

    /**
     * A nonzero availability status keeps the client in state 1, installs a default callback, and
     * posts message 3 with the generation and the status instead of binding. A zero status
     * connects with the same kind of callback.
     */
    public final void startConnection() {
        final int minApkVersion = this.getMinApkVersion();
        final int status = this.apiAvailability.checkAvailability(this.context, minApkVersion);
        if (status != 0) {
            this.setState(1, null);
            this.connectionCallbacks = new MenuHeaderTitleBinding(this);
            this.handler.sendMessage(this.handler.obtainMessage(3, this.generation.get(), status, null));
            return;
        }
        this.connect2(new MenuHeaderTitleBinding(this));
    }

    /**
     * Builds a ServiceRequest with this client's version, package name, extras, scopes, account
     * and required features. The request is sent only if serviceInterface is set; otherwise it is
     * dropped without any message.
     */
    public final void getRemoteService(AccountAccessor accountAccessor, final Set<Scope> set) {
        final Bundle bundle = this.getExtraArgs();
        final String serviceDescriptor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            serviceDescriptor = this.serviceDescriptor;
        }
        else {
            serviceDescriptor = this.serviceDescriptor;
        }
        final int apiVersion = this.apiVersion;
        final int clientVersion = CheckCodes.CLIENT_VERSION;
        final Scope[] emptyScopes = ServiceRequest.EMPTY_SCOPES;
        final Bundle bundle2 = new Bundle();
        final RolloutStatus[] emptyFeatures = ServiceRequest.EMPTY_FEATURES;
        final RolloutStatus[] emptyFeatures2 = ServiceRequest.EMPTY_FEATURES;
        final ServiceRequest serviceRequest = new ServiceRequest(6, apiVersion, clientVersion, null, null, emptyScopes, bundle2, null, emptyFeatures, emptyFeatures2, true, 0, false, serviceDescriptor);
        serviceRequest.packageName = this.context.getPackageName();
        serviceRequest.extras = bundle;
        // A null scope set keeps the empty default scopes.
        if (set != null) {
            serviceRequest.scopes = set.toArray(new Scope[0]);
        }
        if (this.needsAccount()) {
            Account value;
            // When an account is required but none is given, a placeholder Google account is used.
            if ((value = this.getAccount()) == null) {
                value = new Account("<<default account>>", "com.google");
            }
            serviceRequest.account = value;
            // The accessor's binder is attached only when an account is needed, and the cast
            // requires an AccountAccessorProxy.
            if (accountAccessor != null) {
                serviceRequest.serviceBinder = ((AccountAccessorProxy) accountAccessor).remote;
            }
        }
        serviceRequest.features = RemoteServiceClient.EMPTY_FEATURES;
        serviceRequest.additionalFeatures = this.getRequiredFeatures();
        if (this.isDynamicLookup()) {
            serviceRequest.forceUpdate = true;
        }
        try {
            // Lets the compiler accept the DeadObjectException handler below
            if (false) {
                throw (DeadObjectException) null;
            }
            synchronized (this.serviceLock) {
                if (this.serviceInterface != null) {
                    this.serviceInterface.requestService(new GmsPostInitCallback(this, this.generation.get()), serviceRequest);
                }
            }
        }
        catch (DeadObjectException ex) {
            // A dead remote posts message 6 with the current generation and code 3.
            this.handler.sendMessage(this.handler.obtainMessage(6, this.generation.get(), 3));
        }
        catch (SecurityException ex) {
            // SecurityException propagates to the caller and is not turned into a message.
            throw ex;
        }
        catch (RemoteException | RuntimeException ex) {
            // Any other remote or runtime failure posts message 1 carrying a PostInitFailure with
            // code 8.
            this.handler.sendMessage(this.handler.obtainMessage(1, this.generation.get(), -1, new PostInitFailure(this, 8, null, null)));
        }
    }

    public boolean isDynamicLookup() {
        return this instanceof dw3;
    }

    public boolean supportsDynamicLookup() {
        // Dynamic lookup is on when the minimum version is 211700000 or higher. setState stores
        // this flag in connectionInfo.
        return this.getMinApkVersion() >= 211700000;
    }

    /**
     * Under lock, state 5 raises DeadObjectException and any state other than 4 raises
     * IllegalStateException. rethrow lets the checked exception pass without a throws clause.
     */
    public final IInterface getService() {
        try {
            IInterface current;
            synchronized (this.lock) {
                if (this.connectionState == 5) {
                    throw new DeadObjectException();
                }
                if (!this.isConnected()) {
                    throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
                }
                current = this.service;
                Preconditions3.checkNotNull(current, "Client is connected but service is null");
            }
            return current;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The check requires a service exactly when the new state is 4. For example, setState(4, null)
     * fails the check, and so does setState(1, service).
     */
    public final void setState(final int state, final IInterface newService) {
        boolean z;
        if ((state == 4) == (newService != null)) {
            z = true;
        } else {
            z = false;
        }
        Preconditions3.checkState(z);
        synchronized (this.lock) {
            this.connectionState = state;
            this.service = newService;
            // Unbinds the live handle with the label and flag recorded when it was bound, then
            // forgets the handle. connectionInfo must therefore be set whenever a handle exists.
            if (state == 1) {
                final ClientConnection connectionHandle = this.connectionHandle;
                if (connectionHandle != null) {
                    final HandlerThreadHolder supervisor = this.supervisor;
                    final String label = this.connectionInfo.label;
                    Preconditions3.verifyNotNull(label);
                    this.connectionInfo.getClass();
                    if (this.callerClassName == null) {
                        this.context.getClass();
                    }
                    supervisor.unbind(label, connectionHandle, this.connectionInfo.enabled);
                    this.connectionHandle = null;
                }
            }
            else if (state == 2 || state == 3) {
                // A leftover handle is unbound first and the generation is incremented, so the new
                // ClientConnection gets a fresh number.
                final ClientConnection previousHandle = this.connectionHandle;
                if (previousHandle != null) {
                    final TaggedValue2 connectionInfo = this.connectionInfo;
                    if (connectionInfo != null) {
                        String s = connectionInfo.label;
                        final String gmsPackage = "com.google.android.gms";
                        new StringBuilder(String.valueOf(s).length() + 70 + gmsPackage.length());
                        final HandlerThreadHolder clientSupervisor = this.supervisor;
                        final String oldLabel = this.connectionInfo.label;
                        Preconditions3.verifyNotNull(oldLabel);
                        this.connectionInfo.getClass();
                        if (this.callerClassName == null) {
                            this.context.getClass();
                        }
                        clientSupervisor.unbind(oldLabel, previousHandle, this.connectionInfo.enabled);
                        this.generation.incrementAndGet();
                    }
                }
                final int currentGeneration = this.generation.get();
                final ClientConnection newHandle = this.connectionHandle = new ClientConnection(this, currentGeneration);
                String s2 = this.getStartServiceAction();
                final boolean supportsDynamicLookup = this.supportsDynamicLookup();
                // Binding details are rebuilt on every attempt from the current start action and
                // the dynamic-lookup flag.
                this.connectionInfo = new TaggedValue2(supportsDynamicLookup, s2, 1);
                // supportsDynamicLookup as written needs 211700000, which is above 17895000. Only
                // a subclass that overrides it can reach this throw.
                if (supportsDynamicLookup && this.getMinApkVersion() < 17895000) {
                    throw new IllegalStateException("Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: ".concat(String.valueOf(this.connectionInfo.label)));
                }
                final HandlerThreadHolder clientSupervisor = this.supervisor;
                final String label = this.connectionInfo.label;
                Preconditions3.verifyNotNull(label);
                this.connectionInfo.getClass();
                s2 = this.callerClassName;
                // If no caller class name was given, the context's class name is used.
                if (s2 == null) {
                    s2 = this.context.getClass().getName();
                }
                final boolean enabled = this.connectionInfo.enabled;
                final ConnectionResult result = clientSupervisor.bind(new ConnectionConfig(label, enabled), newHandle, s2, null);
                // A failed bind posts message 7 with the current generation. Error code -1 becomes
                // 16, and any resolution intent goes in a bundle under pendingIntent.
                if (!(result.getErrorCode() == 0)) {
                    new StringBuilder(String.valueOf(this.connectionInfo.label).length() + 34 + "com.google.android.gms".length());
                    int statusCode;
                    if ((statusCode = result.getErrorCode()) == -1) {
                        statusCode = 16;
                    }
                    Bundle bundle = null;
                    if (result.getResolution() != null) {
                        bundle = new Bundle();
                        bundle.putParcelable("pendingIntent", result.getResolution());
                    }
                    this.handler.sendMessage(this.handler.obtainMessage(7, this.generation.get(), -1, new BindingFailure(this, statusCode, bundle)));
                }
            }
            else if (state == 4) {
                // Entering state 4 only verifies that the service is present.
                Preconditions3.verifyNotNull(newService);
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Acts as a compare-and-set on connectionState. The check and the transition happen under a
     * single hold of lock, and setState's nested lock on the same monitor is reentrant. If the
     * state differs, it returns false and changes nothing.
     */
    public final boolean setStateIf(final int expected, final int next, final IInterface newService) {
        synchronized (this.lock) {
            if (this.connectionState != expected) {
                return false;
            }
            this.setState(next, newService);
            return true;
        }
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
