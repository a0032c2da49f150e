/*
 * Shows three strings cached in the User prefs, with empty text for any key never stored, and Img1
 * closes the screen. Nothing is fetched here, so the values are whatever was last written to those
 * prefs.
 */
package com.velbeto.emontour;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

/**
 * The Refer entry of Home's Profile menu: shows the stored Name, Username and Number from the
 * "User" prefs.
 */
public class SakibulProfileActivity extends AppCompatActivity {
	
	private ImageView Img1;
	private TextView Name;
	private TextView Username;
	private TextView Number;
	
	private SharedPreferences User;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.sakibul_profile);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		Img1 = findViewById(R.id.Img1);
		Name = findViewById(R.id.Name);
		Username = findViewById(R.id.Username);
		Number = findViewById(R.id.Number);
		// The Wallet and Withdraw screens read other keys of this same User prefs file.
		User = getSharedPreferences("User", Activity.MODE_PRIVATE);
		
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
	}
	
	private void initializeLogic() {
		// Read once at creation, so later writes to the prefs show only when the screen is opened
		// again.
		Name.setText(User.getString("Name", ""));
		Username.setText(User.getString("Username", ""));
		Number.setText(User.getString("Number", ""));
	}
}
