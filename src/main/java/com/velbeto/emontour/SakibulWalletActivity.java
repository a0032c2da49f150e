/*
 * Shows two amounts from the User prefs, each prefixed with TK and falling back to 0 when absent,
 * and opens the History screen from its row. The values are read once at creation, so the screen
 * shows the prefs as they were at opening.
 */
package com.velbeto.emontour;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

/**
 * Shows the Balance and Winning that Home stored in the "User" prefs, and opens the History screen.
 */
public class SakibulWalletActivity extends AppCompatActivity {
	
	/**
	 * One intent reused by every History tap.
	 */
	private Intent Screen = new Intent();
	
	private ImageView Img1;
	private TextView Balance;
	private TextView Winning;
	private LinearLayout History;
	
	private SharedPreferences User;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.sakibul_wallet);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		Img1 = findViewById(R.id.Img1);
		Balance = findViewById(R.id.Balance);
		Winning = findViewById(R.id.Winning);
		History = findViewById(R.id.History);
		User = getSharedPreferences("User", Activity.MODE_PRIVATE);
		
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		History.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				Screen.setClass(getApplicationContext(), SakibulHistoryActivity.class);
				startActivity(Screen);
			}
		});
	}
	
	private void initializeLogic() {
		// e.g. a stored 250 shows as TK 250, and with no stored value the view shows TK 0.
		Balance.setText("TK ".concat(User.getString("Balance", "0")));
		Winning.setText("TK ".concat(User.getString("Winning", "0")));
	}
}
