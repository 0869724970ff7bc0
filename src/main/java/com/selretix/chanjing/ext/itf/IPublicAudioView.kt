/*
 * Gender and scene select or clear callbacks, each receiving the clicked View.
 */
package com.selretix.chanjing.ext.itf

import android.view.View

interface IPublicAudioView {
    fun onGenderClearClicked(view: View)
    fun onGenderSelectClicked(view: View)
    fun onSceneSelectClicked(view: View)
    fun onSceneClearClicked(view: View)
}
