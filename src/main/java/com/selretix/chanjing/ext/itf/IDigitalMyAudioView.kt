/*
 * Single callback that takes no arguments and returns nothing.
 */
package com.selretix.chanjing.ext.itf

interface IDigitalMyAudioView {
    /**
     * 点击自定义
     */
    fun onClickCustomize()
}
