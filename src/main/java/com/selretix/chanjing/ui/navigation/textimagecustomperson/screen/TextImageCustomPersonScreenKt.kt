/*
 * Renders the creation settings as a modal bottom sheet built from the draft in
 * TextImageCustomPersonState, plus a small bean price label. CreationSettingsDialog recomputes
 * everything on each composition: the draft's contract picks the active reference, lists the
 * visible params, reports any validation error and builds a snapshot that is compared with the
 * snapshot of a Ready price. User input leaves only through callbacks (open the model list, set a
 * param value by key, retry pricing, confirm, dismiss), so the caller owns the state and must pass
 * updated state back before the sheet changes. BeanPrice draws a bean icon tinted to match an
 * integer amount.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.DynamicExpressionContext
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.PricingState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.evaluateExpression

private val ScreenBackgroundColor = Color(0xFF080C14)

/**
 * Background of the sheet itself; the text colors below are drawn on top of it.
 */
private val sheetContainerColor = Color(0xFF171B22)

private val labelColor = Color(0xFFF7F8FA)

private val hintColor = Color(0xFF9EA3AD)

private val actionTextColor = Color(0xFF77B7FF)

private val errorColor = Color(0xFFD3433E)


// The settings sheet only moves between hidden and fully expanded.
@OptIn(ExperimentalMaterial3Api::class)
private val enabledSheetValues = setOf(SheetValue.Hidden, SheetValue.Expanded)

// Matches ratios such as "16:9", "4/3" or "1.5x1".
private val aspectRatioRegex = Regex("(\\d+(?:\\.\\d+)?)\\s*[:/xX]\\s*(\\d+(?:\\.\\d+)?)")

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreationSettingsDialog(
    state: TextImageCustomPersonState,
    onSelectModel: () -> Unit,
    onSelect: (String, AigcModel.ParamValue) -> Unit,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
    onClose: () -> Unit,
) {
    // A null draft leaves contract null, so params is empty, no param is listed, and both
    // validationError and snapshot are null, which keeps confirm disabled.
    val config = state.draft
    val contract = config?.contract
    val params = config?.params ?: emptyMap()
    val reference = contract?.activeReference(state.reference)
    // Expressions see one reference when the contract found an active one and zero otherwise, so a
    // rule that depends on references can enable or disable params.
    val context = DynamicExpressionContext(referencesCount = if (reference != null) 1 else 0)
    val visibleParams = contract?.visibleOptions(params, reference) ?: emptyList()
    val validationError = contract?.validationError(params, reference)
    val snapshot = contract?.buildSnapshot(params, reference)
    val pricingSnapshot = (config?.pricing as? PricingState.Ready)?.snapshot
    // Confirm needs three things: no validation error, a snapshot, and a Ready price whose
    // snapshot equals the current one. For example, after a param changes, the new snapshot
    // differs from the priced one, so the button stays disabled until a price for the new values
    // arrives.
    val confirmEnabled = validationError == null && snapshot != null && pricingSnapshot == snapshot
    // The sheet starts hidden and can only reach the values listed in enabledSheetValues.
    val sheetState = rememberBottomSheetState(SheetValue.Hidden, enabledSheetValues)
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = sheetContainerColor,
        dragHandle = null,
        contentWindowInsets = { WindowInsets() },
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.text_image_creation_settings),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.weight(1f))
                // The close icon, swipe-down and outside taps all go through onDismissRequest.
                Icon(
                    imageVector = Icons.Rounded.Close,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).clickable(onClick = onDismissRequest),
                )
            }
            // The model row opens the model list; a model picked there becomes the draft's.
            Text(
                text = config?.model?.name ?: "选择模型",
                color = labelColor,
                fontSize = 14.sp,
                modifier = Modifier.fillMaxWidth().clickable(onClick = onSelectModel).padding(vertical = 12.dp),
            )
            // The aspect ratio is fixed, so its section shows the default instead of options. A
            // disabled param or option stays visible but cannot be chosen.
            visibleParams.forEach { (param, options) ->
                val selected = params[param.key] ?: param.defaultValue ?: AigcModel.ParamValue()
                // The arguments are positional. The section is enabled unless the param's disabled
                // expression evaluates to true for the current params and context, and each option
                // is checked the same way through the lambda. A pick is reported with this param's
                // key.
                SettingsParamSection(
                    param.key,
                    param.label.ifBlank { param.key },
                    options,
                    selected,
                    param.key == "aspect_ratio",
                    !evaluateExpression(param.disabledTyped, params, context, false),
                    { option -> !evaluateExpression(option.disabledTyped, params, context, false) },
                    { value -> onSelect(param.key, value) },
                )
            }
            // This check comes after the param loop, but with no draft that loop has nothing to
            // show. Returning here also skips the validation text and the price row, since both
            // need config.pricing.
            if (config == null) {
                Text(
                    text = stringResource(id = R.string.text_image_params_not_ready),
                    color = errorColor,
                )
                return@Column
            }
            // The text comes straight from the contract and is shown as is, in the error color.
            if (validationError != null) {
                Text(
                    text = validationError,
                    color = errorColor,
                    fontSize = 12.sp,
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The price and the button both have weight 1f, so they split the row's width
                // equally.
                SettingsPrice(
                    config.pricing,
                    null,
                    onConfirm,
                    Modifier.weight(1f),
                )
                // The confirm button commits the draft through onClose (the screen passes its
                // confirmSettings there); onConfirm retries the price.
                Button(
                    onClick = onClose,
                    enabled = confirmEnabled,
                    modifier = Modifier.padding(start = 8.dp).weight(1f),
                ) {
                    // The label mirrors confirmEnabled: the ok text when confirm is possible,
                    // otherwise the incomplete text for every blocking case (an error, no
                    // snapshot, or a missing or outdated price).
                    Text(
                        text = if (confirmEnabled) {
                            stringResource(id = R.string.text_image_creation_ok)
                        } else {
                            stringResource(id = R.string.text_image_creation_incomplete)
                        },
                    )
                }
            }
        }
    }
}

/**
 * The icon and the number use the same color, so a caller can tint the whole price at once.
 */
@Composable
internal fun BeanPrice(price: Int, color: Color) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        LazyImage(
            R.drawable.ic_bean,
            modifier = Modifier.size(14.dp),
            contentDescription = "\u8749\u8c46",
            colorFilter = ColorFilter.tint(color),
        )
        // Kept to one line so a long number never wraps under the icon.
        Text(
            price.toString(),
            color = color,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
        )
    }
}
