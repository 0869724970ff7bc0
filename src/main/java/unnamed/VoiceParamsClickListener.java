/*
 * Click listener for the voice parameter fragment in which kind picks the button behavior: kinds 0
 * and 1 both reset the parameters, and any other kind confirms them. Confirming logs the current
 * speed, pitch and volume, reports them through the fragment's optional callback and then
 * dismisses the fragment.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.ui.fragment.editor.VoiceParamsFragment;

import kotlin.jvm.functions.Function3;

public final class VoiceParamsClickListener implements View.OnClickListener {
    public final int kind;
    public final VoiceParamsFragment fragment;

    public VoiceParamsClickListener(VoiceParamsFragment voiceParamsFragment, int kind) {
        this.kind = kind;
        this.fragment = voiceParamsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VoiceParamsFragment.Companion companion = VoiceParamsFragment.Companion;
                this.fragment.resetParams();
                return;
            case 1:
                VoiceParamsFragment.Companion companion2 = VoiceParamsFragment.Companion;
                this.fragment.resetParams();
                return;
            default:
                VoiceParamsFragment.Companion companion3 = VoiceParamsFragment.Companion;
                LogPrinter instance = LogPrinter.INSTANCE;
                VoiceParamsFragment voiceParamsFragment = this.fragment;
                // These locals feed only the log line; the callback below reads the fragment
                // fields again.
                float speed = voiceParamsFragment.speed;
                float pitch = voiceParamsFragment.pitch;
                int volume = voiceParamsFragment.volume;
                StringBuilder sb = new StringBuilder("确认参数: speed=");
                sb.append(speed);
                sb.append(", pitch=");
                sb.append(pitch);
                sb.append(", volume=");
                sb.append(volume);
                instance.getClass();
                LogPrinter.INSTANCE.logMessage(sb.toString());
                Function3 onParamsChanged = this.fragment.onParamsChanged;
                // A null callback is skipped, so confirming still logs and dismisses; speed and
                // pitch are boxed as Float and volume as Integer.
                if (onParamsChanged != null) {
                    onParamsChanged.invoke(Float.valueOf(this.fragment.speed), Float.valueOf(this.fragment.pitch), Integer.valueOf(this.fragment.volume));
                }
                // dismiss() runs only after the callback returns.
                this.fragment.dismiss();
                return;
        }
    }
}
