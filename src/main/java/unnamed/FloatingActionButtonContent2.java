/*
 * Captures every argument of a Material 3 floating action button call so the call can be replayed
 * as a restartable composable lambda. kind selects which of four FloatingActionButtonKt helpers
 * receives the values: 0, 1, 2, or any other value. Each invoke unboxes the runtime's changed mask
 * and passes it with the stored values and the composer. The helper's result is returned as is.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatingActionButtonContent2 implements Function2 {
  public final int kind;
  /**
   * A zero-argument function kept apart from contentSlot, which is the two-argument composable
   * slot.
   */
  public final Function0 content;
  public final Modifier modifier;
  public final Shape shape;
  /**
   * Compose colors are packed into a long and passed raw, so no boxing happens on each replay.
   */
  public final long containerColor;
  public final long contentColor;
  public final FloatingActionButtonElevation elevation;
  public final MutableInteractionSource interactionSource;
  public final Function2 contentSlot;
  /**
   * changedBits and defaultBits are the masks captured from the original call. They travel
   * alongside, not instead of, the changed value the runtime supplies on each invoke.
   */
  public final int changedBits;
  public final int defaultBits;
  public FloatingActionButtonContent2(Function0 content, Modifier modifier,
      Shape shape, long containerColor, long contentColor, FloatingActionButtonElevation elevation,
      MutableInteractionSource interactionSource, Function2 contentSlot, int changedBits, int defaultBits, int kind) {
    this.kind = kind;
    this.content = content;
    this.modifier = modifier;
    this.shape = shape;
    this.containerColor = containerColor;
    this.contentColor = contentColor;
    this.elevation = elevation;
    this.interactionSource = interactionSource;
    this.contentSlot = contentSlot;
    this.changedBits = changedBits;
    this.defaultBits = defaultBits;
  }
  @Override
  public final Object invoke(Object composerInput, Object changedInput) {
    switch (kind) {
      case 0: {
        Composer composer = (Composer) composerInput;
        // The boxed Integer is unboxed per call, so the class can implement the generic Function2
        // signature.
        int changed = (Integer) changedInput;
        // Arguments follow the helper's parameter order: stored values first, then the captured
        // masks, then the composer and the fresh mask.
        return FloatingActionButtonKt.k(
            content,
            modifier,
            shape,
            containerColor,
            contentColor,
            elevation,
            interactionSource,
            contentSlot,
            changedBits,
            defaultBits,
            composer,
            changed
        );
      }
      // Same inputs as kind 0; only the target helper differs.
      case 1: {
        Composer composer = (Composer) composerInput;
        int changed = (Integer) changedInput;
        return FloatingActionButtonKt.n(
            content,
            modifier,
            shape,
            containerColor,
            contentColor,
            elevation,
            interactionSource,
            contentSlot,
            changedBits,
            defaultBits,
            composer,
            changed
        );
      }
      // Same inputs again, sent to a third helper.
      case 2: {
        Composer composer = (Composer) composerInput;
        int changed = (Integer) changedInput;
        return FloatingActionButtonKt.D(
            content,
            modifier,
            shape,
            containerColor,
            contentColor,
            elevation,
            interactionSource,
            contentSlot,
            changedBits,
            defaultBits,
            composer,
            changed
        );
      }
      // Kind 3 and any unlisted value use this helper.
      default: {
        Composer composer = (Composer) composerInput;
        int changed = (Integer) changedInput;
        return FloatingActionButtonKt.p(
            content,
            modifier,
            shape,
            containerColor,
            contentColor,
            elevation,
            interactionSource,
            contentSlot,
            changedBits,
            defaultBits,
            composer,
            changed
        );
      }
    }
  }
}
