/*
 * Declares an empty XLogger class with no members or behavior.
 */
package com.selretix.lib_utils.log

class XLogger {
    
}
