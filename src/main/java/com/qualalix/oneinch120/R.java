package com.qualalix.oneinch120;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int actionDistance = 2130968590;
        public static int maxRotation = 2130969385;
        public static int scaleDownGravity = 2130969545;
        public static int unselectedAlpha = 2130969856;
        public static int unselectedSaturation = 2130969857;
        public static int unselectedScale = 2130969858;

        private attr() {
        }
    }

    public static final class color {
        public static int Main_Color = 2131099648;
        public static int Surface_Color = 2131099649;
        public static int TextColor_Primary = 2131099650;
        public static int TextColor_Secondary = 2131099651;
        public static int accent_color = 2131099677;
        public static int background_color = 2131099684;
        public static int bg_y = 2131099689;
        public static int bkbtm = 2131099690;
        public static int black = 2131099691;
        public static int ic_launcher_background = 2131099773;
        public static int white = 2131100455;

        private color() {
        }
    }

    public static final class drawable {
        public static int a = 2131230761;
        public static int aa = 2131230762;
        public static int aaa = 2131230763;
        public static int aaaa = 2131230764;
        public static int aaaaa = 2131230765;
        public static int amozeshnasb = 2131230845;
        public static int background_image = 2131230848;
        public static int backk = 2131230849;
        public static int baseline_arrow_back_24 = 2131230850;
        public static int bg_2 = 2131230851;
        public static int bg_install = 2131230852;
        public static int bg_view = 2131230853;
        public static int border_dialog = 2131230854;
        public static int bottom = 2131230855;
        public static int bottomm = 2131230856;
        public static int button = 2131230865;
        public static int button2 = 2131230866;
        public static int button_circle = 2131230867;
        public static int circle = 2131230868;
        public static int dastan = 2131230888;
        public static int download = 2131230894;
        public static int ic_arrow = 2131230976;
        public static int ic_file = 2131230986;
        public static int ic_gameplay = 2131230988;
        public static int ic_gellery = 2131230989;
        public static int ic_info = 2131230990;
        public static int ic_install = 2131230991;
        public static int ic_launcher_foreground = 2131230994;
        public static int ic_moon = 2131230998;
        public static int ic_more = 2131230999;
        public static int ic_pause = 2131231004;
        public static int ic_person = 2131231005;
        public static int ic_play = 2131231006;
        public static int ic_send = 2131231009;
        public static int ic_settings = 2131231010;
        public static int ic_share = 2131231011;
        public static int ic_star = 2131231015;
        public static int ic_story = 2131231016;
        public static int ic_web = 2131231017;
        public static int ic_whatapp = 2131231018;
        public static int ic_whatsapp = 2131231019;
        public static int icdownload = 2131231020;
        public static int loading = 2131231022;
        public static int logo = 2131231023;
        public static int menu_back = 2131231045;
        public static int rectangle_foreground = 2131231097;
        public static int rectangle_white = 2131231098;
        public static int start = 2131231099;
        public static int toolbaar_back = 2131231101;
        public static int toolbaar_back2 = 2131231102;
        public static int toolbaar_back3 = 2131231103;

        private drawable() {
        }
    }

    public static final class id {
        public static int RLTopLayout = 2131361799;
        public static int Setting = 2131361805;
        public static int auto = 2131361881;
        public static int btn = 2131361902;
        public static int btnAparat = 2131361903;
        public static int btnAparat2 = 2131361904;
        public static int btnOpenMenu = 2131361905;
        public static int emulator = 2131361985;
        public static int fancycover = 2131362045;
        public static int frame = 2131362063;
        public static int g = 2131362066;
        public static int gallery = 2131362067;
        public static int gameplay = 2131362068;
        public static int guide = 2131362078;
        public static int ic = 2131362087;
        public static int icimg = 2131362088;
        public static int icimg2 = 2131362089;
        public static int icimg3 = 2131362090;
        public static int imageView = 2131362098;
        public static int img = 2131362099;
        public static int img_info = 2131362100;
        public static int img_more = 2131362101;
        public static int img_rate = 2131362102;
        public static int img_share = 2131362103;
        public static int img_support = 2131362104;
        public static int info = 2131362108;
        public static int install = 2131362109;
        public static int main = 2131362129;
        public static int menu_about = 2131362157;
        public static int menu_contact = 2131362158;
        public static int menu_gallery = 2131362159;
        public static int menu_tutorial = 2131362160;
        public static int more = 2131362170;
        public static int msg = 2131362172;
        public static int notLoaded = 2131362212;
        public static int playgame = 2131362249;
        public static int pooo = 2131362251;
        public static int radiog = 2131362258;
        public static int rar = 2131362259;
        public static int rate = 2131362260;
        public static int rldownload = 2131362269;
        public static int rldownload2 = 2131362270;
        public static int rlfilemanager = 2131362271;
        public static int ru = 2131362274;
        public static int rubika = 2131362275;
        public static int rubikac = 2131362276;
        public static int save = 2131362278;
        public static int share = 2131362302;
        public static int site2 = 2131362310;
        public static int standardBanner = 2131362332;
        public static int story = 2131362341;
        public static int support = 2131362345;
        public static int tablayout = 2131362349;
        public static int title = 2131362395;
        public static int toolbar = 2131362399;
        public static int toolbar_title = 2131362400;
        public static int txt = 2131362415;
        public static int viewpager = 2131362430;
        public static int vv = 2131362433;
        public static int web = 2131362434;
        public static int webi = 2131362435;

        private id() {
        }
    }

    public static final class layout {
        public static int about = 2131558428;
        public static int activity_gallery = 2131558429;
        public static int activity_game_play = 2131558430;
        public static int activity_guide = 2131558431;
        public static int activity_install_activty = 2131558432;
        public static int activity_main = 2131558433;
        public static int activity_photo = 2131558434;
        public static int activity_settings = 2131558435;
        public static int activity_splash = 2131558436;
        public static int dialog = 2131558453;
        public static int dialog2 = 2131558454;
        public static int fragment_guide = 2131558465;
        public static int item = 2131558468;
        public static int row_bannerad = 2131558536;

        private layout() {
        }
    }

    public static final class menu {
        public static int popup = 2131689472;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int filmamozeshnasb = 2131886080;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131951644;
        public static int hello_blank_fragment = 2131951743;
        public static int sharemsg = 2131951858;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Game = 2132017241;
        public static int BottomSheetDialog = 2132017440;
        public static int BottomSheetModal = 2132017441;
        public static int Theme_Game = 2132017743;

        private style() {
        }
    }

    public static final class styleable {
        public static int FancyCoverFlow_actionDistance = 0;
        public static int FancyCoverFlow_maxRotation = 1;
        public static int FancyCoverFlow_scaleDownGravity = 2;
        public static int FancyCoverFlow_unselectedAlpha = 3;
        public static int FancyCoverFlow_unselectedSaturation = 4;
        public static int FancyCoverFlow_unselectedScale = 5;
        public static int[] FancyCoverFlow = {2130968590, 2130969385, 2130969545, 2130969856, 2130969857, 2130969858};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;

        private xml() {
        }
    }
}
