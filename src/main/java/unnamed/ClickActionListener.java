/*
 * Click handler whose mode, fixed in the constructor, chooses the action on its activity: mode 0
 * runs onPrepare, and any other mode finishes the activity.
 */
package unnamed;

import android.view.View;

import com.selretix.lib_base.BaseActivity;

public final class ClickActionListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;

    public ClickActionListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onClick(View view) {
        BaseActivity baseActivity ;
        // The mode never changes after construction, so every click on one listener takes the same
        // branch.
        switch (this.mode){
            case 0: {
                int defaultFlag = BaseActivity.DEFAULT_FLAG;
                baseActivity = this.activity;
                baseActivity.onPrepare();
                break;
            }
            default: {
                int defaultFlag = BaseActivity.DEFAULT_FLAG;
                baseActivity = this.activity;
                baseActivity.finish();
                break;
            }
        }


    }
}
