package com.selretix.lib_base.v2.utils

/**
 * View id used to tag the state view.
 */
val TAG_STATE_VIEW_ID: Int
    get() = 2131363476
