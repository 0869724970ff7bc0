/*
 * Draws the 300dp member card at the top of the mine tab in two forms. NewMemberCardSection is for
 * a signed-in user, with avatar, name, member title, renew pill, expiry, and bean count with a
 * recharge button. NewNoLoginMemberCardSection is for a signed-out user, with an endlessly looping
 * Lottie badge, an open-membership call and four perk icons. Both take a VipAreaAttribute for the
 * background image and text colours, and read the user from UserInfoData. Taps go to the nullable
 * MineCenterViewModel through safe calls, so with the default null model they do nothing, except
 * the gift image, which calls OpenAppUtils.openGiftCenter directly.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.fragment.app.FragmentActivity
import coil3.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selretix.chanjing.R
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.theme.Background_2A2A2A
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA

/**
 * Wraps the settings icon in a lambda held by remember, so recompositions of the caller get back
 * the same lambda instance instead of a new one.
 */
@Composable
private fun rememberSettingsIcon(): @Composable () -> Unit = remember {
    @Composable {
        Icon(
            painterResource(R.drawable.icon_mine_set),
            contentDescription = "设置",
            modifier = Modifier.size(24.dp),
            tint = TextImportant_F7F8FA
        )
    }
}

/**
 * Same icon, size and tint as rememberSettingsIcon, held as its own remembered lambda.
 */
@Composable
private fun rememberSecondSettingsIcon(): @Composable () -> Unit = remember {
    @Composable {
        Icon(
            painterResource(R.drawable.icon_mine_set),
            contentDescription = "设置",
            modifier = Modifier.size(24.dp),
            tint = TextImportant_F7F8FA
        )
    }
}

/**
 * Signed-in card. With no arguments it uses basicVipAreaAttribute and an empty UserInfoData, and
 * the null model turns every tap except the gift image into a no-op.
 */
@Composable
fun NewMemberCardSection(
    attribute: VipAreaAttribute = basicVipAreaAttribute,
    model: MineCenterViewModel? = null,
    data: UserInfoData = UserInfoData(),
) {
    // Must be hosted in a FragmentActivity: any other host, or none, makes this cast throw when
    // the card is first composed.
    val activity = LocalActivity.current as FragmentActivity
    // without a custom enterprise name the title is drawn in the plain title color
    val isCustomNameBlank = data.epCustomizationName.isNullOrBlank()
    // A name with surrounding spaces is trimmed before display; a name of only spaces becomes
    // empty here, so the title falls back to attribute.vipTitle, which agrees with
    // isCustomNameBlank picking the plain colour.
    val customName = data.epCustomizationName?.trim() ?: ""
    val vipTitle = if (customName.isEmpty()) attribute.vipTitle else customName
    // MineCenterScreen gives the resource list drawn with this card a 300dp top padding, so this
    // height and that padding go together.
    Box(Modifier.fillMaxWidth().height(300.dp)) {
        // The background is scaled to the card's width; the rows below sit at fixed top offsets of
        // 52, 106 and 170dp over it, not relative to the image.
        Image(
            painter = painterResource(attribute.allBackgroundResId),
            contentDescription = "顶部区域",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth
        )
        // Avatar at top start, name column to its right and menu row at the end, both centred
        // vertically on the avatar; the children bind to these refs by layoutId, so the id strings
        // here and on the children must match.
        val constraints = ConstraintSet {
            val avatar = createRefFor("avatar")
            val name = createRefFor("name")
            val menu = createRefFor("menu")
            constrain(avatar) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
            constrain(name) {
                start.linkTo(avatar.end)
                top.linkTo(avatar.top)
                bottom.linkTo(avatar.bottom)
            }
            constrain(menu) {
                end.linkTo(parent.end)
                top.linkTo(avatar.top)
                bottom.linkTo(avatar.bottom)
            }
        }
        //用户信息
        ConstraintLayout(
            constraints,
            modifier = Modifier.fillMaxWidth().padding(start = 14.dp, top = 52.dp, end = 14.dp).throttleClickable {
                // A tap on the header that no child handles opens the VIP centre through the
                // model; the gift image and the two icon buttons take their own taps.
                model?.clickVipAreaToVipCenter(activity)
            }
        ) {
            //头像
            AsyncImage(
                model = data.avatar.ifEmpty { R.drawable.default_avatar },
                contentDescription = "",
                modifier = Modifier.size(36.dp).clip(CircleShape).background(Background_2A2A2A)
                    .layoutId("avatar")
            )
            //用户名称&会员名称
            Column(
                Modifier.layoutId("name").padding(start = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // An empty nickname shows the sign-in prompt 点击登录 instead; up to two lines are
                // drawn.
                Text(
                    text = data.nickname.ifEmpty { "点击登录" },
                    maxLines = 2,
                    style = TextStyle.Default.copy(
                        color = TextImportant_F7F8FA,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
                // Signed out, the second line is the membership promotion; signed in, it is
                // epName, and an empty epName drops the line through the check below.
                val desc =
                    if (!data.isLogin) "开通会员即可畅享多端所有权益"
                    else data.epName
                if (desc.isNotEmpty()) {
                    Text(
                        text = desc,
                        color = TextImportant_F7F8FA,
                        fontWeight = FontWeight.Normal,
                        fontSize = 10.sp,
                    )
                }
            }
            //消息，菜单，设置
            Row(
                modifier = Modifier.layoutId("menu"),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Read here because the click lambda cannot read composition locals.
                val context = LocalContext.current
                //福利中心
                Image(
                    painter = painterResource(R.drawable.new_mine_welfare_center),
                    contentDescription = "福利官",
                    modifier = Modifier.height(28.dp).width(75.dp).throttleClickable {
                        // Runs even with a null model, since it does not go through the view
                        // model.
                        OpenAppUtils.openGiftCenter(context)
                    }
                )
                //签到
                IconButton(
                    onClick = {
                        model?.clickSign()
                    },
                    modifier = Modifier.size(24.dp)
                ) {
                    // Only this signed-in card has the sign-in button; the signed-out menu has
                    // just the gift image and the message button.
                    Image(
                        painter = painterResource(R.drawable.ic_mine_sign_red),
                        contentDescription = ""
                    )
                }
                //消息
                IconButton(
                    onClick = {
                        model?.gotoMsgFragment(activity)
                    },
                    modifier = Modifier.size(24.dp)
                ) {
                    // Opens the message page through the model; with a null model the tap does
                    // nothing.
                    Image(
                        painter = painterResource(R.drawable.svg_mine_message),
                        contentDescription = ""
                    )
                }
            }
        }
        // Title block 106dp from the top and 64dp high, its two rows centred vertically inside it.
        Column(
            Modifier.padding(top = 106.dp).fillMaxWidth().height(64.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is capped at 181dp and, when longer, scrolls as a one-line marquee instead
            // of wrapping or showing an ellipsis, since softWrap is off and overflow is Clip.
            Row(
                Modifier.padding(start = 30.dp).height(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                //会员价值
                Text(
                    text = vipTitle,
                    modifier = Modifier.sizeIn(maxWidth = 181.dp).basicMarquee(),
                    overflow = TextOverflow.Clip,
                    softWrap = false,
                    style = if (isCustomNameBlank) {
                        // Solid colour from the attribute, used when there is no custom enterprise
                        // name.
                        TextStyle.Default.copy(
                            color = attribute.vipTitleColor,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    } else {
                        // With a custom enterprise name the text is painted with a vertical
                        // gradient brush from white to 0xFFDEB472 instead of a solid colour.
                        TextStyle.Default.copy(
                            brush = Brush.verticalGradient(
                                listOf(
                                    Color.White,
                                    Color(0xFFDEB472)
                                )
                            ), fontSize = 18.sp, fontWeight = FontWeight.Bold
                        )
                    }
                )

                // The renew pill shows only while vipGroupId is below 30: 29 shows it, 30 or more
                // hides it.
                if (data.vipGroupId < 30) {
                    //续费按钮
                    Box(
                        modifier = Modifier.padding(start = 4.dp).fillMaxHeight().width(46.dp)
                            .throttleClickable {
                                // Renewing opens the same VIP centre entry as tapping the header.
                                model?.clickVipAreaToVipCenter(activity)
                            }.background(attribute.reviewBackgroundColor, RoundedCornerShape(100.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "续费", maxLines = 1, style = TextStyle.Default.copy(
                                textAlign = TextAlign.Center,
                                fontSize = 11.sp, color = attribute.reviewTextColor, fontWeight = FontWeight.SemiBold
                            )
                        )
                    }
                }
            }
            //会员到期时间
            Box(
                Modifier.padding(start = 30.dp, top = 4.dp).height(14.dp),
                contentAlignment = Alignment.Center
            ) {
                // vipExpireTime is shown as given after the 会员到期 prefix, with no formatting here.
                Text(
                    "会员到期 ${data.vipExpireTime}",
                    style = TextStyle.Default.copy(
                        color = attribute.vipExpireTextColor, fontSize = 10.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
            }
        }
        // Bean row 170dp from the top and 44dp high; the title sits on the row's bottom edge and
        // the count, unit and button line up against the title.
        ConstraintLayout(
            modifier = Modifier.padding(start = 30.dp, top = 170.dp, end = 30.dp).fillMaxWidth()
                .height(44.dp)
        ) {
            val (beansTitle, beansGap, beansCount, countUnit, rechargeBeansButton) = createRefs()
            //我的蝉豆
            Text("我的蝉豆", modifier = Modifier.constrainAs(beansTitle) {
                // Only the title is tied to the parent; the count and unit chain off its end, so a
                // longer count pushes the unit to the right.
                bottom.linkTo(parent.bottom)
            }, color = attribute.myBeanTextColor, fontSize = 13.sp)
            //我的蝉豆数量
            Text(
                data.cdsBean.toString(),
                modifier = Modifier.padding(start = 4.dp).constrainAs(beansCount) {
                    start.linkTo(beansTitle.end)
                    top.linkTo(beansTitle.top)
                    bottom.linkTo(beansTitle.bottom)
                },
                color = attribute.myBeanCountTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            //个
            Text(text = "个",
                modifier = Modifier.padding(start = 4.dp).constrainAs(countUnit) {
                    start.linkTo(beansCount.end)
                    top.linkTo(beansTitle.top)
                    bottom.linkTo(beansTitle.bottom)
                },
                color = attribute.myBeanCountTextColor,
                fontSize = 12.sp
            )
            //去充值
            if (data.isVip && !data.isSubAccount) {
                // The recharge button appears only for a VIP who is not a sub-account; otherwise
                // the row shows the count alone.
                Box(Modifier.height(24.dp).width(70.dp)
                    .background(attribute.toRechargeBeanBackgroundColor, RoundedCornerShape(12.dp))
                    .constrainAs(rechargeBeansButton) {
                        end.linkTo(parent.end)
                        top.linkTo(beansTitle.top)
                    }
                    .throttleClickable {
                        model?.toRecharge(activity)
                    }) {
                    Text(
                        "去充值",
                        modifier = Modifier.align(Alignment.Center),
                        color = attribute.toRechargeBeanTextColor,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}

/**
 * Signed-out card. MineCenterScreen passes it the same attribute and model as the signed-in card;
 * its header differs by a 44dp top padding, a fixed 52dp height, no second text line and no
 * sign-in button.
 */
@Composable
fun NewNoLoginMemberCardSection(
    attribute: VipAreaAttribute = noLoginAreaAttribute,
    model: MineCenterViewModel? = null,
    data: UserInfoData = UserInfoData()
) {
    // Same FragmentActivity requirement as the signed-in card.
    val activity = LocalActivity.current as FragmentActivity
    // Loaded from a raw resource; until it loads the composition is null and the animation draws
    // nothing.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_vip_class))
    // IterateForever keeps the progress cycling for as long as the card stays composed.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever,
    )
    // Unlike the signed-in card, every block here is placed by constraints inside one 300dp
    // ConstraintLayout.
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth().height(300.dp)
    ) {
        // Refs for the background, header, perk detail, perk icons, bean row and the Lottie badge.
        val (bg, header, detail, functions, beans, vipClass) = createRefs()
        val context = LocalContext.current
        // Pinned only to the top, with no size modifier, so it is drawn at the size its content
        // asks for.
        Image(
            painter = painterResource(attribute.allBackgroundResId),
            contentDescription = "顶部所属区域",
            modifier = Modifier.constrainAs(bg) {
                top.linkTo(parent.top)
            }
        )
        // Drawn after the background, so it sits over it at the top-end corner.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.constrainAs(vipClass) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
        )
        // Same constraint set as the signed-in header; the children below bind to it by layoutId.
        val constraints = ConstraintSet {
            val avatar = createRefFor("avatar")
            val name = createRefFor("name")
            val menu = createRefFor("menu")
            constrain(avatar) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
            constrain(name) {
                start.linkTo(avatar.end)
                top.linkTo(avatar.top)
                bottom.linkTo(avatar.bottom)
            }
            constrain(menu) {
                end.linkTo(parent.end)
                top.linkTo(avatar.top)
                bottom.linkTo(avatar.bottom)
            }
        }
        //用户信息
        ConstraintLayout(
            constraints,
            modifier = Modifier.fillMaxWidth().constrainAs(header) {
                top.linkTo(parent.top)
            }.padding(start = 14.dp, top = 44.dp, end = 14.dp).height(52.dp).throttleClickable {
                // A tap on the header outside the gift image and message button opens the VIP
                // centre, as does the 开通 pill below.
                model?.clickVipAreaToVipCenter(activity)
            }
        ) {
            // An empty avatar URL falls back to the default avatar drawable as the image model.
            AsyncImage(
                model = data.avatar.ifEmpty { R.drawable.default_avatar },
                contentDescription = "",
                modifier = Modifier.size(36.dp).clip(CircleShape).background(Background_2A2A2A)
                    .layoutId("avatar")
            )
            // The name fills the name slot by itself, with no second line under it.
            Text(
                text = data.nickname.ifEmpty { "点击登录" },
                modifier = Modifier.layoutId("name").padding(start = 8.dp),
                maxLines = 2,
                style = TextStyle.Default.copy(
                    color = TextImportant_F7F8FA,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            // Only the gift image and the message button here; there is no sign-in button before
            // sign-in.
            Row(
                modifier = Modifier.layoutId("menu"),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(R.drawable.new_mine_welfare_center),
                    contentDescription = "福利官",
                    modifier = Modifier.height(28.dp).width(75.dp).throttleClickable {
                        OpenAppUtils.openGiftCenter(context)
                    }
                )
                IconButton(
                    onClick = {
                        model?.gotoMsgFragment(activity)
                    },
                    modifier = Modifier.size(24.dp)
                ) {
                    Image(
                        painter = painterResource(R.drawable.svg_mine_message),
                        contentDescription = ""
                    )
                }
            }
        }
        //权益详情
        Column(
            modifier = Modifier.padding(start = 30.dp, top = 124.dp).constrainAs(detail) {
                // The constraints only pin the block to the parent's top-start corner; its 124dp
                // and 30dp offsets come from the padding.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
        ) {
            Row {
                Text(
                    "即刻成为云映会员", style = TextStyle.Default.copy(
                        color = attribute.vipTitleColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                //开通按钮
                Box(
                    modifier = Modifier.padding(start = 4.dp).height(20.dp).width(50.dp)
                        .align(Alignment.CenterVertically).throttleClickable {
                            // Opens the same VIP centre entry as the header.
                            model?.clickVipAreaToVipCenter(activity)
                        }.background(attribute.reviewBackgroundColor, RoundedCornerShape(100.dp))
                ) {
                    Text(
                        "开通", modifier = Modifier.align(Alignment.Center), style = TextStyle.Default.copy(
                            color = attribute.reviewTextColor, fontSize = 12.sp, fontWeight = FontWeight.SemiBold
                        )
                    )
                }
            }
            // The subtitle reuses the attribute's expiry text colour.
            Text(
                "每月可获大额视频生成时长与专属会员权益",
                modifier = Modifier.padding(top = 4.dp),
                style = TextStyle.Default.copy(color = attribute.vipExpireTextColor, fontSize = 12.sp)
            )
        }
        // Placed under the detail block; height is applied before padding, so the 12dp top padding
        // falls inside the 67dp.
        Row(
            modifier = Modifier.height(67.dp).padding(start = 31.dp, top = 12.dp, end = 31.dp)
                .fillMaxWidth().constrainAs(functions) {
                    top.linkTo(detail.bottom)
                }
        ) {
            // Four equal-weight columns split the width evenly, so adding a perk narrows all of
            // them.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_vip_function_1),
                    contentDescription = "会员功能1", modifier = Modifier.size(32.dp).align(Alignment.CenterHorizontally)
                )
                Text(
                    "更多视频时长", modifier = Modifier.padding(top = 6.dp).align(Alignment.CenterHorizontally), style = TextStyle.Default.copy(
                        color = Color(0xFFF7F8FA), fontSize = 12.sp
                    )
                )
            }
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_vip_function_2),
                    contentDescription = "会员功能2", modifier = Modifier.size(32.dp).align(Alignment.CenterHorizontally)
                )
                Text(
                    "无限形象", modifier = Modifier.padding(top = 6.dp).align(Alignment.CenterHorizontally), style = TextStyle.Default.copy(
                        color = Color(0xFFF7F8FA), fontSize = 12.sp
                    )
                )
            }
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_vip_function_3),
                    contentDescription = "会员功能3", modifier = Modifier.size(32.dp).align(Alignment.CenterHorizontally)
                )
                Text(
                    "无限声音", modifier = Modifier.padding(top = 6.dp).align(Alignment.CenterHorizontally), style = TextStyle.Default.copy(
                        color = Color(0xFFF7F8FA), fontSize = 12.sp
                    )
                )
            }
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_vip_function_4),
                    contentDescription = "会员功能4", modifier = Modifier.size(32.dp).align(Alignment.CenterHorizontally)
                )
                Text(
                    "海量模板", modifier = Modifier.padding(top = 6.dp).align(Alignment.CenterHorizontally), style = TextStyle.Default.copy(
                        color = Color(0xFFF7F8FA), fontSize = 12.sp
                    )
                )
            }
        }
        //我的蝉豆
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 32.dp, end = 32.dp, bottom = 22.dp)
                .constrainAs(beans) {
                    // Pinned to the bottom edge, 22dp above it by the bottom padding.
                    bottom.linkTo(parent.bottom)
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "我的蝉豆",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = attribute.myBeanTextColor,
                    fontSize = 13.sp
                )
                // Shows the stored bean count only when isLogin is true and 0 otherwise;
                // MineCenterScreen uses this card only when isLogin is false, so there it reads 0.
                Text(
                    if (data.isLogin) data.cdsBean.toString() else "0",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = attribute.myBeanCountTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    "个",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = attribute.myBeanCountTextColor,
                    fontSize = 13.sp
                )
            }
        }
    }
}
