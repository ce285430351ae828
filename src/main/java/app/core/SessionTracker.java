/*
 * One class with several roles chosen by the constructor. Each stores its collaborator in target,
 * and each method casts target back to the type it needs, so a method used with the wrong
 * constructor throws ClassCastException. With a WireWriter it writes protobuf group and
 * length-delimited fields. With a LooperDispatcher it tracks sessions through AppServices and
 * PreferenceSource, and with AppServices it checks the Play Store version. It can also wrap a
 * provider or forward results.
 */
package app.core;

import android.app.ActivityManager;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.util.Objects;

import com.google.android.gms.common.ConnectionResult;

public final class SessionTracker implements CallbackMarker, ResultListener8, ValueCallback {
    public final Object target;

    public SessionTracker() {
        // The default constructor holds a fresh Task2.
        this.target = new app.core.Task2();
    }

    public SessionTracker(app.core.Clock j) {
        // Stores the clock's timeSource, not the clock itself.
        this.target = j.timeSource;
    }

    public SessionTracker(final app.core.WireWriter gr) {
        Charset charset = Encodings.UTF_8;
        this.target = gr;
        // Registering this tracker as the writer's listener means writeGroup and writeMessage pass
        // it to MessageWriter.writeTo.
        gr.listener = this;
    }

    public SessionTracker(Object obj) {
        this.target = obj;
    }

    public SessionTracker(app.core.LooperDispatcher yx) {
        Objects.requireNonNull(yx);
        this.target = yx;
    }

    /**
     * Group encoding: a start-group tag (wire type 3), the message fields, then an end-group tag
     * (wire type 4), both with field number i.
     */
    public final void writeGroup(int i, Object obj, app.core.MessageWriter hx) throws app.core.ApiException {
        app.core.ProtoMessage hp = (app.core.ProtoMessage) obj;
        app.core.WireWriter gr = (app.core.WireWriter) this.target;
        gr.writeTag(i, 3);
        hx.writeTo(hp, gr.listener);
        gr.writeTag(i, 4);
    }

    /**
     * If the session has expired at the current wall time, a new session is marked pending. It
     * starts at once only when process importance is 100 (foreground); otherwise the flag stays
     * set for a later onTimeUpdate.
     */
    public final void checkForeground() {
        app.core.LooperDispatcher yx = (app.core.LooperDispatcher) this.target;
        yx.checkInit();
        app.core.AppServices sh = (app.core.AppServices) yx.services;
        app.core.PreferenceSource ff = sh.prefs;
        app.core.AppServices.ensureReady(ff);
        sh.factory.getClass();
        if (ff.isSessionExpired(System.currentTimeMillis())) {
            app.core.PreferenceSource prefsCopy = sh.prefs;
            app.core.AppServices.ensureReady(prefsCopy);
            prefsCopy.startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            if (info.importance == 100) {
                app.core.ConnectionLog kd = sh.log;
                app.core.AppServices.ensureLogger(kd);
                kd.logger.info("Detected application was in foreground");
                sh.factory.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        // The Void value is ignored; target is another SessionTracker whose own target is a Job,
        // and that job's task is cancelled.
        Void v = (Void) obj;
        ((Job) ((SessionTracker) this.target).target).task.cancel();
    }

    /**
     * Returns false when no package manager wrapper is available or the lookup throws, for example
     * when the Play Store is absent. Otherwise the result is true only when its versionCode is at
     * least 80837300.
     */
    public final boolean isPlayStoreCompatible() {
        app.core.AppServices sh = (app.core.AppServices) this.target;
        int versionCode;
        try {
            com.google.android.gms.common.wrappers.PackageManagerWrapper i = com.google.android.gms.common.wrappers.Wrappers.packageManager(sh.context);
            if (i == null) {
                app.core.ConnectionLog kd = sh.log;
                app.core.AppServices.ensureLogger(kd);
                kd.logger.info("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            versionCode = i.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA).versionCode;
        } catch (Exception e) {
            app.core.ConnectionLog kd = sh.log;
            app.core.AppServices.ensureLogger(kd);
            kd.logger.logWithValue(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
        return versionCode >= 80837300;
    }

    @Override
    public final Object create() {
        // Each call takes the current SnapshotData from the ScopedProvider and wraps it in a new
        // SessionSnapshot.
        Object o = ((ScopedProvider) target).get();
        final app.core.SnapshotData data = (app.core.SnapshotData) o;
        return new SessionSnapshot(data);
    }

    public final void onTimeUpdate(long l) {
        app.core.LooperDispatcher yx = (app.core.LooperDispatcher) this.target;
        yx.checkInit();
        yx.ensureHandler();

        app.core.AppServices sh = (app.core.AppServices) yx.services;
        app.core.PreferenceSource ff = sh.prefs;
        app.core.AppServices.ensureReady(ff);
        // Expiry is checked first, and lastPauseTime is overwritten with l only afterwards.
        boolean expired = ff.isSessionExpired(l);
        app.core.PreferenceSource prefs1 = sh.prefs;
        if (expired) {
            app.core.AppServices.ensureReady(prefs1);
            prefs1.startNewSession.set(true);
            sh.getSessionTracker().resetSession();
        }
        app.core.AppServices.ensureReady(prefs1);
        // lastPauseTime is set whether or not the session expired.
        prefs1.lastPauseTime.set(l);
        // A pending flag from expiry here or from an earlier checkForeground starts the session
        // now.
        if (prefs1.startNewSession.get()) {
            startSession(l);
        }
    }

    @Override
    public final void onResult(final ConnectionResult px) {
        ResultListener6 listener = (ResultListener6) this.target;
        listener.onResult(px);
    }

    public final void startSession(long l) {
        app.core.LooperDispatcher yx = (app.core.LooperDispatcher) this.target;
        yx.checkInit();
        app.core.AppServices sh = (app.core.AppServices) yx.services;
        // Nothing is stored or logged unless AppServices is enabled.
        if (sh.isEnabled()) {
            app.core.PreferenceSource ff = sh.prefs;
            app.core.AppServices.ensureReady(ff);
            ff.lastPauseTime.set(l);
            sh.factory.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            app.core.ConnectionLog kd = sh.log;
            app.core.AppServices.ensureLogger(kd);
            Long l1 = elapsedRealtime;
            kd.logger.logWithValue(l1, "Session started, time");
            // The session id is l in whole seconds, so l = 125400 ms gives _sid 125.
            long l2 = l / 1000;
            Long l3 = l2;
            app.core.AnalyticsEvents br = sh.analytics;
            app.core.AppServices.ensureEvents(br);
            br.logEvent(l, l3, "auto", "_sid");
            app.core.AppServices.ensureReady(ff);
            ff.sessionIdStore.set(l2);
            // The pending flag is cleared only after the new id is stored.
            ff.startNewSession.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", l2);
            app.core.AppServices.ensureEvents(br);
            br.logEventBundle(l, bundle, "auto", "_s");
            String s = ff.firebaseFeatureRollouts.getStoredString();
            // The _ssr event is logged only when a non-empty feature rollout string is stored.
            if (!TextUtils.isEmpty(s)) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("_ffr", s);
                app.core.AppServices.ensureEvents(br);
                br.logEventBundle(l, bundle1, "auto", "_ssr");
            }
        }
    }

    /**
     * Length-delimited encoding: the tag is i << 3 | 2, so field 3 gives 26, followed by the
     * message size as a varint and then the body.
     */
    public final void writeMessage(int i, Object obj, app.core.MessageWriter hx) throws app.core.ApiException {
        app.core.ProtoMessage hp = (app.core.ProtoMessage) obj;
        app.core.WireWriter gr = (app.core.WireWriter) this.target;
        gr.writeVarint(i << 3 | 2);
        gr.writeVarint(hp.sizeOf(hx));
        hx.writeTo(hp, gr.listener);
    }
}
