// Stands in for the ByteDance effect SDK's com.bef.effectsdk.message.MessageCenter (vendor SDK, not served):
// keeps the registered listeners; with no effect engine in this build no message is ever posted to them.
package com.bef.effectsdk.message;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MessageCenter {
    private static final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    private MessageCenter() {
    }

    public static void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public interface Listener {
        void onMessageReceived(int msgId, int arg0, int arg1, String arg2);
    }
}
