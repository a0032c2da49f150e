/*
 * Follows the profile menu and the history screen. Home, opened on its profile tab, loads the
 * account and stores it in preferences; each menu tile then starts a screen, which open checks by
 * the class of the started intent. Each screen is asserted to show values of that account, such as
 * the balance and number. The history screen has three tabs, for added money, match entries and
 * withdrawals, each filling its own list.
 */
package com.velbeto.emontour;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ProfileMenuTest extends StandIn {
	
	/** Clicks a view and returns the intent that it started, checking its screen. */
	private Intent open(Activity from, int id, Class<?> screen) {
		while (shadowOf(from).getNextStartedActivity() != null);
		// Intents queued by earlier clicks were drained just before, so the intent read next is
		// the one this click starts.
		view(from, id).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Returns a copy, so the started screen gets its own intent instead of the one the shadow
		// recorded.
		return new Intent(intent);
	}
	
	private String text(Activity activity, int id) {
		return ((TextView) view(activity, id)).getText().toString();
	}
	
	private String row(RecyclerView list, int position, int id) {
		return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
	}
	
	/** Taps a history tab and waits until its list shows the given number of rows. */
	private RecyclerView tab(SakibulHistoryActivity history, int tab, int list, int rows) {
		RecyclerView view = view(history, list);
		view(history, tab).performClick();
		// A tab counts as ready once its list is visible and holds exactly the expected number of
		// rows; any other count keeps the wait going until the timeout.
		waitFor(history, () -> view.getVisibility() == View.VISIBLE && view.getChildCount() == rows);
		return view;
	}
	
	@Test
	public void profileMenuOpensEachScreenWithWhatHomeStored() {
		app.getSharedPreferences("t", Context.MODE_PRIVATE).edit().putString("T", "profile").commit();
		SakibulHomeActivity home = start(SakibulHomeActivity.class, null);
		// Waits for the stored winning amount, which the wallet and withdraw screens show, before
		// opening them.
		waitFor(home, () -> !app.getSharedPreferences("User", Context.MODE_PRIVATE).getString("Winning", "").isEmpty());
		open(home, R.id.BgTop, SakibulLeaderboardActivity.class);
		Activity wallet = start(SakibulWalletActivity.class, open(home, R.id.BgWallet, SakibulWalletActivity.class));
		assertEquals("TK 250", text(wallet, R.id.Balance));
		assertEquals("TK 120", text(wallet, R.id.Winning));
		Activity withdraw = start(SakibulWithdrawActivity.class, open(home, R.id.BgWithdraw, SakibulWithdrawActivity.class));
		assertEquals("TK 120", text(withdraw, R.id.Winning));
		assertEquals("01700000001", text(withdraw, R.id.Number));
		Activity refer = start(SakibulProfileActivity.class, open(home, R.id.BgRefer, SakibulProfileActivity.class));
		assertEquals("Rahim", text(refer, R.id.Name));
		assertEquals("Uddin", text(refer, R.id.Username));
		assertEquals("01700000001", text(refer, R.id.Number));
		Activity developer = start(SakibulDeveloperActivity.class, open(home, R.id.BgDeveloper, SakibulDeveloperActivity.class));
		assertEquals("eMon Tour", text(developer, R.id.AppName));
		assertEquals("1.0", text(developer, R.id.AppVersion));
	}
	
	@Test
	public void historyFromWalletListsAddMoneyWithdrawAndEntries() {
		SakibulWalletActivity wallet = start(SakibulWalletActivity.class, null);
		SakibulHistoryActivity history = start(SakibulHistoryActivity.class, open(wallet, R.id.History, SakibulHistoryActivity.class));
		// Added-money rows keep the server's order; a credited status gets a '+ ' prefix, while
		// pending and rejected appear as stored.
		RecyclerView money = tab(history, R.id.List1, R.id.MoneyView, 3);
		assertEquals("TK 300", row(money, 0, R.id.Amount));
		assertEquals("TxnID : TX10001", row(money, 0, R.id.TrxID));
		assertEquals("+ credited", row(money, 0, R.id.Status));
		assertEquals("pending", row(money, 1, R.id.Status));
		assertEquals("rejected", row(money, 2, R.id.Status));
		RecyclerView withdraw = tab(history, R.id.List3, R.id.WithdrawView, 2);
		assertEquals("TK 100", row(withdraw, 0, R.id.Amount));
		// Withdraw rows put the account number in the TrxID view, behind an 'A/N : ' prefix.
		assertEquals("A/N : 01700000001", row(withdraw, 0, R.id.TrxID));
		assertEquals("+ success", row(withdraw, 0, R.id.Status));
		assertEquals("pending", row(withdraw, 1, R.id.Status));
		RecyclerView entries = view(history, R.id.EntryView);
		waitFor(history, () -> entries.getAdapter() != null);
		// Entries come from the server's statistics of the joins made with this email; each paid
		// amount is a debit with a '- ' prefix.
		tab(history, R.id.List2, R.id.EntryView, 3);
		assertEquals("TK 20", row(entries, 0, R.id.Amount));
		assertEquals("- debited", row(entries, 0, R.id.Status));
		assertEquals("TK 50", row(entries, 1, R.id.Amount));
		assertEquals("TK 120", row(entries, 2, R.id.Amount));
	}
	
	@Test
	public void historyWithoutRowsShowsTheEmptyViewAndABadBodyItsText() {
		// The second account has no added-money rows, so the server answers with the text 'No Data
		// Found', which the screen reports as no history while showing the empty view.
		login("sumi@example.com", "sumi123");
		SakibulHistoryActivity history = start(SakibulHistoryActivity.class, null);
		view(history, R.id.List1).performClick();
		waitFor(history, () -> view(history, R.id.FoundView).getVisibility() == View.VISIBLE);
		assertEquals("No History Found", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, view(history, R.id.MoneyView).getVisibility());
		// the stand-in answers "null", read like an empty body, for a missing entry: here every request reaches rules.php
		synchronized (server.data) {
			server.data.remove("rules");
		}
		SharedPreferences api = app.getSharedPreferences("Api", Context.MODE_PRIVATE);
		String base = api.getString("Api", "");
		// Whatever the app appends to the base lands after the question mark, in the query, so the
		// server sees the path rules.php for every request.
		api.edit().putString("Api", base.concat("rules.php?")).commit();
		SakibulHistoryActivity empty = start(SakibulHistoryActivity.class, null);
		view(empty, R.id.List2).performClick();
		waitFor(empty, () -> view(empty, R.id.FoundView).getVisibility() == View.VISIBLE);
		// With only '?' appended, every path is the root, so the server sends its plain running
		// message; the screen shows that message as a toast and hides its loading view.
		api.edit().putString("Api", base.concat("?")).commit();
		SakibulHistoryActivity page = start(SakibulHistoryActivity.class, null);
		view(page, R.id.List1).performClick();
		waitFor(page, () -> "Stand-in server is running".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, view(page, R.id.LoadingView).getVisibility());
	}
}
