/*
 * Declares a singleton object that has no members here.
 */
package com.selretix.component.dh.v.constant

object Constant
