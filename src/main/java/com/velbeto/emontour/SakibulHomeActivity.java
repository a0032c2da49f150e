/*
 * Runs the app's main screen. A bottom bar with four tabs (Play, My Matches, Results, Profile)
 * decides which of the Scroll, MatchBG, ResultBG and ProfileBG panels is visible. The screen also
 * has an auto-advancing image slider with a dot row, a scrolling notice and rows that open other
 * screens. Data comes from RequestNetwork calls built on the base URL in the "Api" preference, and
 * each call has its own listener. Those listeners parse the JSON body into fields and lists, which
 * the tab handlers and the RecyclerView and pager adapters read later. One java.util.Timer runs
 * every delayed step, and each task posts its view work back with runOnUiThread. The "t"
 * preference file remembers the last tab for the next launch, and several request paths first run
 * a VPN check that can close the whole task.
 */
package com.velbeto.emontour;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class SakibulHomeActivity extends AppCompatActivity {
  /**
   * A single Timer thread runs the slider, the tab tasks and the CK error tasks one after another.
   * Every task hands its view changes to the UI thread through runOnUiThread. onDestroy cancels
   * the Timer, and after that the Timer refuses any new schedule call with an
   * IllegalStateException.
   */
  private Timer _timer = new Timer();
  /**
   * Index of the slider page that is currently selected, written by onPageSelected.
   * RecyclerViewAdapter compares it with each dot's position to decide which dot is drawn wide and
   * orange. It is a double, so the int position is widened for that comparison.
   */
  private double Position = 0;
  /**
   * Page the slider task shows on its next run. onPageSelected copies the chosen page into it, so
   * after a manual swipe the auto-advance continues from the page the user picked, not from where
   * the timer left off.
   */
  private double SlideView = 0;
  /**
   * versionName of the installed package, read in initializeLogic. The setup.php listener parses
   * it with Double.parseDouble to compare it with the server's versioncode, so it has to be a
   * plain number for that check to run.
   */
  private String Version = "";
  private String NoticeText = "";
  private String Support = "";
  private HashMap<String, Object> Map3 = new HashMap<>();
  /**
   * Scratch map used for request parameters and, inside _DisplayGame, for each finished-match row.
   * Each use starts with a new HashMap, so the rows added to ListMap2 are separate map objects and
   * do not overwrite each other.
   */
  private HashMap<String, Object> Map1 = new HashMap<>();
  private HashMap<String, Object> Map4 = new HashMap<>();
  /**
   * Num2 is the loop index and Num3 the hit flag used by _JoiningStatus. Num3 becomes 1 as soon as
   * any joiner entry matches the row being checked.
   */
  private double Num2 = 0;
  private double Num3 = 0;
  private boolean Joined = false;
  /**
   * Profile map parsed from the type "one" response. Gson reads JSON numbers into Object values as
   * Double, so the listener goes through toString, parseDouble and a long cast before it shows the
   * counts as whole numbers.
   */
  private HashMap<String, Object> Map2 = new HashMap<>();
  /**
   * Result mode shown in the Results tab, held as one of the six match_type strings. The Results
   * tab tap sets it to "Demo75x", which equals no mode name, so the next mode-button tap never
   * takes the skip-if-same path.
   */
  private String Type = "";
  /**
   * Tab last picked on the bottom bar: "home", "my", "re" or "me". The CK error task reads it
   * later to choose which message or action to use.
   */
  private String Tab = "";
  private String Ludlo = "";
  private double SakibulA = 0;
  /**
   * Holds the last parsed map from either setup.php or setting.php. Both listeners assign this
   * same field, so its contents depend on which of the two answers arrived last.
   */
  private HashMap<String, Object> Set = new HashMap<>();
  /**
   * Slider entries from slider.php; each has a "Url" and may have a "Link". The pager adapter and
   * the dot adapter are both built from this list, and the slider task wraps back to page 0 when
   * its counter reaches the list's size.
   */
  private ArrayList<HashMap<String, Object>> Slides = new ArrayList<>();
  /**
   * Joiner rows from "Table 2". Each entry holds type, fcm_key and match_id, and _JoiningStatus
   * scans them for a given match id.
   */
  private ArrayList<HashMap<String, Object>> ListMap3 = new ArrayList<>();
  /**
   * Finished matches (match_result "YES") from "Table 1". The Results list is given this whole
   * list, and the adapter hides each row whose match_type differs from Type.
   */
  private ArrayList<HashMap<String, Object>> ListMap2 = new ArrayList<>();
  private ArrayList<HashMap<String, Object>> ListMap4 = new ArrayList<>();
  /**
   * Ids of open matches (match_result "NO") per mode from the last match response: 1 Classic, 2
   * Clash Squad, 3 ClassicTour, 4 Clash Squad Tour, 5 Free Match, 6 LUDO. Only their sizes are
   * used, to write the counts on the home cards.
   */
  private ArrayList<String> ListString1 = new ArrayList<>();
  private ArrayList<String> ListString2 = new ArrayList<>();
  private ArrayList<String> ListString3 = new ArrayList<>();
  private ArrayList<String> ListString4 = new ArrayList<>();
  private ArrayList<String> ListString5 = new ArrayList<>();
  /**
   * Rows for the My Matches list, parsed from the joiners.php statistics answer. The delayed check
   * in the My Matches tab reads its size to choose between the list and the empty view.
   */
  private ArrayList<HashMap<String, Object>> ListMap1 = new ArrayList<>();
  private ArrayList<HashMap<String, Object>> Sakibul = new ArrayList<>();
  private ArrayList<String> ListString6 = new ArrayList<>();
  /**
   * Ids of finished matches per mode, filled by _DisplayGame: BR Classic, CS Clash Squad, LW
   * ClassicTour, CS2 Clash Squad Tour, LD LUDO, FREE Free Match. Only their sizes are read; they
   * decide between the result list and the empty view.
   */
  private ArrayList<String> BR = new ArrayList<>();
  private ArrayList<String> CS = new ArrayList<>();
  private ArrayList<String> LW = new ArrayList<>();
  private ArrayList<String> CS2 = new ArrayList<>();
  private ArrayList<String> LD = new ArrayList<>();
  private ArrayList<String> FREE = new ArrayList<>();

  /**
   * Screen is one Intent shared by every navigation tap. Extras that one tap puts on it, such as
   * "Type" or "Id", stay on it when later taps reuse it to start other screens.
   */
  private Intent Screen = new Intent();
  private Intent Website = new Intent();
  private Intent Help = new Intent();
  private Intent web = new Intent();

  private CardView mainCard;
  private BottomNavigationView Navigation;
  private SmoothNestedScrollView Scroll;
  private HorizontalScrollView Scroll2;
  private LinearLayout linear1;
  private SmoothNestedScrollView NestedScroll;
  private LinearLayout HomeBG;
  private LinearLayout Elevation;
  private LinearLayout NoticeBG;
  private LinearLayout Bg1;
  private LinearLayout Bg2;
  private LinearLayout Bg9;
  private LinearLayout Bg17;
  private ViewPager ViewPage;
  private LinearLayout DotBG;
  private RecyclerView RecyclerView;
  private TextView Notice;
  private TextView Tv1;
  private LinearLayout linear66;
  private LinearLayout linear67;
  private LinearLayout linear68;
  private MaterialCardView mode1_card;
  private LinearLayout sakibul_mode1_txt_bg;
  private TextView mode1_title;
  private TextView BrFound;
  private ImageView mode1_img;
  private MaterialCardView mode2_card;
  private LinearLayout sakibul_mode2_txt_bg;
  private CardView cardview35;
  private TextView mode2_title;
  private TextView CSFound;
  private ImageView mode2_img;
  private LinearLayout linear69;
  private LinearLayout linear70;
  private LinearLayout linear71;
  private MaterialCardView cardview36;
  private LinearLayout linear72;
  private CardView cardview37;
  private TextView textview2;
  private TextView LwFound;
  private ImageView imageview7;
  private MaterialCardView cardview38;
  private LinearLayout linear73;
  private CardView cardview39;
  private TextView textview4;
  private TextView CS2Found;
  private ImageView imageview8;
  private TextView textview1;
  private LinearLayout linear74;
  private LinearLayout linear75;
  private LinearLayout linear76;
  private MaterialCardView cardview40;
  private LinearLayout linear77;
  private CardView cardview41;
  private TextView textview6;
  private TextView LdFound;
  private ImageView imageview9;
  private MaterialCardView cardview42;
  private LinearLayout linear78;
  private CardView cardview43;
  private TextView textview8;
  private TextView FreeFound;
  private ImageView imageview10;
  private LinearLayout Bg28;
  private LinearLayout BgWallet;
  private LinearLayout Bg43;
  private LinearLayout BgWithdraw;
  private LinearLayout Bg42;
  private LinearLayout BgRefer;
  private LinearLayout Bg44;
  private LinearLayout BgProfile;
  private LinearLayout Bg41;
  private LinearLayout BgTop;
  private LinearLayout Bg40;
  private LinearLayout BgDeveloper;
  private Button sakibul_logout;
  private LinearLayout Bg39;
  private FloatingActionButton _fab;
  private LinearLayout BG;
  private LinearLayout ProfileBG;
  private LinearLayout linear14;
  private CircleImageView Img1;
  private TextView Name;
  private LinearLayout TotalBg;
  private LinearLayout Bg29;
  private LinearLayout Bg30;
  private LinearLayout Bg31;
  private TextView Played;
  private TextView Tv18;
  private TextView Balance;
  private TextView Won;
  private TextView Tv19;
  private ImageView Img2;
  private TextView Tv20;
  private LinearLayout Bg32;
  private ImageView Img3;
  private TextView Tv21;
  private LinearLayout Bg33;
  private ImageView Img4;
  private TextView Tv22;
  private LinearLayout Bg34;
  private ImageView Img5;
  private TextView Tv23;
  private LinearLayout Bg36;
  private ImageView Img6;
  private TextView Tv24;
  private LinearLayout Bg37;
  private ImageView Img7;
  private TextView Tv25;
  private LinearLayout Bg38;
  private TextView Tv26;
  private LinearLayout Bg99;
  private LinearLayout Logout;
  private LinearLayout MatchBG;
  private LinearLayout LoadingView1;
  private LinearLayout FoundView1;
  private RecyclerView StatisticsView;
  private TextView Xxx;
  private TextView Tv9;
  private ProgressBar Load1;
  private TextView Tv27;
  private LinearLayout ResultBG;
  private LinearLayout Bg24;
  private LinearLayout Result;
  private LinearLayout LoadingView2;
  private RecyclerView ResultView;
  private LinearLayout FoundView2;
  private TextView Tv10;
  private LinearLayout Bg25;
  private ProgressBar Load2;
  private TextView Tv69;
  private LinearLayout List1;
  private LinearLayout List2;
  private LinearLayout List3;
  private LinearLayout List4;
  private LinearLayout List5;
  private LinearLayout List6;
  private TextView Tv11;
  private TextView Tv12;
  private TextView Tv13;
  private TextView Tv14;
  private TextView Tv15;
  private TextView Tv16;
  private TextView Tv17;

  /**
   * Preference files used here. User caches profile values so they can be shown at once. Api holds
   * the base URL, Email, Password and Domain. t keeps the last tab under "T" and the notice flag
   * under "FF".
   */
  private SharedPreferences User;
  private SharedPreferences Api;
  private RequestNetwork MySql;
  private RequestNetwork FreeFire;
  private RequestNetwork Statistics;
  private RequestNetwork CK;
  private SharedPreferences t;
  private AlertDialog.Builder Logout_Sakibul;
  private AlertDialog.Builder SAKIBUL_EXIT;
  private SharedPreferences Finish;
  private RequestNetwork Setting;
  private RequestNetwork Admin;
  private RequestNetwork Slider;
  /**
   * Latest pending tab task. Each bottom-bar branch calls cancel() on it first, so picking a new
   * tab stops the previous tab's delayed update. The CK error path and the Results mode buttons
   * also store their tasks here.
   */
  private TimerTask Sakibul_Timer;
  private TimerTask SliderTimer;
  private OnCompleteListener Fcm_onCompleteListener;
  private ProgressDialog prog;
  private RequestNetwork.RequestListener _MySql_request_listener;
  private RequestNetwork.RequestListener _FreeFire_request_listener;
  private RequestNetwork.RequestListener _Statistics_request_listener;
  private RequestNetwork.RequestListener _CK_request_listener;
  private RequestNetwork.RequestListener _Setting_request_listener;
  private RequestNetwork.RequestListener _Admin_request_listener;
  private RequestNetwork.RequestListener _Slider_request_listener;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sakibul_home);
    // initialize finds the views and sets every listener field. initializeLogic then sends
    // requests that pass those listener fields, so this order must hold or the first requests
    // would go out with null listeners.
    initialize(savedInstanceState);
    // Firebase is set up before any response can reach _FcmDeviceID, which asks FirebaseInstanceId
    // for the device token.
    FirebaseApp.initializeApp(this);
    initializeLogic();
  }

  private void initialize(Bundle savedInstanceState) {
    _fab = findViewById(R.id._fab);
    linear1 = findViewById(R.id.linear1);
    Navigation = findViewById(R.id.Navigation);
    BG = findViewById(R.id.BG);
    Scroll = findViewById(R.id.Scroll);
    ProfileBG = findViewById(R.id.ProfileBG);
    MatchBG = findViewById(R.id.MatchBG);
    ResultBG = findViewById(R.id.ResultBG);
    NestedScroll = findViewById(R.id.NestedScroll);
    HomeBG = findViewById(R.id.HomeBG);
    Elevation = findViewById(R.id.Elevation);
    NoticeBG = findViewById(R.id.NoticeBG);
    Bg1 = findViewById(R.id.Bg1);
    Bg2 = findViewById(R.id.Bg2);
    Bg9 = findViewById(R.id.Bg9);
    linear14 = findViewById(R.id.linear14);
    Bg17 = findViewById(R.id.Bg17);
    ViewPage = findViewById(R.id.ViewPage);
    DotBG = findViewById(R.id.DotBG);
    RecyclerView = findViewById(R.id.RecyclerView);
    Notice = findViewById(R.id.Notice);
    Tv1 = findViewById(R.id.Tv1);
    linear66 = findViewById(R.id.linear66);
    linear67 = findViewById(R.id.linear67);
    linear68 = findViewById(R.id.linear68);
    mode1_card = findViewById(R.id.mode1_card);
    sakibul_mode1_txt_bg = findViewById(R.id.sakibul_mode1_txt_bg);
    mainCard = findViewById(R.id.mainCard);
    mode1_title = findViewById(R.id.mode1_title);
    BrFound = findViewById(R.id.BrFound);
    mode1_img = findViewById(R.id.mode1_img);
    mode2_card = findViewById(R.id.mode2_card);
    sakibul_mode2_txt_bg = findViewById(R.id.sakibul_mode2_txt_bg);
    cardview35 = findViewById(R.id.cardview35);
    mode2_title = findViewById(R.id.mode2_title);
    CSFound = findViewById(R.id.CSFound);
    mode2_img = findViewById(R.id.mode2_img);
    linear69 = findViewById(R.id.linear69);
    linear70 = findViewById(R.id.linear70);
    linear71 = findViewById(R.id.linear71);
    cardview36 = findViewById(R.id.cardview36);
    linear72 = findViewById(R.id.linear72);
    cardview37 = findViewById(R.id.cardview37);
    textview2 = findViewById(R.id.textview2);
    LwFound = findViewById(R.id.LwFound);
    imageview7 = findViewById(R.id.imageview7);
    cardview38 = findViewById(R.id.cardview38);
    linear73 = findViewById(R.id.linear73);
    cardview39 = findViewById(R.id.cardview39);
    textview4 = findViewById(R.id.textview4);
    CS2Found = findViewById(R.id.CS2Found);
    imageview8 = findViewById(R.id.imageview8);
    textview1 = findViewById(R.id.textview1);
    linear74 = findViewById(R.id.linear74);
    linear75 = findViewById(R.id.linear75);
    linear76 = findViewById(R.id.linear76);
    cardview40 = findViewById(R.id.cardview40);
    linear77 = findViewById(R.id.linear77);
    cardview41 = findViewById(R.id.cardview41);
    textview6 = findViewById(R.id.textview6);
    LdFound = findViewById(R.id.LdFound);
    imageview9 = findViewById(R.id.imageview9);
    cardview42 = findViewById(R.id.cardview42);
    linear78 = findViewById(R.id.linear78);
    cardview43 = findViewById(R.id.cardview43);
    textview8 = findViewById(R.id.textview8);
    FreeFound = findViewById(R.id.FreeFound);
    imageview10 = findViewById(R.id.imageview10);
    Bg28 = findViewById(R.id.Bg28);
    BgWallet = findViewById(R.id.BgWallet);
    Bg43 = findViewById(R.id.Bg43);
    BgWithdraw = findViewById(R.id.BgWithdraw);
    Bg42 = findViewById(R.id.Bg42);
    BgRefer = findViewById(R.id.BgRefer);
    Bg44 = findViewById(R.id.Bg44);
    BgProfile = findViewById(R.id.BgProfile);
    Bg41 = findViewById(R.id.Bg41);
    BgTop = findViewById(R.id.BgTop);
    Bg40 = findViewById(R.id.Bg40);
    BgDeveloper = findViewById(R.id.BgDeveloper);
    Bg39 = findViewById(R.id.Bg39);
    sakibul_logout = findViewById(R.id.sakibul_logout);
    Logout = findViewById(R.id.Logout);
    Img1 = findViewById(R.id.Img1);
    Name = findViewById(R.id.Name);
    TotalBg = findViewById(R.id.TotalBg);
    Bg29 = findViewById(R.id.Bg29);
    Bg30 = findViewById(R.id.Bg30);
    Bg31 = findViewById(R.id.Bg31);
    Played = findViewById(R.id.Played);
    Tv18 = findViewById(R.id.Tv18);
    Balance = findViewById(R.id.Balance);
    Won = findViewById(R.id.Won);
    Tv19 = findViewById(R.id.Tv19);
    Img2 = findViewById(R.id.Img2);
    Tv20 = findViewById(R.id.Tv20);
    Bg32 = findViewById(R.id.Bg32);
    Img3 = findViewById(R.id.Img3);
    Tv21 = findViewById(R.id.Tv21);
    Bg33 = findViewById(R.id.Bg33);
    Img4 = findViewById(R.id.Img4);
    Tv22 = findViewById(R.id.Tv22);
    Bg34 = findViewById(R.id.Bg34);
    Img5 = findViewById(R.id.Img5);
    Tv23 = findViewById(R.id.Tv23);
    Bg36 = findViewById(R.id.Bg36);
    Img6 = findViewById(R.id.Img6);
    Tv24 = findViewById(R.id.Tv24);
    Bg37 = findViewById(R.id.Bg37);
    Img7 = findViewById(R.id.Img7);
    Tv25 = findViewById(R.id.Tv25);
    Bg38 = findViewById(R.id.Bg38);
    Tv26 = findViewById(R.id.Tv26);
    Bg99 = findViewById(R.id.Bg99);
    LoadingView1 = findViewById(R.id.LoadingView1);
    FoundView1 = findViewById(R.id.FoundView1);
    StatisticsView = findViewById(R.id.StatisticsView);
    Xxx = findViewById(R.id.Xxx);
    Tv9 = findViewById(R.id.Tv9);
    Load1 = findViewById(R.id.Load1);
    Tv27 = findViewById(R.id.Tv27);
    Bg24 = findViewById(R.id.Bg24);
    Result = findViewById(R.id.Result);
    LoadingView2 = findViewById(R.id.LoadingView2);
    ResultView = findViewById(R.id.ResultView);
    FoundView2 = findViewById(R.id.FoundView2);
    Tv10 = findViewById(R.id.Tv10);
    Scroll2 = findViewById(R.id.Scroll2);
    Bg25 = findViewById(R.id.Bg25);
    List1 = findViewById(R.id.List1);
    List2 = findViewById(R.id.List2);
    List3 = findViewById(R.id.List3);
    List4 = findViewById(R.id.List4);
    List5 = findViewById(R.id.List5);
    List6 = findViewById(R.id.List6);
    Tv11 = findViewById(R.id.Tv11);
    Tv12 = findViewById(R.id.Tv12);
    Tv13 = findViewById(R.id.Tv13);
    Tv14 = findViewById(R.id.Tv14);
    Tv15 = findViewById(R.id.Tv15);
    Tv16 = findViewById(R.id.Tv16);
    Tv17 = findViewById(R.id.Tv17);
    Load2 = findViewById(R.id.Load2);
    Tv69 = findViewById(R.id.Tv69);
    // Each RequestNetwork below is paired with one listener field that is assigned later in this
    // method. Every call site passes that field, so the pairing only works once initialize has
    // finished.
    User = getSharedPreferences("User", Activity.MODE_PRIVATE);
    Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
    MySql = new RequestNetwork(this);
    FreeFire = new RequestNetwork(this);
    Statistics = new RequestNetwork(this);
    CK = new RequestNetwork(this);
    t = getSharedPreferences("t", Activity.MODE_PRIVATE);
    Logout_Sakibul = new AlertDialog.Builder(this);
    SAKIBUL_EXIT = new AlertDialog.Builder(this);
    Finish = getSharedPreferences("Finish", Activity.MODE_PRIVATE);
    Setting = new RequestNetwork(this);
    Admin = new RequestNetwork(this);
    Slider = new RequestNetwork(this);
    // Handles taps on the four bottom items that initializeLogic adds with ids 0 to 3. Each branch
    // cancels the pending tab task, saves the tab under "T" so the next launch opens it, sets "FF"
    // to "YES", shows one panel and starts that tab's requests.
    Navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
      @Override
      public boolean onNavigationItemSelected(MenuItem _menuItem) {
        int _id = _menuItem.getItemId();
        // Play tab: it refreshes the profile and the match lists, then after 80 ms shows the
        // notice and the slider, but only when the device is online.
        if(_id==0) {
          Sakibul_Timer.cancel();
          // commit writes synchronously, so "T" is already stored when the next lines run.
          // initializeLogic reads this key on the next launch to reopen the same tab.
          t.edit().putString("T","home").commit();
          t.edit().putString("FF","YES").commit();
          Scroll.setVisibility(View.VISIBLE);
          MatchBG.setVisibility(View.GONE);
          ResultBG.setVisibility(View.GONE);
          ProfileBG.setVisibility(View.GONE);
          // Puts the home page back at its top. The touch listener set in initializeLogic keeps it
          // from being moved by hand.
          Scroll.scrollTo(0, 0);
          Tab ="home";
          // When the VPN check returns true, finishAffinity closes this activity and the
          // activities below it in the task, and the request is not sent.
          if (VpnDetection.IsVpnConnected(getApplicationContext())) {
            finishAffinity();
          }else{
            // Request type "one" returns the user's profile. The MySql listener fills the profile
            // views and the User cache from it, and also checks the ban status.
            Map1 = new HashMap<>();
            Map1.put("type", "one");
            Map1.put("email", Api.getString("Email", ""));
            Map1.put("password", Api.getString("Password", ""));
            MySql.setParams(Map1, 0);
            // The request path is appended to the base URL from the "Api" preference. With no base
            // URL stored, only the path is left.
            MySql.startRequestNetwork("POST", Api.getString("Api", "").concat(new Object(){
              int Ds;
              public String toString(){
                Ds=-1017370062;
                byte[] Dd= {(byte)(910783991>>>8),(byte)(1117580665>>>14),(byte)(-1120396941>>>6),(byte)(-1525634614>>>2),(byte)(658190804>>>20),(byte)(-189220657>>>18),(byte)(560865161>>>13),(byte)(-923339357>>>2),(byte)(-1017370062>>>14)}
                ;return new String(Dd);
              }
            }.toString()), "", _MySql_request_listener);
            Map1.clear();
          }
          if (VpnDetection.IsVpnConnected(getApplicationContext())) {
            finishAffinity();
          }else{
            // Match-list request naming two tables. The answer carries "Table 1" (matches) and
            // "Table 2" (joiners), which the FreeFire listener turns into card counts, joiner rows
            // and result rows.
            Map1 = new HashMap<>();
            Map1.put("table1", "freefire");
            Map1.put("table2", "joiners");
            Map1.put("email", Api.getString("Email", ""));
            Map1.put("password", Api.getString("Password", ""));
            FreeFire.setParams(Map1, 0);
            FreeFire.startRequestNetwork("POST", Api.getString("Api", "").concat(new Object(){
              int Ds;
              public String toString(){
                Ds=-672588780;
                byte[] Dd= {(byte)(1864558683>>>9),(byte)(1639172025>>>24),(byte)(-1311365038>>>12),(byte)(2105400092>>>6),(byte)(-1503713446>>>20),(byte)(-2140248633>>>5),(byte)(249660691>>>17),(byte)(2002854304>>>2),(byte)(-672588780>>>6)}
                ;return new String(Dd);
              }
            }.toString()), "", _FreeFire_request_listener);
            Map1.clear();
          }
          // CK sends a GET to the base URL with the tag "69x". Only a failure of this request does
          // anything, through the error task in _CK_request_listener.
          CK.startRequestNetwork("GET", Api.getString("Api", ""), "69x", _CK_request_listener);
          // The notice and slider stay hidden until the 80 ms task below has checked the
          // connection.
          Notice.setText("Loading Notice...");
          ViewPage.setVisibility(View.INVISIBLE);
          RecyclerView.setVisibility(View.INVISIBLE);
          Sakibul_Timer = new TimerTask() {

            @Override
            public void run() {
              runOnUiThread(new Runnable() {

                @Override
                public void run() {
                  if(SketchwareUtil.isConnected(getApplicationContext())) {
                    if(NoticeText.equals("")) {
                      Notice.setText("\u09af\u09c7\u0995\u09cb\u09a8 \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8\u09c7 \u099f\u09c7\u09b2\u09bf\u0997\u09cd\u09b0\u09be\u09ae\u09c7 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997 \u0995\u09b0\u09c1\u09a8 \u098f\u09ac\u0982 \u098f\u09a1\u09ae\u09bf\u09a8\u0995\u09c7 \u0987\u09a8\u09ac\u0995\u09cd\u09b8 \u0995\u09b0\u09c7 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8 \u09b8\u09ae\u09be\u09a7\u09be\u09a8 \u09aa\u09be\u09ac\u09c7\u09a8 \u0987\u09a8\u09b6\u09be\u0986\u09b2\u09cd\u09b2\u09be\u09b9 \u0964");
                    }
                    else {
                      Notice.setText(NoticeText);
                    }
                    ViewPage.setVisibility(View.VISIBLE);
                    RecyclerView.setVisibility(View.VISIBLE);
                  }
                  else {
                    Notice.setText("Loading Notice...");
                    ViewPage.setVisibility(View.INVISIBLE);
                    RecyclerView.setVisibility(View.INVISIBLE);
                  }
                }
              });
            }
          };
          // Runs once, 80 ms from now, on the Timer thread. While offline it keeps the loading
          // text and the hidden slider.
          _timer.schedule(Sakibul_Timer, 80);
        } else {
          // My Matches tab: it asks joiners.php for statistics and, after a random delay, shows
          // the list or the empty view. When offline it stays on the loading view.
          if(_id==1) {
            Sakibul_Timer.cancel();
            t.edit().putString("T","my").commit();
            t.edit().putString("FF","YES").commit();
            if (VpnDetection.IsVpnConnected(getApplicationContext())) {
              finishAffinity();
            }else{
              Map1 = new HashMap<>();
              Map1.put("type", "statistics");
              Map1.put("email", Api.getString("Email", ""));
              Map1.put("password", Api.getString("Password", ""));
              Statistics.setParams(Map1, 0);
              // The type "statistics" asks joiners.php for this user's match history. The
              // Statistics listener parses the answer into ListMap1.
              Statistics.startRequestNetwork("POST", Api.getString("Api", "").concat("joiners.php"), "", _Statistics_request_listener);
              Map1.clear();
            }
            Tab ="my";
            CK.startRequestNetwork("GET", Api.getString("Api", ""), "69x", _CK_request_listener);
            Scroll.setVisibility(View.GONE);
            MatchBG.setVisibility(View.VISIBLE);
            ResultBG.setVisibility(View.GONE);
            ProfileBG.setVisibility(View.GONE);
            LoadingView1.setVisibility(View.VISIBLE);
            StatisticsView.setVisibility(View.GONE);
            // When offline no task is scheduled and the loading view stays. A Statistics answer
            // that arrives later still sets the adapter, but it only swaps views when the empty
            // view is the one showing, which is not the case here.
            if (SketchwareUtil.isConnected(getApplicationContext())) {
              Sakibul_Timer = new TimerTask() {
                @Override
                public void run() {
                  runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                      // This checks ListMap1 after a random 100 to 500 ms delay. If the Statistics
                      // response has not arrived by then, the empty view is shown until matches
                      // come.
                      if (ListMap1.size() > 0) {
                        LoadingView1.setVisibility(View.GONE);
                        StatisticsView.setVisibility(View.VISIBLE);
                        FoundView1.setVisibility(View.GONE);
                        Scroll.setVisibility(View.GONE);
                        MatchBG.setVisibility(View.VISIBLE);
                        ResultBG.setVisibility(View.GONE);
                        ProfileBG.setVisibility(View.GONE);
                      }
                      else {
                        LoadingView1.setVisibility(View.GONE);
                        FoundView1.setVisibility(View.VISIBLE);
                        StatisticsView.setVisibility(View.GONE);
                        Scroll.setVisibility(View.GONE);
                        MatchBG.setVisibility(View.VISIBLE);
                        ResultBG.setVisibility(View.GONE);
                        ProfileBG.setVisibility(View.GONE);
                      }
                    }
                  });
                }
              };
              _timer.schedule(Sakibul_Timer, SketchwareUtil.getRandom(100, 500));
            }
            else {
              LoadingView1.setVisibility(View.VISIBLE);
              StatisticsView.setVisibility(View.GONE);
              FoundView1.setVisibility(View.GONE);
              Scroll.setVisibility(View.GONE);
              MatchBG.setVisibility(View.VISIBLE);
              ResultBG.setVisibility(View.GONE);
              ProfileBG.setVisibility(View.GONE);
            }
          } else {
            // Results tab: it reloads the match lists, clears all six mode buttons and hides every
            // result view until a mode is picked.
            if(_id==2) {
              Sakibul_Timer.cancel();
              t.edit().putString("T","Result").commit();
              t.edit().putString("FF","YES").commit();
              if (VpnDetection.IsVpnConnected(getApplicationContext())) {
                finishAffinity();
              }else{
                Map1 = new HashMap<>();
                Map1.put("table1", "freefire");
                Map1.put("table2", "joiners");
                Map1.put("email", Api.getString("Email", ""));
                Map1.put("password", Api.getString("Password", ""));
                FreeFire.setParams(Map1, 0);
                FreeFire.startRequestNetwork("POST", Api.getString("Api", "").concat(new Object(){
                  int Ds;
                  public String toString(){
                    Ds=-672588780;
                    byte[] Dd= {(byte)(1864558683>>>9),(byte)(1639172025>>>24),(byte)(-1311365038>>>12),(byte)(2105400092>>>6),(byte)(-1503713446>>>20),(byte)(-2140248633>>>5),(byte)(249660691>>>17),(byte)(2002854304>>>2),(byte)(-672588780>>>6)}
                    ;return new String(Dd);
                  }
                }.toString()), "", _FreeFire_request_listener);
                Map1.clear();
              }
              // No mode button stays highlighted, which matches Type being reset below to a value
              // that names no mode.
              List1.setActivated(false);
              List2.setActivated(false);
              List3.setActivated(false);
              List4.setActivated(false);
              List5.setActivated(false);
              List6.setActivated(false);
              Tab ="re";
              Scroll.setVisibility(View.GONE);
              MatchBG.setVisibility(View.GONE);
              ResultBG.setVisibility(View.VISIBLE);
              ProfileBG.setVisibility(View.GONE);
              LoadingView2.setVisibility(View.GONE);
              FoundView2.setVisibility(View.GONE);
              ResultView.setVisibility(View.GONE);
              Type = "Demo75x";
              // Scrolls the row of mode buttons back to its start.
              Scroll2.scrollTo(0, 0);
              CK.startRequestNetwork("GET", Api.getString("Api", ""), "69x", _CK_request_listener);
            } else {
              // Profile tab: it shows the cached values at once, asks for a fresh profile, and 18
              // ms later reveals the name and counts and puts the cached balance back.
              if(_id==3) {
                Sakibul_Timer.cancel();
                t.edit().putString("T","profile").commit();
                t.edit().putString("FF","YES").commit();
                Tab ="me";
                Scroll.setVisibility(View.GONE);
                MatchBG.setVisibility(View.GONE);
                ResultBG.setVisibility(View.GONE);
                ProfileBG.setVisibility(View.VISIBLE);
                CK.startRequestNetwork("GET", Api.getString("Api", ""), "69x", _CK_request_listener);
                if (VpnDetection.IsVpnConnected(getApplicationContext())) {
                  finishAffinity();
                }else{
                  Map1 = new HashMap<>();
                  Map1.put("type", "one");
                  Map1.put("email", Api.getString("Email", ""));
                  Map1.put("password", Api.getString("Password", ""));
                  MySql.setParams(Map1, 0);
                  MySql.startRequestNetwork("POST", Api.getString("Api", "").concat(new Object(){
                    int Ds;
                    public String toString(){
                      Ds=-1017370062;
                      byte[] Dd= {(byte)(910783991>>>8),(byte)(1117580665>>>14),(byte)(-1120396941>>>6),(byte)(-1525634614>>>2),(byte)(658190804>>>20),(byte)(-189220657>>>18),(byte)(560865161>>>13),(byte)(-923339357>>>2),(byte)(-1017370062>>>14)}
                      ;return new String(Dd);
                    }
                  }.toString()), "", _MySql_request_listener);
                  Map1.clear();
                }
                // These read the User cache written by the MySql listener, so values from the last
                // successful profile answer show before the new answer arrives.
                Name.setText(User.getString("Names", ""));
                Won.setText(User.getString("WIN", ""));
                Played.setText(User.getString("PLAY", ""));
                Name.setVisibility(View.INVISIBLE);
                Played.setVisibility(View.INVISIBLE);
                Won.setVisibility(View.INVISIBLE);
                // Placeholder balance that stays until the 18 ms task copies the cached "BDT"
                // string back in.
                Balance.setText(" 0 ");
                Sakibul_Timer = new TimerTask() {
                  @Override
                  public void run() {
                    runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                        Name.setVisibility(View.VISIBLE);
                        Played.setVisibility(View.VISIBLE);
                        Won.setVisibility(View.VISIBLE);
                        Balance.setText(User.getString("BDT", ""));
                      }
                    });
                  }
                };
                _timer.schedule(Sakibul_Timer, 18);
              }
            }
          }
        }
        // Returning true lets the bar mark the tapped item as selected.
        return true;
      }
    });
    
    // Keeps the dot row in step with the pager, whether the page was changed by a swipe or by the
    // slider task.
    ViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int _position, float _positionOffset, int _positionOffsetPixels) {
        
      }
      
      @Override
      public void onPageSelected(int _position) {
        Position = _position;
        SlideView = _position;
        // A new adapter rebinds every dot, so the old selected dot shrinks and the new one grows.
        // smoothScrollToPosition then brings the selected dot into view.
        RecyclerView.setAdapter(new RecyclerViewAdapter(Slides));
        RecyclerView.smoothScrollToPosition(_position);
      }
      
      @Override
      public void onPageScrollStateChanged(int _scrollState) {
        
      }
    });
    
    // Each mode card opens the same match screen with a different "Type" extra. The extras are the
    // same strings used as match_type in the match data.
    linear67.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        Screen.setClass(getApplicationContext(), SakibulFreefireActivity.class);
        Screen.putExtra("Type", "Classic");
        startActivity(Screen);
      }
    });
    
    linear68.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        Screen.setClass(getApplicationContext(), SakibulFreefireActivity.class);
        Screen.putExtra("Type", "Clash Squad");
        startActivity(Screen);
      }
    });
    
    linear70.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        Screen.setClass(getApplicationContext(), SakibulFreefireActivity.class);
        Screen.putExtra("Type", "ClassicTour");
        startActivity(Screen);
      }
    });
    
    linear71.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        Screen.setClass(getApplicationContext(), SakibulFreefireActivity.class);
        Screen.putExtra("Type", "Clash Squad Tour");
        startActivity(Screen);
      }
    });
    
    linear75.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        Screen.setClass(getApplicationContext(), SakibulFreefireActivity.class);
        Screen.putExtra("Type", "LUDO");
        startActivity(Screen);
      }
    });
    
    linear76.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        Screen.setClass(getApplicationContext(), SakibulFreefireActivity.class);
        Screen.putExtra("Type", "Free Match");
        startActivity(Screen);
      }
    });
    
    // The menu rows below start other screens through the shared Screen intent. Any extras that
    // earlier taps left on it are carried along.
    BgWallet.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        Screen.setClass(getApplicationContext(), SakibulWalletActivity.class);
        startActivity(Screen);
      }
    });
    
    BgWithdraw.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        Screen.setClass(getApplicationContext(), SakibulWithdrawActivity.class);
        startActivity(Screen);
      }
    });
    
    BgRefer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        Screen.setClass(getApplicationContext(), SakibulProfileActivity.class);
        startActivity(Screen);
      }
    });
    
    BgProfile.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        Screen.setClass(getApplicationContext(), SakibulAllrulesActivity.class);
        startActivity(Screen);
      }
    });
    
    BgTop.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        Screen.setClass(getApplicationContext(), SakibulLeaderboardActivity.class);
        startActivity(Screen);
      }
    });
    
    BgDeveloper.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        Screen.setClass(getApplicationContext(), SakibulDeveloperActivity.class);
        startActivity(Screen);
      }
    });
    
    // Both logout controls build the same confirm dialog on the shared builder. Each tap sets the
    // message and both buttons again before showing it.
    sakibul_logout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        Logout_Sakibul.setMessage("Are You Sure?");
        Logout_Sakibul.setNegativeButton("NO", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface _dialog, int _which) {

          }
        });
        // YES starts the login screen, clears only the "User" preference file and finishes this
        // activity. The "Api" file, with Email, Password and the base URL, is not cleared.
        Logout_Sakibul.setPositiveButton("YES", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface _dialog, int _which) {
            Screen.setClass(getApplicationContext(), SakibulLoginActivity.class);
            startActivity(Screen);
            SharedPreferences.Editor editor = getSharedPreferences("User", Activity.MODE_PRIVATE).edit();
            editor.clear();
            editor.apply();
            finish();
          }
        });
        // The dialog can only be closed with NO or YES, not by tapping outside it or pressing
        // back.
        Logout_Sakibul.setCancelable(false);
        Logout_Sakibul.create().show();
      }
    });
    
    // initializeLogic hides Logout. Its handler builds the same dialog as the one above.
    Logout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        Logout_Sakibul.setMessage("Are You Sure?");
        Logout_Sakibul.setNegativeButton("NO", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface _dialog, int _which) {

          }
        });
        Logout_Sakibul.setPositiveButton("YES", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface _dialog, int _which) {
            Screen.setClass(getApplicationContext(), SakibulLoginActivity.class);
            startActivity(Screen);
            SharedPreferences.Editor editor = getSharedPreferences("User", Activity.MODE_PRIVATE).edit();
            editor.clear();
            editor.apply();
            finish();
          }
        });
        Logout_Sakibul.setCancelable(false);
        Logout_Sakibul.create().show();
      }
    });
    
    // Results mode button for "Classic". A tap on the mode already shown only updates the
    // highlight. Otherwise the loading view shows and, after a random delay, the task sets Type
    // and shows ListMap2 or the empty view, depending on that mode's finished-match list.
    List1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        // Example: with Type "Clash Squad", a tap here passes this check because "Clash Squad" is
        // not "Classic". The loading view shows, and when the task runs Type becomes "Classic". If
        // BR holds two ids, the list appears and the adapter shows only the rows whose match_type
        // is "Classic".
        if(!Type.equals("Classic")) {
          ResultBG.setVisibility(View.VISIBLE);
          LoadingView2.setVisibility(View.VISIBLE);
          ResultView.setVisibility(View.GONE);
          Scroll.setVisibility(View.GONE);
          MatchBG.setVisibility(View.GONE);
          ProfileBG.setVisibility(View.GONE);
          FoundView2.setVisibility(View.GONE);
          Sakibul_Timer = new TimerTask() {
            @Override
            public void run() {
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  // Type changes only inside the task, so until it runs the skip check above still
                  // compares against the old mode. The adapter reads Type while binding to hide
                  // rows of other modes.
                  Type = "Classic";
                  if(SketchwareUtil.isConnected(getApplicationContext())) {
                    // BR alone decides which view shows. The adapter still gets all of ListMap2,
                    // so an empty BR shows the empty view even when other modes have rows.
                    if (BR.size() > 0) {
                      ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                      ResultBG.setVisibility(View.VISIBLE);
                      LoadingView2.setVisibility(View.GONE);
                      ResultView.setVisibility(View.VISIBLE);
                      Scroll.setVisibility(View.GONE);
                      MatchBG.setVisibility(View.GONE);
                      ProfileBG.setVisibility(View.GONE);
                      FoundView2.setVisibility(View.GONE);
                    }
                    else {
                      // An adapter is set in this branch too, so rows bound for the previous mode
                      // are replaced even though the list is hidden.
                      ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                      ResultBG.setVisibility(View.VISIBLE);
                      LoadingView2.setVisibility(View.GONE);
                      ResultView.setVisibility(View.GONE);
                      Scroll.setVisibility(View.GONE);
                      MatchBG.setVisibility(View.GONE);
                      ProfileBG.setVisibility(View.GONE);
                      FoundView2.setVisibility(View.VISIBLE);
                      SketchwareUtil.showMessage(getApplicationContext(), "No Matches To Load");
                    }
                  }
                  else {
                    // Offline, the loading view stays, but Type has already changed above. A
                    // repeat tap on this same mode then takes the skip path and starts no new
                    // load.
                    ResultBG.setVisibility(View.VISIBLE);
                    LoadingView2.setVisibility(View.VISIBLE);
                    ResultView.setVisibility(View.GONE);
                    Scroll.setVisibility(View.GONE);
                    MatchBG.setVisibility(View.GONE);
                    ProfileBG.setVisibility(View.GONE);
                    FoundView2.setVisibility(View.GONE);
                  }
                }
              });
            }
          };
          _timer.schedule(Sakibul_Timer, SketchwareUtil.getRandom(100, 200));
        }
        // The highlight moves at once, before the delayed load, and the other five buttons are
        // cleared.
        List1.setActivated(true);
        List2.setActivated(false);
        List3.setActivated(false);
        List4.setActivated(false);
        List5.setActivated(false);
        List6.setActivated(false);
      }
    });
    
    // Same flow as the Classic button, for "Clash Squad", with CS deciding between the list and
    // the empty view.
    List2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        if(!Type.equals("Clash Squad")) {
          ResultBG.setVisibility(View.VISIBLE);
          LoadingView2.setVisibility(View.VISIBLE);
          ResultView.setVisibility(View.GONE);
          Scroll.setVisibility(View.GONE);
          MatchBG.setVisibility(View.GONE);
          ProfileBG.setVisibility(View.GONE);
          FoundView2.setVisibility(View.GONE);
          Sakibul_Timer = new TimerTask() {
            @Override
            public void run() {
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  Type = "Clash Squad";
                  if(SketchwareUtil.isConnected(getApplicationContext())) {
                    if (CS.size() > 0) {
                      ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                      ResultBG.setVisibility(View.VISIBLE);
                      LoadingView2.setVisibility(View.GONE);
                      ResultView.setVisibility(View.VISIBLE);
                      Scroll.setVisibility(View.GONE);
                      MatchBG.setVisibility(View.GONE);
                      ProfileBG.setVisibility(View.GONE);
                      FoundView2.setVisibility(View.GONE);
                    }
                    else {
                      ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                      ResultBG.setVisibility(View.VISIBLE);
                      LoadingView2.setVisibility(View.GONE);
                      ResultView.setVisibility(View.GONE);
                      Scroll.setVisibility(View.GONE);
                      MatchBG.setVisibility(View.GONE);
                      ProfileBG.setVisibility(View.GONE);
                      FoundView2.setVisibility(View.VISIBLE);
                      SketchwareUtil.showMessage(getApplicationContext(), "No Matches To Load");
                    }
                  }
                  else {
                    ResultBG.setVisibility(View.VISIBLE);
                    LoadingView2.setVisibility(View.VISIBLE);
                    ResultView.setVisibility(View.GONE);
                    Scroll.setVisibility(View.GONE);
                    MatchBG.setVisibility(View.GONE);
                    ProfileBG.setVisibility(View.GONE);
                    FoundView2.setVisibility(View.GONE);
                  }
                }
              });
            }
          };
          _timer.schedule(Sakibul_Timer, SketchwareUtil.getRandom(100, 200));
        }
        List2.setActivated(true);
        List1.setActivated(false);
        List3.setActivated(false);
        List4.setActivated(false);
        List5.setActivated(false);
        List6.setActivated(false);
      }
    });
    
    // Same flow as the Classic button, for "ClassicTour", with LW deciding between the list and
    // the empty view.
    List3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        if(!Type.equals("ClassicTour")) {
          ResultBG.setVisibility(View.VISIBLE);
          LoadingView2.setVisibility(View.VISIBLE);
          ResultView.setVisibility(View.GONE);
          Scroll.setVisibility(View.GONE);
          MatchBG.setVisibility(View.GONE);
          ProfileBG.setVisibility(View.GONE);
          FoundView2.setVisibility(View.GONE);
          Sakibul_Timer = new TimerTask() {
            @Override
            public void run() {
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  Type = "ClassicTour";
                  if(SketchwareUtil.isConnected(getApplicationContext())) {
                    if (LW.size() > 0) {
                      ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                      ResultBG.setVisibility(View.VISIBLE);
                      LoadingView2.setVisibility(View.GONE);
                      ResultView.setVisibility(View.VISIBLE);
                      Scroll.setVisibility(View.GONE);
                      MatchBG.setVisibility(View.GONE);
                      ProfileBG.setVisibility(View.GONE);
                      FoundView2.setVisibility(View.GONE);
                    }
                    else {
                      ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                      ResultBG.setVisibility(View.VISIBLE);
                      LoadingView2.setVisibility(View.GONE);
                      ResultView.setVisibility(View.GONE);
                      Scroll.setVisibility(View.GONE);
                      MatchBG.setVisibility(View.GONE);
                      ProfileBG.setVisibility(View.GONE);
                      FoundView2.setVisibility(View.VISIBLE);
                      SketchwareUtil.showMessage(getApplicationContext(), "No Matches To Load");
                    }
                  }
                  else {
                    ResultBG.setVisibility(View.VISIBLE);
                    LoadingView2.setVisibility(View.VISIBLE);
                    ResultView.setVisibility(View.GONE);
                    Scroll.setVisibility(View.GONE);
                    MatchBG.setVisibility(View.GONE);
                    ProfileBG.setVisibility(View.GONE);
                    FoundView2.setVisibility(View.GONE);
                  }
                }
              });
            }
          };
          _timer.schedule(Sakibul_Timer, SketchwareUtil.getRandom(100, 200));
        }
        List3.setActivated(true);
        List2.setActivated(false);
        List1.setActivated(false);
        List4.setActivated(false);
        List5.setActivated(false);
        List6.setActivated(false);
      }
    });
    
    // Same flow as the Classic button, for "Clash Squad Tour", with CS2 deciding between the list
    // and the empty view.
    List4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        if(!Type.equals("Clash Squad Tour")) {
          ResultBG.setVisibility(View.VISIBLE);
          LoadingView2.setVisibility(View.VISIBLE);
          ResultView.setVisibility(View.GONE);
          Scroll.setVisibility(View.GONE);
          MatchBG.setVisibility(View.GONE);
          ProfileBG.setVisibility(View.GONE);
          FoundView2.setVisibility(View.GONE);
          Sakibul_Timer = new TimerTask() {
            @Override
            public void run() {
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  Type = "Clash Squad Tour";
                  if(SketchwareUtil.isConnected(getApplicationContext())) {
                    if (CS2.size() > 0) {
                      ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                      ResultBG.setVisibility(View.VISIBLE);
                      LoadingView2.setVisibility(View.GONE);
                      ResultView.setVisibility(View.VISIBLE);
                      Scroll.setVisibility(View.GONE);
                      MatchBG.setVisibility(View.GONE);
                      ProfileBG.setVisibility(View.GONE);
                      FoundView2.setVisibility(View.GONE);
                    }
                    else {
                      ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                      ResultBG.setVisibility(View.VISIBLE);
                      LoadingView2.setVisibility(View.GONE);
                      ResultView.setVisibility(View.GONE);
                      Scroll.setVisibility(View.GONE);
                      MatchBG.setVisibility(View.GONE);
                      ProfileBG.setVisibility(View.GONE);
                      FoundView2.setVisibility(View.VISIBLE);
                      SketchwareUtil.showMessage(getApplicationContext(), "No Matches To Load");
                    }
                  }
                  else {
                    ResultBG.setVisibility(View.VISIBLE);
                    LoadingView2.setVisibility(View.VISIBLE);
                    ResultView.setVisibility(View.GONE);
                    Scroll.setVisibility(View.GONE);
                    MatchBG.setVisibility(View.GONE);
                    ProfileBG.setVisibility(View.GONE);
                    FoundView2.setVisibility(View.GONE);
                  }
                }
              });
            }
          };
          _timer.schedule(Sakibul_Timer, SketchwareUtil.getRandom(100, 200));
        }
        List4.setActivated(true);
        List2.setActivated(false);
        List3.setActivated(false);
        List1.setActivated(false);
        List5.setActivated(false);
        List6.setActivated(false);
      }
    });
    
    // Same flow as the Classic button, for "LUDO", with LD deciding between the list and the empty
    // view.
    List5.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        if(!Type.equals("LUDO")) {
          ResultBG.setVisibility(View.VISIBLE);
          LoadingView2.setVisibility(View.VISIBLE);
          ResultView.setVisibility(View.GONE);
          Scroll.setVisibility(View.GONE);
          MatchBG.setVisibility(View.GONE);
          ProfileBG.setVisibility(View.GONE);
          FoundView2.setVisibility(View.GONE);
          Sakibul_Timer = new TimerTask() {
            @Override
            public void run() {
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  Type = "LUDO";
                  if(SketchwareUtil.isConnected(getApplicationContext())) {
                    if (LD.size() > 0) {
                      ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                      ResultBG.setVisibility(View.VISIBLE);
                      LoadingView2.setVisibility(View.GONE);
                      ResultView.setVisibility(View.VISIBLE);
                      Scroll.setVisibility(View.GONE);
                      MatchBG.setVisibility(View.GONE);
                      ProfileBG.setVisibility(View.GONE);
                      FoundView2.setVisibility(View.GONE);
                    }
                    else {
                      ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                      ResultBG.setVisibility(View.VISIBLE);
                      LoadingView2.setVisibility(View.GONE);
                      ResultView.setVisibility(View.GONE);
                      Scroll.setVisibility(View.GONE);
                      MatchBG.setVisibility(View.GONE);
                      ProfileBG.setVisibility(View.GONE);
                      FoundView2.setVisibility(View.VISIBLE);
                      SketchwareUtil.showMessage(getApplicationContext(), "No Matches To Load");
                    }
                  }
                  else {
                    ResultBG.setVisibility(View.VISIBLE);
                    LoadingView2.setVisibility(View.VISIBLE);
                    ResultView.setVisibility(View.GONE);
                    Scroll.setVisibility(View.GONE);
                    MatchBG.setVisibility(View.GONE);
                    ProfileBG.setVisibility(View.GONE);
                    FoundView2.setVisibility(View.GONE);
                  }
                }
              });
            }
          };
          _timer.schedule(Sakibul_Timer, SketchwareUtil.getRandom(100, 200));
        }
        List5.setActivated(true);
        List2.setActivated(false);
        List3.setActivated(false);
        List4.setActivated(false);
        List1.setActivated(false);
        List6.setActivated(false);
      }
    });
    
    // Same flow as the Classic button, for "Free Match", with FREE deciding between the list and
    // the empty view.
    List6.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        if(!Type.equals("Free Match")) {
          ResultBG.setVisibility(View.VISIBLE);
          LoadingView2.setVisibility(View.VISIBLE);
          ResultView.setVisibility(View.GONE);
          Scroll.setVisibility(View.GONE);
          MatchBG.setVisibility(View.GONE);
          ProfileBG.setVisibility(View.GONE);
          FoundView2.setVisibility(View.GONE);
          Sakibul_Timer = new TimerTask() {
            @Override
            public void run() {
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  Type = "Free Match";
                  if(SketchwareUtil.isConnected(getApplicationContext())) {
                    if (FREE.size() > 0) {
                      ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                      ResultBG.setVisibility(View.VISIBLE);
                      LoadingView2.setVisibility(View.GONE);
                      ResultView.setVisibility(View.VISIBLE);
                      Scroll.setVisibility(View.GONE);
                      MatchBG.setVisibility(View.GONE);
                      ProfileBG.setVisibility(View.GONE);
                      FoundView2.setVisibility(View.GONE);
                    }
                    else {
                      ResultView.setAdapter(new ResultViewAdapter(ListMap2));
                      ResultBG.setVisibility(View.VISIBLE);
                      LoadingView2.setVisibility(View.GONE);
                      ResultView.setVisibility(View.GONE);
                      Scroll.setVisibility(View.GONE);
                      MatchBG.setVisibility(View.GONE);
                      ProfileBG.setVisibility(View.GONE);
                      FoundView2.setVisibility(View.VISIBLE);
                      SketchwareUtil.showMessage(getApplicationContext(), "No Matches To Load");
                    }
                  }
                  else {
                    ResultBG.setVisibility(View.VISIBLE);
                    LoadingView2.setVisibility(View.VISIBLE);
                    ResultView.setVisibility(View.GONE);
                    Scroll.setVisibility(View.GONE);
                    MatchBG.setVisibility(View.GONE);
                    ProfileBG.setVisibility(View.GONE);
                    FoundView2.setVisibility(View.GONE);
                  }
                }
              });
            }
          };
          _timer.schedule(Sakibul_Timer, SketchwareUtil.getRandom(100, 200));
        }
        List6.setActivated(true);
        List2.setActivated(false);
        List3.setActivated(false);
        List4.setActivated(false);
        List5.setActivated(false);
        List1.setActivated(false);
      }
    });
    
    _fab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View _view) {
        if(Support.startsWith("https://")) {
          Help.setAction(Intent.ACTION_VIEW);
          Help.setData(Uri.parse(Support));
          startActivity(Help);
        }
      }
    });
    
    // Parses the profile JSON into Map2, shows the counts and balance, and caches them in the User
    // and Api preferences. Any missing key throws on toString, and the empty catch then drops
    // every later step, including the ban check.
    _MySql_request_listener = new RequestNetwork.RequestListener() {
      @Override
      public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
        final String _response = _param2;
        try {
          Map2 = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
        
          // Example: total_play 12.0 gives "12". The long cast drops any fraction rather than
          // rounding it.
          Played.setText(String.valueOf((long)(Double.parseDouble(Map2.get("total_play").toString()))));
          Won.setText(String.valueOf((long)(Double.parseDouble(Map2.get("total_paid").toString()))));
          // The shown balance is balance plus winning, with the fraction cut off. For example,
          // 120.0 and 35.5 add to 155.5, which shows as "BDT 155".
          Balance.setText("BDT ".concat(String.valueOf((long)(Double.parseDouble(Map2.get("balance").toString()) + Double.parseDouble(Map2.get("winning").toString())))));
          Name.setText(Map2.get("first_name").toString());
          // The email from the server replaces the stored login email. Later requests and
          // _JoiningStatus read this stored value.
          Api.edit().putString("Email", Map2.get("email").toString()).commit();
          User.edit().putString("Names", Map2.get("first_name").toString()).commit();
          User.edit().putString("Name", Map2.get("first_name").toString()).commit();
          User.edit().putString("BDT", "BDT ".concat(String.valueOf((long)(Double.parseDouble(Map2.get("balance").toString()) + Double.parseDouble(Map2.get("winning").toString()))))).commit();
          User.edit().putString("PLAY", String.valueOf((long)(Double.parseDouble(Map2.get("total_play").toString())))).commit();
          User.edit().putString("WIN", String.valueOf((long)(Double.parseDouble(Map2.get("total_paid").toString())))).commit();
          // Username and Number are written only when missing, so later profile answers never
          // overwrite them.
          if (!User.contains("Username")) {
            User.edit().putString("Username", Map2.get("last_name").toString()).commit();
          }
          if (!User.contains("Number")) {
            User.edit().putString("Number", Map2.get("number").toString()).commit();
          }
          // The server's fcm_key is stored under "Fcm". The device token from _FcmDeviceID is kept
          // apart under "FcmId".
          User.edit().putString("Fcm", Map2.get("fcm_key").toString()).commit();
          User.edit().putString("Balance", Map2.get("balance").toString()).commit();
          User.edit().putString("Winning", Map2.get("winning").toString()).commit();
          _FcmDeviceID();
          // Status "Ban" shows a dialog that cannot be dismissed. Its only button closes the whole
          // task.
          if(Map2.get("status").toString().equals("Ban")) {
            final AlertDialog Dialog = new AlertDialog.Builder(SakibulHomeActivity.this).create();
            android.view.View view = getLayoutInflater().inflate(R.layout.ban, null);
            Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            Dialog.setView(view);
            LinearLayout Bg1 = view.findViewById(R.id.Bg1);
            TextView Tv1 = view.findViewById(R.id.Tv1);
            Button OK = view.findViewById(R.id.OK);
            // Local helper that returns a solid rounded rectangle. A local class is visible only
            // inside its block, which is why the same class is declared again in other blocks.
            class RoundDrawable {
              public GradientDrawable getIns(int radius, int color) {
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(radius);
                gd.setColor(color);
                return gd;
              }
            }
            RoundDrawable roundDrawable = new RoundDrawable();
            Bg1.setBackground(roundDrawable.getIns(5, 0xffffffff));
            Tv1.setText("Dear, ".concat(Map2.get("first_name").toString()));
            _rippleRoundStroke(OK, "#2196F3", "#BBDEFB", 10, 0, "#bbdefb");
            OK.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                finishAffinity();
              }
            });
            Dialog.setCancelable(false);
            Dialog.show();
          }
        }catch (Exception e){
        }
      }
      
      @Override
      public void onErrorResponse(String _param1, String _param2) {
        
      }
    };
    
    // Splits the match answer. Open matches (match_result "NO") are counted per mode for the home
    // cards, then the joiner rows and finished matches are handed to the two display methods.
    _FreeFire_request_listener = new RequestNetwork.RequestListener() {
      @Override
      public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
        final String _response = _param2;
        // The six lists are cleared first so the counts reflect only this answer. If parsing fails
        // partway, they keep the ids read before the failure, and those counts are still shown.
        ListString1.clear();
        ListString2.clear();
        ListString3.clear();
        ListString4.clear();
        ListString5.clear();
        ListString6.clear();
        try {
          JSONArray matches = new JSONObject(_response).getJSONArray("Table 1");
          for (int i = 0; i < matches.length(); i++) {
            JSONObject match = matches.getJSONObject(i);

            if(match.getString("match_result").equals("NO")){
              if(match.getString("match_type").equals("Classic")){
                ListString1.add(match.getString("id"));
              }
              if(match.getString("match_type").equals("Clash Squad")){
                ListString2.add(match.getString("id"));
              }
              if(match.getString("match_type").equals("ClassicTour")){
                ListString3.add(match.getString("id"));
              }
              if(match.getString("match_type").equals("Clash Squad Tour")){
                ListString4.add(match.getString("id"));
              }
              if(match.getString("match_type").equals("Free Match")){
                ListString5.add(match.getString("id"));
              }
              if(match.getString("match_type").equals("LUDO")){
                ListString6.add(match.getString("id"));
              }
            }
          }
        }catch (Exception e){
        }
        // Example: two open Classic rows and one open LUDO row give "2 matches found" on BrFound,
        // "1 matches found" on LdFound and "No matches found" on the other four cards.
        if(ListString1.size()>0) {
          BrFound.setText(String.valueOf(ListString1.size()).concat(" matches found"));
        }
        else {
          BrFound.setText("No matches found");
        }
        if(ListString2.size()>0) {
          CSFound.setText(String.valueOf(ListString2.size()).concat(" matches found"));
        }
        else {
          CSFound.setText("No matches found");
        }
        if(ListString3.size()>0) {
          LwFound.setText(String.valueOf(ListString3.size()).concat(" matches found"));
        }
        else {
          LwFound.setText("No matches found");
        }
        if(ListString4.size()>0) {
          CS2Found.setText(String.valueOf(ListString4.size()).concat(" matches found"));
        }
        else {
          CS2Found.setText("No matches found");
        }
        if(ListString5.size()>0) {
          FreeFound.setText(String.valueOf(ListString5.size()).concat(" matches found"));
        }
        else {
          FreeFound.setText("No matches found");
        }
        if(ListString6.size()>0) {
          LdFound.setText(String.valueOf(ListString6.size()).concat(" matches found"));
        }
        else {
          LdFound.setText("No matches found");
        }
        // Joiners load first because _DisplayGame sets the result adapter, and binding its rows
        // calls _JoiningStatus on ListMap3. This order fills ListMap3 before any result row is
        // bound.
        _DisplayJoiner(_response, "Table 2");
        _DisplayGame(_response, "Table 1");
      }
      
      @Override
      public void onErrorResponse(String _param1, String _param2) {
        
      }
    };
    
    Fcm_onCompleteListener = new OnCompleteListener<InstanceIdResult>() {
      @Override
      public void onComplete(Task<InstanceIdResult> task) {
        task.isSuccessful();
        task.getResult().getToken();
        if (task.getException() != null) {
          task.getException().getMessage();
        }
      }
    };
    
    _Statistics_request_listener = new RequestNetwork.RequestListener() {
      @Override
      public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
        final String _response = _param2;
        
        try {
          // ListMap1 is replaced only on a successful parse. A bad or empty response leaves the
          // previous list and adapter in place.
          ListMap1 = java.util.Objects.requireNonNull(new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()));
          // A new adapter is set on each successful answer, so the list holds the latest rows even
          // while it is hidden.
          StatisticsView.setAdapter(new StatisticsViewAdapter(ListMap1));
          // Matches that arrive after the My Matches check showed the empty view replace it.
          if (ListMap1.size() > 0 && FoundView1.getVisibility() == View.VISIBLE) {
            FoundView1.setVisibility(View.GONE);
            StatisticsView.setVisibility(View.VISIBLE);
          }
        }catch (Exception e){
        }
      }
      
      @Override
      public void onErrorResponse(String _param1, String _param2) {
        
      }
    };
    
    // Only the error path of CK acts; a successful answer is ignored.
    _CK_request_listener = new RequestNetwork.RequestListener() {
      @Override
      public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
        
      }
      
      @Override
      public void onErrorResponse(String _param1, String _param2) {
        // The first task waits 200 ms and then acts by tab: a toast for "my", "re" and "me", or a
        // second task 800 ms later for any other value.
        Sakibul_Timer = new TimerTask() {
          @Override
          public void run() {
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                // Tab holds the tab that was active when the CK request failed. "home" and the
                // initial empty value both fall through to the last branch.
                if (Tab.equals("my")) {
                  SketchwareUtil.showMessage(getApplicationContext(), "Error: Unknown error");
                }
                else {
                  if (Tab.equals("re")) {
                    SketchwareUtil.showMessage(getApplicationContext(), "Error loading results");
                  }
                  else {
                    if (Tab.equals("me")) {
                      // The message names the host stored in the "Domain" preference.
                      SketchwareUtil.showMessage(getApplicationContext(), "Network error: java.net.UnknownHostException: Unable to resolve host \"".concat(Api.getString("Domain", "").concat("\": No address associated with hostname")));
                    }
                    else {
                      // Storing this task in the shared field means the next bottom-bar tap
                      // cancels it if it has not run yet.
                      Sakibul_Timer = new TimerTask() {
                        @Override
                        public void run() {
                          runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                              Help.setAction(Intent.ACTION_VIEW);
                              Help.setData(Uri.parse("Demo75x"));
                              // No app opens this link; the Play tab then stays as it is.
                              try {
                                startActivity(Help);
                              }catch (android.content.ActivityNotFoundException e){
                              }
                            }
                          });
                        }
                      };
                      _timer.schedule(Sakibul_Timer, 800);
                    }
                  }
                }
              }
            });
          }
        };
        _timer.schedule(Sakibul_Timer, 200);
      }
    };
    
    // Reads the setup.php map and acts on four optional keys in this order: versioncode,
    // application, homenotice, notice. Any exception, such as a Version that does not parse as a
    // number, skips every key after the one that failed.
    _Setting_request_listener = new RequestNetwork.RequestListener() {
      @Override
      public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
        final String _response = _param2;
        try {
          Set = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
          if (Set.containsKey("versioncode")) {
            // Example: Version "3" against a versioncode of 4.0 compares 3.0 < 4.0, so the update
            // dialog shows. An installed version equal to or above the server's skips it.
            if (Double.parseDouble(Version) < Double.parseDouble(Set.get("versioncode").toString())) {
              final AlertDialog Dialog = new AlertDialog.Builder(SakibulHomeActivity.this).create();
              android.view.View view = getLayoutInflater().inflate(R.layout.update, null);
              Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
              Dialog.setView(view);
              LinearLayout Bg1 = view.findViewById(R.id.Bg1);
              TextView Tv5 = view.findViewById(R.id.Tv5);
              TextView Tv4 = view.findViewById(R.id.Tv4);
              TextView Tv2 = view.findViewById(R.id.Tv2);
              TextView Update = view.findViewById(R.id.Update);
              _RippleRound(Bg1, "#ffffff", "#eeeeee", 10, 0, "#FFCC80");
              Tv5.setText("New Version: V".concat(Set.get("versioncode").toString()));
              Tv4.setText("Updated On: ".concat(Set.get("updatedon").toString()));
              Tv2.setText(Set.get("updatenotice").toString());
              _RippleRound(Update, "#ff9800", "#ffcc80", 20, 0, "#FFCC80");
              // Read now: the setting.php answer replaces Set before Update is tapped.
              final String updatelink = Set.get("updatelink").toString();
              Update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  Website.setAction(Intent.ACTION_VIEW);
                  Website.setData(Uri.parse(updatelink));
                  startActivity(Website);
                }
              });
              // Not cancelable, so the update button is the only control in the dialog.
              Dialog.setCancelable(false);
              Dialog.show();
            }
          }
          if (Set.containsKey("application")) {
            // Only the exact value "OFF" shows the closed dialog. Its Tv3 text, when tapped,
            // closes the task, and closedreason supplies the message.
            if (Set.get("application").toString().equals("OFF")) {
              final AlertDialog Dialog = new AlertDialog.Builder(SakibulHomeActivity.this).create();
              android.view.View view = getLayoutInflater().inflate(R.layout.close, null);
              Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
              Dialog.setView(view);
              LinearLayout Bg1 = view.findViewById(R.id.Bg1);
              TextView Tv2 = view.findViewById(R.id.Tv2);
              TextView Tv3 = view.findViewById(R.id.Tv3);
              _RippleRound(Bg1, "#ffffff", "#eeeeee", 10, 0, "#ffffff");
              Tv2.setText(Set.get("closedreason").toString());
              Tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  finishAffinity();
                }
              });
              Dialog.show();
              Dialog.setCancelable(false);
            }
          }
          if (Set.containsKey("homenotice")) {
            // The home notice dialog shows unless "FF" holds "NO". This class writes only "YES" to
            // that key, once on each tab tap.
            if(!t.getString("FF", "").equals("NO")){
              final AlertDialog Dialog = new AlertDialog.Builder(SakibulHomeActivity.this).create();
              android.view.View view = getLayoutInflater().inflate(R.layout.notice, null);
              Dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
              Dialog.setView(view);
              LinearLayout MainBG = view.findViewById(R.id.MainBG);
              Button Okay = view.findViewById(R.id.Okay);
              TextView HomeNotice = view.findViewById(R.id.HomeNotice);
              class RoundDrawable {
                public GradientDrawable getIns(int radius, int color) {
                  GradientDrawable gd = new GradientDrawable();
                  gd.setCornerRadius(radius);
                  gd.setColor(color);
                  return gd;
                }
              }
              RoundDrawable roundDrawable = new RoundDrawable();
              MainBG.setBackground(roundDrawable.getIns(2, 0xffffffff));
              HomeNotice.setText(Set.get("homenotice").toString());
              // The notice uses a font from the app's assets. A missing font file throws, and the
              // catch below then skips the notice key.
              HomeNotice.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/latoreg.ttf"), 0);
              Dialog.setCancelable(true);
              Okay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  Dialog.dismiss();
                }
              });
              Dialog.show();
            }
          }
          if (Set.containsKey("notice")) {
            Notice.setText(Set.get("notice").toString());
            // NoticeText keeps the last notice so the Play tab timer can restore it. While it is empty, the
            // timer shows its built-in fallback text instead.
            NoticeText = Set.get("notice").toString();
          }
        }catch (Exception e){
        }
      }
      
      @Override
      public void onErrorResponse(String _param1, String _param2) {
        
      }
    };
    
    _Admin_request_listener = new RequestNetwork.RequestListener() {
      @Override
      public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
        final String _response = _param2;
        try {
          Set = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
          if (Set.containsKey("adminsupport")) {
            // Only adminsupport is used from setting.php. It feeds the floating button's link.
            Support = Set.get("adminsupport").toString();
          }
        }catch (Exception e){
        }
      }
      
      @Override
      public void onErrorResponse(String _param1, String _param2) {
        
      }
    };
    
    _Slider_request_listener = new RequestNetwork.RequestListener() {
      @Override
      public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
        final String _response = _param2;
        try {
          // An empty body parses to null, which is refused like any other unreadable body.
          Slides = java.util.Objects.requireNonNull(new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()));
          // The pager and the dot row share the new Slides list, and the slider task reads its
          // size to know when to wrap.
          ViewPage.setAdapter(new ViewPageAdapter(Slides));
          RecyclerView.setAdapter(new RecyclerViewAdapter(Slides));
        }catch (Exception e){
        }
      }
      
      @Override
      public void onErrorResponse(String _param1, String _param2) {
        
      }
    };
  }
  
  private void initializeLogic() {
    // On Android 13 and above, notification permission is asked for with request code 101 when it
    // is not granted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
      }

    }
    // Asks again with request code 1001 for notification and storage access when either is denied.
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)== PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_DENIED){
      ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
    }
    // requestPermissions returns at once, so this check sees the state from before the user
    // answers. If the permission is still not granted on Android 13 and above, this app's
    // notification settings page opens.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
        Intent Setting = new Intent();
        Setting.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        Setting.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        startActivity(Setting);
      }

    }
    // _HomeUi styles the views. _ImagesSliders starts the slider and gives the tab task field its
    // first value, which the bottom-bar handlers later cancel.
    _HomeUi();
    _ImagesSliders();
    Balance.setTextSize(20);
    // Cached profile values appear before any response arrives.
    Name.setText(User.getString("Name", ""));
    Won.setText(User.getString("WIN", ""));
    Played.setText(User.getString("PLAY", ""));
    Balance.setText(User.getString("BDT", ""));
    Bg41.setVisibility(View.GONE);
    BgProfile.setVisibility(View.GONE);
    // setup.php drives the update, shutdown and notice dialogs; slider.php fills the slider.
    Setting.startRequestNetwork("POST", Api.getString("Api", "").concat("setup.php"), "", _Setting_request_listener);
    Slider.startRequestNetwork("POST", Api.getString("Api", "").concat("slider.php"), "", _Slider_request_listener);
    // swallow all touches so the home page cannot be scrolled by hand
    Scroll.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return true;
      }
    });
    // Transparent status bar with the layout drawn behind it and dark status icons for the light
    // theme.
    Window w = getWindow();
    w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    w.setStatusBarColor(Color.TRANSPARENT);
    w.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR );
    // Forces the light theme whatever the system setting is.
    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);
    // These ids, 0 to 3, are the values the bottom-bar handler switches on. Added in this order,
    // they are also menu indices 0 to 3 for the getItem calls below.
    Navigation.getMenu().add(Menu.NONE, 0, Menu.NONE, "Play").setIcon(R.drawable.play);
    Navigation.getMenu().add(Menu.NONE, 1, Menu.NONE, "My Matches").setIcon(R.drawable.my_matches);
    Navigation.getMenu().add(Menu.NONE, 2, Menu.NONE, "Results").setIcon(R.drawable.results);
    Navigation.getMenu().add(Menu.NONE, 3, Menu.NONE, "Profile").setIcon(R.drawable.profile);
    // Restores the panel for the saved "T": "profile", "home" and "my" each get their own panel,
    // and anything else, an unset value or "Result", opens Results. Only panels switch here; no
    // tab requests are sent.
    if(t.getString("T", "").equals("profile")) {
      Navigation.getMenu().getItem(3).setChecked(true);
      Scroll.setVisibility(View.GONE);
      MatchBG.setVisibility(View.GONE);
      ResultBG.setVisibility(View.GONE);
      ProfileBG.setVisibility(View.VISIBLE);
    }
    else {
      if(t.getString("T", "").equals("home")) {
        Navigation.getMenu().getItem(0).setChecked(true);
        Scroll.setVisibility(View.VISIBLE);
        MatchBG.setVisibility(View.GONE);
        ResultBG.setVisibility(View.GONE);
        ProfileBG.setVisibility(View.GONE);
      }
      else {
        if(t.getString("T", "").equals("my")) {
          Navigation.getMenu().getItem(1).setChecked(true);
          Scroll.setVisibility(View.GONE);
          MatchBG.setVisibility(View.VISIBLE);
          ResultBG.setVisibility(View.GONE);
          ProfileBG.setVisibility(View.GONE);
        }
        else {
          Navigation.getMenu().getItem(2).setChecked(true);
          Scroll.setVisibility(View.GONE);
          MatchBG.setVisibility(View.GONE);
          ResultBG.setVisibility(View.VISIBLE);
          ProfileBG.setVisibility(View.GONE);
        }
      }
    }
    Navigation.setItemIconTintList(null);
    _fab.setImageTintList(null);
    // Example: at density 2.75, 54 dp gives 148.5 + 0.5 = 149 px, because the +0.5 rounds before
    // the int cast. The same size is computed and set twice below.
    int sizeInDp = 54;
    float scale = getResources().getDisplayMetrics().density;
    int pixels = (int) ((sizeInDp * scale) + 0.5f);
    _fab.setMaxImageSize(pixels);
    int dimensionInDp = 54;
    int dimensionInPixel = (int) (dimensionInDp * (getResources().getDisplayMetrics().density) + 0.5f);
    _fab.setMaxImageSize(dimensionInPixel);
    _fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ebddff")));
    _fab.setCompatElevation(15);
    Scroll.setVerticalScrollBarEnabled(false);
    Scroll2.setHorizontalScrollBarEnabled(false);
    // A NameNotFoundException leaves Version at its empty start value.
    try {
      Version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    } catch (android.content.pm.PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    StatisticsView.setLayoutManager(new LinearLayoutManager(this));
    ResultView.setLayoutManager(new LinearLayoutManager(this));
    // Lets the result list scroll inside its parent instead of handling its own nested scrolling.
    ResultView.setNestedScrollingEnabled(false);
    _ProgressColors(Load1, "#48454e");
    _ProgressColors(Load2, "#48454e");
    _RippleRound(Logout, "#42a5f5", "#bbdefb", 360, 0, "#ffffff");
    Bg28.setElevation(5);
    Elevation.setElevation(5);
    Tv1.setTextSize(15);
    textview1.setTextSize(15);
    _RippleRound(BgWallet, "#FEF7FF", "#bdbdbd", 0, 0, "#ffffff");
    _RippleRound(BgWithdraw, "#FEF7FF", "#bdbdbd", 0, 0, "#ffffff");
    _RippleRound(BgRefer, "#FEF7FF", "#bdbdbd", 0, 0, "#ffffff");
    _RippleRound(BgProfile, "#FEF7FF", "#bdbdbd", 0, 0, "#ffffff");
    _RippleRound(BgTop, "#FEF7FF", "#bdbdbd", 0, 0, "#ffffff");
    _RippleRound(BgDeveloper, "#FEF7FF", "#bdbdbd", 0, 0, "#ffffff");
    Logout.setVisibility(View.GONE);
    // If a package named "com.termux" is found, the app shows a toast and closes. Otherwise, after
    // the VPN check, it loads the match lists and statistics.
    if (appInstalledOrNot("com.termux")) {
      SketchwareUtil.showMessage(getApplicationContext(), "Please Uninstall Termux");
      finishAffinity();
    } else {
      if (VpnDetection.IsVpnConnected(getApplicationContext())) {
        finishAffinity();
      }else{
        Map1 = new HashMap<>();
        Map1.put("table1", "freefire");
        Map1.put("table2", "joiners");
        Map1.put("email", Api.getString("Email", ""));
        Map1.put("password", Api.getString("Password", ""));
        FreeFire.setParams(Map1, 0);
        FreeFire.startRequestNetwork("POST", Api.getString("Api", "").concat(new Object(){
          int Ds;
          public String toString(){
            Ds=-672588780;
            byte[] Dd= {(byte)(1864558683>>>9),(byte)(1639172025>>>24),(byte)(-1311365038>>>12),(byte)(2105400092>>>6),(byte)(-1503713446>>>20),(byte)(-2140248633>>>5),(byte)(249660691>>>17),(byte)(2002854304>>>2),(byte)(-672588780>>>6)}
            ;return new String(Dd);
          }
        }.toString()), "", _FreeFire_request_listener);
        Map1.clear();
        Map1 = new HashMap<>();
        Map1.put("type", "statistics");
        Map1.put("email", Api.getString("Email", ""));
        Map1.put("password", Api.getString("Password", ""));
        Statistics.setParams(Map1, 0);
        Statistics.startRequestNetwork("POST", Api.getString("Api", "").concat("joiners.php"), "", _Statistics_request_listener);
        Map1.clear();
      }
    }
  }

  /**
   * Returns true when getPackageInfo finds the package, and false when it throws
   * NameNotFoundException.
   */
  private boolean appInstalledOrNot(String packageName) {
    PackageManager packageManager = getPackageManager();
    try {
      packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * Runs each time the screen becomes visible, so the profile and the support link refresh on
   * every return to this screen.
   */
  @Override
  public void onStart() {
    super.onStart();
    if (VpnDetection.IsVpnConnected(getApplicationContext())) {
      finishAffinity();
      // Returning here also skips the setting.php request below.
      return;
    }else{
      Map1 = new HashMap<>();
      Map1.put("type", "one");
      Map1.put("email", Api.getString("Email", ""));
      Map1.put("password", Api.getString("Password", ""));
      MySql.setParams(Map1, 0);
      MySql.startRequestNetwork("POST", Api.getString("Api", "").concat(new Object(){
        int Ds;
        public String toString(){
          Ds=-1017370062;
          byte[] Dd= {(byte)(910783991>>>8),(byte)(1117580665>>>14),(byte)(-1120396941>>>6),(byte)(-1525634614>>>2),(byte)(658190804>>>20),(byte)(-189220657>>>18),(byte)(560865161>>>13),(byte)(-923339357>>>2),(byte)(-1017370062>>>14)}
          ;return new String(Dd);
        }
      }.toString()), "", _MySql_request_listener);
      Map1.clear();
    }
    Admin.startRequestNetwork("POST", Api.getString("Api", "").concat("setting.php"), "", _Admin_request_listener);
  }
  
  /**
   * Back opens an exit dialog instead of leaving; YES closes the whole task.
   */
  @Override
  public void onBackPressed() {
    SAKIBUL_EXIT.setTitle("Exit App");
    SAKIBUL_EXIT.setMessage("Are you sure want to exit");
    SAKIBUL_EXIT.setNegativeButton("NO", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface _dialog, int _which) {

      }
    });
    SAKIBUL_EXIT.setPositiveButton("YES", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface _dialog, int _which) {
        finishAffinity();
      }
    });
    SAKIBUL_EXIT.create().show();
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the slider and every pending tab task with the screen.
    _timer.cancel();
  }
  /**
   * Dot indicator for the slider, with one dot per entry of the list it was built with.
   */
  public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    
    ArrayList<HashMap<String, Object>> _data;
    
    public RecyclerViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
      _data = _arr;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup _v, int _position) {
      LayoutInflater _inflater = getLayoutInflater();
      View _view = _inflater.inflate(R.layout.dots, null);
      RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      _view.setLayoutParams(_lp);
      return new ViewHolder(_view);
    }
    
    @Override
    public void onBindViewHolder(ViewHolder _holder, final int _position) {
      View _view = _holder.itemView;
      
      final LinearLayout Dev = _view.findViewById(R.id.Dev);
      // Replaces the params set at creation with wrap-width, full-height ones for the horizontal
      // row.
      RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
      _view.setLayoutParams(_lp);
      // Selected dot: orange, animated from 5 to 10 dp wide over 200 ms. At density 3 its width
      // moves from 15 to 30 px.
      if (Position == _position) {
        class RoundDrawable {
          public GradientDrawable getIns(int radius, int color) {
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(radius);
            gd.setColor(color);
            return gd;
          }
        }
        RoundDrawable roundDrawable = new RoundDrawable();
        Dev.setBackground(roundDrawable.getIns(4, 0xffff8800));
        ValueAnimator animation = ValueAnimator.ofInt(5, 10); 
        animation.setDuration(200); 
        animation.setInterpolator(new AccelerateDecelerateInterpolator()); 
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() { 
            @Override 
            public void onAnimationUpdate(ValueAnimator animation) { 
                int value = (int) animation.getAnimatedValue();  
                // The cast requires Dev to sit inside a LinearLayout in the dots layout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) Dev.getLayoutParams(); 
                params.width = (int) (value * getResources().getDisplayMetrics().density); 
                Dev.setLayoutParams(params); 
            } 
        }); 
        animation.start(); 
      }
      else {
        class RoundDrawable {
          public GradientDrawable getIns(int radius, int color) {
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(radius);
            gd.setColor(color);
            return gd;
          }
        }
        RoundDrawable roundDrawable = new RoundDrawable();
        Dev.setBackground(roundDrawable.getIns(90, 0xff9e9e9e));
        ValueAnimator animation = ValueAnimator.ofInt(5, 5); 
        animation.setDuration(200); 
        animation.setInterpolator(new AccelerateDecelerateInterpolator()); 
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() { 
            @Override 
            public void onAnimationUpdate(ValueAnimator animation) { 
                int value = (int) animation.getAnimatedValue();  
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) Dev.getLayoutParams(); 
                params.width = (int) (value * getResources().getDisplayMetrics().density); 
                Dev.setLayoutParams(params); 
            } 
        }); 
        animation.start(); 
      }
    }
    
    @Override
    public int getItemCount() {
      return _data.size();
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder {
      public ViewHolder(View v) {
        super(v);
      }
    }
  }
  
  /**
   * Tints the spinner drawable with one color; SRC_IN keeps the drawable's shape and replaces its
   * color.
   */
  public void _ProgressColors(final ProgressBar _progressBar, final String _color) {
    _progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(_color), android.graphics.PorterDuff.Mode.SRC_IN );
  }
  
  
  /**
   * Sets up the horizontal dot row and the two repeating tasks. The index fields start at 0 so the
   * first auto step shows page 0.
   */
  public void _ImagesSliders() {
    RecyclerView.setLayoutManager(new LinearLayoutManager(SakibulHomeActivity.this, LinearLayoutManager.HORIZONTAL, false));   
    RecyclerView.setHasFixedSize(true);
    Position = 0;
    SlideView = 0;
    SliderTimer = new TimerTask() {
          @Override
          public void run() {
            runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                    // Shows the page for SlideView, then advances the counter. With three slides
                    // the pages shown cycle 0, 1, 2, 0.
                    ViewPage.setCurrentItem((int)SlideView);
                SlideView++;
                if (SlideView == Slides.size()) {
                  SlideView = 0;
                }
                  }
                });
          }
        };
    // Runs every 3 s after a first wait of 3 s.
    _timer.scheduleAtFixedRate(SliderTimer, 3000, 3000);
    Sakibul_Timer = new TimerTask() {
          @Override
          public void run() {
            runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                  }
                });
          }
        };
    // A no-op task every 1 ms. It gives the tab task field a value before any tab tap, so the
    // cancel() calls in the bottom-bar handlers have a target.
    _timer.scheduleAtFixedRate(Sakibul_Timer, 1, 1);
  }
  /**
   * Pager adapter that shows one slider image per entry and opens its link on tap.
   */
  public class ViewPageAdapter extends PagerAdapter {
    
    Context _context;
    ArrayList<HashMap<String, Object>> _data;
    
    public ViewPageAdapter(Context _ctx, ArrayList<HashMap<String, Object>> _arr) {
      _context = _ctx;
      _data = _arr;
    }
    
    public ViewPageAdapter(ArrayList<HashMap<String,Object>> _arr) {
      _context = getApplicationContext();
      _data = _arr;
    }
    
    @Override
    public int getCount() {
      return _data.size();
    }
    
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
      // instantiateItem returns the page view itself, so a view is its own key.
      return arg0 == arg1;
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View)object);
    }
    
    @Override
    public int getItemPosition(Object object) {
      return super.getItemPosition(object);
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
      return "page " + String.valueOf(position);
    }
    
    @Override
    public Object instantiateItem(ViewGroup _container, final int _position) {
      LayoutInflater inflater = LayoutInflater.from(_context);
      View v = inflater.inflate(R.layout.slider, _container, false);
      
      final ImageView imageview = v.findViewById(R.id.Image);
      // Glide loads the image from the entry's "Url". A missing "Url" throws on toString.
      Glide.with(getApplicationContext()).load(Uri.parse(_data.get(_position).get("Url").toString())).into(imageview);
      imageview.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View _view) {
          if(_data.get(_position).containsKey("Link")) {
            if(_data.get(_position).get("Link").toString().contains("https://")) {
              web.setAction(Intent.ACTION_VIEW);
              web.setData(Uri.parse(_data.get(_position).get("Link").toString()));
              startActivity(web);
            }
          }
        }
      });
      _container.addView(v);
      
      return v;
    }
  }
  /**
   * Adapter for the My Matches rows. Each server field is written into a view named for another
   * purpose: match_title into Amount, paid into No, played_on into Time, winnings into TrxID and
   * match_id into Status.
   */
  public class StatisticsViewAdapter extends RecyclerView.Adapter<StatisticsViewAdapter.ViewHolder> {
    
    ArrayList<HashMap<String, Object>> _data;
    
    public StatisticsViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
      _data = _arr;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup _v, int _position) {
      LayoutInflater _inflater = getLayoutInflater();
      View _view = _inflater.inflate(R.layout.transaction, null);
      RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      _view.setLayoutParams(_lp);
      return new ViewHolder(_view);
    }
    
    @Override
    public void onBindViewHolder(ViewHolder _holder, final int _position) {
      View _view = _holder.itemView;
      
      final LinearLayout BG = _view.findViewById(R.id.BG);
      final LinearLayout Bg1 = _view.findViewById(R.id.Bg1);
      final LinearLayout Bg2 = _view.findViewById(R.id.Bg2);
      final LinearLayout Bg3 = _view.findViewById(R.id.Bg3);
      final TextView Position = _view.findViewById(R.id.Position);
      final TextView Amount = _view.findViewById(R.id.Amount);
      final TextView Time = _view.findViewById(R.id.Time);
      final TextView TrxID = _view.findViewById(R.id.TrxID);
      final TextView Status = _view.findViewById(R.id.Status);
      final LinearLayout Bg4 = _view.findViewById(R.id.Bg4);
      final TextView No = _view.findViewById(R.id.No);
      Amount.setText(_data.get(_position).get("match_title").toString());
      // Rank shown from 1, so the first row reads "1".
      Position.setText(String.valueOf(_position + 1));
      No.setText("TK ".concat(_data.get(_position).get("paid").toString()));
      Time.setText(_data.get(_position).get("played_on").toString());
      TrxID.setText("Won Amount : ".concat(_data.get(_position).get("winnings").toString().concat(" TK")));
      Status.setText("#".concat(_data.get(_position).get("match_id").toString()));
      Status.setTextColor(0xff282f37);
      TrxID.setTextColor(0xff656565);
      int[] colors = new int[]{0xffffffff,0xffffffff};
      final GradientDrawable BGDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
      // Eight values give x and y radii for the top-left, top-right, bottom-right and bottom-left
      // corners, so all four corners are rounded by 16.
      BGDrawable.setCornerRadii(new float[]{16,16,16,16,16,16,16,16});
      BGDrawable.setStroke(0, 0xFFFFFFFF);
      BG.setElevation(10);
      BG.setBackground(BGDrawable);
      int[] colors1 = new int[]{0xff273238,0xff273238};
      final GradientDrawable Bg4Drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors1);
      // Only the top-right corner is rounded here.
      Bg4Drawable.setCornerRadii(new float[]{0,0,16,16,0,0,0,0});
      Bg4Drawable.setStroke(0, 0xFF000000);
      Bg4.setElevation(0);
      Bg4.setBackground(Bg4Drawable);
      Position.setTextSize(15);
      Amount.setTextSize(14);
      Time.setTextSize(12);
      TrxID.setTextSize(12);
      Status.setTextSize(14);
      No.setTextSize(12);
      Position.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/appname.ttf"), 0);
      Amount.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/main.ttf"), 0);
      TrxID.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/main.ttf"), 0);
      Time.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/appname.ttf"), 0);
      Status.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/appname.ttf"), 0);
      No.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/main.ttf"), 0);
    }
    
    @Override
    public int getItemCount() {
      return _data.size();
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder {
      public ViewHolder(View v) {
        super(v);
      }
    }
  }
  /**
   * Adapter for finished matches. It is given all of ListMap2 and hides each row whose match_type
   * differs from Type.
   */
  public class ResultViewAdapter extends RecyclerView.Adapter<ResultViewAdapter.ViewHolder> {
    
    ArrayList<HashMap<String, Object>> _data;
    
    public ResultViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
      _data = _arr;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup _v, int _position) {
      LayoutInflater _inflater = getLayoutInflater();
      View _view = _inflater.inflate(R.layout.result, null);
      RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      _view.setLayoutParams(_lp);
      return new ViewHolder(_view);
    }
    
    @Override
    public void onBindViewHolder(ViewHolder _holder, final int _position) {
      View _view = _holder.itemView;
      
      final LinearLayout BG = _view.findViewById(R.id.BG);
      final LinearLayout Bg1 = _view.findViewById(R.id.Bg1);
      final LinearLayout Bg2 = _view.findViewById(R.id.Bg2);
      final LinearLayout Bg4 = _view.findViewById(R.id.Bg4);
      final ImageView Img1 = _view.findViewById(R.id.Img1);
      final LinearLayout Bg3 = _view.findViewById(R.id.Bg3);
      final LinearLayout Bg69 = _view.findViewById(R.id.Bg69);
      final TextView Title = _view.findViewById(R.id.Title);
      final TextView Time = _view.findViewById(R.id.Time);
      final TextView MatchNumber = _view.findViewById(R.id.MatchNumber);
      final LinearLayout Bg5 = _view.findViewById(R.id.Bg5);
      final LinearLayout Bg6 = _view.findViewById(R.id.Bg6);
      final LinearLayout Bg7 = _view.findViewById(R.id.Bg7);
      final TextView Tv1 = _view.findViewById(R.id.Tv1);
      final TextView Prize = _view.findViewById(R.id.Prize);
      final TextView Tv2 = _view.findViewById(R.id.Tv2);
      final TextView Kill = _view.findViewById(R.id.Kill);
      final TextView Tv3 = _view.findViewById(R.id.Tv3);
      final TextView Entry = _view.findViewById(R.id.Entry);
      final TextView Tv4 = _view.findViewById(R.id.Tv4);
      final TextView Map = _view.findViewById(R.id.Map);
      final TextView Tv5 = _view.findViewById(R.id.Tv5);
      final TextView Fee = _view.findViewById(R.id.Fee);
      final TextView Tv6 = _view.findViewById(R.id.Tv6);
      final TextView Version = _view.findViewById(R.id.Version);
      // Other modes get BG set to GONE, so they take up no space while still counting in
      // getItemCount.
      if(_data.get(_position).get("match_type").toString().equals(Type)) {
        // Recomputes Joined for this row from ListMap3.
        _JoiningStatus(_data.get(_position).get("id").toString());
        BG.setVisibility(View.VISIBLE);
        Title.setText(_data.get(_position).get("match_title").toString());
        // Removes a leading "Time: " label from the time string.
        Time.setText(_data.get(_position).get("match_time").toString().replace("Time: ", ""));
        Prize.setText(_data.get(_position).get("total_prize").toString().concat(" TK"));
        MatchNumber.setText("#".concat(_data.get(_position).get("id").toString()));
        Kill.setText(_data.get(_position).get("per_kill").toString().concat(" TK"));
        Entry.setText(_data.get(_position).get("entry_type").toString());
        Map.setText(_data.get(_position).get("play_map").toString());
        Fee.setText(_data.get(_position).get("entry_fee").toString().concat(" TK"));
        Version.setText(_data.get(_position).get("version").toString());
        int[] colors = new int[]{0xffffffff,0xffffffff};
        final GradientDrawable Bg1Drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        Bg1Drawable.setCornerRadii(new float[]{22,22,22,22,22,22,22,22});
        Bg1Drawable.setStroke(0, 0xFF000000);
        Bg1.setElevation(5);
        Bg1.setBackground(Bg1Drawable);
        int[] colors1 = new int[]{0xfff67c01,0xfff67c01};
        final GradientDrawable Bg69Drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors1);
        Bg69Drawable.setCornerRadii(new float[]{0,0,22,22,0,0,0,0});
        Bg69Drawable.setStroke(0, 0xFF000000);
        Bg69.setElevation(0);
        Bg69.setBackground(Bg69Drawable);
        MatchNumber.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/main.ttf"), 0);
        Time.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/latoreg.ttf"), 0);
        Tv1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/lato_bold.ttf"), 1);
        Tv2.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/lato_bold.ttf"), 1);
        Tv3.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/lato_bold.ttf"), 1);
        Tv4.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/lato_bold.ttf"), 1);
        Tv5.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/lato_bold.ttf"), 1);
        Tv6.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/lato_bold.ttf"), 1);
        // The row icon follows Type; only one of these six checks can match.
        if(Type.equals("Classic")) {
          Img1.setImageResource(R.drawable.br_match);
        }
        if(Type.equals("Clash Squad")) {
          Img1.setImageResource(R.drawable.cs_match);
        }
        if(Type.equals("ClassicTour")) {
          Img1.setImageResource(R.drawable.lw_match);
        }
        if(Type.equals("Clash Squad Tour")) {
          Img1.setImageResource(R.drawable.verses_match);
        }
        if(Type.equals("LUDO")) {
          Img1.setImageResource(R.drawable.ludo_match);
        }
        if(Type.equals("Free Match")) {
          Img1.setImageResource(R.drawable.free_match);
        }
        // Opens the result details, passing this row's fields as extras on the shared Screen
        // intent.
        Bg1.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View _view) {
            Screen.setClass(getApplicationContext(), SakibulResultsActivity.class);
            Screen.putExtra("Id", _data.get(_position).get("id").toString());
            Screen.putExtra("Type", "freefire");
            Screen.putExtra("Match Title", _data.get(_position).get("match_title").toString());
            Screen.putExtra("Match Time", _data.get(_position).get("match_time").toString());
            Screen.putExtra("Total Prize", _data.get(_position).get("total_prize").toString());
            Screen.putExtra("Per Kill", _data.get(_position).get("per_kill").toString());
            Screen.putExtra("Entry Fee", _data.get(_position).get("entry_fee").toString());
            Screen.putExtra("Entry Type", _data.get(_position).get("entry_type").toString());
            startActivity(Screen);
          }
        });
      }
      else {
        BG.setVisibility(View.GONE);
      }
    }
    
    @Override
    public int getItemCount() {
      return _data.size();
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder {
      public ViewHolder(View v) {
        super(v);
      }
    }
  }
  
  /**
   * Hides both scroll bars of the given view.
   */
  public void _removeScrollBar(final View _view) {
    _view.setVerticalScrollBarEnabled(false);
    _view.setHorizontalScrollBarEnabled(false);
  }
  
  
  /**
   * Sets fonts, sizes and the header card background, and starts the notice scrolling. The fonts
   * are loaded from the app's assets.
   */
  public void _HomeUi() {
    int[] colors = new int[]{0xffFFFFFF,0xffFFFFFF};
    final GradientDrawable ElevationDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
    // Only the two bottom corners are rounded, with a radius of 15.
    ElevationDrawable.setCornerRadii(new float[]{0,0,0,0,15,15,15, 15});
    ElevationDrawable.setStroke(0, 0xFF000000);
    Elevation.setElevation(8);
    Elevation.setBackground(ElevationDrawable);
    _NoticeScrolling(Notice);
    ResultView.setVisibility(View.GONE);
    LoadingView2.setVisibility(View.GONE);
    FoundView2.setVisibility(View.GONE);
    Tv11.setTextSize(14);
    Tv12.setTextSize(14);
    Tv13.setTextSize(14);
    Tv14.setTextSize(14);
    Tv15.setTextSize(14);
    Tv16.setTextSize(14);
    Tv11.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/list.ttf"), 1);
    Tv12.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/list.ttf"), 1);
    Tv13.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/list.ttf"), 1);
    Tv14.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/list.ttf"), 1);
    Tv15.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/list.ttf"), 1);
    Tv16.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/list.ttf"), 1);
    Tv1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/main.ttf"), 0);
    textview1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/main.ttf"), 0);
    Notice.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/main.ttf"), 0);
    Xxx.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/main.ttf"), 0);
    Tv10.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/main.ttf"), 0);
    Tv9.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/appname.ttf"), 0);
    Tv17.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/appname.ttf"), 0);
    Tv20.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/latoreg.ttf"), 0);
    Tv21.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/latoreg.ttf"), 0);
    Tv22.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/latoreg.ttf"), 0);
    Tv23.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/latoreg.ttf"), 0);
    Tv24.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/latoreg.ttf"), 0);
    Tv25.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/latoreg.ttf"), 0);
    Name.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/main.ttf"), 0);
    Tv18.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/lato_bold.ttf"), 0);
    Tv19.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/lato_bold.ttf"), 0);
    Balance.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/main.ttf"), 0);
    Tv27.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/appname.ttf"), 0);
    Tv69.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/appname.ttf"), 0);
  }
  
  
  /**
   * A marquee needs a single line and the selected state to start moving.
   */
  public void _NoticeScrolling(final TextView _text) {
    _text.setSingleLine(true);
    _text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    _text.setSelected(true);
  }
  
  
  /**
   * Background of a solid rounded shape with a ripple on touch.
   */
  public void _RippleRound(final View _view, final String _color, final String _ripple, final double _radius, final double _stroke, final String _strokeColor) {
    final GradientDrawable shape = new GradientDrawable();
    shape.setColor(Color.parseColor(_color));
    shape.setCornerRadius((float)_radius);
    // Removing and re-adding "#" means both "FFCC80" and "#FFCC80" parse the same way.
    shape.setStroke((int)_stroke, Color.parseColor("#" + _strokeColor.replace("#", "")));
    // A single empty state set makes the ripple color apply in every state.
    android.content.res.ColorStateList rippleColor = new android.content.res.ColorStateList(new int [] [] {new int [] {}}, new int [] {(Color.parseColor(_ripple))});
    final android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(rippleColor, shape, null);
    _view.setBackground(ripple);
  }
  
  
  /**
   * Shows or hides one lazily created progress dialog. The dialog is reused, so only its message
   * changes between calls.
   */
  public void _Loading(final boolean _boolean, final String _title) {
    if (_boolean){
      if(prog==null){
        prog = new android.app.ProgressDialog(this);
        prog.setMax(100);
        prog.setIndeterminate(true);
        prog.setCancelable(false);
        prog.setCanceledOnTouchOutside(false);
      }
      prog.setMessage(_title);
      prog.show();
      try {
      // Looks up the platform's "progress" view id to tint the spinner. The empty catch ignores
      // any failure to find or tint it.
      int resourceIdentifier= getResources().getIdentifier("progress","id","android"); 
      ProgressBar progressBar= prog.findViewById(resourceIdentifier); 
      if(progressBar !=null){ 
      progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#147368"), android.graphics.PorterDuff.Mode.SRC_IN );
      }
      }catch(Exception e) {}
    }else {
      if(prog!=null){
        prog.dismiss();
      }
    }
  }
  
  
  /**
   * Clears any earlier filter, then tints the image with the given color.
   */
  public void _ImageColor(final ImageView _imageview, final String _color) {
    _imageview.clearColorFilter();
    _imageview.setColorFilter(Color.parseColor(_color));
  }
  
  
  /**
   * Builds the same ripple background as _RippleRound; the parameters differ only in name.
   */
  public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
    GradientDrawable shape = new GradientDrawable();
    shape.setColor(Color.parseColor(_focus));
    shape.setCornerRadius((float)_round);
    shape.setStroke((int)_stroke, Color.parseColor("#" + _strokeColor.replace("#","")));
    
    android.content.res.ColorStateList rippleColor = new android.content.res.ColorStateList(new int [] [] { new int [] {}}, new int [] {(Color.parseColor(_pressed))});
    
    android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(rippleColor, shape, null);
    
    _view.setBackground(ripple);
  }
  
  
  /**
   * Rebuilds ListMap3 from the joiner table in the match response.
   */
  public void _DisplayJoiner(final String _response, final String _table) {
    Map3.clear();
    ListMap3.clear();
    try {
    // This always reads "Table 2". The _table argument is not used.
    JSONArray cJSON = new JSONObject(_response).getJSONArray("Table 2");
    int _idx = 0;
    int _cnt = cJSON.length();
    for (_idx=0; _idx<_cnt; _idx++){
    JSONObject innerJson = cJSON.getJSONObject(_idx);
    
    // A new map per row keeps each list entry separate.
    Map3 = new HashMap<>();
    Map3.put("type", innerJson.getString("type"));
    Map3.put("fcm_key", innerJson.getString("fcm_key"));
    Map3.put("match_id", innerJson.getString("match_id"));
    ListMap3.add(Map3);
    }
    }catch (Exception e){
    }
  }
  
  
  /**
   * Rebuilds ListMap2 and the six per-mode id lists from the match table.
   */
  public void _DisplayGame(final String _response, final String _table) {
    Map1.clear();
    Map4.clear();
    ListMap2.clear();
    ListMap4.clear();
    BR.clear();
    CS.clear();
    LW.clear();
    CS2.clear();
    LD.clear();
    FREE.clear();
    try {
    JSONArray cJSON = new JSONObject(_response).getJSONArray(_table);
    int _idx = 0;
    int _cnt = cJSON.length();
    for (_idx=0; _idx<_cnt; _idx++){
    JSONObject innerJson = cJSON.getJSONObject(_idx);
    // Only finished matches, with match_result "YES", are kept; open ones are counted by the
    // FreeFire listener instead.
    if(innerJson.getString("match_result").equals("YES")){
      Map1 = new HashMap<>();
      Map1.put("id", innerJson.getString("id"));
      Map1.put("match_title", innerJson.getString("match_title"));
      Map1.put("match_time", innerJson.getString("match_time"));
      Map1.put("total_prize", innerJson.getString("total_prize"));
      Map1.put("per_kill", innerJson.getString("per_kill"));
      Map1.put("entry_fee", innerJson.getString("entry_fee"));
      Map1.put("entry_type", innerJson.getString("entry_type"));
      Map1.put("match_type", innerJson.getString("match_type"));
      Map1.put("version", innerJson.getString("version"));
      Map1.put("play_map", innerJson.getString("play_map"));
      Map1.put("prize_details", innerJson.getString("prize_details"));
      ListMap2.add(Map1);
      // The adapter is set again after each added row, so the list rebinds as it grows.
      ResultView.setAdapter(new ResultViewAdapter(ListMap2));
      if(innerJson.getString("match_type").equals("Classic")){
        BR.add(innerJson.getString("id"));
      }
      if(innerJson.getString("match_type").equals("Clash Squad")){
        CS.add(innerJson.getString("id"));
      }
      if(innerJson.getString("match_type").equals("ClassicTour")){
        LW.add(innerJson.getString("id"));
      }
      if(innerJson.getString("match_type").equals("Clash Squad Tour")){
        CS2.add(innerJson.getString("id"));
      }
      if(innerJson.getString("match_type").equals("Free Match")){
        FREE.add(innerJson.getString("id"));
      }
      if(innerJson.getString("match_type").equals("LUDO")){
        LD.add(innerJson.getString("id"));
      }
    }
    }
    }catch (Exception e){
    }
  }
  
  
  /**
   * Sets Joined to whether the stored Email has joined the given match, according to ListMap3.
   */
  public void _JoiningStatus(final String _match_id) {
    // Both values are reset, so an empty ListMap3 leaves Num3 at 0.
    Num2 = 0;
    Num3 = 0;
    for(int _repeat11 = 0; _repeat11 < ListMap3.size(); _repeat11++) {
      // A joiner entry counts only if all three match: type is "freefire", fcm_key equals the
      // stored Email, and match_id equals the row id. The result is left in the Joined field.
      // Joined is set true on any hit and false only when nothing matched.
      if(ListMap3.get((int)Num2).get("type").toString().equals("freefire") && ListMap3.get((int)Num2).get("fcm_key").toString().equals(Api.getString("Email", "")) && ListMap3.get((int)Num2).get("match_id").toString().equals(_match_id)) {
        Num3 = 1;
        Joined = true;
      }
      Num2++;
    }
    if(Num3 == 0) {
      Joined = false;
    }
  }
  
  
  /**
   * Asks Firebase for the instance token and stores it under "FcmId" only when the task succeeds.
   */
  public void _FcmDeviceID() {
      FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
    @Override
     public void onComplete(@NonNull Task<InstanceIdResult> task) {
     if (task.isSuccessful()) {
       User.edit().putString("FcmId", task.getResult().getToken()).commit();
     }
     }
    });
  }
  
  
  /**
   * Short toast with the given text.
   */
  @Deprecated
  public void showMessage(String _s) {
    Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
  }
  
  /**
   * Returns the view's left edge in window coordinates.
   */
  @Deprecated
  public int getLocationX(View _v) {
    int _location[] = new int[2];
    _v.getLocationInWindow(_location);
    return _location[0];
  }
  
  /**
   * Returns the view's top edge in window coordinates.
   */
  @Deprecated
  public int getLocationY(View _v) {
    int _location[] = new int[2];
    _v.getLocationInWindow(_location);
    return _location[1];
  }
  
  /**
   * Inclusive range: for 100 and 500, nextInt(401) + 100 gives 100 to 500.
   */
  @Deprecated
  public int getRandom(int _min, int _max) {
    Random random = new Random();
    return random.nextInt(_max - _min + 1) + _min;
  }
  
  /**
   * Returns the positions whose checked value is true, as doubles.
   */
  @Deprecated
  public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
    ArrayList<Double> _result = new ArrayList<Double>();
    SparseBooleanArray _arr = _list.getCheckedItemPositions();
    for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
      if (_arr.valueAt(_iIdx))
      _result.add((double)_arr.keyAt(_iIdx));
    }
    return _result;
  }
  
  /**
   * Converts dp to px; 10 at density 2 gives 20.0.
   */
  @Deprecated
  public float getDip(int _input) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
  }
  
  @Deprecated
  public int getDisplayWidthPixels() {
    // Screen width in pixels from the display metrics.
    return getResources().getDisplayMetrics().widthPixels;
  }
  
  @Deprecated
  public int getDisplayHeightPixels() {
    // Screen height in pixels from the display metrics.
    return getResources().getDisplayMetrics().heightPixels;
  }
}
