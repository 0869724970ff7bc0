/*
 * Runnable bound to a MultipleVideoExtractor; its constructor stores only the extractor out of its
 * four arguments.
 */
package com.selretix.widget.trim.preview;

class MultipleVideoExtractor$2 implements Runnable {
    public final MultipleVideoExtractor extractor;

    public MultipleVideoExtractor$2(MultipleVideoExtractor multipleVideoExtractor, int i, String str, long j) {
        this.extractor = multipleVideoExtractor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.extractor.getClass();
        throw null;
    }
}
