/*
 * Draws a rounded button whose colour comes from a horizontal gradient painted behind a
 * transparent Material3 Button, dimmed to 0.4 alpha when disabled. Inside, a Box stacks a centred
 * row (optional create icon, label, coin price with an optional struck-through original price), an
 * optional top-end badge image, and, when disabled, a transparent tap layer. The tap layer exists
 * because a disabled Button reacts to no clicks, so onDisabledClick is reached only through it.
 * The preview builds a similar row by hand and does not call GradientButton.
 */
package com.selretix.chanjing.ui.common.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import com.selretix.chanjing.R
import com.selretix.chanjing.common.theme.DefTheme
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice

/**
 * 渐变背景按钮，禁用时点击可触发 onDisabledClick
 */
@Composable
fun GradientButton(
    modifier: Modifier = Modifier,

    badgeUrl: String = "",

    price: ToolsWorkPrice? = null,

    onClick: () -> Unit,

    enabled: Boolean = true,

    text: String = "",

    onDisabledClick: (() -> Unit)? = null,
) {
    // The Button receives this shape, and the modifier below clips to a separate
    // RoundedCornerShape with the same 8.dp radius, so both radii must change together.
    val shape = RoundedCornerShape(8.dp)

    // Both container colours are transparent so the gradient drawn by drawBehind shows through.
    // The disabled content colour matches the 0.2 alpha used on the texts below.
    val colors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        contentColor = Color.White,
        disabledContainerColor = Color.Transparent,
        disabledContentColor = Color.White.copy(0.2f)
    )

    // Zero padding lets the inner Box fill the whole button, so the badge can reach the top-end
    // corner and the disabled tap layer covers the full area.
    val contentPadding = PaddingValues(0.dp, 0.dp)
    // clip comes before drawBehind so the full-size rectangle is cut to the rounded corners. The
    // lambda reads enabled, which selects alpha 1 or 0.4.
    val buttonModifier = modifier.clip(RoundedCornerShape(8.dp)).drawBehind {
        // 渐变背景，禁用时降低透明度
        drawRect(
            brush = Brush.horizontalGradient(listOf(Color(0xFF5B6CFF), Color(0xFF9B5BFF))),
            alpha = if (enabled) 1f else 0.4f
        )
    }
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding
    ) {

        // Children stack in declaration order: row, then badge, then tap layer. The last child
        // draws on top and receives pointer events first.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

            Row(
                modifier = Modifier.fillMaxSize().align(
                    Alignment.Center,

                    ),
                horizontalArrangement = Arrangement.Center,

                verticalAlignment = Alignment.CenterVertically
            ) {
                // Exact string match: only the label "创建" gets the 18dp icon and its 6dp gap, and
                // every other label is shown alone.
                if (text == "创建") {
                    LazyImage(
                        R.drawable.icon_created,
                        Modifier.size(18.dp, 18.dp),
                        "新建图标",
                    )


                    Spacer(modifier = Modifier.width(6.dp))
                }
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = text,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    ),
                    color = if (enabled) Color.White else Color.White.copy(alpha = 0.2f)
                )
                // The price block is skipped when price is null or negative. A price of 0 still
                // shows the coin and "0".
                if (price != null) {
                    if (price.price >= 0) {
                        Spacer(modifier = Modifier.width(10.dp))

                        AsyncImage(
                            model = R.drawable.icon_coin,
                            contentDescription = "",
                            modifier = Modifier.size(14.dp),
                            contentScale = ContentScale.Crop,
                            alpha = if (enabled) 1.0f else 0.2f,

                            )


                        Spacer(modifier = Modifier.width(2.dp))



                        Text(
                            modifier = Modifier.wrapContentSize(),
                            text = "${price.price}",
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight(500),
                                textAlign = TextAlign.Center,
                            ),
                            color = if (enabled) Color.White else Color.White.copy(alpha = 0.2f)
                        )

                        // The original price appears only when it is positive and above the
                        // current price. For example, price 80 with originPrice 100 shows "80
                        // 100", with 100 struck through. Price 100 with originPrice 100, or any
                        // originPrice of 0, shows "100" alone.
                        if (price.originPrice > 0 && price.originPrice > price.price) {


                            Spacer(modifier = Modifier.width(2.dp))
                            Text(
                                modifier = Modifier.wrapContentSize(),
                                text = "${price.originPrice}",
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(500),
                                    textDecoration = TextDecoration.LineThrough,
                                ),
                                color = if (enabled) Color.White.copy(alpha = 0.5f) else Color.White.copy(
                                    alpha = 0.2f
                                )
                            )

                        }

                    }
                }
            }
            // An empty badgeUrl shows no badge. Otherwise the 56x20dp image sits at the top-end
            // corner, lifted 2dp upward by the offset.
            if (badgeUrl.isNotEmpty()) {
                LazyImage(
                    badgeUrl,
                    Modifier.offset(y = (-2).dp).align(Alignment.TopEnd).size(width = 56.dp, height = 20.dp),
                    "右上角标",
                )
            }

            // 禁用时覆盖一层点击区域，响应 onDisabledClick
            if (!enabled && onDisabledClick != null) {
                // The gesture coroutine below is started once, so it reads these updated-state
                // holders to see the latest enabled flag and callback without being restarted.
                val currentEnabled by rememberUpdatedState(enabled)
                val currentOnDisabledClick by rememberUpdatedState(onDisabledClick)
                // Added only while disabled and a callback exists. It matches the Box's size and
                // sits above the row, so it takes taps the disabled Button would otherwise ignore.
                Box(


                    modifier = Modifier
                        .matchParentSize()
                        .pointerInput(Unit) {
                            // Keyed on Unit, the detection loop keeps running across
                            // recompositions. New values reach it only through the holders above.
                            detectTapGestures(onTap = {
                                if (!currentEnabled) {
                                    // Invoked through the updated-state holder, so the most
                                    // recently passed lambda runs.
                                    currentOnDisabledClick()
                                }
                            })


                        }
                ) {}

            }
        }


    }
}

/**
 * A standalone sample with fixed values in the default Button colours. Edits to GradientButton do
 * not appear here.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun GradientButtonPreview() {
    // DefTheme wraps the sample so the default Button picks up that theme.
    DefTheme {
        // Unlike GradientButton, this uses 16dp vertical and 13dp horizontal content padding and
        // draws no gradient.
        Button(
            onClick = { },
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(top = 16.dp, start = 13.dp, end = 13.dp, bottom = 16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center, // 总是居中
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = "生视频",
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    ),
                    color = Color.White
                )
                // Spacings of 10dp before the coin and 2dp between coin, price and original price
                // mirror the gaps in GradientButton.
                Spacer(modifier = Modifier.width(10.dp))
                Image(
                    painter = painterResource(R.drawable.icon_coin),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp)
                )

                Spacer(modifier = Modifier.width(2.dp))

                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = "0",
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Center,
                    ),
                    color = Color.White
                )
                Spacer(modifier = Modifier.width(2.dp))
                // The struck-through original price uses 0.5 alpha white, the same as the enabled
                // case in GradientButton.
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = "0",
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        textDecoration = TextDecoration.LineThrough,
                    ),
                    color = Color.White.copy(0.5f)
                )
            }


        }
    }
}
