/*
 * Task that decodes one slice for a stored SliceLoadParam by starting the extractor's retry chain.
 */
package com.selretix.widget.trim.preview;

import com.selretix.widget.trim.data.SliceLoadParam;

class MultipleVideoExtractor$3 implements Runnable {
    public final MultipleVideoExtractor extractor;
    public final SliceLoadParam param;

    public MultipleVideoExtractor$3(MultipleVideoExtractor multipleVideoExtractor, SliceLoadParam sliceLoadParam) {
        this.extractor = multipleVideoExtractor;
        this.param = sliceLoadParam;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Starting at retry count 0 gives one first attempt plus up to two retries, because
        // decodeSliceWithRetry stops recursing at count 2.
        this.extractor.decodeSliceWithRetry(this.param, 0);
    }
}
