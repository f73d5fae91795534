package com.dravebex.india.spl;

@SuppressWarnings("all")
public final class R {

	public static final class anim {
		public static final int right_slide_in = 0x7f040000;
		public static final int right_slide_out = 0x7f040001;
	}

	public static final class array {
		public static final int months_arrays = 0x7f090000;
	}

	public static final class attr {
	}

	public static final class color {
		public static final int transparent = 0x7f060001;
		public static final int white = 0x7f060000;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f070000;
		public static final int activity_vertical_margin = 0x7f070001;
	}

	public static final class drawable {
		public static final int avatar_default = 0x7f020000;
		public static final int buttonselect = 0x7f020001;
		public static final int call_crop = 0x7f020002;
		public static final int card_avatar_bar = 0x7f020003;
		public static final int caustion = 0x7f020004;
		public static final int correct = 0x7f020005;
		public static final int dollar = 0x7f020006;
		public static final int edittext = 0x7f020007;
		public static final int email = 0x7f020008;
		public static final int ic_launcher = 0x7f020009;
		public static final int logo3 = 0x7f02000a;
		public static final int logo5 = 0x7f02000b;
		public static final int okay = 0x7f02000c;
		public static final int plain_whiteboxes = 0x7f02000d;
		public static final int spllogo = 0x7f02000e;
		public static final int submit = 0x7f02000f;
		public static final int wrong = 0x7f020010;
	}

	public static final class id {
		public static final int button1 = 0x7f0b000d;
		public static final int caustion = 0x7f0b0010;
		public static final int checkBox1 = 0x7f0b001b;
		public static final int code = 0x7f0b001c;
		public static final int editText1 = 0x7f0b0004;
		public static final int editText2 = 0x7f0b0003;
		public static final int editText3 = 0x7f0b0002;
		public static final int editText4 = 0x7f0b0008;
		public static final int editText5 = 0x7f0b0009;
		public static final int findSelected = 0x7f0b0011;
		public static final int imageButton1 = 0x7f0b000b;
		public static final int imageButton2 = 0x7f0b0006;
		public static final int imageButton3 = 0x7f0b0005;
		public static final int imageButton4 = 0x7f0b0007;
		public static final int imageButton6 = 0x7f0b000a;
		public static final int imageView1 = 0x7f0b001a;
		public static final int laptop = 0x7f0b000f;
		public static final int laptop_list = 0x7f0b000e;
		public static final int linear_listview = 0x7f0b0019;
		public static final int linear_scroll = 0x7f0b0018;
		public static final int listView1 = 0x7f0b000c;
		public static final int relativeLayout1 = 0x7f0b0001;
		public static final int scroll_view_head = 0x7f0b0000;
		public static final int scrollview = 0x7f0b0017;
		public static final int spinner1 = 0x7f0b0015;
		public static final int spinner2 = 0x7f0b0016;
		public static final int textView1 = 0x7f0b0012;
		public static final int textView2 = 0x7f0b0013;
		public static final int textView3 = 0x7f0b0014;
	}

	public static final class layout {
		public static final int activity_main = 0x7f030000;
		public static final int child_item = 0x7f030001;
		public static final int contact_details_test = 0x7f030002;
		public static final int contacts_details_form = 0x7f030003;
		public static final int expandable_main = 0x7f030004;
		public static final int group_item = 0x7f030005;
		public static final int list_contacts = 0x7f030006;
		public static final int payment_activity = 0x7f030007;
		public static final int scrolled = 0x7f030008;
		public static final int splash_screen = 0x7f030009;
		public static final int sub_row_list = 0x7f03000a;
	}

	public static final class string {
		public static final int action_settings = 0x7f080002;
		public static final int app_name = 0x7f080000;
		public static final int hello_world = 0x7f080001;
		public static final int month_prompt = 0x7f080003;
		public static final int year_prompt = 0x7f080004;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f0a0000;
		public static final int AppTheme = 0x7f0a0001;
	}

	public static final class xml {
		public static final int config = 0x7f050000;
	}
}
