/*
 * Checks a login and opens Home. On first run initializeLogic stores the server base in the Api
 * prefs, and on every start it fills the fields with the last saved account. The button checks
 * that both fields are filled, then posts type one with the credentials. The listener parses the
 * reply with Gson; when the map has an email key it saves the typed credentials and opens Home,
 * otherwise it toasts the raw reply. Home and the match screens read the Email, Password and Api
 * values written here.
 */
package com.velbeto.emontour;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Launcher screen. Checks the typed email and password with the user request that Home sends and
 * opens Home on a user object.
 */
public class SakibulLoginActivity extends AppCompatActivity {
	
	/**
	 * Used once, for the start of Home after a successful login.
	 */
	private Intent Screen = new Intent();
	private HashMap<String, Object> Map1 = new HashMap<>();
	private HashMap<String, Object> Map2 = new HashMap<>();
	
	private EditText Email;
	private EditText Password;
	private LinearLayout LoginBtn;
	
	private SharedPreferences Api;
	private RequestNetwork Login;
	private RequestNetwork.RequestListener _Login_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.sakibul_login);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		Email = findViewById(R.id.Email);
		Password = findViewById(R.id.Password);
		LoginBtn = findViewById(R.id.LoginBtn);
		Api = getSharedPreferences("Api", Activity.MODE_PRIVATE);
		Login = new RequestNetwork(this);
		
		LoginBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The checks stop at the first blank field, so only one error shows at a time.
				if (Email.getText().toString().equals("")) {
					Email.setError("This Field Is Required");
					return;
				}
				if (Password.getText().toString().equals("")) {
					Password.setError("This Field Is Required");
					return;
				}
				// A fresh map on each click, since the earlier one was handed to setParams.
				Map1 = new HashMap<>();
				Map1.put("type", "one");
				Map1.put("email", Email.getText().toString());
				Map1.put("password", Password.getText().toString());
				Login.setParams(Map1, 0);
				// Same user request and path expression as Home's MySql request.
				Login.startRequestNetwork("POST", Api.getString("Api", "").concat(new Object(){
					int Ds;
					public String toString(){
						Ds=-1017370062;
						byte[] Dd= {(byte)(910783991>>>8),(byte)(1117580665>>>14),(byte)(-1120396941>>>6),(byte)(-1525634614>>>2),(byte)(658190804>>>20),(byte)(-189220657>>>18),(byte)(560865161>>>13),(byte)(-923339357>>>2),(byte)(-1017370062>>>14)}
						;return new String(Dd);
					}
				}.toString()), "", _Login_request_listener);
			}
		});
		
		_Login_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2;
				// A user object has an "email" key. Anything else is the server's refusal text.
				try {
					// A reply that is not a JSON object throws here and is treated as a refusal;
					// Gson also returns null for an empty body.
					Map2 = new Gson().fromJson(_response, new TypeToken<HashMap<String, Object>>(){}.getType());
				} catch (Exception e) {
					Map2 = null;
				}
				if ((Map2 != null) && Map2.containsKey("email")) {
					// Saved from the fields at reply time, and with commit, which writes before
					// returning, so Home can read the values as soon as it starts.
					Api.edit().putString("Email", Email.getText().toString()).commit();
					Api.edit().putString("Password", Password.getText().toString()).commit();
					Screen.setClass(getApplicationContext(), SakibulHomeActivity.class);
					startActivity(Screen);
					// finish removes the login screen, so back from Home does not return to it.
					finish();
				}
				else {
					// The whole body is toasted, so the user reads whatever text the server sent.
					SketchwareUtil.showMessage(getApplicationContext(), _response);
				}
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				SketchwareUtil.showMessage(getApplicationContext(), _param2);
			}
		};
	}
	
	private void initializeLogic() {
		// The server base comes from the "api" string until one is stored.
		if (!Api.contains("Api")) {
			Api.edit().putString("Api", getString(R.string.api)).commit();
			Api.edit().putString("Domain", Uri.parse(getString(R.string.api)).getHost()).commit();
		}
		// Logout keeps Email and Password, so the fields start with the last account.
		Email.setText(Api.getString("Email", ""));
		Password.setText(Api.getString("Password", ""));
	}
}
