package xw.hh.readbook_m0001;

public final class R {
    public static final class attr {
        public static final int fillColor=0x7f010004;
        public static final int footerColor=0x7f01000c;
        public static final int footerLineHeight=0x7f01000b;
        public static final int footerTriangleHeight=0x7f01000d;
        public static final int navigateBackground=0x7f010000;
        public static final int pointDefaultDrawable=0x7f010001;
        public static final int pointSelectedDrawable=0x7f010002;
        public static final int radius=0x7f010006;
        public static final int selectedColor=0x7f010008;
        public static final int sidebuffer=0x7f010003;
        public static final int strokeColor=0x7f010005;
        public static final int textColor=0x7f010009;
        public static final int textSize=0x7f01000a;
        public static final int titlePadding=0x7f010007;
    }
    public static final class color {
        public static final int bg_tag_add_btn_bg_normal=0x7f05000f;
        public static final int bg_tag_add_btn_bg_pressed=0x7f050010;
        public static final int bg_tag_bg_normal=0x7f050011;
        public static final int bg_tag_bg_pressed=0x7f050012;
        public static final int bg_yellow_deep=0x7f05000a;
        public static final int bg_yellow_light=0x7f050009;
        public static final int blogContentUrl=0x7f050008;
        public static final int line1=0x7f050007;
        public static final int mi_bg2=0x7f050006;
        public static final int nearitem01=0x7f050002;
        public static final int nearitem01p=0x7f050003;
        public static final int nearitem02=0x7f050004;
        public static final int nearitem02p=0x7f050005;
        public static final int text_orange_deep=0x7f05000d;
        public static final int text_orange_light=0x7f05000e;
        public static final int text_red_deep=0x7f05000b;
        public static final int text_red_light=0x7f05000c;
        public static final int transparent=0x7f050000;
        public static final int vote_item_bg_color=0x7f050013;
        public static final int white=0x7f050001;
    }
    public static final class dimen {
        public static final int beauty_bottom=0x7f060000;
    }
    public static final class drawable {
        public static final int a001=0x7f020000;
        public static final int a002=0x7f020001;
        public static final int a003=0x7f020002;
        public static final int a004=0x7f020003;
        public static final int a005=0x7f020004;
        public static final int a006=0x7f020005;
        public static final int a007=0x7f020006;
        public static final int a008=0x7f020007;
        public static final int a009=0x7f020008;
        public static final int a010=0x7f020009;
        public static final int a011=0x7f02000a;
        public static final int a012=0x7f02000b;
        public static final int a013=0x7f02000c;
        public static final int a014=0x7f02000d;
        public static final int a015=0x7f02000e;
        public static final int a016=0x7f02000f;
        public static final int a017=0x7f020010;
        public static final int a018=0x7f020011;
        public static final int a019=0x7f020012;
        public static final int a020=0x7f020013;
        public static final int a025=0x7f020014;
        public static final int a026=0x7f020015;
        public static final int a027=0x7f020016;
        public static final int a028=0x7f020017;
        public static final int a029=0x7f020018;
        public static final int a030=0x7f020019;
        public static final int a031=0x7f02001a;
        public static final int a1364d=0x7f02001b;
        public static final int bg_blue=0x7f02001c;
        public static final int bgyy=0x7f02001d;
        public static final int btn_nav_bg=0x7f02001e;
        public static final int btn_nav_sel=0x7f02001f;
        public static final int exchange_grid_more=0x7f020020;
        public static final int exchange_loading=0x7f020021;
        public static final int fan=0x7f020022;
        public static final int fan_hover=0x7f020023;
        public static final int givee=0x7f020024;
        public static final int icon=0x7f020025;
        public static final int imgloading=0x7f020026;
        public static final int left_v=0x7f020027;
        public static final int ly=0x7f020028;
        public static final int newest_text_bg=0x7f020029;
        public static final int nothing=0x7f02002a;
        public static final int ppbook_black=0x7f02002b;
        public static final int ppbook_blue=0x7f02002c;
        public static final int ppbook_create_button=0x7f02002d;
        public static final int ppbook_gl_bg=0x7f02002e;
        public static final int ppbook_qxgl_button=0x7f02002f;
        public static final int ppbook_text_selector=0x7f020030;
        public static final int ppbook_white_bg=0x7f020031;
        public static final int titile_bg=0x7f020032;
        public static final int top_button=0x7f020033;
        public static final int top_xml=0x7f020034;
        public static final int weather_now_bg=0x7f020035;
    }
    public static final class id {
        public static final int a=0x7f08001f;
        public static final int adview_layout=0x7f08000b;
        public static final int appcontext=0x7f080004;
        public static final int appimg=0x7f080002;
        public static final int appname=0x7f080003;
        public static final int back=0x7f080000;
        public static final int bookcard01next=0x7f08000a;
        public static final int btn01=0x7f08001a;
        public static final int btn02=0x7f08001b;
        public static final int btn03=0x7f08001c;
        public static final int btn04=0x7f08001d;
        public static final int btn05=0x7f08001e;
        public static final int cardname=0x7f080011;
        public static final int detail_adview=0x7f08000e;
        public static final int detail_linearlayout_bottom=0x7f08000f;
        public static final int foruser=0x7f08000c;
        public static final int gcGrid=0x7f080015;
        public static final int header_layout=0x7f080020;
        public static final int horizontalview=0x7f080005;
        public static final int img=0x7f080013;
        public static final int into=0x7f080017;
        public static final int leftview=0x7f080019;
        public static final int listview=0x7f080027;
        public static final int load_view=0x7f080016;
        public static final int munetext=0x7f080024;
        public static final int mybg=0x7f08000d;
        public static final int new_id=0x7f08002c;
        public static final int open=0x7f080023;
        public static final int photoblog_webview=0x7f080028;
        public static final int progress_circular=0x7f080007;
        public static final int qx_id=0x7f08002f;
        public static final int qxcy_id=0x7f08002e;
        public static final int reading=0x7f080031;
        public static final int removed=0x7f080009;
        public static final int rename_id=0x7f08002d;
        public static final int saytop=0x7f080014;
        public static final int sethome=0x7f080010;
        public static final int setsave=0x7f080012;
        public static final int show_bg=0x7f08002a;
        public static final int show_blog_title=0x7f08002b;
        public static final int showimg=0x7f080018;
        public static final int showtext=0x7f080030;
        public static final int t1=0x7f080025;
        public static final int t2=0x7f080026;
        public static final int temp_image=0x7f080008;
        public static final int title=0x7f080001;
        public static final int top=0x7f080029;
        public static final int topbtn=0x7f080032;
        public static final int viewflow=0x7f080022;
        public static final int viewflowindic=0x7f080021;
        public static final int zoomview=0x7f080006;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int applist_item=0x7f030001;
        public static final int applist_item2=0x7f030002;
        public static final int bookcard01=0x7f030003;
        public static final int bookcard_online=0x7f030004;
        public static final int gc_grid_item=0x7f030005;
        public static final int gc_main=0x7f030006;
        public static final int index=0x7f030007;
        public static final int index_item_no=0x7f030008;
        public static final int index_nologin_layout=0x7f030009;
        public static final int initlay=0x7f03000a;
        public static final int munegridview_item=0x7f03000b;
        public static final int myapplist=0x7f03000c;
        public static final int photo_blog=0x7f03000d;
        public static final int ppbook_popupmenu=0x7f03000e;
        public static final int read_item=0x7f03000f;
        public static final int reading=0x7f030010;
        public static final int say=0x7f030011;
        public static final int show_item=0x7f030012;
    }
    public static final class string {
        public static final int app_name=0x7f070001;
        public static final int hello=0x7f070000;
    }
    public static final class style {
        public static final int CameraButton=0x7f040003;
        public static final int LoginDialog=0x7f040002;
        public static final int btn_back=0x7f040007;
        public static final int dialog=0x7f040000;
        public static final int notitledialog=0x7f040001;
        public static final int tab=0x7f04000a;
        public static final int title=0x7f040004;
        public static final int title_back=0x7f040006;
        public static final int title_btn=0x7f040008;
        public static final int title_text=0x7f040005;
        public static final int weibo_tab=0x7f040009;
    }
    public static final class styleable {
        public static final int[] CircleFlowIndicator={
            0x7f010004, 0x7f010005, 0x7f010006
        };
        public static final int CircleFlowIndicator_fillColor=0;
        public static final int CircleFlowIndicator_radius=2;
        public static final int CircleFlowIndicator_strokeColor=1;
        public static final int[] NavigateGallery={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int NavigateGallery_navigateBackground=0;
        public static final int NavigateGallery_pointDefaultDrawable=1;
        public static final int NavigateGallery_pointSelectedDrawable=2;
        public static final int[] TitleFlowIndicator={
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 
            0x7f01000b, 0x7f01000c, 0x7f01000d
        };
        public static final int TitleFlowIndicator_footerColor=5;
        public static final int TitleFlowIndicator_footerLineHeight=4;
        public static final int TitleFlowIndicator_footerTriangleHeight=6;
        public static final int TitleFlowIndicator_selectedColor=1;
        public static final int TitleFlowIndicator_textColor=2;
        public static final int TitleFlowIndicator_textSize=3;
        public static final int TitleFlowIndicator_titlePadding=0;
        public static final int[] ViewFlow={
            0x7f010003
        };
        public static final int ViewFlow_sidebuffer=0;
    }
}
