/*
 * Composes the member card row: a label, the user's bean count with a unit suffix and, for a VIP
 * main account, a recharge button, all inside a ConstraintLayout scope. Each invocation first
 * marks the content tracker and resets the scope. It then attaches fresh references to the
 * children through the section's constraint helpers. Finally it schedules a SideEffect that passes
 * the scope, the start and end state holders and the channel to the sync step once the composition
 * is applied.
 */
package com.selretix.chanjing.ui.navigation.mine

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.ui.node.Ref
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.common.ext.throttleClickable
import kotlinx.coroutines.channels.Channel
import unnamed.CommonUtils

/**
 * Holds every input the content needs, so the composable body can be invoked as an operator with
 * no arguments; the scope, the state holders and the channel are shared with the sync step that
 * runs after composition.
 */
@SuppressLint("RestrictedApi")
private class NewMemberCardSectionConstraintLayout9(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val vipAreaAttribute: VipAreaAttribute,
    private val userInfo: UserInfoData,
    private val viewModel: MineCenterViewModel,
    private val activity: FragmentActivity
) {
    @Composable
    operator fun invoke() {
        // The three display strings are the label, the button caption and the unit suffix shown
        // after the count.
        val widget_my_bean = "我的蝉豆"
        val widget_to_fill = "去充值"
        val me_fud_persent = "个"
        // Writes the tracker on every composition of the content, so the state is touched each
        // time this body runs.
        contentTracker.value = Unit
        // Only the first composition moves the source from Unknown to Content; later passes leave
        // any value already set.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset before createRefs so the references and constraints declared in this pass replace
        // those of the previous pass instead of piling up.
        scope.reset()
        with(scope) {
            // The second reference is created but not attached to any child
            val (refMyBeanTxt, refUnused, refMyBeanCount, refMyBeanUnit, refOpenBtn) = createRefs()
            Text(
                widget_my_bean,
                modifier = Modifier.constrainAs(refMyBeanTxt) {
                    NewMemberCardSectionTitleConstraint()
                },
                color = vipAreaAttribute.myBeanTextColor,
                fontSize = 13.sp
            )
            // The count is cdsBean turned into text; the count constraint places it against the
            // label, and a 4 dp start padding keeps a gap.
            Text(
                userInfo.cdsBean.toString(),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .constrainAs(refMyBeanCount) {
                        NewMemberCardSectionCountConstraint(refMyBeanTxt)
                    },
                color = vipAreaAttribute.myBeanCountTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            // The unit text is constrained against both the count and the label and keeps its own
            // 4 dp gap.
            Text(
                me_fud_persent,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .constrainAs(refMyBeanUnit) {
                        NewMemberCardSectionUnitConstraint(refMyBeanCount, refMyBeanTxt)
                    },
                color = vipAreaAttribute.myBeanCountTextColor,
                fontSize = 12.sp
            )
            // Non-VIP users and sub-accounts get no button, so the button reference stays
            // unattached for them.
            if (userInfo.isVip() && !userInfo.isSubAccount()) {
                // 12F, a 70 by 24 dp size and the recharge background colour go to the shared
                // helper; constrainAs and the click handler are chained onto the modifier it
                // returns.
                val buttonStyle = CommonUtils.backgroundRoundedCorner(
                    12F,
                    Modifier
                        .height(24.dp)
                        .width(70.dp),
                    vipAreaAttribute.toRechargeBeanBackgroundColor
                )
                val buttonModifier = buttonStyle
                    .constrainAs(refOpenBtn) {
                        NewMemberCardSectionBadgeConstraint(refMyBeanTxt)
                    }
                    .throttleClickable {
                        NewMemberCardSectionBadgeClick(viewModel, activity)
                    }
                // The box keeps TopStart alignment, but the caption overrides it for itself with
                // Center.
                Box(
                    modifier = buttonModifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = widget_to_fill,
                        modifier = Modifier.align(Alignment.Center),
                        color = vipAreaAttribute.toRechargeBeanTextColor,
                        fontSize = 12.sp
                    )
                }
            }
        }
        // Local vals capture the same objects, so the SideEffect lambda refers to them rather than
        // to the class fields.
        val startCopy = start
        val endCopy = end
        val channelCopy = channel
        val scopeCopy = scope
        // SideEffect runs after each composition that is successfully applied, so the sync step
        // sees the constraints declared above.
        SideEffect {
            NewMemberCardSectionConstraintSync(
                scopeCopy,
                startCopy,
                endCopy,
                channelCopy
            )
        }
    }
}
