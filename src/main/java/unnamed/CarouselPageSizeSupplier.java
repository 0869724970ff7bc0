/*
 * Supplies a value computed from one CarouselPageSize, choosing between two carousel helpers by
 * variant.
 */
package unnamed;

import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselPageSize;

import kotlin.jvm.functions.Function0;

public final class CarouselPageSizeSupplier implements Function0 {
    public final int variant;
    public final CarouselPageSize pageSize;

    public CarouselPageSizeSupplier(CarouselPageSize carouselPageSize, int i) {
        this.variant = i;
        this.pageSize = carouselPageSize;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any nonzero variant selects p; only 0 selects n.
        return this.variant != 0 ? CarouselKt.p(this.pageSize) : CarouselKt.n(this.pageSize);
    }
}
