/*
 * Holds integer resource identifiers as static constants, grouped into three nested classes. In c,
 * each int array lists attribute ids and each int constant is a position in one of those arrays,
 * so a value read by array order is found through its constant: ColorStateListItem_alpha is 2, and
 * ColorStateListItem[2] is 2130903082, the same value as a_2.alpha. Class b holds view ids and
 * class a_2 holds attribute ids, several of which reappear as entries of the arrays in c. No code
 * runs here beyond the static initializers that fill the blank final fields.
 */
package android.support.a;

/**
 * Resource identifiers used by the support library.
 */
public final class a {
    /**
     * Styleable attribute arrays and the indices into them.
     */
    public static final class c {
        /**
         * Each index constant is named after its array plus the attribute, and means something
         * only together with that array. Within each of the five arrays, every position from 0 to
         * length minus one is named exactly once, so moving an array entry means changing the
         * matching constant too.
         */
        public static final int ColorStateListItem_alpha;
        public static final int ColorStateListItem_android_alpha;
        public static final int ColorStateListItem_android_color;
        public static final int FontFamilyFont_android_font;
        public static final int FontFamilyFont_android_fontStyle;
        public static final int FontFamilyFont_android_fontVariationSettings;
        public static final int FontFamilyFont_android_fontWeight;
        public static final int FontFamilyFont_android_ttcIndex;
        public static final int FontFamilyFont_font;
        public static final int FontFamilyFont_fontStyle;
        public static final int FontFamilyFont_fontVariationSettings;
        public static final int FontFamilyFont_fontWeight;
        public static final int FontFamilyFont_ttcIndex;
        public static final int FontFamily_fontProviderAuthority;
        public static final int FontFamily_fontProviderCerts;
        public static final int FontFamily_fontProviderFetchStrategy;
        public static final int FontFamily_fontProviderFetchTimeout;
        public static final int FontFamily_fontProviderPackage;
        public static final int FontFamily_fontProviderQuery;
        public static final int GradientColorItem_android_color;
        public static final int GradientColorItem_android_offset;
        public static final int GradientColor_android_centerColor;
        public static final int GradientColor_android_centerX;
        public static final int GradientColor_android_centerY;
        public static final int GradientColor_android_endColor;
        public static final int GradientColor_android_endX;
        public static final int GradientColor_android_endY;
        public static final int GradientColor_android_gradientRadius;
        public static final int GradientColor_android_startColor;
        public static final int GradientColor_android_startX;
        public static final int GradientColor_android_startY;
        public static final int GradientColor_android_tileMode;
        public static final int GradientColor_android_type;
        /**
         * The arrays are read by position, so their order is part of the contract with the index
         * constants above. ColorStateListItem and GradientColorItem both start with 16843173, and
         * both name index 0 as android_color.
         */
        public static final int[] ColorStateListItem;
        public static final int[] FontFamily;
        public static final int[] FontFamilyFont;
        public static final int[] GradientColor;
        public static final int[] GradientColorItem;

        static {
            // These fields are assigned in this block rather than at declaration, so under the
            // Java language rules they are not constant variables and cannot serve as switch case
            // labels. Their values are fixed once class c is initialized.
            ColorStateListItem_alpha = 2;
            ColorStateListItem_android_alpha = 1;
            ColorStateListItem_android_color = 0;
            FontFamilyFont_android_font = 0;
            FontFamilyFont_android_fontStyle = 2;
            FontFamilyFont_android_fontVariationSettings = 4;
            FontFamilyFont_android_fontWeight = 1;
            FontFamilyFont_android_ttcIndex = 3;
            FontFamilyFont_font = 5;
            FontFamilyFont_fontStyle = 6;
            FontFamilyFont_fontVariationSettings = 7;
            FontFamilyFont_fontWeight = 8;
            FontFamilyFont_ttcIndex = 9;
            // FontFamily indices follow the array order exactly: index 0 holds 2130903260, which
            // equals a_2.fontProviderAuthority, and so on up to index 5, which holds
            // a_2.fontProviderQuery.
            FontFamily_fontProviderAuthority = 0;
            FontFamily_fontProviderCerts = 1;
            FontFamily_fontProviderFetchStrategy = 2;
            FontFamily_fontProviderFetchTimeout = 3;
            FontFamily_fontProviderPackage = 4;
            FontFamily_fontProviderQuery = 5;
            GradientColorItem_android_color = 0;
            GradientColorItem_android_offset = 1;
            // GradientColor indices are not in name order. startColor is 0, endColor 1 and type 2,
            // and the coordinates come last, from startX at 8 to endY at 11, so GradientColor[11]
            // is 16844051.
            GradientColor_android_centerColor = 7;
            GradientColor_android_centerX = 3;
            GradientColor_android_centerY = 4;
            GradientColor_android_endColor = 1;
            GradientColor_android_endX = 10;
            GradientColor_android_endY = 11;
            GradientColor_android_gradientRadius = 5;
            GradientColor_android_startColor = 0;
            GradientColor_android_startX = 8;
            GradientColor_android_startY = 9;
            GradientColor_android_tileMode = 6;
            GradientColor_android_type = 2;
            ColorStateListItem = new int[]{16843173, 16843551, 2130903082};
            FontFamily = new int[]{2130903260, 2130903261, 2130903262, 2130903263, 2130903264, 2130903265};
            // Index 5 holds 2130903258, equal to a_2.font, and index 9 holds 2130903568, equal to
            // a_2.ttcIndex. Indices 6 to 8 hold a_2.fontStyle, fontVariationSettings and
            // fontWeight, in the same order as their index constants.
            FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903258, 2130903266,
                    2130903267, 2130903268, 2130903568};
            GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                    16844048, 16844049, 16844050, 16844051};
            GradientColorItem = new int[]{16843173, 16844052};
        }
    }

    /**
     * The ids of views.
     */
    public static final class b {
        /**
         * Unlike the three tag_ fields below, these ids are initialized at declaration, so they
         * are constant expressions and can be used as switch case labels.
         */
        public static final int action_container = 2131230735;
        public static final int action_divider = 2131230737;
        public static final int action_image = 2131230738;
        public static final int action_text = 2131230745;
        public static final int actions = 2131230746;
        public static final int async = 2131230758;
        public static final int blocking = 2131230763;
        public static final int chronometer = 2131230794;
        public static final int forever = 2131230828;
        public static final int icon = 2131230841;
        public static final int icon_group = 2131230842;
        public static final int info = 2131230847;
        public static final int italic = 2131230851;
        public static final int line1 = 2131230858;
        public static final int line3 = 2131230859;
        public static final int normal = 2131230878;
        public static final int notification_background = 2131230879;
        public static final int notification_main_column = 2131230880;
        public static final int notification_main_column_container = 2131230881;
        public static final int right_icon = 2131230902;
        public static final int right_side = 2131230903;
        /**
         * These three are blank finals filled in the static block, so they are not compile-time
         * constants, and their values exist only once class b is initialized.
         */
        public static final int tag_transition_group;
        public static final int tag_unhandled_key_event_manager;
        public static final int tag_unhandled_key_listeners;
        public static final int text = 2131230960;
        public static final int text2 = 2131230961;
        public static final int time = 2131231015;
        public static final int title = 2131231016;

        static {
            tag_transition_group = 2131230955;
            tag_unhandled_key_event_manager = 2131230956;
            tag_unhandled_key_listeners = 2131230957;
        }
    }

    /**
     * The ids of attributes.
     */
    public static final class a_2 {
        /**
         * alpha is set in the static block while the rest are set at declaration. Its value
         * 2130903082 is the last entry of c.ColorStateListItem, reached through
         * c.ColorStateListItem_alpha.
         */
        public static final int alpha;
        public static final int font = 2130903258;
        /**
         * The six fontProvider values are consecutive, 2130903260 through 2130903265, and appear
         * in this same order as the whole of c.FontFamily.
         */
        public static final int fontProviderAuthority = 2130903260;
        public static final int fontProviderCerts = 2130903261;
        public static final int fontProviderFetchStrategy = 2130903262;
        public static final int fontProviderFetchTimeout = 2130903263;
        public static final int fontProviderPackage = 2130903264;
        public static final int fontProviderQuery = 2130903265;
        public static final int fontStyle = 2130903266;
        public static final int fontVariationSettings = 2130903267;
        public static final int fontWeight = 2130903268;
        public static final int ttcIndex = 2130903568;

        static {
            alpha = 2130903082;
        }
    }
}
