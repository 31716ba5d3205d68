package com.evrerex.dmtt;

/** 自动生成的文件。请勿修改 */
public final class R {
	public static final class attr {
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f050000;
		public static final int activity_vertical_margin = 0x7f050001;
	}
	public static final class drawable {
		public static final int banner = 0x7f020000;
		public static final int btn_001 = 0x7f020001;
		public static final int btn_002 = 0x7f020002;
		public static final int btn_003 = 0x7f020003;
		public static final int btn_common = 0x7f020004;
		public static final int btn_common_normal = 0x7f020005;
		public static final int btn_common_selected = 0x7f020006;
		public static final int crystal_dialog_bg = 0x7f020007;
		public static final int empty = 0x7f020008;
		public static final int ic_launcher = 0x7f020009;
		public static final int icon = 0x7f02000a;
		public static final int item_01 = 0x7f02000b;
		public static final int item_02 = 0x7f02000c;
		public static final int loadpic = 0x7f02000d;
		/** app的logo
		 */
		public static final int logo = 0x7f02000e;
		/** app的主要背景
		 */
		public static final int main_bg = 0x7f02000f;
		public static final int orderbtn = 0x7f020010;
		public static final int play_info_bg = 0x7f020011;
		public static final int play_info_line = 0x7f020012;
		public static final int play_platform_bg_content = 0x7f020013;
		public static final int playlistitembg = 0x7f020014;
		public static final int program_list_top_image = 0x7f020015;
		/** 开始启动页
		 */
		public static final int start_page = 0x7f020016;
		public static final int title_bg = 0x7f020017;
		public static final int title_empty = 0x7f020018;
		public static final int title_playlist_normal = 0x7f020019;
		public static final int title_playlist_press = 0x7f02001a;
		public static final int title_productinfo_normal = 0x7f02001b;
		public static final int title_productinfo_press = 0x7f02001c;
		public static final int title_radio_selector = 0x7f02001d;
		public static final int wheel_bg = 0x7f02001e;
		public static final int wheel_val = 0x7f02001f;
	}
	public static final class id {
		/** 返回
		 */
		public static final int back = 0x7f090007;
		/** 包月
		 */
		public static final int baoyue = 0x7f09001e;
		public static final int btn_cancle = 0x7f09001c;
		public static final int btn_mix = 0x7f090018;
		public static final int btn_ok = 0x7f09001b;
		public static final int btn_str = 0x7f09000e;
		/** 取消
		 */
		public static final int cancle = 0x7f090006;
		/** 确定
		 */
		public static final int confirm = 0x7f090005;
		public static final int current = 0x7f090008;
		public static final int dialog_tsy = 0x7f09001a;
		public static final int header = 0x7f090016;
		public static final int img = 0x7f09001d;
		public static final int itemName = 0x7f090019;
		public static final int ivimgage = 0x7f09000d;
		public static final int layout_header = 0x7f090015;
		public static final int listview = 0x7f09000c;
		public static final int myList = 0x7f09000b;
		public static final int numberPicker = 0x7f090000;
		public static final int passw_1 = 0x7f090001;
		public static final int passw_2 = 0x7f090002;
		public static final int passw_3 = 0x7f090003;
		public static final int passw_4 = 0x7f090004;
		public static final int pager_layout = 0x7f090009;
		public static final int playInfoBookCover = 0x7f09001f;
		public static final int pwd_status = 0x7f090017;
		public static final int viewPager = 0x7f09000a;
		public static final int yanzheng = 0x7f09000f;
		public static final int zhifu = 0x7f090010;
		public static final int title = 0x7f090011;
		public static final int content = 0x7f090013;
		public static final int content_icon = 0x7f090012;
		/** 简介
		 */
		public static final int jianjie = 0x7f090014;
		public static final int worksAuthor = 0x7f090021;
		public static final int worksName = 0x7f090020;
		public static final int program_list = 0x7f090022;
	}
	/** xml布局定义
	 */
	public static final class layout {
		public static final int activity_dark = 0x7f030000;
		public static final int activity_dialog = 0x7f030001;
		public static final int activity_first = 0x7f030002;
		public static final int activity_gallery = 0x7f030003;
		public static final int activity_main = 0x7f030004;
		public static final int activity_main_121 = 0x7f030005;
		public static final int activity_start_page = 0x7f030006;
		public static final int dialog = 0x7f030007;
		public static final int listview_item121 = 0x7f030008;
		public static final int listview_item_header_121 = 0x7f030009;
		/** 密码输入界面
		 */
		public static final int passw_layout = 0x7f03000a;
		public static final int playlistitem = 0x7f03000b;
		public static final int popview = 0x7f03000c;
		public static final int popview_edittext = 0x7f03000d;
		public static final int popviewtwo = 0x7f03000e;
		public static final int view_pager_layout = 0x7f03000f;
		public static final int works_info = 0x7f030010;
		public static final int works_list = 0x7f030011;
	}
	/** 菜单文件
	 */
	public static final class menu {
		public static final int main = 0x7f080000;
	}
	/** 字符串定义
	 */
	public static final class string {
		public static final int action_settings = 0x7f060001;
		public static final int app_name = 0x7f060000;
		public static final int hello_world = 0x7f060002;
		public static final int phonenum = 0x7f060004;
		public static final int pid = 0x7f060003;
		public static final int server_url = 0x7f060005;
	}
	/** 样式主题
	 */
	public static final class style {
		public static final int AppBaseTheme = 0x7f07000b;
		public static final int beautiful_dialog = 0x7f070007;
		public static final int beautiful_dialog_context_tv = 0x7f070009;
		public static final int normal_button = 0x7f070008;
		public static final int text_footview = 0x7f070006;
		public static final int text_moreproduct_bookName = 0x7f070005;
		public static final int text_playinfo_bookName = 0x7f070003;
		public static final int text_playinfo_content = 0x7f070002;
		public static final int text_playinfo_title = 0x7f070001;
		public static final int text_playlist_bookName = 0x7f070004;
		public static final int text_white_14 = 0x7f070000;
		public static final int transceiver_dialog = 0x7f07000a;
	}
	/** 颜色定义
	 */
	public static final class color {
		public static final int Black = 0x7f040002;
		public static final int Blue = 0x7f040003;
		public static final int BookName = 0x7f04000f;
		public static final int DarkGray = 0x7f040009;
		public static final int Gray = 0x7f040006;
		public static final int GrayTwo = 0x7f040007;
		public static final int Green = 0x7f040004;
		public static final int HomeTitleCol = 0x7f040011;
		public static final int Orange = 0x7f04000a;
		public static final int Red = 0x7f040001;
		public static final int White = 0x7f040000;
		public static final int Yellow = 0x7f040005;
		public static final int btnBack = 0x7f040023;
		public static final int classbg = 0x7f04000b;
		public static final int content_background = 0x7f040026;
		public static final int content_color = 0x7f040027;
		public static final int dialogbg = 0x7f04000c;
		public static final int dialogTV = 0x7f040020;
		public static final int noColor = 0x7f04000d;
		public static final int green_text = 0x7f040029;
		public static final int hot1 = 0x7f040012;
		public static final int hot2 = 0x7f040013;
		public static final int hot3 = 0x7f040014;
		public static final int hot4 = 0x7f040015;
		public static final int hot5 = 0x7f040016;
		public static final int hot6 = 0x7f040017;
		public static final int hot7 = 0x7f040018;
		public static final int hot8 = 0x7f040019;
		public static final int hottext = 0x7f04001d;
		public static final int hottext2 = 0x7f04001e;
		public static final int item_background = 0x7f040024;
		public static final int mainBack = 0x7f040021;
		public static final int mainBack_1 = 0x7f040022;
		public static final int offTimeCol = 0x7f040010;
		public static final int qianlan = 0x7f04001f;
		/** 拖动条的背景颜色
		 */
		public static final int seekBarbg = 0x7f04000e;
		public static final int selector_background = 0x7f040028;
		public static final int textColor = 0x7f040008;
		public static final int tianlan = 0x7f04001c;
		public static final int title_background = 0x7f040025;
		public static final int topTitleCol = 0x7f04001b;
		public static final int transparent = 0x7f04001a;
		public static final int www_text = 0x7f04002a;
	}
}
