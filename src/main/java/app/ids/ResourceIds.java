/*
 * Declares a fixed table of named integer identifiers that callers read by name. It has no methods
 * and no mutable state. Most constants get their value in the declaration, while twenty-one are
 * declared blank and filled in by the static initializer when the class loads. Together the 248
 * fields cover every integer from 2131165184 to 2131165431 exactly once, numbered in the sorted
 * order of their names with upper-case names first. Keeping the values unique therefore means
 * giving any new field a value outside that run.
 */
package app.ids;

/**
 * The class is final and declares no instance members, so it only holds static constants; Java
 * still gives it an implicit public no-argument constructor, so instances can be created, though
 * they carry nothing.
 */
public final class ResourceIds {

    /**
     * These twenty-one fields are blank finals, so each must be assigned exactly once in the
     * static block below, or compilation stops. Their values are not compile-time constants. Code
     * in other classes therefore reads them at run time instead of copying the number in, and they
     * cannot serve as case labels in a switch statement.
     */
    public static final int a;
    public static final int at;
    public static final int c;

    public static final int cat1;

    public static final int cat2;

    public static final int cat3;
    public static final int ct;
    public static final int exit;
    public static final int list_list;
    public static final int more;
    public static final int n;
    public static final int next;
    public static final int nt;
    public static final int pe;
    public static final int play;
    public static final int privous;
    public static final int r;
    public static final int re;
    public static final int rt;
    public static final int security_webView;
    public static final int title;
    /**
     * From here each field is initialized with a literal, which makes it a compile-time constant.
     * Other classes that use it get the number copied into their own code, so a changed value
     * reaches them only once they are compiled again. Values rise by one per name in sorted order,
     * and the blank finals above fill the holes. For example, SYM is 2131165193, a is assigned
     * 2131165194 in the static block, and accessibility_action_clickable_span follows with
     * 2131165195.
     */
    public static final int ALT = 2131165184;
    public static final int BaseQuickAdapter_databinding_support = 2131165185;
    public static final int BaseQuickAdapter_dragging_support = 2131165186;
    public static final int BaseQuickAdapter_swiping_support = 2131165187;
    public static final int BaseQuickAdapter_viewholder_support = 2131165188;
    public static final int CTRL = 2131165189;
    public static final int FUNCTION = 2131165190;
    public static final int META = 2131165191;
    public static final int SHIFT = 2131165192;
    public static final int SYM = 2131165193;
    /**
     * Names are sorted as strings, not by their numeric suffix, so accessibility_custom_action_1
     * at 2131165197 is followed by _10 through _19, and _2 comes only at 2131165208. The
     * thirty-two custom action entries run unbroken from 2131165196 to 2131165227.
     */
    public static final int accessibility_action_clickable_span = 2131165195;
    public static final int accessibility_custom_action_0 = 2131165196;
    public static final int accessibility_custom_action_1 = 2131165197;
    public static final int accessibility_custom_action_10 = 2131165198;
    public static final int accessibility_custom_action_11 = 2131165199;
    public static final int accessibility_custom_action_12 = 2131165200;
    public static final int accessibility_custom_action_13 = 2131165201;
    public static final int accessibility_custom_action_14 = 2131165202;
    public static final int accessibility_custom_action_15 = 2131165203;
    public static final int accessibility_custom_action_16 = 2131165204;
    public static final int accessibility_custom_action_17 = 2131165205;
    public static final int accessibility_custom_action_18 = 2131165206;
    public static final int accessibility_custom_action_19 = 2131165207;
    public static final int accessibility_custom_action_2 = 2131165208;
    public static final int accessibility_custom_action_20 = 2131165209;
    public static final int accessibility_custom_action_21 = 2131165210;
    public static final int accessibility_custom_action_22 = 2131165211;
    public static final int accessibility_custom_action_23 = 2131165212;
    public static final int accessibility_custom_action_24 = 2131165213;
    public static final int accessibility_custom_action_25 = 2131165214;
    public static final int accessibility_custom_action_26 = 2131165215;
    public static final int accessibility_custom_action_27 = 2131165216;
    public static final int accessibility_custom_action_28 = 2131165217;
    public static final int accessibility_custom_action_29 = 2131165218;
    public static final int accessibility_custom_action_3 = 2131165219;
    public static final int accessibility_custom_action_30 = 2131165220;
    public static final int accessibility_custom_action_31 = 2131165221;
    public static final int accessibility_custom_action_4 = 2131165222;
    public static final int accessibility_custom_action_5 = 2131165223;
    public static final int accessibility_custom_action_6 = 2131165224;
    public static final int accessibility_custom_action_7 = 2131165225;
    public static final int accessibility_custom_action_8 = 2131165226;
    public static final int accessibility_custom_action_9 = 2131165227;
    public static final int action0 = 2131165228;
    public static final int action_bar = 2131165229;
    public static final int action_bar_activity_content = 2131165230;
    public static final int action_bar_container = 2131165231;
    public static final int action_bar_root = 2131165232;
    public static final int action_bar_spinner = 2131165233;
    public static final int action_bar_subtitle = 2131165234;
    public static final int action_bar_title = 2131165235;
    public static final int action_container = 2131165236;
    public static final int action_context_bar = 2131165237;
    public static final int action_divider = 2131165238;
    public static final int action_image = 2131165239;
    public static final int action_menu_divider = 2131165240;
    public static final int action_menu_presenter = 2131165241;
    public static final int action_mode_bar = 2131165242;
    public static final int action_mode_bar_stub = 2131165243;
    public static final int action_mode_close_button = 2131165244;
    public static final int action_text = 2131165245;
    public static final int actions = 2131165246;
    public static final int activity_chooser_view_content = 2131165247;
    public static final int add = 2131165248;
    public static final int album = 2131165249;
    public static final int alertTitle = 2131165250;
    public static final int all = 2131165251;
    public static final int always = 2131165252;
    public static final int async = 2131165253;
    /**
     * audio_toolbar at 2131165255 skips 2131165254, which the static block gives to at, keeping
     * name order between async and audio_toolbar.
     */
    public static final int audio_toolbar = 2131165255;
    public static final int barrier = 2131165256;
    public static final int beginning = 2131165257;
    public static final int blocking = 2131165258;
    public static final int bottom = 2131165259;
    public static final int browser_actions_header_text = 2131165260;
    public static final int browser_actions_menu_item_icon = 2131165261;
    public static final int browser_actions_menu_item_text = 2131165262;
    public static final int browser_actions_menu_items = 2131165263;
    public static final int browser_actions_menu_view = 2131165264;
    public static final int buttonPanel = 2131165265;
    public static final int cancel_action = 2131165267;
    public static final int center = 2131165271;
    public static final int center_horizontal = 2131165272;
    public static final int center_vertical = 2131165273;
    public static final int chains = 2131165274;
    public static final int checkbox = 2131165275;
    public static final int checked = 2131165276;
    public static final int chronometer = 2131165277;
    public static final int clip_horizontal = 2131165278;
    public static final int clip_vertical = 2131165279;
    public static final int collapseActionView = 2131165280;
    public static final int container = 2131165281;
    public static final int content = 2131165282;
    public static final int contentPanel = 2131165283;
    public static final int custom = 2131165285;
    public static final int customPanel = 2131165286;
    public static final int decor_content_parent = 2131165287;
    public static final int default_activity_button = 2131165288;
    public static final int dialog_button = 2131165289;
    public static final int dimensions = 2131165290;
    public static final int direct = 2131165291;
    public static final int disableHome = 2131165292;
    public static final int edit_query = 2131165293;
    public static final int end = 2131165294;
    public static final int end_padder = 2131165295;
    public static final int expand_activities_button = 2131165297;
    public static final int expanded_menu = 2131165298;
    public static final int fill = 2131165299;
    public static final int fill_horizontal = 2131165300;
    public static final int fill_vertical = 2131165301;
    public static final int firstList = 2131165302;
    public static final int forever = 2131165303;
    public static final int gone = 2131165304;
    public static final int group_divider = 2131165305;
    public static final int groups = 2131165306;
    public static final int guideline = 2131165307;
    public static final int home = 2131165308;
    public static final int homeAsUp = 2131165309;
    public static final int icon = 2131165310;
    public static final int icon_group = 2131165311;
    public static final int ifRoom = 2131165312;
    public static final int image = 2131165313;
    public static final int imageView = 2131165314;
    public static final int info = 2131165315;
    public static final int invisible = 2131165316;
    public static final int italic = 2131165317;
    public static final int item_touch_helper_previous_elevation = 2131165318;
    public static final int left = 2131165319;
    public static final int line1 = 2131165320;
    public static final int line3 = 2131165321;
    public static final int listMode = 2131165322;
    public static final int list_item = 2131165323;
    public static final int list_tool = 2131165325;
    public static final int load_more_load_end_view = 2131165326;
    public static final int load_more_load_fail_view = 2131165327;
    public static final int load_more_loading_view = 2131165328;
    public static final int loading = 2131165329;
    public static final int loading_progress = 2131165330;
    public static final int loading_text = 2131165331;
    public static final int media_actions = 2131165332;
    public static final int message = 2131165333;
    public static final int middle = 2131165334;
    public static final int multiply = 2131165336;
    public static final int mynew = 2131165337;
    /**
     * never at 2131165339 and none at 2131165341 bracket 2131165340, which belongs to next from
     * the static block, just as n takes 2131165338 between mynew and never.
     */
    public static final int never = 2131165339;
    public static final int none = 2131165341;
    public static final int normal = 2131165342;
    public static final int notification_background = 2131165343;
    public static final int notification_main_column = 2131165344;
    public static final int notification_main_column_container = 2131165345;
    public static final int off = 2131165347;
    public static final int on = 2131165348;
    public static final int packed = 2131165349;
    public static final int parent = 2131165350;
    public static final int parentPanel = 2131165351;
    public static final int percent = 2131165353;
    /**
     * progress_circular starts at 2131165356 because pe, play and privous take 2131165352,
     * 2131165354 and 2131165355 in the static block, with percent at 2131165353 between them.
     */
    public static final int progress_circular = 2131165356;
    public static final int progress_horizontal = 2131165357;
    public static final int radio = 2131165359;
    public static final int right = 2131165361;
    public static final int right_icon = 2131165362;
    public static final int right_side = 2131165363;
    /**
     * rtones_item_load at 2131165365 follows right_side at 2131165363 and leaves 2131165364 for
     * rt; the five rtones_item entries then run up to 2131165369.
     */
    public static final int rtones_item_load = 2131165365;
    public static final int rtones_item_name = 2131165366;
    public static final int rtones_item_next = 2131165367;
    public static final int rtones_item_play = 2131165368;
    public static final int rtones_item_rl = 2131165369;
    public static final int screen = 2131165370;
    public static final int scrollIndicatorDown = 2131165371;
    public static final int scrollIndicatorUp = 2131165372;
    public static final int scrollView = 2131165373;
    public static final int search_badge = 2131165374;
    public static final int search_bar = 2131165375;
    public static final int search_button = 2131165376;
    public static final int search_close_btn = 2131165377;
    public static final int search_edit_frame = 2131165378;
    public static final int search_go_btn = 2131165379;
    public static final int search_mag_icon = 2131165380;
    public static final int search_plate = 2131165381;
    public static final int search_src_text = 2131165382;
    public static final int search_voice_btn = 2131165383;
    public static final int security_toolbar = 2131165384;
    /**
     * select_dialog_listview at 2131165386 sits just above 2131165385, which security_webView gets
     * in the static block as the name after security_toolbar at 2131165384.
     */
    public static final int select_dialog_listview = 2131165386;
    public static final int setBar = 2131165387;
    public static final int shortcut = 2131165388;
    public static final int showCustom = 2131165389;
    public static final int showHome = 2131165390;
    public static final int showTitle = 2131165391;
    public static final int spacer = 2131165392;
    public static final int split_action_bar = 2131165393;
    public static final int spread = 2131165394;
    public static final int spread_inside = 2131165395;
    public static final int src_atop = 2131165396;
    public static final int src_in = 2131165397;
    public static final int src_over = 2131165398;
    public static final int standard = 2131165399;
    public static final int start = 2131165400;
    public static final int status_bar_latest_event_content = 2131165401;
    public static final int submenuarrow = 2131165402;
    public static final int submit_area = 2131165403;
    public static final int tabMode = 2131165404;
    public static final int tag_accessibility_actions = 2131165405;
    public static final int tag_accessibility_clickable_spans = 2131165406;
    public static final int tag_accessibility_heading = 2131165407;
    public static final int tag_accessibility_pane_title = 2131165408;
    public static final int tag_screen_reader_focusable = 2131165409;
    public static final int tag_transition_group = 2131165410;
    public static final int tag_unhandled_key_event_manager = 2131165411;
    public static final int tag_unhandled_key_listeners = 2131165412;
    public static final int text = 2131165413;
    public static final int text2 = 2131165414;
    public static final int textSpacerNoButtons = 2131165415;
    public static final int textSpacerNoTitle = 2131165416;
    public static final int time = 2131165417;
    public static final int titleDividerNoCustom = 2131165419;
    public static final int title_template = 2131165420;
    public static final int toolbar = 2131165421;
    public static final int top = 2131165422;
    public static final int topPanel = 2131165423;
    public static final int tv_prompt = 2131165424;
    public static final int unchecked = 2131165425;
    public static final int uniform = 2131165426;
    public static final int up = 2131165427;
    public static final int useLogo = 2131165428;
    public static final int withText = 2131165429;
    public static final int wrap = 2131165430;
    /**
     * wrap_content holds 2131165431, the highest value in the class, so 2131165432 is the first
     * integer above the run that no field uses.
     */
    public static final int wrap_content = 2131165431;

    static {
        // Runs once when the class is initialized, before any of these fields can be read from
        // outside, and it only stores literals. Each assignment fills a hole left between the
        // literal constants, which keeps the whole set in name order without repeats.
        a = 2131165194;
        at = 2131165254;
        c = 2131165266;
        // cat1, cat2 and cat3 take three adjacent values, 2131165268 to 2131165270, between
        // cancel_action at 2131165267 and center at 2131165271.
        cat1 = 2131165268;
        cat2 = 2131165269;
        cat3 = 2131165270;
        ct = 2131165284;
        exit = 2131165296;
        list_list = 2131165324;
        more = 2131165335;
        n = 2131165338;
        next = 2131165340;
        nt = 2131165346;
        pe = 2131165352;
        // play and privous are adjacent at 2131165354 and 2131165355 because no
        // literal-initialized name falls between them in sorted order.
        play = 2131165354;
        privous = 2131165355;
        r = 2131165358;
        re = 2131165360;
        rt = 2131165364;
        security_webView = 2131165385;
        // title takes 2131165418, the last hole in the run, between time at 2131165417 and
        // titleDividerNoCustom at 2131165419.
        title = 2131165418;
    }
}
