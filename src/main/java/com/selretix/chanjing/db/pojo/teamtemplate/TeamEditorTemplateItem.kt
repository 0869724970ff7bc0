/*
 * Pairs a team feed reference with its editor template, which may be null.
 */
package com.selretix.chanjing.db.pojo.teamtemplate

import com.selretix.chanjing.db.pojo.template.EditorTpl

data class TeamEditorTemplateItem(val ref: TeamTemplateRef, val editorTpl: EditorTpl?)
