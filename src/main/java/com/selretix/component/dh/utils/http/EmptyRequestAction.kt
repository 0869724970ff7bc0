/*
 * Singleton no-op () -> Unit that can be passed wherever a request callback is required.
 */
package com.selretix.component.dh.utils.http

/**
 * description：空请求过程
 */
object EmptyRequestAction : () -> Unit {

    override fun invoke() {

    }
}
