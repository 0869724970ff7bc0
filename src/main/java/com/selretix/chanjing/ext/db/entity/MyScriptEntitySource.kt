/*
 * Holds integer codes for where a script came from, as companion constants.
 */
package com.selretix.chanjing.ext.db.entity

interface MyScriptEntitySource {
    companion object {
        const val FROM_MY_PROJECT = 1 // 我的作品
        const val FROM_DEEP_SEEK = 2 // DeepSeek
    }
}
