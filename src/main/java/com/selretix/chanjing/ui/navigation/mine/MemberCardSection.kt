package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.ui.graphics.Color
import com.selretix.chanjing.R

/**
 * Colors are ARGB; 0xFF alpha means opaque. containerBackground is white at 20% alpha. Differs
 * from professionalVipAreaAttribute only in background, vipName and vipTextColor.
 */
val noLoginAreaAttribute = VipAreaAttribute(
    background = R.drawable.bg_home_vip_area,
    vipName = "即刻成为蝉镜会员",
    vipNameColor = Color(0xFFF7F8FA),
    vipTextColor = Color(0xFFFFE2B3),
    purchaseTextColor = Color(0xFF513108),
    purchaseTextContentColor = Color(0xFFC9CDD4),
    gradientColorEnd = Color(0xFFF7F8FA),
    eyeDrawableTint = Color(0xFFF7F8FA),
    eyeDrawableTintSelect = Color(0xFFF7F8FA),
    containerBackground = Color.White.copy(alpha = .2f),
    greyColor = Color(0xFFF7F8FA)
)

val basicVipAreaAttribute = VipAreaAttribute(
    background = R.drawable.icon_basic_vip_area_background,
    vipName = "基础版会员",
    vipNameColor = Color(0xFFA96519),
    vipTextColor = Color(0xFF865312),
    purchaseTextColor = Color(0xFFF7F8FA),
    purchaseTextContentColor = Color(0xFFA96519),
    gradientColorEnd = Color(0xFF865312),
    eyeDrawableTint = Color(0xFF865312),
    eyeDrawableTintSelect = Color(0xFF865312),
    containerBackground = Color.White.copy(alpha = .2f),
    greyColor = Color(0xFF865312),
)

/**
 * Every field equals basicVipAreaAttribute; editing one does not change the other.
 */
val basic2VipAreaAttribute = VipAreaAttribute(
    background = R.drawable.icon_basic_vip_area_background,
    vipName = "基础版会员",
    vipNameColor = Color(0xFFA96519),
    vipTextColor = Color(0xFF865312),
    purchaseTextColor = Color(0xFFF7F8FA),
    purchaseTextContentColor = Color(0xFFA96519),
    gradientColorEnd = Color(0xFF865312),
    eyeDrawableTint = Color(0xFF865312),
    eyeDrawableTintSelect = Color(0xFF865312),
    containerBackground = Color.White.copy(alpha = .2f),
    greyColor = Color(0xFF865312),
)

val professionalVipAreaAttribute = VipAreaAttribute(
    background = R.drawable.icon_professional_vip_area_background,
    vipName = "专业版会员",
    vipNameColor = Color(0xFFF7F8FA),
    vipTextColor = Color(0xFFFFCD7C),
    purchaseTextColor = Color(0xFF513108),
    purchaseTextContentColor = Color(0xFFC9CDD4),
    gradientColorEnd = Color(0xFFF7F8FA),
    eyeDrawableTint = Color(0xFFF7F8FA),
    eyeDrawableTintSelect = Color(0xFFF7F8FA),
    containerBackground = Color.White.copy(alpha = .2f),
    greyColor = Color(0xFFF7F8FA),
)

/**
 * Same colors as professionalVipAreaAttribute; only background and vipName differ.
 */
val companyAreaAttribute = VipAreaAttribute(
    background = R.drawable.icon_company_vip_area_background,
    vipName = "企业版会员",
    vipNameColor = Color(0xFFF7F8FA),
    vipTextColor = Color(0xFFFFCD7C),
    purchaseTextColor = Color(0xFF513108),
    purchaseTextContentColor = Color(0xFFC9CDD4),
    gradientColorEnd = Color(0xFFF7F8FA),
    eyeDrawableTint = Color(0xFFF7F8FA),
    eyeDrawableTintSelect = Color(0xFFF7F8FA),
    containerBackground = Color.White.copy(alpha = .2f),
    greyColor = Color(0xFFF7F8FA),
)
