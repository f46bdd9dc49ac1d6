/*
 * Runs one HTTP POST off the UI thread as an AsyncTask and hands the parsed JSON reply to an
 * AppConfig host. onPreExecute picks a progress message from the request type and may show a
 * cancelable ProgressDialog. doInBackground posts to the URL, reads and parses the body, and keeps
 * the client's cookie store if none was supplied. onPostExecute closes the dialog and passes the
 * task itself and the result, which may be null, to host.handleResponse. executeWithCookies
 * supplies a cookie store before starting, and getCookies exposes the store used or captured so it
 * can be handed to another task.
 */
package com.media.RadugaTVBox.service;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.media.RadugaTVBox.R;
import com.media.RadugaTVBox.RequestType;
import com.media.RadugaTVBox.AppUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestTask extends AsyncTask<String, Void, JSONObject> {
	/**
	 * Fallback progress texts that onPreExecute uses when the host has no Context, picked by index
	 * per request type. Entry 4 serves two cases.
	 */
	private static final String[] lookupStrings = new String[] {
		decryptStrings(toDecodeArray("")),
		decryptStrings(toDecodeArray("")),
		decryptStrings(toDecodeArray("")),
		decryptStrings(toDecodeArray("")),
		decryptStrings(toDecodeArray("")),
		decryptStrings(toDecodeArray("")),
		decryptStrings(toDecodeArray("")),
		decryptStrings(toDecodeArray("")),
		decryptStrings(toDecodeArray("")),
		decryptStrings(toDecodeArray("")),
		decryptStrings(toDecodeArray("")),
		decryptStrings(toDecodeArray("")),
		decryptStrings(toDecodeArray(""))
	};
    /**
     * Null means the HTTP client's own store is used. It is set by executeWithCookies before the
     * task runs and, if still null after a response, it takes the client's store.
     */
    private CookieStore cookies = null;
    private AppConfig host;
    /**
     * Created only by onPreExecute, and dismissed and cleared in onPostExecute or onCancelled.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Given as the sole argument to execute by executeWithCookies, so doInBackground reads it as
     * params[0].
     */
    private String url = "";
    private RequestType mode;

    public JsonRequestTask(AppConfig m, RequestType t, String u) {
        url = u;
        host = m;
        mode = t;
        progressDialog = null;
    }

    /**
     * Reads line by line and appends "\n" after each line, so the result always ends with a
     * newline and CR LF endings become "\n". It returns an empty string for a null stream or on
     * any read error, dropping whatever was already read. InputStreamReader here uses the platform
     * default charset.
     */
    private String readStream(InputStream is) {
        if (is != null) {
            StringBuilder sb = new StringBuilder();
            String line;
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                is.close();
            } catch (IOException ex) {
                return "";
            }
            return sb.toString();
        } else {
            return "";
        }
    }
    /**
     * Uses the same per-position XOR as the other lookup tables, with this class's five key
     * values. toDecodeArray first XORs a one-char input with 0x04.
     */
    private static String decryptStrings(char[] ch) {
		int cs = ch.length;
		char k = 0;
		for (int n = 0; cs > n;) {
			char c_ = ch[n];
			switch (n % 5) {
			case 0: k = (char) 0x72; break;
			case 1: k = (char) 0x60; break;
			case 2: k = (char) 0x11; break;
			case 3: k = (char) 0x24; break;
			default: k = (char) 0x04; break;
			}
			ch[n++] = (char) (c_ ^ k);
		}
		return new String(ch).intern();
	}
	private static char[] toDecodeArray(String s) {
		char[] c = s.toCharArray();
		if (c.length == 1) c[0] = (char)(c[0] ^ 0x04);
		return c;
	}
    public CookieStore getCookies() {
        return cookies;
    }

    /**
     * Each call builds a new DefaultHttpClient, so only the cookie store carries state between
     * requests. A bad URL, a network error, a missing entity or a body that is not JSON all end in
     * a null result rather than an exception. The HTTP status code is not checked, so any JSON
     * body is returned.
     */
    @Override
    protected JSONObject doInBackground(String... params) {
        String request_url = params[0];
        JSONObject result = null;
        String responseStr = "";

        DefaultHttpClient httpClient = new DefaultHttpClient();
        if (cookies != null) {
            httpClient.setCookieStore(cookies);
        }

        HttpPost httpPost = null;
        try {
            httpPost = new HttpPost(request_url);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

        HttpResponse response = null;
        if (httpPost != null) {
            // The User-Agent header carries the cached device id from AppUtils.
            HttpProtocolParams.setUserAgent(httpClient.getParams(), AppUtils.getCachedDeviceId());

            try {
                response = httpClient.execute(httpPost);
            } catch (ClientProtocolException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (response != null) {
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    InputStream inputStream = null;
                    try {
                        inputStream = entity.getContent();
                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    // An empty string from readStream fails JSONObject parsing, which leaves
                    // result null.
                    responseStr = readStream(inputStream);
                    if (responseStr != null) {
                        try {
                            result = new JSONObject(responseStr);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }

                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        } catch (IllegalArgumentException ex) {
                            throw ex;
                        }
                    }

                    // Runs only when the response had an entity. An existing store is kept, so a
                    // store passed in through executeWithCookies stays in place.
                    CookieStore responseCookies = httpClient.getCookieStore();
                    try {
                        if (cookies == null) {
                            cookies = responseCookies;
                        } 
                    } catch (IllegalArgumentException ex) {
                        throw ex;
                    }
                }
            }
        }

        return result;
    }

    public void setMode(RequestType t) {
        mode = t;
    }

    /**
     * Can run only once per task, because AsyncTask.execute throws IllegalStateException on a task
     * that has already been started. Passing null lets doInBackground use the client's own store
     * and capture it.
     */
    public void executeWithCookies(CookieStore c) {
        cookies = c;
        execute(url);
    }

    /**
     * Runs on the UI thread. Errors from dismissing the dialog are swallowed so that the host is
     * still told of the result. InterruptedException and JSONException thrown by the host are
     * printed, while other exceptions propagate.
     */
    @Override
    protected void onPostExecute(JSONObject result) {

        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        } catch (Exception ex) {
        }

        try {
            host.handleResponse(this, result);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    public RequestType getMode() {
        return mode;
    }

    /**
     * Dismisses the dialog when the task is cancelled. AsyncTask then skips onPostExecute, so the
     * host gets no response for this task.
     */
    @Override
    protected void onCancelled() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        } catch (Exception ex) {
        }
    }

    /**
     * Runs on the UI thread before doInBackground. The request type's ordinal is mapped through
     * RequestTypeMap.ordinalMap to a case number. String resources supply the message when the
     * host has a Context; without a Context no dialog is shown at all, so the lookupStrings
     * fallback text is assigned but never displayed.
     */
    @Override
    protected void onPreExecute() {
        Resources res = null;
        boolean showDialog = true;

        if (host.getContext() != null) {
            res = host.getContext().getResources();
        }

        String message = "";
        try {
            // Case numbers 10, 15–18, 22–32 and 34–41 run without a dialog, and any other case
            // shows one, with empty text when no case matches. A null mode throws
            // NullPointerException here, which is not caught.
            switch (RequestTypeMap.ordinalMap[mode.ordinal()]) {
                case 1:
                    if (res != null) {
                        message = res.getString(R.string.msg_login);
                    } else
                        message = lookupStrings[12];
                    break;
                case 2:
                case 3:
                case 4:
                    if (res != null) {
                        message = res.getString(R.string.msg_load_channel_list);
                    } else
                        message = lookupStrings[6];
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    if (res != null) {
                        message = res.getString(R.string.msg_get_url_loading);
                    } else
                        message = lookupStrings[2];
                    break;
                case 10:
                    showDialog = false;
                    break;
                case 11:
                    if (res != null) {
                        message = res.getString(R.string.msg_get_favorites);
                    } else
                        message = lookupStrings[4];
                    break;
                // Shares fallback entry 4 with case 11, although the two use different resource
                // strings.
                case 12:
                    if (res != null) {
                        message = res.getString(R.string.msg_get_favorites_vod);
                    } else
                        message = lookupStrings[4];
                    break;
                case 13:
                    if (res != null) {
                        message = res.getString(R.string.msg_set_favorite);
                    } else
                        message = lookupStrings[1];
                    break;
                case 14:
                    if (res != null) {
                        message = res.getString(R.string.msg_remove_favorite);
                    } else
                        message = lookupStrings[3];
                    break;
                case 15:
                case 16:
                case 17:
                case 18:
                    // the message is prepared, but these requests run without a dialog
                    if (res != null) {
                        message = res.getString(R.string.msg_epg);
                    } else
                        message = lookupStrings[9];
                    showDialog = false;
                    break;
                case 19:
                    if (res != null) {
                        message = res.getString(R.string.msg_logout);
                    } else
                        message = lookupStrings[0];
                    break;
                case 20:
                    if (res != null) {
                        message = res.getString(R.string.msg_vod_get_genres);
                    } else
                        message = lookupStrings[11];
                    break;
                case 21:
                    if (res != null) {
                        message = res.getString(R.string.msg_vod_get_video_list);
                    } else
                        message = lookupStrings[10];
                    break;
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                    if (res != null) {
                        message = res.getString(R.string.msg_get_settings);
                    } else
                        message = lookupStrings[8];
                    showDialog = false;
                    break;
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                    if (res != null) {
                        message = res.getString(R.string.msg_set_settings);
                    } else
                        message = lookupStrings[7];
                    showDialog = false;
                    break;
                case 33:
                    if (res != null) {
                        message = res.getString(R.string.msg_search_epg);
                    } else
                        message = lookupStrings[5];
                    break;
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                    showDialog = false;
                    break;
                default:
                    // other request types show a dialog without text
                    break;
            }
        } catch (IllegalArgumentException ex) {
            throw ex;
        }

        try {
            if ((host.getContext() != null) && showDialog) {
                // Shown with an empty title. Because it is cancelable, Back can close the dialog,
                // but that does not cancel the task itself.
                progressDialog = ProgressDialog.show(host.getContext(), "", message);
                progressDialog.setCancelable(true);
            }
        } catch (IllegalArgumentException ex) {
            throw ex;
        }
    }
}
