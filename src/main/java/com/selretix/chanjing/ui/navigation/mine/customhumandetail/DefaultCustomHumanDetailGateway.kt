/*
 * Implements CustomHumanDetailGateway using local disclaimer state in AigcDao, the user id from
 * UserManager, and remote person-detail and video-matting calls. Each remote call reads only the
 * first emission of its flow. A failed response becomes an exception via error(), using the server
 * message or a fixed fallback.
 */
package com.selretix.chanjing.ui.navigation.mine.customhumandetail

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.user.UserState
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.repo.custom.CustomDigitalPersonRepository
import com.selretix.chanjing.repo.editor.EditorRepository
import kotlinx.coroutines.flow.first

class DefaultCustomHumanDetailGateway(
    private val aigcDao: AigcDao,
    private val customRepository: CustomDigitalPersonRepository = CustomDigitalPersonRepository(),
    private val editorRepository: EditorRepository = EditorRepository(),
) : CustomHumanDetailGateway {
    /**
     * Needs a positive user id, and saves a UserState row before setting the flag, the same step
     * isDisclaimerAgreed takes before reading it.
     */
    override suspend fun agreeDisclaimer() {
        val userId = getLoggedInUserId()
        aigcDao.saveUserState(UserState(userId = userId))
        aigcDao.updateAgreeDisclaimer(userId)
    }

    override suspend fun loadPersonDetail(personId: String): CustomDigitalPersonItem {
        val result = customRepository.getPersonDetail(personId).first()
        val data = result.data
        // A failure flag and a null payload both throw, and a blank msg falls back to the fixed
        // text.
        if (!result.isSuccess || data == null) {
            error(result.msg.ifBlank { "数字人详情加载失败" })
        }
        // A detail whose id differs from the requested personId is rejected rather than returned.
        return data.takeIf { it.id == personId }
            ?: error("数字人详情身份不匹配")
    }

    override suspend fun isDisclaimerAgreed(): Boolean {
        val userId = getLoggedInUserId()
        aigcDao.saveUserState(UserState(userId = userId))
        // A missing row reads as not agreed.
        return aigcDao.hasConfirmedDisclaimer(userId)
    }

    override suspend fun createBackgroundRemoval(taskId: String) {
        // Only isSuccess is checked, and nothing from the response body is returned.
        val response = EditorRepository.createVideoMattingTask(taskId).first()
        if (!response.isSuccess) {
            error(response.msg.ifBlank { "移除背景任务提交失败" })
        }
    }

    // Only a positive user id counts as logged in; otherwise fails with a login prompt.
    private fun getLoggedInUserId(): Long {
        return UserManager.userId
            ?.takeIf { it > 0L }
            ?: error("请先登录")
    }
}
