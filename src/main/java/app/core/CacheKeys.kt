package app.core

/** The key of a string-set preference: DataStore's stringSetPreferencesKey for CacheKey. */
fun stringSetCacheKey(name: String): CacheKey = CacheKey(name)
