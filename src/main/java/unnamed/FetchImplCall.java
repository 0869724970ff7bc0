/*
 * Deferred call into a FetchImpl for one request id, using one of four static FetchImpl helpers
 * chosen by kind. invoke returns whatever that helper returns. The instance and id are fixed at
 * construction, so each invoke repeats the same call.
 */
package unnamed;

import com.tonyodev.fetch2.fetch.FetchImpl;

import kotlin.jvm.functions.Function0;

public final class FetchImplCall implements Function0 {
  public final int kind;
  public final FetchImpl fetchImpl;
  public final int requestId;
  public FetchImplCall(FetchImpl fetchImpl, int requestId, int kind) {
    this.kind = kind;
    this.fetchImpl = fetchImpl;
    this.requestId = requestId;
  }
  @Override
  public final Object invoke() {
    int kind = this.kind;
    int requestId = this.requestId;
    FetchImpl fetchImpl = this.fetchImpl;
    switch (kind) {
      case 0: return FetchImpl.T(fetchImpl, requestId);
      case 1: return FetchImpl.w0(fetchImpl, requestId);
      case 2: return FetchImpl.Q(fetchImpl, requestId);
      // Kind 3 and any unlisted value go here.
      default: return FetchImpl.c(fetchImpl, requestId);
    }
  }
}
