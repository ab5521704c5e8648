package com.facebook.ads;

public final class R {
    public static final class attr {
        public static final int reverseLayout = 2130772030;
        public static final int spanCount = 2130772031;
        public static final int stackFromEnd = 2130772032;
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int fastScrollEnabled = 2130771972;
        public static final int fastScrollHorizontalThumbDrawable = 2130771973;
        public static final int fastScrollHorizontalTrackDrawable = 2130771974;
        public static final int fastScrollVerticalThumbDrawable = 2130771975;
        public static final int fastScrollVerticalTrackDrawable = 2130771976;
        public static final int font = 2130771977;
        public static final int fontProviderAuthority = 2130771978;
        public static final int fontProviderCerts = 2130771979;
        public static final int fontProviderFetchStrategy = 2130771980;
        public static final int fontProviderFetchTimeout = 2130771981;
        public static final int fontProviderPackage = 2130771982;
        public static final int fontProviderQuery = 2130771983;
        public static final int fontStyle = 2130771984;
        public static final int fontWeight = 2130771985;
        public static final int layoutManager = 2130771986;
    }
    public static final class color {
        public static final int notification_action_color_filter = 2130903040;
        public static final int notification_icon_bg_color = 2130903041;
        public static final int notification_material_background_media_default_color = 2130903042;
        public static final int primary_text_default_material_dark = 2130903043;
        public static final int ripple_material_light = 2130903044;
        public static final int secondary_text_default_material_dark = 2130903045;
        public static final int secondary_text_default_material_light = 2130903046;
    }
    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131427340;
        public static final int status_bar_notification_info_overflow = 2131427395;
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2130968578;
        public static final int compat_button_inset_vertical_material = 2130968579;
        public static final int compat_button_padding_horizontal_material = 2130968580;
        public static final int compat_button_padding_vertical_material = 2130968581;
        public static final int compat_control_corner_material = 2130968582;
        public static final int fastscroll_default_thickness = 2130968583;
        public static final int fastscroll_margin = 2130968584;
        public static final int fastscroll_minimum_range = 2130968585;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2130968586;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2130968587;
        public static final int item_touch_helper_swipe_escape_velocity = 2130968588;
        public static final int notification_action_icon_size = 2130968590;
        public static final int notification_action_text_size = 2130968591;
        public static final int notification_big_circle_margin = 2130968592;
        public static final int notification_content_margin_start = 2130968593;
        public static final int notification_large_icon_height = 2130968594;
        public static final int notification_large_icon_width = 2130968595;
        public static final int notification_main_column_padding_top = 2130968596;
        public static final int notification_media_narrow_margin = 2130968597;
        public static final int notification_right_icon_size = 2130968598;
        public static final int notification_right_side_padding_top = 2130968599;
        public static final int notification_small_icon_background_padding = 2130968600;
        public static final int notification_small_icon_size_as_large = 2130968601;
        public static final int notification_subtext_size = 2130968602;
        public static final int notification_top_pad = 2130968603;
        public static final int notification_top_pad_large_text = 2130968604;
    }
    public static final class styleable {
        public static final int[] RecyclerView = {
            16842948, 16842993, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount,
            R.attr.stackFromEnd
        };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] FontFamily = {
            R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {
            R.attr.font, R.attr.fontStyle, R.attr.fontWeight
        };
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int[] AdsAttrs = {
            R.attr.adSize, R.attr.adSizes, R.attr.adUnitId
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
    }
    public static final class layout {
        public static final int notification_action = 2131230753;
        public static final int notification_action_tombstone = 2131230754;
        public static final int notification_media_action = 2131230755;
        public static final int notification_media_cancel_action = 2131230756;
        public static final int notification_template_big_media = 2131230757;
        public static final int notification_template_big_media_custom = 2131230758;
        public static final int notification_template_big_media_narrow = 2131230759;
        public static final int notification_template_big_media_narrow_custom = 2131230760;
        public static final int notification_template_custom_big = 2131230761;
        public static final int notification_template_icon_group = 2131230762;
        public static final int notification_template_lines_media = 2131230763;
        public static final int notification_template_media = 2131230764;
        public static final int notification_template_media_custom = 2131230765;
        public static final int notification_template_part_chronometer = 2131230766;
        public static final int notification_template_part_time = 2131230767;
    }
    public static final class id {
        public static final int action0 = 2131099653;
        public static final int action_container = 2131099654;
        public static final int action_divider = 2131099655;
        public static final int action_image = 2131099656;
        public static final int action_text = 2131099658;
        public static final int actions = 2131099659;
        public static final int async = 2131099663;
        public static final int blocking = 2131099667;
        public static final int cancel_action = 2131099684;
        public static final int chronometer = 2131099686;
        public static final int end_padder = 2131099692;
        public static final int forever = 2131099696;
        public static final int icon = 2131099702;
        public static final int icon_group = 2131099703;
        public static final int info = 2131099716;
        public static final int italic = 2131099717;
        public static final int item_touch_helper_previous_elevation = 2131099718;
        public static final int line1 = 2131099723;
        public static final int line3 = 2131099724;
        public static final int media_actions = 2131099740;
        public static final int none = 2131099744;
        public static final int normal = 2131099745;
        public static final int notification_background = 2131099746;
        public static final int notification_main_column = 2131099747;
        public static final int notification_main_column_container = 2131099748;
        public static final int right_icon = 2131099754;
        public static final int right_side = 2131099755;
        public static final int status_bar_latest_event_content = 2131099781;
        public static final int text = 2131099788;
        public static final int text2 = 2131099789;
        public static final int time = 2131099797;
        public static final int title = 2131099799;
    }
    public static final class integer {
        public static final int cancel_button_image_alpha = 2131165184;
        public static final int google_play_services_version = 2131165185;
        public static final int status_bar_notification_info_maxnum = 2131165186;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130837504;
    }
    public static final class drawable {
        public static final int notification_action_background = 2131034161;
        public static final int notification_bg = 2131034162;
        public static final int notification_bg_low = 2131034163;
        public static final int notification_bg_low_normal = 2131034164;
        public static final int notification_bg_low_pressed = 2131034165;
        public static final int notification_bg_normal = 2131034166;
        public static final int notification_bg_normal_pressed = 2131034167;
        public static final int notification_icon_background = 2131034168;
        public static final int notification_template_icon_bg = 2131034169;
        public static final int notification_template_icon_low_bg = 2131034170;
        public static final int notification_tile_bg = 2131034171;
        public static final int notify_panel_notification_icon_bg = 2131034172;
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131492868;
        public static final int TextAppearance_Compat_Notification_Info = 2131492869;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131492870;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131492871;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131492872;
        public static final int TextAppearance_Compat_Notification_Media = 2131492873;
        public static final int TextAppearance_Compat_Notification_Time = 2131492874;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131492875;
        public static final int TextAppearance_Compat_Notification_Title = 2131492876;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131492877;
        public static final int Theme_IAPTheme = 2131492878;
        public static final int Widget_Compat_NotificationActionContainer = 2131492880;
        public static final int Widget_Compat_NotificationActionText = 2131492881;
    }
}
