/*
 * Gives each data-binding variable name a fixed int id. There are 36 constants, numbered 0 to 35
 * without gaps in the ASCII order of their names. They are compile-time constants, so Java copies
 * the numbers into any code that uses them, and a changed value reaches only callers that are
 * recompiled.
 */
package com.selretix.chanjing;

/**
 * Variable ids of this module's data-binding layouts, as InnerBrLookup in DataBinderMapperImpl
 * names them.
 */
public class BR {
  /**
   * Value 0 belongs to _all. Every named variable starts at 1, so no named id can equal 0.
   */
  public static final int _all = 0;
  public static final int beautifulShot = 1;
  public static final int callback = 2;
  public static final int canCreateFromCurrentVideo = 3;
  public static final int checkId = 4;
  public static final int checkName = 5;
  public static final int checked = 6;
  public static final int clt = 7;
  public static final int cltString = 8;
  public static final int cltTitle = 9;
  public static final int control = 10;
  public static final int controlPre = 11;
  public static final int count = 12;
  public static final int data = 13;
  public static final int edit = 14;
  public static final int genders = 15;
  public static final int id = 16;
  public static final int idx = 17;
  public static final int isCurrentBottom = 18;
  public static final int isCurrentTop = 19;
  public static final int isFirst = 20;
  public static final int isGenerating = 21;
  public static final int item = 22;
  public static final int model = 23;
  public static final int name = 24;
  public static final int page = 25;
  public static final int picUri = 26;
  public static final int played = 27;
  public static final int playing = 28;
  public static final int project = 29;
  public static final int search = 30;
  public static final int step = 31;
  public static final int title = 32;
  public static final int txt = 33;
  public static final int url = 34;
  public static final int vm = 35;
}

