/*
 * Downloads a file over HTTP on a background thread, saves it, then starts an activity with an
 * intent whose data is the saved file. The LoginActivity's dialog 0 is shown before the work and
 * dismissed after it, and percentages go to its progressDialog. When the external storage state
 * equals downloadStrings[5], the file goes under a folder on that storage built from the package
 * name; otherwise it goes to the app's private files directory. Only the first DownloadInfo is
 * used. An IOException shows a toast on the UI thread instead of launching anything.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class DownloadTask extends AsyncTask<DownloadInfo, String, Void> {
    /**
     * Built once at class load: index 0 prefixes the intent URI, 1 is the request method, 2 the
     * MIME type, 3 the intent action, 4 a path format taking the package name, 5 the storage state
     * to match.
     */
    private static final String downloadStrings[] = {
                decodeChars(toXorChars("")),
                decodeChars(toXorChars("")),
                decodeChars(toXorChars("")),
                decodeChars(toXorChars("")),
                decodeChars(toXorChars("")),
                decodeChars(toXorChars(""))};
    final LoginActivity activity;

    public DownloadTask (LoginActivity loginActivity) {
        super();
        activity = loginActivity;
    }


    /**
     * Each character is XORed in place with a key that repeats every five positions; at index 7, 7
     * % 5 is 2, so the key is 'm'. The result is interned.
     */
    private static String decodeChars(char[] i) {
        int ii = i.length;
        for (int j=0; ii>j; j++)
            i[j] = (char) (i[j] ^ (j % 5 == 4 ? 'd' : j % 5 == 3 ? 'f' : j % 5 == 2 ? 'm' : j % 5 == 1 ? 'm' : 'U'));
        return new String(i).intern();
    }

    private static char[] toXorChars(String s)
    {
        char[] a = s.toCharArray();
        // short strings get their first character pre-masked
        if(a.length == 1){
            a[0] ^= 100;
        }
        return a;
    }

    @Override
    protected Void doInBackground(DownloadInfo... listInfo) {

        // Read once; when true, each copy loop stops after writing its first chunk of at most 1024
        // bytes.
        boolean flag = AppUtils.controlFlag;
        publishProgress("");
        boolean ioError = true;
        try {
            HttpURLConnection connection = (HttpURLConnection)
                    listInfo[0].getUrl().openConnection();
            connection.setRequestMethod(downloadStrings[1]);
            connection.connect();
            // This is -1 when the server sends no length, and then no percentage is published.
            int contentLength = connection.getContentLength();
            String state = Environment.getExternalStorageState();

            if (downloadStrings[5].equals(state)) {
                String path = Environment.getExternalStorageDirectory().getPath() + String.format(downloadStrings[4], activity.getPackageName());
                File file = new File(path);
                FileOutputStream strm;

                // prepareDirectory runs first, then mkdirs creates the folder and any missing
                // parents.
                AppUtils.prepareDirectory(file);

                if (!file.exists()) {
                    file.mkdirs();
                }

                file = new File(file, listInfo[0].getFileName());
                strm = new FileOutputStream(file);

                InputStream is = connection.getInputStream();

                long total = 0;
                byte[] buffer = new byte[1024];
                int count;
                while (true) {
                    count = is.read(buffer);
                    if (count == -1) {
                        strm.close();
                        is.close();
                        break;
                    }
                    total +=count;
                    //в метод передается целое число, кол-во процент
                    if (contentLength > 0)
                        publishProgress("" + (int)((total * 100) / contentLength));
                    strm.write(buffer, 0, count);
                    if (flag) break;
                }

                Uri uri = Uri.parse(downloadStrings[0] + listInfo[0].getUriPath());
                Intent intent = new Intent(downloadStrings[3], uri);
                intent.setDataAndType(Uri.fromFile(new File(file.getAbsolutePath())), downloadStrings[2]);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);


            } else {
                // Any earlier file with this name is deleted before it is written again.
                File file = new File(activity.getFilesDir() + "/" + listInfo[0].getFileName());
                if(file != null)
                    file.delete();

                // MODE_WORLD_READABLE lets other apps read the saved file that the intent below
                // points to.
                FileOutputStream strm = activity.getBaseContext().openFileOutput(listInfo[0].getFileName(), Context.MODE_WORLD_READABLE);
                InputStream is = connection.getInputStream();

                byte[] buffer = new byte[1024];
                int count;

                while (true) {
                    count = is.read(buffer);
                    if (count == -1) {
                        strm.close();
                        is.close();
                        break;
                    }
                    strm.write(buffer, 0, count);
                    if (flag) break;
                }

                Uri uri = Uri.parse(downloadStrings[0] + listInfo[0].getUriPath());
                Intent intent = new Intent(downloadStrings[3], uri);
                intent.setDataAndType(Uri.fromFile(new File(activity.getFilesDir() + "/" + listInfo[0].getFileName())), downloadStrings[2]);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }


            // Reached only when every step above finished; an IOException skips it, while other
            // exception types are not caught here.
            ioError = false;

        } catch ( IOException e) {
            ioError = true;
        }
        if(ioError) {
            activity.runOnUiThread(new DownloadErrorToast(this));
        }

        return null;
    }


    /**
     * Обновление ProgressDialog значением
     */
    @Override
    protected void onProgressUpdate(String... progress) {
        activity.progressDialog.setProgress(Integer.parseInt(progress[0]));
    }

    /**
     * После выполнения фоновой задачи
     */
    @Override
    protected void onPostExecute(Void unused) {
        // Runs even after an IOException, because doInBackground still returns normally.
        activity.dismissDialog(0);
        super.onPostExecute(unused);
    }

    /**
     * Перед выполнением фоновой задачи
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showDialog(0);
    }

}
