/*
 * Fetches both match tables with one POST and filters them on the device. initializeLogic reads
 * the category from the Type extra, ends the whole task when a VPN is active, and otherwise sends
 * the stored credentials with the two table names. The listener counts joiner rows per match id,
 * keeps the matches of that category whose match_result is NO, and hands the rows to
 * MatchViewAdapter, switching between the list and the empty view. Tapping Join copies the row's
 * fields into the shared Screen intent and starts the Join screen.
 */
package com.velbeto.emontour;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the open matches (match_result "NO") of the category given in the "Type" extra. A row's
 * Join opens the Join screen with the extras that it reads.
 */
public class SakibulFreefireActivity extends AppCompatActivity {
	
	/**
	 * One Intent is reused for every Join tap; each tap overwrites the same extras before starting
	 * it.
	 */
	private Intent Screen = new Intent();
	private String Type = "";
	/**
	 * Holds the request params first, then is replaced by a new map for each match row, so no two
	 * rows share a map.
	 */
	private HashMap<String, Object> Map1 = new HashMap<>();
	private ArrayList<HashMap<String, Object>> ListMap = new ArrayList<>();
	/**
	 * Holds the match_id of every joiner row, one entry per join, so a match id appears once for
	 * each time it was joined.
	 */
	private ArrayList<String> ListString = new ArrayList<>();
	
	private ImageView Img1;
	private TextView Tv1;
	private RecyclerView MatchView;
	private LinearLayout FoundView;
	
	private SharedPreferences Api;
	private RequestNetwork FreeFire;
	private RequestNetwork.RequestListener _FreeFire_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.sakibul_freefire);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		Img1 = findViewById(R.id.Img1);
		Tv1 = findViewById(R.id.Tv1);
		MatchView = findViewById(R.id.MatchView);
		FoundView = findViewById(R.id.FoundView);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		FreeFire = new RequestNetwork(this);
		
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		_FreeFire_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				// Both lists are cleared first, so a repeated response replaces the rows instead
				// of adding to them.
				ListMap.clear();
				ListString.clear();
				// A malformed body or entry stops the parse; the matches read so far are listed.
				try {
					// Table 2 is read before Table 1 because the join counts must be ready while
					// Table 1 is filtered; the body is parsed once for each table.
					JSONArray joiners = new JSONObject(_response).getJSONArray("Table 2");
					for (int i = 0; i < joiners.length(); i++) {
						ListString.add(joiners.getJSONObject(i).getString("match_id"));
					}
					JSONArray matches = new JSONObject(_response).getJSONArray("Table 1");
					for (int i = 0; i < matches.length(); i++) {
						JSONObject match = matches.getJSONObject(i);
						// If the Type extra was missing, Type is null and equals never matches, so
						// no row is kept.
						if (match.getString("match_type").equals(Type) && match.getString("match_result").equals("NO")) {
							// Counts the joiner rows whose match_id equals this match's id; e.g.
							// joiner ids 3, 5, 3 give 2 for match 3 and 1 for match 5.
							int joined = 0;
							for (int j = 0; j < ListString.size(); j++) {
								if (ListString.get(j).equals(match.getString("id"))) {
									joined++;
								}
							}
							Map1 = new HashMap<>();
							Map1.put("id", match.getString("id"));
							Map1.put("match_title", match.getString("match_title"));
							Map1.put("match_time", match.getString("match_time"));
							Map1.put("total_prize", match.getString("total_prize"));
							Map1.put("per_kill", match.getString("per_kill"));
							Map1.put("entry_fee", match.getString("entry_fee"));
							Map1.put("entry_type", match.getString("entry_type"));
							Map1.put("play_map", match.getString("play_map"));
							Map1.put("version", match.getString("version"));
							Map1.put("total_player", match.getString("total_player"));
							// Kept as text so the adapter can join it with total_player, e.g.
							// 2/48.
							Map1.put("joined", String.valueOf(joined));
							ListMap.add(Map1);
						}
					}
				} catch (Exception e) {
				}
				// A new adapter is set on every response, even one with no rows, so rows from an
				// earlier response do not stay on screen.
				MatchView.setAdapter(new MatchViewAdapter(ListMap));
				// Exactly one of the list and the empty view is visible afterwards.
				if (ListMap.size() > 0) {
					MatchView.setVisibility(View.VISIBLE);
					FoundView.setVisibility(View.GONE);
				}
				else {
					MatchView.setVisibility(View.GONE);
					FoundView.setVisibility(View.VISIBLE);
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// A failed request only shows a toast; the list and the empty view keep their
				// previous state.
				SketchwareUtil.showMessage(getApplicationContext(), _param2);
			}
		};
	}
	
	private void initializeLogic() {
		// Read before the request is sent, so the listener's filter has the category.
		Type = getIntent().getStringExtra("Type");
		Tv1.setText(Type);
		MatchView.setLayoutManager(new LinearLayoutManager(this));
		// With a VPN active, every activity of the task is finished and no request is sent.
		if (VpnDetection.IsVpnConnected(getApplicationContext())) {
			finishAffinity();
		} else {
			Map1 = new HashMap<>();
			Map1.put("table1", "freefire");
			Map1.put("table2", "joiners");
			// The credentials come from the Api prefs, which the login screen writes.
			Map1.put("email", Api.getString("Email", ""));
			Map1.put("password", Api.getString("Password", ""));
			FreeFire.setParams(Map1, 0);
			// Same tables request and path expression as Home's FreeFire request.
			FreeFire.startRequestNetwork("POST", Api.getString("Api", "").concat(new Object(){
				int Ds;
				public String toString(){
					Ds=-672588780;
					byte[] Dd= {(byte)(1864558683>>>9),(byte)(1639172025>>>24),(byte)(-1311365038>>>12),(byte)(2105400092>>>6),(byte)(-1503713446>>>20),(byte)(-2140248633>>>5),(byte)(249660691>>>17),(byte)(2002854304>>>2),(byte)(-672588780>>>6)}
					;return new String(Dd);
				}
			}.toString()), "", _FreeFire_request_listener);
		}
	}
	
	/**
	 * Keeps the list it is given, not a copy; here that is ListMap, which the listener clears and
	 * refills on each response.
	 */
	public class MatchViewAdapter extends RecyclerView.Adapter<MatchViewAdapter.ViewHolder> {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public MatchViewAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public ViewHolder onCreateViewHolder(ViewGroup _v, int _position) {
			LayoutInflater _inflater = getLayoutInflater();
			// Inflated with no parent, so the layout params set next give the row the list's full
			// width and its own height.
			View _v1 = _inflater.inflate(R.layout.match, null);
			RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
			_v1.setLayoutParams(_lp);
			return new ViewHolder(_v1);
		}
		
		@Override
		public void onBindViewHolder(ViewHolder _holder, final int _position) {
			View _view = _holder.itemView;
			
			final TextView Title = _view.findViewById(R.id.Title);
			final TextView Time = _view.findViewById(R.id.Time);
			final TextView Prize = _view.findViewById(R.id.Prize);
			final TextView Kill = _view.findViewById(R.id.Kill);
			final TextView Fee = _view.findViewById(R.id.Fee);
			final TextView Entry = _view.findViewById(R.id.Entry);
			final TextView PlayMap = _view.findViewById(R.id.PlayMap);
			final TextView Version = _view.findViewById(R.id.Version);
			final TextView Joined = _view.findViewById(R.id.Joined);
			final LinearLayout Join = _view.findViewById(R.id.Join);
			
			final HashMap<String, Object> _item = _data.get(_position);
			// Every key read here is put by the listener; a row map without one of them would
			// throw on toString.
			Title.setText(_item.get("match_title").toString());
			Time.setText(_item.get("match_time").toString());
			// The money fields get a TK suffix, e.g. 400 shows as 400 TK.
			Prize.setText(_item.get("total_prize").toString().concat(" TK"));
			Kill.setText(_item.get("per_kill").toString().concat(" TK"));
			Fee.setText(_item.get("entry_fee").toString().concat(" TK"));
			Entry.setText(_item.get("entry_type").toString());
			PlayMap.setText(_item.get("play_map").toString());
			Version.setText(_item.get("version").toString());
			// Shows the joined count over the player total, e.g. 2/48.
			Joined.setText(_item.get("joined").toString().concat("/").concat(_item.get("total_player").toString()));
			Join.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					Screen.setClass(getApplicationContext(), SakibulJoinActivity.class);
					// Total Joiner passes the count worked out from Table 2, not a value taken
					// from the server row.
					Screen.putExtra("Id", _item.get("id").toString());
					Screen.putExtra("Match Title", _item.get("match_title").toString());
					Screen.putExtra("Time", _item.get("match_time").toString());
					Screen.putExtra("Win", _item.get("total_prize").toString());
					Screen.putExtra("Entry Fee", _item.get("entry_fee").toString());
					Screen.putExtra("Entry Type", _item.get("entry_type").toString());
					Screen.putExtra("Total Player", _item.get("total_player").toString());
					Screen.putExtra("Total Joiner", _item.get("joined").toString());
					startActivity(Screen);
				}
			});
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
