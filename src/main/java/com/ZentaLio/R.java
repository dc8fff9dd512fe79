package com.ZentaLio;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int mapType = 0x7f010003;
        public static final int cameraBearing = 0x7f010004;
        public static final int cameraTargetLat = 0x7f010005;
        public static final int cameraTargetLng = 0x7f010006;
        public static final int cameraTilt = 0x7f010007;
        public static final int cameraZoom = 0x7f010008;
        public static final int uiCompass = 0x7f010009;
        public static final int uiRotateGestures = 0x7f01000a;
        public static final int uiScrollGestures = 0x7f01000b;
        public static final int uiTiltGestures = 0x7f01000c;
        public static final int uiZoomControls = 0x7f01000d;
        public static final int uiZoomGestures = 0x7f01000e;
        public static final int useViewLifecycle = 0x7f01000f;
        public static final int zOrderOnTop = 0x7f010010;
    }
    public static final class color {
        public static final int aqua = 0x7f040013;
        public static final int black = 0x7f040019;
        public static final int blue = 0x7f040017;
        public static final int common_action_bar_splitter = 0x7f040009;
        public static final int common_signin_btn_dark_text_default = 0x7f040000;
        public static final int common_signin_btn_dark_text_disabled = 0x7f040002;
        public static final int common_signin_btn_dark_text_focused = 0x7f040003;
        public static final int common_signin_btn_dark_text_pressed = 0x7f040001;
        public static final int common_signin_btn_default_background = 0x7f040008;
        public static final int common_signin_btn_light_text_default = 0x7f040004;
        public static final int common_signin_btn_light_text_disabled = 0x7f040006;
        public static final int common_signin_btn_light_text_focused = 0x7f040007;
        public static final int common_signin_btn_light_text_pressed = 0x7f040005;
        public static final int common_signin_btn_text_dark = 0x7f04001a;
        public static final int common_signin_btn_text_light = 0x7f04001b;
        public static final int fuchsia = 0x7f04000c;
        public static final int gray = 0x7f04000f;
        public static final int green = 0x7f040016;
        public static final int lime = 0x7f040014;
        public static final int maroon = 0x7f040012;
        public static final int navy = 0x7f040018;
        public static final int olive = 0x7f040010;
        public static final int purple = 0x7f040011;
        public static final int red = 0x7f04000d;
        public static final int silver = 0x7f04000e;
        public static final int teal = 0x7f040015;
        public static final int white = 0x7f04000a;
        public static final int yellow = 0x7f04000b;
    }
    public static final class drawable {
        public static final int apponsor_logo = 0x7f020000;
        public static final int common_signin_btn_icon_dark = 0x7f020001;
        public static final int common_signin_btn_icon_disabled_dark = 0x7f020002;
        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020003;
        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020004;
        public static final int common_signin_btn_icon_disabled_light = 0x7f020005;
        public static final int common_signin_btn_icon_focus_dark = 0x7f020006;
        public static final int common_signin_btn_icon_focus_light = 0x7f020007;
        public static final int common_signin_btn_icon_light = 0x7f020008;
        public static final int common_signin_btn_icon_normal_dark = 0x7f020009;
        public static final int common_signin_btn_icon_normal_light = 0x7f02000a;
        public static final int common_signin_btn_icon_pressed_dark = 0x7f02000b;
        public static final int common_signin_btn_icon_pressed_light = 0x7f02000c;
        public static final int common_signin_btn_text_dark = 0x7f02000d;
        public static final int common_signin_btn_text_disabled_dark = 0x7f02000e;
        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02000f;
        public static final int common_signin_btn_text_disabled_focus_light = 0x7f020010;
        public static final int common_signin_btn_text_disabled_light = 0x7f020011;
        public static final int common_signin_btn_text_focus_dark = 0x7f020012;
        public static final int common_signin_btn_text_focus_light = 0x7f020013;
        public static final int common_signin_btn_text_light = 0x7f020014;
        public static final int common_signin_btn_text_normal_dark = 0x7f020015;
        public static final int common_signin_btn_text_normal_light = 0x7f020016;
        public static final int common_signin_btn_text_pressed_dark = 0x7f020017;
        public static final int common_signin_btn_text_pressed_light = 0x7f020018;
        public static final int ic_launcher = 0x7f020019;
        public static final int ic_plusone_medium_off_client = 0x7f02001a;
        public static final int ic_plusone_small_off_client = 0x7f02001b;
        public static final int ic_plusone_standard_off_client = 0x7f02001c;
        public static final int ic_plusone_tall_off_client = 0x7f02001d;
    }
    public static final class id {
        public static final int SurfaceViewId = 0x7f050013;
        public static final int adViewId = 0x7f050014;
        public static final int apoProfAttrListRowColumnDiver = 0x7f050019;
        public static final int apoProfAttrListRowColumnName = 0x7f050018;
        public static final int apoProfAttrListRowColumnValue = 0x7f05001a;
        public static final int apponsor_register_activity_txtv_registrion_period = 0x7f050009;
        public static final int apponsor_wait_imgv_logo = 0x7f05000e;
        public static final int apponsor_wait_progress_bar = 0x7f050010;
        public static final int apponsor_wait_txtv_home = 0x7f05000f;
        public static final int apponsor_wait_txtv_msg_text = 0x7f050012;
        public static final int apponsor_wait_txtv_msg_title = 0x7f050011;
        public static final int btnCancel = 0x7f05000d;
        public static final int btnPrivacyPolicyOk = 0x7f050017;
        public static final int btnShowDataSet = 0x7f05000a;
        public static final int btnSubmit = 0x7f05000b;
        public static final int chkBoxApprove = 0x7f05000c;
        public static final int hybrid = 0x7f050004;
        public static final int menu_privacy_policys = 0x7f05001b;
        public static final int none = 0x7f050000;
        public static final int normal = 0x7f050001;
        public static final int registrationTitle = 0x7f050005;
        public static final int satellite = 0x7f050002;
        public static final int scrollViewPrivacyPolicy = 0x7f050015;
        public static final int sponsorLogo = 0x7f050006;
        public static final int sponsorTextScroll = 0x7f050007;
        public static final int terrain = 0x7f050003;
        public static final int textPrivacyPolicy = 0x7f050016;
        public static final int textSponsorText = 0x7f050008;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f070000;
    }
    public static final class layout {
        public static final int activity_register = 0x7f030000;
        public static final int activity_wait = 0x7f030001;
        public static final int game_layout = 0x7f030002;
        public static final int privacy_policy = 0x7f030003;
        public static final int profile_attribute_row = 0x7f030004;
    }
    public static final class menu {
        public static final int activity_register_menu = 0x7f090000;
    }
    public static final class string {
        public static final int CMSPaket = 0x7f060078;
        public static final int ImeKanala = 0x7f060079;
        public static final int addMobBanner = 0x7f06007a;
        public static final int interestialAdMob = 0x7f06007b;
        public static final int interestialExit = 0x7f06007c;
        public static final int app_name = 0x7f060074;
        public static final int apponsor_approve = 0x7f06004a;
        public static final int apponsor_btn_cancel = 0x7f06004d;
        public static final int apponsor_btn_close = 0x7f060050;
        public static final int apponsor_btn_ok = 0x7f06004f;
        public static final int apponsor_btn_submit = 0x7f06004e;
        public static final int apponsor_client_lib_name = 0x7f06001b;
        public static final int apponsor_dataset = 0x7f06004b;
        public static final int apponsor_default_privacy_policy_text = 0x7f060066;
        public static final int apponsor_default_sponsortext = 0x7f060058;
        public static final int apponsor_dialog_profile_attributes_list = 0x7f060053;
        public static final int apponsor_dialog_progress_verify_find_sponsor_message = 0x7f060056;
        public static final int apponsor_dialog_progress_verify_register_message = 0x7f060057;
        public static final int apponsor_dialog_progress_verify_state_message = 0x7f060055;
        public static final int apponsor_dialog_progress_verify_title = 0x7f060054;
        public static final int apponsor_dialogs_title_error = 0x7f060051;
        public static final int apponsor_exception_apponsor_manager_not_initialized = 0x7f060032;
        public static final int apponsor_exception_apponsor_service_not_available = 0x7f060029;
        public static final int apponsor_exception_attribute_encryption = 0x7f06002d;
        public static final int apponsor_exception_country_not_allowed = 0x7f060031;
        public static final int apponsor_exception_do_request = 0x7f060022;
        public static final int apponsor_exception_invalid_json_resobse = 0x7f060023;
        public static final int apponsor_exception_minimum_permissions = 0x7f060024;
        public static final int apponsor_exception_missing_configuration_attribute_appkey = 0x7f060020;
        public static final int apponsor_exception_missing_configuration_attribute_publickey = 0x7f060021;
        public static final int apponsor_exception_missing_permission = 0x7f06002c;
        public static final int apponsor_exception_no_active_session = 0x7f06002a;
        public static final int apponsor_exception_no_configuration = 0x7f06001f;
        public static final int apponsor_exception_no_context = 0x7f06001e;
        public static final int apponsor_exception_no_device_id = 0x7f060027;
        public static final int apponsor_exception_no_email_account = 0x7f060026;
        public static final int apponsor_exception_no_locale = 0x7f060030;
        public static final int apponsor_exception_no_network_connection = 0x7f060025;
        public static final int apponsor_exception_no_sponsor_found = 0x7f06002b;
        public static final int apponsor_exception_no_sponsor_selected = 0x7f06002f;
        public static final int apponsor_exception_registration_not_approved = 0x7f06002e;
        public static final int apponsor_exception_unknown_offline_state = 0x7f060028;
        public static final int apponsor_home_link = 0x7f06006c;
        public static final int apponsor_list_row_column_attribute_diver = 0x7f06005a;
        public static final int apponsor_list_row_column_attribute_name = 0x7f060059;
        public static final int apponsor_list_row_column_attribute_value = 0x7f06005b;
        public static final int apponsor_logo_content_description = 0x7f06006b;
        public static final int apponsor_messages_exceptions_invalid_request = 0x7f060040;
        public static final int apponsor_messages_exceptions_json_profile_data_exception = 0x7f060048;
        public static final int apponsor_messages_exceptions_missing_client_lib_vesion = 0x7f06003f;
        public static final int apponsor_messages_exceptions_missing_locale = 0x7f060041;
        public static final int apponsor_messages_exceptions_no_session_found = 0x7f060043;
        public static final int apponsor_messages_exceptions_session_closed = 0x7f060044;
        public static final int apponsor_messages_exceptions_session_timeout = 0x7f060045;
        public static final int apponsor_messages_exceptions_unknown_app_key = 0x7f060049;
        public static final int apponsor_messages_exceptions_unknown_sponsor_id = 0x7f060046;
        public static final int apponsor_messages_exceptions_unknown_sponsor_profile = 0x7f060047;
        public static final int apponsor_messages_exceptions_unsupported_locale = 0x7f060042;
        public static final int apponsor_messages_response_approve_no = 0x7f06003e;
        public static final int apponsor_messages_response_approve_yes = 0x7f06003d;
        public static final int apponsor_messages_response_registration_state_failed = 0x7f060039;
        public static final int apponsor_messages_response_registration_state_invalid = 0x7f06003a;
        public static final int apponsor_messages_response_registration_state_registered = 0x7f06003b;
        public static final int apponsor_messages_response_registration_state_successful = 0x7f06003c;
        public static final int apponsor_messages_response_sponsor_found = 0x7f060038;
        public static final int apponsor_messages_response_sponsor_not_found = 0x7f060037;
        public static final int apponsor_messages_response_state_blocked = 0x7f060033;
        public static final int apponsor_messages_response_state_expired = 0x7f060036;
        public static final int apponsor_messages_response_state_registered = 0x7f060034;
        public static final int apponsor_messages_response_state_unknown = 0x7f060035;
        public static final int apponsor_privacy_policy_activity_title = 0x7f060064;
        public static final int apponsor_privacy_policy_text_dummy = 0x7f060065;
        public static final int apponsor_profile_attribute_labels_carrier = 0x7f06005f;
        public static final int apponsor_profile_attribute_labels_displayname = 0x7f06005c;
        public static final int apponsor_profile_attribute_labels_email = 0x7f06005e;
        public static final int apponsor_profile_attribute_labels_emaildomain = 0x7f060062;
        public static final int apponsor_profile_attribute_labels_locale = 0x7f06005d;
        public static final int apponsor_profile_attribute_labels_model = 0x7f060061;
        public static final int apponsor_profile_attribute_labels_sim_operator = 0x7f060060;
        public static final int apponsor_profile_attribute_labels_sponsortext = 0x7f060063;
        public static final int apponsor_registration_period_default = 0x7f060071;
        public static final int apponsor_registration_period_dummy = 0x7f06006f;
        public static final int apponsor_registration_period_one_year = 0x7f060073;
        public static final int apponsor_registration_period_text = 0x7f060070;
        public static final int apponsor_registration_period_unlimited = 0x7f060072;
        public static final int apponsor_sponsor_logo_description = 0x7f06004c;
        public static final int apponsor_sponsor_text_dummy = 0x7f06001c;
        public static final int apponsor_title_registration = 0x7f060052;
        public static final int apponsor_unsupported_country_act_app_text = 0x7f060068;
        public static final int apponsor_unsupported_country_act_not_supported_text = 0x7f060069;
        public static final int apponsor_unsupported_country_act_publisher_alternatives = 0x7f06006a;
        public static final int apponsor_wait_msg_text_dummy = 0x7f06006e;
        public static final int apponsor_wait_msg_title_dummy = 0x7f06006d;
        public static final int auth_client_needs_enabling_title = 0x7f060015;
        public static final int auth_client_needs_installation_title = 0x7f060016;
        public static final int auth_client_needs_update_title = 0x7f060017;
        public static final int auth_client_play_services_err_notification_msg = 0x7f060018;
        public static final int auth_client_requested_by_msg = 0x7f060019;
        public static final int auth_client_using_bad_version_title = 0x7f060014;
        public static final int common_google_play_services_enable_button = 0x7f060006;
        public static final int common_google_play_services_enable_text = 0x7f060005;
        public static final int common_google_play_services_enable_title = 0x7f060004;
        public static final int common_google_play_services_install_button = 0x7f060003;
        public static final int common_google_play_services_install_text_phone = 0x7f060001;
        public static final int common_google_play_services_install_text_tablet = 0x7f060002;
        public static final int common_google_play_services_install_title = 0x7f060000;
        public static final int common_google_play_services_invalid_account_text = 0x7f06000c;
        public static final int common_google_play_services_invalid_account_title = 0x7f06000b;
        public static final int common_google_play_services_network_error_text = 0x7f06000a;
        public static final int common_google_play_services_network_error_title = 0x7f060009;
        public static final int common_google_play_services_unknown_issue = 0x7f06000d;
        public static final int common_google_play_services_unsupported_date_text = 0x7f060010;
        public static final int common_google_play_services_unsupported_text = 0x7f06000f;
        public static final int common_google_play_services_unsupported_title = 0x7f06000e;
        public static final int common_google_play_services_update_button = 0x7f060011;
        public static final int common_google_play_services_update_text = 0x7f060008;
        public static final int common_google_play_services_update_title = 0x7f060007;
        public static final int common_signin_button_text = 0x7f060012;
        public static final int common_signin_button_text_long = 0x7f060013;
        public static final int faceID = 0x7f060075;
        public static final int googlePlusId = 0x7f060076;
        public static final int location_client_powered_by_google = 0x7f06001a;
        public static final int menu_privacy_policy = 0x7f06001d;
        public static final int title_activity_unsupported_country = 0x7f060067;
        public static final int twitterUserName = 0x7f060077;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f080004;
        public static final int AppTheme = 0x7f080005;
        public static final int ApponsorBaseTheme = 0x7f080000;
        public static final int ApponsorTheme = 0x7f080001;
        public static final int ApponsorWaitActivity = 0x7f080002;
        public static final int Theme_AdLoopTheme = 0x7f080003;
        public static final int CustomDialogTheme = 0x7f080006;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
