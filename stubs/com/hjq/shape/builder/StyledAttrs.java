// Stand-in for ShapeView (com.hjq.shape, not served): reads one custom attribute of a view by name, so
// the views work with whatever shape_* attributes the app's resources declare (none are needed).
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

final class StyledAttrs {
    private StyledAttrs() {
    }

    /** The attribute's values, or null when it is not declared or not set; recycle it after use. */
    static TypedArray get(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) {
            return null;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{id});
        if (!array.hasValue(0)) {
            array.recycle();
            return null;
        }
        return array;
    }
}
