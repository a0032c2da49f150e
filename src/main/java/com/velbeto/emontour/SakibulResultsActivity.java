/*
 * Fills seven text views from string extras at creation, with no request, and Img1 closes the
 * screen. Match Title and Entry Type may be missing, but the other five extras are dereferenced
 * and must be present.
 */
package com.velbeto.emontour;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

/**
 * Shows the finished match that a Results row of Home was tapped for, from the extras Home puts.
 */
public class SakibulResultsActivity extends AppCompatActivity {
	
	private ImageView Img1;
	private TextView Title;
	private TextView Time;
	private TextView MatchNumber;
	private TextView Prize;
	private TextView Kill;
	private TextView Fee;
	private TextView Entry;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.sakibul_results);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		Img1 = findViewById(R.id.Img1);
		Title = findViewById(R.id.Title);
		Time = findViewById(R.id.Time);
		MatchNumber = findViewById(R.id.MatchNumber);
		Prize = findViewById(R.id.Prize);
		Kill = findViewById(R.id.Kill);
		Fee = findViewById(R.id.Fee);
		Entry = findViewById(R.id.Entry);
		
		Img1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
	}
	
	private void initializeLogic() {
		Title.setText(getIntent().getStringExtra("Match Title"));
		// Drops a Time: prefix if there is one, e.g. Time: 09:00 AM shows as 09:00 AM.
		Time.setText(getIntent().getStringExtra("Match Time").replace("Time: ", ""));
		// The Id gets a # prefix, e.g. 3 shows as #3.
		MatchNumber.setText("#".concat(getIntent().getStringExtra("Id")));
		Prize.setText(getIntent().getStringExtra("Total Prize").concat(" TK"));
		Kill.setText(getIntent().getStringExtra("Per Kill").concat(" TK"));
		Fee.setText(getIntent().getStringExtra("Entry Fee").concat(" TK"));
		Entry.setText(getIntent().getStringExtra("Entry Type"));
	}
}
