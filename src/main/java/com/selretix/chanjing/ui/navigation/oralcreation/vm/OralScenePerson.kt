package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorSceneModel

/** The scene's person object: the first person object of a person track, else of the scene's own objects. */
internal val EditorSceneModel.personObj: EditorObjModel?
    get() = tracks.orEmpty().firstOrNull { it.type == "person" }?.obj?.firstOrNull { it.type == "person" }
        ?: obj?.firstOrNull { it.type == "person" }
