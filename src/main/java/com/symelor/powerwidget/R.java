package com.symelor.powerwidget;

public final class R {
    public static final class array {
        public static final int pref_list_backgrounds = 2131165184;
        public static final int pref_list_backgrounds_values = 2131165185;
        public static final int pref_list_indicators = 2131165186;
        public static final int pref_list_indicators_values = 2131165187;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771974;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771975;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int scopeUris = 2130771976;
    }

    public static final class color {
        public static final int blue = 2131230720;
        public static final int colorAccent = 2131230721;
        public static final int common_google_signin_btn_text_dark = 2131230734;
        public static final int common_google_signin_btn_text_dark_default = 2131230722;
        public static final int common_google_signin_btn_text_dark_disabled = 2131230723;
        public static final int common_google_signin_btn_text_dark_focused = 2131230724;
        public static final int common_google_signin_btn_text_dark_pressed = 2131230725;
        public static final int common_google_signin_btn_text_light = 2131230735;
        public static final int common_google_signin_btn_text_light_default = 2131230726;
        public static final int common_google_signin_btn_text_light_disabled = 2131230727;
        public static final int common_google_signin_btn_text_light_focused = 2131230728;
        public static final int common_google_signin_btn_text_light_pressed = 2131230729;
        public static final int common_google_signin_btn_tint = 2131230736;
        public static final int green = 2131230730;
        public static final int red = 2131230731;
        public static final int translucent = 2131230732;
        public static final int yellow = 2131230733;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837504;
        public static final int common_google_signin_btn_icon_dark = 2130837505;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837506;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837507;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837508;
        public static final int common_google_signin_btn_icon_disabled = 2130837509;
        public static final int common_google_signin_btn_icon_light = 2130837510;
        public static final int common_google_signin_btn_icon_light_focused = 2130837511;
        public static final int common_google_signin_btn_icon_light_normal = 2130837512;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837513;
        public static final int common_google_signin_btn_text_dark = 2130837514;
        public static final int common_google_signin_btn_text_dark_focused = 2130837515;
        public static final int common_google_signin_btn_text_dark_normal = 2130837516;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837517;
        public static final int common_google_signin_btn_text_disabled = 2130837518;
        public static final int common_google_signin_btn_text_light = 2130837519;
        public static final int common_google_signin_btn_text_light_focused = 2130837520;
        public static final int common_google_signin_btn_text_light_normal = 2130837521;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837522;
        public static final int googleg_disabled_color_18 = 2130837523;
        public static final int googleg_standard_color_18 = 2130837524;
        public static final int ic_bluetooth_off = 2130837525;
        public static final int ic_bluetooth_on = 2130837526;
        public static final int ic_flashlight_off = 2130837527;
        public static final int ic_flashlight_on = 2130837528;
        public static final int ic_location_off = 2130837529;
        public static final int ic_location_on = 2130837530;
        public static final int ic_ringer_normal = 2130837531;
        public static final int ic_ringer_vibrate = 2130837532;
        public static final int ic_wifi_off = 2130837533;
        public static final int ic_wifi_on = 2130837534;
        public static final int indicator_blue = 2130837535;
        public static final int indicator_green = 2130837536;
        public static final int indicator_red = 2130837537;
        public static final int indicator_yellow = 2130837538;
        public static final int widget_background_dark = 2130837539;
        public static final int widget_background_glass = 2130837540;
        public static final int widget_background_glossy = 2130837541;
        public static final int widget_background_shiny = 2130837542;
    }

    public static final class id {
        public static final int adView = 2131427342;
        public static final int adjust_height = 2131427328;
        public static final int adjust_width = 2131427329;
        public static final int auto = 2131427334;
        public static final int bluetooth = 2131427348;
        public static final int bluetooth_indicator = 2131427349;
        public static final int btnApp = 2131427337;
        public static final int btnCodeSwitch = 2131427340;
        public static final int btnFacebook = 2131427338;
        public static final int btnGooglePlus = 2131427339;
        public static final int dark = 2131427335;
        public static final int flashlight = 2131427354;
        public static final int flashlight_indicator = 2131427355;
        public static final int icon_only = 2131427331;
        public static final int light = 2131427336;
        public static final int linearLayoutBluetooth = 2131427347;
        public static final int linearLayoutFlashlight = 2131427353;
        public static final int linearLayoutLocation = 2131427350;
        public static final int linearLayoutRinger = 2131427356;
        public static final int linearLayoutWifi = 2131427344;
        public static final int location = 2131427351;
        public static final int location_indicator = 2131427352;
        public static final int none = 2131427330;
        public static final int ringer = 2131427357;
        public static final int ringer_indicator = 2131427358;
        public static final int settingsFragment = 2131427341;
        public static final int standard = 2131427332;
        public static final int wide = 2131427333;
        public static final int widget = 2131427343;
        public static final int wifi = 2131427345;
        public static final int wifi_indicator = 2131427346;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296256;
    }

    public static final class layout {
        public static final int activity_about = 2130968576;
        public static final int activity_settings = 2130968577;
        public static final int widget_layout = 2130968578;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2130903040;
    }

    public static final class string {
        public static final int accept = 2131099648;
        public static final int app_name = 2131099675;
        public static final int banner_ad_unit_id = 2131099676;
        public static final int common_google_play_services_enable_button = 2131099649;
        public static final int common_google_play_services_enable_text = 2131099650;
        public static final int common_google_play_services_enable_title = 2131099651;
        public static final int common_google_play_services_install_button = 2131099652;
        public static final int common_google_play_services_install_text = 2131099653;
        public static final int common_google_play_services_install_title = 2131099654;
        public static final int common_google_play_services_notification_ticker = 2131099655;
        public static final int common_google_play_services_unknown_issue = 2131099656;
        public static final int common_google_play_services_unsupported_text = 2131099657;
        public static final int common_google_play_services_update_button = 2131099658;
        public static final int common_google_play_services_update_text = 2131099659;
        public static final int common_google_play_services_update_title = 2131099660;
        public static final int common_google_play_services_updating_text = 2131099661;
        public static final int common_google_play_services_wear_update_text = 2131099662;
        public static final int common_open_on_phone = 2131099663;
        public static final int common_signin_button_text = 2131099664;
        public static final int common_signin_button_text_long = 2131099665;
        public static final int copyright = 2131099677;
        public static final int create_calendar_message = 2131099666;
        public static final int create_calendar_title = 2131099667;
        public static final int debug_menu_ad_information = 2131099668;
        public static final int debug_menu_creative_preview = 2131099669;
        public static final int debug_menu_title = 2131099670;
        public static final int debug_menu_troubleshooting = 2131099671;
        public static final int decline = 2131099672;
        public static final int default_web_client_id = 2131099678;
        public static final int facebook = 2131099679;
        public static final int firebase_database_url = 2131099680;
        public static final int gcm_defaultSenderId = 2131099681;
        public static final int google_api_key = 2131099682;
        public static final int google_app_id = 2131099683;
        public static final int google_crash_reporting_api_key = 2131099684;
        public static final int google_plus = 2131099685;
        public static final int google_plus_page_id = 2131099686;
        public static final int google_storage_bucket = 2131099687;
        public static final int pref_header_general = 2131099688;
        public static final int pref_header_permission = 2131099689;
        public static final int pref_header_support = 2131099690;
        public static final int pref_summary_permission = 2131099691;
        public static final int pref_summary_vibrate = 2131099692;
        public static final int pref_title_about = 2131099693;
        public static final int pref_title_indicator_color = 2131099694;
        public static final int pref_title_permission = 2131099695;
        public static final int pref_title_rate = 2131099696;
        public static final int pref_title_vibrate = 2131099697;
        public static final int pref_title_widget_background = 2131099698;
        public static final int store_picture_message = 2131099673;
        public static final int store_picture_title = 2131099674;
        public static final int title_activity_settings = 2131099699;
        public static final int version = 2131099700;
    }

    public static final class style {
        public static final int AppTheme = 2131361792;
        public static final int Theme_IAPTheme = 2131361793;
    }

    public static final class xml {
        public static final int preferences = 2131034112;
        public static final int widget_provider_4x1 = 2131034113;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = new int[]{com.symelor.powerwidget.R.attr.adSize, com.symelor.powerwidget.R.attr.adSizes, com.symelor.powerwidget.R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;

        public static final int[] LoadingImageView = new int[]{com.symelor.powerwidget.R.attr.imageAspectRatioAdjust, com.symelor.powerwidget.R.attr.imageAspectRatio, com.symelor.powerwidget.R.attr.circleCrop};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;

        public static final int[] SignInButton = new int[]{com.symelor.powerwidget.R.attr.buttonSize, com.symelor.powerwidget.R.attr.colorScheme, com.symelor.powerwidget.R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }

}
