package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralOwner

/** 账号与空间均需匹配，且必须仍是仓库当前的 session。 */
internal fun oralSessionMatch(
    session: DigitalHumanRp.DigitalHumanSession,
    owner: OralOwner,
    repo: DigitalHumanRp,
): Boolean = session.accountId.toString() == owner.userId
        && session.epId == owner.spaceId
        && session == repo.currentSession()
