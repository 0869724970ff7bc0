/*
 * Has no members; SliceCode.Companion exists so extension members can be declared on it.
 */
package com.selretix.chanjing.entity.user

interface SliceCode {
    companion object
}
