/*
 * Checks the leaderboard and rules screens against the local server and against a reply that is no
 * JSON. The server sorts users from the highest total_win down. The rules screen shows one text
 * per tab, read straight from the server's rules object.
 */
package com.velbeto.emontour;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LeaderboardRulesTest extends StandIn {
	
	@Test
	public void leaderboardRanksWinnersWithMedals() {
		SakibulLeaderboardActivity activity = start(SakibulLeaderboardActivity.class, null);
		RecyclerView list = view(activity, R.id.TopView);
		// The sample data gives four ranked users; if fewer rows appear, the wait fails after ten
		// seconds.
		waitFor(activity, () -> list.getChildCount() == 4);
		// The first row shows a fixed non-numeric string in place of its rank, while the fourth
		// shows its rank padded with spaces.
		assertEquals("\uD83C\uDFC5", ((TextView) list.getChildAt(0).findViewById(R.id.Position)).getText().toString());
		assertEquals("Rahim", ((TextView) list.getChildAt(0).findViewById(R.id.UserName)).getText().toString());
		assertEquals("270 TK", ((TextView) list.getChildAt(0).findViewById(R.id.Total)).getText().toString());
		assertEquals(" 4 ", ((TextView) list.getChildAt(3).findViewById(R.id.Position)).getText().toString());
	}
	
	@Test
	public void leaderboardBodyThatIsNoListClosesTheTask() {
		answerPlainText();
		SakibulLeaderboardActivity activity = start(SakibulLeaderboardActivity.class, null);
		// A body that is no list makes the screen finish itself after its error toast.
		waitFor(activity, activity::isFinishing);
		assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void rulesShowBrFirstAndEachTabItsText() {
		SakibulAllrulesActivity activity = start(SakibulAllrulesActivity.class, null);
		TextView rules = view(activity, R.id.Rules);
		waitFor(activity, () -> rules.getText().length() > 0);
		String[] keys = {"BR", "CS", "LW", "CS2", "LD", "Free"};
		int[] tabs = {R.id.List1, R.id.List2, R.id.List3, R.id.List4, R.id.List5, R.id.List6};
		assertEquals(server.data.getAsJsonObject("rules").get("BR").getAsString(), rules.getText().toString());
		// Tabs are clicked from last to first, so the final click on BR has to switch back from
		// another text rather than just keep the starting one.
		for (int i = tabs.length - 1; i >= 0; i--) {
			view(activity, tabs[i]).performClick();
			assertEquals(server.data.getAsJsonObject("rules").get(keys[i]).getAsString(), rules.getText().toString());
		}
	}
	
	@Test
	public void rulesReportAFailedRequestOrABodyThatIsNoRules() {
		answerPlainText();
		SakibulAllrulesActivity page = start(SakibulAllrulesActivity.class, null);
		waitFor(page, () -> "Error loading rules".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", ((TextView) view(page, R.id.Rules)).getText().toString());
		ShadowToast.reset();
		// The second half repeats with the server stopped, so a failed request and a plain-text
		// body must both give the same toast and leave the text empty.
		server.stop();
		SakibulAllrulesActivity activity = start(SakibulAllrulesActivity.class, null);
		waitFor(activity, () -> "Error loading rules".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", ((TextView) view(activity, R.id.Rules)).getText().toString());
	}
}
