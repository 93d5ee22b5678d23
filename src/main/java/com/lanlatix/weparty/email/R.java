package com.lanlatix.weparty.email;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int email_edit_text_bg=0x64010000;

    private drawable() {
    }
  }

  public static final class id {
    public static int description=0x64020000;

    public static int edit_text=0x64020001;

    public static int send_btn=0x64020002;

    public static int title=0x64020003;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_send_email=0x64030000;

    private layout() {
    }
  }

  public static final class string {
    public static int email_default_description=0x64040000;

    public static int email_default_subject=0x64040001;

    public static int email_input_tip=0x64040002;

    public static int email_send_email=0x64040003;

    private string() {
    }
  }
}
