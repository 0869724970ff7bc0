package com.selretix.lib_utils.share.wx

interface AppWXShareCallback {
    /**
     * No arguments are passed, so implementations learn only that sharing failed.
     */
    fun onError()

    /** The manager's failure report; code and message are dropped on the way to onError. */
    fun onFailure(code: Int, message: String) = onError()
}
