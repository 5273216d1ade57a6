package com.zaltenex.android.pay;

/**
 * Layout resource IDs, all of type 0x04. 2130968576 is 0x7F040000, entry 0, which is
 * abc_action_bar_title_item.
 */
public final class R$layout {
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
