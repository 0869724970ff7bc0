/*
 * An empty interface, but extension functions or constants can attach to SceneType.Companion.
 */
package com.selretix.chanjing.entity.user

interface SceneType {
    companion object

}
