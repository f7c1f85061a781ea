package com.pelritec.history;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int backgroundColor = 0x7f010041;

        public static final int color = 0x7f0100d7;

        public static final int diam = 0x7f010145;

        public static final int max = 0x7f0102a7;

        public static final int showProgress = 0x7f01034d;

        public static final int speed = 0x7f01035a;

        public static final int textColor = 0x7f0103d5;

        public static final int textSize = 0x7f0103e7;

        public static final int wave = 0x7f01043c;
    }

    public static final class color {
        private color() {}

        public static final int B_014877 = 0x7f050000;

        public static final int B_4e9bbf = 0x7f050001;

        public static final int B_5b4759 = 0x7f050002;

        public static final int B_d98065 = 0x7f050003;

        public static final int B_ece7d8 = 0x7f050004;

        public static final int D_577786 = 0x7f050005;

        public static final int D_919191 = 0x7f050006;

        public static final int D_95BEDB = 0x7f050007;

        public static final int D_B3B9BF = 0x7f050008;

        public static final int D_D8E1EE = 0x7f050009;

        public static final int F_d94359 = 0x7f05000a;

        public static final int F_ef8faf = 0x7f05000b;

        public static final int F_f3a694 = 0x7f05000c;

        public static final int F_f7b364 = 0x7f05000d;

        public static final int F_f7d6d8 = 0x7f05000e;

        public static final int H_203b59 = 0x7f05000f;

        public static final int H_809898 = 0x7f050010;

        public static final int H_c5ad9b = 0x7f050011;

        public static final int H_ed6d1f = 0x7f050012;

        public static final int H_f5ebe8 = 0x7f050013;

        public static final int T_A28F85 = 0x7f050014;

        public static final int T_C2CFEA = 0x7f050015;

        public static final int T_D0DCB9 = 0x7f050016;

        public static final int T_E1A3C7 = 0x7f050017;

        public static final int T_FEDE7F = 0x7f050018;

        public static final int W_52453A = 0x7f050019;

        public static final int W_8C7E77 = 0x7f05001a;

        public static final int W_A8A2A7 = 0x7f05001b;

        public static final int W_D1C8B7 = 0x7f05001c;

        public static final int W_EDECEB = 0x7f05001d;

        public static final int black = 0x7f05003f;

        public static final int blue_91c7e2 = 0x7f050040;

        public static final int blue_d3edfb = 0x7f050041;

        public static final int brown_E8B899 = 0x7f050048;

        public static final int brown_dac4a1 = 0x7f050049;

        public static final int green_00a273 = 0x7f05007f;

        public static final int grey_9fa0a0 = 0x7f050080;

        public static final int ic_launcher_background = 0x7f050083;

        public static final int pink_eb6ea5 = 0x7f050258;

        public static final int pink_f7c8d6 = 0x7f050259;

        public static final int pink_f9d2d4 = 0x7f05025a;

        public static final int purple_200 = 0x7f050263;

        public static final int purple_500 = 0x7f050264;

        public static final int purple_700 = 0x7f050265;

        public static final int teal_200 = 0x7f050273;

        public static final int teal_700 = 0x7f050274;

        public static final int white = 0x7f05027a;

        public static final int yellow_fef263 = 0x7f05027b;

        public static final int yellow_fff100 = 0x7f05027c;
    }

    public static final class dimen {
        private dimen() {}

        public static final int item_height = 0x7f06009c;

        public static final int max_popup_height = 0x7f060161;

        public static final int popup_height = 0x7f060234;

        public static final int popup_width = 0x7f060235;
    }

    public static final class drawable {
        private drawable() {}

        public static final int answer_bg = 0x7f070056;

        public static final int back = 0x7f070059;

        public static final int baseline_ios_share_24 = 0x7f07005a;

        public static final int baseline_search_24 = 0x7f07005b;

        public static final int bg = 0x7f07005c;

        public static final int circular_progress_bar = 0x7f070065;

        public static final int dynasty_detail_bg = 0x7f07006b;

        public static final int han = 0x7f07006c;

        public static final int ic_launcher_background = 0x7f07006f;

        public static final int ic_launcher_foreground = 0x7f070070;

        public static final int jin = 0x7f070078;

        public static final int long_bg_1 = 0x7f070079;

        public static final int ming = 0x7f07008c;

        public static final int nanbei = 0x7f070097;

        public static final int nanming = 0x7f070098;

        public static final int over = 0x7f0700a6;

        public static final int pause1 = 0x7f0700a7;

        public static final int play1 = 0x7f0700a8;

        public static final int play_icon_bg = 0x7f0700a9;

        public static final int popup_background = 0x7f0700aa;

        public static final int profile = 0x7f0700ab;

        public static final int progress_bg = 0x7f0700ac;

        public static final int progress_notice_bg = 0x7f0700ad;

        public static final int qin = 0x7f0700ae;

        public static final int qing = 0x7f0700af;

        public static final int sanguo = 0x7f0700b0;

        public static final int search_bg = 0x7f0700b1;

        public static final int shang = 0x7f0700b2;

        public static final int shape_corner4 = 0x7f0700b3;

        public static final int song = 0x7f0700b4;

        public static final int study_background = 0x7f0700b5;

        public static final int sui = 0x7f0700b6;

        public static final int tang = 0x7f0700b7;

        public static final int users = 0x7f0700bc;

        public static final int wudai = 0x7f0700bd;

        public static final int xia = 0x7f0700be;

        public static final int yuan = 0x7f0700bf;

        public static final int zhou = 0x7f0700c0;
    }

    public static final class id {
        private id() {}

        public static final int answers = 0x7f08004e;

        public static final int attemptsTv = 0x7f080054;

        public static final int back = 0x7f080059;

        public static final int bgIV = 0x7f08005f;

        public static final int briefBiographyLL = 0x7f080066;

        public static final int circularProgressBar = 0x7f08007b;

        public static final int correctTv = 0x7f08008b;

        public static final int detailTv = 0x7f08009f;

        public static final int dynastyDetailDialogTv = 0x7f0800b1;

        public static final int dynastyDetailTitleTv = 0x7f0800b2;

        public static final int dynastyTv = 0x7f0800b3;

        public static final int editEt = 0x7f0800b8;

        public static final int gridView = 0x7f0800d3;

        public static final int headerCl = 0x7f0800d8;

        public static final int history = 0x7f0800db;

        public static final int introductionContentTv = 0x7f0800e9;

        public static final int introductionTitleTv = 0x7f0800ea;

        public static final int item = 0x7f0800ee;

        public static final int layout = 0x7f0800f7;

        public static final int learnFinishTv = 0x7f0800f8;

        public static final int learningProgressPb = 0x7f0800f9;

        public static final int learningProgressScheduleTv = 0x7f0800fa;

        public static final int learningProgressTv = 0x7f0800fb;

        public static final int loading = 0x7f080104;

        public static final int main = 0x7f080105;

        public static final int monarchH5Tv = 0x7f08011f;

        public static final int monarchNumTv = 0x7f080120;

        public static final int monarchTitleTv = 0x7f080121;

        public static final int monarchTv = 0x7f080122;

        public static final int name = 0x7f080142;

        public static final int personBg = 0x7f080168;

        public static final int player = 0x7f08016a;

        public static final int playerBg = 0x7f08016b;

        public static final int progress = 0x7f08016e;

        public static final int progressNoticeBg = 0x7f08016f;

        public static final int progressNoticeTv = 0x7f080170;

        public static final int question = 0x7f080173;

        public static final int randomMonarch = 0x7f080175;

        public static final int randomTitleTv = 0x7f080176;

        public static final int random_question = 0x7f080177;

        public static final int random_question_status = 0x7f080178;

        public static final int scrollView = 0x7f08018a;

        public static final int searchIcon = 0x7f08018c;

        public static final int shareIcon = 0x7f08019a;

        public static final int timeTv = 0x7f0801e7;

        public static final int title = 0x7f0801e8;

        public static final int tvDynasty = 0x7f0801f7;

        public static final int upToStandardTv = 0x7f0801fc;

        public static final int webView = 0x7f080206;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 0x7f0b001c;

        public static final int activity_person_detail = 0x7f0b001d;

        public static final int activity_study_progress = 0x7f0b001e;

        public static final int activity_webview = 0x7f0b001f;

        public static final int answer_item_layout = 0x7f0b0020;

        public static final int dynasty_detail_layout = 0x7f0b0031;

        public static final int dynasty_dialog_layout = 0x7f0b0032;

        public static final int grid_item_layout = 0x7f0b0033;

        public static final int item_study_progress = 0x7f0b0034;

        public static final int progerss_dialog_layout = 0x7f0b0069;

        public static final int question_dialog_layout = 0x7f0b006a;

        public static final int search_item = 0x7f0b006b;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0d0000;

        public static final int ic_launcher_foreground = 0x7f0d0001;

        public static final int ic_launcher_round = 0x7f0d0002;

        public static final int ic_menu_back = 0x7f0d0003;

        public static final int ic_menu_slideshow = 0x7f0d0004;

        public static final int perm_group_bookmarks = 0x7f0d0005;

        public static final int tang1 = 0x7f0d0006;
    }

    public static final class string {
        private string() {}

        public static final int app_id = 0x7f0f001c;

        public static final int app_name = 0x7f0f001d;
    }

    public static final class style {
        private style() {}

        public static final int Theme_History = 0x7f1001f4;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] WaterProgress = { 0x7f010041, 0x7f0100d7, 0x7f010145, 0x7f0102a7, 0x7f01034d, 0x7f01035a,
                0x7f0103d5, 0x7f0103e7, 0x7f01043c };

        public static final int WaterProgress_backgroundColor = 0;

        public static final int WaterProgress_color = 1;

        public static final int WaterProgress_diam = 2;

        public static final int WaterProgress_max = 3;

        public static final int WaterProgress_showProgress = 4;

        public static final int WaterProgress_speed = 5;

        public static final int WaterProgress_textColor = 6;

        public static final int WaterProgress_textSize = 7;

        public static final int WaterProgress_wave = 8;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f120000;

        public static final int data_extraction_rules = 0x7f120001;

        public static final int file_paths = 0x7f120002;
    }
}
