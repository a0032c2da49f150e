/*
 * Shows six rule texts in one activity, one at a time, chosen by six tappable tabs. On start it
 * styles the window, fonts and tabs, then posts a request to a base address read from the "Api"
 * preferences with "rules.php" appended. The response listener parses the JSON body and stores
 * each text in a string field. The tab click handlers repaint every tab, highlighting the tapped
 * one, and copy the matching field into the Rules view. Until a response arrives those fields stay
 * empty, so tapping a tab clears the text.
 */
package com.velbeto.emontour;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class SakibulAllrulesActivity extends AppCompatActivity {

	private LinearLayout linear1;
	private TextView Xxx;
	private LinearLayout linear2;
	private ScrollView vscroll2;
	private HorizontalScrollView Scroll2;
	private LinearLayout Bg25;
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
	private LinearLayout linear3;
	private TextView Rules;

	/**
	 * rules sends the single request; Api is the "Api" preferences file whose "Api" key holds the
	 * base address that the request path is appended to.
	 */
	private RequestNetwork rules;
	private SharedPreferences Api;
	private RequestNetwork.RequestListener _rules_request_listener;
	
	/**
	 * Texts for each tab, filled by the response listener: List1 shows BRS, List2 CSS, List3 LWS,
	 * List4 CS2S, List5 LDS and List6 FREES.
	 */
	private String BRS = "";
	private String CSS = "";
	private String CS2S = "";
	private String LWS = "";
	private String FREES = "";
	private String LDS = "";
	/**
	 * Holds the last parsed response body; each response replaces it.
	 */
	private HashMap<String, Object> Map = new HashMap<>();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.sakibul_allrules);
		// initialize must run before initializeLogic, which uses the views and the request
		// listener assigned here.
		initialize(_savedInstanceState);
		com.google.firebase.FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		Xxx = findViewById(R.id.Xxx);
		linear2 = findViewById(R.id.linear2);
		vscroll2 = findViewById(R.id.vscroll2);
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
		linear3 = findViewById(R.id.linear3);
		Rules = findViewById(R.id.Rules);
		rules = new RequestNetwork(this);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		
		// Each tab handler paints the tapped tab amber with an amber border and the other five
		// lavender with a grey border, then shows that tab's text. All six handlers repeat this
		// pattern with a different selected tab and field.
		List1.setOnClickListener(new View.OnClickListener() { public void onClick(View _view) {
				_RippleRound(List1, "#FEC107", "#9E9E9E", 17, 2, "#FEC107");
				_RippleRound(List2, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List3, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List4, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List5, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List6, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				Rules.setText(BRS);
		}});
		
		List2.setOnClickListener(new View.OnClickListener() { public void onClick(View _view) {
				_RippleRound(List2, "#FEC107", "#9E9E9E", 17, 2, "#FEC107");
				_RippleRound(List1, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List3, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List4, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List5, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List6, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				Rules.setText(CSS);
		}});
		
		List3.setOnClickListener(new View.OnClickListener() { public void onClick(View _view) {
				_RippleRound(List3, "#FEC107", "#9E9E9E", 17, 2, "#FEC107");
				_RippleRound(List2, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List1, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List4, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List5, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List6, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				Rules.setText(LWS);
		}});
		
		List4.setOnClickListener(new View.OnClickListener() { public void onClick(View _view) {
				_RippleRound(List4, "#FEC107", "#9E9E9E", 17, 2, "#FEC107");
				_RippleRound(List2, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List3, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List1, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List5, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List6, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				Rules.setText(CS2S);
		}});
		
		List5.setOnClickListener(new View.OnClickListener() { public void onClick(View _view) {
				_RippleRound(List5, "#FEC107", "#9E9E9E", 17, 2, "#FEC107");
				_RippleRound(List2, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List3, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List4, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List1, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List6, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				Rules.setText(LDS);
		}});
		
		List6.setOnClickListener(new View.OnClickListener() { public void onClick(View _view) {
				_RippleRound(List6, "#FEC107", "#9E9E9E", 17, 2, "#FEC107");
				_RippleRound(List2, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List3, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List4, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List5, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				_RippleRound(List1, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
				Rules.setText(FREES);
		}});
		
		_rules_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				// The body must be a JSON object whose keys CS2, LW, CS, Free, BR and LD are all
				// present; any other body is reported as an error. Gson reads numbers as Double, so
				// a value of 3 shows as "3.0".
				try {
					// A null or empty body makes fromJson return null, so the get calls below
					// throw and the error message is shown.
					Map = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
					
					// A missing key throws on toString partway through, and the fields assigned
					// before it keep their new values.
					CS2S = Map.get("CS2").toString();
					LWS = Map.get("LW").toString();
					CSS = Map.get("CS").toString();
					FREES = Map.get("Free").toString();
					// BR is shown straight away because List1, the tab highlighted at start, shows
					// BR.
					Rules.setText(Map.get("BR").toString());
					BRS = Map.get("BR").toString();
					LDS = Map.get("LD").toString();
				}
				catch (Exception e) {
					SketchwareUtil.showMessage(getApplicationContext(), "Error loading rules");
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// Failures only show the message; the tab texts keep whatever they held before.
				SketchwareUtil.showMessage(getApplicationContext(), "Error loading rules");
			}
		};
	}
	
	private void initializeLogic() {
		Window w = getWindow();
		// Clearing translucency and drawing system bar backgrounds lets the transparent colour
		// apply; the visibility flags lay content under the status bar and ask for dark status
		// icons.
		w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		w.setStatusBarColor(Color.TRANSPARENT);
		w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		// The second argument is a style: 0 is normal, 1 is bold. createFromAsset throws if the
		// font file is missing from assets.
		Rules.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		Xxx.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/heading.ttf"), 1);
		// List1 starts selected; unlike in the click handlers, its pressed colour here is amber
		// too.
		_RippleRound(List1, "#FEC107", "#FEC107", 17, 2, "#FEC107");
		_RippleRound(List2, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
		_RippleRound(List3, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
		_RippleRound(List4, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
		_RippleRound(List5, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
		_RippleRound(List6, "#C5CAE8", "#9E9E9E", 17, 2, "#757575");
		_removeScrollBar(vscroll2);
		_removeScrollBar(Scroll2);
		Tv11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/list.ttf"), 1);
		Tv12.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/list.ttf"), 1);
		Tv13.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/list.ttf"), 1);
		Tv14.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/list.ttf"), 1);
		Tv15.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/list.ttf"), 1);
		Tv16.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/list.ttf"), 1);
		// Sent last, once the views and listener exist; the request body is empty.
		rules.startRequestNetwork("POST", Api.getString("Api", "").concat("rules.php"), "", _rules_request_listener);
	}
	
	
	/**
	 * Builds a rounded fill with a border and wraps it in a ripple that shows _pressed when
	 * touched. The radius is in pixels, and the stroke width is cut to an int, so 2.0 gives 2 px.
	 * The stroke colour has any "#" removed and one prepended, so "757575" and "#757575" both
	 * parse; an unparseable colour throws IllegalArgumentException.
	 */
	public void _RippleRound(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeclr) {
		android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable(); 
		shape.setColor(Color.parseColor(_focus));
		shape.setCornerRadius((float)_round);
		shape.setStroke((int)_stroke, Color.parseColor("#"+_strokeclr.replace("#", ""))); 
		// A single empty state set matches every state, so the ripple always uses _pressed; with
		// no mask layer the ripple is bounded by the shape.
		android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{ Color.parseColor(_pressed) }), shape, null); 
		_view.setBackground(ripple);
	}
	
	
	/**
	 * Hides both scroll bars; scrolling itself still works.
	 */
	public void _removeScrollBar(final View _view) {
		_view.setVerticalScrollBarEnabled(false);
		_view.setHorizontalScrollBarEnabled(false);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Position in the window's coordinates, not the screen's; index 0 is x.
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
		// Inclusive on both ends: min 3 and max 5 call nextInt(3), giving 0 to 2, plus 3 gives 3
		// to 5. A max below min gives a non-positive bound, and nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// Keys are item positions and a value is true only while that item is checked, so
		// unchecked entries are skipped; positions come back as doubles.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels for the current density: 10 at density 2.0 gives 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Width and height come from the current display metrics, in pixels.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
