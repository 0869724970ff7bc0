/*
 * Throwable subclass that carries only a message and adds no fields or behaviour.
 */
package com.selretix.chanjing.ext

class TokenExpiredThrowable(message: String) : Throwable(message)
