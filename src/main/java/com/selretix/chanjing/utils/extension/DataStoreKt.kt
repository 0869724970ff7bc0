package com.selretix.chanjing.utils.extension

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

/**
 * The delegate keeps one DataStore per process for "app_data"; no other DataStore may open that
 * file.
 */
internal val Context.appDataStore: DataStore<Preferences> by preferencesDataStore(name = "app_data")

@JvmName("appDataStoreOf")
fun Context.getAppDataStore(): DataStore<Preferences> = appDataStore

/**
 * Whether the register-gift entry is shown: the first value of the stored flag (unset counts as
 * true).
 */
suspend fun Context.isShowRegisterGiftTip(): Boolean = ShowRegisterGiftTipFlow(appDataStore.data).first()
