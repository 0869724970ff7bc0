/*
 * Lays out one audio list item inside a ConstraintLayoutScope: a column with the audio name, a
 * gender icon and a horizontal row of tags, next to a fixed-size button placed by its own
 * reference. Each call to invoke writes contentTracker, records the scope's helpers hash, resets
 * the scope and then recreates both references before composing the children. Constraint objects
 * and callbacks are wrapped in remember, so recompositions reuse the same instances unless their
 * keys change. The name text's layout callback is built around the iconOffset state, which the
 * icon reads as its horizontal offset.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.ui.theme.BtnBgSecondColor
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA

import unnamed.UiHelpers

/**
 * The scope must be the one the references are created in; onHelpersChanged runs only when
 * composing this content changed the scope's helpers.
 */
class MaterialAudioListItemConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val pojo: AudioPojo,
    private val tags: List<String>,
) {
    @Composable
    operator fun invoke() {
        // The tracker is written on every composition of this content, so code that reads it can
        // observe that the content was composed again.
        contentTracker.value = Unit
        // The hash is taken before reset so that it can be compared with the scope's state after
        // the new references are built.
        val helpersHashCode = scope.helpersHashCode
        // Reset clears the references from the previous composition, so createRefs below starts
        // from a fresh set each time.
        scope.reset()
        with(scope) {
            val (contentRef, buttonRef) = createRefs()
            // Keyed on buttonRef, so a new constraint object is built only when the reference
            // changes; it receives the button reference so the column's constraints can refer to
            // it.
            val contentConstraints = remember(buttonRef) { MaterialAudioListItemConstrainRef1(buttonRef) }
            Column(
                modifier = Modifier.constrainAs(contentRef, contentConstraints as (ConstrainScope) -> Unit),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The offset starts at 0.dp and survives recompositions of this row.
                    val iconOffset = remember { mutableStateOf(0.dp) }
                    val name = pojo.name
                    // Without a key, one callback instance is kept and always holds the same
                    // iconOffset state.
                    val onNameLayout = remember { MaterialAudioListItemTextChange(iconOffset) }
                    Text(
                        text = name,
                        modifier = Modifier.padding(end = 2.dp),
                        color = TextImportant_F7F8FA,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        onTextLayout = onNameLayout as (TextLayoutResult) -> Unit,
                    )
                    // Only an exact "female" selects the female icon; any other value, including
                    // null or different casing, shows the male icon.
                    Image(
                        painter = painterResource(
                            if (pojo.gender == "female") R.drawable.capsule_icon_female else R.drawable.capsule_icon_male
                        ),
                        contentDescription = "男声/女声",
                        modifier = Modifier.requiredSize(12.dp).size(12.dp).offset(x = iconOffset.value, y = 0.dp),
                    )
                    // The weighted spacer takes the leftover width, so the name and icon stay
                    // packed at the start.
                    Spacer(Modifier.weight(1f))
                }
                Spacer(Modifier.height(8.dp))
                Row(modifier = Modifier.height(20.dp)) {
                    // List keys compare by content, so an equal tag list reuses the existing row
                    // content.
                    val tagsContent = remember(tags) { MaterialAudioListItemTagsRow(tags) }
                    LazyRow(content = tagsContent as (LazyListScope) -> Unit)
                }
            }
            // No key is given, so the same shared INSTANCE is used for every recomposition.
            val buttonConstraints = remember { MaterialAudioListItemConstrainBox.INSTANCE }
            Box(
                modifier = UiHelpers.clipRounded(Modifier.height(28.dp).width(72.dp), 28f)
                    .background(BtnBgSecondColor)
                    .constrainAs(buttonRef, buttonConstraints as (ConstrainScope) -> Unit),
                contentAlignment = Alignment.Center,
            ) {
                // The 5.5 dp of vertical padding around the 12 sp line sits inside the 28 dp
                // button height.
                Text(
                    text = "创建音频",
                    modifier = Modifier.padding(vertical = 5.5.dp),
                    color = TextImportant_F7F8FA,
                    fontSize = 12.sp,
                    lineHeight = 12.sp,
                )
            }
        }
        // Let the layout know when its helpers changed during this composition
        if (scope.helpersHashCode != helpersHashCode) {
            // SideEffect waits until the composition is applied, so the callback never runs in the
            // middle of composing.
            SideEffect(onHelpersChanged)
        }
    }
}
