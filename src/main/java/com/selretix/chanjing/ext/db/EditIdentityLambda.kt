/*
 * Runs one edit on mutable preferences: it reads the stored identity, passes it to the caller's
 * block, then reparses the saved user JSON and records both, returning results through the shared
 * refs.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.MutablePreferences
import com.selretix.chanjing.entity.user.UserInfoData
import com.squareup.moshi.JsonAdapter
import kotlin.jvm.internal.Ref

internal class EditIdentityLambda(
	private val current: Ref.ObjectRef<UserInfoData?>,
	private val store: UserPreferenceDataStore,
	private val allowMalformedUser: Boolean,
	private val block: (MutablePreferences, UserInfoData?) -> Unit,
	private val adapter: JsonAdapter<UserInfoData>,
	private val generation: Ref.ObjectRef<Long?>
) {
	suspend operator fun invoke(preferences: MutablePreferences) {
		current.element = store.readIdentity(preferences, allowMalformedUser)
		block.invoke(preferences, current.element)
		// Read after the block, so any rewrite of KEY_USER is seen; a missing key yields null.
		val stored = preferences[UserPreferenceDataStore.KEY_USER]?.let { adapter.fromJson(it) }
		generation.element = store.recordIdentity(current.element, stored)
	}
}
