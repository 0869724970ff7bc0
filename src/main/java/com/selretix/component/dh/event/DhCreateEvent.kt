/*
 * Immutable event value holding one person identifier string, with generated equality and copy.
 */
package com.selretix.component.dh.event

data class DhCreateEvent(val personId: String)
