/*
 * Declares the GLUtils singleton object, which has no members.
 */
package com.selretix.component.dh.utils.media

object GLUtils
