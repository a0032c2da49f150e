package com.velbeto.emontour;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Starts the server stand-in on a free port, points the app at it and logs the sample account in. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandIn {
	
	protected StandInServer server;
	protected Application app;
	
	@Before
	public void startServer() {
		server = new StandInServer("stubs/data.json");
		int port = server.start(0);
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_EXTERNAL_STORAGE);
		app.getSharedPreferences("Api", Context.MODE_PRIVATE).edit().putString("Api", "http://127.0.0.1:" + port + "/").commit();
		login("rahim@example.com", "rahim123");
	}
	
	@After
	public void stopServer() {
		server.stop();
		for (FirebaseApp firebaseApp : FirebaseApp.getApps(app)) {
			firebaseApp.delete();
		}
	}
	
	/** Sends every request to the stand-in's plain-text root, like a server that answers with a page that is no JSON. */
	protected void answerPlainText() {
		SharedPreferences api = app.getSharedPreferences("Api", Context.MODE_PRIVATE);
		api.edit().putString("Api", api.getString("Api", "").concat("?")).commit();
	}
	
	protected void login(String email, String password) {
		app.getSharedPreferences("Api", Context.MODE_PRIVATE).edit().putString("Email", email).putString("Password", password).commit();
	}
	
	/** Starts an activity, lays it out and lets its first requests answer. */
	protected <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent == null ? new Intent(app, type) : intent.setClass(app, type));
		T activity = controller.setup().visible().get();
		settle(activity);
		return activity;
	}
	
	/** Idles the main looper for a while, so answers from the stand-in and timers arrive, and lays the views out. */
	protected void settle(Activity activity) {
		long end = System.currentTimeMillis() + 700;
		while (System.currentTimeMillis() < end) {
			idle(activity);
		}
	}
	
	protected void waitFor(Activity activity, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			idle(activity);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}
	
	private void idle(Activity activity) {
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
	
	protected <T extends View> T view(Activity activity, int id) {
		return activity.findViewById(id);
	}
}
