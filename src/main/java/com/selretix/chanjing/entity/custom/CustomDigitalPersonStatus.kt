/*
 * Declares a singleton object with no members, holding no status values.
 */
package com.selretix.chanjing.entity.custom

object CustomDigitalPersonStatus
