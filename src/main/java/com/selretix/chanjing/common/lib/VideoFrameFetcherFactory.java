/*
 * A Coil fetcher factory. It casts the request data to CachedVideoFrameData and returns a
 * VideoFrameCacheRuntime$fetcherFactory$1$1 built from that data and the runtime given at
 * construction.
 */
package com.selretix.chanjing.common.lib;

import coil3.ImageLoader;
import coil3.fetch.Fetcher;
import coil3.request.Options;

public final class VideoFrameFetcherFactory
       implements Fetcher.Factory {
   public final VideoFrameCacheRuntime runtime;

   public VideoFrameFetcherFactory(VideoFrameCacheRuntime runtime) {
      this.runtime = runtime;
   }

   @Override
   public final Fetcher create(Object data, Options options, ImageLoader imageLoader) {
      // Data of any other type throws ClassCastException here.
      CachedVideoFrameData frameData = (CachedVideoFrameData) data;
      VideoFrameCacheRuntime.Companion companion = VideoFrameCacheRuntime.companion;
      return new VideoFrameCacheRuntime$fetcherFactory$1$1(frameData, this.runtime);
   }
}
