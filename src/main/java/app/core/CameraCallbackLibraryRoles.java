package app.core;

import android.content.Context;

import com.jalretix.postlogin.mb.pdefault.DefaultNewQRScanner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Library steps that stood under the name CameraCallback in the first commit, chosen by kind: a
 * list slice between two indices (2), a flow collector's completion (3), the disk cache editor's
 * and journal's error flags (4, 5) and the CameraX provider set-up steps (8, 9). Nothing in the
 * tree constructs these kinds; they were moved here, unchanged but for the class name, so that the
 * camera screen's kinds in CameraCallback compile. It stays out of the build while the library
 * copies it reaches (FlowCollector2, DiskCache, CameraXInstance, ...) are missing.
 */
public final class CameraCallbackLibraryRoles extends LazyBase implements Transform2 {
    public final int kind;
    public final Object target;

    public CameraCallbackLibraryRoles(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 2:
                List list = (List) obj;
                Preconditions2.checkArgumentNotNull(list, "it");
                // The range excludes both given indices: [3, 8] selects 4 through 7.
                IndexRange intRange = new IndexRange(((Number) list.get(0)).intValue() + 1, ((Number) list.get(1)).intValue() - 1, 1);
                return CollectionJoiner.iterator2((ArrayList) this.target, intRange);
            case 3:
                Throwable th = (Throwable) obj;
                FlowCollector2 flowCollector2 = (FlowCollector2) this.target;
                // A failure completes the result before the source is considered. getValue and
                // close are called only when storedValue is not SharedHelper.KIND_7.
                if (th != null) {
                    flowCollector2.resultSink.complete(new FinalFailure(th));
                }
                if (flowCollector2.lazySource.storedValue != SharedHelper.KIND_7) {
                    ((ClosableSource) flowCollector2.lazySource.getValue()).close();
                }
                return UnitResult.INSTANCE;
            case 4:
                Preconditions2.checkArgumentNotNull((IOException) obj, "it");
                byte[] bArr = Timeouts2.EMPTY_BYTES;
                ((CacheEditor) this.target).hasErrors = true;
                return UnitResult.INSTANCE;
            case 5:
                IOException exception = (IOException) obj;
                ((DiskCache) this.target).hasJournalErrors = true;
                return UnitResult.INSTANCE;
            case 8:
                CameraXInstance cameraX = (CameraXInstance) obj;
                CameraProviderHolder provider = CameraProviderHolder.INSTANCE;
                Preconditions2.checkExpressionNotNull(cameraX, "cameraX");
                // Fills the shared holder with cameraX and the application context, and returns
                // that holder.
                provider.cameraX = cameraX;
                DefaultNewQRScanner defaultNewQRScanner = (DefaultNewQRScanner) this.target;
                Context applicationContext = ContextHelper.getApplicationContext(defaultNewQRScanner);
                Preconditions2.checkExpressionNotNull(applicationContext, "getApplicationContext(context)");
                provider.appContext = applicationContext;
                return provider;
            case 9:
                Void unused = (Void) obj;
                // The argument is ignored; the target's initFuture is returned.
                return ((CameraXInstance) this.target).initFuture;
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
