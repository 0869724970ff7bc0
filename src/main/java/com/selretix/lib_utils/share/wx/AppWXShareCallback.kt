package com.selretix.lib_utils.share.wx

interface AppWXShareCallback {
    /**
     * No arguments are passed, so implementations learn only that sharing failed.
     */
    fun onError()
}
