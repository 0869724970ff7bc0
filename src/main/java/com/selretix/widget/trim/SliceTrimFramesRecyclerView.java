/*
 * Horizontal strip of video frame thumbnails for one video slice. setup must run first: it creates
 * the adapter and a TimelineLayoutManager whose update callback posts a flag-and-reload onto the
 * view's queue. Before setup, setVideoSlice and setPixelsPerSecond call
 * ThrowingDispatcher.throwIllegalState and return. When both a slice and a rate are present,
 * recalculateFrames derives the frame duration and count from the fixed thumbnail width.
 * loadVisibleFrames then builds a load request covering the visible range plus five items on each
 * side, whenever that range changes or scrolling stops.
 */
package com.selretix.widget.trim;

import com.selretix.widget.R;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selretix.widget.trim.data.FrameItem;
import com.selretix.widget.trim.data.SliceLoadParam;
import com.selretix.widget.trim.data.VideoSlice;
import com.selretix.widget.trim.preview.PreviewProvider;

import unnamed.ThrowingDispatcher;

public class SliceTrimFramesRecyclerView extends AutoScrollRecyclerViewWithCallback {


    /**
     * Thumbnail width from a dimension resource; it is also passed to the adapter as the item
     * height, so a full-duration item is square.
     */
    public final int frameWidthPx;
    @Nullable
    public VideoSlice videoSlice;
    @Nullable
    public TimelineLayoutManager layoutManager;
    @Nullable
    public TrimFramesAdapter adapter;
    public long videoDurationUs;
    @Nullable
    public PreviewProvider previewProvider;


    /**
     * -1 means unset: loadVisibleFrames returns while it is negative, and setVideoSlice
     * recalculates only when it is positive.
     */
    public float pixelsPerSecond = -1f;
    public int frameCount;
    /**
     * -1 means no range recorded yet, which forces the next loadVisibleFrames to build a request;
     * setVideoSlice resets both.
     */
    public int firstVisiblePosition = -1;
    public int lastVisiblePosition = -1;
    /**
     * Microseconds covered by one thumbnail; it stays 1 s until recalculateFrames runs.
     */
    public long frameDurationUs = 1000000L;
    /**
     * Set by the adapter constructor, setPixelsPerSecond and the layout-update callback; cleared
     * by the adapter's refresh runnable after a full notify.
     */
    public boolean needsFullRefresh;

    /**
     * Inner adapter that reads the strip's frameCount, videoDurationUs and videoSlice directly,
     * and registers itself as a listener on the preview provider.
     */
    public class TrimFramesAdapter extends RecyclerView.Adapter<FrameViewHolder> implements PreviewProvider.PreviewListener {
        public final int frameHeight;
        public final PreviewProvider previewProvider;
        /**
         * Separate copy kept in step by setDurationForOneFrame; binding uses the strip's field for
         * timestamps but this one for item width.
         */
        public long frameDurationUs = 1000000L;

        public TrimFramesAdapter(int frameHeight, PreviewProvider previewProvider) {
            // The main-thread handler is created but not kept
            new Handler(Looper.getMainLooper());
            this.frameHeight = frameHeight;
            this.previewProvider = previewProvider;
            // Sets the strip's flag, so the first refresh run notifies the whole data set.
            needsFullRefresh = true;
            previewProvider.addPreviewListener(this);
        }

        SliceTrimFramesRecyclerView getRecyclerView() {
            return SliceTrimFramesRecyclerView.this;
        }

        @NonNull
        @Override
        public FrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // Width starts as WRAP_CONTENT and is replaced on each bind; the height is fixed.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(LayoutParams.WRAP_CONTENT, frameHeight);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);
            imageView.setBackgroundColor(Color.BLACK);
            return new FrameViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull FrameViewHolder holder, int position) {
            // Example: a 2,500,000 µs video with 1,000,000 µs frames has 3 items; position 2
            // starts at 2,000,000 µs and lasts min(500,000, 1,000,000) = 500,000 µs, so with a 120
            // px height its width is round(0.5 × 120) = 60 px.
            long timestampUs = SliceTrimFramesRecyclerView.this.frameDurationUs * position;
            long durationUs = Math.min(videoDurationUs - timestampUs, SliceTrimFramesRecyclerView.this.frameDurationUs);
            // The item is not stored; here only its duration is used, to size the view.
            FrameItem item = new FrameItem(timestampUs, durationUs, videoSlice.getSliceId(), "none", videoSlice);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Width scales with the share of a full frame this item covers
            layoutParams.width = Math.round(((item.durationUs * 1.0f) / frameDurationUs) * frameHeight);
            // Needed because a recycled view may still carry the previous width.
            holder.itemView.requestLayout();
        }

        @Override
        public int getItemCount() {
            // Stays 0 until recalculateFrames runs, so nothing is bound while the slice is null.
            return frameCount;
        }

        public void setDurationForOneFrame(long duration) {
            frameDurationUs = duration;
        }
    }

    public SliceTrimFramesRecyclerView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);

        // Without an item animator, the frequent full notifies redraw items without change
        // animations.
        setItemAnimator(null);

        frameWidthPx = getContext().getResources().getDimensionPixelSize(R.dimen.photopicker_image_size);

        // Reloads once scrolling stops; loadVisibleFrames itself does nothing if the visible range
        // has not changed.
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadVisibleFrames();
                }
            }
        });
    }

    public float getPixelPerSecond() {
        return pixelsPerSecond;
    }

    public SliceTrimFramesRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliceTrimFramesRecyclerView(Context context) {
        this(context, null);
    }

    public final void recalculateFrames() {
        // The long numerator is divided by a float and rounded to an int. Example: 120 px at 60
        // px/s gives 1,000,000 × 120 / 60 = 2,000,000 µs per thumbnail.
        frameDurationUs = Math.round(1000000L * frameWidthPx / pixelsPerSecond);
        // A negative rate yields a non-positive duration, which falls back to 8000 µs.
        if (frameDurationUs <= 0) {
            frameDurationUs = 8000L;
        }
        adapter.setDurationForOneFrame(frameDurationUs);
        videoDurationUs = videoSlice.getDuration();
        // Rounds up so a trailing partial frame gets its own item: 2,500,000 / 1,000,000 gives 3.
        frameCount = (int) Math.ceil(videoDurationUs * 1.0f / frameDurationUs);
        adapter.notifyDataSetChanged();
        loadVisibleFrames();
    }

    public final void loadVisibleFrames() {
        // Returns early until setup has run, a non-negative rate is set and a slice exists.
        if (layoutManager == null || adapter == null || previewProvider == null) return;
        if (pixelsPerSecond < 0) return;
        if (videoSlice == null) return;

        SliceLoadParam loadParam = new SliceLoadParam(videoSlice);
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        // Repeat calls with the same first and last positions build no request.
        if (firstVisiblePosition != firstVisible || lastVisiblePosition != lastVisible) {
            this.firstVisiblePosition = firstVisible;
            this.lastVisiblePosition = lastVisible;
            // Example: visible 10..14 with 30 frames requests 5..19; visible 2..6 requests 0..11.
            // With frameCount 0 the upper bound is -1 and the loop does not run.
            int itemTotalCount = 5;
            int firstPosition = Math.max(0, firstVisible - itemTotalCount);
            int lastPosition = Math.min(frameCount - 1, lastVisible + itemTotalCount);
            for (int i = firstPosition; i <= lastPosition; i++) {
                // The timestamps are multiples of the frame duration, matching the ones
                // onBindViewHolder computes.
                loadParam.addFrameTimeUs(frameDurationUs * i);
            }
        }
    }

    public void setVideoSlice(@NonNull VideoSlice slice) {
        if (adapter == null) {
            ThrowingDispatcher.throwIllegalState("Call after setup");
            return;
        }
        this.videoSlice = slice;
        // Clearing the recorded range makes the next load rebuild the request for the new slice.
        firstVisiblePosition = -1;
        lastVisiblePosition = -1;
        if (pixelsPerSecond > 0) {
            recalculateFrames();
        }
    }

    /**
     * Unlike setVideoSlice, this recalculates whenever a slice exists, whatever the sign of the
     * rate. It does not reset the recorded range, so the load inside recalculateFrames builds
     * nothing unless the visible positions have changed.
     */
    public void setPixelsPerSecond(float pixelsPerSecond) {
        if (adapter == null) {
            ThrowingDispatcher.throwIllegalState("Call after setup");
            return;
        }
        this.pixelsPerSecond = pixelsPerSecond;
        if (videoSlice != null) {
            needsFullRefresh = true;
            recalculateFrames();
        }

    }

    public void setup(PreviewProvider provider) {
        this.previewProvider = provider;
        // The thumbnail width is passed as the adapter's item height.
        adapter = new TrimFramesAdapter(frameWidthPx, previewProvider);
        setAdapter(adapter);

        layoutManager = new TimelineLayoutManager(getContext());
        setLayoutManager(layoutManager);
        layoutManager.setListener(new TimelineLayoutManager.SimpleUpdateListener() {
            @Override
            public void onUpdate() {
                // Scrolls and layout passes call onUpdate; posting runs the flag-and-reload later
                // on the main thread instead of inside that pass.
                post(() -> {
                    needsFullRefresh = true;
                    loadVisibleFrames();
                });
            }
        });
    }
}
