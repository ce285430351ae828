/*
 * Runnable whose mode selects one of five background jobs for an AnalyticsEvents owner. Modes 0 to
 * 2 read a config value for the app id straight into the shared AtomicReference under its monitor
 * and wake a waiter. Mode 3 and any other mode instead queue a Runnable2 on the connection manager
 * and pass the reference along.
 */
package app.core;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultTask implements Runnable {
    public final AtomicReference lock;
    public final AnalyticsEvents holder;
    public final int mode;

    /**
     * Assigns the fields directly; no null check is made on owner here.
     */
    public ResultTask(AnalyticsEvents owner, AtomicReference future, int mode, boolean variant) {
        this.mode = mode;
        this.holder = owner;
        this.lock = future;
    }

    public ResultTask(AnalyticsEvents owner, AtomicReference future, int mode) {
        this.mode = mode;
        // All three branches do the same work: store future, then throw NullPointerException for a
        // null owner before holder is assigned.
        switch (mode) {
            case 1: {
                this.lock = future;
                Objects.requireNonNull(owner);
                this.holder = owner;
                break;
            }
            case 2: {
                this.lock = future;
                Objects.requireNonNull(owner);
                this.holder = owner;
                break;
            }
            default: {
                this.lock = future;
                Objects.requireNonNull(owner);
                this.holder = owner;
                break;
            }
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                AtomicReference atomicReference = this.lock;
                // notify needs this monitor, which the synchronized block holds. Putting it in
                // finally wakes one waiter even when the read throws and nothing is set.
                synchronized (atomicReference) {
                    try {
                        AppServices appServices = (AppServices) this.holder.services;
                        atomicReference.set(appServices.config.readFlag(appServices.getIdentity().getAppId(), ConfigRegistry.QUERY_FLAG));
                    } finally {
                        this.lock.notify();
                    }
                }
                return;
            }
            case 1: {
                AtomicReference atomicReference = this.lock;
                synchronized (atomicReference) {
                    try {
                        AppServices appServices = (AppServices) this.holder.services;
                        atomicReference.set(appServices.config.readSetting(appServices.getIdentity().getAppId(), ConfigRegistry.QUERY_SETTING));
                    } finally {
                        this.lock.notify();
                    }
                }
                return;
            }
            case 2: {
                AtomicReference atomicReference = this.lock;
                synchronized (atomicReference) {
                    try {
                        AppServices appServices = (AppServices) this.holder.services;
                        atomicReference.set(appServices.config.readParameter(appServices.getIdentity().getAppId(), ConfigRegistry.QUERY_PARAMETER));
                    } finally {
                        this.lock.notify();
                    }
                }
                return;
            }
            case 3: {
                AnalyticsEvents analyticsEvents = this.holder;
                // Preferences are checked for initialization before their bundle of last-received
                // URI timestamps is read; that bundle and the value 7 go into the queued
                // Runnable2.
                PreferenceSource preferenceSource = ((AppServices) analyticsEvents.services).preferences;
                AppServices.checkInitialized(preferenceSource);
                Bundle bundle = preferenceSource.lastReceivedUriTimestamps.read();
                ConnectionManager connectionManager = ((AppServices) analyticsEvents.services).getConnectionManager();
                connectionManager.checkThread();
                connectionManager.checkActive();
                ServiceOptions serviceOptions = connectionManager.buildOptions(false);
                connectionManager.enqueue(new Runnable2(connectionManager, this.lock, serviceOptions, bundle, 7, false));
                return;
            }
        }
        // Reached by any mode other than 0 to 3; it queues a one-element int list holding
        // NumberedItem.SGTM_CLIENT with the value 8.
        ConnectionManager connectionManager = ((AppServices) this.holder.services).getConnectionManager();
        IntListParcelable intListParcelable = IntListParcelable.of(NumberedItem.SGTM_CLIENT);
        connectionManager.checkThread();
        connectionManager.checkActive();
        ServiceOptions serviceOptions = connectionManager.buildOptions(false);
        connectionManager.enqueue(new Runnable2(connectionManager, this.lock, serviceOptions, intListParcelable, 8, false));
    }
}
