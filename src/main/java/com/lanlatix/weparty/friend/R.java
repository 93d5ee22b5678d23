package com.lanlatix.weparty.friend;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int icon=0x50010000;
    public static int name=0x50010001;

    private attr() {
    }
  }

  public static final class drawable {
    public static int friend_add_button=0x50020000;
    public static int friend_add_friend_ic=0x50020001;
    public static int friend_add_ic=0x50020002;
    public static int friend_apply_accept=0x50020003;
    public static int friend_apply_clear=0x50020004;
    public static int friend_apply_reject=0x50020005;
    public static int friend_chat_ic=0x50020006;
    public static int friend_delete_ic=0x50020007;
    public static int friend_fb_ic=0x50020008;
    public static int friend_item_operator_bg=0x50020009;
    public static int friend_item_operator_disable_bg=0x5002000a;
    public static int friend_whatsapp_ic=0x5002000b;
    public static int message_friend_chat_ic=0x5002000c;
    public static int message_friend_state_online_ic=0x5002000d;

    private drawable() {
    }
  }

  public static final class id {
    public static int avatar=0x50030000;
    public static int btn_clear=0x50030001;
    public static int btn_delete=0x50030002;
    public static int cl_search=0x50030003;
    public static int delete=0x50030004;
    public static int empty_view=0x50030005;
    public static int et_search=0x50030006;
    public static int fl_operator=0x50030007;
    public static int friend_rv=0x50030008;
    public static int item_friend_layout=0x50030009;
    public static int iv_back=0x5003000a;
    public static int iv_flag=0x5003000b;
    public static int iv_search=0x5003000c;
    public static int iv_to_chat=0x5003000d;
    public static int request_list=0x5003000e;
    public static int root_container=0x5003000f;
    public static int rv_user_list=0x50030010;

    public static int top_bar=0x50030011;
    public static int tv_age_sex=0x50030012;
    public static int tv_hint=0x50030013;

    public static int tv_id=0x50030014;
    public static int tv_name=0x50030015;
    public static int tv_operator=0x50030016;
    public static int tv_search=0x50030017;

    public static int view_online=0x50030018;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_friend_request=0x50040000;
    public static int fragment_friend_list=0x50040001;
    public static int layout_add_friend_dialog=0x50040002;

    public static int layout_friend_list_empty=0x50040003;

    public static int layout_friend_list_item=0x50040004;

    public static int layout_item_friend=0x50040005;

    private layout() {
    }
  }

  public static final class string {
    public static int friend_add_friends=0x50050000;
    public static int friend_add_friends_by_search_id=0x50050001;
    public static int friend_add_sended_ask=0x50050002;
    public static int friend_add_share_content=0x50050003;
    public static int friend_clear_all_apply=0x50050004;
    public static int friend_facebook_friends=0x50050005;
    public static int friend_have_been_added=0x50050006;
    public static int friend_list_empty_tip=0x50050007;
    public static int friend_recent_game_list_empty_tip=0x50050008;
    public static int friend_request=0x50050009;
    public static int friend_request_accept=0x5005000a;
    public static int friend_request_declined=0x5005000b;
    public static int friend_search_below=0x5005000c;
    public static int friend_search_for_id=0x5005000d;
    public static int friend_state_applying=0x5005000e;
    public static int friend_whatsapp_friends=0x5005000f;

    private string() {
    }
  }

  public static final class styleable {
    public static int[] AddFriendButton={0x50010000, 0x50010001};
    public static int AddFriendButton_icon=0;
    public static int AddFriendButton_name=1;

    private styleable() {
    }
  }
}
