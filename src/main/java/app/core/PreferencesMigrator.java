/*
 * A function object whose kind selects one of two transforms tied to the store named by a
 * FetchOwner. Kind 0 answers a CorruptionError with a new CacheEditor2(true). Any other kind takes
 * a Context and returns a one-element list holding a PreferencesMigration for the shared
 * preferences file with the owner's name, limited to MigrationKeys.keys.
 */
package app.core;

import android.content.Context;

import java.util.LinkedHashSet;

public final class PreferencesMigrator implements Transform2 {
    public final int kind;
    public final FetchOwner preferencesName;

    public PreferencesMigrator(FetchOwner owner, int kind) {
        this.kind = kind;
        this.preferencesName = owner;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                CorruptionError corruptionError = (CorruptionError) obj;
                // A null error is rejected before the replacement editor is built.
                Preconditions2.checkNotNull(corruptionError, "");
                ClassFactory.instance.forClass(FetchOwner.class).getSimpleName();
                String storeName = this.preferencesName.name;
                android.os.Process.myPid();
                return new CacheEditor2(true);
            default:
                Context context = (Context) obj;
                Preconditions2.checkNotNull(context, "");
                String preferencesFileName = this.preferencesName.name;
                LinkedHashSet keys = MigrationKeys.keys;
                // A null file name or key set fails here, before any migration object is created.
                Preconditions2.checkNotNull(preferencesFileName, "sharedPreferencesName");
                Preconditions2.checkNotNull(keys, "keysToMigrate");
                MigrationCondition condition = new MigrationCondition(keys, null);
                PreferencesCopier preferencesCopier = new PreferencesCopier(3, null);
                LinkedHashSet entries = ListenerRegistry3.entries;
                return ListUtils2.singleList(new PreferencesMigration(context, preferencesFileName, entries, condition, preferencesCopier));
        }
    }
}
