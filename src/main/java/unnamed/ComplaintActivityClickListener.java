/*
 * Handles clicks on the complaint screen. The mode given at construction decides what a click
 * does. Mode 0 closes the activity. Every other mode dismisses the soft keyboard and then hands a
 * submission action to the screen's view model.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selretix.chanjing.databinding.ActivityComplaintBinding;
import com.selretix.chanjing.ui.complaint.ComplaintActivity;
import com.selretix.chanjing.ui.complaint.ComplaintSubmitAction;
import com.selretix.chanjing.ui.complaint.ComplaintViewModel;
import com.selretix.chanjing.utils.InputUtils;

public final class ComplaintActivityClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built. Only 0 is special-cased, so 1, 2 or any other value takes
     * the submit path.
     */
    public final int mode;
    public final ComplaintActivity activity;

    /**
     * The activity is kept for the listener's whole life and is read again on each click, so the
     * binding and view model are fetched fresh every time.
     */
    public ComplaintActivityClickListener(ComplaintActivity complaintActivity, int i) {
        this.mode = i;
        this.activity = complaintActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            default: {
                // Hide the keyboard before handing the submission to the view model
                ConstraintLayout root = ((ActivityComplaintBinding) this.activity.getViewBinding()).getRoot();
                InputUtils.hideSoftInput(this.activity, root);
                ComplaintViewModel model = this.activity.getViewModel();
                model.withState(new ComplaintSubmitAction(model));
                return;
            }
        }
    }
}
