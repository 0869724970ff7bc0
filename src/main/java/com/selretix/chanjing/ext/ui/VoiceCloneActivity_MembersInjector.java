/*
 * A Dagger members injector that sets the audio recorder field on an already created
 * VoiceCloneActivity. create wraps the provider. injectMembers asks that provider for a recorder
 * on each call and passes it to the static injectAudioRecorder, which does the assignment.
 */
package com.selretix.chanjing.ext.ui;

import com.selretix.chanjing.ext.lib.AudioRecorder;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VoiceCloneActivity_MembersInjector implements MembersInjector<VoiceCloneActivity> {
    private final Provider<AudioRecorder> audioRecorderProvider;

    private VoiceCloneActivity_MembersInjector(Provider<AudioRecorder> provider) {
        this.audioRecorderProvider = provider;
    }

    public static MembersInjector<VoiceCloneActivity> create(Provider<AudioRecorder> provider) {
        return new VoiceCloneActivity_MembersInjector(provider);
    }

    public void injectMembers(VoiceCloneActivity voiceCloneActivity) {
        injectAudioRecorder(voiceCloneActivity, this.audioRecorderProvider.get());
    }

    /**
     * Being static, this lets callers assign a recorder without building an injector. It
     * overwrites any recorder already in the field.
     */
    public static void injectAudioRecorder(VoiceCloneActivity voiceCloneActivity, AudioRecorder audioRecorder) {
        voiceCloneActivity.audioRecorder = audioRecorder;
    }
}
