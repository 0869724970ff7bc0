package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.teamtemplate.TeamTemplateRef

/**
 * The copy is shallow: the callee can't reorder or replace entries in the caller's array, but the
 * elements are the same objects.
 */
internal suspend fun TeamTemplateDao_Impl.upsertRefsBlock(refs: Array<TeamTemplateRef>) {
    // Runs the DAO's upsert on a copy of the array
    upsertRefs(refs.copyOf())
}
