/*
 * Drives one full login in order. It seeds the account and the saved tab, starts the launcher
 * activity, types the credentials, and waits for an intent to be started. It then runs Home from
 * that intent and waits for the name to load before printing the six title and count pairs and the
 * notice.
 */
package com.velbeto.emontour;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

/**
 * Starts the app in its host (Robolectric) against the stand-in: opens the launcher screen, logs
 * in with the sample account and prints what Home shows. Run: mvn -q test -Dtest=AppStart
 */
public class AppStart extends StandIn {
	
	@Test
	public void start() {
		login("", "");
		// The T key of the t prefs picks the tab Home opens on; home selects the Play tab.
		app.getSharedPreferences("t", Context.MODE_PRIVATE).edit().putString("T", "home").commit();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity login = start(SakibulLoginActivity.class, launcher);
		((EditText) view(login, R.id.Email)).setText("rahim@example.com");
		((EditText) view(login, R.id.Password)).setText("rahim123");
		view(login, R.id.LoginBtn).performClick();
		// The login screen starts an intent only after a reply with an email key, so this wait
		// covers the request thread.
		waitFor(login, () -> shadowOf(login).peekNextStartedActivity() != null);
		Activity home = start(SakibulHomeActivity.class, shadowOf(login).getNextStartedActivity());
		TextView name = view(home, R.id.Name);
		// The name fills only after Home's own request is answered, so reading it earlier would
		// print an empty name.
		waitFor(home, () -> name.getText().length() > 0);
		System.out.println("Launcher: " + launcher.getComponent().getShortClassName());
		System.out.println("Name: " + name.getText() + ", balance: " + ((TextView) view(home, R.id.Balance)).getText());
		// The two arrays pair by index, each title view with its count view.
		int[] titles = {R.id.mode1_title, R.id.mode2_title, R.id.textview2, R.id.textview4, R.id.textview6, R.id.textview8};
		int[] counts = {R.id.BrFound, R.id.CSFound, R.id.LwFound, R.id.CS2Found, R.id.LdFound, R.id.FreeFound};
		for (int i = 0; i < counts.length; i++) {
			System.out.println(((TextView) view(home, titles[i])).getText() + ": " + ((TextView) view(home, counts[i])).getText());
		}
		System.out.println("Notice: " + ((TextView) view(home, R.id.Notice)).getText());
	}
}
