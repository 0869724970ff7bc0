/*
 * Keeps a few app flags and one string in the Preferences DataStore from context.appDataStore, and
 * exposes them as PreferenceStorage properties plus one Flow. Property getters block the calling
 * thread with runBlocking and read one snapshot. Setters launch their edit in GlobalScope and
 * return at once, so a read straight after a write may still see the old value. clear removes
 * every key in this store, including ones written elsewhere.
 */
package com.selretix.chanjing.datastore

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.user.UserInfoData
import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selretix.chanjing.utils.extension.appDataStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@Suppress("UNCHECKED_CAST")
class AppDataStore(val context: Context) : PreferenceStorage {

    companion object

    object PreferencesKeys {
        val DEEP_THINK_WHEN_AI_WRITE = booleanPreferencesKey("deepThinkWhenAIWrite")
        val BEAUTY_RESOURCE_REVISION = stringPreferencesKey("beautyResourceRevision")
        val SHOW_REGISTER_GIFT_TIP = booleanPreferencesKey("show_register_gift_tip")
        val SHOW_FREE_USE_IN_HOME = booleanPreferencesKey("show_free_use_in_home")
        val STYLE_EXTENSION_ENTRY_CLICKED =
            booleanPreferencesKey("style_extension_entry_clicked")
    }

    /** The signed-in user as UserManager keeps it; null while signed out. */
    val userInfo: Flow<UserInfoData?>
        get() = UserManager.userFlow

    /**
     * A missing key reads as false; distinctUntilChanged suppresses re-emissions caused by edits
     * to other keys while this flag stays the same.
     */
    val styleExtensionEntryClicked: Flow<Boolean> = context.appDataStore.data
        .map {
            it[PreferencesKeys.STYLE_EXTENSION_ENTRY_CLICKED] ?: false
        }.distinctUntilChanged()

    /**
     * The flag only ever moves to true here; the one way back to false is clear, which also wipes
     * every other key.
     */
    suspend fun setStyleExtensionEntryClicked() {
        context.appDataStore.edit {
            it[PreferencesKeys.STYLE_EXTENSION_ENTRY_CLICKED] = true
        }
    }

    suspend fun clear() {
        context.appDataStore.edit {
            it.clear()
        }
    }

    /**
     * 获取美颜资源版本
     */
    override var beautyResourceRevision: String?
        get() {
            // first() takes the current preferences snapshot and stops collecting, so runBlocking
            // returns once DataStore has loaded its data.
            return runBlocking {
                val flow = context.appDataStore.data.map {
                    it[PreferencesKeys.BEAUTY_RESOURCE_REVISION]
                }
                flow.first()
            }
        }
        set(value) {
            GlobalScope.launch {
                context.appDataStore.edit {
                    // Passing null deletes the key, so the getter returns null again instead of a
                    // stored placeholder.
                    if (value == null) {
                        it.remove(PreferencesKeys.BEAUTY_RESOURCE_REVISION)
                    } else
                        it[PreferencesKeys.BEAUTY_RESOURCE_REVISION] = value
                }
            }
        }
    override var deepThinkWhenAIWrite: Boolean?
        get() {
            return runBlocking {
                val flow = context.appDataStore.data.map {
                    it[PreferencesKeys.DEEP_THINK_WHEN_AI_WRITE]
                }
                flow.first()
            }
        }
        set(value) {
            GlobalScope.launch {
                context.appDataStore.edit {
                    // A null value is stored as false, so the getter yields null only while the
                    // key has never been written.
                    it[PreferencesKeys.DEEP_THINK_WHEN_AI_WRITE] =
                        value ?: false
                }
            }
        }
    override var showRegisterGiftTip: Boolean
        get() {
            return runBlocking {
                val flow = context.appDataStore.data.map {
                    it[PreferencesKeys.SHOW_REGISTER_GIFT_TIP]
                }
                // An absent key counts as true, so the tip shows until false is explicitly saved.
                flow.first() ?: true
            }
        }
        set(value) {
            GlobalScope.launch {
                context.appDataStore.edit {
                    it[PreferencesKeys.SHOW_REGISTER_GIFT_TIP] = value
                }
            }
        }

    override var showFreeUseInHome: Boolean
        get() {
            return runBlocking {
                val flow = context.appDataStore.data.map {
                    it[PreferencesKeys.SHOW_FREE_USE_IN_HOME]
                }
                // Same defaulting as showRegisterGiftTip: unset means true.
                flow.first() ?: true
            }
        }
        set(value) {
            GlobalScope.launch {
                context.appDataStore.edit {
                    it[PreferencesKeys.SHOW_FREE_USE_IN_HOME] = value
                }
            }
        }
}
