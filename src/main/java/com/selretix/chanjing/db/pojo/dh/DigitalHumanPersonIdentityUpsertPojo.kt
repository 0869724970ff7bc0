/*
 * Carries only an id, so equality and hashing depend on it alone.
 */
package com.selretix.chanjing.db.pojo.dh

data class DigitalHumanPersonIdentityUpsertPojo(val id: String)
