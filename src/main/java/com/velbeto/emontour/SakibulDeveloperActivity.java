/*
 * Puts the app_name string and the installed package's versionName into two text views, and Img1
 * closes the screen.
 */
package com.velbeto.emontour;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

/**
 * Shows the app's name and its versionName.
 */
public class SakibulDeveloperActivity extends AppCompatActivity {
	
	private String Version = "";
	
	private ImageView Img1;
	private TextView AppName;
	private TextView AppVersion;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.sakibul_developer);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		Img1 = findViewById(R.id.Img1);
		AppName = findViewById(R.id.AppName);
		AppVersion = findViewById(R.id.AppVersion);
		
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
	}
	
	private void initializeLogic() {
		try {
			// If the lookup throws, Version keeps its empty start value, so the version view is
			// blank.
			Version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (android.content.pm.PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		AppName.setText(getString(R.string.app_name));
		AppVersion.setText(Version);
	}
}
