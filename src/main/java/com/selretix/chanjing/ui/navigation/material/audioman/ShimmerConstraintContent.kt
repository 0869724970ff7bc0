/*
 * Composes the content of a constraint layout as filled shapes with no text: a column holding a
 * full-width bar, which contains an 8 dp gap and a 48 by 20 dp block, plus a separate 72 by 28 dp
 * box. Each of the two shapes is tied to one of two references from the shared scope. Every node
 * is emitted the same way: capture key hash and locals, materialize the modifier, start a reusable
 * node, create or reuse it, then set policy, locals, modifier and key hash. After the tree, a
 * remembered side effect copies the scope's constraints into the start and end states or into the
 * channel.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

import unnamed.ComposeHelpers
import unnamed.ComposeSpacers

/**
 * Holds the states this content shares with its constraint layout: a tracker written on each pass,
 * a composition source marker, the scope that collects references and constraints, the start and
 * end constraint-set states, and a channel for later sets.
 */
class ShimmerConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the two low bits of changed equal 2 and the composer allows
        // skipping; in that case the whole group is skipped instead.
        if ((changed and 0x3) != 0x2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Trace events are emitted only while a trace is in progress; the matching end
                // call sits at the bottom of this branch.
                traceEventStart(
                    -74958949,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            // Written on every pass that is not skipped.
            contentTracker.value = Unit
            // Content is recorded as the source only when none is set yet; a source recorded
            // earlier is kept.
            if (this.compositionSource.value == CompositionSource.Unknown) {
                this.compositionSource.value = CompositionSource.Content
            }
            // Clears what the scope collected in an earlier pass before references are created and
            // constrained again.
            this@ShimmerConstraintContent.scope.reset()
            // This replace group closes at endReplaceGroup after the box node, so the references,
            // remembered blocks and nodes inside keep one slot position.
            composer.startReplaceGroup(477983442)
            val constrainedLayoutReferences: ConstraintLayoutScope.ConstrainedLayoutReferences =
                this@ShimmerConstraintContent.scope.createRefs()
            // The first reference constrains the column; the second constrains the box.
            val component1 = constrainedLayoutReferences.component1()
            val component2 = constrainedLayoutReferences.component2()
            // The column's constrain block is rebuilt when component2 changes or nothing is
            // remembered yet; otherwise the remembered block is reused.
            val refChanged = composer.changed(component2)
            var columnBlock = composer.rememberedValue()
            if (refChanged || columnBlock == Composer.Companion.Empty) {
                // The block is built from component2, so the column's constraints are created from
                // the box's reference.
                columnBlock = PubAudioManShimmerItemsConstrainBlock(component2)
                composer.updateRememberedValue(columnBlock)
            }
            // The modifier returned here attaches the column to component1, and it is the one the
            // column node materializes.
            val id = with(this@ShimmerConstraintContent.scope) {
                Modifier.constrainAs(
                    component1,
                    columnBlock as ConstrainScope.() -> Unit
                )
            }
            val top = Arrangement.Top
            val start = Alignment.Start
            val columnPolicy = columnMeasurePolicy(top, start, composer, 0)
            // Key hash and locals are captured before startReusableNode and applied to the node
            // once it exists.
            val currentCompositeKeyHashCode = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materializeModifier = composer.materializeModifier(id)
            val constructor = ComposeUiNode.Companion.Constructor
            // A null applier means no UI nodes can be emitted, so invalidApplier is called before
            // any node is started.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // When inserting, a new node is built from the constructor; otherwise the node already
            // at this position is reused and only updated below.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val columnUpdater = Updater<ComposeUiNode>(composer)
            // Sets the column measure policy and current locals on the node, then the updater
            // applies the materialized modifier and key hash.
            ComposeHelpers.setMeasurePolicyAndLocals(
                ComposeUiNode.Companion,
                composer,
                columnPolicy,
                composer,
                currentCompositionLocalMap
            )
            columnUpdater.set(
                materializeModifier,
                ComposeHelpers.updateCompositeKeyHash(
                    ComposeUiNode.Companion,
                    composer,
                    currentCompositeKeyHashCode,
                    composer
                )
            )
            val columnScopeInstance = ColumnScopeInstance
            val centerVertically = Alignment.Companion.CenterVertically
            // The bar row lays out its children from the start edge and centers them vertically.
            val rowPolicy = rowMeasurePolicy(
                Arrangement.Start,
                centerVertically,
                composer,
                48
            )
            val currentCompositeKeyHashCode2 = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
            // Bar modifier: full width and 20 dp tall, passed through clipRounded with 4.0f, then
            // given the fill color also used by the inner block and the box.
            val materializeModifier2 = composer.materializeModifier(
                ComposeHelpers.clipRounded(
                    Modifier
                        .fillMaxWidth()
                        .height(Dp(20.0f)),
                    4.0f
                ).background(Color(268435455))
            )
            val constructor2 = ComposeUiNode.Companion.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            // Started while the column node is still open, so this row becomes the column's child.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor2)
            } else {
                composer.useNode()
            }
            val rowUpdater = Updater<ComposeUiNode>(composer)
            ComposeHelpers.setMeasurePolicyAndLocals(
                ComposeUiNode.Companion,
                composer,
                rowPolicy,
                composer,
                currentCompositionLocalMap2
            )
            rowUpdater.set(
                materializeModifier2,
                ComposeHelpers.updateCompositeKeyHash(
                    ComposeUiNode.Companion,
                    composer,
                    currentCompositeKeyHashCode2,
                    composer
                )
            )
            val rowScopeInstance = RowScopeInstance
            // The spacer is the row's first child, so the inner block begins 8 dp from the row's
            // start edge.
            ComposeSpacers.widthSpacer(composer, 8.0f, Modifier, composer, 6)
            val innerStart = Arrangement.Start
            val top2 = Alignment.Companion.Top
            val innerPolicy = rowMeasurePolicy(
                innerStart,
                top2,
                composer,
                0
            )
            val currentCompositeKeyHashCode3 = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap3 = composer.currentCompositionLocalMap
            // The clip comes before the background, so the fill follows the 4 dp rounded corners;
            // the 48 by 20 dp size matches the bar's 20 dp height.
            val materializeModifier3 = composer.materializeModifier(
                Modifier
                    .clip(RoundedCornerShape(Dp(4.0f)))
                    .background(Color(268435455))
                    .height(Dp(20.0f))
                    .width(Dp(48.0f))
            )
            val constructor3 = ComposeUiNode.Companion.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            // Started while the bar row is open, so this block follows the spacer inside the row.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor3)
            } else {
                composer.useNode()
            }
            val innerUpdater = Updater<ComposeUiNode>(composer)
            ComposeHelpers.setMeasurePolicyAndLocals(
                ComposeUiNode.Companion,
                composer,
                innerPolicy,
                composer,
                currentCompositionLocalMap3
            )
            innerUpdater.set(
                materializeModifier3,
                ComposeHelpers.updateCompositeKeyHash(
                    ComposeUiNode.Companion,
                    composer,
                    currentCompositeKeyHashCode3,
                    composer
                )
            )
            // Closes the inner block, then the bar row, then the column, the reverse of the order in
            // which they were started.
            composer.endNode()
            composer.endNode()
            composer.endNode()
            // Box modifier: 72 by 28 dp, passed through clipRounded with 28.0f, the same value as
            // its height, then filled.
            val boxModifier = ComposeHelpers.clipRounded(
                Modifier
                    .height(Dp(28.0f))
                    .width(Dp(72.0f)),
                28.0f
            ).background(Color(268435455))
            // Unlike the column block, this one has no key, so it is built on the first pass and
            // kept for the life of the slot.
            var boxBlock = composer.rememberedValue()
            val instance: Composer.Companion = Composer.Companion
            if (boxBlock == instance.Empty) {
                boxBlock = BoxConstraintBlock
                composer.updateRememberedValue(boxBlock)
            }
            // Attaches the box to component2, the reference the column's block was built from.
            val id2 = with(this@ShimmerConstraintContent.scope) {
                boxModifier.constrainAs(
                    component2,
                    boxBlock as ConstrainScope.() -> Unit
                )
            }
            val center = Alignment.Companion.Center
            // Centers any children and does not pass minimum constraints on to them.
            val boxPolicy = maybeCachedBoxMeasurePolicy(
                center,
                false
            )
            val currentCompositeKeyHashCode4 = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap4 = composer.currentCompositionLocalMap
            val materializeModifier4 = composer.materializeModifier(id2)
            val constructor4 = ComposeUiNode.Companion.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor4)
            } else {
                composer.useNode()
            }
            val boxUpdater = Updater<ComposeUiNode>(composer)
            ComposeHelpers.setMeasurePolicyAndLocals(
                ComposeUiNode.Companion,
                composer,
                boxPolicy,
                composer,
                currentCompositionLocalMap4
            )
            boxUpdater.set(
                materializeModifier4,
                ComposeHelpers.updateCompositeKeyHash(
                    ComposeUiNode.Companion,
                    composer,
                    currentCompositeKeyHashCode4,
                    composer
                )
            )
            val boxScopeInstance = BoxScopeInstance
            // The box has no children, so its node ends right after it is set up.
            composer.endNode()
            composer.endReplaceGroup()
            // Non-short-circuit or makes both changedInstance calls run on every pass; each
            // records its argument in the composer, and skipping one would misalign the remembered
            // slots on later passes.
            val invalid = composer.changedInstance(this@ShimmerConstraintContent.scope) or
                    composer.changedInstance(this@ShimmerConstraintContent.channel)
            var sideEffect = composer.rememberedValue()
            // The side effect lambda is rebuilt when the scope or channel instance changes, so it
            // never captures stale ones.
            if (invalid || sideEffect == instance.Empty) {
                // The first constraint set seeds both states; later ones are sent through the channel.
                sideEffect =
                    { ->
                        val element =
                            RawConstraintSet(this@ShimmerConstraintContent.scope.containerObject.clone())
                        if (this@ShimmerConstraintContent.start.value != null &&
                            this@ShimmerConstraintContent.end.value != null
                        ) {
                            // trySend does not suspend, so the side effect returns at once
                            // whatever the channel does with the set.
                            this@ShimmerConstraintContent.channel.trySend(element)
                        } else {
                            // At least one state is still null here; for example, on the first run
                            // start and end both receive the same clone S1, and a later run sends
                            // its clone S2 to the channel.
                            this@ShimmerConstraintContent.start.value = element
                            this@ShimmerConstraintContent.end.value =
                                this@ShimmerConstraintContent.start.value
                        }
                    }
                composer.updateRememberedValue(sideEffect)
            }
            // SideEffect runs the lambda after this composition is applied, so the clone holds the
            // constraints registered by the constrainAs calls above.
            SideEffect(sideEffect as () -> Unit, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // On a skip, the composer moves past this group and keeps the nodes and remembered
            // values from the previous pass.
            composer.skipToGroupEnd()
        }
    }
}
