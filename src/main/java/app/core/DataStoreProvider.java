/*
 * Lazy value provider whose behaviour is chosen by $$id. Id 0 returns the factory held by the
 * collector's lazily created Factory2. Any other id builds a new Factory2 for the holder's
 * canonical file. Before building, it records that file's absolute path in a process-wide set of
 * active files, guarded by StoreHolder.LOCK, so a second store on the same file fails with
 * IllegalStateException.
 */
package app.core;

import java.io.File;
import java.util.Set;

public final class DataStoreProvider extends LambdaFunction implements ValueProvider3 {
    public final int $$id;
    public final FlowCollector2 $producePath;

    public DataStoreProvider(FlowCollector2 flowCollector2, int i) {
        super(0);
        this.$$id = i;
        this.$producePath = flowCollector2;
    }

    @Override
    public final Object getValue5() {
        try {
            String absolutePath;
            int i = this.$$id;
            FlowCollector2 flowCollector2 = this.$producePath;
            switch (i) {
                case 0:
                    // Reading factoryLazy forces the lazy Factory2 to be created on first use.
                    return ((Factory2) flowCollector2.factoryLazy.getValue()).factory;
                default:
                    StoreHolder storeHolder = flowCollector2.holder;
                    // Canonicalising first makes different spellings of one file map to the same
                    // key; for example dir/../data.pb and data.pb give the same absolute path.
                    File canonicalFile = ((File) storeHolder.fileProvider.get()).getCanonicalFile();
                    // The contains check and the add must happen together under the lock, or two
                    // threads could both pass the check for the same path.
                    synchronized (StoreHolder.LOCK) {
                        absolutePath = canonicalFile.getAbsolutePath();
                        Set set = StoreHolder.activeFiles;
                        if (set.contains(absolutePath)) {
                            throw new IllegalStateException(("There are multiple DataStores active for the same file: " + absolutePath + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                        }
                        Preconditions2.checkParameter(absolutePath, "path");
                        set.add(absolutePath);
                    }
                    // The runner and the Factory2 are created outside the lock, after the path is
                    // reserved.
                    SuspendRunner suspendRunner = (SuspendRunner) storeHolder.runnerFactory.create(canonicalFile);
                    return new Factory2(canonicalFile, suspendRunner, new FileProducer(1, canonicalFile));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Passes checked exceptions (such as from getCanonicalFile) through undeclared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
