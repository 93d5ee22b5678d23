package com.lanlatix.weparty.follow;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int follow_new_bg=0x7c010000;
    public static int follow_new_ic=0x7c010001;

    private drawable() {
    }
  }

  public static final class id {
    public static int common_tab_layout=0x7c020000;
    public static int empty_error_view=0x7c020001;
    public static int iv_avatar=0x7c020002;
    public static int iv_new=0x7c020003;
    public static int refresh_layout=0x7c020004;
    public static int rv_fans=0x7c020005;
    public static int rv_follow=0x7c020006;
    public static int top_bar=0x7c020007;
    public static int tv_follow_time=0x7c020008;
    public static int tv_name=0x7c020009;
    public static int vp_content=0x7c02000a;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_relationship=0x7c030000;
    public static int fragment_fans_list=0x7c030001;
    public static int fragment_follow_list=0x7c030002;
    public static int item_fans=0x7c030003;
    public static int item_follow=0x7c030004;
    public static int item_relationship_empty_error=0x7c030005;

    private layout() {
    }
  }

  public static final class string {
    public static int follow_follow_day_ago=0x7c040000;
    public static int follow_follow_hours_ago=0x7c040001;
    public static int follow_follow_just_now=0x7c040002;
    public static int follow_relation_title=0x7c040003;
    public static int follow_str_fans=0x7c040004;
    public static int follow_str_following=0x7c040005;

    private string() {
    }
  }
}
