/*
 * Toggles face-authorization video recording, using the recording MutableState to decide whether a
 * call starts or stops. If there is no recording and a VideoCapture is available, it marks busy,
 * sets isRecording to false and resets elapsed to zero. It then hands BuildersKt.d the exception
 * handler and a block holding the context, lifecycle owner, requirements, the capture and every
 * shared state except the VideoCapture state. If a recording is present, it sets the
 * stop-requested flag and closes that recording. The block receives the same state objects this
 * callback writes, so both act on one shared set of values.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.components;

import android.content.Context;

import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;

import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationMediaRequirements;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class FaceRecordingToggle implements Function0 {

    public final MutableState $busy$delegate;
    public final MutableState $errorState$delegate;
    public final Context $context;
    public final MutableState $flag$delegate;
    public final CoroutineScope $scope;
    public final CoroutineExceptionHandler $handler;
    public final State $duration$delegate;
    public final MutableLongState $elapsed$delegate;
    public final MutableState $videoCapture$delegate;
    public final MutableState $stopRequested$delegate;
    public final MutableState $isRecording$delegate;
    public final LifecycleOwner $lifecycleOwner;
    public final FaceAuthorizationMediaRequirements $requirements;
    public final MutableState $recording$delegate;
    public final State $progress$delegate;

    public FaceRecordingToggle(CoroutineScope coroutineScope, CoroutineExceptionHandler coroutineExceptionHandler, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableLongState mutableLongState, Context context, LifecycleOwner lifecycleOwner, FaceAuthorizationMediaRequirements faceAuthorizationMediaRequirements, State state, MutableState mutableState6, State state2, MutableState mutableState7) {
        this.$scope = coroutineScope;
        this.$handler = coroutineExceptionHandler;
        this.$recording$delegate = mutableState;
        this.$stopRequested$delegate = mutableState2;
        this.$videoCapture$delegate = mutableState3;
        this.$busy$delegate = mutableState4;
        this.$isRecording$delegate = mutableState5;
        this.$elapsed$delegate = mutableLongState;
        this.$context = context;
        this.$lifecycleOwner = lifecycleOwner;
        this.$requirements = faceAuthorizationMediaRequirements;
        this.$duration$delegate = state;
        this.$flag$delegate = mutableState6;
        this.$progress$delegate = state2;
        this.$errorState$delegate = mutableState7;
    }

    @Override
    public final Object invoke() {
        MutableState recordingState = this.$recording$delegate;
        // A null recording means idle, so the call starts a new one. Any non-null value sends the
        // call to the stop branch below.
        if (recordingState.getValue() == null) {
            VideoCapture videoCapture = (VideoCapture) this.$videoCapture$delegate.getValue();
            // Without a VideoCapture nothing can start, so the call returns without touching busy,
            // elapsed or the recording flag.
            if (videoCapture == null) {
                return Unit.INSTANCE;
            }
            MutableState mutableState = this.$busy$delegate;
            // Busy, isRecording and elapsed are reset before the block is built. A previous run
            // that left elapsed at 4500 reads 0 when the block receives the state.
            FaceAuthorizationRecorderKt.setBusy(mutableState, true);
            this.$isRecording$delegate.setValue(Boolean.FALSE);
            this.$elapsed$delegate.setLongValue(0L);
            // The same busy MutableState set above is passed last, so the block holds it. This
            // callback never sets busy back to false itself.
            FaceAuthorizationRecorderKt$FaceAuthorizationRecorder$3$2$2$3$1$1 action = new FaceAuthorizationRecorderKt$FaceAuthorizationRecorder$3$2$2$3$1$1(this.$context, this.$lifecycleOwner, this.$requirements, videoCapture, this.$duration$delegate, this.$isRecording$delegate, this.$flag$delegate, this.$elapsed$delegate, this.$recording$delegate, this.$stopRequested$delegate, this.$progress$delegate, this.$errorState$delegate, mutableState, null);
            BuildersKt.d(this.$scope, this.$handler, null, action, 2);
            return Unit.INSTANCE;
        }
        MutableState mutableState2 = this.$stopRequested$delegate;
        // The stop-requested flag is written before the recording is closed. This callback never
        // clears the recording state, so it stays non-null after close.
        mutableState2.setValue(Boolean.TRUE);
        Recording recording = (Recording) recordingState.getValue();
        if (recording != null) {
            recording.close();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

}
