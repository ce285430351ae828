/*
 * Folds a state through the preference items in order. Each item whose check passes is recorded in
 * results, and its handler computes the next state. Other items leave the state unchanged, and an
 * empty list returns currentState.
 */
package app.core

import android.content.SharedPreferences

suspend fun collectPreferences(
    preferences: List<PreferenceItem>,
    results: ArrayList<PreferenceResult>,
    currentState: Any?
): Any? {
    var state = currentState
    for (item in preferences) {
        val previousState = state
        val hasMatchingPreference = item.check(state) as Boolean
        if (hasMatchingPreference) {
            results.add(PreferenceResult(item, null, 0))
            state = item.handler(PrefsSource(item.prefs.value as SharedPreferences, item.key), previousState)
        } else {
            state = previousState
        }
    }
    return state
}
