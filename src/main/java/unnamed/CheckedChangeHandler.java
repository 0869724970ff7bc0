package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.databinding.ActivityUploadDriverMaterialBinding;
import com.selretix.chanjing.ui.DebugActivity;
import com.selretix.chanjing.ui.activity.login.LoginActivity;
import com.selretix.chanjing.ui.clone.CustomCloneActivity;
import com.selretix.chanjing.ui.clone.UploadDriverMaterialActivity;
import com.selretix.component.dh.v.export.ExportEffectVideoActivity;
import com.selretix.lib_base.sp.DebugSharedPreferences;

import java.util.Set;


/**
 * One listener class shared by several screens. target must have the type its kind casts to, or
 * the change throws ClassCastException.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    /**
     * Selects which owner's checked-change behaviour runs.
     */
    public final int kind;

    /**
     * The owner of the checked-change behaviour; its type depends on {@link #kind}.
     */
    public final Object target;

    public CheckedChangeHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called when the checked state of a compound button has changed.
     *
     * @param compoundButton The compound button view whose state has changed
     * @param isChecked      The new checked state of compoundButton
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ActivityUploadDriverMaterialBinding activityUploadDriverMaterialBinding = null;
        DebugSharedPreferences debugSharedPreferences = null;
        SharedPreferences sharedPreferences = null;
        switch(this.kind) {
            case 0 -> {
                // Chip's own checked-change relay (material library internals).
                throw new UnsupportedOperationException("library-internal lambda, not dispatched by the app");
            }
            case 1 -> {
                CustomCloneActivity customCloneActivity = ((CustomCloneActivity)this.target);
                // firstLaunch is updated before the log line reads it, so the log shows the new
                // state.
                customCloneActivity.setFirstLaunch(isChecked);
                SharedPreferences prefs = customCloneActivity.prefs;
                if (prefs != null) {
                    sharedPreferences = prefs;
                }
                // prefs must be set before any change arrives. The value goes under
                // key_custom_voice, and apply() writes it asynchronously.
                sharedPreferences.edit().putBoolean("key_custom_voice", isChecked).apply();
                LogPrinter printer = LogPrinter.INSTANCE;
                String format2 = "定制数字人 - 同时定制声音: ";
                String format = format2 + customCloneActivity.getFirstLaunch();
                printer.getClass();
                LogPrinter.INSTANCE.logMessage(format);
            }
            case 2 -> {
                DebugSharedPreferences debugSharedPreferences3 = ((DebugActivity)this.target).debugPreferences;
                if (debugSharedPreferences3 != null) {
                    debugSharedPreferences = debugSharedPreferences3;
                }
                // debugPreferences must be set before the switch is used.
                debugSharedPreferences.setEnableEditDraft(isChecked);
            }
            case 3 -> {
                ((ExportEffectVideoActivity)this.target).setExporting(isChecked);
            }
            case 4 -> {
                // LoginActivity's agreement box: the activity keeps its account view model private
                // and wires the box itself, and nothing builds this listener with kind 4.
                throw new UnsupportedOperationException("kind 4: not dispatched by the app");
            }
            case 5 -> {
                // The deep-think switch of SmartScriptPrepareFragment; the fragment has no
                // prepareViewModel and ScopeActionLambda no kind 15, and nothing builds this
                // listener with kind 5.
                throw new UnsupportedOperationException("kind 5: not dispatched by the app");
            }
            default -> {
                // checkedItems holds the ids of checked buttons. Because it is a set, a repeated
                // add or remove leaves it unchanged.
                Set checkedItems = ((UploadDriverMaterialActivity)this.target).getCheckedItems();
                if (isChecked) {
                    checkedItems.add(compoundButton.getId());
                } else {
                    checkedItems.remove(compoundButton.getId());
                }

                ActivityUploadDriverMaterialBinding binding = ((UploadDriverMaterialActivity)this.target).binding;
                if (binding != null) {
                    activityUploadDriverMaterialBinding = binding;
                }

                // Next is enabled only when exactly four ids are checked. Three gives disabled, a
                // fourth enables it, and unchecking any one disables it again. binding must be set
                // by then.
                activityUploadDriverMaterialBinding.btnNext.setEnabled(checkedItems.size() == 4);
            }
        }
    }
}
