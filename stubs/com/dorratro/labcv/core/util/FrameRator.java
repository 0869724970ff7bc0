// Stands in for the effect SDK core's preview frame-rate meter (vendor effect SDK core, not served):
// V holds the times of drawn frames; message 0 on W counts those of the last second, once a second.
package com.dorratro.labcv.core.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Iterator;

public class FrameRator {
    public final ArrayDeque<Long> V = new ArrayDeque<>();
    public volatile int fps;
    public final Handler W = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 0) {
                return;
            }
            long since = System.currentTimeMillis() - 1000L;
            synchronized (V) {
                Iterator<Long> it = V.iterator();
                while (it.hasNext()) {
                    if (it.next() < since) it.remove();
                }
                fps = V.size();
            }
            sendEmptyMessageDelayed(0, 1000L);
        }
    };
}
