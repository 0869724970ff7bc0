/*
 * Pairs a team feed reference with its AIGC template, which may be null.
 */
package com.selretix.chanjing.db.pojo.teamtemplate

import com.selretix.chanjing.db.pojo.aigc.AigcTpl

data class TeamAigcTemplateItem(val ref: TeamTemplateRef, val aigcTpl: AigcTpl?)
