/*
 * Composes one audio list item inside a constraint layout: an info column on the left and a
 * fixed-size button box pinned to the right. The column holds a title row with the name or
 * annotated text plus a gender icon, then a category row with a horizontal lazy list of chips, all
 * read from the given AudiomanItem. Each child node is built the same way: start a reusable node,
 * create it when inserting or reuse it otherwise, apply the measure policy, locals and modifier,
 * emit the children, then end the node. These start and end calls must stay paired and in this
 * order. After the content, a side effect sends the end constraint set to the channel when it is
 * set and differs from the start set.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension

import com.selretix.chanjing.R
import com.selretix.chanjing.ext.net.AudiomanListDto

import kotlinx.coroutines.channels.Channel

import unnamed.UiHelpers

/**
 * Holds what the content lambda needs across passes: the layout scope whose refs are rebuilt on
 * each run, the two constraint-set states compared by the side effect, the channel that receives a
 * changed set, and the item whose fields fill the texts, icon and chips.
 */
private class PubAudioManListItemConstraintContent(
	private val contentTracker: MutableState<Unit>,
	private val compositionSource: Ref<CompositionSource>,
	private val scope: ConstraintLayoutScope,
	private val channel: Channel<ConstraintSet>,
	private val start: MutableState<ConstraintSet?>,
	private val end: MutableState<ConstraintSet?>,
	private val item: AudiomanListDto.Response.AudiomanItem,
	) : Function2<Composer, Int, Unit> {
	/**
	 * Runs one composition pass of the item content. The group opened at the start and the four
	 * nodes opened below must all be closed before the side effect is registered.
	 */
	override fun invoke(composer: Composer, flags: Int) {
		// When the flags report no changed input and the composer allows skipping, the previous
		// output is kept and none of the body runs, so no state below is touched.
		if ((flags and 0x3) == 0x2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			if (isTraceInProgress()) {
				traceEventStart(
					-74958949,
					flags,
					-1,
					"androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
				)
			}
			
			// Writes the content tracker on every pass that is not skipped.
			contentTracker.value = Unit
			// Only an Unknown source is replaced, and a source that is already recorded stays as
			// it is.
			if (compositionSource.value == CompositionSource.Unknown) {
				compositionSource.value = CompositionSource.Content
			}
			// Clears the scope before createRefs, so this pass takes its references from a fresh
			// start and does not add to those of the previous pass.
			scope.reset()
			val scope = this.scope
			composer.startReplaceGroup(-1108208502)
			val (infoRef, buttonRef) = scope.createRefs()
			val modifier = Modifier
			// The info constraints capture buttonRef, so the lambda is rebuilt only when that ref
			// changes; otherwise the remembered one is reused.
			val changed = composer.changed(buttonRef)
			var rememberedValue: Any? = composer.rememberedValue()
			if (changed || rememberedValue == Composer.Empty) {
				// Spans the info column from the parent's start to the button's start, and
				// fillToConstraints makes its width exactly that gap. As a result, the full-width
				// title row ellipsizes before the button and does not run under it.
				val infoConstraints: ConstrainScope.() -> Unit = {
					this.start.linkTo(this.parent.start)
					this.end.linkTo(buttonRef.start)
					this.top.linkTo(this.parent.top)
					this.width = Dimension.fillToConstraints
				}
				composer.updateRememberedValue(infoConstraints)
				rememberedValue = infoConstraints
			}
			val constrainAs = with(scope) {
				modifier.constrainAs(infoRef, rememberedValue as ConstrainScope.() -> Unit)
			}
			val top = Arrangement.Top
			val startAlignment = Alignment.Start
			val columnMeasurePolicy = columnMeasurePolicy(top, startAlignment)
			val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
			val currentCompositionLocalMap = composer.currentCompositionLocalMap
			val materialize = composer.materializeModifier(constrainAs)
			val columnConstructor = ComposeUiNode.Constructor
			// A missing applier makes invalidApplier fail here, before any node is started.
			if (composer.applier == null) {
				invalidApplier()
			}
			// Inserting creates a new column node; on recomposition the existing node is reused
			// and only updated.
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(columnConstructor)
			} else {
				composer.useNode()
			}
			val columnUpdater = Updater<ComposeUiNode>(composer)
			// Applies the column measure policy and the current composition locals to the node,
			// then the materialized constrainAs modifier together with the composite key hash.
			UiHelpers.setMeasurePolicyAndLocals(
				ComposeUiNode.Companion,
				composer,
				columnMeasurePolicy,
				composer,
				currentCompositionLocalMap
			)
			columnUpdater.set(
				materialize,
				UiHelpers.setCompositeKeyHash(ComposeUiNode.Companion, composer, currentCompositeKeyHash, composer)
			)
			
			val columnScopeInstance = ColumnScopeInstance
			// The title row takes the column's full width, so the weighted spacer at its end has
			// room to absorb whatever the title and icon leave.
			val rowModifier: Modifier = Modifier.fillMaxWidth()
			val centerVertically = Alignment.CenterVertically
			val rowMeasurePolicy = rowMeasurePolicy(Arrangement.Start, centerVertically)
			
			val currentCompositeKeyHash2 = composer.compositeKeyHashCode.hashCode()
			val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
			val materialize2 = composer.materializeModifier(rowModifier)
			val rowConstructor = ComposeUiNode.Constructor
			if (composer.applier == null) {
				invalidApplier()
			}
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(rowConstructor)
			} else {
				composer.useNode()
			}
			val rowUpdater = Updater<ComposeUiNode>(composer)
			UiHelpers.setMeasurePolicyAndLocals(
				ComposeUiNode.Companion,
				composer,
				rowMeasurePolicy,
				composer,
				currentCompositionLocalMap2
			)
			rowUpdater.set(
				materialize2,
				UiHelpers.setCompositeKeyHash(ComposeUiNode.Companion, composer, currentCompositeKeyHash2, composer)
			)
			val rowScopeInstance = RowScopeInstance
			
			// x offset of the gender icon, updated from the title's text layout
			var rememberedOffset: Any? = composer.rememberedValue()
			// Created once for this slot and kept across recompositions. Both title branches write
			// it, and the icon reads it.
			if (rememberedOffset == Composer.Empty) {
				rememberedOffset = mutableStateOf(0.dp)
				composer.updateRememberedValue(rememberedOffset)
			}
			val offsetState = rememberedOffset as MutableState<Dp>
			// The plain name is used when there is no annotated string. Each branch has its own
			// replace group, so switching between them drops the other branch's remembered
			// callback.
			if (item.mAnnotatedString == null) {
				composer.startReplaceGroup(-1979421648)
				val textColor = Color(0xFFF7F8FA)
				val textModifier = Modifier.padding(end = 2.dp)
				var rememberedLayout: Any? = composer.rememberedValue()
				if (rememberedLayout == Composer.Empty) {
					// Example: when the single line is ellipsized, hasVisualOverflow is true and
					// the icon shifts by -2 dp, which cancels the title's 2 dp end padding;
					// otherwise it stays at 0 dp.
					val onTextLayout: (TextLayoutResult) -> Unit = { layoutResult ->
						offsetState.value = if (layoutResult.hasVisualOverflow) (-2).dp else 0.dp
					}
					composer.updateRememberedValue(onTextLayout)
					rememberedLayout = onTextLayout
				}
				// softWrap false with maxLines 1 keeps the title on one line and ellipsizes the
				// rest.
				Text(
					text = item.name,
					modifier = textModifier,
					color = textColor,
					fontSize = 14.sp,
					fontWeight = FontWeight.Medium,
					lineHeight = 14.sp,
					overflow = TextOverflow.Ellipsis,
					softWrap = false,
					maxLines = 1,
					onTextLayout = rememberedLayout as (TextLayoutResult) -> Unit
				)
				composer.endReplaceGroup()
			} else {
				// Uses the same styling and offset callback as the plain branch, but renders the
				// annotated string.
				composer.startReplaceGroup(-1978641564)
				val textColor = Color(0xFFF7F8FA)
				val textModifier = Modifier.padding(end = 2.dp)
				var rememberedLayout: Any? = composer.rememberedValue()
				if (rememberedLayout == Composer.Empty) {
					val onTextLayout: (TextLayoutResult) -> Unit = { layoutResult ->
						offsetState.value = if (layoutResult.hasVisualOverflow) (-2).dp else 0.dp
					}
					composer.updateRememberedValue(onTextLayout)
					rememberedLayout = onTextLayout
				}
				Text(
					text = item.mAnnotatedString,
					modifier = textModifier,
					color = textColor,
					fontSize = 14.sp,
					fontWeight = FontWeight.Medium,
					lineHeight = 14.sp,
					overflow = TextOverflow.Ellipsis,
					softWrap = false,
					maxLines = 1,
					onTextLayout = rememberedLayout as (TextLayoutResult) -> Unit
				)
				composer.endReplaceGroup()
			}
			// Any gender other than the exact string female selects the man icon. requiredSize
			// keeps the icon at 12 dp even when the row offers less space.
			Image(
				painter = painterResource(
					id = if (item.gender == "female") {
						R.drawable.women_voice_icon
					} else {
						R.drawable.man_voice_icon
					}
				),
				contentDescription = "男声/女声",
				modifier =  Modifier
					.requiredSize(12.dp)
					.size(12.dp)
					.offset(
						x = offsetState.value,
						y = 0.dp
					)
			)
			// The weighted spacer takes the row's leftover width, which keeps the title and icon
			// packed at the start.
			Spacer(modifier = with(rowScopeInstance) { Modifier.weight(1.0f) })
			// Closes the title row node.
			composer.endNode()
			
			// Leaves an 8 dp gap between the title row and the category row.
			Spacer(modifier = Modifier.height(8.dp))
			val rowMeasurePolicy2 = rowMeasurePolicy(Arrangement.Start, Alignment.Top)
			val currentCompositeKeyHash3 = composer.compositeKeyHashCode.hashCode()
			val currentCompositionLocalMap3 = composer.currentCompositionLocalMap
			// The category row is fixed at 20 dp high, so the chips are laid out within that
			// height.
			val materialize3 = composer.materializeModifier(
				Modifier
					.height(20.dp)
			)
			val categoryRowConstructor = ComposeUiNode.Constructor
			if (composer.applier == null) {
				invalidApplier()
			}
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(categoryRowConstructor)
			} else {
				composer.useNode()
			}
			val categoryRowUpdater = Updater<ComposeUiNode>(composer)
			UiHelpers.setMeasurePolicyAndLocals(
				ComposeUiNode.Companion,
				composer,
				rowMeasurePolicy2,
				composer,
				currentCompositionLocalMap3
			)
			categoryRowUpdater.set(
				materialize3,
				UiHelpers.setCompositeKeyHash(ComposeUiNode.Companion, composer, currentCompositeKeyHash3, composer)
			)
			
			// A null category list becomes empty, and the lazy row then shows no chips.
			val categories = item.categories ?: emptyList()
			// changedInstance compares by identity. A new list object rebuilds the row content
			// even when its entries are equal, while the same list reuses the remembered lambda.
			val changedCategories = composer.changedInstance(categories)
			var rememberedContent: Any? = composer.rememberedValue()
			if (changedCategories || rememberedContent == Composer.Empty) {
				val rowContent: LazyListScope.() -> Unit = {
					items(
						items = categories,
					) {
						// Each category string becomes one card chip. The inner box sets its own
						// background and 10 dp side padding around the label.
						Card(
							colors = CardDefaults.cardColors(
								containerColor = Color(0x10FF8BFF),
								contentColor = Color(0xff0083FF)
							),
							shape = MaterialTheme.shapes.medium,
							modifier = Modifier.wrapContentSize(),
						) {
							Box(
								modifier = Modifier
									.background(Color(0xffFFF0FE))
									.padding(
										start = 10.dp,
										end = 10.dp,
										bottom = 2.dp
									)
							) {
								// Trimming the line height at both ends, with 12 sp text and a 12
								// sp line height, keeps the label tight inside the chip.
								Text(
									text = it,
									fontSize = 12.sp,
									maxLines = 1,
									lineHeight = 12.sp,
									style = TextStyle(
										lineHeightStyle = LineHeightStyle(
											alignment = LineHeightStyle.Alignment.Center,
											trim = LineHeightStyle.Trim.Both
										)
									),
								)
							}
						}
					}
				}
				composer.updateRememberedValue(rowContent)
				rememberedContent = rowContent
			}
			LazyRow(
				content = rememberedContent as LazyListScope.() -> Unit,
			)
			// Closes the category row; the next endNode closes the info column.
			composer.endNode()
			
			composer.endNode()

			// The button box is 72 by 28 dp with 28 passed to clipRounded, and the background is
			// applied after that call in the modifier chain.
			val buttonModifier = UiHelpers.clipRounded(
				Modifier
					.height(28.dp)
					.width(72.dp),
				28.0f
			).background(Color(0x0FFFFFFF))
			// Remembered without any key, because these constraints capture no changing value.
			var rememberedButtonConstraints: Any? = composer.rememberedValue()
			if (rememberedButtonConstraints == Composer.Empty) {
				// Pins the button to the parent's end and links both its top and bottom to the
				// parent, which centres it vertically.
				val buttonConstraints: ConstrainScope.() -> Unit = {
					this.end.linkTo(this.parent.end)
					this.top.linkTo(this.parent.top)
					this.bottom.linkTo(this.parent.bottom)
				}
				composer.updateRememberedValue(buttonConstraints)
				rememberedButtonConstraints = buttonConstraints
			}
			val buttonConstrainAs = with(scope) {
				buttonModifier.constrainAs(buttonRef, rememberedButtonConstraints as ConstrainScope.() -> Unit)
			}
			val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
			val currentCompositeKeyHash4 = composer.compositeKeyHashCode.hashCode()
			val currentCompositionLocalMap4 = composer.currentCompositionLocalMap
			val materialize4 = composer.materializeModifier(buttonConstrainAs)
			val boxConstructor = ComposeUiNode.Constructor
			if (composer.applier == null) {
				invalidApplier()
			}
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(boxConstructor)
			} else {
				composer.useNode()
			}
			val boxUpdater = Updater<ComposeUiNode>(composer)
			UiHelpers.setMeasurePolicyAndLocals(
				ComposeUiNode.Companion,
				composer,
				boxMeasurePolicy,
				composer,
				currentCompositionLocalMap4
			)
			boxUpdater.set(
				materialize4,
				UiHelpers.setCompositeKeyHash(ComposeUiNode.Companion, composer, currentCompositeKeyHash4, composer)
			)
			val boxScopeInstance = BoxScopeInstance
			val buttonTextColor = Color(0xFFF7F8FA)
			// The box's Center policy centres the label, and the 5.5 dp vertical padding adds
			// space above and below it.
			Text(
				text = "创建音频",
				modifier = Modifier.padding(vertical = 5.5.dp),
				color = buttonTextColor,
				fontSize = 12.sp,
				lineHeight = 12.sp
			)
			composer.endNode()
			// Closes the replace group that was opened before the refs were created.
			composer.endReplaceGroup()
			// The side-effect lambda is rebuilt when the scope or channel instance changes. The
			// start and end states are read when it runs, not when it is built.
			val changedInstance = composer.changedInstance(scope) or composer.changedInstance(channel)
			val state = start
			val state2 = end
			val channel2 = channel
			var rememberedValue3: Any? = composer.rememberedValue()
			if (changedInstance || rememberedValue3 == Composer.Empty) {
				// Runs after each applied composition. It sends the end set only if that set is
				// non-null and not equal to the start set, so an unchanged state sends nothing.
				val sideEffect: () -> Unit = {
					val target = state2.value
					if (target != null && target != state.value) {
						// trySend does not suspend. If the channel cannot accept the value at that
						// moment, the result is a failure and this set is not sent.
						channel2.trySend(target)
					}
				}
				composer.updateRememberedValue(sideEffect)
				rememberedValue3 = sideEffect
			}
			// Registered after all the layout content, so it sees the states as they stand once
			// this pass is applied.
			SideEffect(
				rememberedValue3 as () -> Unit
			)
			
			// Ends the trace section only when tracing is active, which matches the start at the
			// top.
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		}
	}
}
