/*
 * Drives the tournament join flow through Robolectric against the local server: a category's match
 * list, the join form with its entry type and player names, the confirm step that charges the fee,
 * and the success screen. The helpers chain in order. openJoin taps a row's Join and returns the
 * intent that the list started; fill starts the join screen with that intent and submits the
 * names; soloJoin then confirms and returns the intent of the next screen. Each test gets a server
 * freshly loaded from the data file by the base class, so a fee taken in one test does not carry
 * into the next.
 */
package com.velbeto.emontour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class JoinTest extends StandIn {
	
	/**
	 * Works for a list row as well as a whole screen, since both are searched by id; the id must
	 * name a TextView or the cast fails.
	 */
	private String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
	
	/** Opens the category's match list and taps Join on the row with the given title. */
	private Intent openJoin(String type, String title) {
		SakibulFreefireActivity list = start(SakibulFreefireActivity.class, new Intent().putExtra("Type", type));
		RecyclerView rows = view(list, R.id.MatchView);
		// Rows appear only after the list request answers, so the loop waits until the
		// RecyclerView has laid out at least one child.
		waitFor(list, () -> rows.getChildCount() > 0);
		// Only rows laid out as children are searched, within the 1080 by 1920 area that the base
		// class measures.
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (text(rows.getChildAt(i), R.id.Title).equals(title)) {
				rows.getChildAt(i).findViewById(R.id.Join).performClick();
			}
		}
		// Gives null when no row had the title, because nothing was then started.
		return shadowOf(list).getNextStartedActivity();
	}
	
	/** Chooses the entry type, types the player names and taps Join. */
	private SakibulJoinActivity fill(Intent intent, int entry, String... names) {
		SakibulJoinActivity join = start(SakibulJoinActivity.class, intent);
		// An entry of 0 skips choosing the type, which is how emptyNameOrNoChoiceIsRefused reaches
		// the 'Choose A Valid Option' toast.
		if (entry != 0) {
			view(join, entry).performClick();
		}
		// Names fill Player1 to Player4 in order, so at most four may be passed.
		int[] players = {R.id.Player1, R.id.Player2, R.id.Player3, R.id.Player4};
		for (int i = 0; i < names.length; i++) {
			((EditText) view(join, players[i])).setText(names[i]);
		}
		// Join does not finish the flow: callers tap Confirm afterwards to send the request.
		view(join, R.id.Join).performClick();
		return join;
	}
	
	private Intent soloJoin() {
		// This match is listed under the Classic type, and a solo entry needs one name.
		SakibulJoinActivity join = fill(openJoin("Classic", "Evening Solo Classic"), R.id.Solo, "RahimPlays");
		view(join, R.id.Confirm).performClick();
		// peek leaves the started intent queued, so the get below can still return it once the
		// confirm request has answered.
		waitFor(join, () -> shadowOf(join).peekNextStartedActivity() != null);
		return shadowOf(join).getNextStartedActivity();
	}
	
	private JsonObject user(String email) {
		// Holds the server's data lock, as the server does while routing, so the search cannot
		// overlap a request thread that adds a joiner or changes a balance.
		synchronized (server.data) {
			for (var user : server.data.getAsJsonArray("users")) {
				if (user.getAsJsonObject().get("email").getAsString().equals(email)) {
					return user.getAsJsonObject();
				}
			}
		}
		return null;
	}
	
	@Test
	public void categoryListsItsOpenMatchesAndJoinGetsTheirDetails() {
		// The home screen picks its tab from the 't' preferences, so 'home' is stored before it
		// starts.
		app.getSharedPreferences("t", Context.MODE_PRIVATE).edit().putString("T", "home").commit();
		SakibulHomeActivity home = start(SakibulHomeActivity.class, null);
		// This tile opens the ClassicTour category, as the asserted Type extra shows.
		view(home, R.id.linear70).performClick();
		Intent category = shadowOf(home).getNextStartedActivity();
		assertEquals("ClassicTour", category.getStringExtra("Type"));
		SakibulFreefireActivity list = start(SakibulFreefireActivity.class, category);
		RecyclerView rows = view(list, R.id.MatchView);
		waitFor(list, () -> rows.getChildCount() > 0);
		// The category holds a single match, already full at 2 of 2 joiners.
		assertEquals(1, rows.getChildCount());
		assertEquals("Weekend Duo Tour", text(rows.getChildAt(0), R.id.Title));
		assertEquals("2/2", text(rows.getChildAt(0), R.id.Joined));
		rows.getChildAt(0).findViewById(R.id.Join).performClick();
		Intent join = shadowOf(list).getNextStartedActivity();
		assertEquals(SakibulJoinActivity.class.getName(), join.getComponent().getClassName());
		// Every detail reaches the join screen as a string extra, the time already prefixed with
		// 'Time: '; the first element of each pair serves as the assertion message.
		String[][] extras = {{"Id", "6"}, {"Match Title", "Weekend Duo Tour"}, {"Time", "Time: 09:30 PM"}, {"Win", "1000"}, {"Entry Fee", "30"}, {"Entry Type", "Duo"}, {"Total Player", "2"}, {"Total Joiner", "2"}};
		for (String[] extra : extras) {
			assertEquals(extra[0], extra[1], join.getStringExtra(extra[0]));
		}
	}
	
	@Test
	public void soloJoinTakesTheFeeAndOpensTheSuccessScreen() {
		Intent success = soloJoin();
		assertEquals(SakibulJoinSuccessActivity.class.getName(), success.getComponent().getClassName());
		assertEquals("Successfuly Joined", ShadowToast.getTextOfLatestToast());
		assertEquals("Player 1 : RahimPlays", success.getStringExtra("P1"));
		assertEquals("Evening Solo Classic", success.getStringExtra("Title"));
		assertEquals("Entry Fee : 20TK", success.getStringExtra("fee"));
		// The server charges the entry fee times the team size, 20 × 1 = 20, and takes it from the
		// balance before the winnings, so the balance of 250 drops to 230 and the winnings stay as
		// they were.
		assertEquals("230", user("rahim@example.com").get("balance").getAsString());
	}
	
	@Test
	public void joinSuccessLinksToTheGroupAndDoneGoesHome() {
		Intent joined = soloJoin();
		SakibulJoinSuccessActivity success = start(SakibulJoinSuccessActivity.class, joined);
		assertEquals("Player 1 : RahimPlays", ((TextView) view(success, R.id.PlayerName1)).getText().toString());
		view(success, R.id.Link).performClick();
		assertEquals("https://t.me/example_group", shadowOf(success).getNextStartedActivity().getDataString());
		view(success, R.id.Done).performClick();
		assertEquals(SakibulHomeActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
		// Done stores 'home' in the 't' preferences so that home reopens on its home tab.
		assertEquals("home", app.getSharedPreferences("t", Context.MODE_PRIVATE).getString("T", ""));
		// With the base pointed at the server's plain-text root, the success screen gets no usable
		// link, so tapping Link starts nothing.
		answerPlainText();
		SakibulJoinSuccessActivity noLink = start(SakibulJoinSuccessActivity.class, joined);
		view(noLink, R.id.Link).performClick();
		assertNull(shadowOf(noLink).getNextStartedActivity());
	}
	
	@Test
	public void emptyNameOrNoChoiceIsRefused() {
		Intent squad = openJoin("Classic", "Night Squad Classic");
		// The empty third name fails validation on Player3, so the confirm view stays hidden.
		SakibulJoinActivity join = fill(squad, R.id.Squad, "A", "B", "", "D");
		assertEquals("This Field Is Required", ((EditText) view(join, R.id.Player3)).getError().toString());
		assertEquals(View.GONE, view(join, R.id.ConfirmView).getVisibility());
		fill(squad, 0, "A");
		assertEquals("Choose A Valid Option", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void lowBalanceAndFullMatchAreRefused() {
		// The second sample account cannot cover the fee, so Confirm ends in a toast that starts
		// 'Not Enough Money: ' and starts no activity.
		login("sumi@example.com", "sumi123");
		SakibulJoinActivity poor = fill(openJoin("Classic", "Evening Solo Classic"), R.id.Solo, "Sumi");
		view(poor, R.id.Confirm).performClick();
		waitFor(poor, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Not Enough Money: "));
		assertNull(shadowOf(poor).getNextStartedActivity());
		login("rahim@example.com", "rahim123");
		// The full match is caught as the join screen opens: the status reads MATCH FULL and Join
		// is disabled.
		SakibulJoinActivity full = start(SakibulJoinActivity.class, openJoin("ClassicTour", "Weekend Duo Tour"));
		assertEquals("MATCH FULL", ((TextView) view(full, R.id.Tv26)).getText().toString());
		assertFalse(view(full, R.id.Join).isEnabled());
	}
	
	@Test
	public void aJoinThatReachesNoServerEndsItsLoadingAndSaysWhy() {
		// The list is opened first, while the server still answers with JSON; only after that is
		// the base redirected and the form filled.
		Intent solo = openJoin("Classic", "Evening Solo Classic");
		answerPlainText();
		SakibulJoinActivity join = fill(solo, R.id.Solo, "RahimPlays");
		// Stopping the server makes Confirm's request fail outright, and resetting the toasts
		// means the later non-null toast can only come from this failure.
		server.stop();
		ShadowToast.reset();
		view(join, R.id.Confirm).performClick();
		// The loading dialog has to be showing right after the tap and has to close once the
		// request fails.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		waitFor(join, () -> !loading.isShowing());
		assertNotNull(ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(join).getNextStartedActivity());
	}
}
