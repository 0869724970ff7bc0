package com.selretix.chanjing.common;

public final class R {
   private R() {
   }
}
