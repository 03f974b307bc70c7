package com.talvivia.sharec;

public final class R {
    public static final class attr {
        public static final int switchMinWidth=0x7f010007;
        public static final int switchPadding=0x7f010008;
        public static final int switchStyle=0x7f010000;
        public static final int switchTextAppearance=0x7f010006;
        public static final int textf=0x7f010004;
        public static final int textn=0x7f010003;
        public static final int thumb=0x7f010001;
        public static final int thumbTextPadding=0x7f010005;
        public static final int track=0x7f010002;
    }
    public static final class drawable {
        public static final int add_order_btn=0x7f020000;
        public static final int bs_back_button=0x7f020001;
        public static final int bshare_button_back=0x7f020002;
        public static final int bshare_button_back_nopress=0x7f020003;
        public static final int bshare_button_back_press=0x7f020004;
        public static final int bshare_button_background=0x7f020005;
        public static final int bshare_button_background_press=0x7f020006;
        public static final int bshare_button_bk=0x7f020007;
        public static final int bshare_button_mention=0x7f020008;
        public static final int bshare_button_mention_nopress=0x7f020009;
        public static final int bshare_button_mention_press=0x7f02000a;
        public static final int bshare_button_share=0x7f02000b;
        public static final int bshare_button_share_nopress=0x7f02000c;
        public static final int bshare_button_share_press=0x7f02000d;
        public static final int bshare_button_topic=0x7f02000e;
        public static final int bshare_button_topic_nopress=0x7f02000f;
        public static final int bshare_button_topic_press=0x7f020010;
        public static final int bshare_editor_panel_first_half=0x7f020011;
        public static final int bshare_editor_panel_sec_half=0x7f020012;
        public static final int bshare_input_back=0x7f020013;
        public static final int bshare_inputbox_focus=0x7f020014;
        public static final int bshare_inputbox_nofocus=0x7f020015;
        public static final int bshare_kaixin=0x7f020016;
        public static final int bshare_line=0x7f020017;
        public static final int bshare_list_background=0x7f020018;
        public static final int bshare_list_title_background=0x7f020019;
        public static final int bshare_pic_bk=0x7f02001a;
        public static final int bshare_platform_bg=0x7f02001b;
        public static final int bshare_platform_item_email=0x7f02001c;
        public static final int bshare_platform_item_inactive_kaixin=0x7f02001d;
        public static final int bshare_platform_item_inactive_kaixin001=0x7f02001e;
        public static final int bshare_platform_item_inactive_qqmb=0x7f02001f;
        public static final int bshare_platform_item_inactive_renren=0x7f020020;
        public static final int bshare_platform_item_inactive_sinaminiblog=0x7f020021;
        public static final int bshare_platform_item_inactive_sohuminiblog=0x7f020022;
        public static final int bshare_platform_item_kaixin=0x7f020023;
        public static final int bshare_platform_item_kaixin001=0x7f020024;
        public static final int bshare_platform_item_qqmb=0x7f020025;
        public static final int bshare_platform_item_renren=0x7f020026;
        public static final int bshare_platform_item_sinaminiblog=0x7f020027;
        public static final int bshare_platform_item_sms=0x7f020028;
        public static final int bshare_platform_item_sohuminiblog=0x7f020029;
        public static final int bshare_platform_panel_first_half=0x7f02002a;
        public static final int bshare_platform_panel_sec_half=0x7f02002b;
        public static final int bshare_platform_selected_ico=0x7f02002c;
        public static final int bshare_qqmb=0x7f02002d;
        public static final int bshare_renren=0x7f02002e;
        public static final int bshare_sinaminiblog=0x7f02002f;
        public static final int bshare_sohuminiblog=0x7f020030;
        public static final int bshare_top_bar=0x7f020031;
        public static final int bshare_topbar_bg=0x7f020032;
        public static final int button_add01_bg=0x7f020033;
        public static final int button_add02_bg=0x7f020034;
        public static final int button_add_icon=0x7f020035;
        public static final int button_add_icon01=0x7f020036;
        public static final int button_add_icon02=0x7f020037;
        public static final int button_bg01=0x7f020038;
        public static final int button_bg02=0x7f020039;
        public static final int button_bg03=0x7f02003a;
        public static final int button_bg04=0x7f02003b;
        public static final int button_get_icon=0x7f02003c;
        public static final int button_get_icon01=0x7f02003d;
        public static final int button_get_icon02=0x7f02003e;
        public static final int button_renovate01=0x7f02003f;
        public static final int button_renovate02=0x7f020040;
        public static final int down_bg01=0x7f020041;
        public static final int down_bg02=0x7f020042;
        public static final int feedback_nopress=0x7f020078;
        public static final int feedback_press=0x7f020043;
        public static final int ic_launcher=0x7f020044;
        public static final int icon=0x7f020045;
        public static final int info_bg=0x7f020046;
        public static final int load_progressbar=0x7f020047;
        public static final int loading=0x7f020048;
        public static final int logo=0x7f020049;
        public static final int main_item_nopress=0x7f020076;
        public static final int main_item_press=0x7f020077;
        public static final int main_list_item=0x7f02004a;
        public static final int main_mtitlebg=0x7f02004b;
        public static final int portrait_default=0x7f02004c;
        public static final int reflash_btn=0x7f02004d;
        public static final int return_btn=0x7f02004e;
        public static final int search_bg=0x7f02004f;
        public static final int search_btn=0x7f020050;
        public static final int search_icon=0x7f020051;
        public static final int search_titlebg=0x7f020052;
        public static final int searche_bg=0x7f020053;
        public static final int searchshape=0x7f020054;
        public static final int setting_btn=0x7f020055;
        public static final int settingline_bg=0x7f020056;
        public static final int settingly_bg=0x7f020057;
        public static final int shape=0x7f020058;
        public static final int shapeorder=0x7f020059;
        public static final int share_bg01=0x7f02005a;
        public static final int share_bg02=0x7f02005b;
        public static final int show01_icon=0x7f02005c;
        public static final int show02_icon=0x7f02005d;
        public static final int start_bg=0x7f02005e;
        public static final int suggestion_bg=0x7f02005f;
        public static final int switch_bg_disabled_holo_dark=0x7f020060;
        public static final int switch_bg_focused_holo_dark=0x7f020061;
        public static final int switch_bg_holo_dark=0x7f020062;
        public static final int switch_inner_holo_dark=0x7f020063;
        public static final int switch_thumb_activated_holo_dark=0x7f020064;
        public static final int switch_thumb_disabled_holo_dark=0x7f020065;
        public static final int switch_thumb_holo_dark=0x7f020066;
        public static final int switch_thumb_pressed_holo_dark=0x7f020067;
        public static final int switch_track_holo_dark=0x7f020068;
        public static final int text_bg=0x7f020069;
        public static final int text_bg001=0x7f02006a;
        public static final int text_bg01=0x7f02006b;
        public static final int text_bg02=0x7f02006c;
        public static final int text_bg03=0x7f02006d;
        public static final int text_bg04=0x7f02006e;
        public static final int textbg=0x7f02006f;
        public static final int textlinebg=0x7f020070;
        public static final int title_bg=0x7f020071;
        public static final int titlebar_img=0x7f020072;
        public static final int titlebarbg=0x7f020073;
        public static final int up_bg01=0x7f020074;
        public static final int up_bg02=0x7f020075;
    }
    public static final class id {
        public static final int RelativeLayout01=0x7f070018;
        public static final int TextView01=0x7f07000f;
        public static final int add=0x7f07000d;
        public static final int bigImage=0x7f070002;
        public static final int bigImageLayOut=0x7f070000;
        public static final int content=0x7f07002c;
        public static final int downBtn=0x7f070039;
        public static final int editCode=0x7f070017;
        public static final int f_sendBtn=0x7f070006;
        public static final int fe_returenBtn=0x7f070004;
        public static final int feedBack=0x7f070009;
        public static final int feedBackBtn=0x7f070025;
        public static final int frameLayout=0x7f070035;
        public static final int goLoad=0x7f070013;
        public static final int imageView=0x7f070036;
        public static final int imageView1=0x7f070016;
        public static final int linearLayout01=0x7f070037;
        public static final int linearLayout1=0x7f07000e;
        public static final int linearLayout2=0x7f070024;
        public static final int linearLayout5=0x7f070027;
        public static final int loadingImage=0x7f07000b;
        public static final int mainTitle=0x7f070005;
        public static final int menu_settings=0x7f07003c;
        public static final int my_list_view=0x7f070012;
        public static final int n_returenBtn=0x7f07002e;
        public static final int newsContent=0x7f070033;
        public static final int newsSource=0x7f070034;
        public static final int newsTime=0x7f070032;
        public static final int noContent=0x7f070020;
        public static final int noticBtn=0x7f070023;
        public static final int notice=0x7f070011;
        public static final int o_add=0x7f07002a;
        public static final int o_price=0x7f07001b;
        public static final int o_shareCode=0x7f070029;
        public static final int o_shareName=0x7f07002b;
        public static final int or_relativeLayout=0x7f07001c;
        public static final int or_returenBtn=0x7f07001d;
        public static final int ordersearch_tips=0x7f07001f;
        public static final int reflash=0x7f07002f;
        public static final int relativeLayout02=0x7f070030;
        public static final int relativeLayout03=0x7f070031;
        public static final int relativeLayout1=0x7f070003;
        public static final int relativeLayout2=0x7f070007;
        public static final int returenBtn=0x7f070014;
        public static final int s_returenBtn=0x7f070021;
        public static final int scrollView1=0x7f070001;
        public static final int searchBtn=0x7f070015;
        public static final int searchTitle=0x7f070008;
        public static final int settingBtn=0x7f07000c;
        public static final int sh_Title=0x7f070022;
        public static final int shareBtn=0x7f07003a;
        public static final int shareCode=0x7f070019;
        public static final int shareList=0x7f07001e;
        public static final int shareName=0x7f070010;
        public static final int shareNewsList=0x7f07002d;
        public static final int sharePrice=0x7f07001a;
        public static final int textView1=0x7f07000a;
        public static final int textView2=0x7f07003b;
        public static final int timeNoticBtn=0x7f070028;
        public static final int time_title=0x7f070026;
        public static final int upBtn=0x7f070038;
    }
    public static final class layout {
        public static final int bigimg=0x7f030000;
        public static final int feedback=0x7f030001;
        public static final int loading=0x7f030002;
        public static final int main=0x7f030003;
        public static final int order=0x7f030004;
        public static final int orderlist=0x7f030005;
        public static final int orderresult=0x7f030006;
        public static final int setting=0x7f030007;
        public static final int sharelist=0x7f030008;
        public static final int sharenews=0x7f030009;
        public static final int sharenewslist=0x7f03000a;
        public static final int stock=0x7f03000b;
    }
    public static final class menu {
        public static final int main=0x7f060000;
    }
    public static final class string {
        public static final int add=0x7f040004;
        public static final int app_name=0x7f040000;
        public static final int capital_fuck=0x7f04000e;
        public static final int capital_off=0x7f04000d;
        public static final int capital_on=0x7f04000c;
        public static final int capital_shit=0x7f04000f;
        public static final int hello_world=0x7f040001;
        public static final int mainTitle=0x7f040005;
        public static final int menu_settings=0x7f040002;
        public static final int notice=0x7f040008;
        public static final int returnStr=0x7f040009;
        public static final int searchBtn=0x7f04000b;
        public static final int searchTitle=0x7f04000a;
        public static final int setting=0x7f040003;
        public static final int shareName=0x7f040006;
        public static final int shareprice=0x7f040007;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
        public static final int Switch=0x7f050004;
        public static final int Theme=0x7f050003;
        public static final int returenBtn=0x7f050002;
    }
    public static final class styleable {
        public static final int[] AppTheme={
            0x7f010000
        };
        public static final int AppTheme_switchStyle=0;
        public static final int[] Switch={
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
            0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008
        };
        public static final int Switch_switchMinWidth=6;
        public static final int Switch_switchPadding=7;
        public static final int Switch_switchTextAppearance=5;
        public static final int Switch_textf=3;
        public static final int Switch_textn=2;
        public static final int Switch_thumb=0;
        public static final int Switch_thumbTextPadding=4;
        public static final int Switch_track=1;
        public static final int[] TextAppearance={
            0x01010095, 0x01010096, 0x01010097, 0x01010098,
            0x01010099, 0x0101009a, 0x0101009b
        };
        public static final int TextAppearance_android_textColorLink=6;
        public static final int TextAppearance_android_typeface=1;
        public static final int TextAppearance_android_textColorHighlight=4;
        public static final int TextAppearance_android_textColorHint=5;
        public static final int TextAppearance_android_textStyle=2;
        public static final int TextAppearance_android_textColor=3;
        public static final int TextAppearance_android_textSize=0;
    }
}
