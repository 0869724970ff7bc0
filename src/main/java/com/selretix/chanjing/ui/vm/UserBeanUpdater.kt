/*
 * Maps user info to a copy whose cdsBean is the sum of freeBean and payBean from the duration
 * data, and a null info stays null.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.editor.GetUserDurationData
import com.selretix.chanjing.entity.user.UserInfoData

class UserBeanUpdater(
    private val durationData: GetUserDurationData?,
) : (UserInfoData?) -> UserInfoData? {
    override fun invoke(info: UserInfoData?): UserInfoData? {
        return info?.copy(cdsBean = durationData!!.freeBean + durationData.payBean)
    }
}
