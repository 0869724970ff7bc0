package com.selretix.widget.search.utils

/**
 * Declares an empty singleton object with no members of its own.
 */
object DimensUtils
