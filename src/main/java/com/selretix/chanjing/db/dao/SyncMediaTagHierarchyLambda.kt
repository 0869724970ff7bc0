package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.common.MediaTag
import com.selretix.chanjing.db.pojo.common.ParentMediaTags

/**
 * Syncs the media tag hierarchy for a business type through the DAO.
 */
internal class SyncMediaTagHierarchyLambda(
    private val dao: MediaDao_Impl,
    private val businessType: Long,
    private val parents: List<ParentMediaTags>,
    private val children: List<MediaTag>,
    private val obsoleteFeedKey: String,
) {
  /**
   * All four captured values go to the DAO unchanged; the hierarchy sync runs only when this
   * object is invoked.
   */
  suspend operator fun invoke() {
    dao.syncMediaTagHierarchy(businessType, parents, children, obsoleteFeedKey)
  }
}
