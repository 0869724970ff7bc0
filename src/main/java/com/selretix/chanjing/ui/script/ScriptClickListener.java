/*
 * One click listener shared by two screens, chosen by the action code given at construction.
 * Actions 0 and 1 expect a SmartScriptFragment as target, and every other value expects a
 * ScriptResultActivity. A mismatched target fails the cast. Each branch hands a coroutine block to
 * BuildersKt.d in the target's lifecycle scope.
 */
package com.selretix.chanjing.ui.script;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;

import com.selretix.chanjing.databinding.FragmentBlankCreationBinding;

import kotlinx.coroutines.BuildersKt;

public final class ScriptClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ScriptClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.action;
        final Object target = this.target;
        switch (action) {
            // Action 0 passes only the fragment to its block.
            case 0: {
                SmartScriptFragment fragment = (SmartScriptFragment) target;
                BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                        new SmartScriptFragment$getInspiration$1(fragment, null), 3);
                return;
            }
            case 1: {
                SmartScriptFragment fragment = (SmartScriptFragment) target;
                ViewBinding binding = fragment.binding;
                // The topic is read from the binding's etTopic field at click time, so it reflects
                // the current text.
                String topic = ((FragmentBlankCreationBinding) binding).etTopic.getText().toString();
                if (topic.length() == 0) {
                    topic = "";
                }
                // An empty topic shows a toast and launches nothing. The text is not trimmed, so a
                // topic of only spaces passes this check.
                if (topic.length() == 0) {
                    Toast.makeText(fragment.getContext(), "\u8bf7\u5148\u8f93\u5165\u8bdd\u9898", 0).show();
                } else {
                    BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                            new SmartScriptFragment$changeBatch$1(topic, fragment, null), 3);
                }
                return;
            }
            // Every action value other than 0 and 1 lands here.
            default: {
                ScriptResultActivity activity = (ScriptResultActivity) target;
                BuildersKt.d(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                        new ScriptResultActivity$setupClickListeners$2$1(activity, null), 3);
                return;
            }
        }
    }
}
