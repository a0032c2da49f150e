/*
 * Shows a user's transaction history in three tabs, each filling its own RecyclerView: money
 * added, match entries and withdrawals. At start-up one POST fetches the entry rows into ListMap3.
 * The add-money and withdraw tabs each send a POST through the shared MySql client when tapped,
 * and its listener routes the reply by tag. Each tab tap first shows LoadingView, then runs its
 * work on the UI thread after a short random delay from the shared Timer. The tab's activated flag
 * decides whether a late reply is still shown. A detected VPN ends every activity in the task,
 * both at start-up and before each tab request.
 */
package com.velbeto.emontour;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SakibulHistoryActivity extends AppCompatActivity {
	
	/**
	 * One Timer serves every tab tap; it is cancelled in onDestroy, so any delayed tab work still
	 * queued then never runs.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout BG;
	private LinearLayout Bg1;
	private HorizontalScrollView hscroll1;
	private LinearLayout LoadingView;
	private LinearLayout FoundView;
	private RecyclerView EntryView;
	private RecyclerView WithdrawView;
	private RecyclerView MoneyView;
	private ImageView Img1;
	private LinearLayout Dev1;
	private TextView Tv1;
	private LinearLayout Dev2;
	private LinearLayout Bg2;
	private LinearLayout List1;
	private LinearLayout List2;
	private LinearLayout List3;
	private TextView Tv2;
	private TextView Tv3;
	private TextView Tv4;
	private TextView Tv9;
	private ProgressBar Load1;
	private TextView Tv27;
	
	/**
	 * Holds the base URL ("Api") and the credentials ("Email", "Password") sent with every request
	 * here; each is read with an empty-string default.
	 */
	private SharedPreferences Api;
	private SharedPreferences User;
	/**
	 * Serves both the add-money and withdraw tabs; replies reach _MySql_request_listener, which
	 * tells them apart only by the tag passed with each request.
	 */
	private RequestNetwork MySql;
	/**
	 * Used once, from initializeLogic, to fetch the entry rows that the second tab shows.
	 */
	private RequestNetwork Statistics;
	private ProgressDialog prog;
	/**
	 * Holds only the most recently scheduled tab task; a new tap replaces the reference but does
	 * not cancel a task already queued.
	 */
	private TimerTask TabTask;
	
	/**
	 * Request parameters for the add-money and withdraw calls; a fresh map is made for each call
	 * before it is filled.
	 */
	private HashMap<String, Object> Map1 = new HashMap<>();
	/**
	 * Request parameters for the start-up statistics call.
	 */
	private HashMap<String, Object> sakibul = new HashMap<>();
	/**
	 * Add-money rows parsed from the server reply, read by MoneyViewAdapter.
	 */
	private ArrayList<HashMap<String, Object>> ListMap1 = new ArrayList<>();
	/**
	 * Withdraw rows parsed from the server reply, read by WithdrawViewAdapter.
	 */
	private ArrayList<HashMap<String, Object>> ListMap2 = new ArrayList<>();
	/**
	 * Entry rows from the statistics reply; it stays empty until that reply parses, so the entry
	 * tab shows "No History Found" before then.
	 */
	private ArrayList<HashMap<String, Object>> ListMap3 = new ArrayList<>();
	
	private RequestNetwork.RequestListener _MySql_request_listener;
	private RequestNetwork.RequestListener _Statistics_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// initialize must run before initializeLogic, because initializeLogic styles the views and
		// uses the request clients that initialize looks up and creates.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.sakibul_history);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds views, opens the two preference stores, creates both request clients and attaches the
	 * click handlers and response listeners. The click handlers read _MySql_request_listener only
	 * when tapped, which is after this method has assigned it further down.
	 */
	private void initialize(Bundle _savedInstanceState) {
		BG = findViewById(R.id.BG);
		Bg1 = findViewById(R.id.Bg1);
		hscroll1 = findViewById(R.id.hscroll1);
		LoadingView = findViewById(R.id.LoadingView);
		FoundView = findViewById(R.id.FoundView);
		EntryView = findViewById(R.id.EntryView);
		WithdrawView = findViewById(R.id.WithdrawView);
		MoneyView = findViewById(R.id.MoneyView);
		Img1 = findViewById(R.id.Img1);
		Dev1 = findViewById(R.id.Dev1);
		Tv1 = findViewById(R.id.Tv1);
		Dev2 = findViewById(R.id.Dev2);
		Bg2 = findViewById(R.id.Bg2);
		List1 = findViewById(R.id.List1);
		List2 = findViewById(R.id.List2);
		List3 = findViewById(R.id.List3);
		Tv2 = findViewById(R.id.Tv2);
		Tv3 = findViewById(R.id.Tv3);
		Tv4 = findViewById(R.id.Tv4);
		Tv9 = findViewById(R.id.Tv9);
		Load1 = findViewById(R.id.Load1);
		Tv27 = findViewById(R.id.Tv27);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		User = getSharedPreferences("User", Activity.MODE_PRIVATE);
		MySql = new RequestNetwork(this);
		Statistics = new RequestNetwork(this);
		
		// The back image closes only this activity.
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		// Add-money tab: shows the loading state at once, then requests the add-money table after
		// a delay. The MySql listener replaces the loading state with the list or the empty
		// notice.
		List1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				LoadingView.setVisibility(View.VISIBLE);
				FoundView.setVisibility(View.GONE);
				EntryView.setVisibility(View.GONE);
				WithdrawView.setVisibility(View.GONE);
				MoneyView.setVisibility(View.GONE);
				// The task runs on the Timer's thread, so every view change is handed to the UI
				// thread through runOnUiThread.
				TabTask = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Offline, the loading state stays on screen and no request is
								// made; the user must tap the tab again to retry.
								if (SketchwareUtil.isConnected(getApplicationContext())) {
									if (VpnDetection.IsVpnConnected(getApplicationContext())) {
										/* VPN is connected; close the application. */
										finishAffinity();
										return;
									}
									// The server is told which table to read and whose rows to
									// return.
									Map1 = new HashMap<>();
									Map1.put("table", "addmoney");
									Map1.put("email", Api.getString("Email", ""));
									MySql.setParams(Map1, 0);
									// The URL is the stored base URL with a fixed path appended;
									// that path string is built at run time from a byte array. The
									// tag "Add Money" is what the listener uses to send the reply
									// to MoneyView.
									MySql.startRequestNetwork("POST", Api.getString("Api", "").concat(new Object(){int value;public String toString(){value=1198451424;byte[]bytes = new byte[]{(byte)(-220957053>>>4),(byte)(-315204268>>>21),(byte)(-508036377>>>1),(byte)(-777090811>>>13),(byte)(1190416384>>>20),(byte)(-1450203701>>>2),(byte)(-869204507>>>2),(byte)(366572213>>>11),(byte)(901886985>>>18),(byte)(852506841>>>17),(byte)(1198451424>>>1)};return new String(bytes);}}.toString()), "Add Money", _MySql_request_listener);
									Map1.clear();
								}
								else {
									LoadingView.setVisibility(View.VISIBLE);
									EntryView.setVisibility(View.GONE);
									FoundView.setVisibility(View.GONE);
									WithdrawView.setVisibility(View.GONE);
									MoneyView.setVisibility(View.GONE);
								}
							}
						});
					}
				};
				// The delay in milliseconds comes from SketchwareUtil.getRandom(100, 500). The
				// activated flags below are set at once on the UI thread, so they are already in
				// place when the task or a server reply checks them.
				_timer.schedule(TabTask, SketchwareUtil.getRandom(100, 500));
				List1.setActivated(true);
				List2.setActivated(false);
				List3.setActivated(false);
			}
		});
		
		// Entry tab: no request is sent. After the delay it shows whatever ListMap3 holds from the
		// start-up statistics call.
		List2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				LoadingView.setVisibility(View.VISIBLE);
				FoundView.setVisibility(View.GONE);
				EntryView.setVisibility(View.GONE);
				WithdrawView.setVisibility(View.GONE);
				MoneyView.setVisibility(View.GONE);
				TabTask = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (SketchwareUtil.isConnected(getApplicationContext())) {
									// A new adapter wraps the current ListMap3, so a reply that
									// arrived after the previous tap is shown.
									EntryView.setAdapter(new EntryViewAdapter(ListMap3));
									if (ListMap3.size() > 0) {
										LoadingView.setVisibility(View.GONE);
										FoundView.setVisibility(View.GONE);
										MoneyView.setVisibility(View.GONE);
										WithdrawView.setVisibility(View.GONE);
										EntryView.setVisibility(View.VISIBLE);
									}
									else {
										LoadingView.setVisibility(View.GONE);
										EntryView.setVisibility(View.GONE);
										FoundView.setVisibility(View.VISIBLE);
										WithdrawView.setVisibility(View.GONE);
										MoneyView.setVisibility(View.GONE);
										SketchwareUtil.showMessage(getApplicationContext(), "No History Found");
									}
								}
								else {
									// Offline, the tab stays in its loading state even if ListMap3
									// already holds rows.
									LoadingView.setVisibility(View.VISIBLE);
									EntryView.setVisibility(View.GONE);
									FoundView.setVisibility(View.GONE);
									WithdrawView.setVisibility(View.GONE);
									MoneyView.setVisibility(View.GONE);
								}
							}
						});
					}
				};
				_timer.schedule(TabTask, SketchwareUtil.getRandom(100, 500));
				List2.setActivated(true);
				List1.setActivated(false);
				List3.setActivated(false);
			}
		});
		
		// Withdraw tab: the same flow as the add-money tab, but it asks for the withdraw table and
		// tags the request "Withdraw", so the reply goes to WithdrawView.
		List3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				LoadingView.setVisibility(View.VISIBLE);
				FoundView.setVisibility(View.GONE);
				EntryView.setVisibility(View.GONE);
				WithdrawView.setVisibility(View.GONE);
				MoneyView.setVisibility(View.GONE);
				TabTask = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (SketchwareUtil.isConnected(getApplicationContext())) {
									if (VpnDetection.IsVpnConnected(getApplicationContext())) {
										/* VPN is connected; close the application. */
										finishAffinity();
										return;
									}
									Map1 = new HashMap<>();
									Map1.put("table", "withdraw");
									Map1.put("email", Api.getString("Email", ""));
									MySql.setParams(Map1, 0);
									MySql.startRequestNetwork("POST", Api.getString("Api", "").concat(new Object(){int value;public String toString(){value=1198451424;byte[]bytes = new byte[]{(byte)(-220957053>>>4),(byte)(-315204268>>>21),(byte)(-508036377>>>1),(byte)(-777090811>>>13),(byte)(1190416384>>>20),(byte)(-1450203701>>>2),(byte)(-869204507>>>2),(byte)(366572213>>>11),(byte)(901886985>>>18),(byte)(852506841>>>17),(byte)(1198451424>>>1)};return new String(bytes);}}.toString()), "Withdraw", _MySql_request_listener);
									Map1.clear();
								}
								else {
									LoadingView.setVisibility(View.VISIBLE);
									EntryView.setVisibility(View.GONE);
									FoundView.setVisibility(View.GONE);
									WithdrawView.setVisibility(View.GONE);
									MoneyView.setVisibility(View.GONE);
								}
							}
						});
					}
				};
				_timer.schedule(TabTask, SketchwareUtil.getRandom(100, 500));
				List3.setActivated(true);
				List2.setActivated(false);
				List1.setActivated(false);
			}
		});
		
		// Handles replies for both MySql requests. Any tag other than "Add Money" is treated as a
		// withdraw reply.
		_MySql_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) 
			{
				final String _tag = _param1;
				final String _response = _param2;
				// Responses are routed only by tag, because both history tabs share one
				// RequestNetwork and one listener. An answer for a tab that is no longer chosen is
				// dropped.
				if (!(_tag.equals("Add Money") ? List1 : List3).isActivated()) {
					return;
				}
				if (_tag.equals("Add Money")) {
					// The server reports an empty history with the exact body "No Data Found". Any
					// other body is parsed as a JSON array of objects whose keys the adapters read
					// by name; a body that is no such array is shown as the server's message.
					if (_response.equals("No Data Found")) {
						LoadingView.setVisibility(View.GONE);
						EntryView.setVisibility(View.GONE);
						FoundView.setVisibility(View.VISIBLE);
						WithdrawView.setVisibility(View.GONE);
						MoneyView.setVisibility(View.GONE);
						SketchwareUtil.showMessage(getApplicationContext(), "No History Found");
					}
					else {
						try {
							ListMap1 = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						}
						catch (Exception e) {
							// A body that cannot be parsed is passed on with its text as the
							// message, so the user sees what the server actually returned.
							onErrorResponse(_tag, _response);
							return;
						}
						// Gson reads JSON numbers into Object maps as Double, and the adapters
						// read each value through toString.
						MoneyView.setAdapter(new MoneyViewAdapter(ListMap1));
						LoadingView.setVisibility(View.GONE);
						FoundView.setVisibility(View.GONE);
						MoneyView.setVisibility(View.VISIBLE);
						WithdrawView.setVisibility(View.GONE);
						EntryView.setVisibility(View.GONE);
					}
				}
				else {
					// A withdraw reply goes through the same empty-history and parse checks as an
					// add-money reply.
					if (_response.equals("No Data Found")) {
						LoadingView.setVisibility(View.GONE);
						EntryView.setVisibility(View.GONE);
						FoundView.setVisibility(View.VISIBLE);
						WithdrawView.setVisibility(View.GONE);
						MoneyView.setVisibility(View.GONE);
						SketchwareUtil.showMessage(getApplicationContext(), "No History Found");
					}
					else {
						try {
							ListMap2 = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
						}
						catch (Exception e) {
							onErrorResponse(_tag, _response);
							return;
						}
						WithdrawView.setAdapter(new WithdrawViewAdapter(ListMap2));
						LoadingView.setVisibility(View.GONE);
						FoundView.setVisibility(View.GONE);
						MoneyView.setVisibility(View.GONE);
						WithdrawView.setVisibility(View.VISIBLE);
						EntryView.setVisibility(View.GONE);
					}
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				LoadingView.setVisibility(View.GONE);
				SketchwareUtil.showMessage(getApplicationContext(), _param2);
			}
		};
		
		// Replies to the start-up statistics request. It only stores rows and swaps the entry
		// adapter and never changes which pane is visible; that is left to the entry tab's own
		// handler.
		_Statistics_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) 
			{
				final String _response = _param2;
				// A parse failure or an empty body is swallowed and ListMap3 keeps its previous
				// value. The entry tab then shows that older list, which is empty at first.
				try {
					// Gson returns null for an empty body. requireNonNull turns that into an
					// exception, so ListMap3 is never set to null.
					ListMap3 = java.util.Objects.requireNonNull(new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType()));
					EntryView.setAdapter(new EntryViewAdapter(ListMap3));
				}
				catch (Exception e) {
					
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
	}
	
	/**
	 * Styles the screen, hides all content panes until a tab is chosen, then starts the single
	 * statistics request that feeds the entry tab.
	 */
	private void initializeLogic() {
		// Clearing the translucent flag and adding the bar-background flag are both needed before
		// setStatusBarColor takes effect.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().setStatusBarColor(Color.TRANSPARENT);
		// The layout extends under the transparent status bar, and LIGHT_STATUS_BAR draws dark
		// icons on it.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		
		// Night mode is forced off for the whole app process, not just this screen.
		AppCompatDelegate.setDefaultNightMode
		(AppCompatDelegate.MODE_NIGHT_NO);
		_ProgressColors(Load1, "#48454E");
		Tv1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tamir.ttf"), 0);
		Tv9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		Tv27.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		// Nothing shows until a tab is tapped; no tab is activated at start.
		LoadingView.setVisibility(View.GONE);
		FoundView.setVisibility(View.GONE);
		EntryView.setVisibility(View.GONE);
		WithdrawView.setVisibility(View.GONE);
		MoneyView.setVisibility(View.GONE);
		// Each RecyclerView needs a layout manager before the adapters set later can lay out rows.
		MoneyView.setLayoutManager(new LinearLayoutManager(this));
		WithdrawView.setLayoutManager(new LinearLayoutManager(this));
		EntryView.setLayoutManager(new LinearLayoutManager(this));
		_removeScrollBar(hscroll1);
		Tv2.setTextSize(14);
		Tv3.setTextSize(14);
		Tv4.setTextSize(14);
		Tv2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/list.ttf"), 1);
		Tv3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/list.ttf"), 1);
		Tv4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/list.ttf"), 1);
		// Runs after the styling above, but before any request leaves this screen.
		if (VpnDetection.IsVpnConnected(getApplicationContext())) {
			/* VPN is connected; close the application. */
			finishAffinity();
			return;
		}
		// Unlike the tab requests, this call also sends the stored password.
		sakibul = new HashMap<>();
		sakibul.put("type", "statistics");
		sakibul.put("email", Api.getString("Email", ""));
		sakibul.put("password", Api.getString("Password", ""));
		Statistics.setParams(sakibul, 0);
		// The empty tag is unused, since the statistics listener ignores it.
		Statistics.startRequestNetwork("POST", Api.getString("Api", "").concat("joiners.php"), "", _Statistics_request_listener);
		sakibul.clear();
	}
	
	@Override
	public void onDestroy() {
		// Cancelling the Timer drops queued tab tasks, so none of them can touch views after the
		// activity is gone.
		super.onDestroy();
		_timer.cancel();
	}
	
	
	/**
	 * Tints the spinner drawable in place with a colour parsed from a "#RRGGBB" style string; a
	 * malformed string makes parseColor throw.
	 */
	public void _ProgressColors(final ProgressBar _progressBar, final String _hex) {
		_progressBar.getIndeterminateDrawable().setColorFilter(android.graphics.Color.parseColor(_hex), PorterDuff.Mode.SRC_IN);
	}
	
	
	/**
	 * Builds a rounded, stroked background with a ripple effect and sets it on the view. The
	 * stroke width is truncated to whole pixels, so a _stroke of 2.7 draws a 2 px border.
	 */
	public void _RippleRound(final View _view, final String _rippleColor, final String _onrippleColor, final double _radius, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
		shape.setColor(android.graphics.Color.parseColor(_rippleColor));
		shape.setCornerRadius((float)_radius);
		// Any '#' is stripped and one is added back, so "FF0000" and "#FF0000" both parse as
		// "#FF0000". The other two colours must already carry their '#'.
		shape.setStroke((int)_stroke, android.graphics.Color.parseColor("#"+_strokeColor.replace("#", "")));
		// A single empty state set applies the ripple colour in every state. With a null mask the
		// ripple is clipped to the shape.
		android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{ (android.graphics.Color.parseColor(_onrippleColor))}), shape, null);
		_view.setBackground(ripple);
	}
	
	
	/**
	 * Shows or hides one shared blocking progress dialog. Calling it with true again only updates
	 * the message on the same dialog.
	 */
	public void _Loading(final boolean _show, final String _text) {
		if (_show) {
			// The dialog is made once and reused. It cannot be cancelled by back or by touching
			// outside, so only a call with false closes it.
			if (prog == null) {
				prog = new ProgressDialog(SakibulHistoryActivity.this);
				prog.setMax(100);
				prog.setIndeterminate(true);
				prog.setCancelable(false);
				prog.setCanceledOnTouchOutside(false);
			}
			prog.setMessage(_text);
			// The spinner can only be found after show(), because the dialog's content view is
			// created then.
			prog.show();
			try {
				// Tint the dialog's built-in progress spinner
				int progressBarID = getResources().getIdentifier("progress", "id", "android");
				ProgressBar progressBar = prog.findViewById(progressBarID);
				if (progressBar != null) {
					progressBar.getIndeterminateDrawable().setColorFilter(android.graphics.Color.parseColor("#147368"), PorterDuff.Mode.SRC_IN);
				}
			}
			catch (Exception e) {
			}
		}
		else {
			// Hiding before the dialog was ever created does nothing.
			if (prog != null) {
				prog.dismiss();
			}
		}
	}
	
	
	/**
	 * Turns off both scroll bars, so the same call works for horizontal and vertical scroll views.
	 */
	public void _removeScrollBar(final View _view) {
		_view.setVerticalScrollBarEnabled(false);
		_view.setHorizontalScrollBarEnabled(false);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Uses the application context, so the toast does not keep a reference to this activity.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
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
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The sparse array can also hold positions that were unchecked, stored as false, so
			// only true entries are kept.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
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
	
	/**
	 * Binds entry rows from the statistics reply. Each row is shown as a debit, with its paid
	 * amount and its played-on time.
	 */
	public class EntryViewAdapter extends RecyclerView.Adapter<EntryViewAdapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public EntryViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
			LayoutInflater _inflater = getLayoutInflater();
			// With a null parent the inflated root loses its XML layout params, so full width and
			// wrapped height are set explicitly.
			View _v = _inflater.inflate(R.layout.transaction, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final LinearLayout bg = _view.findViewById(R.id.BG);
			final LinearLayout bg1 = _view.findViewById(R.id.Bg1);
			final LinearLayout bg2 = _view.findViewById(R.id.Bg2);
			final LinearLayout bg3 = _view.findViewById(R.id.Bg3);
			final TextView position = _view.findViewById(R.id.Position);
			final TextView amount = _view.findViewById(R.id.Amount);
			final TextView time = _view.findViewById(R.id.Time);
			final TextView trxId = _view.findViewById(R.id.TrxID);
			final TextView status = _view.findViewById(R.id.Status);
			final LinearLayout bg4 = _view.findViewById(R.id.Bg4);
			final TextView no = _view.findViewById(R.id.No);
			
			// The amount is grouped by thousands with no decimals: "1500" becomes "TK 1,500", and
			// 1234567.6 becomes "TK 1,234,568". A missing "paid" key throws a
			// NullPointerException, and a non-numeric value throws a NumberFormatException.
			amount.setText("TK ".concat(new DecimalFormat("#,###,###").format(Double.parseDouble(_data.get(_position).get("paid").toString()))));
			time.setText(_data.get(_position).get("played_on").toString());
			// Numbering starts at 1 for the first row.
			position.setText(String.valueOf(_position+1));
			int[]colors={Color.parseColor("#ffffff"),Color.parseColor("#ffffff")};
			final android.graphics.drawable.GradientDrawable gradient = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,colors);
			// The eight radii are x/y pairs for the top-left, top-right, bottom-right and
			// bottom-left corners, so every corner of the card is rounded by 16 px.
			gradient.setCornerRadii(new float[] {16,16,16 ,16 ,16 ,16,16 ,16});
			gradient.setStroke(0, Color.parseColor("#FFFFFF"));
			bg.setElevation(10);
			bg.setBackground(gradient);
			int[]colors2={Color.parseColor("#273238"),Color.parseColor("#273238")};
			final android.graphics.drawable.GradientDrawable bg4Gradient = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,colors2);
			// Only the pair at indices 2 and 3 is non-zero, so only the top-right corner of this
			// strip is rounded.
			bg4Gradient.setCornerRadii(new float[] {0,0,16 ,16 ,0 ,0,0 ,0});
			bg4Gradient.setStroke(0, Color.parseColor("#000000"));
			bg4.setElevation(0);
			bg4.setBackground(bg4Gradient);
			position.setTextSize(14);
			amount.setTextSize(14);
			time.setTextSize(12);
			trxId.setTextSize(12);
			status.setTextSize(14);
			no.setTextSize(11);
			position.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
			amount.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tamir.ttf"), 0);
			trxId.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tamir.ttf"), 0);
			time.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
			status.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
			no.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tamir.ttf"), 0);
			// Entry rows have no method or transaction id, so fixed labels are used and the id
			// line is hidden.
			no.setText("MatchEntry");
			status.setText("- debited");
			amount.setTextColor(0xFFE53935);
			status.setTextColor(0xFFF44336);
			trxId.setVisibility(View.GONE);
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
	 * Binds withdraw rows. The colours and status text follow the exact status string sent by the
	 * server.
	 */
	public class WithdrawViewAdapter extends RecyclerView.Adapter<WithdrawViewAdapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public WithdrawViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
			LayoutInflater _inflater = getLayoutInflater();
			View _v = _inflater.inflate(R.layout.transaction, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final LinearLayout bg = _view.findViewById(R.id.BG);
			final LinearLayout bg1 = _view.findViewById(R.id.Bg1);
			final LinearLayout bg2 = _view.findViewById(R.id.Bg2);
			final LinearLayout bg3 = _view.findViewById(R.id.Bg3);
			final TextView position = _view.findViewById(R.id.Position);
			final TextView amount = _view.findViewById(R.id.Amount);
			final TextView time = _view.findViewById(R.id.Time);
			final TextView trxId = _view.findViewById(R.id.TrxID);
			final TextView status = _view.findViewById(R.id.Status);
			final LinearLayout bg4 = _view.findViewById(R.id.Bg4);
			final TextView no = _view.findViewById(R.id.No);
			
			position.setText(String.valueOf(_position+1));
			// The same grouping as the entry rows applies, but it reads the "amount" key.
			amount.setText("TK ".concat(new DecimalFormat("#,###,###").format(Double.parseDouble(_data.get(_position).get("amount").toString()))));
			trxId.setText("A/N : ".concat(_data.get(_position).get("number").toString()));
			// Date and time are joined with two spaces, e.g. "date  time".
			time.setText(_data.get(_position).get("date").toString().concat("  ".concat(_data.get(_position).get("time").toString())));
			no.setText(_data.get(_position).get("method").toString());
			// The three checks are separate ifs with exact, case-sensitive matches. Any other
			// status leaves the status text and the colours unchanged by this method.
			if (_data.get(_position).get("status").toString().equals("Success")) {
				status.setText("+ success");
				status.setTextColor(0xFF4CAF50);
				amount.setTextColor(0xFF589B5A);
			}
			if (_data.get(_position).get("status").toString().equals("Pending")) {
				status.setText("pending");
				status.setTextColor(0xFFF9A825);
				amount.setTextColor(0xFFF9A825);
			}
			if (_data.get(_position).get("status").toString().equals("Failed")) {
				status.setText("rejected");
				status.setTextColor(0xFFF44336);
				amount.setTextColor(0xFFE53935);
			}
			// The card styling is identical in all three adapters.
			int[]colors={Color.parseColor("#ffffff"),Color.parseColor("#ffffff")};
			final android.graphics.drawable.GradientDrawable gradient = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,colors);
			gradient.setCornerRadii(new float[] {16,16,16 ,16 ,16 ,16,16 ,16});
			gradient.setStroke(0, Color.parseColor("#FFFFFF"));
			bg.setElevation(10);
			bg.setBackground(gradient);
			int[]colors2={Color.parseColor("#273238"),Color.parseColor("#273238")};
			final android.graphics.drawable.GradientDrawable bg4Gradient = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,colors2);
			bg4Gradient.setCornerRadii(new float[] {0,0,16 ,16 ,0 ,0,0 ,0});
			bg4Gradient.setStroke(0, Color.parseColor("#000000"));
			bg4.setElevation(0);
			bg4.setBackground(bg4Gradient);
			position.setTextSize(14);
			amount.setTextSize(14);
			time.setTextSize(12);
			trxId.setTextSize(12);
			status.setTextSize(14);
			no.setTextSize(11);
			position.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
			amount.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tamir.ttf"), 0);
			trxId.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tamir.ttf"), 0);
			time.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
			status.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
			no.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tamir.ttf"), 0);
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
	 * Binds add-money rows. It differs from the withdraw rows only in showing a transaction id and
	 * labelling success as a credit.
	 */
	public class MoneyViewAdapter extends RecyclerView.Adapter<MoneyViewAdapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public MoneyViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
			LayoutInflater _inflater = getLayoutInflater();
			View _v = _inflater.inflate(R.layout.transaction, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			_v.setLayoutParams(_lp);
			return new ViewHolder(_v);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final LinearLayout bg = _view.findViewById(R.id.BG);
			final LinearLayout bg1 = _view.findViewById(R.id.Bg1);
			final LinearLayout bg2 = _view.findViewById(R.id.Bg2);
			final LinearLayout bg3 = _view.findViewById(R.id.Bg3);
			final TextView position = _view.findViewById(R.id.Position);
			final TextView amount = _view.findViewById(R.id.Amount);
			final TextView time = _view.findViewById(R.id.Time);
			final TextView trxId = _view.findViewById(R.id.TrxID);
			final TextView status = _view.findViewById(R.id.Status);
			final LinearLayout bg4 = _view.findViewById(R.id.Bg4);
			final TextView no = _view.findViewById(R.id.No);
			
			position.setText(String.valueOf(_position+1));
			// A missing "trxid" key throws a NullPointerException here, before the rest of the row
			// is filled.
			trxId.setText("TxnID : ".concat(_data.get(_position).get("trxid").toString()));
			time.setText(_data.get(_position).get("date").toString().concat("  ".concat(_data.get(_position).get("time").toString())));
			amount.setText("TK ".concat(new DecimalFormat("#,###,###").format(Double.parseDouble(_data.get(_position).get("amount").toString()))));
			no.setText(_data.get(_position).get("method").toString());
			// Any status other than these three exact values keeps the text and colours the row
			// view already has.
			if (_data.get(_position).get("status").toString().equals("Success")) {
				status.setText("+ credited");
				status.setTextColor(0xFF4CAF50);
				amount.setTextColor(0xFF589B5A);
			}
			if (_data.get(_position).get("status").toString().equals("Pending")) {
				status.setText("pending");
				status.setTextColor(0xFFF9A825);
				amount.setTextColor(0xFFF9A825);
			}
			if (_data.get(_position).get("status").toString().equals("Failed")) {
				status.setText("rejected");
				status.setTextColor(0xFFF44336);
				amount.setTextColor(0xFFE53935);
			}
			int[]colors={Color.parseColor("#ffffff"),Color.parseColor("#ffffff")};
			final android.graphics.drawable.GradientDrawable gradient = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,colors);
			gradient.setCornerRadii(new float[] {16,16,16 ,16 ,16 ,16,16 ,16});
			gradient.setStroke(0, Color.parseColor("#FFFFFF"));
			bg.setElevation(10);
			bg.setBackground(gradient);
			int[]colors2={Color.parseColor("#273238"),Color.parseColor("#273238")};
			final android.graphics.drawable.GradientDrawable bg4Gradient = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,colors2);
			bg4Gradient.setCornerRadii(new float[] {0,0,16 ,16 ,0 ,0,0 ,0});
			bg4Gradient.setStroke(0, Color.parseColor("#000000"));
			bg4.setElevation(0);
			bg4.setBackground(bg4Gradient);
			position.setTextSize(14);
			amount.setTextSize(14);
			time.setTextSize(12);
			trxId.setTextSize(12);
			status.setTextSize(14);
			no.setTextSize(11);
			position.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
			amount.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tamir.ttf"), 0);
			trxId.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tamir.ttf"), 0);
			time.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
			status.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
			no.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tamir.ttf"), 0);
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
}
