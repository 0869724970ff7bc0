package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** Clips to a rectangle whose corners are rounded by radius dp. */
fun Modifier.clipRounded(radius: Float): Modifier = clip(RoundedCornerShape(radius.dp))

@JvmName("clipRoundedModifier")
fun clipRounded(modifier: Modifier, radius: Float): Modifier = modifier.clipRounded(radius)
