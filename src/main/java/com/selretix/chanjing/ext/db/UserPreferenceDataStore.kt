package com.selretix.chanjing.ext.db

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

import com.selretix.chanjing.entity.user.UserInfoData

private val Context.userInfoDataStore: DataStore<Preferences> by preferencesDataStore(name = "user_info")

/**
 * True only when userId, epId and token all match; a null epId or token matches only null.
 */
fun UserInfoData?.ownsAccount(userId: Long, epId: String?, token: String?): Boolean {
    if (this == null || this.userId != userId) return false
    if (this.epId != epId) return false
    if (this.token != token) return false
    return true
}
