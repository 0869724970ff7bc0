/*
 * Pager page-content lambda for a carousel. On each call it unpacks the pager scope, page index,
 * composer and change bits from the four untyped arguments. It passes them, with the captured
 * carousel state, page size and item content, to one of two static carousel functions. Kind 0
 * selects one function and every other kind selects the other.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselPageSize;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

/** Carousel page content; {@code kind} selects which carousel item body runs. */
public final class CarouselPagerContent implements Function4 {
    public final int kind;
    public final CarouselState state;
    public final Function4 content;
    public final CarouselPageSize size;

    public CarouselPagerContent(final CarouselState state, final CarouselPageSize size, final Function4 content, final int kind) {
        this.kind = kind;
        this.state = state;
        this.size = size;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3, final Object p4) {
        switch (this.kind) {
            default: {
                final PagerScope pagerScope = (PagerScope) p1;
                // Casting the boxed page Integer to int unboxes it, so a null page throws
                // NullPointerException.
                final int page = (int) p2;
                final Composer composer = (Composer) p3;
                // The composer's change bits are passed through untouched to the carousel
                // function.
                final int changed = (int) p4;
                return CarouselKt.c(this.state, this.size, this.content, pagerScope, page, composer, changed);
            }
            case 0: {
                final PagerScope pagerScope = (PagerScope) p1;
                final int page = (int) p2;
                final Composer composer = (Composer) p3;
                final int changed = (int) p4;
                return CarouselKt.l(this.state, this.size, this.content, pagerScope, page, composer, changed);
            }
        }
    }
}
