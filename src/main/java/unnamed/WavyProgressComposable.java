/*
 * Holds the styling arguments of a wavy progress indicator, colors, strokes, gap size and wave
 * shape, so one of two WavyProgressIndicatorKt functions can be re-run with only a composer and
 * changed mask.
 */
package unnamed;

import androidx.compose.material3.WavyProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.jvm.functions.Function2;

public final class WavyProgressComposable implements Function2 {
   public final int variant;
   public final Modifier modifier;
   /**
    * Colors are held as packed long values and forwarded without conversion.
    */
   public final long color;
   public final long trackColor;
   public final Stroke stroke;
   public final Stroke trackStroke;
   /**
    * gapSize, amplitude, wavelength and waveSpeed are passed through as given; no range is checked
    * here.
    */
   public final float gapSize;
   public final float amplitude;
   public final float wavelength;
   public final float waveSpeed;
   public final int changedFlags;
   public final int defaultFlags;

   public WavyProgressComposable(Modifier modifier, long color, long trackColor, Stroke stroke, Stroke trackStroke, float gapSize, float amplitude, float wavelength, float waveSpeed, int changedFlags, int defaultFlags, int variant) {
      this.variant = variant;
      this.modifier = modifier;
      this.color = color;
      this.trackColor = trackColor;
      this.stroke = stroke;
      this.trackStroke = trackStroke;
      this.gapSize = gapSize;
      this.amplitude = amplitude;
      this.wavelength = wavelength;
      this.waveSpeed = waveSpeed;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int changedValue;
      // Variant 0 calls e and any other value calls j with the same stored arguments; the mask is
      // unboxed first, so null or a non-Integer throws before either call.
      switch (this.variant) {
         case 0:
            changedValue = (Integer) changed;
            return WavyProgressIndicatorKt.e(this.modifier, this.color, this.trackColor, this.stroke, this.trackStroke, this.gapSize, this.amplitude, this.wavelength, this.waveSpeed, this.changedFlags, this.defaultFlags, (Composer) composer, changedValue);
         default:
            changedValue = (Integer) changed;
            return WavyProgressIndicatorKt.j(this.modifier, this.color, this.trackColor, this.stroke, this.trackStroke, this.gapSize, this.amplitude, this.wavelength, this.waveSpeed, this.changedFlags, this.defaultFlags, (Composer) composer, changedValue);
      }
   }
}
