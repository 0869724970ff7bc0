package com.selretix.chanjing.net

/**
 * The constructor is private, so instances can only be created from inside this class.
 */
@JvmInline
value class ApiBaseUri private constructor(val value: String)
