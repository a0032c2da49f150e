/*
 * Reads Winning and Number from the User prefs once at creation and shows them: Winning as a TK
 * amount that falls back to 0, and Number as plain text that falls back to empty. Img1 closes the
 * screen.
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
 * Shows what can be withdrawn (the stored Winning) and the stored Number from the "User" prefs.
 */
public class SakibulWithdrawActivity extends AppCompatActivity {
	
	private ImageView Img1;
	private TextView Winning;
	private TextView Number;
	
	private SharedPreferences User;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.sakibul_withdraw);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		Img1 = findViewById(R.id.Img1);
		Winning = findViewById(R.id.Winning);
		Number = findViewById(R.id.Number);
		User = getSharedPreferences("User", Activity.MODE_PRIVATE);
		
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
	}
	
	private void initializeLogic() {
		// TK goes before the amount, as on the wallet screen, e.g. TK 120.
		Winning.setText("TK ".concat(User.getString("Winning", "0")));
		Number.setText(User.getString("Number", ""));
	}
}
