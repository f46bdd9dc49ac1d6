/*
 * Holds the session and account state for one shared client object and turns each user action into
 * an HTTP request whose URL comes from a numbered format table filled with the base URL, the app
 * id and usually the device and account ids. Requests are sent through JsonRequestTask with the
 * current cookie store. handleResponse takes the finished task and its JSON, keeps the task's
 * cookies, parses the data into responseData or accountData according to the request type, and
 * hands responseData to the listener. sendLogin must come first, since the cookies and the account
 * id only appear after its response, and setContext and setListener must be called before methods
 * that read the context or notify.
 */
package com.media.RadugaTVBox.service;

import android.content.Context;
import android.text.TextUtils;

import com.media.RadugaTVBox.CategoryPager;
import com.media.RadugaTVBox.CategoryType;
import com.media.RadugaTVBox.R;
import com.media.RadugaTVBox.RequestType;
import com.media.RadugaTVBox.ServiceCallback;
import com.media.RadugaTVBox.ListItemInfo;
import com.media.RadugaTVBox.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

import org.apache.http.client.CookieStore;
import org.json.JSONException;
import org.json.JSONObject;

public class AppConfig {

	/**
	 * Created lazily by getInstance; the constructor is package-private, so classes in this
	 * package can still build their own instances.
	 */
	private static AppConfig instance = null;
	/**
	 * Starts as stringTable[17], the same table entry that parseUserInfo uses as a JSON key, and
	 * is the first value in buildAuthParams.
	 */
	private String deviceUid;
	/**
	 * Stays empty until parseUserInfo copies it from a response, so any request built earlier
	 * carries an empty account id inside buildAuthParams.
	 */
	private String accountId;
	/**
	 * Set only by setParentCodeAndStore and reset to an empty string by handleResponse on every
	 * response, null or not.
	 */
	private String parentCode;
	private String username;
	private String password;
	/**
	 * Zero means no error; getErrorText returns an empty string for zero and otherwise passes the
	 * value to AppUtils.formatDateTime.
	 */
	private int errorCode;
	/**
	 * Null means logged out for isLoggedIn. handleResponse replaces it with the task's cookies on
	 * each response, and the handler's case 2 sets it back to null.
	 */
	private CookieStore cookieStore;
	private String serverHost;
	/**
	 * Updated by handleResponse from the integer under key stringTable[50] when a response has
	 * that key.
	 */
	private long timestamp;
	private String authParam;
	private Context context;
	private ServiceCallback listener;
	/**
	 * One ChannelGuide object is reused for every response. handleResponse rewrites its source
	 * type, enabled flag, server name and language before each notification, so a listener must
	 * read it before the next response arrives.
	 */
	private ChannelGuide responseData;
	private ArrayList<ChannelGroup> channelGroups;
	/**
	 * Reported by isVodEnabled and starts true; the only writer in this class is the private
	 * setFetchEnabled.
	 */
	private boolean fetchEnabled;
	/**
	 * Reported by isFeatureEnabled and starts true.
	 */
	private boolean connected;
	/**
	 * Set to true by cacheChannelName.
	 */
	private boolean dirty;
	/**
	 * Channel id to display name, filled by cacheChannelName; a later put with the same id
	 * replaces the name.
	 */
	private HashMap<Integer, String> channelNames;
	/**
	 * Filled by parseUserInfo; its settings object supplies the timeshift, quality flag and other
	 * values read while building URLs.
	 */
	private ServerResponse accountData;

	/**
	 * When true, several methods skip their early exits: getAllChannels returns the first group's
	 * own list, handleResponse runs every case after the matched one, and requestChannelList and
	 * requestRadioList both send a request and notify at once. Methods copy it into a local at
	 * entry, so a change takes effect only on the next call.
	 */
	public static boolean bypassFlag;
	public static boolean flag;
	public static boolean abortLoops;
	public static boolean controlFlag;
	public static boolean debug;
	/**
	 * Each entry is built once at class load by passing a literal through stringToChars and then
	 * xorChars. Usage fixes some roles: index 9 is the charset name given to URLEncoder, 19 is a
	 * SimpleDateFormat pattern, 20 is a TimeZone id, 47 to 50 are JSON keys, and most of the
	 * others are String.format templates for request URLs.
	 */
	private final static String[] stringTable = new String[]{
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
			xorChars(stringToChars("")),
	};
	/**
	 * Built the same way as the table entries and passed by getAppId as the second format argument
	 * of every request URL built in this class.
	 */
	private static String appId = xorChars(stringToChars(""));

	public static AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}
	/**
	 * XORs each char with a key chosen by its position modulo 5: 106, 17, 33 and 70 for remainders
	 * 0 to 3, and 51 for remainder 4. For example, index 6 gives remainder 1 and key 17, and index
	 * 9 gives remainder 4 and key 51. The array passed in is changed in place, and the interned
	 * result lets equal table entries share one String.
	 */
	private static String xorChars(char[] chars) {
		int length = chars.length;
		for (int i = 0; length > i; ++i) {
			int code = 51;
			if (i % 5 == 0) {
				code = 106;
			} else if (i % 5 == 1) {
				code = 17;
			} else if (i % 5 == 2) {
				code = 33;
			} else if (i % 5 == 3) {
				code = 70;
			}

			char ch = chars[i];
			code = (char) (code ^ ch);
			chars[i] = (char) code;
		}
		return (new String(chars)).intern();
	}
	/**
	 * A one-char string gets an extra XOR with 51 here, which xorChars then follows with 106
	 * because that char sits at index 0; longer strings are returned unchanged.
	 */
	private static char[] stringToChars(String str) {
		char[] buffer = str.toCharArray();
		if (buffer.length == 1)
			buffer[0] = (char) (buffer[0] ^ 51);
		return buffer;
	}
	/**
	 * Every string field starts empty except deviceUid, and both flags start true, so the getters
	 * and collections never yield null before the first response.
	 */
	AppConfig() {
		this.accountId = "";
		this.deviceUid = AppConfig.stringTable[17];
		this.parentCode = "";
		this.username = "";
		this.password = "";
		this.errorCode = 0;
		this.cookieStore = null;
		this.serverHost = "";
		this.timestamp = 0;
		this.authParam = "";
		this.context = null;
		this.listener = null;
		this.responseData = new ChannelGuide();
		this.channelGroups = new ArrayList<ChannelGroup>();
		this.fetchEnabled = true;
		this.connected = true;
		this.dirty = false;
		this.channelNames = new HashMap<Integer, String>();
		this.accountData = new ServerResponse();
	}

	/**
	 * Returns a non-empty value only when the account settings report that a quality was saved for
	 * the current context; that value is the stored URL from AppUtils formatted into
	 * stringTable[46]. It reads the settings through getInstance() rather than this, so a
	 * separately built instance would still consult the shared one.
	 */
	public String getAuthParam() {
		String result = "";
		if (this.getInstance().getAccountData() != null &&
			this.getInstance().getAccountData().getSettings() != null &&
			this.getInstance().getAccountData().getSettings().isQualitySaved(this.getContext())) {
			String storedUrl = AppUtils.getStoredUrl(this.getContext());
			result = String.format(stringTable[46], storedUrl);
		}

		return result;
	}

	private String getAppId() {
		return appId;
	}
	/**
	 * Puts deviceUid and then accountId into stringTable[24]. Most request methods append this;
	 * sendLogin and search do not.
	 */
	private String buildAuthParams() {
		return String.format(stringTable[24], this.deviceUid, this.accountId);
	}
	public void cacheChannelName(Channel channel) {
		this.channelNames.put(channel.getId(), channel.getDisplayName());
		this.dirty = true;
	}
	public String getAccountId() {
		return accountId;
	}
	/**
	 * Flattens the groups in order and stamps each channel with its group's default name, which
	 * changes the Channel objects held by the groups themselves. No groups give an empty list.
	 * With bypassFlag set, the first group's own list is returned unstamped, and an empty group
	 * list still gives a new empty list.
	 */
	public ArrayList<Channel> getAllChannels() {
		boolean bypassFlag = AppConfig.bypassFlag;
		ArrayList<Channel> result = new ArrayList<Channel>();
		for (int i = 0; i < this.channelGroups.size(); i++) {
			ArrayList<Channel> channels = this.channelGroups.get(i).getChannels();
			if (bypassFlag) {
				return channels;
			}
			for (int j = 0; j < channels.size(); j++) {
				Channel channel = channels.get(j);
				channel.setParentName(this.channelGroups.get(i).getDefaultName());
				result.add(channel);
			}
		}
		return result;
	}

	/**
	 * Scans every entry in turn instead of looking the key up, and returns an empty string when
	 * the id is absent. With bypassFlag set, only the first entry is examined and the scan stops.
	 */
	public String getChannelName(int channelId) {
		String result = "";
		boolean bypassFlag = AppConfig.bypassFlag;
		for (Map.Entry<Integer, String> entry : this.channelNames.entrySet()) {
			if (entry.getKey().intValue() == channelId) {
				result = entry.getValue();
				if (!bypassFlag)
					return result;
			}
			if (bypassFlag)
				break;
		}

		return result;
	}
	/**
	 * For each account item it appends two formatted parts: the title resource string with the
	 * item title, then the validity resource string with the item label. No items give an empty
	 * string; with items present, context must be set because the resource strings are read
	 * through it.
	 */
	public String getBuildLabel() {
		boolean bypassFlag = AppConfig.bypassFlag;
		StringBuilder builder = new StringBuilder();
		Iterator<ChannelEntry> iterator = this.accountData.getItems().iterator();
		while (iterator.hasNext()) {
			ChannelEntry packet = iterator.next();
			builder.append(String.format(stringTable[43], this.context.getResources().getString(R.string.title), packet.getTitle()));
			builder.append(String.format(stringTable[42], this.context.getResources().getString(R.string.packet_valid), packet.getLabel()));
			if (bypassFlag)
				break;
		}
		return builder.toString();
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getUsername() {
		return username;
	}
	public String getDeviceUid() {
		return this.deviceUid;
	}
	public void setDeviceUid(String deviceUid) {
		this.deviceUid = deviceUid;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getPassword() {
		return password;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public Context getContext() {
		return context;
	}
	public void setContext(Context context) {
		this.context = context;
	}
	public void setListener(ServiceCallback listener) {
		this.listener = listener;
	}
	protected void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
	public int getErrorCode() {
		return errorCode;
	}
	/**
	 * For example, errorCode 0 gives "", and any other value is handed to AppUtils.formatDateTime
	 * as it stands.
	 */
	public String getErrorText() {
		return this.errorCode == 0 ? "" : AppUtils.formatDateTime(this.errorCode);
	}
	public boolean isLoggedIn() {
		return this.cookieStore != null;
	}
	public void sendLogin() {
		// Хэш от хэшей логина и пароля (см. функцию md5HexStrict).
		String md5Psw = AppUtils.md5HexStrict(AppUtils.md5HexStrict(this.username) + AppUtils.md5HexStrict(this.password));
		// Login carries the username and the combined hash, but no auth params, because the
		// account id is not known until the reply is parsed.
		String url = String.format(stringTable[27], this.getBaseUrl(), this.getAppId(), this.username, md5Psw);
		// A null cookie store is passed so the login starts without the cookies of any earlier
		// session.
		new JsonRequestTask(this, RequestType.LOGIN, url).executeWithCookies((CookieStore) null);
	}
	/**
	 * ts is epoch seconds. AppUtils rounds it to the start of its day, the millisecond result is
	 * divided back to seconds, and the literal 24 is the final template argument. The three public
	 * EPG methods differ only in the RequestType, which handleResponse maps to a parse case.
	 */
	private void requestEpgForDate(int channelId, long ts, RequestType requestType) {
		long startOfDayMillis = AppUtils.startOfDayFromEpochSeconds(ts).getTime();
		String url = String.format(stringTable[16], this.getBaseUrl(), this.getAppId(), this.buildAuthParams(), channelId, startOfDayMillis / 1000L, 24);
		new JsonRequestTask(this, requestType, url).executeWithCookies(this.cookieStore);
	}
	public void requestEpg(int channelId, long ts) {
		this.requestEpgForDate(channelId, ts, RequestType.EPG);
	}

	public void requestEpgSilentForRecent(int channelId, long ts) {
		this.requestEpgForDate(channelId, ts, RequestType.EPG_SILENT_FOR_RECENT_PROGRAM);
	}

	public void requestEpgSilent(int channelId, long ts) {
		this.requestEpgForDate(channelId, ts, RequestType.EPG_SILENT);
	}

	/**
	 * Builds the same URL as requestEpgForDate from template 16, but tags the task EPG_NO_DATABASE
	 * so its response maps to that request type.
	 */
	public void loadUpcomingPrograms(int channelId, long ts) {
		Date date;
		date = new Date(ts * 1000);
		final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(AppConfig.stringTable[19]);
		TimeZone.getDefault();
		final TimeZone timeZone = TimeZone.getTimeZone(AppConfig.stringTable[20]);
		simpleDateFormat.setTimeZone(timeZone);

		long startOfDayMillis = AppUtils.startOfDayFromEpochSeconds(ts).getTime();

		final String s = String.format(stringTable[16], getBaseUrl(), getAppId(), buildAuthParams(), channelId, startOfDayMillis / 1000L, 24);
		new JsonRequestTask(this, RequestType.EPG_NO_DATABASE, s).executeWithCookies(cookieStore);
	}

	/**
	 * The calendar set on the formatter makes the current time print in zone stringTable[20] using
	 * pattern stringTable[19]. If encoding the query throws, the query becomes an empty string and
	 * the request is still sent, without auth params.
	 */
	public void search(String searchQuery) {
		final Date date = new Date(System.currentTimeMillis());
		TimeZone.getDefault();
		final Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone(AppConfig.stringTable[20]));
		calendar.setTime(date);
		final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(AppConfig.stringTable[19]);
		simpleDateFormat.setCalendar(calendar);
		final String date1 = simpleDateFormat.format(date);
		String encodedSearchQuery = "";
		try {
			encodedSearchQuery = URLEncoder.encode(searchQuery, stringTable[9]);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		final String s = String.format(stringTable[21], getBaseUrl(), getAppId(), date1, encodedSearchQuery);
		new JsonRequestTask(this, RequestType.EPG_SEARCH, s).executeWithCookies(this.cookieStore);
	}

	/**
	 * The ids are joined into one string and URL-encoded with charset stringTable[9]; if encoding
	 * throws, an empty string is sent in its place.
	 */
	public void requestCurrentEpg(ArrayList<Integer> channelIds) {
		final String join = TextUtils.join("", (Iterable)channelIds);
		String encode = "";
		try {
			encode = URLEncoder.encode((String)join, stringTable[9]);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		final String s = String.format(AppConfig.stringTable[44], getBaseUrl(), getAppId(), buildAuthParams(), encode);
		new JsonRequestTask(this, RequestType.EPG_CURRENT, s).executeWithCookies(this.cookieStore);
	}
	public String getLoginName() {
		return this.username;
	}
	/**
	 * Nothing happens unless all three values are non-null. The local settings are updated before
	 * the request is sent, so they show the new values even if the server rejects them;
	 * stringTable[29] fills four of the template's slots.
	 */
	public void setMultipleSettings(String timezone, String timeshift, String streamServer) {
		if (timezone != null && timeshift != null && streamServer != null) {
			this.accountData.getSettings().setTimezone(timezone);
			this.accountData.getSettings().setTimeshift(timeshift);
			this.accountData.getSettings().setStreamServer(streamServer);
			final String s = String.format(
				AppConfig.stringTable[28],
				this.getBaseUrl(),
				this.getAppId(),
				AppConfig.stringTable[29],
				AppConfig.stringTable[29],
				timezone,
				AppConfig.stringTable[29],
				timeshift,
				AppConfig.stringTable[29],
				streamServer,
				this.buildAuthParams()
			);
			new JsonRequestTask(this, RequestType.SETTINGS_SET_MULTIPLE, s).executeWithCookies(cookieStore);
		}
	}
	/**
	 * The local settings keep the lower-cased language, but the URL carries it exactly as passed.
	 */
	public void setInterfaceLanguage(final String language) {
		if (language != null) {
			if (this.accountData != null && this.accountData.getSettings() != null) {
				this.accountData.getSettings().setLanguage(language.toLowerCase());
			}
			final String url = String.format(AppConfig.stringTable[2], this.getBaseUrl(), this.getAppId(), language, this.buildAuthParams());
			new JsonRequestTask(this, RequestType.SETTINGS_SET_INTERFACE_LANGUAGE, url).executeWithCookies(this.cookieStore);
		}
	}
	public void requestRadioListRefresh() {
		String url = String.format(stringTable[15], getBaseUrl(), getAppId(), buildAuthParams());
		new JsonRequestTask(this, RequestType.RADIO_LIST, url).executeWithCookies(this.cookieStore);
	}
	public void requestRadioUrl(int channelId) {
		String url = String.format(stringTable[1], getBaseUrl(), getAppId(), buildAuthParams(), channelId);
		new JsonRequestTask(this, RequestType.URL_RADIO, url).executeWithCookies(this.cookieStore);
	}
	/**
	 * Unprotected channels use template 31; protected ones switch to template 30, which adds the
	 * pin. Both include the current timeshift and getAuthParam, so accountData settings must
	 * exist.
	 */
	public void requestStreamUrl(final int channelId, final boolean isProtected, final String pinCode) {
		String url = String.format(stringTable[31], getBaseUrl(), getAppId(), buildAuthParams(), channelId, getAccountData().getSettings().getTimeshift(), getAuthParam());
		if (isProtected) {
			url = String.format(stringTable[30], this.getBaseUrl(), this.getAppId(), this.buildAuthParams(), channelId, pinCode, this.getAccountData().getSettings().getTimeshift(), this.getAuthParam());
		}
		new JsonRequestTask(this, isProtected ? RequestType.URL_PROTECTED : RequestType.URL, url).executeWithCookies(this.cookieStore);
	}
	/**
	 * Same choice as requestStreamUrl, with the id and the protection flag read from the Channel.
	 */
	public void requestChannelStream(final Channel channel, final String pinCode) {
		String url = String.format(stringTable[31], getBaseUrl(), getAppId(), buildAuthParams(), channel.getId(), getAccountData().getSettings().getTimeshift(), getAuthParam());
		if (channel.isProtected()) {
			url = String.format(stringTable[30], this.getBaseUrl(), this.getAppId(), this.buildAuthParams(), channel.getId(), pinCode, this.getAccountData().getSettings().getTimeshift(), this.getAuthParam());
		}
		new JsonRequestTask(this, channel.isProtected() ? RequestType.URL_PROTECTED : RequestType.URL, url).executeWithCookies(this.cookieStore);
	}
	/**
	 * Template 12 for open channels and 13 with the pin for protected ones; the RequestType picks
	 * the matching archive parse in handleResponse.
	 */
	public void requestChannelArchive(final Channel channel, final long timestamp, final String pinCode) {
		String url = String.format(stringTable[12], this.getBaseUrl(), this.getAppId(), this.buildAuthParams(), channel.getId(), timestamp);
		if (channel.isProtected()) {
			url = String.format(stringTable[13], this.getBaseUrl(), this.getAppId(), this.buildAuthParams(), channel.getId(), timestamp, pinCode, this.getAuthParam());
		}
		new JsonRequestTask(this, channel.isProtected() ? RequestType.URL_PROTECTED_ARCHIVE : RequestType.URL_ARCHIVE, url).executeWithCookies(this.cookieStore);
	}
	/**
	 * Same as requestChannelArchive, but takes the id and protection flag directly.
	 */
	public void requestArchiveUrlAt(final int channelId, final boolean isProtected, final long timestamp, final String pinCode) {
		String url = String.format(stringTable[12], this.getBaseUrl(), this.getAppId(), this.buildAuthParams(), channelId, timestamp, this.getAuthParam());
		if (isProtected) {
			url = String.format(stringTable[13], this.getBaseUrl(), this.getAppId(), this.buildAuthParams(), channelId, timestamp, pinCode, this.getAuthParam());
		}
		new JsonRequestTask(this, isProtected ? RequestType.URL_PROTECTED_ARCHIVE : RequestType.URL_ARCHIVE, url).executeWithCookies(this.cookieStore);
	}
	public String getServerHost() {
		return this.serverHost;
	}
	// leaving the main screen logs out
	public void exit() {
		String url = String.format(stringTable[14], getBaseUrl(), getAppId(), buildAuthParams());
		new JsonRequestTask(this, RequestType.LOGOUT, url).executeWithCookies(this.cookieStore);
	}
	protected void setServerHost(String host) {
		this.serverHost = host;
	}
	public void requestFavoritesUpdate(final boolean add) {
		// The complete VOD favorites string from CategoryPager is sent both times; add only picks
		// which RequestType tags the response.
		final String s = String.format(AppConfig.stringTable[40], this.getBaseUrl(), this.getAppId(), this.buildAuthParams(), CategoryPager.getInstance().getFavorites(CategoryType.VOD));
		new JsonRequestTask(this, add ? RequestType.VOD_FAVORITES_UPDATE_ADD : RequestType.VOD_FAVORITES_UPDATE_DELETE, s).executeWithCookies(this.cookieStore);
	}
	public void requestQualityTv() {
		String url = String.format(stringTable[41], this.getBaseUrl(), this.getAppId(), this.buildAuthParams());
		new JsonRequestTask(this, RequestType.GET_QUALITY_TV, url).executeWithCookies(this.cookieStore);
	}
	private void setConnected(boolean state) {
		this.connected = state;
	}
	private void setFetchEnabled(boolean state) {
		this.fetchEnabled = state;
	}
	public boolean isFeatureEnabled() {
		return this.connected;
	}
	public boolean isVodEnabled() {
		return this.fetchEnabled;
	}
	/**
	 * With forceRefresh the list comes back later through handleResponse. Without it the current
	 * responseData is handed to the listener at once, tagged UPDATE_RADIO_LIST, so setListener
	 * must have been called.
	 */
	public void requestRadioList(boolean forceRefresh) {
		if (forceRefresh) {
			String url = String.format(stringTable[15], getBaseUrl(), getAppId(), buildAuthParams());
			new JsonRequestTask(this, RequestType.RADIO_LIST, url).executeWithCookies(this.cookieStore);
			if (!AppConfig.bypassFlag) {
				return;
			}
		}
		this.responseData.setSourceType(RequestType.UPDATE_RADIO_LIST);
		this.listener.onAdded(responseData);
	}
	public void requestFavoritesRefresh() {
		// Sends the complete TV favorites string from CategoryPager.
		final String s = String.format(AppConfig.stringTable[0], this.getBaseUrl(), this.getAppId(), this.buildAuthParams(), CategoryPager.getInstance().getFavorites(CategoryType.TV));
		new JsonRequestTask(this, RequestType.FAVORITES_UPDATE, s).executeWithCookies(this.cookieStore);
	}
	/**
	 * Same template and arguments as a forced requestChannelList; only the CHANNEL_LIST_FIRST_TIME
	 * type tells the two responses apart.
	 */
	public void requestChannelListFirstTime() {
		final String s = String.format(AppConfig.stringTable[3], this.getBaseUrl(), this.getAppId(), this.buildAuthParams(), this.getAccountData().getSettings().getTimeshift());
		new JsonRequestTask(this, RequestType.CHANNEL_LIST_FIRST_TIME, s).executeWithCookies(this.cookieStore);
	}

	/**
	 * The local setting changes before the request is sent.
	 */
	public void setTimeshift(String timeshift) {
		this.accountData.getSettings().setTimeshift(timeshift);
		String url = String.format(stringTable[18], getBaseUrl(), getAppId(), timeshift, buildAuthParams());
		new JsonRequestTask(this, RequestType.SETTINGS_SET_TIMESHIFT, url).executeWithCookies(this.cookieStore);
	}
	/**
	 * An empty code sends nothing. Otherwise the code fills two slots of template 22, and the
	 * stored parentCode lasts only until handleResponse resets it on the next response. A null
	 * code throws NullPointerException at equals.
	 */
	public void setParentCodeAndStore(String parentCode, String username) {
		if (!parentCode.equals("")) {
			String url = String.format(stringTable[22], getBaseUrl(), getAppId(), username, parentCode, parentCode, buildAuthParams());
			new JsonRequestTask(this, RequestType.SETTINGS_SET_PARENT_CODE, url).executeWithCookies(this.cookieStore);
			this.parentCode = parentCode;
		}
	}
	public long getTimestamp() {
		return this.timestamp;
	}
	protected void setTimestamp(long ts) {
		this.timestamp = ts;
	}
	public void setParentCode(String username, String parentCode) {
		if ((!parentCode.equals(""))) {
			// The argument order differs from setParentCodeAndStore: the code comes before the
			// username here.
			String url = String.format(stringTable[4], getBaseUrl(), getAppId(), parentCode, username, buildAuthParams());
			new JsonRequestTask(this, RequestType.SETTINGS_SET_PARENT_CODE, url).executeWithCookies(this.cookieStore);
		}
	}
	public ChannelGuide getResponseData() {
		return responseData;
	}
	public void requestVodFilmData(int filmId, int filmType) {
		// filmId is followed by the literals 1 and 100 as the template's last two arguments.
		String url = String.format(stringTable[37], getBaseUrl(), getAppId(), buildAuthParams(), filmId, 1, 100);
		new JsonRequestTask(this, RequestType.VOD_FILM_DATA, url).executeWithCookies(this.cookieStore);
	}
	public void requestVodFilmUrl(int filmId, String parentCode) {
		String url = String.format(stringTable[38], getBaseUrl(), getAppId(), filmId, buildAuthParams());
		// A non-empty parent code switches to template 39, which adds the code after the auth
		// params.
		if (!parentCode.equals(""))
			url = String.format(stringTable[39], getBaseUrl(), getAppId(), filmId, buildAuthParams(), parentCode);
		new JsonRequestTask(this, RequestType.VOD_FILM_URL, url).executeWithCookies(this.cookieStore);
	}
	/**
	 * Genre 5672 has its own template 36; any other id goes to requestVodMovies.
	 */
	public void requestMoviesData(int genreId, int movieDate) {
		if (genreId == 5672) {
			String url = String.format(stringTable[36], getBaseUrl(), getAppId(), buildAuthParams());
			new JsonRequestTask(this, RequestType.VOD_GET_MOVIES_DATA, url).executeWithCookies(this.cookieStore);
		} else {
			requestVodMovies(genreId, movieDate);
		}
	}
	public void requestVodMovies(int genreId, int movieDate) {
		boolean bypassFlag = AppConfig.bypassFlag;
		// For example, genre 5672 or -1 with a non-empty catalog becomes the id of the first
		// section; with an empty catalog the id is left as it was.
		if (genreId == 5672 || genreId == -1)
			genreId = this.responseData.getCatalog().getSections().size() > 0 ? ((Genre) this.responseData.getCatalog().getSections().get(0)).getId() : genreId;

		// A movieDate of -1 becomes 1 before it goes into template 10.
		int selectedDay = movieDate == -1 ? 1 : movieDate;
		String url = String.format(AppConfig.stringTable[10], this.getBaseUrl(), this.getAppId(), this.buildAuthParams(), selectedDay);

		// With bypassFlag clear, each branch adds exactly one suffix and breaks out: 6004 adds the
		// previous year through template 7 inside template 8, and 6008 adds the VOD favorites or
		// stringTable[11] when there are none. Any other id gets the plain genre suffix from
		// template 5.
		build:
		{
			if (genreId == 6004) {
				String encodedName = "";
				// Field 1 of Calendar is YEAR, so this is the current year minus one.
				final int lastYear = Calendar.getInstance().get(1) - 1;
				try {
					encodedName = URLEncoder.encode(String.format(AppConfig.stringTable[7], lastYear), AppConfig.stringTable[9]);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				url += String.format(AppConfig.stringTable[8], encodedName);
				if (!bypassFlag) {
					break build;
				}
			}
			// Genre 6007 sends no movie request here; it asks for VOD favorites init instead and
			// returns.
			if (genreId == 6007) {
				this.requestVodFavoritesInit();
				return;
			}
			if (genreId == 6008) {
				String vodType = CategoryPager.getInstance().getFavorites(CategoryType.VOD);
				if (vodType.length() == 0) {
					vodType = AppConfig.stringTable[11];
				}
				url += String.format(AppConfig.stringTable[6], vodType);
				if (!bypassFlag) {
					break build;
				}
			}
			url += String.format(AppConfig.stringTable[5], genreId);
		}
		new JsonRequestTask(this, RequestType.VOD_MOVIES_GENRE, url).executeWithCookies(this.cookieStore);
	}
	/**
	 * Genre 6003 searches: page size 50, the encoded query and the page unless it is -1, then the
	 * block ends. Other genres with page -1 send nothing. Otherwise page size 50 and the page come
	 * first, followed by the same genre suffixes as requestVodMovies, and the finished parameter
	 * string is wrapped in template 33.
	 */
	public void requestVodMoviesGenre(int genreId, final int page, final String query) {
		boolean bypassFlag = AppConfig.bypassFlag;
		String url;
		build:
		{
			if (genreId == 6003) {
				String encode = "";
				try {
					encode = URLEncoder.encode(query, AppConfig.stringTable[9]);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				url = String.format(AppConfig.stringTable[34], 50) + String.format(AppConfig.stringTable[35], encode);
				if (page != -1) {
					url += String.format(AppConfig.stringTable[32], page);
				}
				if (!bypassFlag) {
					break build;
				}
			} else {
				// Starts empty, so for every genre other than 6003 the parameters begin with the
				// page size.
				url = "";
			}
			if (page == -1) {
				return;
			}
			url = new StringBuilder(url).append(String.format(AppConfig.stringTable[34], 50)).append(String.format(AppConfig.stringTable[32], page)).toString();
			if (genreId == 6004) {
				String encode2 = "";
				final int lastYear = Calendar.getInstance().get(1) - 1;
				try {
					encode2 = URLEncoder.encode(String.format(AppConfig.stringTable[7], lastYear), AppConfig.stringTable[9]);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				url += String.format(AppConfig.stringTable[8], encode2);
				if (!bypassFlag) {
					break build;
				}
			}
			if (genreId == 6007) {
				this.requestVodFavoritesInit();
				return;
			}
			if (genreId == 6008) {
				String s2 = CategoryPager.getInstance().getFavorites(CategoryType.VOD);
				if (s2.length() == 0) {
					s2 = AppConfig.stringTable[11];
				}
				url += String.format(AppConfig.stringTable[6], s2);
				if (!bypassFlag) {
					break build;
				}
			}
			url += String.format(AppConfig.stringTable[5], genreId);
		}
		final String s3 = String.format(AppConfig.stringTable[33], this.getBaseUrl(), this.getAppId(), this.buildAuthParams(), url);
		new JsonRequestTask(this, RequestType.VOD_MOVIES_GENRE, s3).executeWithCookies(this.cookieStore);
	}
	/**
	 * VOD init and VOD favorites init share template 25; only the RequestType tells their
	 * responses apart.
	 */
	public void requestVodInit() {
		String url = String.format(stringTable[25], getBaseUrl(), getAppId(), buildAuthParams());
		new JsonRequestTask(this, RequestType.VOD_INIT, url).executeWithCookies(this.cookieStore);
	}
	public void requestFavorites() {
		String url = String.format(stringTable[26], getBaseUrl(), getAppId(), buildAuthParams());
		new JsonRequestTask(this, RequestType.FAVORITES_GET, url).executeWithCookies(this.cookieStore);
	}
	public void requestVodFavoritesInit() {
		String url = String.format(stringTable[25], getBaseUrl(), getAppId(), buildAuthParams());
		new JsonRequestTask(this, RequestType.VOD_FAVORITES_INIT, url).executeWithCookies(this.cookieStore);
	}
	/**
	 * The local setting changes before the request is sent.
	 */
	public void setStreamServer(String streamServer) {
		this.accountData.getSettings().setStreamServer(streamServer);
		String url = String.format(stringTable[45], getBaseUrl(), getAppId(), streamServer, buildAuthParams());
		new JsonRequestTask(this, RequestType.SETTINGS_SET_STREAM_SERVER, url).executeWithCookies(this.cookieStore);
	}
	/**
	 * The local timezone changes before the request is sent.
	 */
	public void setTimezone(String timezone) {
		this.accountData.getSettings().setTimezone(timezone);
		String url = String.format(stringTable[23], getBaseUrl(), getAppId(), timezone, buildAuthParams());
		new JsonRequestTask(this, RequestType.SETTINGS_SET_TIMEZONE, url).executeWithCookies(this.cookieStore);
	}
	/**
	 * The account id is copied only when key stringTable[17] is present, and a JSONException there
	 * is printed and ignored. accountData then parses the whole response either way.
	 */
	private void parseUserInfo(JSONObject response) {
		try {
			if (response.has(stringTable[17]))
				this.accountId = response.getString(stringTable[17]);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.accountData.parse(response);
	}
	public String getBaseUrl() {
		return AppUtils.getBaseUrl();
	}
	public void refreshChannelList(boolean forceRefresh) {
		requestChannelList(forceRefresh);
	}
	/**
	 * With forceRefresh the list arrives later through handleResponse; without it the listener at
	 * once gets the current responseData tagged CHANNEL_LIST, which needs setListener called
	 * first.
	 */
	public void requestChannelList(boolean forceRefresh) {
		if (forceRefresh) {
			String url = String.format(stringTable[3], getBaseUrl(), getAppId(), buildAuthParams(), getAccountData().getSettings().getTimeshift());
			new JsonRequestTask(this, RequestType.CHANNEL_LIST, url).executeWithCookies(this.cookieStore);
			if (!AppConfig.bypassFlag) {
				return;
			}
		}
		this.responseData.setSourceType(RequestType.CHANNEL_LIST);
		this.listener.onAdded(responseData);
	}


	public ServerResponse getAccountData() {
		return accountData;
	}

	/**
	 * Cookies are replaced first, so even an empty reply updates the session. A null response
	 * clears parentCode, sets enabled to true and calls onRemoved. Otherwise the data is parsed
	 * only when key stringTable[49] is absent, the server name and language are reset and then
	 * read from that key's object, and onAdded always follows. Every path returns null.
	 */
	public JSONObject handleResponse(JsonRequestTask requestTask, JSONObject responseObject) throws InterruptedException, JSONException {
		final boolean bypassFlag = AppConfig.bypassFlag;
		this.cookieStore = requestTask.getCookies();
		final RequestType getMode = requestTask.getMode();
		try {
			this.responseData.setSourceType(getMode);// тип запроса, на который пришёл ответ
			if (responseObject == null) {
				this.parentCode = "";
				this.responseData.setEnabled(true);
				this.listener.onRemoved(this.responseData);
				return null;
			}
			try {
				if (responseObject.has(AppConfig.stringTable[50])) {
					this.setTimestamp((long)responseObject.getInt(AppConfig.stringTable[50]));
				}
			} catch (JSONException ex) {
				ex.printStackTrace();
			}
			// Данные разбираются, только если в ответе нет ключа stringTable[49];
			// при bypassFlag ветки выполняются подряд.
			if (!responseObject.has(AppConfig.stringTable[49])) {
				// The RequestType ordinal indexes RequestTypeSwitchMap.requestCodes; a code not
				// listed below, such as 0, parses nothing but still reaches onAdded.
				int code_type = RequestTypeSwitchMap.requestCodes[getMode.ordinal()];
				switch (code_type) {
					case 1:
						this.parseUserInfo(responseObject);
						if (!bypassFlag) break;
					// Clearing the cookies here makes isLoggedIn return false from now on.
					case 2:
						this.cookieStore = null;
						if (!bypassFlag) break;
					case 3:
					case 4:
					case 5:
						this.responseData.parseUrl(responseObject);
						if (!bypassFlag) break;
					case 6:
					case 7:
					case 8:
					case 9:
						this.responseData.parsePrograms(responseObject);
						if (!bypassFlag) break;
					case 10:
					case 11:
					case 12:
					case 13:
						this.responseData.applyVodSetting(responseObject);
						if (!bypassFlag) break;
					case 14:
						this.responseData.parseTabs(responseObject);
						if (!bypassFlag) break;
					case 15:
						this.responseData.parseTemplateGroups(responseObject);
						if (!bypassFlag) break;
					case 16:
						this.responseData.parseImageUrl(responseObject);
						if (!bypassFlag) break;
					case 17:
						this.responseData.parseChannelGroups(responseObject);
						if (!bypassFlag) break;
					case 18:
						this.responseData.parseTitle(responseObject);
						if (!bypassFlag) break;
					case 19:
						this.responseData.parsePrograms(responseObject);
						if (!bypassFlag) break;
					case 20:
						this.responseData.parseSelectedIds(responseObject);
						if (!bypassFlag) break;
					// Codes 21 and 25 parse nothing and only break.
					case 21:
						if (!bypassFlag) break;
					case 22:
						accountData.getSettings().parseQualities(responseObject);
						if (!bypassFlag) break;
					case 23:
					case 24:
						this.responseData.parseVideos(responseObject);
						if (!bypassFlag) break;
					case 25:
						if (!bypassFlag) break;
					case 26:
					case 27:
						this.responseData.applyTvSetting(responseObject);
						if (!bypassFlag) break;
					case 28:
						this.responseData.parseFavorites(responseObject);
						if (!bypassFlag) break;
					case 29:
						this.responseData.parsePaging(responseObject);
					default:
						break;
				}
			}
			// When bypassFlag is set, the cases from the matched one onward have all run before
			// this point.
			this.parentCode = "";
			// enabled is true only for replies that carry key stringTable[49], the same key that
			// skipped parsing above.
			this.responseData.setEnabled(responseObject.has(AppConfig.stringTable[49]));
			this.responseData.setServerName("");
			this.responseData.setLanguage("");
			if (responseObject.has(AppConfig.stringTable[49])) {
				final JSONObject jsonObject = responseObject.getJSONObject(AppConfig.stringTable[49]);
				if (jsonObject != null) {
					if (jsonObject.has(AppConfig.stringTable[48])) {
						this.responseData.setServerName(jsonObject.getString(AppConfig.stringTable[48]));
					}
					if (jsonObject.has(AppConfig.stringTable[47])) {
						this.responseData.setLanguage(jsonObject.getString(AppConfig.stringTable[47]));
					}
				}
			}
			this.listener.onAdded(this.responseData);
		} catch (JSONException ex2) {
			// A JSONException is passed to the caller unchanged.
			throw ex2;
		}
		return null;
	}
	/**
	 * Same URLs as requestArchiveUrlAt, but takes the protection flag after the timestamp.
	 */
	public void requestArchiveUrl(int channel_id, long timestamp, boolean isProtected, String pin_code) {
		String url = String.format(stringTable[12], getBaseUrl(), getAppId(), buildAuthParams(), channel_id, timestamp, getAuthParam());
		// для защищённых каналов передаётся pin-код
		if (isProtected) {
			url = String.format(stringTable[13], getBaseUrl(), getAppId(), buildAuthParams(), channel_id, timestamp, pin_code, getAuthParam());
		}
		new JsonRequestTask(this, isProtected ? RequestType.URL_PROTECTED_ARCHIVE : RequestType.URL_ARCHIVE, url).executeWithCookies(this.cookieStore);
	}
	public void onPlaybackUpdate(ListItemInfo item, long time, boolean state) {
	}
	public void onPlaybackChanged(ListItemInfo mediaContainer, boolean state) {
	}

}
