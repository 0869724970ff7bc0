/*
 * Renders a fixed-size card slot for an item that has not been generated yet. The same ordered
 * checks on the screen state (models failed, reference still inspecting or uploading, blocking
 * validation, pricing result) pick both the bottom button's callback and its label. The committed
 * configuration becomes label/value rows in a lazy list, or a status message when there are no
 * rows. The card blurs the content behind it through the caller's haze state, while its own
 * gradient background feeds a second, local haze state that the action button reads.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.common.anim.oneShotShine
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.PricingState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfigDisplayRow
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReferenceStatus
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageSubmissionPhase
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.displayValue
import dev.chrisbanes.haze.HazeProgressive
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.materials.HazeMaterials
import dev.chrisbanes.haze.rememberHazeState

private val TextPrimary = Color(0xFF171B22)

private val TextSecondary = Color(0xFF9EA3AD)

private val LabelColor = Color(0xFFF7F8FA)

private val ErrorColor = Color(0xFFD3433E)

private val CardShape = RoundedCornerShape(8.dp)

@OptIn(ExperimentalMaterial3Api::class)
private val AllowedSheetValues = setOf(SheetValue.Hidden, SheetValue.Expanded)

@Composable
internal fun EmptyGenerationSlot(
  state: TextImageCustomPersonState,
  hazeState: HazeState,
  enabled: Boolean,
  shineTriggered: Boolean,
  onShineTriggered: () -> Unit,
  onOpenSettings: () -> Unit,
  onGenerate: () -> Unit,
  onRetryPricing: () -> Unit,
  onRetryModels: () -> Unit
) {
  // This haze state belongs to this slot only: the gradient box below is its source, so the action
  // button blurs the card's own background rather than the outer screen.
  val slotHazeState = rememberHazeState(blurEnabled = true)
  val pricing = state.committed?.pricing
  // Models count as failed only when nothing is committed, loading has stopped and an error
  // exists. Once a configuration is committed, a leftover error no longer puts the slot into retry
  // mode.
  val modelsFailed = state.committed == null && !state.modelsLoading && state.modelsError != null
  // This is null when nothing is committed, which makes both status checks on the next line false.
  val activeReference = state.committed?.contract?.activeReference(state.reference)
  val referenceInProgress =
    activeReference?.status == TextImageReferenceStatus.INSPECTING || activeReference?.status == TextImageReferenceStatus.UPLOADING
  val blockingValidation = state.committed?.let { configuration ->
    configuration.contract.validationError(configuration.params, state.reference)
  }
  val paymentPending = state.submissionPhase == TextImageSubmissionPhase.PaymentPending
  // Callback of the bottom action button; null leaves the button disabled.
  val action = when {
    // The first matching case wins. For example, with a validation error and failed pricing both
    // present, the button opens settings rather than retrying pricing. Being disabled or having a
    // payment pending beats every other case, even failed models.
    !enabled || paymentPending -> null
    modelsFailed -> onRetryModels
    referenceInProgress -> null
    blockingValidation != null -> onOpenSettings
    pricing is PricingState.Failed -> onRetryPricing
    // Ready pricing is not enough on its own: if canGenerate is false the action falls through to
    // null, even though the label below still reads as generate.
    pricing is PricingState.Ready && state.canGenerate -> onGenerate
    else -> null
  }

  val committed = state.committed
  // The model row comes first, then one row per visible parameter. When nothing is committed the
  // list is empty, which selects the status-text branch below.
  val rows = committed?.let { configuration ->
    buildList {
      add(
        TextImageConfigDisplayRow(
          "model",
          "模型",
          configuration.contract.model.name.ifBlank { "-" }
        )
      )
      // The same filtered map feeds visibleOptions and each row's current value, so rows show the
      // values after filtering against the reference.
      val paramValues =
        configuration.contract.filterParams(configuration.params, state.reference)
      configuration.contract.visibleOptions(paramValues, state.reference)
        .forEach { (parameter, options) ->
          val currentValue = paramValues[parameter.key]
          add(
            TextImageConfigDisplayRow(
              parameter.key,
              parameter.label.ifBlank { parameter.key },
              displayValue(currentValue, options)
            )
          )
        }
    }
  }.orEmpty()

  val priceReady = pricing as? PricingState.Ready
  // Clipping before the blur, border and shine keeps their drawing inside the rounded corners.
  Box(
    modifier = Modifier
      .size(164.dp, 219.dp)
      .clip(CardShape)
      .hazeEffect(
        state = hazeState,
        style = HazeMaterials.ultraThin()
      ) {
        // Blur intensity runs from none at the top of the card to full at the bottom.
        this.progressive = HazeProgressive.verticalGradient(
          startIntensity = 0f,
          endIntensity = 1f
        )
      }
      .border(1.dp, Color(0xFF596273), CardShape)
      .then(
        if (enabled && !paymentPending) Modifier.clickable(onClick = onOpenSettings)
        else Modifier
      )
      .then(
        if (enabled) Modifier.semantics { role = Role.Button }
        else Modifier.clearAndSetSemantics {}
      )
      .oneShotShine(shineTriggered, onShineTriggered)
  ) {
    Box(
      modifier = Modifier
        .fillMaxSize()
        .hazeSource(slotHazeState)
    ) {
      Box(
        modifier = Modifier
          .fillMaxSize()
          .background(
            Brush.verticalGradient(
              listOf(
                Color.White.copy(alpha = 0.12f),
                Color(0xFF11182B).copy(alpha = 0.82f)
              )
            )
          )
      )
    }
    SlotSettingsEntry(
      "设置创作需求",
      enabled && !paymentPending,
      Modifier
        .align(Alignment.TopCenter)
        .padding(top = 18.dp)
    )

    // Rows are empty only without a committed configuration. In that case the text shows the model
    // error when loading failed, otherwise the loading message.
    if (rows.isEmpty()) {
      Text(
        text = if (modelsFailed) state.modelsError.orEmpty() else "模型加载中",
        color = TextSecondary,
        fontSize = 11.sp,
        lineHeight = 16.sp,
        maxLines = 3,
        textAlign = TextAlign.Center,
        modifier = Modifier
          .align(Alignment.Center)
          .padding(start = 18.dp, top = 34.dp, end = 18.dp, bottom = 26.dp),
        overflow = TextOverflow.Ellipsis
      )
    } else {
      // The top and bottom padding leave room for the settings entry and the action button. Row
      // keys must be unique, including against the model row's key, because LazyColumn rejects
      // duplicate item keys.
      LazyColumn(
        modifier = Modifier
          .fillMaxSize()
          .padding(start = 12.dp, top = 62.dp, end = 12.dp, bottom = 53.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        content = {
          items(items = rows, key = { it.key }) { row ->
            Text(
              text = "${row.label}: ${row.value}",
              color = LabelColor,
              fontSize = 11.sp,
              lineHeight = 16.sp
            )
          }
        }
      )
    }

    // This ordering mirrors the action's but ignores enabled. A reference in progress shows the
    // generate label on a disabled button. A committed configuration whose pricing is neither
    // Ready nor Failed shows the price-calculating text.
    val actionText = when {
      paymentPending -> "等待确认"
      modelsFailed -> "重试模型"
      referenceInProgress -> "生成"
      blockingValidation != null -> "完善创作需求"
      pricing is PricingState.Failed -> "重试价格"
      pricing is PricingState.Ready -> "生成"
      state.committed != null -> "价格计算中"
      else -> "模型加载中"
    }
    // The button is enabled exactly when an action exists. The price in beans is passed only while
    // pricing is Ready, and is null otherwise.
    SlotHazeActionButton(
      actionText,
      action != null,
      slotHazeState,
      { action?.invoke() },
      Modifier
        .align(Alignment.BottomCenter)
        .padding(bottom = 11.dp),
      priceReady?.beans
    )
  }
}
