package unnamed;

import android.view.View;


public final class AboutUsLongClickListener implements View.OnLongClickListener {
    // Consumes the long click without further action.
    @Override
    public final boolean onLongClick(View view) {
        // Returning true tells the View that the long press was handled.
        return true;
    }
}
