package unnamed;

import com.selretix.chanjing.ui.activity.editor.ScriptEditorActivity;
import com.selretix.chanjing.ui.widget.editor.WaveformView;

/**
 * Posted by the script editor's recorder for each pulled audio chunk (CallbackDispatcher4): adds
 * the chunk's peak amplitude to the recorder's waveform, if the waveform is there.
 */
public final class AmplitudeUpdateTask implements Runnable {
    public final ScriptEditorActivity activity;
    public final double amplitude;

    public AmplitudeUpdateTask(ScriptEditorActivity activity, double amplitude) {
        this.activity = activity;
        this.amplitude = amplitude;
    }

    @Override
    public final void run() {
        WaveformView waveformView = this.activity.getWaveformView();
        if (waveformView != null) {
            waveformView.addAmplitude((float) this.amplitude);
        }
    }
}
