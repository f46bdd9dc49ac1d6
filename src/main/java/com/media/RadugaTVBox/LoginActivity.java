/*
 * Runs the login screen: it restores the saved username, password and checkbox state from the
 * default shared preferences into the form, and starts a login through the AppConfig singleton
 * when both fields are filled. Outcomes come back through onAdded, whose cases request favorites,
 * set the interface language or open ChannelsActivity. Every lifecycle start re-registers this
 * instance as AppConfig's context and listener, so callbacks reach the visible screen. onCreate
 * may also start a background update check, at most every three hours, which skips the automatic
 * login for that launch; fetchDocument does a blocking HTTP GET and parses the reply as XML.
 */
package com.media.RadugaTVBox;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.media.RadugaTVBox.service.AppConfig;
import com.media.RadugaTVBox.service.ChannelGuide;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpProtocolParams;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class LoginActivity extends Activity implements ServiceCallback {
	public static final int DEFAULT_RESULT = 0;
	private Spinner languageSpinner;
	private Handler uiHandler;
	private TextView messageView;
	public ProgressDialog progressDialog;
	/**
	 * Set to true in onCreate before the spinner listener is attached; other classes read and
	 * change it only through the static accessors below.
	 */
	private boolean loading;
	private final Handler eventHandler = new LoginHandler(this);
	/**
	 * Built once at class load by passing each literal through prepareChars and then decodeString;
	 * entries 0, 1 and 2 are the preference keys for username, password and the checkbox, and
	 * entry 5 replaces spaces in URLs given to fetchDocument.
	 */
	private static final String[] prefKeys = {
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars("")),
		decodeString(prepareChars(""))
	};
	
	/**
	 * Static so that helper classes in this package can reach the flag without a public field.
	 */
	static boolean isLoading(LoginActivity activity) {
		return activity.loading;
	}

	static void setLoading(LoginActivity activity, boolean loading) {
		activity.loading = loading;
	}

	/**
	 * AppConfig is one shared instance, so this redirects its context and callbacks to this
	 * activity and replaces whatever was set before.
	 */
	private void registerServiceListeners() {
		AppConfig.getInstance().setContext(this);
		AppConfig.getInstance().setListener(this);
	}

	/**
	 * The entry's source type is mapped through RequestTypeOrdinalMap to a case number, and a null
	 * entry only shows the internal error toast; cases 1 and 2 end with a break only when
	 * AppUtils.unusedFlag is false, otherwise control runs on into the next case.
	 */
	@Override
	public void onAdded(ChannelGuide entry) {
		if (entry != null) {
			switch (RequestTypeOrdinalMap.ordinals[entry.getSourceType().ordinal()]) {
			case 1: {
				String locale;
				// A failed login or a non-empty server name counts as an error; the toast shows
				// the entry's language text, or the login_failed string when that text is empty.
				if (!AppConfig.getInstance().isLoggedIn() ||
					!entry.getServerName().equals("")) {
					String errorMsg = entry.getLanguage();
					if (errorMsg.equals(""))
					{ errorMsg = getResources().getString(R.string.login_failed); }
					Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
					if (!AppUtils.unusedFlag) {
					break; }
				}
				// The saved locale code is turned into a locale name, falling back to a default,
				// so it can be compared with the locale stored in the account settings.
				locale = AppUtils.getSavedLocaleCode(this);
				locale = AppUtils.getLocaleNameOrDefault(this, locale);
				// When the account already uses this locale, favorites are requested straight
				// away; any null along the chain, or a different locale, instead sends
				// setInterfaceLanguage.
				if (AppConfig.getInstance().getAccountData() != null &&
					AppConfig.getInstance().getAccountData().getSettings() != null &&
					AppConfig.getInstance().getAccountData().getSettings().getLocale() != null &&
					AppConfig.getInstance().getAccountData().getSettings().getLocale().equals(locale)) {
					AppConfig.getInstance().requestFavorites();
					break;
				}
				AppConfig.getInstance().setInterfaceLanguage(locale);
				if (!AppUtils.unusedFlag) {
				break; }
			}
			case 2: {
				if (!AppConfig.getInstance().isLoggedIn() ||
					!entry.getServerName().equals("")) {
					String errorMsg = entry.getLanguage();
					if (errorMsg.equals("")) {
					{ errorMsg = getResources().getString(R.string.login_failed); }}
					Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
					if (!AppUtils.unusedFlag) {
					break; }
				}
				AppConfig.getInstance().requestFavorites();
				if (!AppUtils.unusedFlag)
				{ break; }
			}
			// Opens the channel list; this activity stays below it, and onActivityResult handles
			// what the list returns.
			case 3: {
				Intent i = new Intent(this, ChannelsActivity.class);
				startActivity(i);
				break;
			}
			default: {
				break;
			}
			}
		} else {
			Toast.makeText(this, getResources().getString(R.string.internal_error), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onRemoved(ChannelGuide entry) {
	}

	/**
	 * The Handler is bound to the looper of the calling thread, which is the UI thread when called
	 * from onCreate, so XmlFetchThread can post work back to it.
	 */
	private void startUpdateCheck() {
		Handler handler = new Handler();
		Thread thread = new XmlFetchThread(this, handler);
		thread.start();
	}

	/**
	 * Ends the whole process, not just this activity, so any other activities and threads stop
	 * too.
	 */
	private void exitApp() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	/**
	 * Reads both fields and cleans them with AppUtils.cleanText, then saves them before the
	 * network check, so typed values persist even when there is no connection.
	 */
	private void attemptLogin() {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this.getBaseContext());
		SharedPreferences.Editor prefsEditor = preferences.edit();
		String userName = AppUtils.cleanText(String.valueOf(
			((TextView)findViewById(R.id.editText1)).getText()));
		String password = AppUtils.cleanText(String.valueOf(
			((TextView)findViewById(R.id.editText2)).getText()));
		prefsEditor.putString(prefKeys[0], userName);
		prefsEditor.putString(prefKeys[1], password);
		prefsEditor.commit();
		this.registerServiceListeners();
		// Listeners are registered before this check, so a later retry still has callbacks routed
		// here.
		if (!AppUtils.isNetworkConnected(this)) {
			Toast.makeText(this, getResources().getString(R.string.connection_error),
				Toast.LENGTH_LONG).show();
			return;
		}
		// Both fields must be non-empty; LooperThread is started before the credentials are set
		// and sendLogin is called, and the method returns only when AppUtils.unusedFlag is false.
		if (userName.length() > 0 && password.length() > 0) {
			Thread thread = new Thread(new LooperThread(this));
			thread.start();
			AppConfig.getInstance().setUsername(userName);
			AppConfig.getInstance().setPassword(password);
			AppConfig.getInstance().sendLogin();
			if (!AppUtils.unusedFlag) {
			return; }
		}
		String error = getResources().getString(R.string.login_error);
		String loginField = null;
		// The error names only one field: an empty username names the login field even if the
		// password is empty too, and only a filled username with an empty password names the
		// password.
		if (userName.length() == 0) {
			loginField = getResources().getString(R.string.login);
		}
		else {
			loginField = getResources().getString(R.string.password);
		}
		Toast.makeText(this, String.format(error, loginField), Toast.LENGTH_LONG).show();
	}
	
	// XOR-decodes the characters with a repeating five-value key
	private static String decodeString(char[] str) {
		String result = null;
		int strlen = str.length;
		int i;
		char[] chars = str;
		for (i = 0; strlen > i; ++i) {
			char ch = chars[i];
			// A position with i % 5 equal to 4 matches no case and keeps 34, so index 6 uses 24
			// and index 9 uses 34; the array passed in is overwritten in place.
			int num = 34;
			switch (i % 5) {
			case 0: {
				num = 118;
				break;
			}
			case 1: {
				num = 24;
				break;
			}
			case 2: {
				num = 125;
				break;
			}
			case 3: {
				num = 124;
				break;
			}
			}
			chars[i] = (char)(ch ^ num);
		}
		result = new String(chars);
		// Interning returns the shared pooled instance for equal strings.
		return result.intern();
	}
	
	/**
	 * Only single-character strings are changed, by XOR with the quote character (34); longer or
	 * empty strings are returned as plain arrays.
	 */
	private static char[] prepareChars(String str) {
		char[] str2 = str.toCharArray();
		int len = str2.length;
		if (len == 1) {
			str2[0] = (char)(str2[0] ^ '"');
		}
		return str2;
	}

	/**
	 * Blocks on the network, so callers must run it off the UI thread; it returns null on an empty
	 * or null path, a bad URI, any HTTP or IO failure, a missing entity or a parse error, and each
	 * exception is printed, not thrown.
	 */
	public Document fetchDocument(String path) {
		Document document = null;
		if (path != null && !path.equals("")) {
			// Spaces are replaced before the URI is built, since the URI constructor rejects a raw
			// space with URISyntaxException.
			path = path.replace(" ", prefKeys[5]);
		}
		else {
			String err = prefKeys[3];
			return document;
		}
		boolean failed = false;
		DefaultHttpClient client = new DefaultHttpClient();
		HttpGet get = null;
		try {
			get = new HttpGet();
		}
		catch (IllegalArgumentException iae) {
			iae.printStackTrace();
		}
		if (get != null) {
			try {
				get.setURI(new URI(path));
			}
			catch (URISyntaxException use) {
				use.printStackTrace();
				failed = true;
			}
			if (failed) {
				String err = prefKeys[4];
				return document;
			}
			// The User-Agent header sent with the request is the device id cached by AppUtils.
			HttpProtocolParams.setUserAgent(
				client.getParams(), AppUtils.getCachedDeviceId());
			HttpResponse response = null;
			HttpEntity entity = null;
			try {
				response = client.execute(get);
				entity = response.getEntity();
			}
			catch (ClientProtocolException cpe) {
				cpe.printStackTrace();
				failed = true;
			}
			catch (IOException ioe) {
				ioe.printStackTrace();
				failed = true;
			}
			if (!failed && entity != null) {
				InputStream inputStream = null;
				try {
					inputStream = entity.getContent();
				}
				catch (IllegalStateException ise) {
					ise.printStackTrace();
				}
				catch (IOException ioe) {
					ioe.printStackTrace();
				}
				DocumentBuilder dBuilder = null;
				try {
					DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
					dBuilder = dbFactory.newDocumentBuilder();
				}
				catch (ParserConfigurationException pce) {
					pce.printStackTrace();
				}
				catch (FactoryConfigurationError fce) {
					fce.printStackTrace();
				}
				// If getContent failed, inputStream is null and parse throws, which leaves
				// document null.
				if (dBuilder != null) {
					try {
						document = dBuilder.parse(inputStream);
					}
					catch (SAXException se) {
						se.printStackTrace();
					}
					catch (IOException ioe) {
						ioe.printStackTrace();
					}
				}
				// Closed whether or not parsing succeeded.
				try {
					if (inputStream != null) {
						inputStream.close();
					}
				}
				catch (IOException ioe) {
					ioe.printStackTrace();
				}
			}
		}
		return document;
	}
	
	/**
	 * Takes a View so it fits the signature Android requires for click handlers named in a layout.
	 */
	public void OnLogin(View v) {
		this.attemptLogin();
	}
	
	/**
	 * Saves the checkbox state at once on each click; attemptLogin, onCreate and
	 * restoreCredentials read this key to decide on automatic login.
	 */
	public void OnClickCheckbox(View v) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this.getBaseContext());
		SharedPreferences.Editor prefsEditor = preferences.edit();
		boolean pref = false;
		pref = ((CheckBox)findViewById(R.id.checkBox1)).isChecked();
		prefsEditor.putBoolean(prefKeys[2], pref);
		prefsEditor.commit();
	}
	
	/**
	 * Logs in only when both saved values are non-empty after cleaning and the checkbox preference
	 * is true, the same rule onCreate applies.
	 */
	public void restoreCredentials() {
		SharedPreferences preferences = PreferenceManager
			.getDefaultSharedPreferences(this.getBaseContext());
		String userName = AppUtils.cleanText(
			preferences.getString(prefKeys[0], ""));
		String password = AppUtils.cleanText(
			preferences.getString(prefKeys[1], ""));
		boolean pref = preferences.getBoolean(prefKeys[2], false);
		if (userName.length() > 0 && password.length() > 0 && pref) {
			this.attemptLogin();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Font size factors 1 to 9 each pick a theme, and any other value keeps the manifest
		// theme; the theme must be set before the content view is inflated for its styles to
		// apply.
		switch (AppUtils.getFontSizeFactor(this.getApplicationContext())) {
		case 1: {
			setTheme(R.style.Theme_Factor1);
			if (!AppUtils.unusedFlag) {
			break; }
		}
		case 2: {
			setTheme(R.style.Theme_Factor2);
			if (!AppUtils.unusedFlag) {
			break; }
		}
		case 3: {
			setTheme(R.style.Theme_Factor3);
			if (!AppUtils.unusedFlag) {
			break; }
		}
		case 4: {
			setTheme(R.style.Theme_Factor4);
			if (!AppUtils.unusedFlag) {
			break; }
		}
		case 5: {
			setTheme(R.style.Theme_Factor5);
			if (!AppUtils.unusedFlag) {
			break; }
		}
		case 6: {
			setTheme(R.style.Theme_Factor6);
			if (!AppUtils.unusedFlag) {
			break; }
		}
		case 7: {
			setTheme(R.style.Theme_Factor7);
			if (!AppUtils.unusedFlag) {
			break; }
		}
		case 8: {
			setTheme(R.style.Theme_Factor8);
			if (!AppUtils.unusedFlag) {
			break; }
		}
		case 9: {
			setTheme(R.style.Theme_Factor9);
			if (!AppUtils.unusedFlag) {
			break; }
		}
		default: {
		}
		}
		// requestWindowFeature must come before setContentView, otherwise Android throws at
		// runtime.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layout);
		AppUtils.reapplyLanguage(this);
		loading = true;
		this.languageSpinner = (Spinner)findViewById(R.id.language_select);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
			this, R.array.language_select, R.layout.language_spinner);
		adapter.setDropDownViewResource(android.R.layout
			.simple_spinner_dropdown_item);
		this.languageSpinner.setAdapter(adapter);
		// Spinner position 0 is selected unless the saved locale code is empty, in which case
		// position 1 is selected.
		int intValue = 0;
		String language = AppUtils.getSavedLocaleCode(this);
		if (language.equals("")) {
			intValue = 1;
			if (AppUtils.unusedFlag) {
			if (language.equals("")) {
				intValue = 2;
			}}
		}
		this.languageSpinner.setSelection(intValue);
		this.languageSpinner.setOnItemSelectedListener(
			new LoginSpinnerListener(this, this));
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this.getBaseContext());
		String userName = AppUtils.cleanText(
			preferences.getString(prefKeys[0], ""));
		String password = AppUtils.cleanText(
			preferences.getString(prefKeys[1], ""));
		TextView editText = (TextView)findViewById(R.id.editText1);
		if (editText != null) {
			editText.setText(userName);
		}
		editText.setOnEditorActionListener(new LoginEnterKeyListener(this));
		editText = (TextView)findViewById(R.id.editText2);
		if (editText != null) {
			editText.setText(password);
		}
		editText.setOnEditorActionListener(new LoginEditorActionListener(this));
		CheckBox checkBox = (CheckBox)findViewById(R.id.checkBox1);
		if (checkBox != null) {
			boolean pref = preferences.getBoolean(prefKeys[2], false);
			checkBox.setChecked(pref);
		}
		// Created on the UI thread, so work posted to it runs there.
		uiHandler = new Handler();
		// check for updates at most once every three hours
		long savedTimestamp =
			AppUtils.getSavedTimestamp(this);
		long timeNow = System.currentTimeMillis();
		// Three hours is 3 × 3600 × 1000 = 10,800,000 ms; a timestamp saved 11,000,000 ms ago
		// triggers a check, one saved 10,000,000 ms ago does not.
		if (savedTimestamp + (3 * 3600 * 1000) < timeNow) {
			// The timestamp is saved before the check starts, so a failed check still waits the
			// full interval; while AppUtils.unusedFlag is false, this launch then returns without
			// logging in automatically.
			AppUtils.saveTimestamp(timeNow, this);
			this.startUpdateCheck();
			if (!AppUtils.unusedFlag) {
			return; }
		}
		boolean pref = preferences.getBoolean(prefKeys[2], false);
		if (userName.length() > 0 && password.length() > 0 && pref) {
			this.attemptLogin();
		}
	}

	/**
	 * Id 0 builds a non-cancelable horizontal progress dialog and keeps it in the public
	 * progressDialog field so other code can update its progress; other ids go to the superclass.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		switch(id) {
			case 0:
				this.progressDialog = new ProgressDialog(this);
				this.progressDialog.setMessage(this.getResources().getString(R.string.download_progress));
				this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				this.progressDialog.setCancelable(false);
				this.progressDialog.show();
				dialog = this.progressDialog;
				break;
			default:
				dialog = null;
		}
		return dialog != null ? dialog : super.onCreateDialog(id);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result code of 33 from a started activity ends the whole process instead of returning
		// to the login screen.
		if (resultCode == 33) {
			this.exitApp();
		}
		else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onBackPressed() {
		// The superclass finishes the activity first, then the process is killed.
		super.onBackPressed();
		this.exitApp();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Restart, start and resume each re-register, so AppConfig's callbacks come back here after
	 * another activity has been in front.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		this.registerServiceListeners();
	}

	@Override
	protected void onResume() {
		this.registerServiceListeners();
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		this.registerServiceListeners();
	}
}
