/*
 * Robolectric tests of the Home screen against the shared test server. Each test saves the start
 * tab in the t prefs, starts Home, and waits for its background requests with waitFor or settle
 * before checking views, dialogs, toasts and started intents. Changes to server.data happen under
 * its lock because the server answers from it while requests run; the late-reply case holds that
 * lock to keep answers back. The helpers find shown dialogs by a contained view id, drain started
 * intents and keep only visible list rows.
 */
package com.velbeto.emontour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends StandIn {
	
	/**
	 * Saves the tab before the start because Home reads it during creation to choose its first
	 * tab.
	 */
	private SakibulHomeActivity home(String tab) {
		app.getSharedPreferences("t", Context.MODE_PRIVATE).edit().putString("T", tab).commit();
		return start(SakibulHomeActivity.class, null);
	}
	
	/**
	 * Selects a bottom navigation item by id; the tests use 0 for Play, 1 for My Matches and 2 for
	 * Results.
	 */
	private void tab(SakibulHomeActivity home, int id) {
		((BottomNavigationView) view(home, R.id.Navigation)).setSelectedItemId(id);
	}
	
	private void setup(String key, String value) {
		// Locks server.data so the change cannot interleave with a request the server is
		// answering.
		synchronized (server.data) {
			server.data.getAsJsonObject("setup").addProperty(key, value);
		}
	}
	
	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}
	
	/** The first shown dialog whose view holds the given id, or null. */
	private static Dialog dialogWith(int id) {
		// Returns the first match in shown order, so if two shown dialogs hold the id, the earlier
		// one wins.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.findViewById(id) != null) return dialog;
		}
		return null;
	}
	
	/** Drains the started activities and returns the last one. */
	private static Intent lastStarted(Activity activity) {
		Intent last = null;
		// Each call empties the queue, so a second call right after returns null.
		for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null;) last = next;
		return last;
	}
	
	private static List<View> visibleRows(RecyclerView list) {
		List<View> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			// Children that are not VISIBLE are skipped, so rows the list holds but hides do not
			// count.
			if (list.getChildAt(i).getVisibility() == View.VISIBLE) rows.add(list.getChildAt(i));
		}
		return rows;
	}
	
	private void assertTab(Activity home, int shown) {
		// Exactly one of the four tab containers must be visible and the other three gone.
		for (int id : new int[] {R.id.Scroll, R.id.MatchBG, R.id.ResultBG, R.id.ProfileBG}) {
			assertEquals(id == shown ? View.VISIBLE : View.GONE, view(home, id).getVisibility());
		}
	}
	
	@Test
	public void playTabShowsOpenMatchCountsNoticeSlidesAndSupport() {
		synchronized (server.data) {
			server.data.getAsJsonArray("matches").get(9).getAsJsonObject().addProperty("match_result", "YES"); // id 10, the open LUDO match
		}
		SakibulHomeActivity home = home("home");
		// Waits on the first count only; the other counts are read right after it without a wait
		// of their own.
		waitFor(home, () -> text(view(home, R.id.BrFound)).equals("2 matches found"));
		for (int id : new int[] {R.id.CSFound, R.id.LwFound, R.id.CS2Found, R.id.FreeFound}) {
			assertEquals("1 matches found", text(view(home, id)));
		}
		// With the match at index 9 closed above, this category shows the zero-count text instead
		// of 1 matches found.
		assertEquals("No matches found", text(view(home, R.id.LdFound)));
		waitFor(home, () -> dialogWith(R.id.HomeNotice) != null);
		assertEquals("Welcome! New tournaments are added every weekend.", text(dialogWith(R.id.HomeNotice).findViewById(R.id.HomeNotice)));
		assertEquals("Room ID and password are shared 10 minutes before each match.", text(view(home, R.id.Notice)));
		// With the default setup, neither the update dialog nor the closed-app dialog appears.
		assertNull(dialogWith(R.id.Update));
		assertNull(dialogWith(R.id.Tv3));
		ViewPager pager = view(home, R.id.ViewPage);
		RecyclerView dots = view(home, R.id.RecyclerView);
		// Three slides give three pager pages and three indicator dots.
		waitFor(home, () -> pager.getAdapter() != null && dots.getChildCount() == 3);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, dots.getAdapter().getItemCount());
		// The click is repeated inside the wait because the support link comes from a reply that
		// may not have arrived at the first click.
		waitFor(home, () -> {
			view(home, R.id._fab).performClick();
			Intent help = lastStarted(home);
			return help != null && Intent.ACTION_VIEW.equals(help.getAction()) && Uri.parse("https://support.example.com/chat").equals(help.getData());
		});
	}
	
	@Test
	public void newerVersionAndClosedAppShowTheirDialogs() {
		// A versioncode of 2 brings up the update dialog here and OFF the closed-app dialog; both
		// show at once.
		setup("versioncode", "2");
		setup("application", "OFF");
		SakibulHomeActivity home = home("home");
		waitFor(home, () -> dialogWith(R.id.Update) != null && dialogWith(R.id.Tv3) != null);
		assertEquals("The app is closed for maintenance. Please come back later.", text(dialogWith(R.id.Tv3).findViewById(R.id.Tv2)));
		// The Update button opens the download link from the setup through an ACTION_VIEW intent.
		dialogWith(R.id.Update).findViewById(R.id.Update).performClick();
		Intent update = lastStarted(home);
		assertEquals(Intent.ACTION_VIEW, update.getAction());
		assertEquals(Uri.parse("https://downloads.example.com/app-latest.apk"), update.getData());
	}
	
	@Test
	public void myMatchesListsTheJoinedMatchesOrTheEmptyView() {
		SakibulHomeActivity home = home("home");
		RecyclerView list = view(home, R.id.StatisticsView);
		waitFor(home, () -> list.getAdapter() != null);
		tab(home, 1);
		waitFor(home, () -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 3);
		// In each row the Amount view holds the title, No the fee with a TK prefix and Status the
		// id with a # prefix.
		String[][] rows = {{"Morning Solo Classic", "TK 20", "#3"}, {"Clash Duo Cup", "TK 50", "#5"}, {"Clash Squad Tour Final", "TK 120", "#9"}};
		for (int i = 0; i < rows.length; i++) {
			View row = list.getChildAt(i);
			assertEquals(rows[i][0], text(row.findViewById(R.id.Amount)));
			assertEquals(rows[i][1], text(row.findViewById(R.id.No)));
			assertEquals(rows[i][2], text(row.findViewById(R.id.Status)));
		}
		// This account has joined nothing, so the tab shows FoundView1 and hides the list.
		login("sumi@example.com", "sumi123");
		SakibulHomeActivity none = home("home");
		waitFor(none, () -> ((RecyclerView) view(none, R.id.StatisticsView)).getAdapter() != null);
		tab(none, 1);
		waitFor(none, () -> view(none, R.id.FoundView1).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, view(none, R.id.StatisticsView).getVisibility());
		login("rahim@example.com", "rahim123");
		SakibulHomeActivity late;
		synchronized (server.data) {
			// the stand-in answers nothing until the tab's check has shown the empty view
			late = home("home");
			tab(late, 1);
			settle(late);
			assertEquals(View.VISIBLE, view(late, R.id.FoundView1).getVisibility());
		}
		// Once the lock is released the reply arrives and must replace the empty view with the
		// three rows.
		RecyclerView arrived = view(late, R.id.StatisticsView);
		waitFor(late, () -> arrived.getVisibility() == View.VISIBLE && arrived.getChildCount() == 3);
		assertEquals(View.GONE, view(late, R.id.FoundView1).getVisibility());
	}
	
	@Test
	public void resultChipsListFinishedMatchesOfTheirTypeAndARowOpensTheResult() {
		SakibulHomeActivity home = home("Result");
		waitFor(home, () -> text(view(home, R.id.BrFound)).equals("2 matches found"));
		// List6's category has no finished match, so the empty view shows along with the No
		// Matches To Load toast.
		view(home, R.id.List6).performClick();
		waitFor(home, () -> view(home, R.id.FoundView2).getVisibility() == View.VISIBLE);
		assertEquals("No Matches To Load", ShadowToast.getTextOfLatestToast());
		view(home, R.id.List1).performClick();
		RecyclerView list = view(home, R.id.ResultView);
		// After filtering, exactly one row of List1's category is visible.
		waitFor(home, () -> list.getVisibility() == View.VISIBLE && !visibleRows(list).isEmpty());
		assertEquals(1, visibleRows(list).size());
		View row = visibleRows(list).get(0);
		assertEquals("Morning Solo Classic", text(row.findViewById(R.id.Title)));
		// Tapping Bg1 starts the results screen with the row's extras.
		row.findViewById(R.id.Bg1).performClick();
		Intent open = lastStarted(home);
		assertEquals(SakibulResultsActivity.class.getName(), open.getComponent().getClassName());
		SakibulResultsActivity result = start(SakibulResultsActivity.class, open);
		int[] ids = {R.id.Title, R.id.Time, R.id.MatchNumber, R.id.Prize, R.id.Kill, R.id.Fee, R.id.Entry};
		// The time has lost its Time: prefix, the id has gained #, and the three money fields end
		// in TK.
		String[] shown = {"Morning Solo Classic", "09:00 AM", "#3", "400 TK", "8 TK", "20 TK", "Solo"};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(shown[i], text(view(result, ids[i])));
		}
	}
	
	@Test
	public void profileShowsAndCachesTheUserAndABannedUserGetsClosed() {
		SakibulHomeActivity home = home("profile");
		waitFor(home, () -> text(view(home, R.id.Name)).equals("Rahim"));
		assertEquals("3", text(view(home, R.id.Played)));
		assertEquals("270", text(view(home, R.id.Won)));
		assertEquals("BDT 370", text(view(home, R.id.Balance)));
		SharedPreferences user = app.getSharedPreferences("User", Context.MODE_PRIVATE);
		// Home caches these keys from the profile reply into the User prefs, where the Profile,
		// Wallet and Withdraw screens read them.
		String[] keys = {"Name", "PLAY", "WIN", "BDT", "Balance", "Winning", "Username", "Number"};
		String[] cached = {"Rahim", "3", "270", "BDT 370", "250", "120", "Uddin", "01700000001"};
		for (int i = 0; i < keys.length; i++) {
			assertEquals(cached[i], user.getString(keys[i], null));
		}
		// _FcmDeviceID ran on that response; offline the token task fails, so no token is stored
		assertFalse(user.contains("FcmId"));
		assertNull(dialogWith(R.id.OK));
		// This account's reply marks a ban: a dialog appears, and Home finishes only when OK is
		// tapped.
		login("karim@example.com", "karim123");
		SakibulHomeActivity banned = home("profile");
		waitFor(banned, () -> dialogWith(R.id.OK) != null);
		assertFalse(banned.isFinishing());
		dialogWith(R.id.OK).findViewById(R.id.OK).performClick();
		assertTrue(banned.isFinishing());
	}
	
	@Test
	public void vpnOrTermuxClosesTheTaskAtStart() {
		// A VPN transport on the active network must make Home finish during creation.
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
		shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
		shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), vpn);
		assertTrue(home("home").isFinishing());
		// The capabilities are reset to no VPN before the Termux case, so only the installed
		// package closes Home.
		shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
		PackageInfo termux = new PackageInfo();
		termux.packageName = "com.termux";
		shadowOf(app.getPackageManager()).installPackage(termux);
		SakibulHomeActivity home = home("home");
		assertEquals("Please Uninstall Termux", ShadowToast.getTextOfLatestToast());
		assertTrue(home.isFinishing());
	}
	
	@Test
	public void backAsksBeforeExitAndTheLastTabIsShownOnTheNextStart() {
		SakibulHomeActivity home = home("profile");
		assertTab(home, R.id.ProfileBG);
		tab(home, 1);
		// Back on My Matches asks first; confirming finishes Home, and the next start reopens My
		// Matches because the last tab was saved.
		home.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure want to exit", shadowOf(exit).getMessage().toString());
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the queued main-thread work before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
		assertTab(start(SakibulHomeActivity.class, null), R.id.MatchBG);
	}
	
	@Test
	public void serverDownKeepsThePlayTabAndShowsTheResultsError() {
		// With the server stopped, every request fails.
		server.stop();
		// an intent that no app handles now throws, as on a device
		shadowOf(app).checkActivities(true);
		SakibulHomeActivity home = home("profile");
		tab(home, 0);
		// Two settles let the failing requests and the work they queue finish before the Play tab
		// is checked.
		settle(home);
		settle(home);
		assertTab(home, R.id.Scroll);
		tab(home, 2);
		waitFor(home, () -> "Error loading results".equals(ShadowToast.getTextOfLatestToast()));
	}
	
	@Test
	public void aServerPageThatIsNoJsonLeavesHomeRunning() {
		// The server answers with plain text, so Home's JSON parsing fails; Home must stay open
		// with an empty name.
		answerPlainText();
		SakibulHomeActivity home = home("profile");
		settle(home);
		assertFalse(home.isFinishing());
		assertEquals("", text(view(home, R.id.Name)));
	}
	
	@Test
	public void closingHomeStopsItsTimer() throws InterruptedException {
		server.stop();
		// Threads that existed before the start are removed, leaving those Home created, of which
		// exactly one is named Timer-.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ActivityController<SakibulHomeActivity> home = Robolectric.buildActivity(SakibulHomeActivity.class).setup();
		List<Thread> timers = new ArrayList<>(Thread.getAllStackTraces().keySet());
		timers.removeAll(before);
		timers.removeIf(thread -> !thread.getName().startsWith("Timer-"));
		assertEquals(1, timers.size());
		// the Play tab's check fails after the screen is gone, and schedules nothing on the stopped timer
		tab(home.get(), 0);
		// Destroying Home must cancel its timer, so the thread ends within the five second join.
		home.pause().stop().destroy();
		timers.get(0).join(5000);
		assertFalse(timers.get(0).isAlive());
		// Settles after the destroy so the failing Play check runs against the finished screen.
		settle(home.get());
	}
	
	@Test
	public void anOfflineResultChipLeavesThePlayTabWhole() {
		SakibulHomeActivity home = home("Result");
		// With no active network info, isConnected returns false, so the chip's request path sees
		// the device as offline.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		view(home, R.id.List1).performClick();
		settle(home);
		// The results loading view stays visible while offline.
		assertEquals(View.VISIBLE, view(home, R.id.LoadingView2).getVisibility());
		tab(home, 0);
		// Going back to Play still shows HomeBG, so the offline chip left it visible.
		assertEquals(View.VISIBLE, view(home, R.id.HomeBG).getVisibility());
	}
}
