package com.dravilor.reveallayout;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int font = 0x7f04018a;
    public static final int fontProviderAuthority = 0x7f04018c;
    public static final int fontProviderCerts = 0x7f04018d;
    public static final int fontProviderFetchStrategy = 0x7f04018e;
    public static final int fontProviderFetchTimeout = 0x7f04018f;
    public static final int fontProviderPackage = 0x7f040190;
    public static final int fontProviderQuery = 0x7f040191;
    public static final int fontStyle = 0x7f040192;
    public static final int fontWeight = 0x7f040194;
    public static final int revealDuration = 0x7f0402c1;
    public static final int revealGravity = 0x7f0402c2;
    public static final int revealId = 0x7f0402c3;

    private attr() {
    }
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 0x7f050000;

    private bool() {
    }
  }

  public static final class color {
    public static final int notification_action_color_filter = 0x7f0600dd;
    public static final int notification_icon_bg_color = 0x7f0600de;
    public static final int ripple_material_light = 0x7f060106;
    public static final int secondary_text_default_material_light = 0x7f06010e;

    private color() {
    }
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f070060;
    public static final int compat_button_inset_vertical_material = 0x7f070061;
    public static final int compat_button_padding_horizontal_material = 0x7f070062;
    public static final int compat_button_padding_vertical_material = 0x7f070063;
    public static final int compat_control_corner_material = 0x7f070064;
    public static final int notification_action_icon_size = 0x7f0700f2;
    public static final int notification_action_text_size = 0x7f0700f3;
    public static final int notification_big_circle_margin = 0x7f0700f4;
    public static final int notification_content_margin_start = 0x7f0700f5;
    public static final int notification_large_icon_height = 0x7f0700f6;
    public static final int notification_large_icon_width = 0x7f0700f7;
    public static final int notification_main_column_padding_top = 0x7f0700f8;
    public static final int notification_media_narrow_margin = 0x7f0700f9;
    public static final int notification_right_icon_size = 0x7f0700fa;
    public static final int notification_right_side_padding_top = 0x7f0700fb;
    public static final int notification_small_icon_background_padding = 0x7f0700fc;
    public static final int notification_small_icon_size_as_large = 0x7f0700fd;
    public static final int notification_subtext_size = 0x7f0700fe;
    public static final int notification_top_pad = 0x7f0700ff;
    public static final int notification_top_pad_large_text = 0x7f070100;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int notification_action_background = 0x7f0801d6;
    public static final int notification_bg = 0x7f0801d7;
    public static final int notification_bg_low = 0x7f0801d8;
    public static final int notification_bg_low_normal = 0x7f0801d9;
    public static final int notification_bg_low_pressed = 0x7f0801da;
    public static final int notification_bg_normal = 0x7f0801db;
    public static final int notification_bg_normal_pressed = 0x7f0801dc;
    public static final int notification_icon_background = 0x7f0801dd;
    public static final int notification_template_icon_bg = 0x7f0801de;
    public static final int notification_template_icon_low_bg = 0x7f0801df;
    public static final int notification_tile_bg = 0x7f0801e0;
    public static final int notify_panel_notification_icon_bg = 0x7f0801e1;

    private drawable() {
    }
  }

  public static final class id {
    public static final int action_container = 0x7f0a0030;
    public static final int action_divider = 0x7f0a0033;
    public static final int action_image = 0x7f0a0036;
    public static final int action_text = 0x7f0a0041;
    public static final int actions = 0x7f0a0043;
    public static final int async = 0x7f0a007e;
    public static final int blocking = 0x7f0a00a1;
    public static final int bottom = 0x7f0a00a7;
    public static final int center = 0x7f0a00f6;
    public static final int center_horizontal = 0x7f0a00f7;
    public static final int center_vertical = 0x7f0a00f8;
    public static final int chronometer = 0x7f0a0103;
    public static final int clip_horizontal = 0x7f0a0108;
    public static final int clip_vertical = 0x7f0a0109;
    public static final int end = 0x7f0a017e;
    public static final int fill = 0x7f0a01f7;
    public static final int fill_horizontal = 0x7f0a01f8;
    public static final int fill_vertical = 0x7f0a01fa;
    public static final int forever = 0x7f0a0212;
    public static final int icon = 0x7f0a024b;
    public static final int icon_group = 0x7f0a0251;
    public static final int info = 0x7f0a026c;
    public static final int italic = 0x7f0a0279;
    public static final int left = 0x7f0a02e0;
    public static final int line1 = 0x7f0a02ec;
    public static final int line3 = 0x7f0a02ee;
    public static final int normal = 0x7f0a037b;
    public static final int notification_background = 0x7f0a0382;
    public static final int notification_main_column = 0x7f0a0383;
    public static final int notification_main_column_container = 0x7f0a0384;
    public static final int right = 0x7f0a042c;
    public static final int right_icon = 0x7f0a042e;
    public static final int right_side = 0x7f0a042f;
    public static final int start = 0x7f0a04c6;
    public static final int text = 0x7f0a04ff;
    public static final int text2 = 0x7f0a0500;
    public static final int time = 0x7f0a0522;
    public static final int title = 0x7f0a0527;
    public static final int top = 0x7f0a0534;

    private id() {
    }
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 0x7f0b0013;

    private integer() {
    }
  }

  public static final class layout {
    public static final int notification_action = 0x7f0d0189;
    public static final int notification_action_tombstone = 0x7f0d018a;
    public static final int notification_template_custom_big = 0x7f0d0191;
    public static final int notification_template_icon_group = 0x7f0d0192;
    public static final int notification_template_part_chronometer = 0x7f0d0195;
    public static final int notification_template_part_time = 0x7f0d0196;

    private layout() {
    }
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 0x7f110259;

    private string() {
    }
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f120176;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f120177;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f120179;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f12017c;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f12017e;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f12022f;
    public static final int Widget_Compat_NotificationActionText = 0x7f120230;

    private style() {
    }
  }

  public static final class styleable {
    public static final int FontFamilyFont_android_font = 0x00000000;
    public static final int FontFamilyFont_android_fontStyle = 0x00000002;
    public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;
    public static final int FontFamilyFont_android_fontWeight = 0x00000001;
    public static final int FontFamilyFont_android_ttcIndex = 0x00000003;
    public static final int FontFamilyFont_font = 0x00000005;
    public static final int FontFamilyFont_fontStyle = 0x00000006;
    public static final int FontFamilyFont_fontVariationSettings = 0x00000007;
    public static final int FontFamilyFont_fontWeight = 0x00000008;
    public static final int FontFamilyFont_ttcIndex = 0x00000009;
    public static final int FontFamily_fontProviderAuthority = 0x00000000;
    public static final int FontFamily_fontProviderCerts = 0x00000001;
    public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
    public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
    public static final int FontFamily_fontProviderPackage = 0x00000004;
    public static final int FontFamily_fontProviderQuery = 0x00000005;
    public static final int[] FontFamily = {
      0x7f04018c, 0x7f04018d, 0x7f04018e, 0x7f04018f,
      0x7f040190, 0x7f040191
    };
    public static final int[] FontFamilyFont = {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
      0x01010570, 0x7f04018a, 0x7f040192, 0x7f040193,
      0x7f040194, 0x7f040393
    };
    public static final int RevealLayout_revealDuration = 0x00000000;
    public static final int RevealLayout_revealGravity = 0x00000001;
    public static final int RevealLayout_revealId = 0x00000002;
    public static final int[] RevealLayout = {
      0x7f0402c1, 0x7f0402c2, 0x7f0402c3
    };

    private styleable() {
    }
  }
}
