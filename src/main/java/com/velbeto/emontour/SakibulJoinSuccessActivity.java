package com.velbeto.emontour;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class SakibulJoinSuccessActivity extends AppCompatActivity {
	
	/**
	 * Reused intent for going home; Done and Back only change its target class before starting it.
	 */
	private Intent Screen = new Intent();
	/**
	 * Holds the latest "telegramlink" from the settings reply and stays empty until one arrives.
	 */
	private String link = "";
	/**
	 * Replaced as a whole by each parsed settings reply, and becomes null when Gson parses an
	 * empty body.
	 */
	private HashMap<String, Object> Sakibul = new HashMap<>();
	
	private LinearLayout SuccessBG;
	private LinearLayout Bg18;
	private LinearLayout Bg17;
	private TextView Title3;
	private TextView Time3;
	private LinearLayout Bg22;
	private TextView Margin4;
	private LinearLayout Bg19;
	private LinearLayout Link;
	private LinearLayout Done;
	private ImageView Img3;
	private TextView Tv8;
	private TextView Prize3;
	private LinearLayout Bg20;
	private TextView Fee3;
	private TextView PlayerName1;
	private TextView PlayerName2;
	private TextView PlayerName3;
	private TextView PlayerName4;
	private TextView Margin5;
	private TextView Tv12;
	private ImageView Img2;
	private TextView Tv10;
	private TextView Tv11;
	
	private RequestNetwork Setting;
	private RequestNetwork.RequestListener _Setting_request_listener;
	private SharedPreferences t;
	/**
	 * Preferences whose "Api" key holds the base URL that request paths are appended to.
	 */
	private SharedPreferences Api;
	private Intent Web = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.sakibul_join_success);
		// The layout must be inflated before initialize looks up views, and initializeLogic needs
		// those view fields.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		SuccessBG = findViewById(R.id.SuccessBG);
		Bg18 = findViewById(R.id.Bg18);
		Bg17 = findViewById(R.id.Bg17);
		Title3 = findViewById(R.id.Title3);
		Time3 = findViewById(R.id.Time3);
		Bg22 = findViewById(R.id.Bg22);
		Margin4 = findViewById(R.id.Margin4);
		Bg19 = findViewById(R.id.Bg19);
		Link = findViewById(R.id.Link);
		Done = findViewById(R.id.Done);
		Img3 = findViewById(R.id.Img3);
		Tv8 = findViewById(R.id.Tv8);
		Prize3 = findViewById(R.id.Prize3);
		Bg20 = findViewById(R.id.Bg20);
		Fee3 = findViewById(R.id.Fee3);
		PlayerName1 = findViewById(R.id.PlayerName1);
		PlayerName2 = findViewById(R.id.PlayerName2);
		PlayerName3 = findViewById(R.id.PlayerName3);
		PlayerName4 = findViewById(R.id.PlayerName4);
		Margin5 = findViewById(R.id.Margin5);
		Tv12 = findViewById(R.id.Tv12);
		Img2 = findViewById(R.id.Img2);
		Tv10 = findViewById(R.id.Tv10);
		Tv11 = findViewById(R.id.Tv11);
		// The "t" preferences hold the flags written before going home.
		t = getSharedPreferences("t", Activity.MODE_PRIVATE);
		Setting = new RequestNetwork(this);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		
		Link.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Only https links leave the app; an empty link or any other scheme makes the tap
				// do nothing.
				if (link.startsWith("https://")) {
					Web.setAction(Intent.ACTION_VIEW);
					Web.setData(Uri.parse(link));
					startActivity(Web);
				}
			}
		});
		
		Done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Screen.setClass(getApplicationContext(), SakibulHomeActivity.class);
				// Each commit is a synchronous write, so both flags are stored before the home
				// activity starts.
				t.edit().putString("T", "home").commit();
				t.edit().putString("FF", "YES").commit();
				startActivity(Screen);
			}
		});
		
		_Setting_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				try {
					// The reply must be a JSON object; an array or malformed body throws and is
					// ignored by the empty catch.
					Sakibul = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
					
					if (Sakibul.containsKey("telegramlink")) {
						// Gson turns a JSON number into a Double, so toString would give, for
						// example, "5.0" rather than "5".
						link = Sakibul.get("telegramlink").toString();
					}
				}
				catch (Exception e) {
				}
			}
			
			// On failure, or on an empty or non-JSON body, the previous link is kept; if none was
			// ever loaded, the Link button stays inert.
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
	}
	
	private void initializeLogic() {
		// Every call loads the font file from assets again, and style 0 is the normal style.
		Title3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/heading.ttf"), 0);
		Tv8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		Time3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		Prize3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		Fee3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		PlayerName1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		PlayerName2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		PlayerName3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		PlayerName4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		// Transparent status bar with dark icons, content drawn behind it
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().setStatusBarColor(Color.TRANSPARENT);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		Tv12.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		_RippleRound(Link, "#F67C01", "#F67C01", 360, 0, "#FFFFFF");
		_RippleRound(Done, "#674FA3", "#26FFFFFF", 360, 0, "#FFFFFF");
		
		// Anonymous subclass whose getIns sets the radius and colour and returns itself, so it can
		// be built inline: a 13-pixel corner radius with opaque white fill.
		Bg18.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(13, 0xFFFFFFFF));
		// The elevation value is in pixels, not dp.
		Bg18.setElevation(8);
		Tv10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf"), 0);
		// "Solo" shows one name and "Duo" shows two; any other type, such as "Squad", shows all
		// four from P1 to P4.
		if (getIntent().getStringExtra("type").equals("Solo")) {
			PlayerName1.setVisibility(View.VISIBLE);
			PlayerName2.setVisibility(View.GONE);
			PlayerName3.setVisibility(View.GONE);
			PlayerName4.setVisibility(View.GONE);
			PlayerName1.setText(getIntent().getStringExtra("P1"));
		}
		else {
			if (getIntent().getStringExtra("type").equals("Duo")) {
				PlayerName1.setVisibility(View.VISIBLE);
				PlayerName2.setVisibility(View.VISIBLE);
				PlayerName3.setVisibility(View.GONE);
				PlayerName4.setVisibility(View.GONE);
				PlayerName1.setText(getIntent().getStringExtra("P1"));
				PlayerName2.setText(getIntent().getStringExtra("P2"));
			}
			else {
				PlayerName1.setVisibility(View.VISIBLE);
				PlayerName2.setVisibility(View.VISIBLE);
				PlayerName3.setVisibility(View.VISIBLE);
				PlayerName4.setVisibility(View.VISIBLE);
				PlayerName1.setText(getIntent().getStringExtra("P1"));
				PlayerName2.setText(getIntent().getStringExtra("P2"));
				PlayerName3.setText(getIntent().getStringExtra("P3"));
				PlayerName4.setText(getIntent().getStringExtra("P4"));
			}
		}
		// The remaining extras are read under the keys Title, Time, Win and fee, and their case
		// must match exactly.
		Title3.setText(getIntent().getStringExtra("Title"));
		Time3.setText(getIntent().getStringExtra("Time"));
		Prize3.setText(getIntent().getStringExtra("Win"));
		Fee3.setText(getIntent().getStringExtra("fee"));
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// This runs in onStart, not onCreate, so the request is sent again each time the screen
		// becomes visible, for example on returning from the browser. With no stored base URL, the
		// path is "setting.php" alone.
		Setting.startRequestNetwork("POST", Api.getString("Api", "").concat("setting.php"), "", _Setting_request_listener);
	}
	
	@Override
	public void onBackPressed() {
		// Back follows the same steps as Done and does not call super, so the default finish does
		// not happen here.
		Screen.setClass(getApplicationContext(), SakibulHomeActivity.class);
		t.edit().putString("T", "home").commit();
		t.edit().putString("FF", "YES").commit();
		startActivity(Screen);
	}
	/**
	 * Wraps a rounded fill in a ripple and sets it as the view's background. The '#' in
	 * _strokeColor is stripped and added back, so "FFFFFF" and "#FFFFFF" parse the same. A radius
	 * of 360 exceeds half the height of most buttons, and GradientDrawable clamps it, so the
	 * button becomes a pill shape. A stroke of 0 draws no border.
	 */
	public void _RippleRound(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
		shape.setColor(Color.parseColor(_focus));
		shape.setCornerRadius((float)_round);
		shape.setStroke((int) _stroke, Color.parseColor("#"+ _strokeColor.replace("#","")));
		// A single empty state set matches every state, so the ripple always uses _pressed. The
		// null mask leaves the ripple bounded by shape.
		android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{(Color.parseColor(_pressed))} ), shape, null);
		_view.setBackground(ripple);
	}
	
	 @Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	 @Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills index 0 with x and index 1 with y, in window pixels.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	 @Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	 @Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both ends are included: min 1 and max 6 give nextInt(6) + 1, which is from 1 to 6.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	 @Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// Only positions whose checked flag is true are added, returned as doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	 @Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the screen density: 10 at a density of 2.0 gives 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	 @Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	 @Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
}
