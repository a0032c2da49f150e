/*
 * Runs a match-joining screen built from four panels (join form, loading, confirm, success),
 * switched by making one VISIBLE and the rest GONE. Match details arrive as Intent extras, and
 * tapping Solo, Duo or Squad sets Entry and multiplies the per-player Fee by 1, 2 or 4. Each
 * onStart posts the stored credentials to fetch the account, and that listener sets BalanceCheck
 * and the Join label. Join checks the name fields and shows the confirm panel, then Confirm calls
 * _PlayerJoining, which posts the team. The MySql listener then opens the success activity or
 * shows the server's reply. Entry, Fee, EntryFee and BalanceCheck are the state these callbacks
 * share.
 */
package com.velbeto.emontour;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SakibulJoinActivity extends AppCompatActivity {
	
	/**
	 * Cancelled in onDestroy so that no task scheduled on it outlives the activity.
	 */
	private Timer _timer = new Timer();
	private TimerTask Timer;
	
	private LinearLayout BG;
	private LinearLayout TopBar;
	/**
	 * JoinView, LoadingView and ConfirmView, together with SuccessBG, are the panels the handlers
	 * switch between by visibility.
	 */
	private LinearLayout JoinView;
	private LinearLayout LoadingView;
	private LinearLayout ConfirmView;
	private LinearLayout SuccessBG;
	private ImageView Img1;
	/**
	 * Holds the bare numeric total fee, with no currency suffix, next to the formatted Fee labels.
	 */
	private TextView ff;
	private LinearLayout Bg1;
	private LinearLayout Bg10;
	private LinearLayout Join;
	private TextView Title1;
	private TextView Time1;
	private LinearLayout Bg2;
	private TextView Margin1;
	private LinearLayout Bg4;
	private LinearLayout Bg5;
	/**
	 * Bg6 to Bg9 are shown in step with team size: Bg6 for Solo, Bg6 and Bg7 for Duo, all four for
	 * Squad.
	 */
	private LinearLayout Bg6;
	private LinearLayout Bg7;
	private LinearLayout Bg8;
	private LinearLayout Bg9;
	private TextView Prize1;
	private LinearLayout Bg3;
	private TextView Fee1;
	private TextView Tv1;
	private LinearLayout Solo;
	private LinearLayout Duo;
	private LinearLayout Squad;
	private TextView Tv2;
	private TextView Tv3;
	private TextView Tv4;
	/**
	 * Player1 to Player4 hold the names that Join checks and _PlayerJoining sends.
	 */
	private EditText Player1;
	private EditText Player2;
	private EditText Player3;
	private EditText Player4;
	private TextView Tv26;
	private TextView Tv9;
	private ProgressBar Load1;
	private LinearLayout Bg11;
	private TextView Title2;
	private TextView Time2;
	private LinearLayout Bg12;
	private TextView Margin2;
	private LinearLayout Bg13;
	private LinearLayout bg15;
	private TextView Prize2;
	private LinearLayout Bg14;
	private TextView Fee2;
	private TextView Tv5;
	/**
	 * Name1 to Name4 fill the confirm panel, while PlayerName1 to PlayerName4 fill the success
	 * panel and are also forwarded as extras after a successful join.
	 */
	private TextView Name1;
	private TextView Name2;
	private TextView Name3;
	private TextView Name4;
	private TextView Margin3;
	private LinearLayout Bg16;
	private LinearLayout Edit;
	private LinearLayout Confirm;
	private TextView Tv6;
	private TextView Tv7;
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
	
	/**
	 * Api stores the Email, Password and base URL under "Api", and User stores FcmId; all are read
	 * when building request bodies.
	 */
	private SharedPreferences Api;
	private SharedPreferences User;
	/**
	 * MySql carries the join request, and Users carries the account lookup whose reply sets
	 * BalanceCheck.
	 */
	private RequestNetwork MySql;
	private RequestNetwork Users;
	private SharedPreferences Finish;
	private SharedPreferences t;
	
	/**
	 * Total fee for the chosen team size as a whole-number string, compared against the balance in
	 * the Users listener.
	 */
	private String EntryFee = "";
	/**
	 * Empty until an option is tapped, then "Solo", "Duo" or "Squad"; while empty, Join and
	 * Confirm only show "Choose A Valid Option".
	 */
	private String Entry = "";
	/**
	 * Per-player fee taken from the Intent; the three option handlers multiply it and never change
	 * it.
	 */
	private String Fee = "";
	/**
	 * Request body rebuilt for each request before it is handed to a RequestNetwork.
	 */
	private HashMap<String, Object> Map1 = new HashMap<>();
	private String refer_by = "";
	private String username = "";
	private HashMap<String, Object> Map2 = new HashMap<>();
	private String Balance = "";
	private String FcmId = "";
	/**
	 * Empty until the Users reply is handled, then "yes" when the balance covers EntryFee or
	 * "error" when it does not.
	 */
	private String BalanceCheck = "";
	private String link = "";
	/**
	 * Set to "0" in initializeLogic and sent as the bonus field with every join request.
	 */
	private String Bonus = "";
	
	/**
	 * A single Intent reused for the link, home and success navigations, so action, data and
	 * extras set earlier stay on it.
	 */
	private Intent Screen = new Intent();
	private ProgressDialog prog;
	private RequestNetwork.RequestListener _MySql_request_listener;
	private RequestNetwork.RequestListener _Users_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// The layout must be inflated before initialize calls findViewById, and initializeLogic
		// runs last because it styles those views and reads the Intent.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.sakibul_join);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		BG = findViewById(R.id.BG);
		TopBar = findViewById(R.id.TopBar);
		JoinView = findViewById(R.id.JoinView);
		LoadingView = findViewById(R.id.LoadingView);
		ConfirmView = findViewById(R.id.ConfirmView);
		SuccessBG = findViewById(R.id.SuccessBG);
		Img1 = findViewById(R.id.Img1);
		ff = findViewById(R.id.ff);
		Bg1 = findViewById(R.id.Bg1);
		Bg10 = findViewById(R.id.Bg10);
		Join = findViewById(R.id.Join);
		Title1 = findViewById(R.id.Title1);
		Time1 = findViewById(R.id.Time1);
		Bg2 = findViewById(R.id.Bg2);
		Margin1 = findViewById(R.id.Margin1);
		Bg4 = findViewById(R.id.Bg4);
		Bg5 = findViewById(R.id.Bg5);
		Bg6 = findViewById(R.id.Bg6);
		Bg7 = findViewById(R.id.Bg7);
		Bg8 = findViewById(R.id.Bg8);
		Bg9 = findViewById(R.id.Bg9);
		Prize1 = findViewById(R.id.Prize1);
		Bg3 = findViewById(R.id.Bg3);
		Fee1 = findViewById(R.id.Fee1);
		Tv1 = findViewById(R.id.Tv1);
		Solo = findViewById(R.id.Solo);
		Duo = findViewById(R.id.Duo);
		Squad = findViewById(R.id.Squad);
		Tv2 = findViewById(R.id.Tv2);
		Tv3 = findViewById(R.id.Tv3);
		Tv4 = findViewById(R.id.Tv4);
		Player1 = findViewById(R.id.Player1);
		Player2 = findViewById(R.id.Player2);
		Player3 = findViewById(R.id.Player3);
		Player4 = findViewById(R.id.Player4);
		Tv26 = findViewById(R.id.Tv26);
		Tv9 = findViewById(R.id.Tv9);
		Load1 = findViewById(R.id.Load1);
		Bg11 = findViewById(R.id.Bg11);
		Title2 = findViewById(R.id.Title2);
		Time2 = findViewById(R.id.Time2);
		Bg12 = findViewById(R.id.Bg12);
		Margin2 = findViewById(R.id.Margin2);
		Bg13 = findViewById(R.id.Bg13);
		bg15 = findViewById(R.id.bg15);
		Prize2 = findViewById(R.id.Prize2);
		Bg14 = findViewById(R.id.Bg14);
		Fee2 = findViewById(R.id.Fee2);
		Tv5 = findViewById(R.id.Tv5);
		Name1 = findViewById(R.id.Name1);
		Name2 = findViewById(R.id.Name2);
		Name3 = findViewById(R.id.Name3);
		Name4 = findViewById(R.id.Name4);
		Margin3 = findViewById(R.id.Margin3);
		Bg16 = findViewById(R.id.Bg16);
		Edit = findViewById(R.id.Edit);
		Confirm = findViewById(R.id.Confirm);
		Tv6 = findViewById(R.id.Tv6);
		Tv7 = findViewById(R.id.Tv7);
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
		// Each name opens its own private preferences file, so keys in one are not visible in
		// another.
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		User = getSharedPreferences("User", Activity.MODE_PRIVATE);
		MySql = new RequestNetwork(this);
		Users = new RequestNetwork(this);
		Finish = getSharedPreferences("Finish", Activity.MODE_PRIVATE);
		t = getSharedPreferences("t", Activity.MODE_PRIVATE);
		
		// Img1 closes this screen and returns to whatever activity launched it.
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		// Checks the name fields in order and flags only the first empty one per tap. For example,
		// Duo with Player1 filled and Player2 empty puts the error on Player2 and stays on the
		// form. When all fields needed for the current Entry are filled, it switches to
		// ConfirmView and fills both sets of name rows.
		Join.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Entry.equals("Solo")) {
					if (Player1.getText().toString().equals("")) {
						Player1.setError("This Field Is Required");
					}
					else {
						SuccessBG.setVisibility(View.GONE);
						JoinView.setVisibility(View.GONE);
						LoadingView.setVisibility(View.GONE);
						ConfirmView.setVisibility(View.VISIBLE);
						// Name1 and PlayerName1 get the same text, so the confirm and success
						// panels show matching rows.
						Name1.setText("Player 1 : ".concat(Player1.getText().toString()));
						PlayerName1.setText("Player 1 : ".concat(Player1.getText().toString()));
						Name1.setVisibility(View.VISIBLE);
						Name2.setVisibility(View.GONE);
						Name3.setVisibility(View.GONE);
						Name4.setVisibility(View.GONE);
						PlayerName1.setVisibility(View.VISIBLE);
						PlayerName2.setVisibility(View.GONE);
						PlayerName3.setVisibility(View.GONE);
						PlayerName4.setVisibility(View.GONE);
					}
				}
				else {
					if (Entry.equals("Duo")) {
						if (Player1.getText().toString().equals("")) {
							Player1.setError("This Field Is Required");
						}
						else {
							if (Player2.getText().toString().equals("")) {
								Player2.setError("This Field Is Required");
							}
							else {
								SuccessBG.setVisibility(View.GONE);
								JoinView.setVisibility(View.GONE);
								LoadingView.setVisibility(View.GONE);
								ConfirmView.setVisibility(View.VISIBLE);
								Name1.setText("Player 1 : ".concat(Player1.getText().toString()));
								Name2.setText("Player 2 : ".concat(Player2.getText().toString()));
								PlayerName1.setText("Player 1 : ".concat(Player1.getText().toString()));
								PlayerName2.setText("Player 2 : ".concat(Player2.getText().toString()));
								Name1.setVisibility(View.VISIBLE);
								Name2.setVisibility(View.VISIBLE);
								Name3.setVisibility(View.GONE);
								Name4.setVisibility(View.GONE);
								PlayerName1.setVisibility(View.VISIBLE);
								PlayerName2.setVisibility(View.VISIBLE);
								PlayerName3.setVisibility(View.GONE);
								PlayerName4.setVisibility(View.GONE);
							}
						}
					}
					else {
						// Squad needs all four fields, checked from Player1 through Player4.
						if (Entry.equals("Squad")) {
							if (Player1.getText().toString().equals("")) {
								Player1.setError("This Field Is Required");
							}
							else {
								if (Player2.getText().toString().equals("")) {
									Player2.setError("This Field Is Required");
								}
								else {
									if (Player3.getText().toString().equals("")) {
										Player3.setError("This Field Is Required");
									}
									else {
										if (Player4.getText().toString().equals("")) {
											Player4.setError("This Field Is Required");
										}
										else {
											SuccessBG.setVisibility(View.GONE);
											JoinView.setVisibility(View.GONE);
											LoadingView.setVisibility(View.GONE);
											ConfirmView.setVisibility(View.VISIBLE);
											SuccessBG.setVisibility(View.GONE);
											Name1.setText("Player 1 : ".concat(Player1.getText().toString()));
											Name2.setText("Player 2 : ".concat(Player2.getText().toString()));
											Name3.setText("Player 3 : ".concat(Player3.getText().toString()));
											Name4.setText("Player 4 : ".concat(Player4.getText().toString()));
											PlayerName1.setText("Player 1 : ".concat(Player1.getText().toString()));
											PlayerName2.setText("Player 2 : ".concat(Player2.getText().toString()));
											PlayerName3.setText("Player 3 : ".concat(Player3.getText().toString()));
											PlayerName4.setText("Player 4 : ".concat(Player4.getText().toString()));
											Name1.setVisibility(View.VISIBLE);
											Name2.setVisibility(View.VISIBLE);
											Name3.setVisibility(View.VISIBLE);
											Name4.setVisibility(View.VISIBLE);
											PlayerName1.setVisibility(View.VISIBLE);
											PlayerName2.setVisibility(View.VISIBLE);
											PlayerName3.setVisibility(View.VISIBLE);
											PlayerName4.setVisibility(View.VISIBLE);
										}
									}
								}
							}
						}
						else {
							// Reached when no option has been tapped yet, because Entry is still
							// empty.
							SketchwareUtil.showMessage(getApplicationContext(), "Choose A Valid Option");
						}
					}
				}
			}
		});
		
		// Fee is parsed as a double and truncated to a long, so "20.5" becomes "20". A Fee that
		// does not parse as a number makes Double.parseDouble throw here.
		Solo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Entry = "Solo";
				EntryFee = String.valueOf((long)(Double.parseDouble(Fee)));
				Fee1.setText("Entry Fee : ".concat(String.valueOf((long)(Double.parseDouble(Fee))).concat("TK")));
				Fee2.setText("Entry Fee : ".concat(String.valueOf((long)(Double.parseDouble(Fee))).concat("TK")));
				Fee3.setText("Entry Fee : ".concat(String.valueOf((long)(Double.parseDouble(Fee))).concat("TK")));
				ff.setText(String.valueOf((long)(Double.parseDouble(Fee))));
				Bg6.setVisibility(View.VISIBLE);
				Bg7.setVisibility(View.GONE);
				Bg8.setVisibility(View.GONE);
				Bg9.setVisibility(View.GONE);
				// Exactly one of the three options is left activated, which marks the current
				// choice.
				Solo.setActivated(true);
				Duo.setActivated(false);
				Squad.setActivated(false);
			}
		});
		
		// The multiplication happens before truncation, so a Fee of "12.5" gives 25 and the label
		// "Entry Fee : 25TK".
		Duo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Entry = "Duo";
				EntryFee = String.valueOf((long)(Double.parseDouble(Fee) * 2));
				Fee1.setText("Entry Fee : ".concat(String.valueOf((long)(Double.parseDouble(Fee) * 2)).concat("TK")));
				ff.setText(String.valueOf((long)(Double.parseDouble(Fee) * 2)));
				Fee2.setText("Entry Fee : ".concat(String.valueOf((long)(Double.parseDouble(Fee) * 2)).concat("TK")));
				Fee3.setText("Entry Fee : ".concat(String.valueOf((long)(Double.parseDouble(Fee) * 2)).concat("TK")));
				Bg6.setVisibility(View.VISIBLE);
				Bg7.setVisibility(View.VISIBLE);
				Bg8.setVisibility(View.GONE);
				Bg9.setVisibility(View.GONE);
				Duo.setActivated(true);
				Solo.setActivated(false);
				Squad.setActivated(false);
			}
		});
		
		// With a Fee of "12.5", the product 50.0 becomes "50", and all four player rows are shown.
		Squad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Entry = "Squad";
				EntryFee = String.valueOf((long)(Double.parseDouble(Fee) * 4));
				Fee1.setText("Entry Fee : ".concat(String.valueOf((long)(Double.parseDouble(Fee) * 4)).concat("TK")));
				Fee2.setText("Entry Fee : ".concat(String.valueOf((long)(Double.parseDouble(Fee) * 4)).concat("TK")));
				Fee3.setText("Entry Fee : ".concat(String.valueOf((long)(Double.parseDouble(Fee) * 4)).concat("TK")));
				ff.setText(String.valueOf((long)(Double.parseDouble(Fee) * 4)));
				Bg6.setVisibility(View.VISIBLE);
				Bg7.setVisibility(View.VISIBLE);
				Bg8.setVisibility(View.VISIBLE);
				Bg9.setVisibility(View.VISIBLE);
				Squad.setActivated(true);
				Duo.setActivated(false);
				Solo.setActivated(false);
			}
		});
		
		// Returns to the form without clearing the fields, so the names stay there for editing.
		Edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				JoinView.setVisibility(View.VISIBLE);
				LoadingView.setVisibility(View.GONE);
				ConfirmView.setVisibility(View.GONE);
			}
		});
		
		// Turns Entry into the team size 1, 2 or 4 that _PlayerJoining switches on.
		Confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (Entry.equals("Solo")) {
					_PlayerJoining(1);
				}
				else {
					if (Entry.equals("Duo")) {
						_PlayerJoining(2);
					}
					else {
						if (Entry.equals("Squad")) {
							_PlayerJoining(4);
						}
						else {
							SketchwareUtil.showMessage(getApplicationContext(), "Choose A Valid Option");
						}
					}
				}
			}
		});
		
		Link.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (link.startsWith("https://")) {
					Screen.setAction(Intent.ACTION_VIEW);
					Screen.setData(Uri.parse(link));
					startActivity(Screen);
				}
			}
		});
		
		// Opens the home activity and closes this one, so Back does not return to the success
		// panel.
		Done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Screen.setClass(getApplicationContext(), SakibulHomeActivity.class);
				startActivity(Screen);
				finish();
			}
		});
		
		// Handles the join reply, which arrives as plain text in _param2 rather than JSON.
		_MySql_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				// If the balance check failed and the server did not report success, the
				// low-balance message replaces the server's text. While BalanceCheck is still
				// empty or "yes", the server reply decides.
				if (BalanceCheck.equals("error") && !_response.equals("Join Successfully")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Not Enough Money: Your balance is too low to join this match");
					_Loading(false, "Confirming Your Joining...");
					return;
				}
				// Success is recognised only by this exact reply string; any other text, even with
				// different case, goes to the else branch.
				if (_response.equals("Join Successfully")) {
					_Loading(false, "Confirming Your Joining...");
					// commit writes Join=True synchronously, so the flag is stored before the
					// success activity starts.
					Finish.edit().putString("Join", "True").commit();
					Screen.setClass(getApplicationContext(), SakibulJoinSuccessActivity.class);
					Screen.putExtra("P1", PlayerName1.getText().toString());
					Screen.putExtra("P2", PlayerName2.getText().toString());
					Screen.putExtra("P3", PlayerName3.getText().toString());
					Screen.putExtra("P4", PlayerName4.getText().toString());
					// Win and fee are copied from the formatted labels, so they carry the "Win
					// Prize : " and "Entry Fee : " prefixes and the "TK" suffix, not bare amounts.
					Screen.putExtra("Win", Prize1.getText().toString());
					Screen.putExtra("type", Entry);
					Screen.putExtra("Title", Title1.getText().toString());
					Screen.putExtra("fee", Fee1.getText().toString());
					Screen.putExtra("Time", Time1.getText().toString());
					SketchwareUtil.showMessage(getApplicationContext(), "Successfuly Joined");
					startActivity(Screen);
				}
				else {
					// Any other reply, such as a server error message, is shown as-is and the
					// dialog is closed so the user can retry.
					SketchwareUtil.showMessage(getApplicationContext(), _response);
					_Loading(false, "Confirming Your Joining...");
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// A failed request closes the loading dialog so Confirm can be tapped again.
				_Loading(false, "Confirming Your Joining...");
				SketchwareUtil.showMessage(getApplicationContext(), _param2);
			}
		};
		
		// Reads the account JSON to set BalanceCheck and decide whether the match can still be
		// joined.
		_Users_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				try {
					// Gson turns JSON numbers into Double, which is why the values are read back
					// through toString and parseDouble. Bad JSON or a missing key throws, and the
					// catch below leaves BalanceCheck and the labels unchanged.
					Map2 = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
				
					// Adds balance and winning, then truncates. For example, balance 30.0 and
					// winning 15.7 give 45.7, stored as "45".
					Balance = String.valueOf((long)(Double.parseDouble(Map2.get("balance").toString()) + Double.parseDouble(Map2.get("winning").toString())));
					refer_by = Map2.get("refer_by").toString();
					username = Map2.get("username").toString();
					// With whole-number values this means balance is at least the fee. For
					// example, balance 45 and fee 45 give 45 > 44, which passes.
					if (Double.parseDouble(Balance) > Double.parseDouble(EntryFee) - 1) {
						// Compares seat count with joiner count. For example, 48 players and 48
						// joiners fall into the else branch, which disables Join.
						if (Double.parseDouble(getIntent().getStringExtra("Total Player")) > Double.parseDouble(getIntent().getStringExtra("Total Joiner"))) {
							Tv26.setText("Join Now!");
						}
						else {
							Tv26.setText("MATCH FULL");
							Join.setEnabled(false);
						}
						BalanceCheck = "yes";
					}
					else {
						BalanceCheck = "error";
					}
				} catch (Exception e) {
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
	}
	
	/**
	 * Styles every view and sets which panel shows first; it expects initialize to have bound all
	 * the fields.
	 */
	private void initializeLogic() {
		Window window = getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);
		// LAYOUT_FULLSCREEN lets the content draw under the transparent status bar, and
		// LIGHT_STATUS_BAR switches the bar's icons to dark for the light theme.
		window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		// Light Mode
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		// Darkens a field's hint while it is pressed and restores it on release or cancel.
		// Returning false lets the EditText still take focus and place the cursor.
		View.OnTouchListener touchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				// The cast holds because this listener is set only on the four EditTexts below.
				EditText et = (EditText) v;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					et.setHintTextColor(Color.parseColor("#757575")); // Pressed Color
				} else if (event.getAction() == MotionEvent.ACTION_UP || 
				    event.getAction() == MotionEvent.ACTION_CANCEL) {
					et.setHintTextColor(Color.parseColor("#A0A0A0")); // Released Color
				}
				return false;
			}
		};
		Player1.setOnTouchListener(touchListener);
		Player2.setOnTouchListener(touchListener);
		Player3.setOnTouchListener(touchListener);
		Player4.setOnTouchListener(touchListener);
		
		// Sets the released hint colour before any touch, so the first press is the first change.
		Player1.setHintTextColor(Color.parseColor("#A0A0A0"));
		Player2.setHintTextColor(Color.parseColor("#A0A0A0"));
		Player3.setHintTextColor(Color.parseColor("#A0A0A0"));
		Player4.setHintTextColor(Color.parseColor("#A0A0A0"));
		Tv9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		Tv2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/list.ttf"), 1);
		Tv3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/list.ttf"), 1);
		Tv4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/list.ttf"), 1);
		_ProgressColors(Load1, "#48454E");
		// Runs before any option can be tapped, because the option handlers need Fee set from the
		// Intent.
		_GetMatchesDetails();
		Tv1.setTextSize(15);
		Tv5.setTextSize(15);
		Bonus = "0";
		// Offline at creation, the screen shows only LoadingView. Online, it opens on the join
		// form.
		if (SketchwareUtil.isConnected(getApplicationContext())) {
			LoadingView.setVisibility(View.GONE);
			ConfirmView.setVisibility(View.GONE);
			JoinView.setVisibility(View.VISIBLE);
			SuccessBG.setVisibility(View.GONE);
		}
		else {
			LoadingView.setVisibility(View.VISIBLE);
			ConfirmView.setVisibility(View.GONE);
			JoinView.setVisibility(View.GONE);
			SuccessBG.setVisibility(View.GONE);
		}
		{
			// White rounded card with elevation; a stroke width of 0 means no border is drawn.
			int[] colors = {
				Color.parseColor("#ffffff"),
				Color.parseColor("#ffffff")};
			
			android.graphics.drawable.GradientDrawable SketchUi = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, colors);
			// Eight values give an x and a y radius for each of the four corners.
			SketchUi.setCornerRadii(new float[] { 16,16,16,16,16,16,16,16 });
			SketchUi.setStroke(0,
			Color.parseColor("#000000"));
			Bg1.setElevation(8);
			Bg1.setBackground(SketchUi);
		}
		{
			int[] colors = {
				Color.parseColor("#ffffff"),
				Color.parseColor("#ffffff")};
			
			android.graphics.drawable.GradientDrawable SketchUi = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, colors);
			SketchUi.setCornerRadii(new float[] { 16,16,16,16,16,16,16,16 });
			SketchUi.setStroke(0,
			Color.parseColor("#000000"));
			Bg11.setElevation(8);
			Bg11.setBackground(SketchUi);
		}
		// A radius of 360 is larger than the button height, so the corners round into a pill
		// shape.
		_RippleRound(Join, "#674FA3", "#26FFFFFF", 360, 0, "#FFFFFF");
		_RippleRound(Edit, "#674FA3", "#26FFFFFF", 360, 0, "#FFFFFF");
		_RippleRound(Confirm, "#674FA3", "#26FFFFFF", 360, 0, "#FFFFFF");
		Title1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/headline.ttf"), 0);
		Time1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		Prize1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		Fee1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		Tv1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/headline.ttf"), 0);
		Title2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/headline.ttf"), 0);
		Time2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		Prize2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		Fee2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		Tv5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/headline.ttf"), 0);
		Name1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		Name2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		Name3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		Name4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		Margin1.setTextSize(7);
		Margin2.setTextSize(7);
		Margin3.setTextSize(7);
		Margin4.setTextSize(7);
		Margin5.setTextSize(7);
		{
			int[] colors = {
				Color.parseColor("#ffffff"),
				Color.parseColor("#ffffff")};
			
			android.graphics.drawable.GradientDrawable SketchUi = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, colors);
			SketchUi.setCornerRadii(new float[] { 13,13,13,13,13,13,13,13 });
			SketchUi.setStroke(0,
			Color.parseColor("#000000"));
			Bg18.setElevation(8);
			Bg18.setBackground(SketchUi);
		}
		Title3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/headline.ttf"), 0);
		Tv8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		Time3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		Prize3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		Fee3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		PlayerName1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		PlayerName2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		PlayerName3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		PlayerName4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		Tv9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/appname.ttf"), 0);
		Tv10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf"), 0);
		_RippleRound(Link, "#F67C01", "#FFFFFF", 360, 0, "#FFFFFF");
		_RippleRound(Done, "#674FA3", "#FFFFFF", 360, 0, "#FFFFFF");
		// An anonymous GradientDrawable subclass sets radius, stroke and fill in one expression,
		// giving a 2px light-grey border on white.
		Bg6.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns(20, 2, 0xffC0C0C0, 0xffffffff));
		Bg7.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns(20, 2, 0xffC0C0C0, 0xffffffff));
		Bg8.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns(20, 2, 0xffC0C0C0, 0xffffffff));
		Bg9.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { this.setCornerRadius(a); this.setStroke(b, c); this.setColor(d); return this; } }.getIns(20, 2, 0xffC0C0C0, 0xffffffff));
		// Hiding these rows overrides the visibility set in _GetMatchesDetails, so no name row
		// appears until an option is tapped.
		Bg6.setVisibility(View.GONE);
		Bg7.setVisibility(View.GONE);
		Bg8.setVisibility(View.GONE);
		Bg9.setVisibility(View.GONE);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// With a VPN detected, finishAffinity closes this activity and the ones below it in the
		// task.
		if (VpnDetection.IsVpnConnected(getApplicationContext())) {
			finishAffinity();
		}
		else {
			Map1 = new HashMap<>();
			// Type "one" with the stored email and password asks for one account record, which
			// _Users_request_listener reads.
			Map1.put("type", "one");
			Map1.put("email", Api.getString("Email", ""));
			Map1.put("password", Api.getString("Password", ""));
			Users.setParams(Map1, 0);
			// The URL is the stored base from "Api" plus a path suffix built at runtime from a
			// byte array.
			Users.startRequestNetwork("POST", Api.getString("Api", "").concat(new Object(){int Ds;public String toString(){Ds=-1017370062;byte[] bs={(byte)(910783991>>>8),(byte)(1117580665>>>14),(byte)(-1120396941>>>6),(byte)(-1525634614>>>2),(byte)(658190804>>>20),(byte)(-189220657>>>18),(byte)(560865161>>>13),(byte)(-923339357>>>2),(byte)(-1017370062>>>14)};return new String(bs);}}.toString()), "", _Users_request_listener);
			Map1.clear();
		}
		// Written on every start, including the branch that has just called finishAffinity.
		t.edit().putString("T", "home").commit();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	
	//custom function
	public void _ProgressColors(final ProgressBar _bar, String _color) {
		// SRC_IN keeps the spinner's shape and alpha but replaces its colour with the given one.
		_bar.getIndeterminateDrawable().setColorFilter(Color.parseColor(_color), PorterDuff.Mode.SRC_IN); 
	}
	
	
	/**
	 * Builds a rounded fill with a border and wraps it in a RippleDrawable. Passing null as the
	 * mask makes the ripple clip to the rounded content, so the press effect keeps the same
	 * corners.
	 */
	public void _RippleRound(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeColor) {
		android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable(); 
		shape.setColor(Color.parseColor(_focus)); 
		shape.setCornerRadius((float)_round); 
		// Removing and then adding "#" means the stroke colour works with or without a leading
		// "#".
		shape.setStroke((int)_stroke, Color.parseColor("#"+_strokeColor.replace("#", ""))); 
		// The single empty state set matches every view state, so the ripple uses _pressed in all
		// states.
		android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{ Color.parseColor(_pressed)}), shape, null); 
		_view.setBackground(ripple); 
	}
	
	
	public void _GetMatchesDetails() {
		// Missing extras return null. The replace and concat calls below then throw, so "Time",
		// "Win", "Entry Fee" and "Entry Type" must be present.
		Title1.setText(getIntent().getStringExtra("Match Title"));
		Title2.setText(getIntent().getStringExtra("Match Title"));
		// Removes the prefix, so "Time: 8 PM" is shown as "8 PM".
		Time1.setText(getIntent().getStringExtra("Time").replace("Time: ", ""));
		Time2.setText(getIntent().getStringExtra("Time").replace("Time: ", ""));
		Prize1.setText("Win Prize : ".concat(getIntent().getStringExtra("Win").concat("TK")));
		Prize2.setText("Win Prize : ".concat(getIntent().getStringExtra("Win").concat("TK")));
		Fee1.setText("Entry Fee : ".concat(getIntent().getStringExtra("Entry Fee").concat("TK")));
		Fee2.setText("Entry Fee : ".concat(getIntent().getStringExtra("Entry Fee").concat("TK")));
		// Both start as the per-player fee, and EntryFee is replaced with the team total once an
		// option is tapped.
		EntryFee = getIntent().getStringExtra("Entry Fee");
		Fee = getIntent().getStringExtra("Entry Fee");
		// The match type limits the choices: a Solo match offers only Solo, a Duo match offers
		// Solo and Duo, and any other value offers all three. Entry itself is not set here.
		if (getIntent().getStringExtra("Entry Type").equals("Solo")) {
			Bg6.setVisibility(View.VISIBLE);
			Bg7.setVisibility(View.GONE);
			Bg8.setVisibility(View.GONE);
			Bg9.setVisibility(View.GONE);
			Solo.setVisibility(View.VISIBLE);
			Duo.setVisibility(View.GONE);
			Squad.setVisibility(View.GONE);
		}
		else {
			if (getIntent().getStringExtra("Entry Type").equals("Duo")) {
				Bg6.setVisibility(View.VISIBLE);
				Bg7.setVisibility(View.VISIBLE);
				Bg8.setVisibility(View.GONE);
				Bg9.setVisibility(View.GONE);
				Solo.setVisibility(View.VISIBLE);
				Duo.setVisibility(View.VISIBLE);
				Squad.setVisibility(View.GONE);
			}
			else {
				Bg6.setVisibility(View.VISIBLE);
				Bg7.setVisibility(View.VISIBLE);
				Bg8.setVisibility(View.VISIBLE);
				Bg9.setVisibility(View.VISIBLE);
				Solo.setVisibility(View.VISIBLE);
				Duo.setVisibility(View.VISIBLE);
				Squad.setVisibility(View.VISIBLE);
			}
		}
	}
	
	
	/**
	 * Checks for a VPN again just before joining. Then 1, 2 or 4 chooses the type and how many
	 * names are sent; any other value sends nothing and does not show the loading dialog.
	 */
	public void _PlayerJoining(final double _team) {
		if (VpnDetection.IsVpnConnected(getApplicationContext())) {
			finishAffinity();
		}
		else {
			if (_team == 1) {
				// The dialog opens before the request starts and stays until the MySql listener
				// closes it.
				_Loading(true, "Confirming Your Joining...");
				Map1 = new HashMap<>();
				Map1.put("type", "solo");
				Map1.put("name", Player1.getText().toString());
				Map1.put("email", Api.getString("Email", ""));
				Map1.put("password", Api.getString("Password", ""));
				Map1.put("match_id", getIntent().getStringExtra("Id"));
				// fcm_key carries the stored email, and fc carries the stored FcmId.
				Map1.put("fcm_key", Api.getString("Email", ""));
				Map1.put("fc", User.getString("FcmId", ""));
				Map1.put("bonus", Bonus);
				MySql.setParams(Map1, 0);
				// All three branches post to the same base-plus-suffix URL and differ only in type
				// and name fields.
				MySql.startRequestNetwork("POST", Api.getString("Api", "").concat(new Object(){int Ds;public String toString(){Ds=-2142369476;byte[] bs={(byte)(872648017>>>5),(byte)(1814238079>>>3),(byte)(-1563180165>>>17),(byte)(-105372627>>>18),(byte)(1744736883>>>24),(byte)(839660114>>>13),(byte)(916940559>>>23),(byte)(-1699556770>>>15),(byte)(1100289794>>>7),(byte)(1012494487>>>8),(byte)(1830698077>>>21),(byte)(-2142369476>>>13)};return new String(bs);}}.toString()), "", _MySql_request_listener);
				Map1.clear();
			}
			if (_team == 2) {
				_Loading(true, "Confirming Your Joining...");
				Map1 = new HashMap<>();
				// Duo sends name and name2, matching the two fields checked by Join.
				Map1.put("type", "duo");
				Map1.put("name", Player1.getText().toString());
				Map1.put("name2", Player2.getText().toString());
				Map1.put("email", Api.getString("Email", ""));
				Map1.put("password", Api.getString("Password", ""));
				Map1.put("match_id", getIntent().getStringExtra("Id"));
				Map1.put("fcm_key", Api.getString("Email", ""));
				Map1.put("fc", User.getString("FcmId", ""));
				Map1.put("bonus", Bonus);
				MySql.setParams(Map1, 0);
				MySql.startRequestNetwork("POST", Api.getString("Api", "").concat(new Object(){int Ds;public String toString(){Ds=-2142369476;byte[] bs={(byte)(872648017>>>5),(byte)(1814238079>>>3),(byte)(-1563180165>>>17),(byte)(-105372627>>>18),(byte)(1744736883>>>24),(byte)(839660114>>>13),(byte)(916940559>>>23),(byte)(-1699556770>>>15),(byte)(1100289794>>>7),(byte)(1012494487>>>8),(byte)(1830698077>>>21),(byte)(-2142369476>>>13)};return new String(bs);}}.toString()), "", _MySql_request_listener);
				Map1.clear();
			}
			if (_team == 4) {
				_Loading(true, "Confirming Your Joining...");
				Map1 = new HashMap<>();
				// Squad sends name through name4, matching the four fields Join requires.
				Map1.put("type", "squad");
				Map1.put("name", Player1.getText().toString());
				Map1.put("name2", Player2.getText().toString());
				Map1.put("name3", Player3.getText().toString());
				Map1.put("name4", Player4.getText().toString());
				Map1.put("email", Api.getString("Email", ""));
				Map1.put("password", Api.getString("Password", ""));
				Map1.put("match_id", getIntent().getStringExtra("Id"));
				Map1.put("fcm_key", Api.getString("Email", ""));
				Map1.put("fc", User.getString("FcmId", ""));
				Map1.put("bonus", Bonus);
				MySql.setParams(Map1, 0);
				MySql.startRequestNetwork("POST", Api.getString("Api", "").concat(new Object(){int Ds;public String toString(){Ds=-2142369476;byte[] bs={(byte)(872648017>>>5),(byte)(1814238079>>>3),(byte)(-1563180165>>>17),(byte)(-105372627>>>18),(byte)(1744736883>>>24),(byte)(839660114>>>13),(byte)(916940559>>>23),(byte)(-1699556770>>>15),(byte)(1100289794>>>7),(byte)(1012494487>>>8),(byte)(1830698077>>>21),(byte)(-2142369476>>>13)};return new String(bs);}}.toString()), "", _MySql_request_listener);
				Map1.clear();
			}
		}
	}
	
	
	/**
	 * Creates one ProgressDialog on first use and reuses it afterwards; only the message is
	 * updated on each show.
	 */
	public void _Loading(final boolean _state, final String _msg) {
		if (_state == true) {
			if (prog == null) {
				prog = new ProgressDialog(SakibulJoinActivity.this);
				prog.setMax(100);
				prog.setIndeterminate(true);
				// Making it non-cancelable keeps the user waiting until a listener callback closes
				// it.
				prog.setCancelable(false);
				prog.setCanceledOnTouchOutside(false);
			}
			prog.setMessage(_msg);
			prog.show();
			try {
				// Get the "progress" androidId
				int progressId = getResources().getIdentifier("progress", "id", "android");
				ProgressBar bar = prog.findViewById(progressId);
				if (bar != null) {
					bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#147368"), PorterDuff.Mode.SRC_IN);
				}
		    } catch (Exception e) {
		    }
		} else {
			// A hide request before any dialog exists does nothing.
			if (prog != null) {
				prog.dismiss();
			}
		}
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Shows the text in a short Toast tied to the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// Fills x and y relative to the window, not the screen, and returns x.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		// Same window-relative lookup, returning y.
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Both ends are included; for 1 to 6 this is nextInt(6) + 1. nextInt throws if _max is
		// less than _min.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The sparse array can hold positions marked false, so only entries whose value is true
		// are collected.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels with the display density; for example, 16 at density 2.0 gives
		// 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Uses the current display metrics, so the value changes with orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
