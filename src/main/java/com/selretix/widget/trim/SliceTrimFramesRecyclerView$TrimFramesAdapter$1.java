/*
 * Runnable that refreshes the frame adapter for a given timestamp. It maps the timestamp to an
 * adapter position, then chooses either a full data-set refresh or a single-item change, depending
 * on the strip's pending-refresh flag and the position.
 */
package com.selretix.widget.trim;

class SliceTrimFramesRecyclerView$TrimFramesAdapter$1 implements Runnable {
    public final SliceTrimFramesRecyclerView.TrimFramesAdapter adapter;
    public final long timestampUs;

    public SliceTrimFramesRecyclerView$TrimFramesAdapter$1(SliceTrimFramesRecyclerView.TrimFramesAdapter adapter, long timestampUs) {
        this.adapter = adapter;
        this.timestampUs = timestampUs;
    }

    @Override
    public final void run() {
        // Integer division truncates: 2,500,000 µs with a 1,000,000 µs frame duration gives
        // position 2.
        int position = (int) (this.timestampUs / this.adapter.frameDurationUs);
        SliceTrimFramesRecyclerView recyclerView = this.adapter.getRecyclerView();
        // The flag is cleared after the full refresh, so only the first run after it is set
        // redraws everything.
        if (recyclerView.needsFullRefresh) {
            this.adapter.notifyDataSetChanged();
            recyclerView.needsFullRefresh = false;
        } else if (position == 0 && recyclerView.videoSlice != null) {
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.notifyItemChanged(position);
        }
    }
}
