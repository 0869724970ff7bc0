/*
 * Handles clicks for a script-creation fragment, with id choosing the action. Ids 0 and 1 close
 * the host activity, 2 clears the topic field, and 3 validates the topic and swaps in a loading
 * fragment that receives the topic, the selected hotspot and two flags read from the fragment
 * arguments. Any other id resets the hotspot selection UI and the adapter's selected index. Every
 * case that touches views reaches them through the fragment's binding, cast to
 * FragmentBlankCreationBinding.
 */
package unnamed;

import android.os.BaseBundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selretix.chanjing.R;
import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.databinding.FragmentBlankCreationBinding;
import com.selretix.chanjing.ui.adapter.HotspotAdapter;
import com.selretix.chanjing.ui.script.ScriptLoadingFragment;
import com.selretix.chanjing.ui.script.SmartScriptFragment;

public final class SmartScriptClickListener implements View.OnClickListener {
    public final int id;
    public final SmartScriptFragment fragment;

    public SmartScriptClickListener(SmartScriptFragment smartScriptFragment, int i) {
        this.id = i;
        this.fragment = smartScriptFragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = SmartScriptFragment.DEFAULT_VALUE;
        SmartScriptFragment smartScriptFragment = this.fragment;
        boolean z = false;
        switch (this.id) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                smartScriptFragment.requireActivity().finish();
                return;
            case 1:
                smartScriptFragment.requireActivity().finish();
                return;
            case 2:
                FragmentBlankCreationBinding fragmentBlankCreationBinding = (FragmentBlankCreationBinding) smartScriptFragment.binding;
                fragmentBlankCreationBinding.etTopic.setText("");
                return;
            case 3:
                FragmentBlankCreationBinding fragmentBlankCreationBinding2 = (FragmentBlankCreationBinding) smartScriptFragment.binding;
                String obj = fragmentBlankCreationBinding2.etTopic.getText().toString();
                if (obj.length() == 0) {
                    obj = "";
                }
                // An empty topic shows a short toast (0 is Toast.LENGTH_SHORT) and stops here.
                // Text made only of spaces is not empty, so it passes this check.
                if (obj.length() == 0) {
                    Toast.makeText(smartScriptFragment.requireContext(), "\u8bf7\u8f93\u5165\u8bdd\u9898", 0).show();
                    return;
                }
                String selectedHotspot = smartScriptFragment.hotspotAdapter.getSelectedHotspot();
                BaseBundle arguments = smartScriptFragment.getArguments();
                // Each flag falls back to false when there is no arguments bundle or its key is
                // absent.
                boolean z2 = arguments != null ? arguments.getBoolean("arg_from_editor", false) : false;
                BaseBundle arguments2 = smartScriptFragment.getArguments();
                if (arguments2 != null) {
                    z = arguments2.getBoolean("arg_from_editor_script", false);
                }
                LogPrinter logPrinter = LogPrinter.INSTANCE;
                logPrinter.getClass();
                LogPrinter.INSTANCE.logMessage("SmartScriptFragment.startScriptGeneration - fromEditor: " + z2 + ", fromEditorScript: " + z);
                LogPrinter.INSTANCE.logMessage("SmartScriptFragment.startScriptGeneration - topic: " + obj + ", hotspot: " + selectedHotspot);
                // Besides the topic, the selected hotspot and both flags, the loading fragment
                // gets fixed numeric arguments and a fixed category string.
                Fragment loadingFragment = ScriptLoadingFragment.Companion.newInstanceWithDefaults(ScriptLoadingFragment.companion, obj, 100, 2, 8, "通用", selectedHotspot, z2, z, 7936);
                LogPrinter.INSTANCE.logMessage("SmartScriptFragment.startScriptGeneration - Created loading fragment with args: " + loadingFragment.getArguments());

                // getActivity returns null when the fragment is detached, and in that case the
                // navigation is skipped without any message.
                FragmentActivity activity = smartScriptFragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        FragmentTransaction fragmentTransactionD = supportFragmentManager.d();
                        // Places the loading fragment in R.id.container with no tag.
                        fragmentTransactionD.h(R.id.container, loadingFragment, null, 2);

                        // As the failure message shows, a false h means this transaction may not
                        // go on the back stack. Otherwise g is set and i cleared before c() is
                        // called.
                        if (!fragmentTransactionD.h) {
                            Checks.fail("This FragmentTransaction is not allowed to be added to the back stack.");
                        } else {
                            fragmentTransactionD.g = true;
                            fragmentTransactionD.i = null;
                            fragmentTransactionD.c();
                        }
                    }
                }
                return;
            default:
                FragmentBlankCreationBinding fragmentBlankCreationBinding3 = (FragmentBlankCreationBinding) smartScriptFragment.binding;
                // Shows the hotspot title (0 is View.VISIBLE), restyles the recommend tag with the
                // selected background, colour and fixed text, then hides the clear icon (8 is
                // View.GONE).
                fragmentBlankCreationBinding3.tvHotspotTitle.setVisibility(0);
                FragmentBlankCreationBinding fragmentBlankCreationBinding4 = (FragmentBlankCreationBinding) smartScriptFragment.binding;
                TextView textView = fragmentBlankCreationBinding4.tvRecommendHotspot;
                textView.setText("根据话题自动推荐热点");
                textView.setBackgroundResource(R.drawable.bg_tag_selected);
                textView.setTextColor(textView.getResources().getColor(R.color.cf88658, null));
                FragmentBlankCreationBinding fragmentBlankCreationBinding5 = (FragmentBlankCreationBinding) smartScriptFragment.binding;
                fragmentBlankCreationBinding5.ivClearHotspot.setVisibility(8);
                HotspotAdapter hotspotAdapter = smartScriptFragment.hotspotAdapter;
                // The old index is saved before it is replaced by -1 so the previously selected
                // row is redrawn. For example, with row 3 selected, the index becomes -1 and row 3
                // is refreshed.
                int iNotifyItemChanged = hotspotAdapter.selectedIndex;
                hotspotAdapter.selectedIndex = -1;
                hotspotAdapter.notifyItemChanged(iNotifyItemChanged);
                return;
        }
    }
}
