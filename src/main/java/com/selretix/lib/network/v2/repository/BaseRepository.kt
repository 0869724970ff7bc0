/*
 * Abstract class with no members; subclasses inherit nothing from it.
 */
package com.selretix.lib.network.v2.repository

abstract class BaseRepository {

}
