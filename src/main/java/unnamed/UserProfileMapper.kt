/*
 * Maps a state value to a copy that carries the given user info, with caseIndex choosing the
 * target type. Case 0 fills a UserProfileViewState, case 1 refreshes an existing UserInfoData
 * field by field, and any other index sets userInfo on a VipSubscribeViewState. Each case casts
 * its input, so a value of the wrong type throws instead of being passed through.
 */
package unnamed

import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewState
import com.selretix.chanjing.ui.profile.UserProfileViewState
import kotlin.jvm.functions.Function1

class UserProfileMapper(val userInfo: UserInfoData?, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when(caseIndex) {
            // A null userInfo leaves name and avatar as empty strings while userInfo itself is set
            // to null. A null value fails the cast.
            0 -> { (value as UserProfileViewState).copy(name = userInfo?.nickname ?: "", avatar = userInfo?.avatar ?: "", userInfo = userInfo) }
            // A null value returns null without reading userInfo. A non-null value with a null
            // userInfo throws at the !!. After the !!, userInfo is smart-cast to non-null, so the
            // later fields use no ?.. Fields of UserInfoData not named here keep the values from
            // the existing object.
            1 -> { (value as UserInfoData?)?.copy(
                                userId = userInfo!!.userId,
                                showId = userInfo.showId,
                                avatar = userInfo.avatar,
                                mobile = userInfo.mobile,
                                nickname = userInfo.nickname,
                                isVip = userInfo.isVip,
                                vipExpireTime = userInfo.vipExpireTime,
                                epId = userInfo.epId,
                                epName = userInfo.epName,
                                isAdmin = userInfo.isAdmin,
                                inviteCode = userInfo.inviteCode,
                                isPay = userInfo.isPay,
                                regTime = userInfo.regTime,
                                bindWechat = userInfo.bindWechat,
                                isSubscribe = userInfo.isSubscribe,
                                surplusDays = userInfo.surplusDays,
                                balance = userInfo.balance,
                                isAiMark = userInfo.isAiMark,
                                isAuthShare = userInfo.isAuthShare,
                                isAuthUpload = userInfo.isAuthUpload,
                                isTenant = userInfo.isTenant,
                                tenantName = userInfo.tenantName,
                                isNewUser = userInfo.isNewUser,
                                isEpMain = userInfo.isEpMain,
                                isPayAuthor = userInfo.isPayAuthor,
                                isCommercialBeta = userInfo.isCommercialBeta,
                                authType = userInfo.authType,
                                isVipExpire = userInfo.isVipExpire,
                                vipGroupId = userInfo.vipGroupId,
                                subscribeStatus = userInfo.subscribeStatus,
                                isWhiteUser = userInfo.isWhiteUser,
                                isAuthUser = userInfo.isAuthUser,
                                isUnderage = userInfo.isUnderage,
                                mobileTemplateManage = userInfo.mobileTemplateManage,
                                bindAppWechat = userInfo.bindAppWechat,
                                isRealNameAuth = userInfo.isRealNameAuth,
                                realName = userInfo.realName,
                                idCard = userInfo.idCard,
                                epCustomizationName = userInfo.epCustomizationName
                            ) }
            else -> { (value as VipSubscribeViewState).copy(userInfo = userInfo) }
        }
    }
}
