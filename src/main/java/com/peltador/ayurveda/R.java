package com.peltador.ayurveda;

public final class R
{
  public static final class anim
  {
    public static final int left_in = 2130968576;
    public static final int left_out = 2130968577;
    public static final int right_in = 2130968578;
    public static final int right_out = 2130968579;
  }

  public static final class attr
  {
    public static final int cameraBearing = 2130771969;
    public static final int cameraTargetLat = 2130771970;
    public static final int cameraTargetLng = 2130771971;
    public static final int cameraTilt = 2130771972;
    public static final int cameraZoom = 2130771973;
    public static final int mapType = 2130771968;
    public static final int uiCompass = 2130771974;
    public static final int uiRotateGestures = 2130771975;
    public static final int uiScrollGestures = 2130771976;
    public static final int uiTiltGestures = 2130771977;
    public static final int uiZoomControls = 2130771978;
    public static final int uiZoomGestures = 2130771979;
    public static final int useViewLifecycle = 2130771980;
    public static final int zOrderOnTop = 2130771981;
  }

  public static final class color
  {
    public static final int common_action_bar_splitter = 2131034121;
    public static final int common_signin_btn_dark_text_default = 2131034112;
    public static final int common_signin_btn_dark_text_disabled = 2131034114;
    public static final int common_signin_btn_dark_text_focused = 2131034115;
    public static final int common_signin_btn_dark_text_pressed = 2131034113;
    public static final int common_signin_btn_default_background = 2131034120;
    public static final int common_signin_btn_light_text_default = 2131034116;
    public static final int common_signin_btn_light_text_disabled = 2131034118;
    public static final int common_signin_btn_light_text_focused = 2131034119;
    public static final int common_signin_btn_light_text_pressed = 2131034117;
    public static final int common_signin_btn_text_dark = 2131034122;
    public static final int common_signin_btn_text_light = 2131034123;
  }

  public static final class dimen
  {
    public static final int activity_horizontal_margin = 2131230720;
    public static final int activity_vertical_margin = 2131230721;
  }

  public static final class drawable
  {
    public static final int about_layout_image = 2130837504;
    public static final int bg_custom_notification = 2130837505;
    public static final int btn_history = 2130837506;
    public static final int btn_history_clicked = 2130837507;
    public static final int btn_plants = 2130837508;
    public static final int btn_plants_clicked = 2130837509;
    public static final int button = 2130837510;
    public static final int buttonpress = 2130837511;
    public static final int cell = 2130837512;
    public static final int cell_tips = 2130837513;
    public static final int cellplant = 2130837514;
    public static final int common_signin_btn_icon_dark = 2130837515;
    public static final int common_signin_btn_icon_disabled_dark = 2130837516;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837517;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837518;
    public static final int common_signin_btn_icon_disabled_light = 2130837519;
    public static final int common_signin_btn_icon_focus_dark = 2130837520;
    public static final int common_signin_btn_icon_focus_light = 2130837521;
    public static final int common_signin_btn_icon_light = 2130837522;
    public static final int common_signin_btn_icon_normal_dark = 2130837523;
    public static final int common_signin_btn_icon_normal_light = 2130837524;
    public static final int common_signin_btn_icon_pressed_dark = 2130837525;
    public static final int common_signin_btn_icon_pressed_light = 2130837526;
    public static final int common_signin_btn_text_dark = 2130837527;
    public static final int common_signin_btn_text_disabled_dark = 2130837528;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837529;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837530;
    public static final int common_signin_btn_text_disabled_light = 2130837531;
    public static final int common_signin_btn_text_focus_dark = 2130837532;
    public static final int common_signin_btn_text_focus_light = 2130837533;
    public static final int common_signin_btn_text_light = 2130837534;
    public static final int common_signin_btn_text_normal_dark = 2130837535;
    public static final int common_signin_btn_text_normal_light = 2130837536;
    public static final int common_signin_btn_text_pressed_dark = 2130837537;
    public static final int common_signin_btn_text_pressed_light = 2130837538;
    public static final int dash_background = 2130837539;
    public static final int detail = 2130837540;
    public static final int detailpress = 2130837541;
    public static final int gallery = 2130837542;
    public static final int gallerypress = 2130837543;
    public static final int grid_bg = 2130837544;
    public static final int home = 2130837545;
    public static final int hospital = 2130837546;
    public static final int hospitalpress = 2130837547;
    public static final int ic_launcher = 2130837548;
    public static final int ic_noti_close = 2130837549;
    public static final int ic_plusone_medium_off_client = 2130837550;
    public static final int ic_plusone_small_off_client = 2130837551;
    public static final int ic_plusone_standard_off_client = 2130837552;
    public static final int ic_plusone_tall_off_client = 2130837553;
    public static final int ic_stat_bell = 2130837554;
    public static final int ic_stat_download = 2130837555;
    public static final int loading = 2130837556;
    public static final int mapmarker = 2130837557;
    public static final int netconnectionno = 2130837558;
    public static final int netconnectionok = 2130837559;
    public static final int searchbg = 2130837560;
    public static final int searchbox = 2130837561;
    public static final int searchicon = 2130837562;
    public static final int splashscreen = 2130837563;
    public static final int top_bar = 2130837564;
  }

  public static final class id
  {
    public static final int about_layout_text = 2131099656;
    public static final int advanteges = 2131099662;
    public static final int advt = 2131099723;
    public static final int availablehospitals = 2131099663;
    public static final int buhistory = 2131099699;
    public static final int buplants = 2131099700;
    public static final int button1 = 2131099694;
    public static final int buttonhistory = 2131099657;
    public static final int buttonlocation = 2131099668;
    public static final int buttonnearby = 2131099669;
    public static final int buttonplants = 2131099658;
    public static final int frame = 2131099670;
    public static final int gallerytitle = 2131099724;
    public static final int gallerytrat = 2131099664;
    public static final int hospimage = 2131099673;
    public static final int hospitallist_layoutlistview = 2131099672;
    public static final int hospitallstlayouttreatname = 2131099671;
    public static final int hospname = 2131099675;
    public static final int hospph = 2131099677;
    public static final int hospplace = 2131099676;
    public static final int hybrid = 2131099652;
    public static final int imageView1 = 2131099654;
    public static final int imageViewballoon = 2131099660;
    public static final int imageViewgallery = 2131099665;
    public static final int imageViewplants = 2131099702;
    public static final int imageViewview = 2131099733;
    public static final int launch_layout_about = 2131099678;
    public static final int launch_layout_maps = 2131099680;
    public static final int launch_layout_tips = 2131099681;
    public static final int launch_layout_treatments = 2131099679;
    public static final int linearLayout1 = 2131099655;
    public static final int linearLayout2 = 2131099674;
    public static final int linearLayout3 = 2131099712;
    public static final int linearLayout4 = 2131099731;
    public static final int llPlayersName = 2131099685;
    public static final int lll = 2131099726;
    public static final int map = 2131099693;
    public static final int maphosp = 2131099667;
    public static final int medicinal_layout_et_search = 2131099695;
    public static final int medicinal_layout_listView = 2131099696;
    public static final int medicinal_layout_ll_loader = 2131099698;
    public static final int medicinal_layout_tv_no_item = 2131099697;
    public static final int none = 2131099648;
    public static final int normal = 2131099649;
    public static final int noti_ads_close = 2131099682;
    public static final int noti_ads_image = 2131099683;
    public static final int pager = 2131099666;
    public static final int plantdetails = 2131099703;
    public static final int plants_row_english = 2131099714;
    public static final int plants_row_image = 2131099711;
    public static final int plants_row_name = 2131099713;
    public static final int plants_row_scientific = 2131099715;
    public static final int plantuses = 2131099704;
    public static final int relativeLayout1 = 2131099720;
    public static final int satellite = 2131099650;
    public static final int scrollView1 = 2131099684;
    public static final int startAppBanner = 2131099659;
    public static final int terrain = 2131099651;
    public static final int textView1 = 2131099653;
    public static final int textView2 = 2131099705;
    public static final int textView4 = 2131099707;
    public static final int textView6 = 2131099709;
    public static final int textViewairport = 2131099706;
    public static final int textViewballoon = 2131099661;
    public static final int textViewbusstation = 2131099710;
    public static final int textViewdatailtitle = 2131099701;
    public static final int textViewrailway = 2131099708;
    public static final int textadv = 2131099730;
    public static final int texthospdistrict = 2131099688;
    public static final int texthospname = 2131099686;
    public static final int texthospphone = 2131099691;
    public static final int texthosppin = 2131099690;
    public static final int texthospplace = 2131099687;
    public static final int texthospstate = 2131099689;
    public static final int texthospwebsite = 2131099692;
    public static final int tipdetails_layout_diseases = 2131099718;
    public static final int tips_layout_listView = 2131099716;
    public static final int tips_list_row_name = 2131099717;
    public static final int tipsdetails_layout_remedies = 2131099719;
    public static final int treatadvantdescription = 2131099729;
    public static final int treatadvantimage = 2131099728;
    public static final int treatadvantlist = 2131099732;
    public static final int treatadvanttitl = 2131099727;
    public static final int treatment_layout_gridView = 2131099725;
    public static final int treatment_row_imageView = 2131099721;
    public static final int treatment_row_textView = 2131099722;
  }

  public static final class layout
  {
    public static final int about_layout = 2130903040;
    public static final int balloonrow = 2130903041;
    public static final int footer_tab_layout = 2130903042;
    public static final int gallerysrow = 2130903043;
    public static final int galleryview = 2130903044;
    public static final int hospitaldetail_layout = 2130903045;
    public static final int hospitallist_layout = 2130903046;
    public static final int hospitallist_row = 2130903047;
    public static final int launch_layout = 2130903048;
    public static final int layout_notification = 2130903049;
    public static final int locationdetails_layout = 2130903050;
    public static final int map_layout = 2130903051;
    public static final int medicinal_layout = 2130903052;
    public static final int medicinaldetails = 2130903053;
    public static final int nearbyservices_layout = 2130903054;
    public static final int plants_row = 2130903055;
    public static final int splash_layout = 2130903056;
    public static final int tips_layout = 2130903057;
    public static final int tips_list_row = 2130903058;
    public static final int tipsdetails_layout = 2130903059;
    public static final int treatment_row = 2130903060;
    public static final int treatmentadtagesrow = 2130903061;
    public static final int treatments_layout = 2130903062;
    public static final int treatmentsdatages_layout = 2130903063;
    public static final int viewpager_item = 2130903064;
  }

  public static final class string
  {
    public static final int app_name = 2131165209;
    public static final int auth_client_needs_enabling_title = 2131165204;
    public static final int auth_client_needs_installation_title = 2131165205;
    public static final int auth_client_needs_update_title = 2131165206;
    public static final int auth_client_play_services_err_notification_msg = 2131165207;
    public static final int auth_client_requested_by_msg = 2131165208;
    public static final int auth_client_using_bad_version_title = 2131165203;
    public static final int common_google_play_services_enable_button = 2131165190;
    public static final int common_google_play_services_enable_text = 2131165189;
    public static final int common_google_play_services_enable_title = 2131165188;
    public static final int common_google_play_services_install_button = 2131165187;
    public static final int common_google_play_services_install_text_phone = 2131165185;
    public static final int common_google_play_services_install_text_tablet = 2131165186;
    public static final int common_google_play_services_install_title = 2131165184;
    public static final int common_google_play_services_invalid_account_text = 2131165196;
    public static final int common_google_play_services_invalid_account_title = 2131165195;
    public static final int common_google_play_services_network_error_text = 2131165194;
    public static final int common_google_play_services_network_error_title = 2131165193;
    public static final int common_google_play_services_unknown_issue = 2131165197;
    public static final int common_google_play_services_unsupported_text = 2131165199;
    public static final int common_google_play_services_unsupported_title = 2131165198;
    public static final int common_google_play_services_update_button = 2131165200;
    public static final int common_google_play_services_update_text = 2131165192;
    public static final int common_google_play_services_update_title = 2131165191;
    public static final int common_signin_button_text = 2131165201;
    public static final int common_signin_button_text_long = 2131165202;
    public static final int no_network_connection_toast = 2131165210;
  }

  public static final class style
  {
    public static final int AppBaseTheme = 2131296257;

    public static final int AppTheme = 2131296258;

    public static final int marquee = 2131296256;
  }

  public static final class styleable
  {
    public static final int[] MapAttrs = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981 };

    public static final int MapAttrs_cameraBearing = 1;
    public static final int MapAttrs_cameraTargetLat = 2;
    public static final int MapAttrs_cameraTargetLng = 3;
    public static final int MapAttrs_cameraTilt = 4;
    public static final int MapAttrs_cameraZoom = 5;
    public static final int MapAttrs_mapType = 0;
    public static final int MapAttrs_uiCompass = 6;
    public static final int MapAttrs_uiRotateGestures = 7;
    public static final int MapAttrs_uiScrollGestures = 8;
    public static final int MapAttrs_uiTiltGestures = 9;
    public static final int MapAttrs_uiZoomControls = 10;
    public static final int MapAttrs_uiZoomGestures = 11;
    public static final int MapAttrs_useViewLifecycle = 12;
    public static final int MapAttrs_zOrderOnTop = 13;
  }
}
