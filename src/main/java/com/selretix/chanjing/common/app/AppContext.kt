/*
 * Process-wide Context holder. CommonApp sets it in onCreate, and reading it earlier throws.
 */
package com.selretix.chanjing.common.app

import android.content.Context
import kotlin.properties.Delegates

object AppContext {

    private var _context: Context by Delegates.notNull()

    var context: Context
        get() = _context
        internal set(value) {
            _context = value
        }
}
