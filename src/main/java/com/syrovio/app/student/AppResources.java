/*
 * Holds the int IDs the Android resource system uses to look up this app's animations, attributes,
 * colors, dimensions, drawables, views, layouts, XML files, strings and styles, with one nested
 * final class per resource type and no methods. Each ID packs three parts: the top byte 0x7f, a
 * type byte shared by every field of one nested class, and a 16-bit entry number. Callers hand a
 * field to a platform lookup such as getString, findViewById or setContentView, and that lookup
 * must match the class the field comes from. Styleable ties the classes together: its arrays hold
 * Attr IDs, and its small ints index those arrays.
 */
package com.syrovio.app.student;

/**
 * Every int field in the nested classes is static final and set from a literal, so each is a
 * compile-time constant. javac copies the value into every class that reads it, and code compiled
 * against one set of values keeps those values until it is recompiled itself. The same property
 * lets these fields serve as case labels in a switch, for example switch (view.getId()) { case
 * Id.tv_save: ... }. The int[] fields in Styleable are not constants and cannot appear in case
 * labels.
 */
public final class AppResources {
    /**
     * Every value here has type byte 0x04. The entries run without a gap from 0x7f040000
     * (custom_item_anim) to 0x7f040012 (umeng_socialize_slide_out_from_bottom), 19 fields in all,
     * and here declaration order matches value order. Pass these where the platform expects an
     * animation resource, such as AnimationUtils.loadAnimation or
     * Activity.overridePendingTransition. An ID from another class in that slot names a different
     * kind of resource, not an animation.
     */
    public static final class Anim {
        /**
         * Entry 0 of the anim table: 0x7f040000 splits into package byte 0x7f, type byte 0x04 and
         * entry 0x0000. Splitting it the same way shows which table any ID in this file belongs
         * to.
         */
        public static final int custom_item_anim=0x7f040000;
        public static final int dialog_dismiss=0x7f040001;
        public static final int dialog_show=0x7f040002;
        public static final int layout_animation=0x7f040003;
        public static final int slide_alpha_in_right=0x7f040004;
        public static final int slide_alpha_out_left=0x7f040005;
        public static final int slide_bottom_to_up=0x7f040006;
        /**
         * slide_in_left (0x07), slide_in_right (0x08), slide_out_left (0x09) and slide_out_right
         * (0x0a) are four neighboring entries. Activity.overridePendingTransition takes the
         * entering animation first and the exiting one second. Swapping the two arguments applies
         * each movement to the other screen.
         */
        public static final int slide_in_left=0x7f040007;
        public static final int slide_in_right=0x7f040008;
        public static final int slide_out_left=0x7f040009;
        public static final int slide_out_right=0x7f04000a;
        public static final int slide_up_to_bottom=0x7f04000b;
        /**
         * Here 0x7f04000c is entry 12, since 0x0c is 12 in decimal. The entry number is only a
         * slot in the anim table and says nothing about the animation's length or content.
         */
        public static final int tip=0x7f04000c;
        /**
         * The six umeng_socialize_ entries fill slots 0x0d to 0x12 of the same anim table as the
         * app's own entries. Two fields with the same name cannot coexist in one class, so no name
         * here can stand for two animations.
         */
        public static final int umeng_socialize_fade_in=0x7f04000d;
        public static final int umeng_socialize_fade_out=0x7f04000e;
        public static final int umeng_socialize_shareboard_animation_in=0x7f04000f;
        public static final int umeng_socialize_shareboard_animation_out=0x7f040010;
        public static final int umeng_socialize_slide_in_from_bottom=0x7f040011;
        public static final int umeng_socialize_slide_out_from_bottom=0x7f040012;
    }
    /**
     * Attribute IDs use type byte 0x01, with 14 fields covering entries 0x00 to 0x0d. The
     * declarations are alphabetical but the values are not: color is declared first yet is entry
     * 1, while icon is entry 0. These IDs also appear as the elements of the Styleable arrays
     * below, where each one's position must match its Styleable index constant.
     */
    public static final class Attr {
        /**
         * This value is an attribute ID, not a color: 0x7f010001 names the slot a view reads its
         * color setting from. It sits at index 1 of Styleable.ChangeColorIconView, which is why
         * ChangeColorIconView_color is 1.
         */
        public static final int color=0x7f010001;
        /**
         * Entry 0 of the attribute table, 0x7f010000, is the first element of
         * Styleable.ChangeColorIconView, which matches ChangeColorIconView_icon = 0.
         */
        public static final int icon=0x7f010000;
        /**
         * The ten rv_ attributes fill entries 0x03 to 0x0c and appear in that numeric order as
         * Styleable.RippleView. rv_alpha, entry 3, is therefore element 0, and every other rv_
         * index is its entry number minus 3.
         */
        public static final int rv_alpha=0x7f010003;
        public static final int rv_centered=0x7f010008;
        public static final int rv_color=0x7f010007;
        /**
         * Entry 4 minus 3 gives element 1 of Styleable.RippleView, which matches
         * RippleView_rv_framerate = 1.
         */
        public static final int rv_framerate=0x7f010004;
        public static final int rv_rippleDuration=0x7f010005;
        public static final int rv_ripplePadding=0x7f01000a;
        public static final int rv_type=0x7f010009;
        public static final int rv_zoom=0x7f01000b;
        /**
         * rv_zoomDuration is entry 6, which puts it at element 3 of RippleView. It comes before
         * rv_color (entry 7), even though the names sort the other way.
         */
        public static final int rv_zoomDuration=0x7f010006;
        public static final int rv_zoomScale=0x7f01000c;
        /**
         * Entry 0x0d is the highest attribute ID here and the only element of
         * Styleable.CircleTextView, so its index there is 0.
         */
        public static final int text=0x7f01000d;
        /**
         * Entry 2 is the third element of ChangeColorIconView, which matches
         * ChangeColorIconView_text_size = 2.
         */
        public static final int text_size=0x7f010002;
    }
    /**
     * Color resource IDs use type byte 0x05 and range from 0x7f050000 (white) to 0x7f050070
     * (done_text_color). An ID here is not itself a color. Resolve it first, for example with
     * Resources.getColor or ContextCompat.getColor, before passing it to a setter that takes an
     * ARGB int, such as TextView.setTextColor(int). Passed unresolved, 0x7f050000 would be read as
     * alpha 0x7f, red 0x05, green 0x00 and blue 0x00, a half-transparent near-black, whatever
     * white defines.
     */
    public static final class Color {
        /**
         * Grey and LightGray are declared first only because uppercase sorts before lowercase.
         * Declaration order says nothing about the values: Grey is 0x37, while white, declared
         * last, is 0x00. Names are case- and spelling-sensitive, so Grey (0x37) and gray (0x19)
         * are separate resources, as are LightGray (0x38) and lightgrey (0x25).
         */
        public static final int Grey=0x7f050037;
        public static final int LightGray=0x7f050038;
        public static final int ampm_text_color=0x7f05000b;
        /**
         * background_common is 0x11, background_menu_divider 0x12 and background_menu 0x13. The
         * divider has the lower entry even though it is declared after background_menu, so numeric
         * order and name order differ even inside one group.
         */
        public static final int background_common=0x7f050011;
        public static final int background_menu=0x7f050013;
        public static final int background_menu_divider=0x7f050012;
        public static final int black=0x7f050018;
        /**
         * black (0x18), black1 (0x2b) and black2 (0x2c) are three separate entries. The suffix is
         * part of the name, and only black1 and black2 are neighbors by value.
         */
        public static final int black1=0x7f05002b;
        public static final int black2=0x7f05002c;
        public static final int blue=0x7f050005;
        public static final int calendar_class_title_bg=0x7f05003d;
        public static final int calendar_event=0x7f050028;
        public static final int calendar_header=0x7f050008;
        public static final int calendar_text=0x7f05003c;
        public static final int calendar_title_bg=0x7f05003b;
        public static final int circle_background=0x7f050001;
        public static final int darker_blue=0x7f050006;
        public static final int darkgray=0x7f05001b;
        public static final int darkorange=0x7f050017;
        public static final int date_1=0x7f050035;
        public static final int date_2=0x7f050036;
        /**
         * date_picker_selector (0x6e), date_picker_year_selector (0x6f) and done_text_color (0x70)
         * are the three highest color entries. Related names sit elsewhere, such as
         * done_text_color_normal at 0x03 and done_text_color_disabled at 0x04, so names that
         * belong together by spelling are not grouped by value.
         */
        public static final int date_picker_selector=0x7f05006e;
        public static final int date_picker_text_normal=0x7f050007;
        public static final int date_picker_view_animator=0x7f050009;
        public static final int date_picker_year_selector=0x7f05006f;
        public static final int delete_user_bg=0x7f050049;
        public static final int dialogColor=0x7f050029;
        public static final int dialog_gray=0x7f05002a;
        /**
         * dimgray (0x26) and dimgrey (0x27) differ only in spelling and are two distinct entries.
         * A lookup through one never returns the other's value.
         */
        public static final int dimgray=0x7f050026;
        public static final int dimgrey=0x7f050027;
        public static final int done_text_color=0x7f050070;
        public static final int done_text_color_disabled=0x7f050004;
        public static final int done_text_color_normal=0x7f050003;
        public static final int find_teacher_bg_c=0x7f05005f;
        public static final int find_teacher_text=0x7f05005d;
        public static final int find_teacher_text1=0x7f05005e;
        public static final int focus_circle_bg=0x7f050034;
        public static final int font_default=0x7f050014;
        public static final int font_light=0x7f050015;
        public static final int gray=0x7f050019;
        public static final int gray1=0x7f050039;
        public static final int green=0x7f05000a;
        public static final int green1=0x7f05001c;
        public static final int header_bg=0x7f05003a;
        public static final int holo_blue_bright=0x7f050023;
        public static final int holo_blue_light=0x7f050021;
        public static final int holo_green_light=0x7f050022;
        public static final int index_bg=0x7f05004f;
        /**
         * indexcshape0 to indexcshape4 are five neighboring entries, 0x2d to 0x31, in suffix
         * order. Picking one by number through an array such as {indexcshape0, …, indexcshape4}
         * indexed by n % 5 gives, for n = 7, index 2 and so indexcshape2 = 0x7f05002f. That stays
         * correct if the values change. Adding n % 5 to indexcshape0 works only while the five
         * stay consecutive.
         */
        public static final int indexcshape0=0x7f05002d;
        public static final int indexcshape1=0x7f05002e;
        public static final int indexcshape2=0x7f05002f;
        public static final int indexcshape3=0x7f050030;
        public static final int indexcshape4=0x7f050031;
        public static final int item_common_pressed=0x7f05000f;
        public static final int item_common_selected=0x7f050010;
        public static final int item_divider=0x7f05000e;
        public static final int lightblue=0x7f05001e;
        public static final int lightgrey=0x7f050025;
        public static final int line=0x7f050051;
        public static final int line_background=0x7f050002;
        public static final int listen_train_blue=0x7f050054;
        public static final int listen_train_cadetblue=0x7f050055;
        public static final int listen_train_green=0x7f050056;
        public static final int milk_white=0x7f050053;
        public static final int mine_bg=0x7f050052;
        public static final int numbers_text_color=0x7f05000c;
        public static final int orange=0x7f05001d;
        public static final int red=0x7f05001a;
        public static final int rippelColor=0x7f050033;
        public static final int send_msg_bg=0x7f05004b;
        public static final int sky=0x7f05004c;
        public static final int teacher_index_bg=0x7f050050;
        public static final int teacher_info_bg=0x7f05004e;
        public static final int tel_phone_bg=0x7f05004a;
        /**
         * textColor (0x3f), textColor_g (0x40) and textColor1 (0x41) are ordered by value
         * differently from their alphabetical declaration, where textColor1 comes before
         * textColor_black. Any code relating these entries should go by name, not by distance
         * between values.
         */
        public static final int textColor=0x7f05003f;
        public static final int textColor1=0x7f050041;
        public static final int textColor_black=0x7f050042;
        public static final int textColor_black1=0x7f050043;
        public static final int textColor_black2=0x7f050044;
        public static final int textColor_black3=0x7f050045;
        public static final int textColor_g=0x7f050040;
        public static final int textColor_gray=0x7f050047;
        public static final int textColor_o=0x7f050046;
        public static final int textColorwhite=0x7f050048;
        public static final int titleTextColor=0x7f05003e;
        public static final int today=0x7f050024;
        public static final int top_bg_color=0x7f05004d;
        public static final int top_title_green=0x7f050032;
        /**
         * transparent (0x20), transparent_black (0x0d) and transparent_gray (0x1f) are unrelated
         * by value, despite the shared prefix.
         */
        public static final int transparent=0x7f050020;
        public static final int transparent_black=0x7f05000d;
        public static final int transparent_gray=0x7f05001f;
        public static final int ui_bg=0x7f050060;
        /**
         * The 13 umeng_socialize_ colors fill entries 0x61 to 0x6d with no gap. They share the
         * color table with the app's own colors, so a name clash between the two sets would stop
         * compilation rather than pick one.
         */
        public static final int umeng_socialize_color_group=0x7f050062;
        public static final int umeng_socialize_comments_bg=0x7f050061;
        public static final int umeng_socialize_divider=0x7f050065;
        public static final int umeng_socialize_edit_bg=0x7f05006c;
        public static final int umeng_socialize_grid_divider_line=0x7f05006d;
        public static final int umeng_socialize_list_item_bgcolor=0x7f050064;
        public static final int umeng_socialize_list_item_textcolor=0x7f050063;
        public static final int umeng_socialize_text_friends_list=0x7f050068;
        public static final int umeng_socialize_text_share_content=0x7f050069;
        public static final int umeng_socialize_text_time=0x7f050066;
        public static final int umeng_socialize_text_title=0x7f050067;
        public static final int umeng_socialize_text_ucenter=0x7f05006b;
        public static final int umeng_socialize_ucenter_bg=0x7f05006a;
        /**
         * unit2_color to unit2_color_white take entries 0x57 to 0x5a. unit1_color_grey (0x5b) and
         * unit1_color_green (0x5c) follow them, so the unit2 group comes first by value even
         * though unit1 sorts first by name.
         */
        public static final int unit1_color_green=0x7f05005c;
        public static final int unit1_color_grey=0x7f05005b;
        public static final int unit2_color=0x7f050057;
        public static final int unit2_color1=0x7f050058;
        public static final int unit2_color2=0x7f050059;
        public static final int unit2_color_white=0x7f05005a;
        /**
         * Entry 0 of the color table, 0x7f050000.
         */
        public static final int white=0x7f050000;
        public static final int white_light=0x7f050016;
    }
    /**
     * Dimension IDs use type byte 0x06 and range from 0x7f060000 to 0x7f06002d. Resolve them with
     * Resources.getDimension, getDimensionPixelOffset or getDimensionPixelSize, which convert the
     * stored unit into pixels for the current screen density. An unresolved ID passed to an API
     * that takes pixels, such as View.setPadding, would be taken as 0x7f06xxxx pixels, over two
     * billion.
     */
    public static final class Dimen {
        /**
         * activity_horizontal_margin (0x20) and activity_vertical_margin (0x21) are neighboring
         * entries. getDimensionPixelSize rounds to the nearest pixel and returns at least 1 for a
         * non-zero size, while getDimensionPixelOffset truncates. A margin of 10.6 px therefore
         * comes back as 11 from the first and 10 from the second.
         */
        public static final int activity_horizontal_margin=0x7f060020;
        public static final int activity_vertical_margin=0x7f060021;
        public static final int alphabet_size=0x7f06002b;
        public static final int ampm_label_size=0x7f060013;
        public static final int ampm_left_padding=0x7f060014;
        /**
         * The date_picker_ sizes sit at entries 0x01, 0x02 and 0x04, with
         * date_picker_header_text_size at 0x0c. Sizes that belong together by name are not always
         * neighbors by value.
         */
        public static final int date_picker_component_width=0x7f060001;
        public static final int date_picker_header_height=0x7f060002;
        public static final int date_picker_header_text_size=0x7f06000c;
        public static final int date_picker_view_animator_height=0x7f060004;
        /**
         * day_number_select_circle_radius (0x07) and month_select_circle_radius (0x08) resolve to
         * pixel lengths. A circle drawn with Canvas.drawCircle takes that radius directly, so it
         * must not be halved.
         */
        public static final int day_number_select_circle_radius=0x7f060007;
        public static final int day_number_size=0x7f06000e;
        public static final int dialog_height=0x7f06001a;
        /**
         * Entry 0 of the dimension table, 0x7f060000.
         */
        public static final int done_label_size=0x7f060000;
        public static final int extra_time_label_margin=0x7f060012;
        public static final int footer_height=0x7f06001e;
        public static final int header_height=0x7f060019;
        public static final int left_side_width=0x7f06001b;
        public static final int minimum_margin_sides=0x7f060017;
        public static final int minimum_margin_top_bottom=0x7f060018;
        public static final int month_day_label_text_size=0x7f060006;
        public static final int month_label_size=0x7f06000d;
        public static final int month_list_item_header_height=0x7f060005;
        public static final int month_list_item_padding=0x7f06001c;
        public static final int month_list_item_size=0x7f06001d;
        public static final int month_select_circle_radius=0x7f060008;
        /**
         * The number in padding10 is part of the name, not the size. The field holds entry 0x25
         * like any other, and the length it resolves to comes from the resource.
         */
        public static final int padding10=0x7f060025;
        public static final int padding_side=0x7f060028;
        public static final int pager_margin=0x7f060029;
        public static final int pager_margin1=0x7f06002a;
        public static final int picker_dimen=0x7f060016;
        public static final int selected_calendar_layout_height=0x7f060003;
        public static final int selected_date_day_size=0x7f06000a;
        public static final int selected_date_month_size=0x7f06000b;
        public static final int selected_date_year_size=0x7f060009;
        public static final int separator_padding=0x7f060015;
        public static final int text_height_width=0x7f060024;
        /**
         * thumnail_default_width (0x22) and thumnail_default_height (0x23) are used under these
         * names as they stand, and a caller needing both resolves each one separately.
         */
        public static final int thumnail_default_height=0x7f060023;
        public static final int thumnail_default_width=0x7f060022;
        public static final int time_label_right_padding=0x7f06001f;
        public static final int time_label_size=0x7f060011;
        public static final int title_text_size=0x7f060027;
        /**
         * As with padding10, the 5 in ui_5_dip belongs to the name. The field is entry 0x26, and
         * its resolved size comes from the resource, converted to pixels for the screen density.
         */
        public static final int ui_5_dip=0x7f060026;
        /**
         * umeng_socialize_pad_window_height (0x2c) and umeng_socialize_pad_window_width (0x2d) are
         * the two highest dimension entries.
         */
        public static final int umeng_socialize_pad_window_height=0x7f06002c;
        public static final int umeng_socialize_pad_window_width=0x7f06002d;
        public static final int year_label_height=0x7f06000f;
        public static final int year_label_text_size=0x7f060010;
    }
    /**
     * Drawable IDs use type byte 0x02 and run from 0x7f020000 (action_bar_bg) to 0x7f020151
     * (unit2_choise_fillet). Here declaration order follows value order, 338 fields for 338
     * entries. Load them with ContextCompat.getDrawable, Resources.getDrawable or
     * ImageView.setImageResource. Because the entries follow string order of the names, a numbered
     * series does not always run in numeric order; musical1 to musical10 shows this.
     */
    public static final class Drawable {
        /**
         * Entry 0 of the drawable table, 0x7f020000.
         */
        public static final int action_bar_bg=0x7f020000;
        public static final int actionbar_add_icon=0x7f020001;
        public static final int addfriendicon=0x7f020002;
        public static final int agree_add=0x7f020003;
        public static final int anwser_error=0x7f020004;
        public static final int anwser_right=0x7f020005;
        public static final int arrow=0x7f020006;
        public static final int attention=0x7f020007;
        public static final int background_blue=0x7f020008;
        public static final int background_login=0x7f020009;
        public static final int bg_about_me=0x7f02000a;
        public static final int bg_add_friend=0x7f02000b;
        public static final int bg_banner=0x7f02000c;
        public static final int bg_class_week=0x7f02000d;
        public static final int bg_musical_homepage=0x7f02000e;
        public static final int bg_musical_lesson=0x7f02000f;
        public static final int bg_week_time=0x7f020010;
        public static final int bg_weeks=0x7f020011;
        public static final int bottom_bar_bg=0x7f020012;
        public static final int bottom_menu_words_font=0x7f020013;
        public static final int btn_add_class=0x7f020014;
        public static final int btn_add_event=0x7f020015;
        public static final int btn_add_friend=0x7f020016;
        public static final int btn_add_g=0x7f020017;
        public static final int btn_addfriend=0x7f020018;
        /**
         * btn_back_g (0x19) and btn_back_w (0x1c) are separate drawables with btn_back_today and
         * btn_back_today1 between them, so the g and w variants of one button are not always
         * adjacent.
         */
        public static final int btn_back_g=0x7f020019;
        public static final int btn_back_today=0x7f02001a;
        public static final int btn_back_today1=0x7f02001b;
        public static final int btn_back_w=0x7f02001c;
        public static final int btn_circle=0x7f02001d;
        public static final int btn_contacts=0x7f02001e;
        public static final int btn_course_steward_g=0x7f02001f;
        public static final int btn_course_steward_w=0x7f020020;
        public static final int btn_del_friend=0x7f020021;
        public static final int btn_develop=0x7f020022;
        public static final int btn_enter_app=0x7f020023;
        public static final int btn_findteacher_highted=0x7f020024;
        public static final int btn_findteacher_highted_gray=0x7f020025;
        public static final int btn_fri_circle=0x7f020026;
        public static final int btn_hightedchose=0x7f020027;
        public static final int btn_hightedchose_green=0x7f020028;
        public static final int btn_home_page_g=0x7f020029;
        public static final int btn_home_page_w=0x7f02002a;
        public static final int btn_invited=0x7f02002b;
        public static final int btn_mine_g=0x7f02002c;
        public static final int btn_mine_w=0x7f02002d;
        public static final int btn_msg=0x7f02002e;
        public static final int btn_music_gary=0x7f02002f;
        public static final int btn_music_green=0x7f020030;
        public static final int btn_normalchose_g=0x7f020031;
        public static final int btn_normalchose_gray=0x7f020032;
        public static final int btn_normalchose_gray1=0x7f020033;
        public static final int btn_notes_add=0x7f020034;
        public static final int btn_phone=0x7f020035;
        public static final int btn_play=0x7f020036;
        public static final int btn_reconmmend=0x7f020037;
        public static final int btn_rect_left=0x7f020038;
        public static final int btn_rect_right=0x7f020039;
        public static final int btn_right=0x7f02003a;
        public static final int btn_share=0x7f02003b;
        public static final int btn_share1=0x7f02003c;
        public static final int btn_shrink=0x7f02003d;
        public static final int btn_sound=0x7f02003e;
        public static final int btn_star_highted=0x7f02003f;
        public static final int btn_star_normal=0x7f020040;
        public static final int btn_submit_g=0x7f020041;
        public static final int btn_submit_w=0x7f020042;
        public static final int btn_teacher_num=0x7f020043;
        public static final int btn_update=0x7f020044;
        public static final int btn_user_home=0x7f020045;
        public static final int btn_vedio=0x7f020046;
        public static final int chat_bg_left=0x7f020047;
        public static final int chat_bg_right=0x7f020048;
        public static final int chat_system=0x7f020049;
        public static final int checkcode_button_shape=0x7f02004a;
        public static final int child_bg=0x7f02004b;
        public static final int class_stop=0x7f02004c;
        public static final int divider=0x7f02004d;
        public static final int dot_blur=0x7f02004e;
        public static final int dot_focus=0x7f02004f;
        public static final int drop=0x7f020050;
        public static final int edit_text_bg=0x7f020051;
        public static final int emotionstore_progresscancelbtn=0x7f020052;
        public static final int fillet=0x7f020053;
        public static final int fillet_small=0x7f020054;
        public static final int friend_rec_center_line=0x7f020055;
        public static final int home_bg=0x7f020056;
        public static final int ic_delete=0x7f020057;
        public static final int ic_loading_bg=0x7f020058;
        /**
         * The twelve ic_loading_white_ frames take entries 0x59 to 0x64 in suffix order, because
         * the zero-padded suffix keeps them in string order. Frame k, from 1 to 12, is 0x7f020058
         * + k here, so k = 5 gives 0x7f02005d, which is ic_loading_white_05. Listing the fields in
         * an array avoids depending on that arithmetic.
         */
        public static final int ic_loading_white_01=0x7f020059;
        public static final int ic_loading_white_02=0x7f02005a;
        public static final int ic_loading_white_03=0x7f02005b;
        public static final int ic_loading_white_04=0x7f02005c;
        public static final int ic_loading_white_05=0x7f02005d;
        public static final int ic_loading_white_06=0x7f02005e;
        public static final int ic_loading_white_07=0x7f02005f;
        public static final int ic_loading_white_08=0x7f020060;
        public static final int ic_loading_white_09=0x7f020061;
        public static final int ic_loading_white_10=0x7f020062;
        public static final int ic_loading_white_11=0x7f020063;
        public static final int ic_loading_white_12=0x7f020064;
        /**
         * ic_off (0x65), ic_on1 (0x66) and ic_on2 (0x67) are three separate drawables. A toggle
         * choosing among them picks by field name, not by adding to ic_off.
         */
        public static final int ic_off=0x7f020065;
        public static final int ic_on1=0x7f020066;
        public static final int ic_on2=0x7f020067;
        public static final int ic_profil_plus=0x7f020068;
        public static final int ic_uux=0x7f020069;
        public static final int ic_wxp=0x7f02006a;
        public static final int icon_about_our=0x7f02006b;
        public static final int icon_aboutus=0x7f02006c;
        public static final int icon_active=0x7f02006d;
        public static final int icon_app_update=0x7f02006e;
        public static final int icon_bg=0x7f02006f;
        public static final int icon_changepassworld=0x7f020070;
        public static final int icon_circle=0x7f020071;
        public static final int icon_clock=0x7f020072;
        public static final int icon_con_teacher=0x7f020073;
        public static final int icon_course_num=0x7f020074;
        public static final int icon_enter=0x7f020075;
        public static final int icon_enter_w=0x7f020076;
        public static final int icon_exercise1=0x7f020077;
        public static final int icon_exercise2=0x7f020078;
        public static final int icon_friends=0x7f020079;
        public static final int icon_ground_g=0x7f02007a;
        public static final int icon_ground_o=0x7f02007b;
        public static final int icon_high_voice=0x7f02007c;
        public static final int icon_high_voice1=0x7f02007d;
        public static final int icon_job=0x7f02007e;
        public static final int icon_job_g=0x7f02007f;
        public static final int icon_job_g1=0x7f020080;
        public static final int icon_job_w=0x7f020081;
        public static final int icon_key=0x7f020082;
        public static final int icon_line=0x7f020083;
        public static final int icon_line_g=0x7f020084;
        public static final int icon_location=0x7f020085;
        public static final int icon_location_w=0x7f020086;
        public static final int icon_lock=0x7f020087;
        public static final int icon_logon=0x7f020088;
        public static final int icon_master=0x7f020089;
        public static final int icon_master_gray=0x7f02008a;
        public static final int icon_master_w=0x7f02008b;
        public static final int icon_message=0x7f02008c;
        public static final int icon_money_gray=0x7f02008d;
        public static final int icon_msg=0x7f02008e;
        public static final int icon_musicalnote=0x7f02008f;
        public static final int icon_my_students=0x7f020090;
        public static final int icon_new_object=0x7f020091;
        public static final int icon_phone=0x7f020092;
        public static final int icon_phone_g=0x7f020093;
        public static final int icon_phone_w=0x7f020094;
        public static final int icon_praise=0x7f020095;
        public static final int icon_pro=0x7f020096;
        public static final int icon_pro_gray=0x7f020097;
        public static final int icon_profession=0x7f020098;
        public static final int icon_profession_g=0x7f020099;
        public static final int icon_profession_w=0x7f02009a;
        public static final int icon_progressbar=0x7f02009b;
        public static final int icon_remark=0x7f02009c;
        public static final int icon_right=0x7f02009d;
        public static final int icon_right_g=0x7f02009e;
        public static final int icon_right_w=0x7f02009f;
        public static final int icon_rount_r=0x7f0200a0;
        public static final int icon_rount_y=0x7f0200a1;
        public static final int icon_safe=0x7f0200a2;
        public static final int icon_school=0x7f0200a3;
        public static final int icon_school_gray=0x7f0200a4;
        public static final int icon_school_w=0x7f0200a5;
        public static final int icon_set=0x7f0200a6;
        public static final int icon_share=0x7f0200a7;
        public static final int icon_star_green=0x7f0200a8;
        public static final int icon_star_red=0x7f0200a9;
        public static final int icon_suggest=0x7f0200aa;
        public static final int icon_text=0x7f0200ab;
        public static final int icon_time=0x7f0200ac;
        public static final int icon_time1=0x7f0200ad;
        public static final int icon_time_frame=0x7f0200ae;
        public static final int icon_unit1=0x7f0200af;
        public static final int icon_unit2=0x7f0200b0;
        public static final int icon_unlock=0x7f0200b1;
        public static final int icon_update_time=0x7f0200b2;
        public static final int icon_users=0x7f0200b3;
        public static final int icon_uux=0x7f0200b4;
        public static final int icon_wrong=0x7f0200b5;
        /**
         * image1 to image3 take entries 0xb6 to 0xb8, and main_bg1 to main_bg5 take 0xc9 to 0xcd
         * further down. Both series are consecutive in suffix order because no other name sorts
         * between their members.
         */
        public static final int image1=0x7f0200b6;
        public static final int image2=0x7f0200b7;
        public static final int image3=0x7f0200b8;
        public static final int img_active=0x7f0200b9;
        public static final int img_center_line=0x7f0200ba;
        public static final int img_defult_head=0x7f0200bb;
        public static final int img_praise=0x7f0200bc;
        public static final int img_select=0x7f0200bd;
        public static final int index_courseinfo_shape=0x7f0200be;
        public static final int index_newmsg=0x7f0200bf;
        public static final int lesson_num_bg=0x7f0200c0;
        public static final int line=0x7f0200c1;
        public static final int listen_bg=0x7f0200c2;
        public static final int listen_bg_green=0x7f0200c3;
        public static final int listen_bg_white=0x7f0200c4;
        public static final int listen_train_bg=0x7f0200c5;
        public static final int login_bg=0x7f0200c6;
        public static final int login_button_shape=0x7f0200c7;
        public static final int login_icon=0x7f0200c8;
        public static final int main_bg1=0x7f0200c9;
        public static final int main_bg2=0x7f0200ca;
        public static final int main_bg3=0x7f0200cb;
        public static final int main_bg4=0x7f0200cc;
        public static final int main_bg5=0x7f0200cd;
        public static final int menudialog_bottom2_selector=0x7f0200ce;
        public static final int menudialog_bottom_selector=0x7f0200cf;
        public static final int menudialog_center_selector=0x7f0200d0;
        public static final int menudialog_top2_selector=0x7f0200d1;
        public static final int menudialog_top_selector=0x7f0200d2;
        /**
         * musical1 is 0xd3, but musical10 follows it at 0xd4 and musical2 is 0xd5, because
         * "musical10" sorts before "musical2" as a string. Computing musical1 + (n - 1) therefore
         * gives musical10 for n = 2, not musical2. A series like this should be read through an
         * array of the fields in the intended order.
         */
        public static final int musical1=0x7f0200d3;
        public static final int musical10=0x7f0200d4;
        public static final int musical2=0x7f0200d5;
        public static final int musical3=0x7f0200d6;
        public static final int musical4=0x7f0200d7;
        public static final int musical5=0x7f0200d8;
        public static final int musical6=0x7f0200d9;
        public static final int musical7=0x7f0200da;
        public static final int musical8=0x7f0200db;
        public static final int musical9=0x7f0200dc;
        public static final int musical_bg=0x7f0200dd;
        public static final int notice_bg=0x7f0200de;
        public static final int press_left_text_bg=0x7f0200df;
        public static final int press_right_text_bg=0x7f0200e0;
        public static final int progress_drawable_white=0x7f0200e1;
        public static final int qz=0x7f0200e2;
        public static final int reader_item_divider=0x7f0200e3;
        public static final int refresh=0x7f0200e4;
        public static final int refuse_add=0x7f0200e5;
        public static final int register_icon=0x7f0200e6;
        public static final int search=0x7f0200e7;
        public static final int search_bar_edit_normal=0x7f0200e8;
        public static final int search_bar_edit_pressed=0x7f0200e9;
        public static final int search_bar_edit_selector=0x7f0200ea;
        public static final int search_bar_icon_normal=0x7f0200eb;
        public static final int select_view_bg=0x7f0200ec;
        public static final int selector_group=0x7f0200ed;
        public static final int selector_item=0x7f0200ee;
        public static final int selector_item_background=0x7f0200ef;
        public static final int selector_row=0x7f0200f0;
        public static final int shape_bottom_corner_no_top_line=0x7f0200f1;
        public static final int shape_bottom_top_corner_line=0x7f0200f2;
        public static final int shape_example=0x7f0200f3;
        public static final int shape_no_corner_without_bottom=0x7f0200f4;
        public static final int shape_progressbar_bg=0x7f0200f5;
        public static final int shape_progressbar_mini=0x7f0200f6;
        public static final int shape_top_corner_no_bottom_line=0x7f0200f7;
        public static final int share=0x7f0200f8;
        public static final int show_head_toast_bg=0x7f0200f9;
        public static final int sidebar_background=0x7f0200fa;
        public static final int teacher_info_day_selector=0x7f0200fb;
        public static final int tinfo_bg=0x7f0200fc;
        public static final int tinfo_friends_bg=0x7f0200fd;
        public static final int toast_border=0x7f0200fe;
        /**
         * The umeng_socialize_ drawables occupy entries 0xff to 0x14e, 80 consecutive slots, in
         * the same table as the app's own images.
         */
        public static final int umeng_socialize_action_back=0x7f0200ff;
        public static final int umeng_socialize_action_back_normal=0x7f020100;
        public static final int umeng_socialize_action_back_selected=0x7f020101;
        public static final int umeng_socialize_at_button=0x7f020102;
        public static final int umeng_socialize_at_normal=0x7f020103;
        public static final int umeng_socialize_at_selected=0x7f020104;
        public static final int umeng_socialize_bind_bg=0x7f020105;
        public static final int umeng_socialize_button_blue=0x7f020106;
        public static final int umeng_socialize_button_grey=0x7f020107;
        public static final int umeng_socialize_button_grey_blue=0x7f020108;
        public static final int umeng_socialize_button_login=0x7f020109;
        public static final int umeng_socialize_button_login_normal=0x7f02010a;
        public static final int umeng_socialize_button_login_pressed=0x7f02010b;
        public static final int umeng_socialize_button_red=0x7f02010c;
        public static final int umeng_socialize_button_red_blue=0x7f02010d;
        public static final int umeng_socialize_button_white=0x7f02010e;
        public static final int umeng_socialize_button_white_blue=0x7f02010f;
        public static final int umeng_socialize_default_avatar=0x7f020110;
        public static final int umeng_socialize_douban_off=0x7f020111;
        public static final int umeng_socialize_douban_on=0x7f020112;
        public static final int umeng_socialize_facebook=0x7f020113;
        public static final int umeng_socialize_fetch_image=0x7f020114;
        public static final int umeng_socialize_follow_check=0x7f020115;
        public static final int umeng_socialize_follow_off=0x7f020116;
        public static final int umeng_socialize_follow_on=0x7f020117;
        public static final int umeng_socialize_google=0x7f020118;
        public static final int umeng_socialize_light_bar_bg=0x7f020119;
        public static final int umeng_socialize_light_bar_bg_pad=0x7f02011a;
        public static final int umeng_socialize_location_ic=0x7f02011b;
        public static final int umeng_socialize_location_off=0x7f02011c;
        public static final int umeng_socialize_location_on=0x7f02011d;
        public static final int umeng_socialize_nav_bar_bg=0x7f02011e;
        public static final int umeng_socialize_nav_bar_bg_pad=0x7f02011f;
        public static final int umeng_socialize_oauth_check=0x7f020120;
        public static final int umeng_socialize_oauth_check_off=0x7f020121;
        public static final int umeng_socialize_oauth_check_on=0x7f020122;
        public static final int umeng_socialize_qq_off=0x7f020123;
        public static final int umeng_socialize_qq_on=0x7f020124;
        public static final int umeng_socialize_qzone_off=0x7f020125;
        public static final int umeng_socialize_qzone_on=0x7f020126;
        public static final int umeng_socialize_refersh=0x7f020127;
        public static final int umeng_socialize_renren_off=0x7f020128;
        public static final int umeng_socialize_renren_on=0x7f020129;
        public static final int umeng_socialize_search_icon=0x7f02012a;
        public static final int umeng_socialize_shape_solid_black=0x7f02012b;
        public static final int umeng_socialize_shape_solid_grey=0x7f02012c;
        public static final int umeng_socialize_share_music=0x7f02012d;
        public static final int umeng_socialize_share_pic=0x7f02012e;
        public static final int umeng_socialize_share_to_button=0x7f02012f;
        public static final int umeng_socialize_share_transparent_corner=0x7f020130;
        public static final int umeng_socialize_share_video=0x7f020131;
        public static final int umeng_socialize_shareboard_item_background=0x7f020132;
        public static final int umeng_socialize_sidebar_normal=0x7f020133;
        public static final int umeng_socialize_sidebar_selected=0x7f020134;
        public static final int umeng_socialize_sidebar_selector=0x7f020135;
        public static final int umeng_socialize_sina_off=0x7f020136;
        public static final int umeng_socialize_sina_on=0x7f020137;
        public static final int umeng_socialize_sms_off=0x7f020138;
        public static final int umeng_socialize_sms_on=0x7f020139;
        public static final int umeng_socialize_title_back_bt=0x7f02013a;
        public static final int umeng_socialize_title_back_bt_normal=0x7f02013b;
        public static final int umeng_socialize_title_back_bt_selected=0x7f02013c;
        public static final int umeng_socialize_title_right_bt=0x7f02013d;
        public static final int umeng_socialize_title_right_bt_normal=0x7f02013e;
        public static final int umeng_socialize_title_right_bt_selected=0x7f02013f;
        public static final int umeng_socialize_title_tab_button_left=0x7f020140;
        public static final int umeng_socialize_title_tab_button_right=0x7f020141;
        public static final int umeng_socialize_title_tab_left_normal=0x7f020142;
        public static final int umeng_socialize_title_tab_left_pressed=0x7f020143;
        public static final int umeng_socialize_title_tab_right_normal=0x7f020144;
        public static final int umeng_socialize_title_tab_right_pressed=0x7f020145;
        public static final int umeng_socialize_twitter=0x7f020146;
        public static final int umeng_socialize_tx_off=0x7f020147;
        public static final int umeng_socialize_tx_on=0x7f020148;
        public static final int umeng_socialize_wechat=0x7f020149;
        public static final int umeng_socialize_wechat_gray=0x7f02014a;
        public static final int umeng_socialize_window_shadow_pad=0x7f02014b;
        public static final int umeng_socialize_wxcircle=0x7f02014c;
        public static final int umeng_socialize_wxcircle_gray=0x7f02014d;
        public static final int umeng_socialize_x_button=0x7f02014e;
        /**
         * unit2_anwser_fillet (0x14f), unit2_ask_fillet (0x150) and unit2_choise_fillet (0x151)
         * are the last three drawable entries, and their names are used as they stand.
         */
        public static final int unit2_anwser_fillet=0x7f02014f;
        public static final int unit2_ask_fillet=0x7f020150;
        public static final int unit2_choise_fillet=0x7f020151;
    }
    /**
     * View IDs use type byte 0x08 and are used with findViewById and setId. The same name in
     * another class is a different number. Id.refresh is 0x7f080124, Drawable.refresh is
     * 0x7f0200e4 and Str.refresh is 0x7f07004e. Passing a drawable or string ID to findViewById
     * matches no view and returns null.
     */
    public static final class Id {
        /**
         * findViewById(Id.ScrollView) returns whichever view carries this ID, whatever its class,
         * and the caller's cast has to match that view. The field is an int inside Id, so it does
         * not stand in for any widget class of the same name.
         */
        public static final int ScrollView=0x7f0800bc;
        /**
         * Id fields are declared alphabetically with uppercase first, while their values follow
         * another order. done, declared mid-way, is entry 0 (0x7f080000), and action_settings is
         * 0x7f080245, the highest. Every value here is positive because the top byte 0x7f leaves
         * the sign bit clear, so none equals View.NO_ID (-1). View.generateViewId hands out values
         * below 0x01000000, which never reach these.
         */
        public static final int a_p_f_layout=0x7f0801a8;
        /**
         * At entry 0x245, action_settings is the highest view ID here. Its name matches
         * Str.action_settings, which is 0x7f07001b, a different resource.
         */
        public static final int action_settings=0x7f080245;
        public static final int activity_chatroom=0x7f080015;
        public static final int addFriends=0x7f080116;
        public static final int address_list=0x7f080097;
        public static final int adress=0x7f0801ca;
        public static final int agree_img=0x7f0801ae;
        public static final int agree_img_layout=0x7f0801ad;
        public static final int agree_text=0x7f0801af;
        public static final int ampm_hitspace=0x7f0801d7;
        public static final int ampm_label=0x7f0801d8;
        public static final int animator=0x7f080007;
        public static final int apply_friend_icon=0x7f08008c;
        public static final int apply_friend_name=0x7f08008d;
        public static final int attri_radiogrouplayout=0x7f080080;
        public static final int blank_register=0x7f08002e;
        public static final int btn_remind_back=0x7f080098;
        public static final int btn_remind_ok=0x7f080099;
        public static final int btn_send=0x7f08001b;
        public static final int btn_student_back=0x7f080236;
        public static final int cancel_dialog_layout=0x7f0800e5;
        public static final int catalog=0x7f080230;
        public static final int center_view=0x7f0801d1;
        public static final int charoom_title_divider=0x7f080019;
        public static final int chat_detail=0x7f08001d;
        public static final int chat_username=0x7f080018;
        public static final int chat_view_friend_icon=0x7f080082;
        public static final int chat_view_friend_icon_layout=0x7f080081;
        public static final int chat_view_friend_lastmsg=0x7f080088;
        public static final int chat_view_friend_more=0x7f080086;
        public static final int chat_view_friend_name=0x7f080087;
        public static final int chat_view_friend_time=0x7f080085;
        public static final int chat_view_friend_time_more=0x7f080084;
        public static final int chatitem_friend_info=0x7f08008b;
        public static final int chatlist_back=0x7f080011;
        public static final int chatlist_divider=0x7f080012;
        public static final int chatlist_nomsg=0x7f080014;
        public static final int chatlist_top=0x7f080010;
        public static final int chatlist_view_newmsg_flag=0x7f080083;
        public static final int chatroom_back=0x7f080017;
        public static final int class_yy=0x7f0801be;
        public static final int clickHeaderImage=0x7f0801a5;
        public static final int confirm_cancel_plan_tv=0x7f0800e7;
        public static final int contact_search=0x7f080043;
        public static final int contacts_layout=0x7f080046;
        public static final int contacts_sidrbar=0x7f080049;
        public static final int container=0x7f08006f;
        public static final int content=0x7f0800e9;
        public static final int course_address=0x7f0801cb;
        public static final int course_name=0x7f0801bf;
        public static final int course_salary=0x7f0801c0;
        public static final int course_time=0x7f0801c9;
        /**
         * The date_picker_ IDs fill entries 0x01 to 0x06, right after done at 0x00. Names grouped
         * by prefix are not always numeric neighbors elsewhere, but here they are.
         */
        public static final int date_picker_day=0x7f080005;
        public static final int date_picker_header=0x7f080001;
        public static final int date_picker_month=0x7f080004;
        public static final int date_picker_month_and_day=0x7f080003;
        public static final int date_picker_year=0x7f080006;
        public static final int day_picker_selected_date_layout=0x7f080002;
        public static final int dialog=0x7f080241;
        public static final int dialogLayout=0x7f080101;
        public static final int divider_line=0x7f0800f2;
        /**
         * Entry 0 of the id table, 0x7f080000. It is distinct from done_button (0x7f0801dc), so a
         * lookup for one never finds a view tagged with the other.
         */
        public static final int done=0x7f080000;
        public static final int done_button=0x7f0801dc;
        public static final int dotLayout=0x7f080190;
        /**
         * doubleRipple (0x0a), simpleRipple (0x09) and rectangle (0x0b) sit among the lowest view
         * IDs, next to animator (0x07) and month_text_view (0x08).
         */
        public static final int doubleRipple=0x7f08000a;
        public static final int edit_cfee=0x7f080052;
        public static final int edit_cfname=0x7f0800fe;
        public static final int edit_content=0x7f0800da;
        public static final int edit_count=0x7f080056;
        public static final int edit_name=0x7f08004e;
        public static final int edit_phone=0x7f080050;
        public static final int edu=0x7f0801b6;
        public static final int elv_all_class=0x7f080199;
        public static final int et_content=0x7f08001c;
        public static final int exp=0x7f0801b9;
        public static final int fee=0x7f080228;
        public static final int filter_edit=0x7f080239;
        public static final int find_teacher_detail=0x7f080020;
        public static final int find_teacher_icon=0x7f080108;
        public static final int findteacher_divider=0x7f08001f;
        public static final int findteacher_edu_icon=0x7f08010d;
        public static final int findteacher_edu_text=0x7f08010e;
        public static final int findteacher_exp_icon=0x7f08010f;
        public static final int findteacher_exp_text=0x7f080110;
        public static final int findteacher_intro=0x7f080111;
        public static final int findteacher_name=0x7f080109;
        public static final int findteacher_pro_text=0x7f08010c;
        public static final int findteacher_school_icon=0x7f08010a;
        public static final int findteacher_school_text=0x7f08010b;
        public static final int findteacher_top=0x7f08001e;
        public static final int fl_students=0x7f08023c;
        public static final int footer_contentLayout=0x7f08015d;
        public static final int footer_progressBar=0x7f08015e;
        public static final int footer_tipsTextView_loading=0x7f080160;
        public static final int footer_tipsTextView_loadmore=0x7f08015f;
        /**
         * monday to sunday run from 0x7f0801c1 to 0x7f0801c7 in week order, while their
         * declarations are alphabetical. For example friday, declared first, is 0x1c5. Code that
         * maps a day index from 0 to 6 to one of these should use an array of the seven fields in
         * week order.
         */
        public static final int friday=0x7f0801c5;
        /**
         * friend1 to friend8 take entries 0x118 to 0x11f in suffix order. If more than one view in
         * a hierarchy carries the same ID, findViewById returns the first it reaches. Lookups for
         * IDs reused across rows should therefore start from the row's own view.
         */
        public static final int friend1=0x7f080118;
        public static final int friend2=0x7f080119;
        public static final int friend3=0x7f08011a;
        public static final int friend4=0x7f08011b;
        public static final int friend5=0x7f08011c;
        public static final int friend6=0x7f08011d;
        public static final int friend7=0x7f08011e;
        public static final int friend8=0x7f08011f;
        public static final int friend_icon=0x7f0801bd;
        public static final int friend_num_img=0x7f0801bb;
        public static final int friend_num_text=0x7f0801bc;
        public static final int friend_recommend=0x7f080112;
        public static final int friend_title_layout=0x7f080113;
        public static final int frined_layout=0x7f0801ba;
        public static final int get_identifyingcode_button=0x7f08002c;
        public static final int head_arrowImageView=0x7f080162;
        public static final int head_contentLayout=0x7f080161;
        public static final int head_lastUpdatedTextView=0x7f080165;
        public static final int head_menu=0x7f0801a6;
        public static final int head_progressBar=0x7f080163;
        public static final int head_tipsTextView=0x7f080164;
        public static final int header=0x7f0801fd;
        public static final int headview_usesname=0x7f0801a9;
        public static final int hour_space=0x7f0801d2;
        public static final int hours=0x7f0801d4;
        public static final int ic_qyg=0x7f080166;
        public static final int icon_class_ok=0x7f0800c7;
        public static final int icon_enter1=0x7f080183;
        public static final int icon_enter3=0x7f080186;
        public static final int icon_not_check=0x7f080234;
        public static final int icon_notes=0x7f0800d0;
        public static final int icon_star=0x7f0800c9;
        public static final int id_tv_loadingmsg=0x7f0800f7;
        public static final int identifyingcode_edit=0x7f08002b;
        public static final int imageView1=0x7f08000d;
        public static final int img_big_head=0x7f0801a7;
        public static final int img_head=0x7f0801b4;
        public static final int img_list_item=0x7f0801b0;
        public static final int index_menu_icon_cinfo=0x7f080128;
        public static final int index_myicon=0x7f08012a;
        public static final int index_myicon_layout=0x7f080129;
        public static final int intro=0x7f0801cc;
        public static final int iv_abour_our=0x7f080174;
        public static final int iv_add=0x7f0800db;
        public static final int iv_add_class=0x7f0800ab;
        public static final int iv_add_contact_stu_back=0x7f080041;
        public static final int iv_add_new_class=0x7f0800a8;
        public static final int iv_add_new_course=0x7f08022d;
        public static final int iv_address=0x7f080091;
        public static final int iv_address_back=0x7f080095;
        public static final int iv_audio=0x7f08013c;
        public static final int iv_back=0x7f08000c;
        public static final int iv_back_today=0x7f08009d;
        public static final int iv_butler_add=0x7f08009e;
        public static final int iv_catalog=0x7f08022f;
        public static final int iv_check=0x7f080094;
        public static final int iv_class_add=0x7f080233;
        public static final int iv_class_ok=0x7f0800c5;
        public static final int iv_courseSteward=0x7f080077;
        public static final int iv_course_info_back=0x7f0800bb;
        public static final int iv_course_num=0x7f0800bf;
        public static final int iv_develop=0x7f0800f0;
        public static final int iv_downLine=0x7f080135;
        public static final int iv_edit_text_back=0x7f080103;
        public static final int iv_enter=0x7f08016f;
        public static final int iv_enter_app=0x7f080168;
        public static final int iv_enter_fee=0x7f08022a;
        public static final int iv_enter_name=0x7f080224;
        public static final int iv_enter_phone=0x7f080226;
        public static final int iv_error=0x7f080140;
        public static final int iv_event_icon=0x7f0800d4;
        public static final int iv_exit=0x7f080142;
        public static final int iv_feedback=0x7f08017d;
        public static final int iv_findTeacher=0x7f080074;
        public static final int iv_flag=0x7f080133;
        /**
         * iv_monday to iv_sunday run from 0x5c to 0x62 in week order. iv_friday, declared first
         * among them, is 0x60, four past iv_monday.
         */
        public static final int iv_friday=0x7f080060;
        public static final int iv_homePage=0x7f080071;
        public static final int iv_icon=0x7f08018d;
        public static final int iv_image=0x7f080149;
        public static final int iv_image1=0x7f080155;
        public static final int iv_img=0x7f080144;
        public static final int iv_invite=0x7f0800d6;
        public static final int iv_leftLine=0x7f080197;
        /**
         * iv_line1 to iv_line5 are 0x14c, 0x14e, 0x150, 0x152 and 0x154, interleaved with rl_line1
         * to rl_line5 at 0x14b, 0x14d and so on. Stepping by one from iv_line1 therefore reaches
         * rl_line2 (0x14d), not iv_line2. An array of the five iv_line fields gives the intended
         * sequence.
         */
        public static final int iv_line1=0x7f08014c;
        public static final int iv_line2=0x7f08014e;
        public static final int iv_line3=0x7f080150;
        public static final int iv_line4=0x7f080152;
        public static final int iv_line5=0x7f080154;
        public static final int iv_listerUnit=0x7f08007a;
        public static final int iv_logon=0x7f080176;
        public static final int iv_mine=0x7f08007d;
        public static final int iv_monday=0x7f08005c;
        public static final int iv_msg=0x7f08016d;
        public static final int iv_my_students=0x7f08016b;
        public static final int iv_not_check=0x7f080040;
        public static final int iv_ok=0x7f080141;
        public static final int iv_phone_g=0x7f08023b;
        public static final int iv_phone_line=0x7f080038;
        public static final int iv_press=0x7f080193;
        public static final int iv_red_icon=0x7f08018e;
        public static final int iv_remind_check=0x7f08009b;
        public static final int iv_right=0x7f08013f;
        public static final int iv_rightLine=0x7f080198;
        public static final int iv_saturday=0x7f080061;
        public static final int iv_save=0x7f0800b9;
        public static final int iv_score_ok=0x7f0800cd;
        public static final int iv_set=0x7f080171;
        public static final int iv_share=0x7f0800dc;
        public static final int iv_sound=0x7f0800de;
        /**
         * iv_star1 to iv_star5 are consecutive, 0xe0 to 0xe4. Marking the first n stars, for
         * example n = 3 covering iv_star1 to iv_star3, works on an array of these fields indexed 0
         * to n - 1, which also stays right if the values change.
         */
        public static final int iv_star1=0x7f0800e0;
        public static final int iv_star2=0x7f0800e1;
        public static final int iv_star3=0x7f0800e2;
        public static final int iv_star4=0x7f0800e3;
        public static final int iv_star5=0x7f0800e4;
        public static final int iv_stu_phone_catalog=0x7f08003a;
        public static final int iv_submit=0x7f08006e;
        public static final int iv_sunday=0x7f080062;
        public static final int iv_teacher_info_back=0x7f0801b2;
        public static final int iv_tel_book=0x7f08004c;
        public static final int iv_thursday=0x7f08005f;
        public static final int iv_tuesday=0x7f08005d;
        public static final int iv_update=0x7f0800c3;
        public static final int iv_update_class_time=0x7f08019c;
        public static final int iv_update_pas=0x7f08017b;
        public static final int iv_user_head=0x7f080180;
        public static final int iv_user_icon=0x7f0800be;
        public static final int iv_user_image=0x7f08008a;
        public static final int iv_vedio=0x7f0800dd;
        public static final int iv_wednesday=0x7f08005e;
        public static final int iv_week=0x7f080058;
        public static final int iv_week_day=0x7f08005a;
        public static final int iv_weeks=0x7f080059;
        public static final int linearLayout1=0x7f080156;
        /**
         * listView (0x1ef) is a separate ID from the lv_ series such as lv_review (0xcb). A layout
         * using one of them cannot be found through another.
         */
        public static final int listView=0x7f0801ef;
        public static final int ll_about_uux=0x7f08000e;
        public static final int ll_cancel=0x7f0800f8;
        public static final int ll_date=0x7f0800af;
        public static final int ll_date1=0x7f0800b1;
        public static final int ll_dates=0x7f0800ae;
        public static final int ll_dayTime=0x7f08006a;
        public static final int ll_exercise=0x7f080137;
        /**
         * ll_monday to ll_sunday run from 0x63 to 0x69 in week order, straight after iv_sunday at
         * 0x62. ll_friday is 0x67, four past ll_monday, just as iv_friday is four past iv_monday.
         */
        public static final int ll_friday=0x7f080067;
        public static final int ll_left=0x7f080195;
        public static final int ll_monday=0x7f080063;
        public static final int ll_option1=0x7f08013e;
        public static final int ll_options=0x7f08013d;
        public static final int ll_rect_left=0x7f08012c;
        public static final int ll_rect_right=0x7f08012f;
        public static final int ll_right=0x7f080196;
        public static final int ll_saturday=0x7f080068;
        public static final int ll_sunday=0x7f080069;
        public static final int ll_sure=0x7f0800fa;
        public static final int ll_tel_our=0x7f08000f;
        public static final int ll_thursday=0x7f080066;
        public static final int ll_tuesday=0x7f080064;
        public static final int ll_update_time=0x7f08019b;
        public static final int ll_user_info=0x7f080169;
        public static final int ll_wednesday=0x7f080065;
        public static final int ll_weeks=0x7f08005b;
        public static final int login_back=0x7f080021;
        public static final int login_div=0x7f080022;
        public static final int login_icon=0x7f080027;
        public static final int login_register_button=0x7f080025;
        public static final int lv_anwser1=0x7f08014a;
        public static final int lv_anwser2=0x7f080146;
        public static final int lv_ask=0x7f080143;
        public static final int lv_choises=0x7f080092;
        public static final int lv_classes=0x7f0800aa;
        public static final int lv_courseSteward=0x7f080076;
        public static final int lv_findTeacher=0x7f080073;
        /**
         * lv_homePage (0x70) and lv_homepage (0x12b) differ only in letter case, and Java treats
         * them as two fields with two values. Passing the wrong one to findViewById finds nothing
         * unless the layout also uses that ID.
         */
        public static final int lv_homePage=0x7f080070;
        public static final int lv_homepage=0x7f08012b;
        public static final int lv_listerUnit=0x7f080079;
        public static final int lv_mine=0x7f08007c;
        public static final int lv_not_use_classes=0x7f08019a;
        public static final int lv_phone_stu=0x7f080044;
        public static final int lv_review=0x7f0800cb;
        public static final int lv_share=0x7f0800f3;
        public static final int lv_students=0x7f08023d;
        public static final int m_n_img=0x7f080179;
        public static final int m_n_text=0x7f080178;
        public static final int main_friend_head=0x7f0801cf;
        public static final int main_my_head=0x7f0801d0;
        public static final int main_tab_four_new_tv=0x7f08007f;
        public static final int message=0x7f0800ea;
        public static final int message_notice_dialog=0x7f080177;
        public static final int message_popuwindow=0x7f080187;
        public static final int minutes=0x7f0801d6;
        public static final int minutes_space=0x7f0801d5;
        /**
         * monday here is the view ID 0x7f0801c1. Str.monday is the string 0x7f070024, so the two
         * are not interchangeable even though the names match.
         */
        public static final int monday=0x7f0801c1;
        public static final int month_text_view=0x7f080008;
        public static final int my_chatview_lab=0x7f080013;
        public static final int my_img_head=0x7f080117;
        public static final int name=0x7f0801b5;
        /**
         * negativeB (0xeb) and positiveB (0xec) are neighboring view IDs. A click handler that
         * switches on the view's ID compares against these exact values.
         */
        public static final int negativeB=0x7f0800eb;
        public static final int new_password=0x7f080036;
        public static final int new_password_check=0x7f080037;
        public static final int new_student_image=0x7f08003d;
        public static final int new_student_name=0x7f08003e;
        public static final int new_student_phone=0x7f08003f;
        public static final int no_cancel_plan_tv=0x7f0800e6;
        public static final int ok=0x7f080102;
        public static final int old_password=0x7f080035;
        public static final int pager=0x7f08015c;
        public static final int password_edit=0x7f080024;
        public static final int pb_progressbar=0x7f080138;
        public static final int phone=0x7f080225;
        public static final int phone_edit=0x7f080023;
        public static final int positiveB=0x7f0800ec;
        public static final int pro=0x7f0801b8;
        public static final int progress_bar_parent=0x7f080208;
        public static final int qq=0x7f0800f6;
        public static final int recFriendsLayout=0x7f080121;
        public static final int recFriendsNameLayout=0x7f080122;
        public static final int rectangle=0x7f08000b;
        public static final int refresh=0x7f080124;
        public static final int refreshLayout=0x7f080123;
        public static final int refreshLeftText=0x7f080125;
        public static final int refreshRightText=0x7f080126;
        public static final int refuse_img=0x7f0801ab;
        public static final int refuse_img_layout=0x7f0801aa;
        public static final int refuse_text=0x7f0801ac;
        public static final int register_back=0x7f080028;
        public static final int register_button=0x7f08002d;
        public static final int register_div=0x7f080029;
        public static final int register_icon=0x7f080026;
        public static final int register_pass_button=0x7f080032;
        public static final int register_pass_div=0x7f08002f;
        public static final int register_password=0x7f080030;
        public static final int register_password_check=0x7f080031;
        public static final int register_phone_edit=0x7f08002a;
        public static final int relativeLayout1=0x7f080157;
        public static final int remind_list=0x7f08009a;
        public static final int rl_about_our=0x7f080173;
        public static final int rl_addUserFromTelPhone=0x7f08023a;
        public static final int rl_add_new_class=0x7f0800a5;
        public static final int rl_address_add=0x7f080090;
        public static final int rl_anwser=0x7f080145;
        public static final int rl_anwser3=0x7f080147;
        public static final int rl_audio=0x7f08013b;
        public static final int rl_bottom=0x7f08001a;
        public static final int rl_c_update_time=0x7f0800ad;
        public static final int rl_catalog=0x7f08022e;
        public static final int rl_class_ok=0x7f0800c4;
        public static final int rl_course_manager=0x7f08022b;
        public static final int rl_edit=0x7f0800d8;
        public static final int rl_end_date=0x7f0800b6;
        public static final int rl_enter_app=0x7f080167;
        public static final int rl_event_date=0x7f0800a6;
        public static final int rl_fee=0x7f080227;
        public static final int rl_feedback=0x7f08017c;
        public static final int rl_img=0x7f0800bd;
        public static final int rl_layout=0x7f080136;
        /**
         * rl_line1 (0x14b) comes directly before iv_line1 (0x14c). The rl_ and iv_ line IDs
         * alternate, so each rl_lineN is one below its iv_lineN.
         */
        public static final int rl_line1=0x7f08014b;
        public static final int rl_line2=0x7f08014d;
        public static final int rl_line3=0x7f08014f;
        public static final int rl_line4=0x7f080151;
        public static final int rl_line5=0x7f080153;
        public static final int rl_logon=0x7f080175;
        public static final int rl_menu1=0x7f08018a;
        public static final int rl_my_head=0x7f08017f;
        public static final int rl_my_msg=0x7f08016c;
        public static final int rl_my_name=0x7f080181;
        public static final int rl_my_set=0x7f080170;
        public static final int rl_my_students=0x7f08016a;
        public static final int rl_myinfo=0x7f08017e;
        public static final int rl_name=0x7f080223;
        public static final int rl_notes=0x7f0800cf;
        public static final int rl_pager=0x7f08015b;
        public static final int rl_phone=0x7f080039;
        public static final int rl_review=0x7f0800c8;
        public static final int rl_score_ok=0x7f0800cc;
        public static final int rl_sex=0x7f080184;
        public static final int rl_share=0x7f080172;
        public static final int rl_student1=0x7f080235;
        public static final int rl_student2=0x7f080238;
        public static final int rl_title=0x7f08004a;
        public static final int rl_top=0x7f080016;
        public static final int rl_update_pas=0x7f08017a;
        public static final int rl_update_time=0x7f0800b3;
        public static final int saturday=0x7f0801c6;
        public static final int scrollPicShowView=0x7f080127;
        public static final int search_no_contacts=0x7f080045;
        public static final int search_text=0x7f0801ee;
        public static final int section=0x7f0801ec;
        public static final int separator=0x7f0801d3;
        public static final int share_text=0x7f0800f1;
        public static final int show_message_notice_layout=0x7f080120;
        public static final int show_year_view=0x7f08009c;
        /**
         * sidrbar (0x242), contacts_sidrbar (0x049) and slideBar (0x1f0) are three separate view
         * IDs. A lookup must use the one the inflated layout sets.
         */
        public static final int sidrbar=0x7f080242;
        public static final int simpleRipple=0x7f080009;
        public static final int slideBar=0x7f0801f0;
        public static final int sticky_content=0x7f0800a4;
        public static final int sticky_header=0x7f0800a0;
        public static final int sticky_header_small=0x7f0800a2;
        public static final int sticky_layout=0x7f08009f;
        public static final int stu_info_layout=0x7f08003c;
        public static final int sunday=0x7f0801c7;
        public static final int teacher_friends_back=0x7f08019f;
        public static final int teacher_friends_icon_layout=0x7f0801a4;
        public static final int teacher_friends_layout=0x7f0801a1;
        public static final int teacher_friends_layout_root=0x7f08019e;
        public static final int teacher_friends_line_layout=0x7f0801a2;
        public static final int teacher_friends_name_layout=0x7f0801a3;
        public static final int teacher_friends_share=0x7f0801a0;
        public static final int teacher_head_layout=0x7f0801b3;
        public static final int teacher_message=0x7f0801cd;
        public static final int teacher_rec_back=0x7f080114;
        public static final int teacher_rec_search=0x7f080115;
        public static final int textView1=0x7f080106;
        public static final int text_list_item=0x7f0801b1;
        public static final int thursday=0x7f0801c4;
        public static final int time=0x7f0801c8;
        public static final int time_picker=0x7f0801db;
        public static final int time_picker_dialog=0x7f0801d9;
        public static final int title=0x7f0800e8;
        public static final int title_course_info=0x7f0800ba;
        public static final int title_divider=0x7f080100;
        public static final int title_layout=0x7f08023f;
        public static final int title_layout_catalog=0x7f080240;
        public static final int title_layout_no_friends=0x7f08023e;
        public static final int toast_text=0x7f0801dd;
        public static final int tuesday=0x7f0801c2;
        public static final int tvImageToast=0x7f080188;
        public static final int tvTextToast=0x7f080189;
        public static final int tv_add_class=0x7f0800ac;
        public static final int tv_add_con_stu_finish=0x7f080042;
        public static final int tv_add_new_class=0x7f0800a9;
        public static final int tv_add_user_ok=0x7f080237;
        public static final int tv_address_save=0x7f080096;
        public static final int tv_anwser_error=0x7f08015a;
        public static final int tv_anwser_num=0x7f080139;
        public static final int tv_anwser_right=0x7f080159;
        public static final int tv_cancel=0x7f0800f9;
        public static final int tv_cfee=0x7f080051;
        public static final int tv_char=0x7f080107;
        public static final int tv_choisetime=0x7f0801da;
        public static final int tv_class_date=0x7f0800b0;
        public static final int tv_class_date_update=0x7f0800b2;
        public static final int tv_class_edate=0x7f0800b8;
        public static final int tv_class_etime=0x7f0800c2;
        public static final int tv_class_ok=0x7f0800c6;
        public static final int tv_class_sdate=0x7f0800c0;
        public static final int tv_class_stime=0x7f0800c1;
        public static final int tv_class_time=0x7f0800d7;
        public static final int tv_click_date=0x7f0800a7;
        public static final int tv_con_teacher=0x7f0801ce;
        public static final int tv_contacts_catalog=0x7f080047;
        public static final int tv_contacts_dialog=0x7f080048;
        public static final int tv_content=0x7f08008e;
        public static final int tv_count=0x7f0800ed;
        public static final int tv_courseSteward=0x7f080078;
        public static final int tv_course_fee=0x7f0800ff;
        public static final int tv_course_manager=0x7f08022c;
        public static final int tv_course_name=0x7f0800fd;
        public static final int tv_course_notes=0x7f0800ca;
        public static final int tv_course_num=0x7f080055;
        public static final int tv_edit=0x7f080194;
        public static final int tv_edit_text_save=0x7f080105;
        public static final int tv_edit_title=0x7f080104;
        public static final int tv_end=0x7f0800b7;
        public static final int tv_end_time=0x7f08006c;
        public static final int tv_event_date=0x7f0800d3;
        public static final int tv_event_name=0x7f0800d5;
        public static final int tv_exist=0x7f080244;
        public static final int tv_fee=0x7f080229;
        public static final int tv_findTeacher=0x7f080075;
        public static final int tv_finish=0x7f0800fc;
        public static final int tv_homePage=0x7f080072;
        public static final int tv_image_content=0x7f08008f;
        public static final int tv_left=0x7f080132;
        public static final int tv_left_name=0x7f08012e;
        public static final int tv_lesson_fee=0x7f080231;
        public static final int tv_lesson_num=0x7f080158;
        public static final int tv_listerUnit=0x7f08007b;
        public static final int tv_mine=0x7f08007e;
        public static final int tv_msg=0x7f08016e;
        public static final int tv_my_name=0x7f080182;
        public static final int tv_name=0x7f08004d;
        public static final int tv_next_class_time=0x7f080232;
        public static final int tv_not_course=0x7f08019d;
        public static final int tv_not_user=0x7f080243;
        public static final int tv_notes=0x7f0800d2;
        public static final int tv_notes_str=0x7f0800d1;
        public static final int tv_ok=0x7f080034;
        public static final int tv_phone=0x7f08004f;
        public static final int tv_question=0x7f08013a;
        public static final int tv_rect_left=0x7f08012d;
        public static final int tv_rect_right=0x7f080130;
        public static final int tv_remind=0x7f080093;
        public static final int tv_review_name=0x7f0800df;
        public static final int tv_right=0x7f080134;
        public static final int tv_right_name=0x7f080131;
        public static final int tv_save=0x7f0800d9;
        public static final int tv_schedule=0x7f080148;
        public static final int tv_school=0x7f0801b7;
        public static final int tv_score_ok_text=0x7f0800ce;
        public static final int tv_sex=0x7f080185;
        public static final int tv_start_date=0x7f08006d;
        public static final int tv_start_time=0x7f08006b;
        public static final int tv_state=0x7f0800ee;
        public static final int tv_stu_phone_catalog=0x7f08003b;
        public static final int tv_sure=0x7f0800fb;
        public static final int tv_text=0x7f080057;
        public static final int tv_text1=0x7f080054;
        public static final int tv_time=0x7f080089;
        public static final int tv_title=0x7f08004b;
        public static final int tv_update=0x7f080222;
        public static final int tv_update_etime=0x7f0800b5;
        public static final int tv_update_stime=0x7f0800b4;
        public static final int tv_user_edu=0x7f08018c;
        public static final int tv_user_name=0x7f08018b;
        public static final int tv_ws=0x7f0800ef;
        public static final int tv_yuan=0x7f080053;
        /**
         * The umeng_socialize_ view IDs fall between 0x1de and 0x221. Other names, such as header
         * (0x1fd), umeng_xp_ScrollView (0x1fe) and webView (0x207), are interleaved among them, so
         * these IDs are not one contiguous block.
         */
        public static final int umeng_socialize_alert_body=0x7f0801f3;
        public static final int umeng_socialize_alert_button=0x7f0801f5;
        public static final int umeng_socialize_alert_footer=0x7f0801f4;
        public static final int umeng_socialize_avatar_imv=0x7f0801e3;
        public static final int umeng_socialize_bind_cancel=0x7f0801fc;
        public static final int umeng_socialize_bind_douban=0x7f0801fa;
        public static final int umeng_socialize_bind_no_tip=0x7f0801fb;
        public static final int umeng_socialize_bind_qzone=0x7f0801f6;
        public static final int umeng_socialize_bind_renren=0x7f0801f9;
        public static final int umeng_socialize_bind_sina=0x7f0801f8;
        public static final int umeng_socialize_bind_tel=0x7f0801f7;
        public static final int umeng_socialize_first_area=0x7f080200;
        public static final int umeng_socialize_first_area_title=0x7f0801ff;
        public static final int umeng_socialize_follow=0x7f080205;
        public static final int umeng_socialize_follow_check=0x7f080206;
        public static final int umeng_socialize_follow_layout=0x7f08020c;
        public static final int umeng_socialize_full_alert_dialog_divider=0x7f080203;
        public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f0801e5;
        public static final int umeng_socialize_full_alert_dialog_item_status=0x7f0801e7;
        public static final int umeng_socialize_full_alert_dialog_item_text=0x7f0801e6;
        public static final int umeng_socialize_line_serach=0x7f0801ed;
        public static final int umeng_socialize_list_fds=0x7f0801e0;
        public static final int umeng_socialize_list_fds_root=0x7f0801e2;
        public static final int umeng_socialize_list_progress=0x7f0801e1;
        public static final int umeng_socialize_list_recently_fds_root=0x7f0801df;
        public static final int umeng_socialize_location_ic=0x7f08020e;
        public static final int umeng_socialize_location_progressbar=0x7f08020f;
        public static final int umeng_socialize_platforms_lv=0x7f0801ea;
        public static final int umeng_socialize_platforms_lv_second=0x7f0801eb;
        public static final int umeng_socialize_post_fetch_image=0x7f080216;
        public static final int umeng_socialize_progress=0x7f0801f1;
        public static final int umeng_socialize_second_area=0x7f080202;
        public static final int umeng_socialize_second_area_title=0x7f080201;
        public static final int umeng_socialize_share_at=0x7f080210;
        public static final int umeng_socialize_share_bottom_area=0x7f08020b;
        public static final int umeng_socialize_share_edittext=0x7f080214;
        public static final int umeng_socialize_share_info=0x7f0801e9;
        public static final int umeng_socialize_share_location=0x7f08020d;
        public static final int umeng_socialize_share_previewImg=0x7f080211;
        public static final int umeng_socialize_share_previewImg_progressbar=0x7f080213;
        public static final int umeng_socialize_share_previewImg_remove=0x7f080212;
        public static final int umeng_socialize_share_root=0x7f080209;
        public static final int umeng_socialize_share_titlebar=0x7f08020a;
        public static final int umeng_socialize_share_word_num=0x7f080215;
        public static final int umeng_socialize_shareboard_image=0x7f080217;
        public static final int umeng_socialize_shareboard_pltform_name=0x7f080218;
        public static final int umeng_socialize_spinner_img=0x7f080219;
        public static final int umeng_socialize_spinner_txt=0x7f08021a;
        public static final int umeng_socialize_switcher=0x7f0801de;
        public static final int umeng_socialize_text_view=0x7f0801e4;
        public static final int umeng_socialize_tipinfo=0x7f0801f2;
        public static final int umeng_socialize_title=0x7f0801e8;
        public static final int umeng_socialize_title_bar_leftBt=0x7f08021b;
        public static final int umeng_socialize_title_bar_middleTv=0x7f08021c;
        public static final int umeng_socialize_title_bar_middle_tab=0x7f08021d;
        public static final int umeng_socialize_title_bar_rightBt=0x7f080220;
        public static final int umeng_socialize_title_bar_rightBt_progress=0x7f080221;
        public static final int umeng_socialize_title_middle_left=0x7f08021e;
        public static final int umeng_socialize_title_middle_right=0x7f08021f;
        public static final int umeng_socialize_titlebar=0x7f080204;
        public static final int umeng_xp_ScrollView=0x7f0801fe;
        public static final int updatepass_back=0x7f080033;
        public static final int v_dot1=0x7f080191;
        public static final int v_dot2=0x7f080192;
        /**
         * viewPager (0x18f) and viewpager (0x0a1) differ only in case, and weekViewpager below is
         * a third ID (0x0a3). Each names a different view slot.
         */
        public static final int viewPager=0x7f08018f;
        public static final int viewpager=0x7f0800a1;
        public static final int webView=0x7f080207;
        public static final int wechat=0x7f0800f4;
        public static final int wechat_circle=0x7f0800f5;
        public static final int wednesday=0x7f0801c3;
        public static final int weekViewpager=0x7f0800a3;
    }
    /**
     * Layout IDs use type byte 0x03 and run from 0x7f030000 (about_our) to 0x7f030072
     * (year_label_text_view), declared in value order. Pass them to Activity.setContentView or
     * LayoutInflater.inflate. inflate(id, parent, false) uses the parent only to build layout
     * parameters, while true also adds the new view to that parent.
     */
    public static final class Layout {
        public static final int about_our=0x7f030000;
        public static final int about_our_content=0x7f030001;
        public static final int activity_chat_list=0x7f030002;
        public static final int activity_chat_room=0x7f030003;
        public static final int activity_find_teacher=0x7f030004;
        public static final int activity_login=0x7f030005;
        public static final int activity_register=0x7f030006;
        public static final int activity_register_pass=0x7f030007;
        public static final int activity_update_pass=0x7f030008;
        public static final int add_new_student_item=0x7f030009;
        public static final int add_new_student_list=0x7f03000a;
        public static final int add_user=0x7f03000b;
        public static final int art_main=0x7f03000c;
        public static final int attribute_mywidget_layout=0x7f03000d;
        public static final int canvas_gray=0x7f03000e;
        /**
         * chatlist_item_view (0x0f) and the five chatroom_item_ layouts (0x10 to 0x14) are
         * separate row layouts. An adapter choosing among them per row must count each as its own
         * view type, because a recycled view inflated from one lacks the child IDs of another.
         */
        public static final int chatlist_item_view=0x7f03000f;
        public static final int chatroom_item_applyaddfriendview=0x7f030010;
        public static final int chatroom_item_image_left=0x7f030011;
        public static final int chatroom_item_image_right=0x7f030012;
        public static final int chatroom_item_left=0x7f030013;
        public static final int chatroom_item_right=0x7f030014;
        public static final int choise=0x7f030015;
        public static final int choise_item=0x7f030016;
        public static final int class_address=0x7f030017;
        public static final int class_butler_remind=0x7f030018;
        public static final int class_butler_remind_item=0x7f030019;
        public static final int class_calendar=0x7f03001a;
        public static final int class_date_update=0x7f03001b;
        public static final int class_info=0x7f03001c;
        public static final int class_info_item=0x7f03001d;
        public static final int class_notes=0x7f03001e;
        public static final int class_review_item=0x7f03001f;
        /**
         * comp_dialog_layout (0x20) and confirm_dialog_layout (0x21) are neighbors, and dialog
         * (0x2a) is a further layout. Style.dialog (0x7f090007) and Id.dialog (0x7f080241) share
         * that name but are a style and a view ID.
         */
        public static final int comp_dialog_layout=0x7f030020;
        public static final int confirm_dialog_layout=0x7f030021;
        public static final int course_group_children=0x7f030022;
        public static final int course_group_parent=0x7f030023;
        public static final int custom_board=0x7f030024;
        public static final int date_picker_dialog=0x7f030025;
        public static final int date_picker_done_button=0x7f030026;
        public static final int date_picker_header_view=0x7f030027;
        public static final int date_picker_selected_date=0x7f030028;
        public static final int date_picker_view_animator=0x7f030029;
        public static final int dialog=0x7f03002a;
        public static final int dialog_call_our=0x7f03002b;
        public static final int dialog_edit_course=0x7f03002c;
        public static final int dialog_edit_num=0x7f03002d;
        public static final int dialog_edit_text=0x7f03002e;
        public static final int dialog_radio=0x7f03002f;
        public static final int edit_text=0x7f030030;
        public static final int feedback=0x7f030031;
        public static final int findteacher_item_view=0x7f030032;
        public static final int friend_rec=0x7f030033;
        public static final int home_page=0x7f030034;
        public static final int home_page_item=0x7f030035;
        public static final int line_gray=0x7f030036;
        /**
         * listen_train_unit1 to listen_train_unit9 are consecutive, 0x38 to 0x40, so unit n is
         * 0x7f030037 + n here; n = 9 gives 0x7f030040. With ten or more units, string order would
         * put unit10 before unit2, as with Drawable.musical10, and the arithmetic would no longer
         * hold.
         */
        public static final int listen_train_main=0x7f030037;
        public static final int listen_train_unit1=0x7f030038;
        public static final int listen_train_unit2=0x7f030039;
        public static final int listen_train_unit3=0x7f03003a;
        public static final int listen_train_unit4=0x7f03003b;
        public static final int listen_train_unit5=0x7f03003c;
        public static final int listen_train_unit6=0x7f03003d;
        public static final int listen_train_unit7=0x7f03003e;
        public static final int listen_train_unit8=0x7f03003f;
        public static final int listen_train_unit9=0x7f030040;
        public static final int listen_train_unit_item=0x7f030041;
        public static final int listen_train_unit_main=0x7f030042;
        /**
         * listview_load_footer (0x43) and listview_refresh_head (0x44) are neighboring layouts. Id
         * holds footer_ and head_ view IDs, which are looked up in a view after one of these is
         * inflated.
         */
        public static final int listview_load_footer=0x7f030043;
        public static final int listview_refresh_head=0x7f030044;
        /**
         * Layout.main is 0x7f030045, while Xml.main is 0x7f0a0002. The shared name does not make
         * them the same resource, and each is read through a different API.
         */
        public static final int main=0x7f030045;
        public static final int main_mine=0x7f030046;
        public static final int message_notice=0x7f030047;
        public static final int mine_set=0x7f030048;
        public static final int my_info=0x7f030049;
        public static final int mytoastlayout=0x7f03004a;
        public static final int residemenu_info=0x7f03004b;
        public static final int residemenu_item=0x7f03004c;
        public static final int scrollpicshow=0x7f03004d;
        public static final int student_course_item=0x7f03004e;
        public static final int student_course_manger=0x7f03004f;
        /**
         * Layout.teacher_friends (0x7f030050) and Xml.teacher_friends (0x7f0a0005) share a name
         * across tables. Id.teacher_friends_layout and the related view IDs belong to the id
         * table, not to either of these.
         */
        public static final int teacher_friends=0x7f030050;
        public static final int teacher_head_menu=0x7f030051;
        public static final int teacher_img_list=0x7f030052;
        public static final int teacher_info=0x7f030053;
        public static final int teacher_main=0x7f030054;
        public static final int time_header_label=0x7f030055;
        public static final int time_picker_dialog=0x7f030056;
        public static final int toast_layout=0x7f030057;
        /**
         * The umeng_ layouts take entries 0x58 to 0x6b, between toast_layout (0x57) and user_info
         * (0x6c), in the same table as the app's own layouts.
         */
        public static final int umeng_bak_at_list=0x7f030058;
        public static final int umeng_bak_at_list_item=0x7f030059;
        public static final int umeng_bak_platform_item_simple=0x7f03005a;
        public static final int umeng_bak_platform_selector_dialog=0x7f03005b;
        public static final int umeng_socialize_at_item=0x7f03005c;
        public static final int umeng_socialize_at_overlay=0x7f03005d;
        public static final int umeng_socialize_at_view=0x7f03005e;
        public static final int umeng_socialize_base_alert_dialog=0x7f03005f;
        public static final int umeng_socialize_base_alert_dialog_button=0x7f030060;
        public static final int umeng_socialize_bind_select_dialog=0x7f030061;
        public static final int umeng_socialize_composer_header=0x7f030062;
        public static final int umeng_socialize_failed_load_page=0x7f030063;
        public static final int umeng_socialize_full_alert_dialog=0x7f030064;
        public static final int umeng_socialize_full_alert_dialog_item=0x7f030065;
        public static final int umeng_socialize_full_curtain=0x7f030066;
        public static final int umeng_socialize_oauth_dialog=0x7f030067;
        public static final int umeng_socialize_post_share=0x7f030068;
        public static final int umeng_socialize_shareboard_item=0x7f030069;
        public static final int umeng_socialize_simple_spinner_item=0x7f03006a;
        public static final int umeng_socialize_titile_bar=0x7f03006b;
        public static final int user_info=0x7f03006c;
        public static final int user_item=0x7f03006d;
        public static final int user_list=0x7f03006e;
        public static final int user_phone_item=0x7f03006f;
        public static final int user_phone_list=0x7f030070;
        public static final int web_view=0x7f030071;
        /**
         * Entry 0x72 is the highest layout ID.
         */
        public static final int year_label_text_view=0x7f030072;
    }
    /**
     * Raw XML resource IDs use type byte 0x0a, with six entries from 0x00 to 0x05 in declaration
     * order. Read them with Resources.getXml, which returns an XmlResourceParser that the caller
     * advances with next() and closes when done. A field here and a Layout field of the same name
     * are different resources with different values.
     */
    public static final class Xml {
        /**
         * Xml.chat_room is 0x7f0a0000. The layout for the chat room screen is a separate entry in
         * the Layout table, activity_chat_room (0x7f030003).
         */
        public static final int chat_room=0x7f0a0000;
        /**
         * Xml.login (0x7f0a0001) is distinct from Layout.activity_login (0x7f030005) and from the
         * Id entries that start with login_.
         */
        public static final int login=0x7f0a0001;
        public static final int main=0x7f0a0002;
        /**
         * register (0x03) and register_pass (0x04) are neighbors in the XML table.
         * Layout.activity_register (0x06) and activity_register_pass (0x07) are their counterparts
         * by name in the layout table.
         */
        public static final int register=0x7f0a0003;
        public static final int register_pass=0x7f0a0004;
        public static final int teacher_friends=0x7f0a0005;
    }
    /**
     * String IDs use type byte 0x07 and range from 0x7f070000 to 0x7f07015d. Resolve them with
     * Context.getString or Resources.getText, or pass them to an int overload such as
     * TextView.setText(int), which resolves the ID itself. Turning the ID into text with
     * String.valueOf would show the number instead, 2131165184 for 0x7f070000. getString(id,
     * formatArgs) runs the text through String.format, so its specifiers and arguments must agree.
     */
    public static final class Str {
        /**
         * QQ is declared first only because uppercase sorts before lowercase. Its value, 0xb4,
         * sits beside qzone (0xb5) and sina (0xb6).
         */
        public static final int QQ=0x7f0700b4;
        /**
         * about_our (0xea), about_our_uux (0xeb) and the about_our_uux_content entries (0xcf to
         * 0xd6) are separate strings. Content shown in parts has to be read from each field in
         * turn.
         */
        public static final int about_our=0x7f0700ea;
        public static final int about_our_uux=0x7f0700eb;
        public static final int about_our_uux_content=0x7f0700cf;
        public static final int about_our_uux_content1=0x7f0700d2;
        public static final int about_our_uux_content2=0x7f0700d3;
        public static final int about_our_uux_content3=0x7f0700d4;
        public static final int about_our_uux_content4=0x7f0700d5;
        public static final int about_our_uux_content5=0x7f0700d6;
        public static final int about_our_uux_content_descr=0x7f0700d0;
        public static final int about_our_uux_content_point=0x7f0700d1;
        public static final int about_uux=0x7f0700ee;
        public static final int ac_degree=0x7f070082;
        public static final int account_and_safe=0x7f07007d;
        public static final int action_settings=0x7f07001b;
        public static final int addObject=0x7f070037;
        public static final int add_new_address=0x7f0700a2;
        public static final int add_new_friend=0x7f070051;
        public static final int add_new_student=0x7f070052;
        public static final int add_phone_friend=0x7f0700e1;
        public static final int add_user=0x7f070055;
        public static final int adress=0x7f070036;
        public static final int agree=0x7f07004c;
        public static final int all_course=0x7f0700c0;
        public static final int all_day=0x7f070060;
        /**
         * The multiplier entries, such as ampm_circle_radius_multiplier, circle_radius_multiplier
         * and selection_radius_multiplier (0x00 to 0x09), are strings. A caller needing the number
         * must parse the text, for example Float.parseFloat(getString(id)). The ID itself carries
         * no multiplier.
         */
        public static final int ampm_circle_radius_multiplier=0x7f070003;
        /**
         * app_name is 0x7f07001a. Like every string here it resolves according to the device's
         * locale and configuration when the app has matching alternative resources.
         */
        public static final int app_name=0x7f07001a;
        public static final int app_update=0x7f0700ec;
        public static final int attention=0x7f070021;
        public static final int attention_yes=0x7f070022;
        public static final int basic_indo=0x7f07007c;
        public static final int begin_date=0x7f0700a6;
        public static final int begin_time=0x7f0700a9;
        public static final int calendar_no_course=0x7f0700af;
        public static final int call=0x7f070038;
        public static final int call_again=0x7f070039;
        public static final int call_our=0x7f0700ef;
        public static final int cancel=0x7f07003b;
        public static final int chat_button_text=0x7f070122;
        public static final int chat_top_username=0x7f070121;
        public static final int checkingcode=0x7f070115;
        /**
         * circle_radius_multiplier (0x00) and circle_radius_multiplier_24HourMode (0x01) are
         * separate strings. Code switching between 12- and 24-hour display reads the one for the
         * active mode.
         */
        public static final int circle_radius_multiplier=0x7f070000;
        public static final int circle_radius_multiplier_24HourMode=0x7f070001;
        public static final int class_add=0x7f0700f0;
        public static final int class_address=0x7f070068;
        public static final int class_butler=0x7f070032;
        public static final int class_butler_add=0x7f070033;
        public static final int class_ok=0x7f070056;
        public static final int class_score=0x7f070074;
        public static final int class_time=0x7f070073;
        public static final int class_time1=0x7f0700ad;
        public static final int class_update_time=0x7f070057;
        public static final int class_week=0x7f0700fd;
        public static final int collect_cf=0x7f07005d;
        public static final int contact_teacher=0x7f0700ae;
        public static final int content=0x7f07002b;
        public static final int course=0x7f0700f7;
        public static final int courseLongDate=0x7f07008d;
        public static final int course_address=0x7f0700c8;
        public static final int course_fee=0x7f070041;
        public static final int course_fee_manage=0x7f070034;
        public static final int course_info=0x7f0700bd;
        public static final int course_manager=0x7f0700bc;
        public static final int course_name=0x7f0700f6;
        public static final int course_num=0x7f070042;
        public static final int course_steward=0x7f0700d7;
        public static final int create_course=0x7f0700ab;
        public static final int create_student=0x7f070053;
        public static final int day_of_week_label_typeface=0x7f070011;
        public static final int day_picker_description=0x7f07000b;
        public static final int deleted_key=0x7f070014;
        public static final int done_label=0x7f07000a;
        public static final int down=0x7f07004d;
        public static final int edit=0x7f07004f;
        public static final int edit_info=0x7f07007f;
        public static final int edit_student_info=0x7f070054;
        public static final int elective_course=0x7f0700c2;
        public static final int empty=0x7f07001c;
        public static final int end_date=0x7f0700a7;
        public static final int end_date1=0x7f0700a8;
        public static final int end_time=0x7f0700aa;
        public static final int enter_cname=0x7f0700cb;
        public static final int enter_name=0x7f0700fb;
        public static final int enter_phone=0x7f0700fc;
        public static final int error_field_required=0x7f070108;
        public static final int error_invalid_identifyingcode=0x7f070114;
        public static final int error_invalid_password=0x7f070109;
        public static final int error_invalid_phone=0x7f07010b;
        public static final int error_pass_noequals=0x7f07010a;
        public static final int exist=0x7f0700ac;
        public static final int exit=0x7f0700da;
        public static final int exp=0x7f070083;
        public static final int feedback=0x7f0700e5;
        public static final int feedback_text=0x7f0700e8;
        public static final int feedback_title=0x7f0700e7;
        public static final int find_teacher=0x7f0700db;
        public static final int finish=0x7f07003d;
        public static final int footer_tips_text_loading=0x7f07006d;
        public static final int footer_tips_text_loadmore=0x7f07006c;
        public static final int forever=0x7f070061;
        public static final int free_time=0x7f0700c7;
        public static final int free_time_delete=0x7f0700ca;
        public static final int free_time_update=0x7f0700c9;
        public static final int friday=0x7f070028;
        public static final int getCodeAgainSecond=0x7f07011e;
        public static final int goto_appraise=0x7f0700ed;
        public static final int goto_score=0x7f070088;
        public static final int head_tips_text=0x7f070069;
        public static final int hello_world=0x7f07008e;
        public static final int home=0x7f07001e;
        public static final int home_page=0x7f0700b1;
        public static final int honor_award=0x7f070086;
        public static final int hour_picker_description=0x7f070015;
        public static final int identifyingcode_hint=0x7f070113;
        public static final int image_head=0x7f070080;
        public static final int in_lesson=0x7f070045;
        public static final int index_chjc=0x7f07009b;
        public static final int index_createMyCourse=0x7f07009e;
        public static final int index_createStuCourse=0x7f07009d;
        public static final int index_findteacher=0x7f0700de;
        public static final int index_hmzc=0x7f070094;
        public static final int index_hyldxy=0x7f070092;
        public static final int index_ljdlzh=0x7f070093;
        public static final int index_menu_cal=0x7f070064;
        public static final int index_menu_findTeacher=0x7f070062;
        public static final int index_menu_friends=0x7f070063;
        public static final int index_menu_scle=0x7f070065;
        public static final int index_myteacher=0x7f0700dc;
        public static final int index_nocourse=0x7f07009c;
        public static final int index_qzinfo=0x7f0700a0;
        public static final int index_scdl=0x7f070097;
        public static final int index_setmyinfo=0x7f07009a;
        public static final int index_welcome=0x7f070098;
        public static final int index_welcome1=0x7f070099;
        public static final int index_whereteacher=0x7f0700dd;
        public static final int index_wyzh=0x7f070091;
        public static final int index_xpybd=0x7f070095;
        public static final int index_zcxzh=0x7f070096;
        public static final int index_zlsjyqz=0x7f0700a1;
        public static final int input_new_pass=0x7f070119;
        public static final int input_new_pass_again=0x7f07011a;
        public static final int input_old_pass=0x7f070118;
        public static final int input_user_name=0x7f0700e2;
        public static final int invite=0x7f070077;
        public static final int invite_contact_student=0x7f070050;
        public static final int invite_join=0x7f070087;
        public static final int item_is_selected=0x7f07000f;
        public static final int know=0x7f07002d;
        public static final int ky_time=0x7f0700ba;
        public static final int last_updated_text=0x7f07006a;
        public static final int lesson=0x7f070059;
        public static final int lesson_cf=0x7f07005c;
        public static final int lesson_count=0x7f070046;
        public static final int lesson_edit_cancel=0x7f070049;
        public static final int lesson_edit_ok=0x7f070048;
        public static final int lesson_num=0x7f070058;
        public static final int listen_train=0x7f0700d8;
        public static final int loading=0x7f07006b;
        public static final int login_fail=0x7f070100;
        public static final int login_label_find_pass=0x7f070111;
        public static final int login_label_password=0x7f070104;
        public static final int login_label_phone=0x7f070101;
        public static final int login_label_register=0x7f070110;
        public static final int login_label_signin=0x7f070105;
        public static final int login_password_hint=0x7f070103;
        public static final int login_phone_hint=0x7f070102;
        public static final int login_progress_signing_in=0x7f07010c;
        public static final int login_progress_signing_out=0x7f07010e;
        public static final int logon=0x7f0700fa;
        public static final int man=0x7f07008f;
        public static final int manager_ftime=0x7f0700a5;
        public static final int max_course_fee=0x7f070043;
        public static final int mine=0x7f0700e3;
        public static final int minute_picker_description=0x7f070016;
        /**
         * The string monday to sunday run from 0x24 to 0x2a in week order. Day index d from 0 for
         * Monday maps to 0x7f070024 + d here, so d = 4 gives 0x7f070028, friday.
         */
        public static final int monday=0x7f070024;
        public static final int my_info=0x7f07007e;
        public static final int my_introduction=0x7f070085;
        public static final int my_msg=0x7f0700f8;
        public static final int my_name=0x7f070079;
        public static final int my_qrcode=0x7f07007b;
        public static final int my_teachers=0x7f0700df;
        public static final int mychatlist=0x7f070120;
        public static final int name=0x7f07003f;
        public static final int name1=0x7f0700f4;
        public static final int networkError=0x7f07006e;
        public static final int new_course=0x7f0700be;
        public static final int next_str=0x7f070106;
        public static final int no=0x7f07002f;
        public static final int nomsg=0x7f07011f;
        public static final int not_course=0x7f0700cc;
        public static final int not_in_lesson=0x7f070044;
        public static final int not_use_course=0x7f0700bf;
        public static final int not_user=0x7f0700e0;
        public static final int notes=0x7f07006f;
        public static final int num=0x7f07002c;
        public static final int numbers_radius_multiplier_inner=0x7f070005;
        public static final int numbers_radius_multiplier_normal=0x7f070004;
        public static final int numbers_radius_multiplier_outer=0x7f070006;
        public static final int ok=0x7f07003c;
        public static final int open_course=0x7f0700a4;
        public static final int pass_ok=0x7f07011c;
        public static final int people=0x7f07001d;
        public static final int phone=0x7f070040;
        public static final int phone1=0x7f0700f5;
        public static final int please_wait=0x7f07001f;
        public static final int profession=0x7f070084;
        public static final int publish=0x7f070070;
        /**
         * The pull_to_refresh_ strings are consecutive: pull_label 0x123, release_label 0x124,
         * refreshing_label 0x125 and tap_label 0x126. Declaration order puts release before
         * refreshing by name, but the values run the other way.
         */
        public static final int pull_to_refresh_pull_label=0x7f070123;
        public static final int pull_to_refresh_refreshing_label=0x7f070125;
        public static final int pull_to_refresh_release_label=0x7f070124;
        public static final int pull_to_refresh_tap_label=0x7f070126;
        public static final int qzone=0x7f0700b5;
        public static final int radial_numbers_typeface=0x7f070017;
        public static final int refresh=0x7f07004e;
        public static final int refuse=0x7f07004b;
        public static final int register_get_identifyingcode=0x7f070112;
        public static final int register_label_signin=0x7f070107;
        public static final int register_progress_signing_in=0x7f07010d;
        public static final int register_set_pass=0x7f070116;
        public static final int register_set_pass_again=0x7f070117;
        public static final int remark=0x7f07003a;
        public static final int remarks=0x7f070066;
        public static final int review=0x7f070072;
        public static final int rmb_sign=0x7f07004a;
        /**
         * sans_serif (0x10), day_of_week_label_typeface (0x11) and radial_numbers_typeface (0x17)
         * are text values, not Typeface objects. A caller turning one into a font passes the
         * resolved text to Typeface.create.
         */
        public static final int sans_serif=0x7f070010;
        public static final int saturday=0x7f070029;
        public static final int save=0x7f070035;
        public static final int save1=0x7f0700c1;
        public static final int save2=0x7f0700c6;
        public static final int saving_in=0x7f0700a3;
        public static final int school=0x7f070081;
        public static final int score=0x7f070075;
        public static final int score_ok=0x7f070076;
        public static final int score_value=0x7f07008a;
        public static final int search_phone=0x7f07005f;
        public static final int search_result=0x7f07005e;
        public static final int select_day=0x7f07000d;
        public static final int select_hours=0x7f070018;
        public static final int select_minutes=0x7f070019;
        public static final int select_year=0x7f07000e;
        public static final int selection_radius_multiplier=0x7f070002;
        public static final int send=0x7f070078;
        public static final int send_edittext_hint=0x7f07010f;
        public static final int set=0x7f0700f9;
        public static final int sex=0x7f07007a;
        public static final int share=0x7f0700e9;
        public static final int sina=0x7f0700b6;
        public static final int star_str=0x7f07008b;
        public static final int start=0x7f0700cd;
        public static final int start_date=0x7f0700c5;
        public static final int strPoint=0x7f0700b0;
        public static final int submit=0x7f0700e6;
        public static final int sunday=0x7f07002a;
        public static final int sure=0x7f0700fe;
        public static final int teacher_circle=0x7f0700b2;
        public static final int teacher_info=0x7f070020;
        public static final int teacher_intro=0x7f070023;
        public static final int text_size_multiplier_inner=0x7f070008;
        public static final int text_size_multiplier_normal=0x7f070007;
        public static final int text_size_multiplier_outer=0x7f070009;
        public static final int thursday=0x7f070027;
        public static final int time_placeholder=0x7f070012;
        public static final int time_separator=0x7f070013;
        public static final int title=0x7f070030;
        public static final int title_activity_login=0x7f0700ff;
        public static final int title_alert=0x7f07003e;
        public static final int total_cfee=0x7f0700b9;
        public static final int training=0x7f0700d9;
        public static final int tuesday=0x7f070025;
        public static final int tx_wb=0x7f0700b8;
        public static final int umeng_example_home_btn_plus=0x7f070157;
        /**
         * The umeng_socialize_ strings fall between 0x127 and 0x15d, and
         * umeng_example_home_btn_plus (0x157) sits among them. The highest string entry, 0x15d, is
         * umeng_socialize_share.
         */
        public static final int umeng_socialize_back=0x7f07012a;
        public static final int umeng_socialize_cancel_btn_str=0x7f07015a;
        public static final int umeng_socialize_comment=0x7f070128;
        public static final int umeng_socialize_comment_detail=0x7f070129;
        public static final int umeng_socialize_content_hint=0x7f070159;
        public static final int umeng_socialize_friends=0x7f07012c;
        public static final int umeng_socialize_img_des=0x7f07015c;
        public static final int umeng_socialize_login=0x7f070137;
        public static final int umeng_socialize_login_qq=0x7f070136;
        public static final int umeng_socialize_msg_hor=0x7f070132;
        public static final int umeng_socialize_msg_min=0x7f070131;
        public static final int umeng_socialize_msg_sec=0x7f070130;
        public static final int umeng_socialize_near_At=0x7f07012b;
        public static final int umeng_socialize_network_break_alert=0x7f070127;
        public static final int umeng_socialize_send=0x7f07012d;
        public static final int umeng_socialize_send_btn_str=0x7f07015b;
        public static final int umeng_socialize_share=0x7f07015d;
        public static final int umeng_socialize_share_content=0x7f070135;
        public static final int umeng_socialize_text_add_custom_platform=0x7f070156;
        public static final int umeng_socialize_text_authorize=0x7f070139;
        public static final int umeng_socialize_text_choose_account=0x7f070138;
        public static final int umeng_socialize_text_comment_hint=0x7f07013d;
        public static final int umeng_socialize_text_douban_key=0x7f070153;
        public static final int umeng_socialize_text_friend_list=0x7f07013e;
        public static final int umeng_socialize_text_loading_message=0x7f07014d;
        public static final int umeng_socialize_text_login_fail=0x7f07013c;
        public static final int umeng_socialize_text_qq_key=0x7f070150;
        public static final int umeng_socialize_text_qq_zone_key=0x7f070151;
        public static final int umeng_socialize_text_renren_key=0x7f070152;
        public static final int umeng_socialize_text_sina_key=0x7f07014f;
        public static final int umeng_socialize_text_tencent_key=0x7f07014e;
        public static final int umeng_socialize_text_tencent_no_connection=0x7f070140;
        public static final int umeng_socialize_text_tencent_no_install=0x7f070143;
        public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f070141;
        public static final int umeng_socialize_text_tencent_version_no_match=0x7f070142;
        public static final int umeng_socialize_text_ucenter=0x7f07013b;
        public static final int umeng_socialize_text_unauthorize=0x7f07013a;
        public static final int umeng_socialize_text_visitor=0x7f07013f;
        public static final int umeng_socialize_text_waitting=0x7f070144;
        public static final int umeng_socialize_text_waitting_message=0x7f07014c;
        public static final int umeng_socialize_text_waitting_qq=0x7f070149;
        public static final int umeng_socialize_text_waitting_qzone=0x7f07014a;
        public static final int umeng_socialize_text_waitting_redirect=0x7f07014b;
        public static final int umeng_socialize_text_waitting_share=0x7f070158;
        public static final int umeng_socialize_text_waitting_weixin=0x7f070145;
        public static final int umeng_socialize_text_waitting_weixin_circle=0x7f070146;
        public static final int umeng_socialize_text_waitting_yixin=0x7f070147;
        public static final int umeng_socialize_text_waitting_yixin_circle=0x7f070148;
        public static final int umeng_socialize_text_weixin_circle_key=0x7f070155;
        public static final int umeng_socialize_text_weixin_key=0x7f070154;
        public static final int umeng_socialize_tip_blacklist=0x7f07012e;
        public static final int umeng_socialize_tip_loginfailed=0x7f07012f;
        public static final int umeng_socialize_ucenter_login_title_guide=0x7f070133;
        public static final int umeng_socialize_ucenter_login_title_platform=0x7f070134;
        public static final int unregistered=0x7f070067;
        public static final int unscore=0x7f070089;
        public static final int update_date=0x7f0700c3;
        public static final int update_name=0x7f07008c;
        public static final int update_pas=0x7f0700e4;
        public static final int update_time=0x7f0700c4;
        public static final int update_wait=0x7f07011d;
        public static final int user_info=0x7f0700bb;
        public static final int uux=0x7f0700ce;
        public static final int waring_info=0x7f070031;
        public static final int waring_pass_rule=0x7f07011b;
        public static final int wechat_circle=0x7f0700b7;
        public static final int wednesday=0x7f070026;
        public static final int week=0x7f0700f1;
        public static final int week_day=0x7f0700f3;
        public static final int weeks_two=0x7f0700f2;
        public static final int weixin=0x7f0700b3;
        public static final int woman=0x7f070090;
        public static final int write_notes=0x7f070071;
        public static final int year_picker_description=0x7f07000c;
        public static final int yes=0x7f07002e;
        public static final int yuan=0x7f070047;
        /**
         * zero (0x5a) and zero1 (0x5b) are separate string entries. Code that needs either one's
         * text reads it through getString rather than assuming it from the name.
         */
        public static final int zero=0x7f07005a;
        public static final int zero1=0x7f07005b;
    }
    /**
     * Style and theme IDs use type byte 0x09, with entries from 0x00 to 0x2e. Pass them to
     * Activity.setTheme, a ContextThemeWrapper or a Dialog constructor that takes a theme.
     * setTheme affects only views created after it, so it must run before setContentView.
     */
    public static final class Style {
        /**
         * AppBaseTheme (0x00) and AppTheme (0x01) are the first two style entries. Which of them
         * applies depends on what the caller passes or on the theme the manifest assigns.
         */
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        /**
         * The CalendarCard styles take entries 0x08 to 0x0d. CalendarCard_Root (0x09) and
         * CalendarCard_Title (0x0a) come before CalendarCard_Day (0x0b), so name order and value
         * order differ here too.
         */
        public static final int CalendarCard=0x7f090008;
        public static final int CalendarCard_Day=0x7f09000b;
        public static final int CalendarCard_Days=0x7f09000c;
        public static final int CalendarCard_Grid=0x7f09000d;
        public static final int CalendarCard_Root=0x7f090009;
        public static final int CalendarCard_Title=0x7f09000a;
        /**
         * Dialog (0x14), MyDialog (0x15), DialogStyle (0x18), dialogAnim (0x19) and dialog (0x07)
         * are five separate styles. Dialog and dialog differ only in letter case, and a Dialog
         * built with one does not pick up the other's settings.
         */
        public static final int Dialog=0x7f090014;
        public static final int DialogStyle=0x7f090018;
        public static final int MyDialog=0x7f090015;
        public static final int StyleProgressBarMini=0x7f090021;
        public static final int Theme_UMDefault=0x7f09002b;
        public static final int Theme_UMDialog=0x7f09002a;
        public static final int ampm_label=0x7f090003;
        public static final int dateStyle=0x7f09001a;
        public static final int day_of_week_label_condensed=0x7f090004;
        public static final int dialog=0x7f090007;
        public static final int dialogAnim=0x7f090019;
        public static final int divider_horizontal=0x7f090017;
        public static final int done_button_light=0x7f090006;
        public static final int headerCenterStyle=0x7f09001e;
        public static final int headerLeftStyle=0x7f09001d;
        public static final int headerRightButtonStyle=0x7f090020;
        public static final int headerRightTextStyle=0x7f09001f;
        public static final int headerStyle=0x7f09001c;
        public static final int main_tab_bottom=0x7f09001b;
        public static final int progress_dialog=0x7f090016;
        public static final int sdw_79351b=0x7f090011;
        public static final int sdw_white=0x7f090010;
        public static final int text_15_666666_sdw=0x7f090013;
        public static final int text_15_ffffff_sdw=0x7f090012;
        public static final int text_16_666666=0x7f09000f;
        public static final int text_18_ffffff=0x7f09000e;
        public static final int time_label=0x7f090002;
        public static final int time_label_thin=0x7f090005;
        /**
         * The umeng_socialize_ styles take entries 0x22 to 0x2e, ending with
         * umeng_socialize_edit_padding, the highest style ID.
         */
        public static final int umeng_socialize_action_bar_item_im=0x7f090023;
        public static final int umeng_socialize_action_bar_item_tv=0x7f090024;
        public static final int umeng_socialize_action_bar_itemlayout=0x7f090022;
        public static final int umeng_socialize_dialog_anim_fade=0x7f090028;
        public static final int umeng_socialize_dialog_animations=0x7f090027;
        public static final int umeng_socialize_divider=0x7f09002c;
        public static final int umeng_socialize_edit_padding=0x7f09002e;
        public static final int umeng_socialize_list_item=0x7f09002d;
        public static final int umeng_socialize_popup_dialog=0x7f090026;
        public static final int umeng_socialize_popup_dialog_anim=0x7f090025;
        public static final int umeng_socialize_shareboard_animation=0x7f090029;
    }
    /**
     * Groups Attr IDs for reading a custom view's attributes. Pass an array to
     * obtainStyledAttributes(attrs, array), read each value with the index constant whose name
     * starts with that array's name, then call recycle() on the TypedArray. Each array lists its
     * IDs in ascending order, and each index constant is the position of one ID in that array, so
     * the two must change together. The ints here are array positions, not resource IDs.
     */
    public static final class Styleable {
        /**
         * Holds the Attr IDs icon, color and text_size, in that order. final fixes only the array
         * reference, so a write to an element would change what every later obtainStyledAttributes
         * call with this array reads.
         */
        public static final int[] ChangeColorIconView={0x7f010000, 0x7f010001, 0x7f010002};
        /**
         * Element 1 of ChangeColorIconView is 0x7f010001, Attr.color, so typedArray.getColor(1,
         * fallback) reads the color attribute. fallback is returned when the view's XML sets none.
         */
        public static final int ChangeColorIconView_color=1;
        /**
         * Element 0 is 0x7f010000, Attr.icon. A drawable reference is read at this index with
         * getDrawable or getResourceId.
         */
        public static final int ChangeColorIconView_icon=0;
        /**
         * Element 2 is 0x7f010002, Attr.text_size. getDimension or getDimensionPixelSize at index
         * 2 returns the size already converted to pixels.
         */
        public static final int ChangeColorIconView_text_size=2;
        /**
         * A single-element array holding Attr.text (0x7f01000d). Its only valid index is 0.
         */
        public static final int[] CircleTextView={0x7f01000d};
        /**
         * Index 0 of CircleTextView reads the text attribute, for example with
         * typedArray.getString(0), which returns null when the XML does not set it.
         */
        public static final int CircleTextView_text=0;
        /**
         * Holds the ten rv_ attribute IDs, 0x7f010003 to 0x7f01000c, in ascending order, so valid
         * indices run from 0 to 9. Each RippleView_ constant below equals its attribute's entry
         * number minus 3.
         */
        public static final int[] RippleView={0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c};
        /**
         * Element 0 is 0x7f010003, Attr.rv_alpha: entry 3 minus 3 gives 0.
         */
        public static final int RippleView_rv_alpha=0;
        /**
         * Element 5 is 0x7f010008, Attr.rv_centered, so getBoolean(5, fallback) reads it: entry 8
         * minus 3 gives 5.
         */
        public static final int RippleView_rv_centered=5;
        /**
         * Element 4 is 0x7f010007, Attr.rv_color, so getColor(4, fallback) reads it.
         */
        public static final int RippleView_rv_color=4;
        /**
         * Element 1 is 0x7f010004, Attr.rv_framerate: entry 4 minus 3 gives 1.
         */
        public static final int RippleView_rv_framerate=1;
        /**
         * Element 2 is 0x7f010005, Attr.rv_rippleDuration: entry 5 minus 3 gives 2.
         */
        public static final int RippleView_rv_rippleDuration=2;
        /**
         * Element 7 is 0x7f01000a, Attr.rv_ripplePadding: entry 0x0a, which is 10, minus 3 gives
         * 7.
         */
        public static final int RippleView_rv_ripplePadding=7;
        /**
         * Element 6 is 0x7f010009, Attr.rv_type: entry 9 minus 3 gives 6.
         */
        public static final int RippleView_rv_type=6;
        /**
         * Element 8 is 0x7f01000b, Attr.rv_zoom: entry 11 minus 3 gives 8.
         */
        public static final int RippleView_rv_zoom=8;
        /**
         * Element 3 is 0x7f010006, Attr.rv_zoomDuration. It is declared after rv_zoom yet has the
         * smaller index, because indices follow attribute ID order, not name order.
         */
        public static final int RippleView_rv_zoomDuration=3;
        /**
         * Element 9 is 0x7f01000c, Attr.rv_zoomScale, the last element of RippleView: entry 12
         * minus 3 gives 9.
         */
        public static final int RippleView_rv_zoomScale=9;
    }
}
