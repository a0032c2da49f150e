package com.velbeto.emontour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LeaderboardRulesTest extends StandIn {
	
	@Test
	public void leaderboardRanksWinnersWithMedals() {
		SakibulLeaderboardActivity activity = start(SakibulLeaderboardActivity.class, null);
		RecyclerView list = view(activity, R.id.TopView);
		waitFor(activity, () -> list.getChildCount() == 4);
		assertEquals("\uD83C\uDFC5", ((TextView) list.getChildAt(0).findViewById(R.id.Position)).getText().toString());
		assertEquals("Rahim", ((TextView) list.getChildAt(0).findViewById(R.id.UserName)).getText().toString());
		assertEquals("270 TK", ((TextView) list.getChildAt(0).findViewById(R.id.Total)).getText().toString());
		assertEquals(" 4 ", ((TextView) list.getChildAt(3).findViewById(R.id.Position)).getText().toString());
	}
}
