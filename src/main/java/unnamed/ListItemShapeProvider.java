/*
 * A supplier that returns one of six ListItemShapes results for the stored shapes object, with the
 * variant choosing which static accessor is called.
 */
package unnamed;

import androidx.compose.material3.ListItemShapes;

import kotlin.jvm.functions.Function0;

public final class ListItemShapeProvider implements Function0 {
    public final ListItemShapes shapes;
    public final int variant;

    public ListItemShapeProvider(ListItemShapes listItemShapes, int i) {
        this.variant = i;
        this.shapes = listItemShapes;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 4 each map to one accessor. Any other value, including a negative one,
        // falls to a().
        switch (this.variant) {
            case 0:
                return ListItemShapes.e(this.shapes);
            case 1:
                return ListItemShapes.b(this.shapes);
            case 2:
                return ListItemShapes.f(this.shapes);
            case 3:
                return ListItemShapes.d(this.shapes);
            case 4:
                return ListItemShapes.c(this.shapes);
            default:
                return ListItemShapes.a(this.shapes);
        }
    }
}
