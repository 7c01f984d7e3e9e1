/*
 * Runs on AsyncTask's worker thread. It finds the target folder under the files directory and
 * creates it if needed, then opens an HTTP connection and streams the body to the file only when
 * the reply is 200. Each failure logs and returns null, and an I/O error also deletes the partly
 * written file.
 */
package com.garmemex.kindwoodapp.utilities.imageutil;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one image off the main thread and stores it in the app's files directory.
 * execute(url, fileName, folderName) writes filesDir/folderName/fileName; the result is the saved
 * file, or null when the download failed.
 */
public class DownloadImageAsyncTask extends AsyncTask<String, Void, File> {

    private static final String TAG = "DownloadImageAsyncTask";
    /**
     * The constructor keeps only this File, not the Context.
     */
    private final File filesDir;

    public DownloadImageAsyncTask(Context context) {
        this.filesDir = context.getFilesDir();
    }

    @Override
    protected File doInBackground(String... params) {
        // params must hold at least three strings in this order. With fewer, an
        // ArrayIndexOutOfBoundsException is thrown on the worker thread.
        String url = params[0];
        String fileName = params[1];
        String folderName = params[2];

        File folder = new File(filesDir, folderName);
        // exists() is checked first because mkdirs() returns false for a folder that is already
        // there.
        if (!folder.exists() && !folder.mkdirs()) {
            Log.e(TAG, "cannot create " + folder.getAbsolutePath());
            return null;
        }
        File target = new File(folder, fileName);

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The limits apply to connecting and to each wait for data. A timeout throws
            // SocketTimeoutException, which is an IOException and is handled below.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.connect();
            // Any other status, even another 2xx such as 204, returns before the file is opened,
            // so an existing file with that name is left as it was.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "download failed with HTTP " + connection.getResponseCode() + " for " + url);
                return null;
            }
            // FileOutputStream replaces an existing file. Both streams are closed before the
            // success log.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            Log.d(TAG, "saved " + target.getAbsolutePath());
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            // The result of delete is ignored, so a partial file that cannot be removed stays.
            target.delete();
            return null;
        } finally {
            if (connection != null) {
                // Runs on every return path, including the early null for a bad status.
                connection.disconnect();
            }
        }
    }
}
