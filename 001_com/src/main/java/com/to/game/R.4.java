package com.to.game;

public final class R {

    public static final class drawable {

        //SDK icon
        public static final int to_ic_floating_normal = com.to.sdk.R.drawable.to_ic_floating_normal;
        public static final int to_ic_floating_hide_left = com.to.sdk.R.drawable.to_ic_floating_hide_left;

        public static final int to_ic_floating_hide_right = com.to.sdk.R.drawable.to_ic_floating_hide_right;

        public static final int to_ic_floatingball_account = com.to.sdk.R.drawable.to_ic_floatingball_account;

        public static final int to_ic_floatingball_cp = com.to.sdk.R.drawable.to_ic_floatingball_cp;

        public static final int img_logo = com.to.sdk.R.drawable.img_logo;

        public static final int img_user_account_entrance = com.to.sdk.R.drawable.img_user_account_entrance;

        public static final int ic_login_tel = com.to.sdk.R.drawable.ic_login_tel;
        public static final int ic_login_more = com.to.sdk.R.drawable.ic_login_more;

        public static final int ic_login_openeye = com.to.sdk.R.drawable.ic_login_openeye;

        public static final int ic_login_closeeye = com.to.sdk.R.drawable.ic_login_closeeye;


        public static final int to_btn_pay_selected = com.to.sdk.R.drawable.to_btn_pay_selected;




        public static final int to_btn_pay_unselected = com.to.sdk.R.drawable.to_btn_pay_unselected;
        public static final int ic_pay_wechat = com.to.sdk.R.drawable.ic_pay_wechat;
        public static final int ic_pay_alipay = com.to.sdk.R.drawable.ic_pay_alipay;

        public static final int to_bg_pay_amount = com.to.sdk.R.drawable.to_bg_pay_amount;

        public static final int ic_account_name = com.to.sdk.R.drawable.ic_account_name;
        public static final int ic_account_phone = com.to.sdk.R.drawable.ic_account_phone;
        public static final int ic_account_password = com.to.sdk.R.drawable.ic_account_password;
        public static final int ic_warning = com.to.sdk.R.drawable.ic_warning;
        public static final int ic_account_signout = com.to.sdk.R.drawable.ic_account_signout;
        public static final int ic_cs_call = com.to.sdk.R.drawable.ic_cs_call;
        public static final int ic_cs_tel = com.to.sdk.R.drawable.ic_cs_tel;
        public static final int ic_cs_vip = com.to.sdk.R.drawable.ic_cs_vip;
        public static final int ic_cs_question = com.to.sdk.R.drawable.ic_cs_question;

        public static final int to_btn_pay_no = com.to.sdk.R.drawable.to_btn_pay_no;

        public static final int to_btn_pay_yes = com.to.sdk.R.drawable.to_btn_pay_yes;

        public static final int ic_back = com.to.sdk.R.drawable.ic_back;

        public static final int img_gameavatar = com.to.sdk.R.drawable.img_gameavatar;
        public static final int ic_cs_wechat = com.to.sdk.R.drawable.ic_cs_wechat;

        public static final int ic_cs_qq = com.to.sdk.R.drawable.ic_cs_qq;

        public static final int ic_signup_phone = com.to.sdk.R.drawable.ic_signup_phone;

        public static final int ic_signup_tel = com.to.sdk.R.drawable.ic_signup_tel;

        public static final int ic_login_num = com.to.sdk.R.drawable.ic_login_num;

        public static final int ic_signup_cs = com.to.sdk.R.drawable.ic_signup_cs;

        public static final int ic_signup_done = com.to.sdk.R.drawable.ic_signup_done;

        public static final int ic_signup_terms_unread = com.to.sdk.R.drawable.ic_signup_terms_unread;

        public static final int ic_signup_terms_read = com.to.sdk.R.drawable.ic_signup_terms_read;

        public static final int img_verifie_done = com.to.sdk.R.drawable.img_verifie_done;

        public static final int ic_phonebinding_code = com.to.sdk.R.drawable.ic_phonebinding_code;

        public static final int ic_phonebinding_phone = com.to.sdk.R.drawable.ic_phonebinding_phone;

        public static final int ic_phonebinding_safety = com.to.sdk.R.drawable.ic_phonebinding_safety;

        public static final int ic_return_w = com.to.sdk.R.drawable.ic_return_w;

        public static final int ic_tips = com.to.sdk.R.drawable.ic_tips;

        public static final int ic_selection = com.to.sdk.R.drawable.ic_selection;

        public static final int to_bg_text_input = com.to.sdk.R.drawable.to_bg_text_input;

        public static final int to_bg_pay_dialog = com.to.sdk.R.drawable.to_bg_pay_dialog;

        public static final int to_btn_common = com.to.sdk.R.drawable.to_btn_common;

         public static final int abc_ab_share_pack_mtrl_alpha = com.to.sdk.R.drawable.abc_ab_share_pack_mtrl_alpha;
         public static final int abc_action_bar_item_background_material =  com.to.sdk.R.drawable.abc_action_bar_item_background_material;
         public static final int abc_btn_borderless_material =  com.to.sdk.R.drawable.abc_btn_borderless_material;
        public static final int abc_btn_check_material =  com.to.sdk.R.drawable.abc_btn_check_material;
        public static final int abc_btn_check_to_on_mtrl_000 =  com.to.sdk.R.drawable.abc_btn_check_to_on_mtrl_000;
        public static final int abc_btn_check_to_on_mtrl_015 =  com.to.sdk.R.drawable.abc_btn_check_to_on_mtrl_015;
       public static final int abc_btn_colored_material =  com.to.sdk.R.drawable.abc_btn_colored_material;
       public static final int abc_btn_default_mtrl_shape =  com.to.sdk.R.drawable.abc_btn_default_mtrl_shape;
        public static final int abc_btn_radio_material =  com.to.sdk.R.drawable.abc_btn_radio_material;
        public static final int abc_btn_radio_to_on_mtrl_000 =  com.to.sdk.R.drawable.abc_btn_radio_to_on_mtrl_000;
       public static final int abc_btn_radio_to_on_mtrl_015 =  com.to.sdk.R.drawable.abc_btn_radio_to_on_mtrl_015;
        public static final int abc_btn_switch_to_on_mtrl_00001 =  com.to.sdk.R.drawable.abc_btn_switch_to_on_mtrl_00001;
        public static final int abc_btn_switch_to_on_mtrl_00012 =  com.to.sdk.R.drawable.abc_btn_switch_to_on_mtrl_00012;
        public static final int abc_cab_background_internal_bg = com.to.sdk.R.drawable.abc_cab_background_internal_bg;
        public static final int abc_cab_background_top_material =  com.to.sdk.R.drawable.abc_cab_background_top_material;
        public static final int abc_cab_background_top_mtrl_alpha = com.to.sdk.R.drawable.abc_cab_background_top_mtrl_alpha;
        public static final int abc_control_background_material =  com.to.sdk.R.drawable.abc_control_background_material;
        public static final int abc_dialog_material_background = com.to.sdk.R.drawable.abc_dialog_material_background;
        public static final int abc_edit_text_material = com.to.sdk.R.drawable.abc_edit_text_material;
       public static final int abc_ic_ab_back_material = com.to.sdk.R.drawable.abc_ic_ab_back_material;
       public static final int abc_ic_arrow_drop_right_black_24dp =  com.to.sdk.R.drawable.abc_ic_arrow_drop_right_black_24dp;
        public static final int abc_ic_clear_material =  com.to.sdk.R.drawable.abc_ic_clear_material;
         public static final int abc_ic_commit_search_api_mtrl_alpha = com.to.sdk.R.drawable.abc_ic_commit_search_api_mtrl_alpha;
         public static final int abc_ic_go_search_api_material = com.to.sdk.R.drawable.abc_ic_go_search_api_material;
        public static final int abc_ic_menu_copy_mtrl_am_alpha =  com.to.sdk.R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
       public static final int abc_ic_menu_cut_mtrl_alpha =  com.to.sdk.R.drawable.abc_ic_menu_cut_mtrl_alpha;
        public static final int abc_ic_menu_overflow_material =  com.to.sdk.R.drawable.abc_ic_menu_overflow_material;
         public static final int abc_ic_menu_paste_mtrl_am_alpha =  com.to.sdk.R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
        public static final int abc_ic_menu_selectall_mtrl_alpha =  com.to.sdk.R.drawable.abc_ic_menu_selectall_mtrl_alpha;
         public static final int abc_ic_menu_share_mtrl_alpha =  com.to.sdk.R.drawable.abc_ic_menu_share_mtrl_alpha;
        public static final int abc_ic_search_api_material =  com.to.sdk.R.drawable.abc_ic_search_api_material;
        public static final int abc_ic_star_black_16dp =  com.to.sdk.R.drawable.abc_ic_star_black_16dp;
        public static final int abc_ic_star_black_36dp = com.to.sdk.R.drawable.abc_ic_star_black_36dp;
         public static final int abc_ic_star_black_48dp = com.to.sdk.R.drawable.abc_ic_star_black_48dp;
        public static final int abc_ic_star_half_black_16dp =  com.to.sdk.R.drawable.abc_ic_star_half_black_16dp;
         public static final int abc_ic_star_half_black_36dp =  com.to.sdk.R.drawable.abc_ic_star_half_black_36dp;
         public static final int abc_ic_star_half_black_48dp =  com.to.sdk.R.drawable.abc_ic_star_half_black_48dp;
         public static final int abc_ic_voice_search_api_material =  com.to.sdk.R.drawable.abc_ic_voice_search_api_material;
        public static final int abc_item_background_holo_dark =  com.to.sdk.R.drawable.abc_item_background_holo_dark;
        public static final int abc_item_background_holo_light =  com.to.sdk.R.drawable.abc_item_background_holo_light;
        public static final int abc_list_divider_material =  com.to.sdk.R.drawable.abc_list_divider_material;
        public static final int abc_list_divider_mtrl_alpha =  com.to.sdk.R.drawable.abc_list_divider_mtrl_alpha;
         public static final int  abc_list_focused_holo = com.to.sdk.R.drawable.abc_list_focused_holo;
         public static final int abc_list_longpressed_holo =  com.to.sdk.R.drawable.abc_list_longpressed_holo;
         public static final int abc_list_pressed_holo_dark =  com.to.sdk.R.drawable.abc_list_pressed_holo_dark;
        public static final int abc_list_pressed_holo_light =  com.to.sdk.R.drawable.abc_list_pressed_holo_light;
        public static final int  abc_list_selector_background_transition_holo_dark =  com.to.sdk.R.drawable.abc_list_selector_background_transition_holo_dark;
        public static final int  abc_list_selector_background_transition_holo_light =  com.to.sdk.R.drawable.abc_list_selector_background_transition_holo_light;
        public static final int abc_list_selector_disabled_holo_dark =  com.to.sdk.R.drawable.abc_list_selector_disabled_holo_dark;
         public static final int abc_list_selector_disabled_holo_light =  com.to.sdk.R.drawable.abc_list_selector_disabled_holo_light;
        public static final int abc_list_selector_holo_dark =  com.to.sdk.R.drawable.abc_list_selector_holo_dark;
         public static final int abc_list_selector_holo_light =  com.to.sdk.R.drawable.abc_list_selector_holo_light;
         public static final int abc_menu_hardkey_panel_mtrl_mult =  com.to.sdk.R.drawable.abc_menu_hardkey_panel_mtrl_mult;
        public static final int abc_popup_background_mtrl_mult =  com.to.sdk.R.drawable.abc_popup_background_mtrl_mult;
        public static final int  abc_ratingbar_indicator_material = com.to.sdk.R.drawable.abc_ratingbar_indicator_material;
        public static final int abc_ratingbar_material = com.to.sdk.R.drawable.abc_ratingbar_material;
        public static final int abc_ratingbar_small_material =  com.to.sdk.R.drawable.abc_ratingbar_small_material;
       public static final int abc_scrubber_control_off_mtrl_alpha =  com.to.sdk.R.drawable.abc_scrubber_control_off_mtrl_alpha;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 =  com.to.sdk.R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
       public static final int abc_scrubber_control_to_pressed_mtrl_005 =  com.to.sdk.R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
        public static final int abc_scrubber_primary_mtrl_alpha =  com.to.sdk.R.drawable.abc_scrubber_primary_mtrl_alpha;
        public static final int abc_scrubber_track_mtrl_alpha =  com.to.sdk.R.drawable.abc_scrubber_track_mtrl_alpha;
        public static final int abc_seekbar_thumb_material = com.to.sdk.R.drawable.abc_seekbar_thumb_material;
        public static final int abc_seekbar_tick_mark_material = com.to.sdk.R.drawable.abc_seekbar_tick_mark_material;
        public static final int abc_seekbar_track_material =  com.to.sdk.R.drawable.abc_seekbar_track_material;
        public static final int abc_spinner_mtrl_am_alpha =  com.to.sdk.R.drawable.abc_spinner_mtrl_am_alpha;
       public static final int abc_spinner_textfield_background_material =  com.to.sdk.R.drawable.abc_spinner_textfield_background_material;
        public static final int abc_switch_thumb_material =  com.to.sdk.R.drawable.abc_switch_thumb_material;
        public static final int abc_switch_track_mtrl_alpha =  com.to.sdk.R.drawable.abc_switch_track_mtrl_alpha;
         public static final int abc_tab_indicator_material =  com.to.sdk.R.drawable.abc_tab_indicator_material;
        public static final int abc_tab_indicator_mtrl_alpha =  com.to.sdk.R.drawable.abc_tab_indicator_mtrl_alpha;
       public static final int abc_text_cursor_material =  com.to.sdk.R.drawable.abc_text_cursor_material;
       public static final int abc_text_select_handle_left_mtrl_dark =  com.to.sdk.R.drawable.abc_text_select_handle_left_mtrl_dark;
        public static final int abc_text_select_handle_left_mtrl_light =  com.to.sdk.R.drawable.abc_text_select_handle_left_mtrl_light;
         public static final int abc_text_select_handle_middle_mtrl_dark =  com.to.sdk.R.drawable.abc_text_select_handle_middle_mtrl_dark;
       public static final int abc_text_select_handle_middle_mtrl_light =  com.to.sdk.R.drawable.abc_text_select_handle_middle_mtrl_light;
        public static final int abc_text_select_handle_right_mtrl_dark =  com.to.sdk.R.drawable.abc_text_select_handle_right_mtrl_dark;
         public static final int abc_text_select_handle_right_mtrl_light =  com.to.sdk.R.drawable.abc_text_select_handle_right_mtrl_light;
        public static final int abc_textfield_activated_mtrl_alpha =  com.to.sdk.R.drawable.abc_textfield_activated_mtrl_alpha;
        public static final int abc_textfield_default_mtrl_alpha =  com.to.sdk.R.drawable.abc_textfield_default_mtrl_alpha;
        public static final int abc_textfield_search_activated_mtrl_alpha =  com.to.sdk.R.drawable.abc_textfield_search_activated_mtrl_alpha;
         public static final int abc_textfield_search_default_mtrl_alpha =  com.to.sdk.R.drawable.abc_textfield_search_default_mtrl_alpha;
        public static final int abc_textfield_search_material =  com.to.sdk.R.drawable.abc_textfield_search_material;

        public static final int abc_vector_test =  com.to.sdk.R.drawable.abc_vector_test;

        public static final int tooltip_frame_dark = com.to.sdk.R.drawable.tooltip_frame_dark;
        public static final int tooltip_frame_light = com.to.sdk.R.drawable.tooltip_frame_light;
        public static final int notification_template_icon_low_bg = com.to.sdk.R.drawable.notification_template_icon_low_bg;
        public static final int notification_icon_background = com.to.sdk.R.drawable.notification_icon_background;
        public static final int notification_tile_bg =  com.to.sdk.R.drawable.notification_tile_bg;
         public static final int notify_panel_notification_icon_bg = com.to.sdk.R.drawable.notify_panel_notification_icon_bg;
         public static final int notification_action_background = com.to.sdk.R.drawable.notification_action_background;
         public static final int notification_bg = com.to.sdk.R.drawable.notification_bg;
         public static final int notification_bg_low = com.to.sdk.R.drawable.notification_bg_low;
        public static final int notification_bg_low_normal = com.to.sdk.R.drawable.notification_bg_low_normal;
        public static final int notification_bg_low_pressed = com.to.sdk.R.drawable.notification_bg_low_pressed;
        public static final int notification_bg_normal = com.to.sdk.R.drawable.notification_bg_normal;
        public static final int notification_bg_normal_pressed =  com.to.sdk.R.drawable.notification_bg_normal_pressed;
        public static final int notification_template_icon_bg =  com.to.sdk.R.drawable.notification_template_icon_bg;
    }
}
