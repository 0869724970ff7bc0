/*
 * Draws a small clickable row of 12sp grey text with a 12dp icon placed either before or after it,
 * separated by a 4dp gap. The whole row takes the click through throttleClickable and forwards it
 * to onClick. The position argument picks which icon branch runs, and rotationDegrees turns
 * whichever icon is drawn.
 */
package com.selretix.chanjing.ui.navigation.mine.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.ui.common.ext.throttleClickable

/**
 * Any position other than START or END, including null, leaves the text alone with no icon, since
 * neither branch matches; the default puts the icon first.
 */
@Composable
fun TextWithIcon(text: String, @DrawableRes icon: Int, position: IconPosition? = IconPosition.START,rotationDegrees:Float = 0f, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .throttleClickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (position == IconPosition.START) {
            // The null contentDescription marks the icon as decorative for accessibility services;
            // the rotation turns it about its centre, e.g. 90f gives a quarter turn clockwise.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .size(12.dp)
                    .rotate(rotationDegrees)
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        Text(
            text = text,
            color = Color(0xFFC9CDD4),
            fontSize = 12.sp
        )
        if (position == IconPosition.END) {
            // Here the gap comes before the icon, so it still sits between text and icon,
            // mirroring the START branch.
            Spacer(modifier = Modifier.width(4.dp))
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .size(12.dp)
                    .rotate(rotationDegrees)
            )
        }
    }
}
