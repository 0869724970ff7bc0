/*
 * Draws one digital human card as the content of a ConstraintLayout: a rounded, clickable preview
 * image, one status overlay chosen from the item's status and transparentStatus, an optional batch
 * selection mark, a one-line name and, for the Person category, a "more" button with its popup.
 * invoke is called with a Composer and a change mask and emits every node by hand, so each group
 * and node it opens has to be closed in the same pass in matching order. Click handlers and
 * constraint blocks are cached in the composer's slots and rebuilt only when the values they
 * capture change. At the end, a SideEffect receives the scope together with the shared start, end
 * and channel values, tying this content back to the layout that hosts it.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.fragment.app.FragmentActivity

import coil3.compose.SubcomposeAsyncImage

import com.selretix.chanjing.R
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.manager.rememberTaskProgress
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.components.outputs.CustomCircularProgressIndicator
import com.selretix.chanjing.ui.navigation.mine.BatchManagerState
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf
import com.selretix.chanjing.ui.navigation.mine.video.MoreActionPopup
import com.selretix.chanjing.ui.theme.DangerBg_431B1B
import com.selretix.chanjing.ui.theme.DangerText_D3433E
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4

import unnamed.CommonUtils
import unnamed.UiHelpers
import unnamed.ComposeHelpers2

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.channels.Channel

/**
 * Content of the ConstraintLayout that renders a single digital human card:
 * the preview image with its status overlay, the batch selection mark, the name
 * and the "more" menu.
 */
class DigitalHumanCardConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,

    private val viewModel: MineCenterViewModel,
    private val digitalHuman: CustomDigitalPersonItem,
    private val itf: MineScreenItf,
    private val resourceCategory: ResourceCategory,
    private val batchManagerState: State<BatchManagerState>,
    private val activity: FragmentActivity,
    private val digitalHumanResourceViewModel: DigitalHumanResourceViewModel,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Runs once per composition of the card; everything emitted here becomes a child of the
     * surrounding ConstraintLayout, placed by the refs created below.
     */
    override fun invoke(composer: Composer, it: Int) {
        // Skips the whole body when the low two bits of the change mask equal 2 and the composer
        // reports it may skip; otherwise the card is rebuilt.
        if ((it and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing is opened only while a trace is running, and the same check before
            // traceEventEnd at the bottom keeps the start and end calls paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    -74958949,
                    it,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            // Writes to contentTracker on every run of the content, before any child is emitted,
            // so that code watching this state can tell the content has been composed again.
            contentTracker.value = Unit
            // Marks the source as Content only when it is still Unknown, so a source that was
            // already set is not overwritten.
            if (compositionSource.value === CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // Clears the scope before createRefs so each pass builds its references from a clean
            // start instead of adding to those of the previous pass.
            this.scope.reset()

            val scope: ConstraintLayoutScope = this.scope
            // Opens the group that wraps all card children; it is closed just before the side
            // effect near the end.
            composer.startReplaceGroup(-2140968244)
            val refs = scope.createRefs()
            // The order of destructuring fixes which ref is which; reordering it would move the
            // constraint blocks onto different children.
            val (cardRef, nameRef, selectRef, moreMenuRef) = refs
            // Full width with aspectRatio 0.76 makes the height width / 0.76, so a 190dp-wide card
            // is 250dp tall. The shape then goes through UiHelpers.clipRounded with 12f, and a
            // white background at 6% alpha is drawn over it.
            val modifier: Modifier = UiHelpers.clipRounded(
                Modifier.fillMaxWidth().aspectRatio(0.76f),
                12.0f
            ).background(Color.White.copy(alpha = 0.06f))
            // The four checks are joined with `or`, not `||`, so every changed call runs on every
            // pass and keeps its slot position. If any captured value differs, the click action is
            // rebuilt.
            val changedClickAction = composer.changedInstance(this.viewModel) or
                    composer.changedInstance(this.digitalHuman) or
                    composer.changedInstance(this.itf) or
                    composer.changed(this.resourceCategory.ordinal)
            // Each rememberedValue call reads the next slot in order, so the sequence of these
            // remember blocks must stay the same from pass to pass. Composer.Empty means the slot
            // has never been filled.
            var throttledClickAction = composer.rememberedValue()
            if (changedClickAction || throttledClickAction === Composer.Empty) {
                throttledClickAction =
                    DigitalHumanCardItemClickAction(this.viewModel, this.digitalHuman, this.itf, this.resourceCategory)
                composer.updateRememberedValue(throttledClickAction)
            }
            // throttleClickable receives the cached action, so an unchanged item keeps the same
            // lambda instance across recompositions.
            val modifierCardItemClickable: Modifier =
                modifier.throttleClickable(onClick = throttledClickAction as () -> Unit)
            // This constraint block captures nothing, so it is stored once and never rebuilt.
            var constraintAsAction1 = composer.rememberedValue()
            if (constraintAsAction1 === Composer.Empty) {
                constraintAsAction1 = DigitalHumanCardConstrainAsAction1
                composer.updateRememberedValue(constraintAsAction1)
            }
            // Binds the clickable card modifier to cardRef; the selection mark, the name and,
            // through the name, the more button are positioned relative to this ref.
            val constrainAsImage =
                scope.constrainAs(modifierCardItemClickable, cardRef, constraintAsAction1 as (ConstrainScope) -> Unit)

            // Box that holds the preview image and its status overlay
            val cardMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            // The key hash, the current composition locals and the materialized modifier are all
            // taken before the node starts, because the setters below write them into the new or
            // reused node.
            val cardKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val cardLocalMap = composer.currentCompositionLocalMap
            val cardModifier = composer.materializeModifier(constrainAsImage)
            val cardConstructor = ComposeUiNode.Constructor
            // Fails at once if there is no applier, because no node could be emitted without one.
            if (composer.applier == null) {
                invalidApplier()
            }
            // On first composition (inserting) a new layout node is created; on later passes the
            // existing node is reused and only its properties are updated.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(cardConstructor)
            } else {
                composer.useNode()
            }
            val cardComposer = composer
            // The Box measure policy (centered, propagateMinConstraints false) and the locals are
            // handed to the node first, then the modifier and key hash are set through the
            // Updater.
            UiHelpers.applyMeasurePolicy(
                ComposeUiNode.Companion,
                cardComposer,
                cardMeasurePolicy,
                cardComposer,
                cardLocalMap
            )
            Updater<ComposeUiNode>(cardComposer).set(
                cardModifier,
                UiHelpers.applyNodeSetters(
                    ComposeUiNode.Companion,
                    cardComposer,
                    cardKeyHash,
                    cardComposer
                )
            )

            // Box scope used by the children below for align and matchParentSize; it stays valid
            // until the endNode after the status branches.
            val scope_2: BoxScope = BoxScopeInstance
            // The image's loading and error slots take prebuilt lambdas held on this object rather
            // than new ones on each pass.
            val singletons = `ComposableSingletons$DigitalHumanPageScreenKt`
            // Fills the Box and crops picUrl to the card's 0.76 shape; the overlays below are
            // drawn on top of it in emission order.
            SubcomposeAsyncImage(
                model = digitalHuman.picUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent),
                loading = singletons.`lambda$294243192`,
                error = singletons.`lambda$941111170`,
                contentScale = ContentScale.Crop,
            )
            // Captured once so the null and length checks and rememberTaskProgress below all use
            // the same task id.
            val customTaskId = digitalHuman.transparentTaskId

            @Suppress("NAME_SHADOWING") val it =
                digitalHuman.status
            // The branches are tested in order, so status -1 or 1 wins over any transparentStatus.
            // For example, status 1 with transparentStatus 1 shows generation progress, not the
            // background removal ring. Each branch has its own replace group so switching states
            // discards the previous overlay's slots.
            if (it == -1) {
                // Queued: dimmed overlay with a hint
                composer.startReplaceGroup(1747380284)
                // matchParentSize lets the overlay cover the image exactly without taking part in
                // measuring the Box's size.
                val overlayModifier = scope_2.align(
                    scope_2.matchParentSize(Modifier),
                    Alignment.Center
                ).background(Color.Black.copy(alpha = 0.4f))
                // The overlay Box itself uses TopStart, but each child sets its own alignment
                // through scope_2.align, so the children still end up centered.
                val overlayMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val overlayKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val overlayLocalMap = composer.currentCompositionLocalMap
                val overlayModifierMaterialized = composer.materializeModifier(overlayModifier)
                val overlayConstructor = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(overlayConstructor)
                } else {
                    composer.useNode()
                }
                val overlayComposer = composer
                UiHelpers.applyMeasurePolicy(
                    ComposeUiNode.Companion,
                    overlayComposer,
                    overlayMeasurePolicy,
                    overlayComposer,
                    overlayLocalMap
                )
                Updater<ComposeUiNode>(overlayComposer).set(
                    overlayModifierMaterialized,
                    UiHelpers.applyNodeSetters(
                        ComposeUiNode.Companion,
                        overlayComposer,
                        overlayKeyHash,
                        overlayComposer
                    )
                )
                // Centered hint shown while the item waits in the queue.
                Text(
                    text = "正在排队...",
                    modifier = scope_2.align(Modifier, Alignment.Center),
                    color = TextImportant_F7F8FA,
                    style = TextStyle(fontSize = 12.sp, lineHeight = 12.sp),
                )
                // Closes the overlay node and then its group; the card node stays open until the
                // endNode after the branches.
                composer.endNode()
                composer.endReplaceGroup()
            } else if (it == 1) {
                // Generating: dimmed overlay with the generation progress
                composer.startReplaceGroup(1748206124)
                val overlayModifier = scope_2.align(
                    scope_2.matchParentSize(Modifier),
                    Alignment.Center
                ).background(Color.Black.copy(alpha = 0.4f))
                val overlayMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val overlayKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val overlayLocalMap = composer.currentCompositionLocalMap
                val overlayModifierMaterialized = composer.materializeModifier(overlayModifier)
                val overlayConstructor = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(overlayConstructor)
                } else {
                    composer.useNode()
                }
                val overlayComposer = composer
                UiHelpers.applyMeasurePolicy(
                    ComposeUiNode.Companion,
                    overlayComposer,
                    overlayMeasurePolicy,
                    overlayComposer,
                    overlayLocalMap
                )
                Updater<ComposeUiNode>(overlayComposer).set(
                    overlayModifierMaterialized,
                    UiHelpers.applyNodeSetters(
                        ComposeUiNode.Companion,
                        overlayComposer,
                        overlayKeyHash,
                        overlayComposer
                    )
                )

                // Converts a 0–100 progress into the 0–1 range the indicator takes: progress 37
                // becomes 0.37f. Values outside 0–100 are passed through unchanged.
                val progress = digitalHuman.progress.toFloat() / 100.0f
                // The indicator colour and the second gradient stop use the same colour value.
                val indicatorColor = Color(4294908265L)
                val gradientColors = listOf(
                    Color(4294923520L),
                    Color(4294908265L)
                )
                val trackColor = TextNextEmphasis_C9CDD4
                val strokeWidth = 4.dp
                // The arguments are positional: progress, aligned 50dp modifier, indicator colour,
                // track colour, stroke width, then the gradient list.
                CustomCircularProgressIndicator(
                    progress,
                    scope_2.align(
                        Modifier.size(50.dp),
                        Alignment.Center
                    ),
                    indicatorColor,
                    trackColor,
                    strokeWidth,
                    gradientColors
                )

                val progressTextModifier = scope_2.align(
                    Modifier.padding(4.dp, 1.dp),
                    Alignment.Center
                )
                // Shows the raw integer with a percent sign, built with
                // ComposeHelpers2.concatIntString; for progress 37 the label reads from 37 and
                // "%".
                Text(
                    text = ComposeHelpers2.concatIntString(digitalHuman.progress, "%"),
                    modifier = progressTextModifier,
                    color = TextImportant_F7F8FA,
                    style = TextStyle(fontSize = 10.sp, lineHeight = 11.sp),
                )
                composer.endNode()
                composer.endReplaceGroup()
            } else if (digitalHuman.transparentStatus == 1 && customTaskId != null && customTaskId.length != 0) {
                // Background removal running: dimmed overlay with the matting task progress
                composer.startReplaceGroup(1749661884)
                // Called only inside this branch's group, so the remembered task progress exists
                // only while this overlay is shown and is dropped when the state changes.
                val taskProgress = rememberTaskProgress(customTaskId)

                val overlayModifier = scope_2.align(
                    scope_2.matchParentSize(Modifier),
                    Alignment.Center
                ).background(Color.Black.copy(alpha = 0.4f))
                val overlayMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val overlayKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val overlayLocalMap = composer.currentCompositionLocalMap
                val overlayModifierMaterialized = composer.materializeModifier(overlayModifier)
                val overlayConstructor = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(overlayConstructor)
                } else {
                    composer.useNode()
                }
                val overlayComposer = composer
                UiHelpers.applyMeasurePolicy(
                    ComposeUiNode.Companion,
                    overlayComposer,
                    overlayMeasurePolicy,
                    overlayComposer,
                    overlayLocalMap
                )
                Updater<ComposeUiNode>(overlayComposer).set(
                    overlayModifierMaterialized,
                    UiHelpers.applyNodeSetters(
                        ComposeUiNode.Companion,
                        overlayComposer,
                        overlayKeyHash,
                        overlayComposer
                    )
                )

                val indicatorColor = Color(4294908265L)
                val gradientColors = listOf(
                    Color(4294923520L),
                    Color(4294908265L)
                )
                val trackColor = TextNextEmphasis_C9CDD4
                val strokeWidth = 4.dp
                // Scales the task progress the same way as the generation case; a taskProgress of
                // 60 draws 0.6 of the ring.
                CustomCircularProgressIndicator(
                    taskProgress / 100.0f,
                    scope_2.align(
                        Modifier.size(50.dp),
                        Alignment.Center
                    ),
                    indicatorColor,
                    trackColor,
                    strokeWidth,
                    gradientColors
                )

                val progressTextModifier = scope_2.align(
                    Modifier.padding(4.dp, 1.dp),
                    Alignment.Center
                )
                Text(
                    text = ComposeHelpers2.concatIntString(taskProgress, "%"),
                    modifier = progressTextModifier,
                    color = TextImportant_F7F8FA,
                    style = TextStyle(fontSize = 10.sp, lineHeight = 11.sp),
                )

                // Top padding of 70dp on a centered element pushes the label's glyphs well below
                // the middle, under the 50dp ring and its percentage.
                Text(
                    text = "移除背景中",
                    modifier = scope_2.align(Modifier.padding(top = 70.dp), Alignment.Center),
                    color = TextImportant_F7F8FA,
                    style = TextStyle(fontSize = 11.sp, lineHeight = 11.sp),
                )
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // No overlay for any other combination; the empty group still keeps the slot
                // structure balanced with the other branches.
                if (it != 4 && it != 5 && digitalHuman.transparentStatus != 3) {
                    composer.startReplaceGroup(1752428355)
                    composer.endReplaceGroup()
                } else {
                    // Failed (status 4/5) or background removal failed (transparent status 3): red tag
                    composer.startReplaceGroup(1751620681)

                    // The tag is inset 8dp from the top-left of the image and sized to its text.
                    val tagAlignedModifier = scope_2.align(
                        Modifier.padding(8.dp).wrapContentSize(),
                        Alignment.TopStart
                    )
                    val cornerRadius = 22.0f
                    // CommonUtils.backgroundRoundedCorner wraps the aligned modifier, so the
                    // background is applied after the alignment and padding are already in place.
                    val tagModifier = CommonUtils.backgroundRoundedCorner(
                        cornerRadius,
                        tagAlignedModifier,
                        DangerBg_431B1B
                    )

                    val tagMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val tagKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val tagLocalMap = composer.currentCompositionLocalMap
                    val tagModifierMaterialized = composer.materializeModifier(tagModifier)
                    val tagConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(tagConstructor)
                    } else {
                        composer.useNode()
                    }
                    val tagComposer = composer
                    UiHelpers.applyMeasurePolicy(
                        ComposeUiNode.Companion,
                        tagComposer,
                        tagMeasurePolicy,
                        tagComposer,
                        tagLocalMap
                    )
                    Updater<ComposeUiNode>(tagComposer).set(
                        tagModifierMaterialized,
                        UiHelpers.applyNodeSetters(
                            ComposeUiNode.Companion,
                            tagComposer,
                            tagKeyHash,
                            tagComposer
                        )
                    )

                    val tagTextModifier = scope_2.align(Modifier.padding(8.dp, 3.dp), Alignment.Center)
                    // A failed background removal takes priority in the text: status 5 with
                    // transparentStatus 3 shows the background failure message, while status 4
                    // with any other transparentStatus shows the plain failure text.
                    Text(
                        text = if (digitalHuman.transparentStatus == 3) "背景处理失败" else "失败",
                        modifier = tagTextModifier,
                        color = DangerText_D3433E,
                        fontSize = 12.sp,
                    )
                    composer.endNode()
                    composer.endReplaceGroup()
                }
            }
            // Closes the card Box opened before the image; the image and whichever overlay was
            // emitted are its children.
            composer.endNode()

            // The selection mark is shown only for the Person category while batch mode is on; in
            // every other case an empty group is opened so the slots line up.
            if (this.resourceCategory === ResourceCategory.Person && batchManagerState.value.inBatchMode) {
                composer.startReplaceGroup(-2133824295)
                // Chooses the checked or unchecked icon by whether this item's id is in the batch
                // selection set.
                val selectIcon = painterResource(
                    if (this.batchManagerState.value.selectedDigitalPersonIds.contains(this.digitalHuman.id))
                        R.mipmap.icon_round_rs_selected
                    else
                        R.mipmap.icon_round_rs_unchecked
                )
                // A 38dp box with 9dp padding on every side leaves 20dp for the icon while keeping
                // the larger touch area.
                val selectModifier = Modifier.size(38.dp).padding(9.dp)
                // The constraint block captures cardRef, so it is rebuilt only when that ref
                // changes.
                val changedSelectConstraint = composer.changed(cardRef)
                var selectConstrainAction = composer.rememberedValue()
                if (changedSelectConstraint || selectConstrainAction === Composer.Empty) {
                    selectConstrainAction = DigitalHumanCardSelectConstrainAction(cardRef)
                    composer.updateRememberedValue(selectConstrainAction)
                }
                Image(
                    selectIcon,
                    "选择",
                    scope.constrainAs(selectModifier, selectRef, selectConstrainAction as (ConstrainScope) -> Unit)
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2133205411)
                composer.endReplaceGroup()
            }

            val name_2 = this.digitalHuman.name
            val nameModifier = Modifier.padding(start = 4.dp, top = 8.dp, end = 14.dp)
            // Rebuilt when cardRef or the category changes, because both are captured by the
            // name's constraint block.
            val changedNameConstraint = composer.changed(cardRef) or composer.changed(this.resourceCategory.ordinal)
            var nameConstrainAction = composer.rememberedValue()
            if (changedNameConstraint || nameConstrainAction === Composer.Empty) {
                nameConstrainAction = DigitalHumanCardNameConstrainAction(cardRef, this.resourceCategory)
                composer.updateRememberedValue(nameConstrainAction)
            }
            // Limited to a single line and cut with an ellipsis, so long names cannot push the
            // more button or grow the card.
            Text(
                text = name_2,
                modifier = scope.constrainAs(nameModifier, nameRef, nameConstrainAction as (ConstrainScope) -> Unit),
                color = Color(4285889150L),
                fontSize = 13.sp,
                textAlign = TextAlign.Start,
                lineHeight = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            val type: ResourceCategory = this.resourceCategory
            // The more button and its popup exist only for the Person category; other categories
            // emit an empty group instead.
            if (type === ResourceCategory.Person) {
                composer.startReplaceGroup(-2132397086)
                // The popup's visibility state is remembered here, before the batch mode check, so
                // it survives entering and leaving batch mode.
                var menuVisibleState = composer.rememberedValue()
                if (menuVisibleState === Composer.Empty) {
                    menuVisibleState = mutableStateOf(false)
                    composer.updateRememberedValue(menuVisibleState)
                }
                val isDropDownMenuVisible = menuVisibleState as MutableState<Boolean>
                // The more button is constrained against nameRef rather than cardRef, so its block
                // is rebuilt when nameRef changes.
                val changedMoreConstraint = composer.changed(nameRef)
                var moreConstrainAction = composer.rememberedValue()
                if (changedMoreConstraint || moreConstrainAction === Composer.Empty) {
                    moreConstrainAction = DigitalHumanCardMoreConstrainAction(nameRef)
                    composer.updateRememberedValue(moreConstrainAction)
                }

                // Box that holds the "more" button and its popup
                val constraintMoreAction =
                    scope.constrainAs(Modifier, moreMenuRef, moreConstrainAction as (ConstrainScope) -> Unit)
                val moreMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val moreKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val moreLocalMap = composer.currentCompositionLocalMap
                val moreModifierMaterialized = composer.materializeModifier(constraintMoreAction)
                val moreConstructor = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(moreConstructor)
                } else {
                    composer.useNode()
                }
                val moreComposer = composer
                UiHelpers.applyMeasurePolicy(
                    ComposeUiNode.Companion,
                    moreComposer,
                    moreMeasurePolicy,
                    moreComposer,
                    moreLocalMap
                )
                Updater<ComposeUiNode>(moreComposer).set(
                    moreModifierMaterialized,
                    UiHelpers.applyNodeSetters(
                        ComposeUiNode.Companion,
                        moreComposer,
                        moreKeyHash,
                        moreComposer
                    )
                )

                // In batch mode the more Box is still emitted but left empty, which hides the
                // popup and the button.
                if (!batchManagerState.value.inBatchMode) {
                    composer.startReplaceGroup(1247851603)
                    // Reading the state here makes this content recompose whenever the popup is
                    // opened or closed.
                    val expanded = isDropDownMenuVisible.value
                    var dismissAction = composer.rememberedValue()
                    if (dismissAction === Composer.Empty) {
                        // The dismiss action captures only the visibility state, which stays the
                        // same object, so it is built once.
                        dismissAction = DigitalHumanCardDismissAction(isDropDownMenuVisible)
                        composer.updateRememberedValue(dismissAction)
                    }

                    // The delete action is rebuilt when the activity, the item or the resource
                    // view model changes; each changed call runs because of `or`.
                    val changedDeleteAction = composer.changedInstance(this.activity) or
                            composer.changedInstance(this.digitalHuman) or
                            composer.changedInstance(this.digitalHumanResourceViewModel)
                    var deleteAction = composer.rememberedValue()
                    if (changedDeleteAction || deleteAction === Composer.Empty) {
                        deleteAction = DigitalHumanCardDeleteAction(
                            this.activity,
                            this.digitalHuman,
                            isDropDownMenuVisible,
                            this.digitalHumanResourceViewModel
                        )
                        composer.updateRememberedValue(deleteAction)
                    }

                    // The download action checks the same three values in a different order; the
                    // result is rebuilt under the same conditions as the delete action.
                    val changedDownloadAction = composer.changedInstance(this.activity) or
                            composer.changedInstance(this.digitalHumanResourceViewModel) or
                            composer.changedInstance(this.digitalHuman)
                    var downloadAction = composer.rememberedValue()
                    if (changedDownloadAction || downloadAction === Composer.Empty) {
                        downloadAction = DigitalHumanCardDownloadAction(
                            this.activity,
                            this.digitalHumanResourceViewModel,
                            this.digitalHuman,
                            isDropDownMenuVisible
                        )
                        composer.updateRememberedValue(downloadAction)
                    }
                    // The popup is anchored at the bottom-left of the more Box and is opened and
                    // closed only through the visibility state.
                    MoreActionPopup(
                        expanded = expanded,
                        dismissMessage = dismissAction as () -> Unit,
                        onDeleteClick = deleteAction as () -> Unit,
                        onDownloadClick = downloadAction as () -> Unit,
                        modifier = scope_2.align(Modifier, Alignment.BottomStart)
                            .background(Color.Transparent),
                    )
                    val moreIcon = painterResource(R.mipmap.icon_round_more)
                    val tintColor = Color(4285889150L)
                    val moreIconModifier = Modifier.size(24.dp)
                    // Built once, like the dismiss action, since it captures only the visibility
                    // state.
                    var moreAction = composer.rememberedValue()
                    if (moreAction === Composer.Empty) {
                        moreAction = DigitalHumanCardMoreAction(isDropDownMenuVisible)
                        composer.updateRememberedValue(moreAction)
                    }
                    // Padding applied after size(24.dp) leaves 16dp of height for the icon, and
                    // the click area is the full 24dp box because throttleClickable comes before
                    // the padding.
                    Icon(
                        moreIcon,
                        "更多",
                        moreIconModifier
                            .throttleClickable(onClick = moreAction as () -> Unit)
                            .padding(vertical = 4.dp),
                        tintColor
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1249575637)
                    composer.endReplaceGroup()
                }
                // Closes the more Box node and then the Person group, in that order.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2130341507)
                composer.endReplaceGroup()
            }
            // Closes the group opened after the scope reset, covering every child of the card.
            composer.endReplaceGroup()
            // The side effect captures the scope, start, end and channel, and is rebuilt only when
            // the scope or channel instance changes.
            val changedSideEffect =
                composer.changedInstance(this.scope) or composer.changedInstance(this.channel)
            var sideEffectAction = composer.rememberedValue()
            if (changedSideEffect || sideEffectAction === Composer.Empty) {
                sideEffectAction = DigitalHumanCardSideEffectAction(
                    this.scope, this.start, this.end, this.channel
                )
                composer.updateRememberedValue(sideEffectAction)
            }

            // SideEffect runs the cached action after each composition of this content is applied,
            // not during the composition itself.
            SideEffect(sideEffectAction as () -> Unit)
            // Matches the traceEventStart at the top so trace sections stay balanced.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
