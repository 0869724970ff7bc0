/*
 * Handles a protocol-judge result. If the entity flags an expired person and lists items with
 * agencyStatus 4, it shows UnshelvePolicyDialog with those items. Otherwise, including when the
 * entity is null, it passes the project to DownLoadHelper.handleOldOrNew along with whether any
 * item has agencyStatus 3.
 */
package com.selretix.chanjing.utils.helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.entity.unshelvepolicy.ProtocolJudgeEntity
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp
import com.selretix.chanjing.ui.dialog.UnshelvePolicyDialog
import com.selretix.chanjing.ui.vm.water.WaterViewModel
import kotlinx.coroutines.launch

/**
 * Implements a function type, so an instance can be passed wherever a (ProtocolJudgeEntity?) ->
 * Unit callback is expected.
 */
class UnshelvePolicyCheck(
    private val activity: FragmentActivity,
    private val project: VideoDraftProject,
    private val loadingRp: LoadingEditVideoRp,
    private val waterViewModel: WaterViewModel,
) : (ProtocolJudgeEntity?) -> Unit {
    override fun invoke(entity: ProtocolJudgeEntity?) {
        // A null entity or a null item list gives false.
        val hasOldAgency = entity?.respItem?.any { it.agencyStatus == 3 } ?: false
        val hasExpiredPerson = entity?.hasExpiredPerson == true
        val expirePerson =
            entity?.respItem?.filter { it.agencyStatus == 4 }
                ?: listOf()
        // Both conditions must hold. For example, hasExpiredPerson true with no status-4 items
        // falls through to the download path.
        if (hasExpiredPerson && expirePerson.isNotEmpty()) {
            val id = project.id
            val dialog = UnshelvePolicyDialog()
            dialog.setPersonData(2, id, "", expirePerson)
            val protocolItemList = entity?.respItem
            val protocolListTA = protocolItemList?.size ?: 0
            if (protocolListTA >= 1) {
                dialog.show(activity.supportFragmentManager, "unshelvePolicyDialog")
            }
        } else {
            // Runs in the activity's lifecycle scope, so it is cancelled when the activity is
            // destroyed.
            activity.lifecycleScope.launch {
                DownLoadHelper.handleOldOrNew(project, activity, hasOldAgency, loadingRp, waterViewModel)
            }
        }
    }
}
