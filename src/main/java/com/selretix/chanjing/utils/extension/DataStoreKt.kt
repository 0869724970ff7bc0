package com.selretix.chanjing.utils.extension

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate keeps one DataStore per process for "app_data"; no other DataStore may open that
 * file.
 */
internal val Context.appDataStore: DataStore<Preferences> by preferencesDataStore(name = "app_data")
