/*
 * Converts OralDraftSnapshot to and from JSON through one Moshi adapter that writes null fields
 * explicitly.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import com.squareup.moshi.Moshi

class OralDraftCodec(moshi: Moshi) {
    internal val jsonAdapter = moshi.adapter(OralDraftSnapshot::class.java).serializeNulls()

    fun encode(snapshot: OralDraftSnapshot): String = jsonAdapter.toJson(snapshot)

    /**
     * JSON text "null" decodes to null, so it is rejected here instead of being returned.
     */
    fun decode(snapshotJson: String): OralDraftSnapshot = jsonAdapter.fromJson(snapshotJson)
        ?: throw IllegalArgumentException("本机草稿内容为空")

    /**
     * Round-trips through JSON, so the result equals what the same snapshot decodes to after being
     * stored.
     */
    fun normalize(snapshot: OralDraftSnapshot): OralDraftSnapshot = decode(encode(snapshot))
}
