package com.lanlatix.weparty.skin;

public final class R {
  private R() {}

  public static final class drawable {
    public static int default_skin_cover_ic = 0x60010000;

    public static int setting_skin_ic = 0x60010001;

    public static int skin_item_bg = 0x60010002;

    public static int skin_use_bg = 0x60010003;

    public static int skin_using_bg = 0x60010004;

    public static int skin_using_ic = 0x60010005;

    public static int skin_valid_ic = 0x60010006;

    private drawable() {}
  }

  public static final class id {
    public static int cl_use = 0x60020000;

    public static int empty_error_view = 0x60020001;

    public static int iv_cover = 0x60020002;

    public static int iv_remain_time = 0x60020003;

    public static int iv_use = 0x60020004;

    public static int refresh_layout = 0x60020005;

    public static int rv_skin = 0x60020006;

    public static int top_bar = 0x60020007;

    public static int tv_remain_time = 0x60020008;

    public static int tv_use = 0x60020009;

    private id() {}
  }

  public static final class layout {
    public static int activity_skin_list = 0x60030000;

    public static int layout_skin_error_empty = 0x60030001;

    public static int layout_skin_item = 0x60030002;

    private layout() {}
  }

  public static final class string {
    public static int skin_default = 0x60040000;

    public static int skin_use = 0x60040001;

    public static int skin_using = 0x60040002;

    private string() {}
  }
}
