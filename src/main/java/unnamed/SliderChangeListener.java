/*
 * Adapts a Slider change listener to four screens, chosen by mode: a beauty intensity slider, a
 * music list volume slider, a music parameter volume slider and a text stroke width slider. The
 * target object is cast to the type matching the mode each time a change arrives. Modes 0, 1 and 3
 * act only on user-driven changes. Mode 2 also reacts to programmatic ones, so setting that
 * slider's value in code updates the stored volume and its label as well.
 */
package unnamed;

import android.graphics.Color;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.airbnb.mvrx.ViewModelStateContainerKt;
import com.selretix.chanjing.app.kit.LogPrinter;
import com.selretix.chanjing.ui.adapter.editor.MusicAdapter;
import com.selretix.chanjing.ui.fragment.editor.MusicParamsFragment;
import com.selretix.chanjing.ui.fragment.editor.TextStyleStrokeFragment;
import com.selretix.chanjing.ui.vm.editor.SubtitleEditorViewModel;
import com.selretix.chanjing.ui.vm.editor.TextViewModel;
import com.selretix.component.dh.databinding.FragmentBeautyBinding;
import com.selretix.component.dh.v.beauty.BeautyFragment;
import com.selretix.widget.trim.utils.VibrateUtils;
import com.google.android.material.slider.Slider;

public final class SliderChangeListener implements Slider.OnChangeListener {
    /**
     * Modes 0, 1 and 2 pick specific handlers; any other value is treated as the text stroke case.
     */
    public final int mode;
    public final Object target; // depending on the mode, it is BeautyFragment, MusicAdapter, MusicParamsFragment, TextStyleStrokeFragment

    public SliderChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void a(Object source, float value, boolean fromUser) {
        Slider slider = (Slider) source;
        b(value, fromUser);
    }

    // applying the value depending on mode
    @Override
    public final void b(float value, boolean fromUser) {
        switch (this.mode) {
            case 0: {
                // Beauty Fragment
                BeautyFragment fragment = (BeautyFragment) target;
                BeautyFragment.Companion companion = BeautyFragment.companion;
                if (fromUser) {
                    // The new intensity is applied through the view model's current state before
                    // the haptic check, so the value is stored even if the check below throws.
                    ViewModelStateContainerKt.withState(
                            fragment.getViewModel(),
                            new BeautyActionHandler(fragment, value, 0));
                    // Vibrates when the value lies strictly within 0.005 of the slider's default.
                    // With a default of 0.5, a value of 0.497 triggers it, while 0.505 and 0.51 do
                    // not.
                    double threshold = 0.005d;
                    try {
                        double defaultVal = ((FragmentBeautyBinding) fragment.binding)
                                .effectIntensitySlider.getDefaultValue();
                        if (value > defaultVal - threshold
                                && value < ((FragmentBeautyBinding) fragment.binding)
                                        .effectIntensitySlider.getDefaultValue() + threshold) {
                            Vibrator vibrator =
                                    VibrateUtils.getVibrator(fragment.requireContext());
                            // There is no vibration when no Vibrator is available. Any exception
                            // from the binding lookup or the vibration is printed and swallowed,
                            // so the slider keeps working.
                            if (vibrator != null) {
                                vibrator.vibrate(VibrationEffect
                                        .createPredefined(2));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 1: {
                // Music Adapter
                MusicAdapter adapter = (MusicAdapter) target;
                int defaultViewType = MusicAdapter.ViewHolder.DEFAULT_VIEW_TYPE;
                if (fromUser) {
                    // Only user drags report volume; with no callback set, the change is dropped.
                    MusicAdapter.Callback callback = adapter.callback;
                    if (callback != null) {
                        callback.onVolumeChanged(value);
                    }
                }
                break;
            }
            case 2: {
                // Music parameters fragment
                MusicParamsFragment fragment = (MusicParamsFragment) target;
                // The float is truncated toward zero, so 37.9 becomes 37. This also runs for
                // programmatic changes, keeping the field and the label in step with the slider.
                int newVolume = (int) value;
                fragment.musicVolume = newVolume;
                fragment.binding.tvVolumeValue.setText(String.valueOf(newVolume));
                break;
            }
            default: {
                // Text style stroke fragment
                TextStyleStrokeFragment fragment = (TextStyleStrokeFragment) target;
                TextStyleStrokeFragment.Companion companion = TextStyleStrokeFragment.companion;
                if (fromUser) {
                    LogPrinter logPrinter = LogPrinter.INSTANCE;
                    String msg = "TextStyleStrokeFragment - Stroke width changed: " + value;
                    logPrinter.getClass();
                    LogPrinter.INSTANCE.logMessage(msg);
                    try {
                        // parseColor throws on a color string it cannot parse; that is caught
                        // below and logged as a warning, so no stroke update happens.
                        int colorInt = Color.parseColor(fragment.strokeColor);
                        Object vm = fragment.viewModel;
                        // The view model is checked against two types in turn; if it is neither,
                        // the width change is logged but not applied.
                        if (vm instanceof TextViewModel) {
                            LogPrinter.INSTANCE.logMessage("  Updating stroke for TextViewModel");
                            ((TextViewModel) fragment.viewModel).setStroke(value, colorInt);
                        } else if (vm instanceof SubtitleEditorViewModel) {
                            LogPrinter.INSTANCE.logMessage("  Updating stroke for SubtitleEditorViewModel");
                            ((SubtitleEditorViewModel) fragment.viewModel)
                                    .setSubtitleStroke(value, colorInt);
                        }
                    } catch (Exception e) {
                        LogPrinter.INSTANCE.getClass();
                        LogPrinter.INSTANCE.logWarning("TextStyleStrokeFragment - Failed to update stroke", e);
                    }
                }
                break;
            }
        }
    }
}
