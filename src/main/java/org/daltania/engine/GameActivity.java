/*
 * Builds the program when the activity is created. It reads the version name, the IMEI check and
 * the screen metrics, then makes an Engine over a 320x480 virtual screen, links it with a new
 * MyGame, starts billing, and finally shows a GL view that renders through the engine. After that,
 * the activity passes pause, resume and destroy to the view, engine and game, and sends keys to
 * the view first.
 */
package org.daltania.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.dalbelio.doodlefarm_free.MyGame;
import com.dalbelio.doodlefarm_free.R;
import com.dalbelio.doodlefarm_free.billing.DalbeLioBilling;
import com.dalbelio.doodlefarm_free.utils.Utils;
import com.flurry.android.AppCircle;
import com.flurry.android.FlurryAgent;

import org.daltania.engine.util.Debug;

/**
 * The launcher: builds the engine on a 320x480 virtual screen, the game and the GL view that
 * drives them.
 */
public class GameActivity extends Activity {
	/**
	 * These are the values for showAD's where argument; any value other than SHOW_BANER_IN_TOP is
	 * reported as bottom.
	 */
	public static final int SHOW_BANER_IN_TOP = 0;
	public static final int SHOW_BANER_IN_BOTTOM = 1;
	/**
	 * Only this id is built by onCreateDialog; every other id goes to the default.
	 */
	static final int DIALOG_BILLING_NOT_SUPPORTED = 2;

	/** Read by the engine on the GL thread every frame. */
	public volatile boolean m_paused = false;
	public boolean m_haveIMEI;
	public String m_versionName = "";
	public boolean m_showAppCircle = false;
	public AppCircle appCircle;

	private DisplayMetrics m_displayMetrics;
	private Engine m_engine;
	private MyGame m_game;
	private GLSurfaceView m_view;
	private DalbeLioBilling m_billing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// If the lookup fails, m_versionName keeps its initial empty value.
			m_versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Debug.e("no package info: " + e);
		}
		m_haveIMEI = Utils.haveIMEI(this);
		appCircle = FlurryAgent.getAppCircle();

		m_displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(m_displayMetrics);

		// The game loads the engine before the engine loads the game as its scene, and both happen
		// before setRenderer, so the first GL callback finds them linked.
		m_engine = new Engine(this, 320, 480);
		m_game = new MyGame();
		m_game.onLoadEngine(m_engine);
		m_engine.onLoadScene(m_game);

		m_billing = new DalbeLioBilling(this);

		m_view = new GLSurfaceView(this);
		m_view.setRenderer(m_engine);
		setContentView(m_view);
	}

	public DisplayMetrics getDisplayMetrics() {
		return m_displayMetrics;
	}

	public DalbeLioBilling getBillingService() {
		return m_billing;
	}

	/** Called from the GL thread; the ad service is not part of this build, so it is logged. */
	public void showAD(final boolean show, final int where) {
		// showAD is called from the GL thread, so the log line is posted to the UI thread instead
		// of running inline.
		runOnUiThread(new Runnable() {
			public void run() {
				Debug.i("ad " + (show ? "shown" : "hidden") + (where == SHOW_BANER_IN_TOP ? " at top" : " at bottom"));
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// m_paused is set before anything stops and cleared only after everything has resumed, so
		// the GL thread never sees the game as running while it is half stopped.
		m_paused = true;
		m_view.onPause();
		m_engine.onPause();
		m_game.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		m_view.onResume();
		m_engine.onResume();
		m_game.onResume();
		m_paused = false;
	}

	@Override
	protected void onDestroy() {
		// The engine is disposed before the game, and the platform's own teardown runs last.
		m_engine.onDispose();
		m_game.onDispose();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// If the view's renderer does not handle the key, the Activity default handles it, for
		// example finishing on back.
		return m_view.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == DIALOG_BILLING_NOT_SUPPORTED) {
			return new AlertDialog.Builder(this)
					.setTitle(R.string.billing_not_supported_title)
					.setMessage(R.string.billing_not_supported_message)
					.setPositiveButton(android.R.string.ok, null)
					.create();
		}
		return super.onCreateDialog(id);
	}
}
