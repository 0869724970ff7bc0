package com.selretix.chanjing.db.pojo.teamtemplate

import com.selretix.chanjing.db.pojo.template.EditorTpl

/** 团队编辑型模板项 */
data class TeamEditorTemplateEntry(val ref: TeamTemplateRef, val editorTpl: EditorTpl)
