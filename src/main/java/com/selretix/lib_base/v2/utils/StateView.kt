package com.selretix.lib_base.v2.utils

import com.selretix.chanjing.R

/**
 * View id used to tag the state view.
 */
val TAG_STATE_VIEW_ID: Int
    get() = R.id.tag_state_view
