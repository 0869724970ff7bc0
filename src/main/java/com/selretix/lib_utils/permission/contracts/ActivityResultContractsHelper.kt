/*
 * Declares an internal singleton object with no members, visible only inside this module.
 */
package com.selretix.lib_utils.permission.contracts

internal object ActivityResultContractsHelper {

}
