/*
 * Declares DecryptionHandler, an interface with no members of its own.
 */
package com.selretix.chanjing.app.http

interface DecryptionHandler
