package com.veldano.apponsor.client.lib;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class drawable {
		public static final int apponsor_logo=0x7f020000;
	}
	public static final class id {
		public static final int apoProfAttrListRowColumnDiver=0x7f050019;
		public static final int apoProfAttrListRowColumnName=0x7f050018;
		public static final int apoProfAttrListRowColumnValue=0x7f05001a;
		public static final int apponsor_register_activity_txtv_registrion_period=0x7f050009;
		public static final int apponsor_wait_imgv_logo=0x7f05000e;
		public static final int apponsor_wait_progress_bar=0x7f050010;
		public static final int apponsor_wait_txtv_home=0x7f05000f;
		public static final int apponsor_wait_txtv_msg_text=0x7f050012;
		public static final int apponsor_wait_txtv_msg_title=0x7f050011;
		public static final int btnCancel=0x7f05000d;
		public static final int btnPrivacyPolicyOk=0x7f050017;
		public static final int btnShowDataSet=0x7f05000a;
		public static final int btnSubmit=0x7f05000b;
		public static final int chkBoxApprove=0x7f05000c;
		public static final int menu_privacy_policys=0x7f05001b;
		public static final int registrationTitle=0x7f050005;
		public static final int scrollViewPrivacyPolicy=0x7f050015;
		public static final int sponsorLogo=0x7f050006;
		public static final int sponsorTextScroll=0x7f050007;
		public static final int textPrivacyPolicy=0x7f050016;
		public static final int textSponsorText=0x7f050008;
	}
	public static final class layout {
		public static final int activity_register=0x7f030000;
		public static final int activity_wait=0x7f030001;
		public static final int privacy_policy=0x7f030003;
		public static final int profile_attribute_row=0x7f030004;
	}
	public static final class menu {
		public static final int activity_register_menu=0x7f090000;
	}
	public static final class string {
		public static final int apponsor_approve=0x7f06004a;
		public static final int apponsor_btn_cancel=0x7f06004d;
		public static final int apponsor_btn_close=0x7f060050;
		public static final int apponsor_btn_ok=0x7f06004f;
		public static final int apponsor_btn_submit=0x7f06004e;
		public static final int apponsor_client_lib_name=0x7f06001b;
		public static final int apponsor_dataset=0x7f06004b;
		public static final int apponsor_default_privacy_policy_text=0x7f060066;
		public static final int apponsor_default_sponsortext=0x7f060058;
		public static final int apponsor_dialog_profile_attributes_list=0x7f060053;
		public static final int apponsor_dialog_progress_verify_find_sponsor_message=0x7f060056;
		public static final int apponsor_dialog_progress_verify_register_message=0x7f060057;
		public static final int apponsor_dialog_progress_verify_state_message=0x7f060055;
		public static final int apponsor_dialog_progress_verify_title=0x7f060054;
		public static final int apponsor_dialogs_title_error=0x7f060051;
		public static final int apponsor_exception_apponsor_manager_not_initialized=0x7f060032;
		public static final int apponsor_exception_apponsor_service_not_available=0x7f060029;
		public static final int apponsor_exception_attribute_encryption=0x7f06002d;
		public static final int apponsor_exception_country_not_allowed=0x7f060031;
		public static final int apponsor_exception_do_request=0x7f060022;
		public static final int apponsor_exception_invalid_json_resobse=0x7f060023;
		public static final int apponsor_exception_minimum_permissions=0x7f060024;
		public static final int apponsor_exception_missing_configuration_attribute_appkey=0x7f060020;
		public static final int apponsor_exception_missing_configuration_attribute_publickey=0x7f060021;
		public static final int apponsor_exception_missing_permission=0x7f06002c;
		public static final int apponsor_exception_no_active_session=0x7f06002a;
		public static final int apponsor_exception_no_configuration=0x7f06001f;
		public static final int apponsor_exception_no_context=0x7f06001e;
		public static final int apponsor_exception_no_device_id=0x7f060027;
		public static final int apponsor_exception_no_email_account=0x7f060026;
		public static final int apponsor_exception_no_locale=0x7f060030;
		public static final int apponsor_exception_no_network_connection=0x7f060025;
		public static final int apponsor_exception_no_sponsor_found=0x7f06002b;
		public static final int apponsor_exception_no_sponsor_selected=0x7f06002f;
		public static final int apponsor_exception_registration_not_approved=0x7f06002e;
		public static final int apponsor_exception_unknown_offline_state=0x7f060028;
		public static final int apponsor_home_link=0x7f06006c;
		public static final int apponsor_list_row_column_attribute_diver=0x7f06005a;
		public static final int apponsor_list_row_column_attribute_name=0x7f060059;
		public static final int apponsor_list_row_column_attribute_value=0x7f06005b;
		public static final int apponsor_logo_content_description=0x7f06006b;
		public static final int apponsor_messages_exceptions_invalid_request=0x7f060040;
		public static final int apponsor_messages_exceptions_json_profile_data_exception=0x7f060048;
		public static final int apponsor_messages_exceptions_missing_client_lib_vesion=0x7f06003f;
		public static final int apponsor_messages_exceptions_missing_locale=0x7f060041;
		public static final int apponsor_messages_exceptions_no_session_found=0x7f060043;
		public static final int apponsor_messages_exceptions_session_closed=0x7f060044;
		public static final int apponsor_messages_exceptions_session_timeout=0x7f060045;
		public static final int apponsor_messages_exceptions_unknown_app_key=0x7f060049;
		public static final int apponsor_messages_exceptions_unknown_sponsor_id=0x7f060046;
		public static final int apponsor_messages_exceptions_unknown_sponsor_profile=0x7f060047;
		public static final int apponsor_messages_exceptions_unsupported_locale=0x7f060042;
		public static final int apponsor_messages_response_approve_no=0x7f06003e;
		public static final int apponsor_messages_response_approve_yes=0x7f06003d;
		public static final int apponsor_messages_response_registration_state_failed=0x7f060039;
		public static final int apponsor_messages_response_registration_state_invalid=0x7f06003a;
		public static final int apponsor_messages_response_registration_state_registered=0x7f06003b;
		public static final int apponsor_messages_response_registration_state_successful=0x7f06003c;
		public static final int apponsor_messages_response_sponsor_found=0x7f060038;
		public static final int apponsor_messages_response_sponsor_not_found=0x7f060037;
		public static final int apponsor_messages_response_state_blocked=0x7f060033;
		public static final int apponsor_messages_response_state_expired=0x7f060036;
		public static final int apponsor_messages_response_state_registered=0x7f060034;
		public static final int apponsor_messages_response_state_unknown=0x7f060035;
		public static final int apponsor_privacy_policy_activity_title=0x7f060064;
		public static final int apponsor_privacy_policy_text_dummy=0x7f060065;
		public static final int apponsor_profile_attribute_labels_carrier=0x7f06005f;
		public static final int apponsor_profile_attribute_labels_displayname=0x7f06005c;
		public static final int apponsor_profile_attribute_labels_email=0x7f06005e;
		public static final int apponsor_profile_attribute_labels_emaildomain=0x7f060062;
		public static final int apponsor_profile_attribute_labels_locale=0x7f06005d;
		public static final int apponsor_profile_attribute_labels_model=0x7f060061;
		public static final int apponsor_profile_attribute_labels_sim_operator=0x7f060060;
		public static final int apponsor_profile_attribute_labels_sponsortext=0x7f060063;
		public static final int apponsor_registration_period_default=0x7f060071;
		public static final int apponsor_registration_period_dummy=0x7f06006f;
		public static final int apponsor_registration_period_one_year=0x7f060073;
		public static final int apponsor_registration_period_text=0x7f060070;
		public static final int apponsor_registration_period_unlimited=0x7f060072;
		public static final int apponsor_sponsor_logo_description=0x7f06004c;
		public static final int apponsor_sponsor_text_dummy=0x7f06001c;
		public static final int apponsor_title_registration=0x7f060052;
		public static final int apponsor_unsupported_country_act_app_text=0x7f060068;
		public static final int apponsor_unsupported_country_act_not_supported_text=0x7f060069;
		public static final int apponsor_unsupported_country_act_publisher_alternatives=0x7f06006a;
		public static final int apponsor_wait_msg_text_dummy=0x7f06006e;
		public static final int apponsor_wait_msg_title_dummy=0x7f06006d;
		public static final int menu_privacy_policy=0x7f06001d;
		public static final int title_activity_unsupported_country=0x7f060067;
	}
	public static final class style {
        public static final int ApponsorBaseTheme=0x7f080000;
        public static final int ApponsorTheme=0x7f080001;
        public static final int ApponsorWaitActivity=0x7f080002;
    }
}
