/*
 * Declares the Constant singleton object, which has no members.
 */
package com.selretix.component.dh.utils.http.contant

object Constant {

}
