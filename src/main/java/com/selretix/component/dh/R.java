package com.selretix.component.dh;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}
  }

  public static final class attr {
    private attr() {}
  }

  public static final class color {
    private color() {}
  }

  public static final class dimen {
    private dimen() {}
  }

  public static final class drawable {
    private drawable() {}
  }

  public static final class id {
    private id() {}
  }

  public static final class layout {
    private layout() {}
  }

  public static final class mipmap {
    private mipmap() {}
  }

  public static final class string {
    private string() {}
  }

  public static final class style {
    private style() {}
  }

  public static final class styleable {
    public static final int[] attributeIds = {
      2130969902, 2130969903, 2130969904, 2130969905, 2130969906,
      2130969907, 2130969908, 2130969909, 2130969910, 2130969911,
      2130969912, 2130969913, 2130969914, 2130969915, 2130969916,
      2130969917, 2130969918, 2130969919
    };
    private styleable() {}
  }
}
