package unnamed;

import com.selretix.chanjing.ui.widget.editor.alpha.NativeWebMAlphaPlayer;

import java.util.concurrent.ThreadFactory;

public final class EditorAlphaDecoderThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        // Touches the player class so its static state is initialised.
        // Every thread from this factory gets the same name.
        Thread thread = new Thread(runnable, "EditorNativeAlphaDecoder");
        // 5 is Thread.NORM_PRIORITY.
        thread.setPriority(Thread.NORM_PRIORITY);
        return thread;
    }
}
