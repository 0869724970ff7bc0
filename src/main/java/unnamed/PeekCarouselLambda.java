/*
 * Stores the arguments for InfiniteSymmetricPeekCarouselKt.PagerIndicator so it can be invoked
 * later with a supplied Composer, returning PagerIndicator's result. The constructor takes the
 * values in the same order PagerIndicator receives them, with the Composer placed before the two
 * flag ints.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.selretix.chanjing.ui.navigation.comfyui.components.InfiniteSymmetricPeekCarouselKt;

import kotlin.jvm.functions.Function2;

public final class PeekCarouselLambda implements Function2 {
    public final int pageCount;
    public final int selectedPage;
    public final long itemWidthPx;
    public final long itemSpacingPx;
    public final float peekFraction;
    public final float scaleFactor;
    public final int updateFlags;
    public final int updateFlags2;

    public PeekCarouselLambda(int pageCount, int selectedPage, long itemWidthPx, long itemSpacingPx, float peekFraction, float scaleFactor, int updateFlags, int updateFlags2) {
        this.pageCount = pageCount;
        this.selectedPage = selectedPage;
        this.itemWidthPx = itemWidthPx;
        this.itemSpacingPx = itemSpacingPx;
        this.peekFraction = peekFraction;
        this.scaleFactor = scaleFactor;
        this.updateFlags = updateFlags;
        this.updateFlags2 = updateFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The caller's int is unboxed and discarded. Both stored flag ints are forwarded exactly
        // as given, without the bit-0 update that the updateChangedFlags wrappers in this document
        // apply.
        return InfiniteSymmetricPeekCarouselKt.PagerIndicator(this.pageCount, this.selectedPage, this.itemWidthPx, this.itemSpacingPx, this.peekFraction, this.scaleFactor, composer, this.updateFlags, this.updateFlags2);
    }
}
