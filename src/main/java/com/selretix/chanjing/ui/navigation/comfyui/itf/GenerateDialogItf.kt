/*
 * Declares generate dialog callbacks, each with an empty default body.
 */
package com.selretix.chanjing.ui.navigation.comfyui.itf

import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.comfy.InNode

interface GenerateDialogItf {
    fun onNodeEdited(inNode: InNode){}

    fun onNodeReset(inNode: InNode){}

    /**
     * The default bodies here and in onCancel and onConfirm never run the passed lambda; an
     * override must call it.
     */
    fun onInputConfirmed(inNode: InNode, onConfirm: () -> Unit){}


    fun onAudioSelected(inNode: InNode, audio: AudioPojo){}

    fun onChoiceSelected(inNode: InNode, option: InNode.ChoiceOption){}

    fun onDismiss(){}

    fun onCancel(onCancel: () -> Unit){}

    fun onConfirm(onGenerate: () -> Unit){}

    fun onGenerateClick(){}

    fun onShowAllOptions(inNode: InNode){}
}
