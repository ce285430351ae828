package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.util.Base64;
import android.view.Surface;
import androidx.camera.view.PreviewView;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.jalretix.application.GlobalClass;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Function;

/**
 * Library roles that stood under the name CountLimit in the first commit (one object, role chosen
 * by kind): Firebase's component registrar processor and registrar factories (installations,
 * executors, transport, health), a CameraX preview-surface provider, start-up task helpers and a
 * database-row mapper. Moved here, unchanged but for the class name, so that the app's window-inset
 * role in CountLimit compiles; nothing in the tree constructs these roles, and the class stays out
 * of the build while the library copies it reaches are missing.
 */
public final class CountLimitLibraryRoles implements ComponentRegistrarProcessor, InstanceProvider, systemModifiers, scaledWidth, ContainerComponentFactory, SurfaceRequestHandler, Function, childCount, MediaServiceExecutor {
    public final int kind;

    public CountLimitLibraryRoles(int i) {
        this.kind = i;
    }

    /**
     * The view argument is not kept. `kind` is always 23 here, which applyWindowInsets treats the
     * same as its default branch.
     */
    public CountLimitLibraryRoles(PreviewView previewView) {
        this.kind = 23;
    }

    // Blocks until the application's init task has finished; must not run on the main thread.
    public static TaskExecutor getInstanceOffMainThread() throws InterruptedException, ExecutionException {
        String str = GlobalClass.currentTitle;
        // This check runs before initTask is read, so a main-thread caller fails at once instead
        // of blocking the UI thread on get().
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(BuildConfig.decode(-1378469191361L));
        }
        GlobalClass globalClass = GlobalClass.instance;
        // This gives a clear IllegalStateException when the application instance or its init task
        // is not set yet, instead of a NullPointerException.
        if (globalClass == null || globalClass.initTask == null) {
            throw new IllegalStateException(BuildConfig.decode(-1606102458049L));
        }
        // The cast throws ClassCastException if the task result is not a TaskExecutor.
        return (TaskExecutor) globalClass.initTask.get();
    }

    @Override
    public void attachPreviewSurface(PendingTask pendingTask) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The buffer size matches the requested resolution, so frames are produced at that size.
        surfaceTexture.setDefaultBufferSize(pendingTask.resolution.getWidth(), pendingTask.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The releaser is handed both the surface and the texture that backs it.
        pendingTask.provideSurface(surface, SingletonFactory.getExecutor(), new SurfaceReleaser(surface, 0, surfaceTexture));
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public Object resolveStatusCode(Task2 task2) {
        int i = this.kind;
        // Only kind 9 gives 403. Every other kind returns -1, and task2 is never read.
        if (i == 9) {
            return 403;
        }
        return -1;
    }

    @Override
    public Object parse(ContainingDeclaration containingDeclaration) {
        switch (this.kind) {
            case 2:
                Set dependencies = containingDeclaration.getAll(TypeKey.of(Dependency.class));
                Mapper2 mapper2 = Mapper2.instance;
                // The second read inside the lock stops two threads that both saw null from each
                // creating a Mapper2.
                if (mapper2 == null) {
                    synchronized (Mapper2.class) {
                        mapper2 = Mapper2.instance;
                        if (mapper2 == null) {
                            mapper2 = new Mapper2(0);
                            Mapper2.instance = mapper2;
                        }
                    }
                }
                return new DependencyProvider(dependencies, mapper2);
            // Kinds 3, 4 and 9 through 24, and any unlisted kind, all delegate to
            // FirebaseInstallationsRegistrar.
            case 3:
            case 4:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            default:
                return FirebaseInstallationsRegistrar.OooO00o(containingDeclaration);
            case 5:
                // Kinds 5, 6 and 7 each return the executor held in a different ExecutorsRegistrar
                // field.
                return (ScheduledExecutorService) ExecutorsRegistrar.OooO00o.get();
            case 6:
                return (ScheduledExecutorService) ExecutorsRegistrar.OooO0OO.get();
            case 7:
                return (ScheduledExecutorService) ExecutorsRegistrar.OooO0O0.get();
            case 8:
                LazyValue lazy = ExecutorsRegistrar.OooO00o;
                return Singleton.INSTANCE;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 18:
                LogEvent logEvent = (LogEvent) obj;
                HealthService healthService = EncoderRegistry.encoder;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // An IOException is swallowed, so the result holds whatever bytes were written
                // before the failure, possibly none.
                try {
                    healthService.encode(logEvent, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
            case 24:
                List list = (List) obj;
                return null;
            default:
                // Any kind other than 18 and 24 treats obj as a database.
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                // The join keeps only contexts with at least one event. DISTINCT collapses the
                // repeats caused by several events sharing one context.
                Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (rawQuery.moveToNext()) {
                        TransportContextBuilder builder = TransportContexts.builder();
                        // Column indexes follow the SELECT order: 1 is backend_name, 2 is
                        // priority, 3 is extras. Column 0, _id, is not read.
                        builder.setBackendName(rawQuery.getString(1));
                        builder.priority = Priority2.fromValue(rawQuery.getInt(2));
                        String string = rawQuery.getString(3);
                        // A null extras column stays null rather than becoming an empty array.
                        builder.extras = string == null ? null : Base64.decode(string, Base64.DEFAULT);
                        arrayList.add(builder.build());
                    }
                    return arrayList;
                } finally {
                    rawQuery.close();
                }
        }
    }

    @Override
    public Object get() {
        // Every call throws, whatever the kind.
        throw new IllegalStateException();
    }
}
