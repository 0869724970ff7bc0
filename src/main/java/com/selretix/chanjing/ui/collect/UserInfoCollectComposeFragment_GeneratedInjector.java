/*
 * Memberless type that the fragment's generated component is cast to on attach.
 */
package com.selretix.chanjing.ui.collect;

public interface UserInfoCollectComposeFragment_GeneratedInjector {
}
