package com.huawei.android.hms.hwid;

public final class R
{


    private R()
    {
    }

    public static final class style
    {
        private style()
        {
        }

        public static final int Base_Translucent = 2131689637;
    }

    public static final class color
    {
        private color()
        {
        }

        public static final int emui_color_gray_1 = 2131034168;

        public static final int emui_color_gray_10 = 2131034169;

        public static final int emui_color_gray_7 = 2131034170;

        public static final int upsdk_color_gray_1 = 2131034286;

        public static final int upsdk_color_gray_10 = 2131034287;

        public static final int upsdk_color_gray_7 = 2131034288;

        public static final int hwid_auth_button_color_black = 2131034237;

        public static final int hwid_auth_button_color_blue = 2131034238;

        public static final int hwid_auth_button_color_border = 2131034239;

        public static final int hwid_auth_button_color_gray = 2131034240;

        public static final int hwid_auth_button_color_red = 2131034241;

        public static final int hwid_auth_button_color_text_black = 2131034242;

        public static final int hwid_auth_button_color_text_white = 2131034243;

        public static final int hwid_auth_button_color_white = 2131034244;
    }

    public static final class dimen
    {
        private dimen()
        {
        }

        public static final int upsdk_margin_l = 2131099830;

        public static final int upsdk_margin_m = 2131099831;

        public static final int upsdk_margin_xs = 2131099832;

        public static final int upsdk_master_body_2 = 2131099833;

        public static final int upsdk_master_subtitle = 2131099834;
    }

    public static final class drawable
    {
        private drawable()
        {
        }

        public static final int hwid_auth_button_background = 2131165323;

        public static final int hwid_auth_button_normal = 2131165324;

        public static final int hwid_auth_button_round_black = 2131165325;

        public static final int hwid_auth_button_round_normal = 2131165326;

        public static final int hwid_auth_button_round_white = 2131165327;

        public static final int hwid_auth_button_white = 2131165328;

        public static final int upsdk_cancel_bg = 2131165348;

        public static final int upsdk_cancel_normal = 2131165349;

        public static final int upsdk_cancel_pressed_bg = 2131165350;

        public static final int upsdk_third_download_bg = 2131165351;
    }

    public static final class id
    {
        private id()
        {
        }

        public static final int action = 2131230761;

        public static final int allsize_textview = 2131230790;

        public static final int appsize_textview = 2131230792;

        public static final int cancel_bg = 2131230805;

        public static final int cancel_imageview = 2131230806;

        public static final int content_layout = 2131230823;

        public static final int content_textview = 2131230824;

        public static final int divider = 2131230833;

        public static final int download_info_progress = 2131230834;

        public static final int enable_service_text = 2131230836;

        public static final int hms_message_text = 2131230917;

        public static final int hms_progress_bar = 2131230918;

        public static final int hms_progress_text = 2131230919;

        public static final int hwid_button_theme_full_title = 2131230922;

        public static final int hwid_button_theme_no_title = 2131230923;

        public static final int hwid_color_policy_black = 2131230924;

        public static final int hwid_color_policy_blue = 2131230925;

        public static final int hwid_color_policy_gray = 2131230926;

        public static final int hwid_color_policy_red = 2131230927;

        public static final int hwid_color_policy_white = 2131230928;

        public static final int hwid_color_policy_white_with_border = 2131230929;

        public static final int hwid_corner_radius_large = 2131230930;

        public static final int hwid_corner_radius_medium = 2131230931;

        public static final int hwid_corner_radius_small = 2131230932;

        public static final int name_layout = 2131230960;

        public static final int name_textview = 2131230961;

        public static final int scroll_layout = 2131230988;

        public static final int size_layout = 2131231005;

        public static final int third_app_dl_progress_text = 2131231043;

        public static final int third_app_dl_progressbar = 2131231044;

        public static final int third_app_warn_text = 2131231045;

        public static final int version_layout = 2131231061;

        public static final int version_textview = 2131231062;
    }

    public static final class layout
    {
        private layout()
        {
        }

        public static final int activity_endisable_service = 2131427357;

        public static final int hms_download_progress = 2131427396;

        public static final int upsdk_app_dl_progress_dialog = 2131427420;

        public static final int upsdk_ota_update_view = 2131427421;
    }

    public static final class raw
    {
        private raw()
        {
        }

        public static final int keep = 2131558400;
    }

    public static final class attr
    {
        private attr()
        {
        }

        public static final int hwid_button_theme = 2130903204;

        public static final int hwid_color_policy = 2130903205;

        public static final int hwid_corner_radius = 2130903206;
    }

    public static final class styleable
    {
        private styleable()
        {
        }

        public static final int[] HuaweiIdAuthButton = {
                2130903204, 2130903205, 2130903206 };

        public static final int HuaweiIdAuthButton_hwid_button_theme = 0;

        public static final int HuaweiIdAuthButton_hwid_color_policy = 1;

        public static final int HuaweiIdAuthButton_hwid_corner_radius = 2;
    }

    public static final class string
    {
        private string()
        {
        }

        public static final int hms_abort = 2131624193;

        public static final int hms_abort_message = 2131624194;

        public static final int hms_bindfaildlg_message = 2131624195;

        public static final int hms_bindfaildlg_title = 2131624196;

        public static final int hms_cancel = 2131624197;

        public static final int hms_check_failure = 2131624198;

        public static final int hms_checking = 2131624199;

        public static final int hms_confirm = 2131624200;

        public static final int hms_download_failure = 2131624201;

        public static final int hms_download_no_space = 2131624202;

        public static final int hms_download_retry = 2131624203;

        public static final int hms_downloading_loading = 2131624204;

        public static final int hms_install = 2131624209;

        public static final int hms_install_message = 2131624210;

        public static final int hms_is_spoof = 2131624211;

        public static final int hms_retry = 2131624212;

        public static final int hms_spoof_hints = 2131624213;

        public static final int hms_update = 2131624214;

        public static final int hms_update_continue = 2131624215;

        public static final int hms_update_message = 2131624216;

        public static final int hms_update_message_new = 2131624217;

        public static final int hms_update_nettype = 2131624218;

        public static final int hms_update_title = 2131624219;

        public static final int hwid_huawei_login_button_text = 2131624220;

        public static final int upsdk_app_download_info_new = 2131624244;

        public static final int upsdk_app_download_installing = 2131624245;

        public static final int upsdk_app_size = 2131624246;

        public static final int upsdk_app_version = 2131624247;

        public static final int upsdk_appstore_install = 2131624248;

        public static final int upsdk_cancel = 2131624249;

        public static final int upsdk_checking_update_prompt = 2131624250;

        public static final int upsdk_choice_update = 2131624251;

        public static final int upsdk_detail = 2131624252;

        public static final int upsdk_getting_message_fail_prompt_toast = 2131624253;

        public static final int upsdk_mobile_dld_warn = 2131624254;

        public static final int upsdk_no_available_network_prompt_toast = 2131624255;

        public static final int upsdk_ota_app_name = 2131624256;

        public static final int upsdk_ota_cancel = 2131624257;

        public static final int upsdk_ota_force_cancel_new = 2131624258;

        public static final int upsdk_ota_notify_updatebtn = 2131624259;

        public static final int upsdk_ota_title = 2131624260;

        public static final int upsdk_storage_utils = 2131624261;

        public static final int upsdk_store_url = 2131624262;

        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131624263;

        public static final int upsdk_third_app_dl_install_failed = 2131624264;

        public static final int upsdk_third_app_dl_sure_cancel_download = 2131624265;

        public static final int upsdk_update_check_no_new_version = 2131624266;
    }
}
