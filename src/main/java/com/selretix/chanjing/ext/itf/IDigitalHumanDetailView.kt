/*
 * Back, play-pause, create and other callbacks, none of which take arguments.
 */
package com.selretix.chanjing.ext.itf

interface IDigitalHumanDetailView {
    fun onBackClicked()

    fun onPlayPauseClicked()
    fun onCreateClicked()
    fun onOtherClicked()
}
