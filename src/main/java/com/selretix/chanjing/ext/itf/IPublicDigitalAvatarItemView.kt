/*
 * Single click callback that passes an EditorDPModel item.
 */
package com.selretix.chanjing.ext.itf

import com.selretix.chanjing.entity.editor.EditorDPModel

interface IPublicDigitalAvatarItemView {
    fun onPublicAvatarClicked(item: EditorDPModel)
}
