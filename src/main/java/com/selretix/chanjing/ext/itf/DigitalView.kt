/*
 * Switches tab or page by position and turns edit mode on or off.
 */
package com.selretix.chanjing.ext.itf

interface DigitalView {
    fun tab(pos: Int)

    /**
     * 切换到指定选项卡
     */
    fun page(pos: Int)

    /**
     * 切换编辑模式
     */
    fun edit(on: Boolean)
}
