/*
 * Keeps per-user state and cached server configuration in one Preferences DataStore, with nearly
 * every value held as a string: booleans and longs as text, objects as Moshi JSON, and two
 * string-set keys for per-user tip flags. Each read property maps dataStore.data to a typed Flow
 * and substitutes a default when the key is missing or blank. Writers either set one key inside
 * dataStore.edit or, for JSON objects, take the current value from the matching flow with first()
 * and hand the result to updatePojo. User edits go through editIdentity, which records every
 * change of userId, epId or token under identityLock and bumps identityGeneration. If the write
 * then fails, the recorded change is rolled back. Per-user text-image writes re-read the stored
 * user inside the same edit and skip the write when it no longer matches the expected id.
 */
package com.selretix.chanjing.ext.db

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.selretix.chanjing.entity.user.UserInfoData
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.selretix.chanjing.ext.net.UserCanaryListDto
import com.selretix.chanjing.net.dto.HotFollowExampleVideoItem
import com.selretix.chanjing.ui.navigation.comfyui.vm.TaskProgressToken
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowCreateReqConfig
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowFilmConfig
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowRankFilterRecord
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfigPreference
import com.selretix.component.dh.entity.CfgModule
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.lang.reflect.Type

/**
 * The delegate keeps a single DataStore for the "user_info" file, which every store built through
 * the Context constructor shares.
 */
private val Context.userInfoDataStore: DataStore<Preferences> by preferencesDataStore(name = "user_info")

/**
 * True only when the receiver is non-null and userId, epId and token all match exactly. A null
 * epId matches only a null epId, and a stored token "a" against "b" gives false.
 */
fun UserInfoData?.ownsAccount(userId: Long, epId: String?, token: String?): Boolean {
    if (this == null || this.userId != userId) return false
    if (this.epId != epId) return false
    if (this.token != token) return false
    return true
}

/**
 * dataStore and moshi stay public because the public inline updatePojo and the inline
 * updatePojoLambda extension read them directly.
 */
class UserPreferenceDataStore(
    val dataStore: DataStore<Preferences>,
    val moshi: Moshi
) {
    /**
     * Binds the store to the Context-wide "user_info" DataStore.
     */
    constructor(context: Context, moshi: Moshi) : this(context.userInfoDataStore, moshi)

    /**
     * Guards latestIdentity, identityObserved and every increment of the generation counter, since
     * flow collectors and edits can record identities from different threads.
     */
    private val identityLock = Any()
    /**
     * Starts at 0 and only ever grows: recordIdentity adds one per identity change and
     * rollbackIdentity adds one per undo.
     */
    private val mutableIdentityGeneration = MutableStateFlow(0L)
    /**
     * Last identity recorded. Null both before anything is observed and after logout, so
     * identityObserved is needed to tell those apart.
     */
    private var latestIdentity: UserInfoData? = null
    /**
     * Set on the first recordIdentity call and never reset. Until then matchesCurrentIdentity
     * accepts any user.
     */
    private var identityObserved = false

    /**
     * 清除/切换账号后自增
     */
    val identityGeneration: StateFlow<Long> = mutableIdentityGeneration.asStateFlow()

    /**
     * Built once and reused for every per-user text-image config read and write.
     */
    internal val textImageConfigAdapter: JsonAdapter<TextImageConfigPreference> =
        moshi.adapter(TextImageConfigPreference::class.java)

    /**
     * 用户信息观察者
     */
    @get:JvmName("userFlow")
    val userFlow: Flow<UserInfoData?> = dataStore.data.map {
        // Raw JSON of the stored user, or null when none has been saved.
        val localUser = it[KEY_USER]
        // A missing or blank entry yields no user. Malformed JSON makes fromJson throw out of the
        // flow.
        val user = when {
            !localUser.isNullOrBlank() -> moshi.adapter(UserInfoData::class.java)
                .fromJson(localUser)

            else -> null
        }
        // Passing the same value twice means sameIdentity is true, so reading never bumps the
        // generation. It only marks identity as observed and refreshes latestIdentity, once per
        // emission of every collector.
        recordIdentity(user, user)
        user
    }

    /** The same flow as [userFlow], for callers that ask for it as a function. */
    fun getUserFlow(): Flow<UserInfoData?> = userFlow

    internal val textImagePreferences: Flow<TextImageUserPreferences> =
        TextImageUserPreferencesFlow(dataStore.data, this)

    /**
     * A missing or blank entry gives an empty map. Otherwise the JSON is decoded as Map<String,
     * TaskProgressToken>, and a literal JSON null also ends as empty.
     */
    internal val progressOfTask: Flow<Map<String, TaskProgressToken>> = dataStore.data.map {
        when {
            !it[ProgressOfTask].isNullOrBlank() -> moshi.adapter<Map<String, TaskProgressToken>>(
                Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    TaskProgressToken::class.java
                )
            ).fromJson(it[ProgressOfTask])

            else -> null
        }.orEmpty()
    }

    /**
     * 免责声明同意
     */
    val agreeDisclaimer: Flow<Boolean> = dataStore.data.map {
        // toBooleanStrictOrNull accepts only exactly "true" or "false", so "TRUE", "1" or a
        // missing key all read as false. The other boolean flags below follow the same rule.
        it[AgreeDisclaimer]?.toBooleanStrictOrNull() ?: false
    }

    /**
     * 是否展示确认页
     */
    val hadShowConfirm: Flow<Boolean> = dataStore.data.map {
        it[HadShowConfirm]?.toBooleanStrictOrNull() ?: false
    }

    /**
     * 是否点击过画圈模板_动画教程页_点击创建跳转事件
     */
    val hadClickTemplate: Flow<Boolean> = dataStore.data.map {
        it[HadClickTemplate]?.toBooleanStrictOrNull() ?: false
    }

    val hadLongPressFavoriteDigitalHumanTip: Flow<Boolean> = dataStore.data.map {
        it[HadLongPressFavoriteDigitalHumanTip]?.toBooleanStrictOrNull() ?: false
    }

    /**
     * 形象克隆是否同意协议说明
     */
    val hadAgreeAvatarInstruction: Flow<Boolean> = dataStore.data.map {
        it[HadAgreeAvatarInstruction]?.toBooleanStrictOrNull() ?: false
    }

    /**
     * 音色克隆是否同意协议说明
     */
    val hadAgreeAudioInstruction: Flow<Boolean> = dataStore.data.map {
        it[HadAgreeAudioInstruction]?.toBooleanStrictOrNull() ?: false
    }

    /**
     * 模型创建首次点击创建时间
     */
    val hadShowGuide: Flow<Long> = dataStore.data.map {
        // A missing or non-numeric value reads as -1, the same value updateHadShowGuideLambda
        // writes on reset. That lambda treats a missing key as 0 instead.
        it[HadShowGuide]?.toLongOrNull() ?: -1
    }
    val voiceCloneAgreementChecked: Flow<Boolean> = dataStore.data.map {
        it[VoiceCloneAgreementChecked]?.toBooleanStrictOrNull() ?: false
    }
    val hadShowVoiceCloneGuide: Flow<Boolean> = dataStore.data.map {
        it[HadShowVoiceCloneGuide]?.toBooleanStrictOrNull() ?: false
    }

    val whiteListResolution: Flow<String?> = dataStore.data.map {
        // No default: null means the value was never written.
        it[WhiteListResolution]
    }

    /**
     * 首页tab
     */
    val rootUri: Flow<List<CfgModule>?> = RoutesFlow(dataStore.data, this)

    /**
     * A missing or blank entry, or JSON null, falls back to a default-constructed
     * UserCanaryListDto, so collectors always get an object.
     */
    val grayControl: Flow<UserCanaryListDto> = dataStore.data.map {
        when {
            !it[GrayControl].isNullOrBlank() -> moshi.adapter(UserCanaryListDto::class.java)
                .fromJson(it[GrayControl])

            else -> null
        } ?: UserCanaryListDto()
    }

    /**
     * A missing or blank entry gives an empty list.
     */
    val vipGuideText: Flow<List<String>> = dataStore.data.map {
        when {
            !it[VipGuideText].isNullOrBlank() -> moshi.adapter<List<String>>(Types.newParameterizedType(
                List::class.java,
                String::class.java
            )).fromJson(it[VipGuideText])

            else -> null
        }.orEmpty()
    }

    /**
     * A missing key and text that is not a whole number both read as 0. For example, "abc" fails
     * toLong inside runCatching and gives 0L.
     */
    val notifyPermissionAskedAt: Flow<Long> = dataStore.data.map {
        when (val value = it[NotifyPermissionAskedAt]) {
            null -> 0L
            else -> runCatching { value.toLong() }.getOrDefault(0L)
        }
    }

    /**
     * Decodes the list, trims the four URL and text fields, then drops items whose title,
     * description or contentUrl is blank after trimming. coverUrl may stay blank, and an item
     * titled "  " is removed.
     */
    val hotFollowExampleVideos: Flow<List<HotFollowExampleVideoItem>> = dataStore.data.map {
        it[HotFollowExampleVideos]
            ?.takeIf(String::isNotBlank)
            ?.let { payload ->
                moshi.adapter<List<HotFollowExampleVideoItem>>(
                    Types.newParameterizedType(List::class.java, HotFollowExampleVideoItem::class.java)
                ).fromJson(payload)
            }
            ?.map { item ->
                item.copy(
                    title = item.title.trim(),
                    description = item.description.trim(),
                    coverUrl = item.coverUrl.trim(),
                    contentUrl = item.contentUrl.trim(),
                )
            }
            ?.filter { item ->
                item.title.isNotBlank() &&
                    item.description.isNotBlank() &&
                    item.contentUrl.isNotBlank()
            }
            .orEmpty()
    }

    /**
     * A missing or blank entry, or JSON null, yields a default-constructed config.
     * hotFollowFilmConfig and hotFollowRankFilterRecord below behave the same way.
     */
    val hotFollowCreateReqConfig: Flow<HotFollowCreateReqConfig> = dataStore.data.map {
        when {
            !it[HotFollowCreateReqConfigKey].isNullOrBlank() ->
                moshi.adapter(HotFollowCreateReqConfig::class.java)
                    .fromJson(it[HotFollowCreateReqConfigKey])

            else -> null
        } ?: HotFollowCreateReqConfig()
    }

    val hotFollowFilmConfig: Flow<HotFollowFilmConfig> = dataStore.data.map {
        when {
            !it[HotFollowFilmConfigKey].isNullOrBlank() ->
                moshi.adapter(HotFollowFilmConfig::class.java)
                    .fromJson(it[HotFollowFilmConfigKey])

            else -> null
        } ?: HotFollowFilmConfig()
    }

    val hotFollowRankFilterRecord: Flow<HotFollowRankFilterRecord> = dataStore.data.map {
        when {
            !it[HotFollowRankFilterRecordKey].isNullOrBlank() ->
                moshi.adapter(HotFollowRankFilterRecord::class.java)
                    .fromJson(it[HotFollowRankFilterRecordKey])

            else -> null
        } ?: HotFollowRankFilterRecord()
    }

    /**
     * Shared by the records flow, its updater and the migration, so all three read and write the
     * same JSON shape.
     */
    internal val hotFollowRankFilterRecordsType: Type = Types.newParameterizedType(
        Map::class.java,
        String::class.java,
        HotFollowRankFilterRecord::class.java
    )

    /**
     * Only a missing key or an exactly empty string gives an empty map. Unlike the flows above, a
     * whitespace-only payload still goes to Moshi.
     */
    val hotFollowRankFilterRecords: Flow<Map<String, HotFollowRankFilterRecord>> =
        dataStore.data.map {
            when (val payload = it[HotFollowRankFilterRecordsKey]) {
                null,
                "" -> null

                else -> moshi.adapter<Map<String, HotFollowRankFilterRecord>>(
                    hotFollowRankFilterRecordsType
                ).fromJson(payload)
            }.orEmpty()
        }

    /**
     * Null when no user is stored, the JSON is null, or userId is 0 or negative. Malformed JSON
     * throws. As a member extension it can only be called inside this class.
     */
    internal fun Preferences.currentUserId(): Long? = this[KEY_USER]
        ?.let { moshi.adapter(UserInfoData::class.java).fromJson(it)?.takeIf { u -> u.userId > 0 }?.userId }

    /**
     * Runs block inside one dataStore.edit, passing the user decoded before the change. It then
     * decodes whatever block left under KEY_USER and records the transition, so identityGeneration
     * moves before the write is committed.
     */
    private suspend fun editIdentity(
        allowMalformedUser: Boolean = false,
        block: (MutablePreferences, UserInfoData?) -> Unit,
    ) {
        // Used to decode the user after block runs.
        val adapter = moshi.adapter(UserInfoData::class.java)
        var previousUser: UserInfoData? = null
        var publishedGeneration: Long? = null
        // The try covers the whole edit, so a failure in block, in decoding, or in persisting all
        // lead to rollback.
        try {
            dataStore.edit { preferences ->
                val current = readIdentity(preferences, allowMalformedUser)
                block(preferences, current)
                // Decoded after block so a removal or a cleared store is recorded as a null
                // identity.
                val next = preferences[KEY_USER]?.let(adapter::fromJson)
                // Kept outside the lambda so the catch can restore it.
                previousUser = current
                // Holds a generation only when identity changed. For example, user 5 to user 7
                // moves the generation from 3 to 4 and stores 4, while an unchanged identity
                // leaves null and nothing to roll back.
                publishedGeneration = recordIdentity(current, next).takeUnless { sameIdentity(current, next) }
            }
        } catch (error: Exception) {
            // 写入失败时撤回已记录的身份变更
            publishedGeneration?.let { generation -> rollbackIdentity(previousUser, generation) }
            // Rethrown so callers still see the failed write after rollback.
            throw error
        }
    }

    /**
     * Decodes the stored user. Malformed JSON throws unless allowMalformedUser is set, in which
     * case it reads as no user.
     */
    internal fun readIdentity(
        preferences: Preferences,
        allowMalformedUser: Boolean,
    ): UserInfoData? = try {
        preferences[KEY_USER]?.let(moshi.adapter(UserInfoData::class.java)::fromJson)
    } catch (error: Exception) {
        if (allowMalformedUser) null else throw error
    }

    /**
     * Returns the generation after the update. Going from A to B with the counter at 2 gives 3,
     * while A to A returns 2 unchanged.
     */
    internal fun recordIdentity(current: UserInfoData?, next: UserInfoData?): Long =
        synchronized(identityLock) {
            identityObserved = true
            latestIdentity = next
            val identityChanged = !sameIdentity(current, next)
            if (identityChanged) {
                mutableIdentityGeneration.value += 1
            }
            mutableIdentityGeneration.value
        }

    /**
     * Acts only when no other change happened since the failed edit published its generation. It
     * restores the previous identity and adds one more rather than subtracting, so the counter
     * never goes back: a failed publish of 4 moves it to 5.
     */
    private fun rollbackIdentity(current: UserInfoData?, generation: Long) {
        synchronized(identityLock) {
            if (mutableIdentityGeneration.value != generation) return
            latestIdentity = current
            mutableIdentityGeneration.value += 1
        }
    }

    /**
     * Compares only userId, epId and token, so profile-only edits never bump the generation. Two
     * nulls are equal, and null versus any stored user is not.
     */
    private fun sameIdentity(first: UserInfoData?, second: UserInfoData?): Boolean =
        first?.userId == second?.userId && first?.epId == second?.epId && first?.token == second?.token

    /**
     * 判断给定用户是否与当前持久化身份一致。
     */
    fun matchesCurrentIdentity(user: UserInfoData?): Boolean =
        synchronized(identityLock) {
            // 尚未观察到持久化身份时视为一致。
            !identityObserved || sameIdentity(latestIdentity, user)
        }

    /**
     * One key per user, for example userId 42 gives "textImageConfig_42".
     */
    internal fun textImageConfigKey(userId: Long): Preferences.Key<String> =
        stringPreferencesKey("$TextImageConfigKeyPrefix$userId")

    /**
     * Adds the user's id as a string to a string set, but only when that user is still the stored
     * one. For example, {"7"} with expected 9 becomes {"7","9"}.
     */
    private suspend fun markTextImageTipShown(
        expectedUserId: Long,
        key: Preferences.Key<Set<String>>,
    ) {
        // Ids of 0 or less are never recorded.
        if (expectedUserId <= 0L) return
        dataStore.edit { preferences ->
            val currentUserId = preferences.currentUserId() ?: return@edit
            if (currentUserId != expectedUserId) return@edit
            val token = expectedUserId.toString()
            val users = preferences[key].orEmpty()
            // Skips the write when the id is already present.
            if (token !in users) {
                preferences[key] = users + token
            }
        }
    }

    /**
     * Records that this user has seen the history tip.
     */
    internal suspend fun markTextImageHistoryTipShown(expectedUserId: Long) {
        markTextImageTipShown(expectedUserId, TextImageHistoryTipShownUsers)
    }

    /**
     * Records that this user has seen the reference tip.
     */
    internal suspend fun markTextImageReferenceTipShown(expectedUserId: Long) {
        markTextImageTipShown(expectedUserId, TextImageReferenceTipShownUsers)
    }

    /**
     * Stores the config under the user's own key only when that user is still stored and the value
     * differs, as judged by equals.
     */
    internal suspend fun saveTextImageConfig(
        expectedUserId: Long,
        config: TextImageConfigPreference,
    ) {
        // A non-positive id or blank modelId makes the call a no-op.
        if (expectedUserId <= 0L || config.modelId.isBlank()) return
        dataStore.edit { preferences ->
            val currentUserId = preferences.currentUserId() ?: return@edit
            if (currentUserId != expectedUserId) return@edit
            val key = textImageConfigKey(expectedUserId)
            // Malformed existing JSON throws here and aborts the edit.
            val current = preferences[key]?.let(textImageConfigAdapter::fromJson)
            if (current != config) {
                preferences[key] = textImageConfigAdapter.toJson(config)
            }
        }
    }

    /**
     * 更新用户信息
     */
    suspend fun updateUser(
        copy: (UserInfoData?) -> UserInfoData?
    ) {
        // A null result from copy removes the stored user, which counts as an identity change when
        // a user existed. A malformed stored user makes this throw.
        val adapter = moshi.adapter(UserInfoData::class.java)
        editIdentity { preference, user ->
            copy(user).let {
                when (it) {
                    null -> preference.remove(KEY_USER)
                    else -> preference[KEY_USER] = adapter.toJson(it)
                }
            }
        }
    }

    /**
     * 只有输入快照仍属于当前持久化用户时才写入。
     */
    internal suspend fun updateUserIfOwned(
        expectedUserId: Long,
        expectedEpId: String,
        expectedToken: String,
        copy: (UserInfoData?) -> UserInfoData?,
    ): Boolean {
        // Requires a positive id and a non-blank token before touching the store. epId must also
        // match exactly.
        if (expectedUserId <= 0L || expectedToken.isBlank()) return false
        var updated = false
        val adapter = moshi.adapter(UserInfoData::class.java)
        editIdentity { preferences, user ->
            if (user != null && user.ownsAccount(expectedUserId, expectedEpId, expectedToken)) {
                preferences[KEY_USER] = adapter.toJson(copy(user))
                // Set inside the edit. If the edit throws, the exception propagates and no value
                // is returned.
                updated = true
            }
        }
        // True only when the stored user matched and was rewritten.
        return updated
    }

    /**
     * Updates only when the persisted user is still the session that started the work.
     */
    internal suspend fun updateUserIfSession(
        expected: UserInfoData?,
        copy: (UserInfoData?) -> UserInfoData?,
    ): Boolean {
        // Matches on the same three fields as sameIdentity. A null expected matches an empty
        // store, so copy can then create a user from null.
        var updated = false
        val adapter = moshi.adapter(UserInfoData::class.java)
        editIdentity { preference, user ->
            if (
                user?.userId == expected?.userId &&
                user?.epId == expected?.epId &&
                user?.token == expected?.token
            ) {
                val updatedUser = copy(user)
                if (updatedUser == null) {
                    // A null result from copy logs the session out.
                    preference.remove(KEY_USER)
                } else {
                    preference[KEY_USER] = adapter.toJson(updatedUser)
                }
                updated = true
            }
        }
        return updated
    }

    /**
     * 清除当前用户
     */
    suspend fun clear() {
        // Clears every key in the store, not just the user, including tip sets, configs and rank
        // records. allowMalformedUser lets a corrupted user entry still be cleared.
        editIdentity(allowMalformedUser = true) { preference, _ ->
            preference.clear()
        }
    }

    /**
     * 将对象按给定类型序列化为 JSON 后写入指定键
     */
    suspend inline fun <T> updatePojo(
        key: Preferences.Key<String>,
        value: T,
        type: Type = Types.newParameterizedType(Any::class.java),
    ) {
        // Always writes the serialized value. Unlike updatePojoLambda, it never removes the key
        // for null.
        dataStore.edit {
            it[key] = moshi.adapter<T>(type).toJson(value)
        }
    }

    /**
     * 更新进行中的任务
     */
    internal suspend fun updateProgressOfTask(
        copy: (Map<String, TaskProgressToken>) -> Map<String, TaskProgressToken>
    ) {
        // Reads the current map and writes it back in the same edit.
        val adapter = moshi.adapter<Map<String, TaskProgressToken>>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                TaskProgressToken::class.java
            )
        )
        // DataStore runs edits one at a time, so concurrent updates each start from the other's
        // result.
        dataStore.edit {
            // A missing or blank entry starts copy from an empty map.
            val current = it[ProgressOfTask]?.takeIf(String::isNotBlank)?.let(adapter::fromJson).orEmpty()
            // An empty result is written as "{}" rather than removing the key, and the flow reads
            // it back as empty.
            it[ProgressOfTask] = adapter.toJson(copy(current))
        }
    }

    /**
     * 更新免责声明状态
     */
    suspend fun updateAgreeDisclaimer(copy: () -> Boolean): Preferences = dataStore.edit {
        // Returns the snapshot produced by the edit. The value is stored as "true" or "false" and
        // read back strictly.
        it[AgreeDisclaimer] = copy().toString()
    }

    /**
     * 更新形象克隆是否同意协议说明
     */
    suspend fun updateHadAgreeAvatarInstruction(copy: () -> Boolean): Preferences = dataStore.edit {
        it[HadAgreeAvatarInstruction] = copy().toString()
    }

    /**
     * 更新音色克隆是否同意协议说明
     */
    suspend fun updateHadAgreeAudioInstruction(copy: () -> Boolean): Preferences = dataStore.edit {
        it[HadAgreeAudioInstruction] = copy().toString()
    }

    /**
     * 更新确认页状态
     */
    suspend fun updateHadShowConfirm(copy: () -> Boolean): Preferences = dataStore.edit {
        it[HadShowConfirm] = copy().toString()
    }

    /**
     * 更新画圈模板_动画教程页_点击创建跳转事件
     */
    suspend fun updateHadClickTemplate(copy: () -> Boolean): Preferences = dataStore.edit {
        it[HadClickTemplate] = copy().toString()
    }

    suspend fun updateHadLongPressFavoriteDigitalHumanTip(copy: () -> Boolean): Preferences =
        dataStore.edit {
            it[HadLongPressFavoriteDigitalHumanTip] = copy().toString()
        }

    /**
     * 更新模型创建首次点击创建时间
     */
    suspend fun updateHadShowGuide(tar: Long): Preferences = dataStore.edit {
        // Writes unconditionally, so unlike updateHadShowGuideLambda it can overwrite an existing
        // timestamp.
        it[HadShowGuide] = tar.toString()
    }
    suspend fun updateVoiceCloneAgreementChecked(copy: () -> Boolean): Preferences =
        dataStore.edit {
            it[VoiceCloneAgreementChecked] = copy().toString()
        }
    suspend fun updateHadShowVoiceCloneGuide(copy: () -> Boolean): Preferences = dataStore.edit {

        it[HadShowVoiceCloneGuide] = copy().toString()
    }

    /**
     * 更新白名单分辨率
     */
    suspend fun updateWhiteListResolution(tar: String): Preferences = dataStore.edit {
        it[WhiteListResolution] = tar
    }

    /**
     * 更新底部tab
     */
    suspend fun updateRootUri(copy: (List<CfgModule>) -> List<CfgModule>) {
        // copy receives the four built-in tabs when nothing is stored.
        updatePojo(
            topLevelRoutes,
            copy(rootUri.first().orEmpty()),
            Types.newParameterizedType(List::class.java, CfgModule::class.java)
        )
    }

    /**
     * Takes the current value or the default object with first(), then writes copy's result in a
     * separate edit.
     */
    suspend fun updateGrayControl(copy: (UserCanaryListDto) -> UserCanaryListDto) {
        updatePojo(
            GrayControl,
            copy(grayControl.first()),
            UserCanaryListDto::class.java
        )
    }
    /**
     * copy starts from an empty list when nothing is stored.
     */
    suspend fun updateVipGuideText(copy: (List<String>) -> List<String>) {
        updatePojo(
            VipGuideText,
            copy(vipGuideText.first()),
            Types.newParameterizedType(List::class.java, String::class.java)
        )
    }

    /**
     * Stored as decimal text. The flow reads anything non-numeric as 0.
     */
    suspend fun updateNotifyPermissionAskedAt(timestamp: Long): Preferences = dataStore.edit {
        it[NotifyPermissionAskedAt] = timestamp.toString()
    }

    /**
     * copy receives the trimmed and filtered list, so items the flow dropped are not written back.
     */
    suspend fun updateHotFollowExampleVideos(
        copy: (List<HotFollowExampleVideoItem>) -> List<HotFollowExampleVideoItem>
    ) {
        updatePojo(
            HotFollowExampleVideos,
            copy(hotFollowExampleVideos.first() ?: emptyList()),
            Types.newParameterizedType(List::class.java, HotFollowExampleVideoItem::class.java)
        )
    }

    suspend fun updateHotFollowCreateReqConfig(
        copy: (HotFollowCreateReqConfig) -> HotFollowCreateReqConfig
    ) {
        updatePojo(
            HotFollowCreateReqConfigKey,
            copy(hotFollowCreateReqConfig.first() ?: HotFollowCreateReqConfig()),
            HotFollowCreateReqConfig::class.java
        )
    }

    suspend fun updateHotFollowFilmConfig(
        copy: (HotFollowFilmConfig) -> HotFollowFilmConfig
    ) {
        updatePojo(
            HotFollowFilmConfigKey,
            copy(hotFollowFilmConfig.first() ?: HotFollowFilmConfig()),
            HotFollowFilmConfig::class.java
        )
    }

    suspend fun updateHotFollowRankFilterRecord(
        copy: (HotFollowRankFilterRecord) -> HotFollowRankFilterRecord
    ) {
        updatePojo(
            HotFollowRankFilterRecordKey,
            copy(hotFollowRankFilterRecord.first() ?: HotFollowRankFilterRecord()),
            HotFollowRankFilterRecord::class.java
        )
    }

    suspend fun updateHotFollowRankFilterRecords(
        copy: (Map<String, HotFollowRankFilterRecord>) -> Map<String, HotFollowRankFilterRecord>
    ) {
        // Serialized with the shared map type so the flow and the migration can decode it.
        updatePojo(
            HotFollowRankFilterRecordsKey,
            copy(hotFollowRankFilterRecords.first() ?: emptyMap()),
            hotFollowRankFilterRecordsType
        )
    }

    /**
     * Copies the single legacy record into the map format once. It does nothing when the map key
     * exists, even as an empty string, or when there is no legacy value or it decodes to null.
     */
    suspend fun migrateHotFollowRankFilterRecordsIfNeeded() {
        dataStore.edit { preferences ->
            if (preferences[HotFollowRankFilterRecordsKey] != null) return@edit
            // The legacy key is left in place after migration.
            val legacyValue = preferences[HotFollowRankFilterRecordKey] ?: return@edit
            // Malformed legacy JSON throws and aborts the edit.
            val legacyRecord = moshi.adapter(HotFollowRankFilterRecord::class.java)
                .fromJson(legacyValue) ?: return@edit
            // The trimmed industryFirst becomes the map key, so " food " is stored under "food".
            val key = legacyRecord.industryFirst.trim()
            val migratedRecords = mapOf(
                key to legacyRecord.copyWithoutKeyword()
            )
            preferences[HotFollowRankFilterRecordsKey] =
                moshi.adapter<Map<String, HotFollowRankFilterRecord>>(
                    hotFollowRankFilterRecordsType
                ).toJson(migratedRecords)
        }
    }

    /**
     * The key strings are the names on disk. Changing one orphans data already stored under it.
     */
    companion object {
        /**
         * Holds the user as JSON and drives all identity tracking.
         */
        internal val KEY_USER: Preferences.Key<String> = stringPreferencesKey("user")
        internal val ProgressOfTask: Preferences.Key<String> = stringPreferencesKey("progressOfTask")

        /**
         * 是否同意免责声明
         */
        internal val AgreeDisclaimer: Preferences.Key<String> = stringPreferencesKey("agreeDisclaimer")
        internal val HadShowConfirm: Preferences.Key<String> = stringPreferencesKey("hadShowConfirm")
        internal val HadClickTemplate: Preferences.Key<String> = stringPreferencesKey("hadClickTemplate")
        internal val HadLongPressFavoriteDigitalHumanTip: Preferences.Key<String> =
            stringPreferencesKey("hadLongPressFavoriteDigitalHumanTip")
        /**
         * Joined with a user id by textImageConfigKey.
         */
        private const val TextImageConfigKeyPrefix = "textImageConfig_"
        /**
         * Each set holds user ids as decimal strings.
         */
        internal val TextImageHistoryTipShownUsers: Preferences.Key<Set<String>> =
            stringSetPreferencesKey("textImageHistoryTipShownUsers")
        internal val TextImageReferenceTipShownUsers: Preferences.Key<Set<String>> =
            stringSetPreferencesKey("textImageReferenceTipShownUsers")

        /**
         * 是否同意形象克隆协议说明
         */
        internal val HadAgreeAvatarInstruction: Preferences.Key<String> =
            stringPreferencesKey("hadAgreeAvatarInstruction")

        /**
         * 是否同意音色克隆协议说明
         */
        internal val HadAgreeAudioInstruction: Preferences.Key<String> =
            stringPreferencesKey("hadAgreeAudioInstruction")
        internal val HadShowGuide: Preferences.Key<String> = stringPreferencesKey("hadShowGuide")
        internal val VoiceCloneAgreementChecked: Preferences.Key<String> =
            stringPreferencesKey("voiceCloneAgreementChecked")
        internal val HadShowVoiceCloneGuide: Preferences.Key<String> =
            stringPreferencesKey("hadShowVoiceCloneGuide")
        internal val WhiteListResolution: Preferences.Key<String> =
            stringPreferencesKey("whiteListResolution")
        internal val topLevelRoutes: Preferences.Key<String> = stringPreferencesKey("topLevelRoutes")
        internal val GrayControl: Preferences.Key<String> = stringPreferencesKey("grayControl")
        internal val VipGuideText: Preferences.Key<String> = stringPreferencesKey("vipGuideText")
        /**
         * The stored name differs from the property name, and renaming it would drop saved
         * timestamps.
         */
        internal val NotifyPermissionAskedAt: Preferences.Key<String> =
            stringPreferencesKey("notifyPermissionDeniedAt")
        internal val HotFollowExampleVideos: Preferences.Key<String> =
            stringPreferencesKey("hotFollowExampleVideos")
        internal val HotFollowCreateReqConfigKey: Preferences.Key<String> =
            stringPreferencesKey("hotFollowCreateReqConfig")
        internal val HotFollowFilmConfigKey: Preferences.Key<String> =
            stringPreferencesKey("hotFollowFilmConfig")
        internal val HotFollowRankFilterRecordKey: Preferences.Key<String> =
            stringPreferencesKey("hotFollowRankFilterRecord")
        internal val HotFollowRankFilterRecordsKey: Preferences.Key<String> =
            stringPreferencesKey("hotFollowRankFilterRecords")
    }
}
