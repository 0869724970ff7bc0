/*
 * Styles mention ranges in a text field without changing its characters. Each range gets a base
 * span. If the range starts with U+202F, the label after it, up to the next ordinary space, also
 * gets a gradient color span. The text keeps the same characters, so offsets map one to one.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.navigation.aigc.proto.MentionRange
import com.selretix.chanjing.ui.theme.TextLinearGradient_35AEFF
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4

internal class MentionVisualTransformation(
    private val mentions: List<MentionRange>
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val builder = AnnotatedString.Builder(text)
        mentions.forEach { mention ->
            val start = mention.start.coerceIn(0, text.length)
            val end = mention.end.coerceIn(start, text.length)
            if (start < end) {
                builder.addStyle(
                    SpanStyle(
                        color = TextNextEmphasis_C9CDD4,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W500
                    ),
                    start,
                    end
                )
                // A range that does not begin with U+202F gets only the base style.
                val thinSpaceLabelStart = start.takeIf {
                    text.text.getOrNull(it) == '\u202F' // U+202F 窄不换行空格
                }?.inc() ?: return@forEach
                // The label ends at the first plain space after its start. That space must lie
                // strictly inside the range, or the label gets no color span.
                val thinSpaceLabelEnd = text.text.indexOf(' ', thinSpaceLabelStart)
                    .takeIf { it > thinSpaceLabelStart && it < end } ?: return@forEach
                builder.addStyle(
                    SpanStyle(
                        color = TextLinearGradient_35AEFF
                    ),
                    thinSpaceLabelStart,
                    thinSpaceLabelEnd
                )
            }
        }

        // The identity mapping is valid because only span styles were added and no characters were
        // inserted or removed.
        return TransformedText(
            builder.toAnnotatedString(),
            OffsetMapping.Identity
        )
    }
}
