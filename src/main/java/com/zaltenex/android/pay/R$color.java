package com.zaltenex.android.pay;

/**
 * Color resource IDs. Each value has the form 0xPPTTEEEE: package byte, type byte, then a 16-bit
 * entry index. For example, 2131623936 is 0x7F0E0000, which is package 0x7F, type 0x0E, entry 0.
 */
public final class R$color {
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
