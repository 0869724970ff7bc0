/*
 * Renders a SmartScriptPrepareViewState onto SmartScriptPrepareFragment's view binding, in one of
 * two modes selected by index. Index 0 updates the deep-thinking switch, the random button, the
 * hotspot section and the length-limit text. Any other index rebuilds three tag rows (purpose,
 * video duration, language style) from the state's lists and gives each tag a click listener. Both
 * modes read the fragment's binding at every step, so they must run only while that binding is
 * set.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import com.selretix.chanjing.databinding.FragmentSmartScriptPrepareBinding;
import com.selretix.chanjing.ext.db.entity.VideoLength;
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareFragment;
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final /* synthetic */ class SmartScriptPrepareRenderer implements Function1 {
    public final /* synthetic */ int index;
    public final /* synthetic */ SmartScriptPrepareFragment fragment;

    public /* synthetic */ SmartScriptPrepareRenderer(SmartScriptPrepareFragment smartScriptPrepareFragment, int i) {
        this.index = i;
        this.fragment = smartScriptPrepareFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                KProperty[] kPropertyArr = SmartScriptPrepareFragment.$$delegatedProperties;
                SmartScriptPrepareViewState smartScriptPrepareViewState = (SmartScriptPrepareViewState) obj;
                ((FragmentSmartScriptPrepareBinding) this.fragment.binding).switchGenerate.setChecked(smartScriptPrepareViewState.isDeepThinking);
                ((FragmentSmartScriptPrepareBinding) this.fragment.binding).tvRandom.setText(smartScriptPrepareViewState.getTvRandomButtonTitle());
                ((FragmentSmartScriptPrepareBinding) this.fragment.binding).tvRandom.setVisibility(!smartScriptPrepareViewState.getHideRandom() ? 0 : 8);
                ((FragmentSmartScriptPrepareBinding) this.fragment.binding).clHotpot.setVisibility(!smartScriptPrepareViewState.getHideHotspot() ? 0 : 8);
                ((FragmentSmartScriptPrepareBinding) this.fragment.binding).tvLengthLimit.setVisibility(!smartScriptPrepareViewState.getHideHotspot() ? 8 : 0);
                ((FragmentSmartScriptPrepareBinding) this.fragment.binding).tvHotpotName.setText("热点: " + smartScriptPrepareViewState.getHotspot());
                return Unit.INSTANCE;
            default:
                KProperty[] kPropertyArr2 = SmartScriptPrepareFragment.$$delegatedProperties;
                SmartScriptPrepareViewState smartScriptPrepareViewState2 = (SmartScriptPrepareViewState) obj;
                ((FragmentSmartScriptPrepareBinding) this.fragment.binding).llScriptPurpose.removeAllViews();
                ((FragmentSmartScriptPrepareBinding) this.fragment.binding).llVideoDuration.removeAllViews();
                ((FragmentSmartScriptPrepareBinding) this.fragment.binding).llLanguageStyle.removeAllViews();
                for (String purpose : smartScriptPrepareViewState2.getPurposeList()) {
                    ViewGroup llScriptPurpose = ((FragmentSmartScriptPrepareBinding) this.fragment.binding).llScriptPurpose;
                    TextView view = this.fragment.createTagView(purpose);
                    // The listener gets the fragment, this exact view and a row-specific code: 1
                    // for purpose, 2 for duration and 0 for style.
                    view.setOnClickListener(new SmartScriptTagClickListener(this.fragment, view, 1));
                    llScriptPurpose.addView(view);
                }
                for (VideoLength length : smartScriptPrepareViewState2.getVideoDurationList()) {
                    ViewGroup llVideoDuration = ((FragmentSmartScriptPrepareBinding) this.fragment.binding).llVideoDuration;
                    // Duration tags are labelled with VideoLength.getLength() rather than with the
                    // object itself.
                    TextView view = this.fragment.createTagView(length.getLength());
                    view.setOnClickListener(new SmartScriptTagClickListener(this.fragment, view, 2));
                    llVideoDuration.addView(view);
                }
                // An empty list leaves its row empty after the clear above.
                for (String style : smartScriptPrepareViewState2.getStyleList()) {
                    ViewGroup llLanguageStyle = ((FragmentSmartScriptPrepareBinding) this.fragment.binding).llLanguageStyle;
                    TextView view = this.fragment.createTagView(style);
                    view.setOnClickListener(new SmartScriptTagClickListener(this.fragment, view, 0));
                    llLanguageStyle.addView(view);
                }
                return Unit.INSTANCE;
        }
    }
}
