package com.zaltenex.android.pay;

public final class R {
    /**
     * Color resource IDs. Each value has the form 0xPPTTEEEE: package byte, type byte, then a 16-bit
     * entry index. For example, 2131623936 is 0x7F0E0000, which is package 0x7F, type 0x0E, entry 0.
     */
    public static final class color {
        /**
         * Every field is a static final int with a literal initializer, so javac copies the number
         * into each class that reads it. Changing a value here has no effect on callers that are
         * already compiled until they are rebuilt.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131624147;
        public static final int abc_background_cache_hint_selector_material_light = 2131624148;
        /**
         * IDs do not follow name order. This field is entry 0, while
         * abc_background_cache_hint_selector_material_dark above it is 0x7F0E00D3, entry 211. Look a
         * color up by its field name, never by the value of a neighbouring field.
         */
        public static final int abc_input_method_navigation_guard = 2131623936;
        public static final int abc_primary_text_disable_only_material_dark = 2131624149;
        public static final int abc_primary_text_disable_only_material_light = 2131624150;
        public static final int abc_primary_text_material_dark = 2131624151;
        public static final int abc_primary_text_material_light = 2131624152;
        public static final int abc_search_url_text = 2131624153;
        public static final int abc_search_url_text_normal = 2131623937;
        public static final int abc_search_url_text_pressed = 2131623938;
        public static final int abc_search_url_text_selected = 2131623939;
        public static final int abc_secondary_text_material_dark = 2131624154;
        public static final int abc_secondary_text_material_light = 2131624155;
        public static final int accent_material_dark = 2131623940;
        public static final int accent_material_light = 2131623941;
        public static final int background_floating_material_dark = 2131623945;
        public static final int background_floating_material_light = 2131623946;
        public static final int background_material_dark = 2131623950;
        public static final int background_material_light = 2131623951;
        public static final int bright_foreground_disabled_material_dark = 2131623965;
        public static final int bright_foreground_disabled_material_light = 2131623966;
        public static final int bright_foreground_inverse_material_dark = 2131623967;
        public static final int bright_foreground_inverse_material_light = 2131623968;
        public static final int bright_foreground_material_dark = 2131623969;
        public static final int bright_foreground_material_light = 2131623970;
        public static final int button_material_dark = 2131623974;
        public static final int button_material_light = 2131623975;
        public static final int dim_foreground_disabled_material_dark = 2131624036;
        public static final int dim_foreground_disabled_material_light = 2131624037;
        public static final int dim_foreground_material_dark = 2131624038;
        public static final int dim_foreground_material_light = 2131624039;
        public static final int highlighted_text_material_dark = 2131624044;
        public static final int highlighted_text_material_light = 2131624045;
        public static final int hint_foreground_material_dark = 2131624046;
        public static final int hint_foreground_material_light = 2131624047;
        public static final int link_text_material_dark = 2131624071;
        public static final int link_text_material_light = 2131624072;
        public static final int material_blue_grey_800 = 2131624075;
        public static final int material_blue_grey_900 = 2131624076;
        public static final int material_blue_grey_950 = 2131624077;
        public static final int material_deep_teal_200 = 2131624078;
        public static final int material_deep_teal_500 = 2131624079;
        public static final int primary_dark_material_dark = 2131624089;
        public static final int primary_dark_material_light = 2131624090;
        public static final int primary_material_dark = 2131624091;
        public static final int primary_material_light = 2131624092;
        public static final int primary_text_default_material_dark = 2131624093;
        public static final int primary_text_default_material_light = 2131624094;
        public static final int primary_text_disabled_material_dark = 2131624095;
        public static final int primary_text_disabled_material_light = 2131624096;
        public static final int ripple_material_dark = 2131624105;
        public static final int ripple_material_light = 2131624106;
        public static final int secondary_text_default_material_dark = 2131624107;
        public static final int secondary_text_default_material_light = 2131624108;
        public static final int secondary_text_disabled_material_dark = 2131624109;
        public static final int secondary_text_disabled_material_light = 2131624110;
        public static final int switch_thumb_disabled_material_dark = 2131624115;
        public static final int switch_thumb_disabled_material_light = 2131624116;
        /**
         * switch_thumb_material_dark is 0x7F0E00E9 (entry 233), but the switch_thumb_normal pair below
         * sits lower at entries 181 and 182. Entries are not grouped by name prefix either.
         */
        public static final int switch_thumb_material_dark = 2131624169;
        public static final int switch_thumb_material_light = 2131624170;
        public static final int switch_thumb_normal_material_dark = 2131624117;
        public static final int switch_thumb_normal_material_light = 2131624118;
    }

    /**
     * Drawable resource IDs, all of type 0x02. 2130837504 is 0x7F020000, entry 0. The fields from
     * abc_ab_share_pack_mtrl_alpha through abc_textfield_search_material run contiguously from
     * 0x7F020000 to 0x7F02003A, which is entry 58.
     */
    public static final class drawable {
        /**
         * These are compile-time constants that readers inline, so a changed value only takes effect
         * in callers after they are recompiled.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
        public static final int abc_btn_borderless_material = 2130837505;
        public static final int abc_btn_check_material = 2130837506;
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
        public static final int abc_btn_default_mtrl_shape = 2130837509;
        public static final int abc_btn_radio_material = 2130837510;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
        public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
        public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
        public static final int abc_cab_background_internal_bg = 2130837517;
        public static final int abc_cab_background_top_material = 2130837518;
        public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
        public static final int abc_dialog_material_background_dark = 2130837520;
        public static final int abc_dialog_material_background_light = 2130837521;
        public static final int abc_edit_text_material = 2130837522;
        public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
        public static final int abc_ic_clear_mtrl_alpha = 2130837524;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
        public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
        public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
        public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
        public static final int abc_item_background_holo_dark = 2130837535;
        public static final int abc_item_background_holo_light = 2130837536;
        public static final int abc_list_divider_mtrl_alpha = 2130837537;
        public static final int abc_list_focused_holo = 2130837538;
        public static final int abc_list_longpressed_holo = 2130837539;
        public static final int abc_list_pressed_holo_dark = 2130837540;
        public static final int abc_list_pressed_holo_light = 2130837541;
        public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
        public static final int abc_list_selector_background_transition_holo_light = 2130837543;
        public static final int abc_list_selector_disabled_holo_dark = 2130837544;
        public static final int abc_list_selector_disabled_holo_light = 2130837545;
        public static final int abc_list_selector_holo_dark = 2130837546;
        public static final int abc_list_selector_holo_light = 2130837547;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
        public static final int abc_popup_background_mtrl_mult = 2130837549;
        public static final int abc_ratingbar_full_material = 2130837550;
        public static final int abc_spinner_mtrl_am_alpha = 2130837551;
        public static final int abc_spinner_textfield_background_material = 2130837552;
        public static final int abc_switch_thumb_material = 2130837553;
        public static final int abc_switch_track_mtrl_alpha = 2130837554;
        public static final int abc_tab_indicator_material = 2130837555;
        public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
        public static final int abc_text_cursor_mtrl_alpha = 2130837557;
        public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
        public static final int abc_textfield_default_mtrl_alpha = 2130837559;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
        public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
        public static final int abc_textfield_search_material = 2130837562;
        /**
         * This one jumps to 0x7F0202AB, entry 683, far past the preceding run. Never derive a drawable
         * ID by adding an offset to another field here.
         */
        public static final int notification_template_icon_bg = 2130838187;
    }

    /**
     * View IDs, all of type 0x0F. 2131689472 is 0x7F0F0000, entry 0, which is
     * action_bar_activity_content.
     */
    public static final class id {
        /**
         * action0 is 0x7F0F03B5 (entry 949), while action_bar just below is 0x7F0F0063 (entry 99).
         * Alphabetical neighbours can be hundreds of entries apart, so never compute one ID from
         * another.
         */
        public static final int action0 = 2131690421;
        public static final int action_bar = 2131689571;
        public static final int action_bar_activity_content = 2131689472;
        public static final int action_bar_container = 2131689570;
        public static final int action_bar_root = 2131689566;
        public static final int action_bar_spinner = 2131689473;
        public static final int action_bar_subtitle = 2131689543;
        public static final int action_bar_title = 2131689542;
        public static final int action_context_bar = 2131689572;
        public static final int action_divider = 2131690425;
        public static final int action_menu_divider = 2131689474;
        public static final int action_menu_presenter = 2131689475;
        public static final int action_mode_bar = 2131689568;
        public static final int action_mode_bar_stub = 2131689567;
        public static final int action_mode_close_button = 2131689544;
        public static final int activity_chooser_view_content = 2131689545;
        public static final int alertTitle = 2131689555;
        public static final int always = 2131689508;
        public static final int beginning = 2131689505;
        public static final int buttonPanel = 2131689561;
        public static final int cancel_action = 2131690422;
        public static final int checkbox = 2131689563;
        public static final int chronometer = 2131690428;
        public static final int collapseActionView = 2131689509;
        public static final int contentPanel = 2131689556;
        public static final int custom = 2131689560;
        public static final int customPanel = 2131689559;
        public static final int decor_content_parent = 2131689569;
        public static final int default_activity_button = 2131689548;
        public static final int dialog = 2131689525;
        public static final int disableHome = 2131689498;
        public static final int dropdown = 2131689526;
        public static final int edit_query = 2131689573;
        public static final int end = 2131689506;
        public static final int end_padder = 2131690430;
        public static final int expand_activities_button = 2131689546;
        public static final int expanded_menu = 2131689562;
        public static final int home = 2131689477;
        public static final int homeAsUp = 2131689499;
        public static final int icon = 2131689550;
        public static final int ifRoom = 2131689510;
        public static final int image = 2131689547;
        public static final int info = 2131689904;
        public static final int line1 = 2131690426;
        public static final int line3 = 2131690429;
        public static final int listMode = 2131689495;
        public static final int list_item = 2131689549;
        public static final int media_actions = 2131690424;
        public static final int middle = 2131689507;
        public static final int multiply = 2131689537;
        public static final int never = 2131689511;
        public static final int none = 2131689500;
        public static final int normal = 2131689496;
        public static final int parentPanel = 2131689552;
        /**
         * This field is declared without an initializer and set in the static block. Unlike every
         * other field here, it is therefore not a compile-time constant. Readers load it from this
         * class at run time, after class initialization, instead of copying the number into their own
         * code.
         */
        public static final int pay_web_view;
        public static final int progress_circular = 2131689482;
        public static final int progress_horizontal = 2131689483;
        public static final int radio = 2131689565;
        public static final int screen = 2131689538;
        public static final int scrollView = 2131689557;
        public static final int search_badge = 2131689575;
        public static final int search_bar = 2131689574;
        public static final int search_button = 2131689576;
        public static final int search_close_btn = 2131689581;
        public static final int search_edit_frame = 2131689577;
        public static final int search_go_btn = 2131689583;
        public static final int search_mag_icon = 2131689578;
        public static final int search_plate = 2131689579;
        public static final int search_src_text = 2131689580;
        public static final int search_voice_btn = 2131689584;
        public static final int select_dialog_listview = 2131689585;
        public static final int shortcut = 2131689564;
        public static final int showCustom = 2131689501;
        public static final int showHome = 2131689502;
        public static final int showTitle = 2131689503;
        public static final int split_action_bar = 2131689491;
        public static final int src_atop = 2131689539;
        public static final int src_in = 2131689540;
        public static final int src_over = 2131689541;
        public static final int status_bar_latest_event_content = 2131690423;
        public static final int submit_area = 2131689582;
        public static final int tabMode = 2131689497;
        public static final int text = 2131690128;
        public static final int text2 = 2131690192;
        public static final int textSpacerNoButtons = 2131689558;
        public static final int time = 2131690427;
        public static final int title = 2131689551;
        public static final int title_template = 2131689554;
        public static final int topPanel = 2131689553;
        public static final int up = 2131689493;
        public static final int useLogo = 2131689504;
        public static final int withText = 2131689512;
        public static final int wrap_content = 2131689532;

        static {
            // 2131689481 is 0x7F0F0009, entry 9. A blank final must be assigned exactly once before
            // static initialization ends, so this is the only place that may set it.
            pay_web_view = 2131689481;
        }
    }

    /**
     * Layout resource IDs, all of type 0x04. 2130968576 is 0x7F040000, entry 0, which is
     * abc_action_bar_title_item.
     */
    public static final class layout {
        public static final int abc_action_bar_title_item = 2130968576;
        public static final int abc_action_bar_up_container = 2130968577;
        public static final int abc_action_bar_view_list_nav_layout = 2130968578;
        public static final int abc_action_menu_item_layout = 2130968579;
        public static final int abc_action_menu_layout = 2130968580;
        public static final int abc_action_mode_bar = 2130968581;
        public static final int abc_action_mode_close_item_material = 2130968582;
        public static final int abc_activity_chooser_view = 2130968583;
        public static final int abc_activity_chooser_view_list_item = 2130968584;
        public static final int abc_alert_dialog_material = 2130968585;
        public static final int abc_dialog_title_material = 2130968586;
        public static final int abc_expanded_menu_layout = 2130968587;
        public static final int abc_list_menu_item_checkbox = 2130968588;
        public static final int abc_list_menu_item_icon = 2130968589;
        public static final int abc_list_menu_item_layout = 2130968590;
        public static final int abc_list_menu_item_radio = 2130968591;
        public static final int abc_popup_menu_item_layout = 2130968592;
        public static final int abc_screen_content_include = 2130968593;
        public static final int abc_screen_simple = 2130968594;
        public static final int abc_screen_simple_overlay_action_mode = 2130968595;
        public static final int abc_screen_toolbar = 2130968596;
        public static final int abc_search_dropdown_item_icons_2line = 2130968597;
        public static final int abc_search_view = 2130968598;
        public static final int abc_select_dialog_material = 2130968599;
        public static final int abc_simple_dropdown_hint = 2130968600;
        /**
         * activity_pay_web is 0x7F040048, entry 72. Like every field here, its value is inlined into
         * callers at compile time, so they must be rebuilt if it changes.
         */
        public static final int activity_pay_web = 2130968648;
        /**
         * The IDs jump from entry 72 to entry 244 (0x7F0400F4) here. The abc_ group is contiguous, but
         * the class as a whole is not.
         */
        public static final int notification_media_action = 2130968820;
        public static final int notification_media_cancel_action = 2130968821;
        public static final int notification_template_big_media = 2130968822;
        public static final int notification_template_big_media_narrow = 2130968823;
        public static final int notification_template_lines = 2130968824;
        public static final int notification_template_media = 2130968825;
        public static final int notification_template_part_chronometer = 2130968826;
        public static final int notification_template_part_time = 2130968827;
        public static final int select_dialog_item_material = 2130968841;
        public static final int select_dialog_multichoice_material = 2130968842;
        public static final int select_dialog_singlechoice_material = 2130968843;
        public static final int support_simple_spinner_dropdown_item = 2130968845;
    }
}
