/*
 * Runnable bound to a MultipleVideoExtractor; its constructor stores only the extractor out of its
 * two arguments.
 */
package com.selretix.widget.trim.preview;

class MultipleVideoExtractor$1 implements Runnable {
    public final MultipleVideoExtractor extractor;

    public MultipleVideoExtractor$1(MultipleVideoExtractor multipleVideoExtractor, int i) {
        this.extractor = multipleVideoExtractor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.extractor.getClass();
        throw null;
    }
}
