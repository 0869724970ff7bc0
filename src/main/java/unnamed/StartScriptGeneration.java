/*
 * Starts script generation when invoked. It records analytics, logs the source flags and the
 * topic, and builds a ScriptLoadingFragment from the captured form values plus the activity's
 * ScriptParams. It then stores that fragment on the activity, marks the activity as generating,
 * and adds the fragment over the prepare page in one transaction. The form values are fixed at
 * construction, but the three flags are read from the activity at invoke time.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import com.selretix.chanjing.R;
import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.app.kit.Report;
import com.selretix.chanjing.entity.report.DBAttributes;
import com.selretix.chanjing.ui.activity.SmartScriptActivity;
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareFragment;
import com.selretix.chanjing.ui.script.ScriptLoadingFragment;
import com.selretix.chanjing.ui.script.ScriptParams;
import com.umeng.analytics.MobclickAgent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartScriptGeneration implements Function0<Object> {
    public final String topic;
    public final int targetLength;
    public final String style;
    public final boolean optionEnabled;
    public final SmartScriptActivity activity;
    public final String hotspot;
    public final String source;
    public final String reference;

    public StartScriptGeneration(SmartScriptActivity activity, String topic, String hotspot, int targetLength, String style, boolean optionEnabled, String source, String extraText, String reference) {
        this.activity = activity;
        this.topic = topic;
        this.hotspot = hotspot;
        this.targetLength = targetLength;
        this.style = style;
        this.optionEnabled = optionEnabled;
        this.source = source;
        this.reference = reference;
    }

    @Override
    public final Object invoke() {
        SmartScriptActivity.Companion companion = SmartScriptActivity.Companion;
        SmartScriptActivity smartScriptActivity = this.activity;
        // Two analytics records are made on each invocation. One goes through MobclickAgent with a
        // fixed event id, the other through the Report singleton with a DBAttributes of fixed
        // strings. Both happen before any fragment work.
        MobclickAgent.onEvent(smartScriptActivity, "aiscript-inspiration-create");
        Report.Companion.getInstance().reportEvent(new DBAttributes("智能脚本编辑页", "点击", "获取灵感-生成脚本", "", ""));
        LogPrinter logPrinter = LogPrinter.INSTANCE;
        ScriptParams scriptParams = smartScriptActivity.scriptParams;
        if (scriptParams == null) {
            scriptParams = null;
        }
        boolean fromEditor = scriptParams.getFromEditor();
        ScriptParams scriptParams2 = smartScriptActivity.scriptParams;
        if (scriptParams2 == null) {
            scriptParams2 = null;
        }
        boolean fromEditorScript = scriptParams2.getFromEditorScript();
        ScriptParams scriptParams3 = smartScriptActivity.scriptParams;
        if (scriptParams3 == null) {
            scriptParams3 = null;
        }
        // The log line joins three labels with the fromEditor and fromEditorScript values via
        // StringFormatUtil.concat, then appends fromSpeechSynthesis.
        StringBuilder message = StringFormatUtil.concat("SmartScriptActivity.startScriptGeneration - fromEditor: ", ", fromEditorScript: ", ", fromSpeechSynthesis: ", fromEditor, fromEditorScript);
        message.append(scriptParams3.getFromSpeechSynthesis());
        LogPrinter.INSTANCE.logMessage(message.toString());
        String topicText = this.topic;
        String hotspotText = this.hotspot;
        LogPrinter.INSTANCE.logMessage("SmartScriptActivity.startScriptGeneration - topic: " + topicText + ", hotspot: " + hotspotText);
        ScriptLoadingFragment.Companion companion2 = ScriptLoadingFragment.Companion;
        ScriptParams scriptParams4 = smartScriptActivity.scriptParams;
        if (scriptParams4 == null) {
            scriptParams4 = null;
        }
        // The flags are read again here for the fragment arguments instead of reusing the logged
        // values. Each read goes back through activity.scriptParams.
        boolean fromEditor2 = scriptParams4.getFromEditor();
        ScriptParams scriptParams5 = smartScriptActivity.scriptParams;
        if (scriptParams5 == null) {
            scriptParams5 = null;
        }
        boolean fromEditorScript2 = scriptParams5.getFromEditorScript();
        ScriptParams scriptParams6 = smartScriptActivity.scriptParams;
        if (scriptParams6 == null) {
            scriptParams6 = null;
        }
        boolean fromSpeechSynthesis = scriptParams6.getFromSpeechSynthesis();
        companion2.getClass();
        // newInstance takes positional arguments, with two fixed ints after targetLength and three
        // booleans in a row. The booleans must stay in editor, editor script, speech synthesis
        // order, since a swap still compiles. The fragment is stored on the activity first because
        // the logging and the transaction both read it back from that field.
        this.activity.loadingFragment = ScriptLoadingFragment.Companion.newInstance(topicText, this.targetLength, 2, 8, this.style, hotspotText, fromEditor2, fromEditorScript2, fromSpeechSynthesis, this.optionEnabled, this.source, this.reference);
        LogPrinter.INSTANCE.logMessage("SmartScriptActivity.startScriptGeneration - Created loading fragment with args: " + this.activity.loadingFragment.getArguments());
        this.activity.setGenerating(true);
        // Show the loading page over the prepare page and keep the step on the back stack
        FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        ScriptLoadingFragment scriptLoadingFragment = this.activity.loadingFragment;
        if (scriptLoadingFragment == null) {
            scriptLoadingFragment = null;
        }
        // The loading fragment goes into the fragment_container container. Its arguments were
        // logged just above.
        transaction.add(R.id.fragment_container, scriptLoadingFragment);
        // The fragment is committed only when the back stack is allowed. Pressing back then pops
        // this transaction, which removes the loading fragment and shows the hidden prepare
        // fragment again.
        if (transaction.isAddToBackStackAllowed()) {
            transaction.addToBackStack(null);
            SmartScriptPrepareFragment smartScriptPrepareFragment = this.activity.prepareFragment;
            transaction.hide(smartScriptPrepareFragment != null ? smartScriptPrepareFragment : null);
            transaction.commit();
            return Unit.INSTANCE;
        }
        // Otherwise nothing is committed. AssertionLog.illegalState receives the message and, if
        // it returns, invoke yields null instead of Unit.
        AssertionLog.illegalState("This FragmentTransaction is not allowed to be added to the back stack.");
        return null;
    }
}
