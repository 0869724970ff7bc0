/*
 * Loads a raw Lottie resource and plays it in a Compose LottieAnimation that takes the caller's
 * modifier.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selretix.chanjing.R

/** The creation-in-progress animation, looping while it is shown. */
@Composable
fun LottieLoading(modifier: Modifier = Modifier) {
    // The composition is null until loading finishes, so nothing is drawn at first; remember keeps
    // a single load across recompositions.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.comfyui_creating_anim))
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = LottieConstants.IterateForever
    )
}
