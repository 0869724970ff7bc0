/*
 * Defines fixed VipAreaAttribute presets for the member card area, one per state named by each
 * val: no login, basic (twice), professional and company. Each fixes a background drawable, a
 * title string and the colors for the title, review badge, expiry text, bean labels and recharge
 * button. Every value is written out in full, so a shared color must be edited in each preset
 * separately.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.ui.graphics.Color
import com.selretix.chanjing.R

/**
 * Colors are ARGB; 0xFF alpha means opaque. toRechargeBeanBackgroundColor is white at 20% alpha. Differs
 * from professionalVipAreaAttribute only in allBackgroundResId, vipTitle and reviewBackgroundColor.
 */
val noLoginAreaAttribute = VipAreaAttribute(
    allBackgroundResId = R.drawable.bg_home_vip_area,
    vipTitle = "即刻成为蝉镜会员",
    vipTitleColor = Color(0xFFF7F8FA),
    reviewBackgroundColor = Color(0xFFFFE2B3),
    reviewTextColor = Color(0xFF513108),
    vipExpireTextColor = Color(0xFFC9CDD4),
    myBeanTextColor = Color(0xFFF7F8FA),
    beanIntroductionTextColor = Color(0xFFF7F8FA),
    myBeanCountTextColor = Color(0xFFF7F8FA),
    toRechargeBeanBackgroundColor = Color.White.copy(alpha = .2f),
    toRechargeBeanTextColor = Color(0xFFF7F8FA)
)

/**
 * Unlike the other presets, text uses 0xFFA96519 for the title and expiry and 0xFF865312 for bean
 * labels and recharge text, while the review badge puts light 0xFFF7F8FA text on 0xFF865312.
 */
val basicVipAreaAttribute = VipAreaAttribute(
    allBackgroundResId = R.drawable.icon_basic_vip_area_background,
    vipTitle = "基础版会员",
    vipTitleColor = Color(0xFFA96519),
    reviewBackgroundColor = Color(0xFF865312),
    reviewTextColor = Color(0xFFF7F8FA),
    vipExpireTextColor = Color(0xFFA96519),
    myBeanTextColor = Color(0xFF865312),
    beanIntroductionTextColor = Color(0xFF865312),
    myBeanCountTextColor = Color(0xFF865312),
    toRechargeBeanBackgroundColor = Color.White.copy(alpha = .2f),
    toRechargeBeanTextColor = Color(0xFF865312),
)

/**
 * Takes exactly the same arguments as basicVipAreaAttribute, so the two render alike unless one is
 * edited.
 */
val basic2VipAreaAttribute = VipAreaAttribute(
    allBackgroundResId = R.drawable.icon_basic_vip_area_background,
    vipTitle = "基础版会员",
    vipTitleColor = Color(0xFFA96519),
    reviewBackgroundColor = Color(0xFF865312),
    reviewTextColor = Color(0xFFF7F8FA),
    vipExpireTextColor = Color(0xFFA96519),
    myBeanTextColor = Color(0xFF865312),
    beanIntroductionTextColor = Color(0xFF865312),
    myBeanCountTextColor = Color(0xFF865312),
    toRechargeBeanBackgroundColor = Color.White.copy(alpha = .2f),
    toRechargeBeanTextColor = Color(0xFF865312),
)

/**
 * Its colors are repeated literally in companyAreaAttribute rather than shared, so changing one
 * here leaves that preset unchanged.
 */
val professionalVipAreaAttribute = VipAreaAttribute(
    allBackgroundResId = R.drawable.icon_professional_vip_area_background,
    vipTitle = "专业版会员",
    vipTitleColor = Color(0xFFF7F8FA),
    reviewBackgroundColor = Color(0xFFFFCD7C),
    reviewTextColor = Color(0xFF513108),
    vipExpireTextColor = Color(0xFFC9CDD4),
    myBeanTextColor = Color(0xFFF7F8FA),
    beanIntroductionTextColor = Color(0xFFF7F8FA),
    myBeanCountTextColor = Color(0xFFF7F8FA),
    toRechargeBeanBackgroundColor = Color.White.copy(alpha = .2f),
    toRechargeBeanTextColor = Color(0xFFF7F8FA),
)

/**
 * Same colors as professionalVipAreaAttribute; only allBackgroundResId and vipTitle differ.
 */
val companyAreaAttribute = VipAreaAttribute(
    allBackgroundResId = R.drawable.icon_company_vip_area_background,
    vipTitle = "企业版会员",
    vipTitleColor = Color(0xFFF7F8FA),
    reviewBackgroundColor = Color(0xFFFFCD7C),
    reviewTextColor = Color(0xFF513108),
    vipExpireTextColor = Color(0xFFC9CDD4),
    myBeanTextColor = Color(0xFFF7F8FA),
    beanIntroductionTextColor = Color(0xFFF7F8FA),
    myBeanCountTextColor = Color(0xFFF7F8FA),
    toRechargeBeanBackgroundColor = Color.White.copy(alpha = .2f),
    toRechargeBeanTextColor = Color(0xFFF7F8FA),
)
