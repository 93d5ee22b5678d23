package com.snap.loginkit;

public final class R {
	private R() {}

	public static final class dimen {
		public static int snap_connect_login_button_height = 2114125824;
		public static int snap_connect_login_button_icon_padding = 2114125825;
		public static int snap_connect_login_button_padding_end = 2114125826;
		public static int snap_connect_login_button_padding_start = 2114125827;
		public static int snap_connect_login_button_text_size = 2114125828;
		public static int snap_connect_login_spinner_size = 2114125829;

		private dimen() {}
	}

	public static final class drawable {
		public static int snap_connect_login_button_background = 2114191412;
		public static int snap_connect_login_button_ghost = 2114191413;

		private drawable() {}
	}

	public static final class id {
		public static int snap_connect_login_loading_icon = 2114256975;
		public static int snap_connect_login_text_button = 2114256976;

		private id() {}
	}

	public static final class layout {
		public static int snap_connect_login_button = 2114322458;

		private layout() {}
	}

	public static final class string {
		public static int snap_connect_login_button_text = 2114388059;

		private string() {}
	}
}
