/*
 * Holds integer identifiers for style resources, one public static final int per style name, for
 * other code to pass wherever a style reference is expected. There are no methods and no mutable
 * state, so callers only read the fields and no call order applies. Each initializer is a constant
 * expression, so classes that use a field copy its value when they are compiled, and a changed
 * value only reaches code that is recompiled. Every value shares the upper 16 bits 0x7f0a and
 * differs only in the low 16 bits.
 */
package com.obvimex.chimp;

/**
 * Declared final so it cannot be subclassed; with no constructor written, Java supplies a public
 * no-argument one, but an instance would hold no state, so fields are read through the class name,
 * as in R$style.AppTheme.
 */
public final class R$style {
    /**
     * Android resource IDs pack a package byte, a type byte and a 16-bit entry index into one int,
     * so 0x7f0a007d splits into 0x7f, 0x0a and entry 0x007d, which is 125.
     */
    public static final int AlertDialog_AppCompat = 0x7f0a007d;
    public static final int AlertDialog_AppCompat_Light = 0x7f0a007e;
    public static final int Animation_AppCompat_Dialog = 0x7f0a007f;
    public static final int Animation_AppCompat_DropDownUp = 0x7f0a0080;
    /**
     * Because these are compile-time constants, they can serve as case labels in a switch over a
     * style ID, which a non-final or computed field could not.
     */
    public static final int AppTheme = 0x7f0a0081;
    public static final int AppTheme_BlackBackground = 0x7f0a0082;
    public static final int AppTheme_BlueBackground = 0x7f0a0083;
    public static final int AppTheme_Capture = 0x7f0a0084;
    public static final int AppTheme_Dialog_Alert = 0x7f0a0085;
    public static final int AppTheme_Dialog_Cast = 0x7f0a0086;
    public static final int AppTheme_Dialog_CastController = 0x7f0a0087;
    public static final int AppTheme_Thread = 0x7f0a0088;
    public static final int Base_AlertDialog_AppCompat = 0x7f0a0089;
    public static final int Base_AlertDialog_AppCompat_Light = 0x7f0a008a;
    public static final int Base_Animation_AppCompat_Dialog = 0x7f0a008b;
    public static final int Base_Animation_AppCompat_DropDownUp = 0x7f0a008c;
    /**
     * Fields are declared in ASCII order of their names, not in numeric order:
     * "Base_DialogWindowTitleB..." sorts before "Base_DialogWindowTitle_..." because 'B' (0x42) is
     * below '_' (0x5F). That is why 0x8e appears here, one line above 0x8d.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f0a008e;
    public static final int Base_DialogWindowTitle_AppCompat = 0x7f0a008d;
    /**
     * Entry numbers do not follow name order either. This field is 0x002f, while the Button field
     * three lines down is 0x0018, between 0x0031 and 0x0032, so no value can be inferred from its
     * neighbours.
     */
    public static final int Base_TextAppearance_AppCompat = 0x7f0a002f;
    public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f0a0030;
    public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f0a0031;
    public static final int Base_TextAppearance_AppCompat_Button = 0x7f0a0018;
    public static final int Base_TextAppearance_AppCompat_Caption = 0x7f0a0032;
    public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f0a0033;
    public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f0a0034;
    public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f0a0035;
    public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f0a0036;
    public static final int Base_TextAppearance_AppCompat_Headline = 0x7f0a0037;
    /**
     * The Inverse text appearances take low entries such as 0x0003 to 0x0008, while the names
     * around them sit near 0x0038 to 0x0041, so any range check on these IDs has to cover both
     * bands.
     */
    public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f0a0003;
    public static final int Base_TextAppearance_AppCompat_Large = 0x7f0a0038;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f0a0004;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0a0039;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0a003a;
    public static final int Base_TextAppearance_AppCompat_Medium = 0x7f0a003b;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f0a0005;
    public static final int Base_TextAppearance_AppCompat_Menu = 0x7f0a003c;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f0a008f;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0a003d;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f0a003e;
    public static final int Base_TextAppearance_AppCompat_Small = 0x7f0a003f;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f0a0006;
    public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f0a0040;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f0a0007;
    public static final int Base_TextAppearance_AppCompat_Title = 0x7f0a0041;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f0a0008;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0a0042;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0a0043;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0a0044;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0a0045;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0a0046;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0a0047;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0a0048;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f0a0049;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f0a0079;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0a0090;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0a004a;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0a004b;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f0a004c;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f0a004d;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0a0091;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0a004e;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0a004f;
    /**
     * ThemeOverlay names sort ahead of Theme_ names because 'O' (0x4F) is below '_' (0x5F). Here
     * the overlay entries start at 0x009a, while Base_Theme_AppCompat below is 0x0050, so
     * declaration order again runs against numeric order.
     */
    public static final int Base_ThemeOverlay_AppCompat = 0x7f0a009a;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f0a009b;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f0a009c;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0a009d;
    public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f0a009e;
    public static final int Base_Theme_AppCompat = 0x7f0a0050;
    public static final int Base_Theme_AppCompat_CompactMenu = 0x7f0a0092;
    public static final int Base_Theme_AppCompat_Dialog = 0x7f0a0009;
    /**
     * DialogWhenLarge is entry 0x0001 and is declared before Dialog_Alert (0x0093), since 'W'
     * sorts below '_'. Only the name and the value tie a field to its style, never its position in
     * the list.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f0a0001;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f0a0093;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f0a0094;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f0a0095;
    public static final int Base_Theme_AppCompat_Light = 0x7f0a0051;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f0a0096;
    public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f0a000a;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f0a0002;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f0a0097;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f0a0098;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0a0099;
    /**
     * The version-tagged Base names use scattered entries: 0x000b and 0x000c here, 0x0014 and
     * 0x0015 for the V12 pair, 0x0052 to 0x0055 for V21, and 0x009f upward for V7.
     */
    public static final int Base_V11_Theme_AppCompat_Dialog = 0x7f0a000b;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0x7f0a000c;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0x7f0a0014;
    public static final int Base_V12_Widget_AppCompat_EditText = 0x7f0a0015;
    public static final int Base_V21_Theme_AppCompat = 0x7f0a0052;
    public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f0a0053;
    public static final int Base_V21_Theme_AppCompat_Light = 0x7f0a0054;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f0a0055;
    public static final int Base_V22_Theme_AppCompat = 0x7f0a0077;
    public static final int Base_V22_Theme_AppCompat_Light = 0x7f0a0078;
    public static final int Base_V23_Theme_AppCompat = 0x7f0a007a;
    public static final int Base_V23_Theme_AppCompat_Light = 0x7f0a007b;
    public static final int Base_V7_Theme_AppCompat = 0x7f0a009f;
    public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f0a00a0;
    public static final int Base_V7_Theme_AppCompat_Light = 0x7f0a00a1;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f0a00a2;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f0a00a3;
    public static final int Base_V7_Widget_AppCompat_EditText = 0x7f0a00a4;
    public static final int Base_Widget_AppCompat_ActionBar = 0x7f0a00a5;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f0a00a6;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f0a00a7;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f0a0056;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f0a0057;
    public static final int Base_Widget_AppCompat_ActionButton = 0x7f0a0058;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f0a0059;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f0a005a;
    public static final int Base_Widget_AppCompat_ActionMode = 0x7f0a00a8;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f0a00a9;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f0a0016;
    public static final int Base_Widget_AppCompat_Button = 0x7f0a005b;
    /**
     * ButtonBar (0x005f) is declared before Button_Borderless (0x005c) because 'B' sorts below
     * '_'. Adding a name between them changes the listing order but not the values already
     * assigned.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 0x7f0a005f;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0a00ab;
    public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f0a005c;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f0a005d;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0a00aa;
    public static final int Base_Widget_AppCompat_Button_Colored = 0x7f0a007c;
    public static final int Base_Widget_AppCompat_Button_Small = 0x7f0a005e;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f0a0060;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f0a0061;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f0a00ac;
    /**
     * This is the lowest entry, 0x0000. The full int is still 0x7f0a0000 and not zero, so code
     * that uses 0 to mean "no style" can still tell it apart from this style.
     */
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f0a0000;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f0a00ad;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f0a0062;
    public static final int Base_Widget_AppCompat_EditText = 0x7f0a0017;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f0a00ae;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f0a00af;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0a00b0;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f0a0063;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0a0064;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f0a0065;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f0a0066;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0a0067;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f0a0068;
    public static final int Base_Widget_AppCompat_ListView = 0x7f0a0069;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f0a006a;
    public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f0a006b;
    public static final int Base_Widget_AppCompat_PopupMenu = 0x7f0a006c;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f0a006d;
    public static final int Base_Widget_AppCompat_PopupWindow = 0x7f0a00b1;
    /**
     * The two ProgressBar entries, 0x000d and 0x000e, fall in the low band, unlike the 0x0068 to
     * 0x00b4 values of most Base_Widget fields around them.
     */
    public static final int Base_Widget_AppCompat_ProgressBar = 0x7f0a000d;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f0a000e;
    public static final int Base_Widget_AppCompat_RatingBar = 0x7f0a006e;
    public static final int Base_Widget_AppCompat_SearchView = 0x7f0a00b2;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f0a00b3;
    public static final int Base_Widget_AppCompat_Spinner = 0x7f0a006f;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f0a0070;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f0a0071;
    public static final int Base_Widget_AppCompat_Toolbar = 0x7f0a00b4;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0a0072;
    /**
     * From here the names no longer carry the Base_ or Platform_ prefixes, and most entries
     * continue upward from 0x00b5 in name order. That lets a maintainer check one of these values
     * against its neighbours, unlike the scattered Base_ block above.
     */
    public static final int BigButton = 0x7f0a00b5;
    public static final int BigButton_Blue = 0x7f0a00b6;
    public static final int BigInput = 0x7f0a00b7;
    public static final int CastDisplay = 0x7f0a00b8;
    public static final int CastDisplay_DeviceNameText = 0x7f0a00b9;
    public static final int CastDisplay_PreambleText = 0x7f0a00ba;
    public static final int CommentAvatarCheckmark = 0x7f0a00bb;
    public static final int CommentAvatarView = 0x7f0a00bc;
    public static final int CommentPopupMenuItem = 0x7f0a00bd;
    public static final int CommentSubmitButton = 0x7f0a00be;
    public static final int CommentTextView = 0x7f0a00bf;
    public static final int CommentTextView_ChannelOwnerLike = 0x7f0a00c0;
    public static final int CommentTextView_Datetime = 0x7f0a00c1;
    public static final int CommentTextView_Menu = 0x7f0a00c2;
    public static final int DemoButton = 0x7f0a00c3;
    public static final int DisclaimerText = 0x7f0a00c4;
    public static final int FollowButton = 0x7f0a00c5;
    public static final int HorizontalDivider = 0x7f0a00c6;
    public static final int IconButton = 0x7f0a00c7;
    public static final int IconButton_Like = 0x7f0a00c8;
    public static final int IconButton_Like_Comment = 0x7f0a00c9;
    public static final int IconButton_Like_Video = 0x7f0a00ca;
    public static final int IconButton_Share = 0x7f0a00cb;
    public static final int InputDivider = 0x7f0a00cc;
    public static final int InputDivider_Horizontal = 0x7f0a00cd;
    public static final int InputDivider_Vertical = 0x7f0a00ce;
    public static final int LinkButton = 0x7f0a00cf;
    public static final int MessengerButton = 0x7f0a00d0;
    /**
     * MessengerButtonText (0x00d7) sorts before MessengerButton_Blue (0x00d1) because 'T' is below
     * '_'. The Button variants fill 0x00d0 to 0x00d6 and the Text variants 0x00d7 to 0x00dd, so
     * each family is contiguous even though the listing interleaves them by name.
     */
    public static final int MessengerButtonText = 0x7f0a00d7;
    public static final int MessengerButtonText_Blue = 0x7f0a00d8;
    public static final int MessengerButtonText_Blue_Large = 0x7f0a00d9;
    public static final int MessengerButtonText_Blue_Small = 0x7f0a00da;
    public static final int MessengerButtonText_White = 0x7f0a00db;
    public static final int MessengerButtonText_White_Large = 0x7f0a00dc;
    public static final int MessengerButtonText_White_Small = 0x7f0a00dd;
    public static final int MessengerButton_Blue = 0x7f0a00d1;
    public static final int MessengerButton_Blue_Large = 0x7f0a00d2;
    public static final int MessengerButton_Blue_Small = 0x7f0a00d3;
    public static final int MessengerButton_White = 0x7f0a00d4;
    public static final int MessengerButton_White_Large = 0x7f0a00d5;
    public static final int MessengerButton_White_Small = 0x7f0a00d6;
    public static final int NextVideoSplashItem = 0x7f0a00de;
    public static final int NextVideoSplashItem_CollectionImage = 0x7f0a00df;
    public static final int NextVideoSplashItem_Text = 0x7f0a00e0;
    public static final int NowPlayingOverlay = 0x7f0a00e1;
    /**
     * The Platform names sit mostly in the low band, 0x000f to 0x0013 plus 0x0019 and 0x001a, with
     * the ThemeOverlay trio at 0x0073 to 0x0075.
     */
    public static final int Platform_AppCompat = 0x7f0a000f;
    public static final int Platform_AppCompat_Light = 0x7f0a0010;
    public static final int Platform_ThemeOverlay_AppCompat = 0x7f0a0073;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f0a0074;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f0a0075;
    public static final int Platform_V11_AppCompat = 0x7f0a0011;
    public static final int Platform_V11_AppCompat_Light = 0x7f0a0012;
    public static final int Platform_V14_AppCompat = 0x7f0a0019;
    public static final int Platform_V14_AppCompat_Light = 0x7f0a001a;
    public static final int Platform_Widget_AppCompat_Spinner = 0x7f0a0013;
    public static final int PlaybackSettings = 0x7f0a00e2;
    public static final int PlaybackSettings_ListTitle = 0x7f0a00e3;
    public static final int PlaybackSettings_PreferenceList = 0x7f0a00e4;
    public static final int PlayerControlBar = 0x7f0a00e5;
    public static final int PlayerTheme = 0x7f0a00e6;
    public static final int RootTheme = 0x7f0a00e7;
    /**
     * The RtlOverlay block occupies 0x0022 to 0x002e. MagIcon is declared after SearchView but
     * holds the last value, 0x002e, because "SearchView" sorts before "Search_" while its entry
     * was numbered after the Search_DropDown ones.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f0a0022;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f0a0023;
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 0x7f0a0024;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f0a0025;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f0a0026;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f0a0027;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f0a0028;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f0a002e;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f0a0029;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f0a002a;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f0a002b;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f0a002c;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f0a002d;
    public static final int SmallButton = 0x7f0a00e8;
    public static final int SmallButton_Blue = 0x7f0a00e9;
    public static final int SmallButton_Outline = 0x7f0a00ea;
    public static final int SmartStart = 0x7f0a00eb;
    public static final int SocialLoginButton = 0x7f0a00ec;
    /**
     * The TextAppearance_AppCompat fields through SpinnerItem form one unbroken run: 44 names and
     * entries 0x00ed to 0x0118. Worked check: 0x00ed + 43 = 0x0118, the value on the last field of
     * the run.
     */
    public static final int TextAppearance_AppCompat = 0x7f0a00ed;
    public static final int TextAppearance_AppCompat_Body1 = 0x7f0a00ee;
    public static final int TextAppearance_AppCompat_Body2 = 0x7f0a00ef;
    public static final int TextAppearance_AppCompat_Button = 0x7f0a00f0;
    public static final int TextAppearance_AppCompat_Caption = 0x7f0a00f1;
    public static final int TextAppearance_AppCompat_Display1 = 0x7f0a00f2;
    public static final int TextAppearance_AppCompat_Display2 = 0x7f0a00f3;
    public static final int TextAppearance_AppCompat_Display3 = 0x7f0a00f4;
    public static final int TextAppearance_AppCompat_Display4 = 0x7f0a00f5;
    public static final int TextAppearance_AppCompat_Headline = 0x7f0a00f6;
    public static final int TextAppearance_AppCompat_Inverse = 0x7f0a00f7;
    public static final int TextAppearance_AppCompat_Large = 0x7f0a00f8;
    public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f0a00f9;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0a00fa;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0a00fb;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0a00fc;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0a00fd;
    public static final int TextAppearance_AppCompat_Medium = 0x7f0a00fe;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f0a00ff;
    public static final int TextAppearance_AppCompat_Menu = 0x7f0a0100;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0a0101;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f0a0102;
    public static final int TextAppearance_AppCompat_Small = 0x7f0a0103;
    public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f0a0104;
    public static final int TextAppearance_AppCompat_Subhead = 0x7f0a0105;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f0a0106;
    public static final int TextAppearance_AppCompat_Title = 0x7f0a0107;
    public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f0a0108;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0a0109;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0a010a;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0a010b;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0a010c;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0a010d;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0a010e;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f0a010f;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0a0110;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f0a0111;
    public static final int TextAppearance_AppCompat_Widget_Button = 0x7f0a0112;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f0a0113;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0a0114;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0a0115;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0a0116;
    public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f0a0117;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f0a0118;
    /**
     * The StatusBar text appearances leave that run and return to the low band, 0x001b to 0x001f,
     * so the block is not one numeric range from end to end.
     */
    public static final int TextAppearance_StatusBar_EventContent = 0x7f0a001b;
    public static final int TextAppearance_StatusBar_EventContent_Info = 0x7f0a001c;
    public static final int TextAppearance_StatusBar_EventContent_Line2 = 0x7f0a001d;
    public static final int TextAppearance_StatusBar_EventContent_Time = 0x7f0a001e;
    public static final int TextAppearance_StatusBar_EventContent_Title = 0x7f0a001f;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0a0119;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0a011a;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0a011b;
    public static final int TextShadow = 0x7f0a011c;
    /**
     * Unlike the Base_ pair above, here the Theme_ entries (0x011d to 0x012d) are numbered below
     * the ThemeOverlay entries (0x012e to 0x0132), even though the ThemeOverlay names are declared
     * first.
     */
    public static final int ThemeOverlay_AppCompat = 0x7f0a012e;
    public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f0a012f;
    public static final int ThemeOverlay_AppCompat_Dark = 0x7f0a0130;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0a0131;
    public static final int ThemeOverlay_AppCompat_Light = 0x7f0a0132;
    public static final int Theme_AppCompat = 0x7f0a011d;
    public static final int Theme_AppCompat_CompactMenu = 0x7f0a011e;
    public static final int Theme_AppCompat_Dialog = 0x7f0a011f;
    /**
     * DialogWhenLarge is 0x0122 but is declared before Dialog_Alert (0x0120) and Dialog_MinWidth
     * (0x0121), for the same 'W'-below-'_' ordering seen in the Base themes.
     */
    public static final int Theme_AppCompat_DialogWhenLarge = 0x7f0a0122;
    public static final int Theme_AppCompat_Dialog_Alert = 0x7f0a0120;
    public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f0a0121;
    public static final int Theme_AppCompat_Light = 0x7f0a0123;
    public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f0a0124;
    public static final int Theme_AppCompat_Light_Dialog = 0x7f0a0125;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f0a0128;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f0a0126;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0a0127;
    public static final int Theme_AppCompat_Light_NoActionBar = 0x7f0a0129;
    public static final int Theme_AppCompat_NoActionBar = 0x7f0a012a;
    /**
     * Theme_IAPTheme and the two MediaRouter themes fill 0x012b to 0x012d, between the AppCompat
     * themes and the overlays, so the Theme_ run stays contiguous.
     */
    public static final int Theme_IAPTheme = 0x7f0a012b;
    public static final int Theme_MediaRouter = 0x7f0a012c;
    public static final int Theme_MediaRouter_Light = 0x7f0a012d;
    public static final int Toast = 0x7f0a0133;
    public static final int Toolbar = 0x7f0a0134;
    public static final int UnseenCount = 0x7f0a0135;
    public static final int VesselDropDownListViewStyle = 0x7f0a0136;
    /**
     * VesselSpinnerStyle is 0x0076, far from the 0x0136 and 0x0137 of the Vessel names on either
     * side, so it belongs to the low band despite its position.
     */
    public static final int VesselSpinnerStyle = 0x7f0a0076;
    public static final int VesselSpinnerStyleCommon = 0x7f0a0137;
    public static final int VideoContentControlBar = 0x7f0a0138;
    public static final int VideoContentControlBarButton = 0x7f0a0139;
    public static final int VideoControlButton = 0x7f0a013a;
    public static final int VideoControlSeekBar = 0x7f0a013b;
    public static final int VideoDetailsText = 0x7f0a013c;
    public static final int VideoDetailsText_Block = 0x7f0a013d;
    public static final int VideoDetailsText_CollectionTitle = 0x7f0a013e;
    public static final int VideoDetailsText_ShortDescription = 0x7f0a013f;
    public static final int VideoDetailsText_Time = 0x7f0a0140;
    public static final int VideoDetailsText_VideoTitle = 0x7f0a0141;
    public static final int VideoOverlayElement = 0x7f0a0142;
    public static final int VideoOverlayElement_AdTime = 0x7f0a0143;
    public static final int VideoOverlayElement_LearnMore = 0x7f0a0144;
    /**
     * The Widget_AppCompat fields take entries 0x0145 upward. ButtonBar (0x0156) is again declared
     * ahead of Button_Borderless (0x0151) by ASCII name order.
     */
    public static final int Widget_AppCompat_ActionBar = 0x7f0a0145;
    public static final int Widget_AppCompat_ActionBar_Solid = 0x7f0a0146;
    public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f0a0147;
    public static final int Widget_AppCompat_ActionBar_TabText = 0x7f0a0148;
    public static final int Widget_AppCompat_ActionBar_TabView = 0x7f0a0149;
    public static final int Widget_AppCompat_ActionButton = 0x7f0a014a;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f0a014b;
    public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f0a014c;
    public static final int Widget_AppCompat_ActionMode = 0x7f0a014d;
    public static final int Widget_AppCompat_ActivityChooserView = 0x7f0a014e;
    public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f0a014f;
    public static final int Widget_AppCompat_Button = 0x7f0a0150;
    public static final int Widget_AppCompat_ButtonBar = 0x7f0a0156;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0a0157;
    public static final int Widget_AppCompat_Button_Borderless = 0x7f0a0151;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f0a0152;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0a0153;
    public static final int Widget_AppCompat_Button_Colored = 0x7f0a0154;
    public static final int Widget_AppCompat_Button_Small = 0x7f0a0155;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f0a0158;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f0a0159;
    public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f0a015a;
    public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f0a015b;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f0a015c;
    public static final int Widget_AppCompat_EditText = 0x7f0a015d;
    public static final int Widget_AppCompat_Light_ActionBar = 0x7f0a015e;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f0a015f;
    /**
     * The Inverse Light widget styles are numbered in line with their neighbours here, from 0x0160
     * on, unlike the low-band Inverse text appearances in the Base block.
     */
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f0a0160;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0a0161;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f0a0162;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f0a0163;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0a0164;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f0a0165;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f0a0166;
    public static final int Widget_AppCompat_Light_ActionButton = 0x7f0a0167;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f0a0168;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f0a0169;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f0a016a;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f0a016b;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0a016c;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f0a016d;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f0a016e;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f0a016f;
    public static final int Widget_AppCompat_Light_PopupMenu = 0x7f0a0170;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0a0171;
    public static final int Widget_AppCompat_Light_SearchView = 0x7f0a0172;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f0a0173;
    public static final int Widget_AppCompat_ListPopupWindow = 0x7f0a0174;
    public static final int Widget_AppCompat_ListView = 0x7f0a0175;
    public static final int Widget_AppCompat_ListView_DropDown = 0x7f0a0176;
    public static final int Widget_AppCompat_ListView_Menu = 0x7f0a0177;
    public static final int Widget_AppCompat_PopupMenu = 0x7f0a0178;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f0a0179;
    public static final int Widget_AppCompat_PopupWindow = 0x7f0a017a;
    public static final int Widget_AppCompat_ProgressBar = 0x7f0a017b;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f0a017c;
    public static final int Widget_AppCompat_RatingBar = 0x7f0a017d;
    public static final int Widget_AppCompat_SearchView = 0x7f0a017e;
    public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f0a017f;
    public static final int Widget_AppCompat_Spinner = 0x7f0a0180;
    public static final int Widget_AppCompat_Spinner_DropDown = 0x7f0a0181;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0a0182;
    public static final int Widget_AppCompat_Spinner_Underlined = 0x7f0a0183;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f0a0184;
    public static final int Widget_AppCompat_Toolbar = 0x7f0a0185;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0a0186;
    /**
     * The two MediaRouteButton styles, 0x0187 and 0x0188, are the last capitalised names; every
     * lowercase name sorts after them because ASCII lowercase letters come after uppercase ones.
     */
    public static final int Widget_MediaRouter_Light_MediaRouteButton = 0x7f0a0187;
    public static final int Widget_MediaRouter_MediaRouteButton = 0x7f0a0188;
    /**
     * Lowercase-prefixed names continue the count from 0x0189, except the two base textview styles
     * below, which hold 0x0020 and 0x0021 in the low band.
     */
    public static final int bt_app_switch_button_divider = 0x7f0a0189;
    public static final int bt_base_textview = 0x7f0a0020;
    public static final int bt_base_textview_bold = 0x7f0a0021;
    public static final int bt_card_form_field = 0x7f0a018a;
    public static final int bt_card_form_field_landscape = 0x7f0a018b;
    public static final int bt_form_appswitch_button = 0x7f0a018c;
    public static final int bt_horizontal_gray_line = 0x7f0a018d;
    public static final int bt_main_view_controller_container = 0x7f0a018e;
    public static final int bt_payment_method_app_switch_button = 0x7f0a018f;
    public static final int bt_submit_button = 0x7f0a0190;
    /**
     * These button and login-view styles take 0x0191 to 0x0196. Callers pass them like any other
     * field, since nothing in this class tells one prefix group from another.
     */
    public static final int com_facebook_button = 0x7f0a0191;
    public static final int com_facebook_button_like = 0x7f0a0192;
    public static final int com_facebook_button_send = 0x7f0a0193;
    public static final int com_facebook_button_share = 0x7f0a0194;
    public static final int com_facebook_loginview_default_style = 0x7f0a0195;
    public static final int com_facebook_loginview_silver_style = 0x7f0a0196;
    /**
     * This is the highest entry, 0x0197, which is 407. With entry 0x0000 as the lowest, the span
     * holds 408 entries, the same as the number of fields, so a new field outside that span, or a
     * repeated value inside it, breaks that match.
     */
    public static final int tooltip_bubble_text = 0x7f0a0197;
}
