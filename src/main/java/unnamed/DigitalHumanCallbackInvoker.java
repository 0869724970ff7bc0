/*
 * Zero-argument action that sets the callback-enabled flag on a digital human repository, based on
 * whether a callback was captured. Both kind branches perform the same update, and each call
 * returns Unit.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogKt;
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DigitalHumanCallbackInvoker implements Function0 {
  public final int kind;
  public final DigitalHumanRp digitalHumanRp;
  public final Function0 callback;
  public DigitalHumanCallbackInvoker(DigitalHumanRp digitalHumanRp,
      Function0 callback, int kind) {
    this.kind = kind;
    this.digitalHumanRp = digitalHumanRp;
    this.callback = callback;
  }
  @Override
  public final Object invoke() {
    boolean defaultFlag = false;
    Function0 callback = this.callback;
    DigitalHumanRp digitalHumanRp = this.digitalHumanRp;
    switch (this.kind) {
      case 0: {
        // Example: built with a null callback, invoke sets the flag to false; with any non-null
        // callback it sets it to true. The callback itself is never called here.
        digitalHumanRp.setCallbackEnabled(callback != null ? true : defaultFlag);
        return Unit.INSTANCE;
      }
      default: {
        digitalHumanRp.setCallbackEnabled(callback != null ? true : defaultFlag);
        return Unit.INSTANCE;
      }
    }
  }
}
