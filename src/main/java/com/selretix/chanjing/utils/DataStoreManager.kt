/*
 * Wraps the "settings" Preferences DataStore in a process-wide singleton. The companion object
 * holds the keys. Writes go through suspending edit transactions, and reads return a Flow that
 * substitutes a default when a key is absent. The typed helpers are thin calls onto the generic
 * setValue and getValue.
 */
package com.selretix.chanjing.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The preferences file DataStoreManager reads and writes. */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

class DataStoreManager private constructor(private val context: Context) {

    companion object {
        /**
         * Volatile plus the second null check inside synchronized ensures that concurrent first
         * callers construct only one instance.
         */
        @Volatile
        private var INSTANCE: DataStoreManager? = null
        // Key for storing User ID.
        val USER_ID_KEY = stringPreferencesKey("user_id")
        val IS_FIRST_LAUNCH_KEY = booleanPreferencesKey("is_first_launch")
        val SUBSCRIBE_DISMISSED_KEY = booleanPreferencesKey("subscribe_dismissed")

        // Theme mode key
        val THEME_MODE_KEY = intPreferencesKey("theme_mode")

        val IS_SHOW_REMOVE_BACKGROUND_TIPS = booleanPreferencesKey("is_show_remove_background_tips")

        fun getInstance(context: Context): DataStoreManager {
            return INSTANCE ?: synchronized(this) {
                // Storing the application context keeps the singleton from holding on to an
                // Activity.
                INSTANCE ?: DataStoreManager(context.applicationContext).also { INSTANCE = it }
            }
        }
    }

    // Private, so writes from outside go only through typed setters such as setSubscribeDismissed.
    private suspend fun <T> setValue(key: Preferences.Key<T>, value: T) {
        context.dataStore.edit { preferences ->
            preferences[key] = value
        }
    }

    suspend fun <T> removeValue(key: Preferences.Key<T>) {
        context.dataStore.edit { preferences ->
            preferences.remove(key)
        }
    }

    suspend fun clearAll() {
        // Removes every key in the file, not just the ones declared here.
        context.dataStore.edit { preferences ->
            preferences.clear()
        }
    }

    fun <T> getValue(key: Preferences.Key<T>, defaultValue: T): Flow<T> {
        // Emits again on every change to the file, even if this key did not change, and yields
        // defaultValue while the key is unset.
        return context.dataStore.data.map { prefs -> prefs[key] ?: defaultValue }
    }

    // 标记订阅提示已被关闭
    suspend fun setSubscribeDismissed() {
        setValue(SUBSCRIBE_DISMISSED_KEY, true)
    }

    // --------------------------------------------------------------------------------------------
    // User ID
    // --------------------------------------------------------------------------------------------

    fun getUserId(): Flow<String> {
        return getValue(USER_ID_KEY, "")
    }

    // --------------------------------------------------------------------------------------------
    // App theme mode
    // --------------------------------------------------------------------------------------------

    fun getThemeMode(): Flow<Int> {
        return getValue(THEME_MODE_KEY, 0)
    }

}
