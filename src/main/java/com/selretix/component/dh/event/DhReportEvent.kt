/*
 * Wraps a single DBAttributes record as an immutable event value with generated equality.
 */
package com.selretix.component.dh.event

import com.selretix.component.dh.utils.DBAttributes

data class DhReportEvent(
    val dbAttributes: DBAttributes,
)
