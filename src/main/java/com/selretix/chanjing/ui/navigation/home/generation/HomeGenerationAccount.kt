package com.selretix.chanjing.ui.navigation.home.generation

data class HomeGenerationAccount(
    val userId: Long,
    val epId: String,
    val token: String
) {
    val authenticated: Boolean
        get() = userId > 0L && token.isNotBlank()

    /**
     * The length prefix keeps keys unambiguous: userId 7, epId "ab" gives "u:7:e:2:ab".
     */
    internal val storageKey: String
        get() = "u:$userId:e:${epId.length}:$epId"

    // The token is left out of the text form.
    override fun toString(): String = "HomeGenerationAccount(userId=$userId, epId=$epId)"
}
