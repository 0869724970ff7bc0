/*
 * Declares an empty singleton object in the api package, with no members.
 */
package com.selretix.chanjing.net.api

object CommonApiProto {

}
