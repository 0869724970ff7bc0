/*
 * Holds typed references to the audio player panel in layout_audio_player: delete, edit and
 * play/pause buttons, a seek bar, a duration label and a recognized-text label, all under a
 * LinearLayout root. inflate creates the panel and hands the root to bind, which looks up the six
 * children by id in field order. Only when all six are found does it construct the holder, whose
 * fields never change afterwards. Otherwise the first missing id is reported by resource name and
 * bind returns null.
 */
package com.selretix.chanjing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selretix.chanjing.R;

import unnamed.MissingViewReporter;

public final class LayoutAudioPlayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnDelete;

    @NonNull
    public final Button btnEdit;

    @NonNull
    public final ImageButton btnPlayPause;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvRecognizedText;

    private LayoutAudioPlayerBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnDelete, @NonNull Button btnEdit,
            @NonNull ImageButton btnPlayPause, @NonNull SeekBar seekBar,
            @NonNull TextView tvDuration, @NonNull TextView tvRecognizedText) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnPlayPause = btnPlayPause;
        this.seekBar = seekBar;
        this.tvDuration = tvDuration;
        this.tvRecognizedText = tvRecognizedText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout parameters during inflation, while attachment waits for the addView
        // below, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_audio_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAudioPlayerBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before searching, so a break leaves id at the first view not
        // found and later views are not searched. For example, if the three buttons exist but
        // seekBar does not, the report names seekBar.
        missingId: {
            id = R.id.btnDelete;
            ImageButton btnDelete = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            Button btnEdit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btnPlayPause;
            ImageButton btnPlayPause = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPause == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvRecognizedText;
            TextView tvRecognizedText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRecognizedText == null) {
                break missingId;
            }

            // The root is cast, not looked up, and must be a LinearLayout or a ClassCastException
            // is thrown.
            return new LayoutAudioPlayerBinding((LinearLayout) rootView, btnDelete, btnEdit,
                    btnPlayPause, seekBar, tvDuration, tvRecognizedText);
        }
        // getResourceName yields the package-qualified name of the missing id for the report.
        String missingId = rootView.getResources().getResourceName(id);
        MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
