/*
 * Tests login, first-run setup and logout through Robolectric. Login saves the typed email and
 * password in the 'Api' preferences and opens home only when the server returns the account;
 * otherwise the server answers with the plain text 'Wrong Email Or Password'. Logout empties the
 * 'User' preferences but keeps the saved email.
 */
package com.velbeto.emontour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends StandIn {
	
	private SakibulLoginActivity typeAndLogin(String email, String password) {
		SakibulLoginActivity activity = start(SakibulLoginActivity.class, null);
		((EditText) view(activity, R.id.Email)).setText(email);
		((EditText) view(activity, R.id.Password)).setText(password);
		view(activity, R.id.LoginBtn).performClick();
		return activity;
	}
	
	@Test
	public void goodLoginStoresTheAccountAndOpensHome() {
		// Blanks the stored credentials, so the email and password asserted below can only come
		// from the typed login.
		login("", "");
		SakibulLoginActivity activity = typeAndLogin("rahim@example.com", "rahim123");
		// The login screen finishes itself once it has started home.
		waitFor(activity, activity::isFinishing);
		assertEquals(SakibulHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		SharedPreferences api = app.getSharedPreferences("Api", Context.MODE_PRIVATE);
		assertEquals("rahim@example.com", api.getString("Email", ""));
		assertEquals("rahim123", api.getString("Password", ""));
	}
	
	@Test
	public void wrongPasswordShowsTheRefusal() {
		SakibulLoginActivity activity = typeAndLogin("rahim@example.com", "wrong");
		waitFor(activity, () -> "Wrong Email Or Password".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
	
	@Test
	public void firstStartStoresTheServerAndEmptyFieldsAreRequired() {
		// Clearing 'Api' also drops the server base set by the base class, so the screen writes
		// its own defaults, which are asserted below.
		app.getSharedPreferences("Api", Context.MODE_PRIVATE).edit().clear().commit();
		// An empty email is flagged on the field itself.
		SakibulLoginActivity activity = typeAndLogin("", "secret");
		SharedPreferences api = app.getSharedPreferences("Api", Context.MODE_PRIVATE);
		assertEquals("http://127.0.0.1:8080/", api.getString("Api", ""));
		assertEquals("127.0.0.1", api.getString("Domain", ""));
		assertEquals("This Field Is Required", ((EditText) view(activity, R.id.Email)).getError().toString());
		((EditText) view(activity, R.id.Email)).setText("rahim@example.com");
		((EditText) view(activity, R.id.Password)).setText("");
		view(activity, R.id.LoginBtn).performClick();
		assertEquals("This Field Is Required", ((EditText) view(activity, R.id.Password)).getError().toString());
		// settle idles long enough for a request to answer, so no toast and no started screen show
		// that neither empty-field case got a reply from the server.
		settle(activity);
		assertEquals(0, ShadowToast.shownToastCount());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
	
	@Test
	public void logoutFromProfileClearsTheUserAndReturnsToLogin() {
		app.getSharedPreferences("t", Context.MODE_PRIVATE).edit().putString("T", "profile").commit();
		SakibulHomeActivity home = start(SakibulHomeActivity.class, null);
		// Waits until home has stored the user's name from its profile load before logging out.
		waitFor(home, () -> !app.getSharedPreferences("User", Context.MODE_PRIVATE).getString("Name", "").isEmpty());
		view(home, R.id.sakibul_logout).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The idle lets the dialog's click handler run, finish home and start the login screen.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
		assertEquals(SakibulLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// Logout empties 'User' but leaves the login email in 'Api'.
		assertTrue(app.getSharedPreferences("User", Context.MODE_PRIVATE).getAll().isEmpty());
		assertEquals("rahim@example.com", app.getSharedPreferences("Api", Context.MODE_PRIVATE).getString("Email", ""));
	}
}
