package unnamed;

import android.view.View;

import com.selretix.chanjing.ui.activity.AboutUsActivity;

public final class AboutUsLongClickListener implements View.OnLongClickListener {
    // Consumes the long click without further action.
    @Override
    public final boolean onLongClick(View view) {
        int i = AboutUsActivity.DEFAULT_FLAG;
        // Returning true tells the View that the long press was handled.
        return true;
    }
}
