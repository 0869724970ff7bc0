/*
 * Carries every setting that BottomSheetScene passes to rememberBottomSheetState and
 * ModalBottomSheet. The defaults give a rectangular transparent sheet under an 80% black scrim, no
 * drag handle, a Hidden start with only Hidden and Expanded allowed, and every state change
 * accepted. equals and hashCode are written by hand over all ten properties so that property sets
 * compare by value, and BottomSheetScene equality depends on this.
 */
package com.selretix.chanjing.common.nav

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * [BottomSheetSceneStrategy] 的配置。
 *
 * @param modalBottomSheetProperties 控制 ModalBottomSheet 的底层属性。
 * @param sheetGesturesEnabled 是否启用拖动关闭等手势。
 * @param imePadding 是否让底部弹层随键盘上顶（默认 false）。
 * @param shape sheet 形状。
 * @param containerColor sheet 容器颜色。
 * @param scrimColor 遮罩颜色。
 * @param dragHandle 自定义拖动条；为 null 时不绘制。
 * @param initialValue 初始状态。
 * @param enabledValues 允许停靠的状态集合。
 * @param confirmValueChange 状态迁移校验回调。
 */
@Immutable
@ExperimentalMaterial3Api
public class BottomSheetSceneProperties constructor(
    public val modalBottomSheetProperties: ModalBottomSheetProperties = ModalBottomSheetProperties(),
    public val sheetGesturesEnabled: Boolean = true,
    public val imePadding: Boolean = false,
    public val shape: Shape = RectangleShape,
    public val containerColor: Color = Color.Transparent,
    public val scrimColor: Color = Color.Black.copy(alpha = 0.8f),
    public val dragHandle: (@Composable () -> Unit)? = null,
    public val initialValue: SheetValue = SheetValue.Hidden,
    public val enabledValues: Set<SheetValue> = setOf(SheetValue.Hidden, SheetValue.Expanded),
    public val confirmValueChange: (SheetValue) -> Boolean = { true }
) {
    // Compares the ten properties in declaration order and stops at the first difference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomSheetSceneProperties) return false
        if (modalBottomSheetProperties != other.modalBottomSheetProperties) return false
        if (sheetGesturesEnabled != other.sheetGesturesEnabled) return false
        if (imePadding != other.imePadding) return false
        if (shape != other.shape) return false
        if (containerColor != other.containerColor) return false
        if (scrimColor != other.scrimColor) return false
        // The dragHandle and confirmValueChange lambdas compare by identity, so two separately
        // created lambdas with the same body make otherwise equal property sets differ. Reuse one
        // instance to keep scenes equal.
        if (dragHandle != other.dragHandle) return false
        if (initialValue != other.initialValue) return false
        if (enabledValues != other.enabledValues) return false
        if (confirmValueChange != other.confirmValueChange) return false
        return true
    }

    // Folds the same ten fields with the usual 31 multiplier, so equal property sets hash equally.
    override fun hashCode(): Int {
        var result = modalBottomSheetProperties.hashCode()
        result = 31 * result + sheetGesturesEnabled.hashCode()
        result = 31 * result + imePadding.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + containerColor.hashCode()
        result = 31 * result + scrimColor.hashCode()
        // A null dragHandle hashes to 0 through Kotlin's nullable hashCode extension.
        result = 31 * result + dragHandle.hashCode()
        result = 31 * result + initialValue.hashCode()
        result = 31 * result + enabledValues.hashCode()
        result = 31 * result + confirmValueChange.hashCode()
        return result
    }

    // Lists all ten properties, lambdas included, for debugging.
    override fun toString(): String {
        return "BottomSheetSceneProperties(" +
                "modalBottomSheetProperties=$modalBottomSheetProperties, " +
                "sheetGesturesEnabled=$sheetGesturesEnabled, " +
                "imePadding=$imePadding, " +
                "shape=$shape, " +
                "containerColor=$containerColor, " +
                "scrimColor=$scrimColor, " +
                "dragHandle=$dragHandle, " +
                "initialValue=$initialValue, " +
                "enabledValues=$enabledValues, " +
                "confirmValueChange=$confirmValueChange)"
    }
}
