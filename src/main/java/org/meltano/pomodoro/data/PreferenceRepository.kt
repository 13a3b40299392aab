/*
 * Stores long values in private shared preferences; apply updates memory at once and disk later,
 * and an absent key reads as the given default.
 */
package org.meltano.pomodoro.data

import android.content.Context

class PreferenceRepository(context: Context) {
    private val preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)

    fun saveLongPreference(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun getLongPreference(key: String, defaultValue: Long) = preferences.getLong(key, defaultValue)
}
