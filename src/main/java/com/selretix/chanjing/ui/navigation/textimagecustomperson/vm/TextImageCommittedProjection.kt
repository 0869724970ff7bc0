/*
 * Holds a committed config and a reference as one value compared field by field; either field may
 * be null.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfig
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReference

data class TextImageCommittedProjection(
    val committed: TextImageConfig?,
    val reference: TextImageReference?,
)
