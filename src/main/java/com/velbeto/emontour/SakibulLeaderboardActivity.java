/*
 * Loads a ranked list of users and shows it in a RecyclerView. In onCreate it first checks for a
 * VPN; if one is connected, finishAffinity closes the activities in this task and no request is
 * sent. Otherwise it posts to the stored base URL plus "leaderboard.php". A JSON array reply is
 * parsed into ListMap and handed to a new TopViewAdapter, which shows each entry's rank,
 * "first_name" and "total_win" followed by " TK". A reply that fails to parse shows a message and
 * closes the task's activities, while a network error only shows a message.
 */
package com.velbeto.emontour;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class SakibulLeaderboardActivity extends AppCompatActivity {
	
	/**
	 * Replaced by each reply, and the adapter keeps this same list object, not a copy.
	 */
	private ArrayList<HashMap<String, Object>> ListMap = new ArrayList<>();
	
	private LinearLayout BG;
	private LinearLayout Bg1;
	private LinearLayout Bg2;
	private RecyclerView TopView;
	private ImageView Img1;
	private LinearLayout Dev1;
	private TextView Tv1;
	private LinearLayout Dev2;
	private TextView Tv2;
	private TextView Tv3;
	private LinearLayout Bg3;
	private TextView Tv4;
	
	private SharedPreferences Api;
	private SharedPreferences User;
	private RequestNetwork Leaderboard;
	private RequestNetwork.RequestListener _Leaderboard_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.sakibul_leaderboard);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		BG = findViewById(R.id.BG);
		Bg1 = findViewById(R.id.Bg1);
		Bg2 = findViewById(R.id.Bg2);
		TopView = findViewById(R.id.TopView);
		Img1 = findViewById(R.id.Img1);
		Dev1 = findViewById(R.id.Dev1);
		Tv1 = findViewById(R.id.Tv1);
		Dev2 = findViewById(R.id.Dev2);
		Tv2 = findViewById(R.id.Tv2);
		Tv3 = findViewById(R.id.Tv3);
		Bg3 = findViewById(R.id.Bg3);
		Tv4 = findViewById(R.id.Tv4);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		// Read from preferences here but not used by any code in this class.
		User = getSharedPreferences("User", Activity.MODE_PRIVATE);
		Leaderboard = new RequestNetwork(this);
		
		// The back image only finishes this screen.
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		_Leaderboard_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				// The reply must be a JSON array of objects; an object body or malformed text
				// throws and takes the catch branch below.
				try{ ListMap = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
TopView.setAdapter(new TopViewAdapter(ListMap)); } catch(Exception e) {
SketchwareUtil.showMessage(getApplicationContext(), "Something Went Wrong"); finishAffinity(); }
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// The message text is fixed and does not include either callback argument.
				SketchwareUtil.showMessage(getApplicationContext(), "Network Error: null");
			}
		};
	}
	
	private void initializeLogic() {
		// Transparent status bar with dark icons, content drawn behind it
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().setStatusBarColor(Color.TRANSPARENT);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		Tv1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/heading.ttf"), 0);
		Tv2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/heading.ttf"), 0);
		Tv3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/heading.ttf"), 0);
		Tv4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/heading.ttf"), 0);
		// The check runs once, at creation, and is not repeated on later starts.
		if (VpnDetection.IsVpnConnected(getApplicationContext())){
			finishAffinity();
		} else{
			Leaderboard.startRequestNetwork("POST", Api.getString("Api", "").concat("leaderboard.php"), "", _Leaderboard_request_listener);
		}
		// The layout manager is set in both branches, including when the task is closing.
		TopView.setLayoutManager(new LinearLayoutManager(this));
	}
	
	public class TopViewAdapter extends RecyclerView.Adapter<TopViewAdapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public TopViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _v, int _position) {
			LayoutInflater _inflater = getLayoutInflater();
			// The row is inflated without a parent, so it gets no layout params from its XML root;
			// full width and wrapped height are set here instead.
			View _v1 = _inflater.inflate(R.layout.top, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
			_v1.setLayoutParams(_lp);
			return new ViewHolder(_v1);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			// Row views are looked up on every bind because the ViewHolder stores none of them.
			View _view = _holder.itemView;
			
			final LinearLayout BG = _view.findViewById(R.id.BG);
			final LinearLayout Dev = _view.findViewById(R.id.Dev);
			final TextView Position = _view.findViewById(R.id.Position);
			final TextView UserName = _view.findViewById(R.id.UserName);
			final LinearLayout Bg1 = _view.findViewById(R.id.Bg1);
			final TextView Total = _view.findViewById(R.id.Total);
			
			// Only the top 20 entries are shown
			if (_position < 20) {
				BG.setVisibility(View.VISIBLE);
				Dev.setVisibility(View.VISIBLE);
			}
			else {
				BG.setVisibility(View.GONE);
				Dev.setVisibility(View.GONE);
			}
			Position.setText(String.valueOf(_position + 1));
			// Each entry must have "first_name" and "total_win", or toString throws. Gson reads
			// numbers as Double, so a total of 150 shows as "150.0 TK".
			UserName.setText(_data.get(_position).get("first_name").toString());
			Total.setText(_data.get(_position).get("total_win").toString().concat(" TK"));
			// Ranks 1, 2 and 3 are each replaced by a different symbol string. The later checks
			// compare against numbers, so a replaced text no longer matches any of them.
			if (Position.getText().toString().equals("1")) {
				Position.setText("\uD83C\uDFC5");
			}
			if (Position.getText().toString().equals("2")) {
				Position.setText("\uD83E\uDD48");
			}
			if (Position.getText().toString().equals("3")) {
				Position.setText("\uD83E\uDD49");
			}
			String str = Position.getText().toString();
			// Ranks 4 to 20 get a space on each side, so "7" becomes " 7 ". Rank 21 and beyond are
			// left as they are, but those rows are hidden above.
			if (str.equals("4") || (str.equals("5") || (str.equals("6") || (str.equals("7") || (str.equals("8") || (str.equals("9") || (str.equals("10") || (str.equals("11") || (str.equals("12") || (str.equals("13") || (str.equals("14") || (str.equals("15") || (str.equals("16") || (str.equals("17") || (str.equals("18") || (str.equals("19") || str.equals("20"))))))))))))))))) {
				Position.setText(" ".concat(str.concat(" ")));
			}
			// Fonts are loaded from assets again on every bind.
			Position.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf"), 0);
			UserName.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf"), 0);
			Total.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/heading.ttf"), 0);
		}
		
		@Override
		public int getItemCount() {
			// The count is the whole list, so rows past the twentieth are still bound, just
			// hidden.
			return _data.size();
		}
		
		public class ViewHolder extends RecyclerView.ViewHolder {
			public ViewHolder(View v) {
				super(v);
			}
		}
	}
	
	 @Deprecated
	public void showMessage(String _s) {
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
