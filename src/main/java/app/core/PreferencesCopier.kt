package app.core

/**
 * Copies the source preferences whose keys are allowed and not yet present in the target
 * into a copy of the target. Set values are copied as new sets.
 */
suspend fun copyPreferences(
    sourcePrefs: PrefsSource,
    targetPrefs: CacheEditor2,
): CacheEditor2 {
    // Compared by name, so a source entry whose key name already exists in the target is skipped
    // and the target's value is kept.
    val targetPrefsKeys = targetPrefs.map.keys.map { it.name }

    // No allowed keys means every key is copied
    val defaultPrefs = sourcePrefs.prefs.all.filter {
        sourcePrefs.allowedKeys?.contains(it.key) ?: true
    }.mapValues {
        if (it.value is Set<*>) (it.value as Iterable<*>).toSet()
        else it.value
    }.filter { it.key !in targetPrefsKeys }

    val updatedPreferences = CacheEditor2(targetPrefs.map.toMutableMap(), false)

    defaultPrefs.forEach { it ->
        val prefKey = it.key
        val prefValue = it.value
        // Values of any other type match no branch and are silently not copied.
        when (prefValue) {
            is Boolean -> updatedPreferences.put(CacheKey(prefKey), prefValue)
            is Float -> updatedPreferences.put(CacheKey(prefKey), prefValue)
            is Int -> updatedPreferences.put(CacheKey(prefKey), prefValue)
            is Long -> updatedPreferences.put(CacheKey(prefKey), prefValue)
            is String -> updatedPreferences.put(CacheKey(prefKey), prefValue)
            is Set<*> -> updatedPreferences.put(stringSetCacheKey(prefKey), prefValue as Set<String>)
        }
    }

    return CacheEditor2(updatedPreferences.map.toMutableMap(), true)
}
