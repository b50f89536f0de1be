/*
 * Downloads a URL to a fixed local file on a worker thread while a modal progress dialog on the UI
 * thread shows a percentage. onPreExecute builds and shows the dialog. doInBackground then calls
 * download, which streams the body to the file and publishes percentages that onProgressUpdate
 * passes to updateProgress. Finally onPostExecute calls finishDownload, which hands the file to
 * the listener and dismisses the dialog. The file field is shared between the worker and the UI
 * callbacks and is set to null when an exception is caught.
 */
package download.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloadTask extends AsyncTask<String, String, String> {

    private Activity activity;
    private String path;
    private DownloadListener listener;
    private ProgressDialog progressDialog;
    /**
     * Set to null when an exception is caught during the download. Otherwise it still points at
     * path even if nothing was written, as on a status other than 200 or 201.
     */
    private File file;

    //constructor
    public FileDownloadTask(String path, Activity activity, DownloadListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.path = path;
    }

    // automatically done on worker thread (separate from UI thread)
    protected String download(String... args) {

        try {

            URL url = new URL(args[0]);
            URLConnection connection = url.openConnection();
            connection.connect();

            Log.i("downloadLocation", "downloadLocation : " + path);

            file = new File(path);

            // The call is synchronous. That is acceptable only because this method runs from
            // doInBackground, off the UI thread.
            Response response = new OkHttpClient().newCall(new Request.Builder().url(args[0]).get().build()).execute();

            // Only 200 and 201 count as success. Any other status just logs the message and closes
            // the response.
            if (response.code() == 200 || response.code() == 201) {

                Headers headers = response.headers();
                int count = headers.size();
                for (int i = 0; i < count; i++) {
                    String fieldName = headers.name(i);
                    String fieldValue = headers.value(i);
                    Log.d("LOG_TAG", fieldName + ": " + fieldValue);
                }

                InputStream inputStream = null;
                OutputStream output = null;
                // download the file
                try {

                    if (response.body() != null) {
                        Log.e("DOWNLOADFILE", "response.body: inputStream " + response.body());
                        inputStream = response.body().byteStream();
                        byte data[] = new byte[4096];
                        long fileSize = response.body().contentLength();
                        long total = 0;
                        int bytesRead = 0;
                        output = new FileOutputStream(file);

                        // Publishing 0 first makes updateProgress turn the indeterminate dialog
                        // into a 0 to 100 bar before any bytes arrive.
                        publishProgress("" + 0);

                        while ((bytesRead = inputStream.read(data)) != -1) {
                            output.write(data, 0, bytesRead);
                            total += bytesRead;
                            // Percentage of the known length: 2048 of 8192 bytes gives
                            // 2048*100/8192 = 25. When contentLength is unknown it is -1, and
                            // progress stays 0. Multiplying before dividing keeps integer
                            // precision.
                            long progress = fileSize > 0 ? (total * 100) / fileSize : 0;
                            publishProgress("" + progress);
                        }

                        // Output stream
                        output.flush();
                        output.close();
                    } else {
                        Log.e("DOWNLOADFILE", "response.body: inputStream is null");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    file = null;
                } finally {
                    if (output != null) {
                        output.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }

            } else {
                Log.e("DOWNLOADFILE", "response.body: " + response.message());
                response.close();
            }

        } catch (Exception e) {
            Log.d("DOWNLOADFILE", "response.body: " + e.getMessage());
            e.printStackTrace();
            file = null;
        }

        // The result is always null, so callers learn the outcome only through the file field.
        return null;
    }

    // called when download is finished
    protected void finishDownload(String result) {

        // The listener is called before the dialog is dismissed and receives file as download left
        // it.
        if (listener != null) {
            listener.onDownloaded(file);
        }

        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            Log.e("DOWNLOADFILE", e.getMessage());
        } finally {
            // Clearing the reference makes any later updateProgress call do nothing.
            progressDialog = null;
        }
    }

    // called to updateView progress
    protected void updateProgress(String... progress) {
        if (progressDialog != null) {
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            // Values come from download as decimal strings from 0 to 100, so parseInt gets a plain
            // integer here.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }
    }

    // automatically done on worker thread (separate from UI thread)
    @Override
    protected String doInBackground(String... args) {
        return download(args);
    }

    // automatically done on UI thread
    @Override
    protected void onPostExecute(String result) {
        finishDownload(result);
    }

    // automatically done on UI thread
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Downloading please wait");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so the dialog stays until finishDownload dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    // automatically done on UI thread
    @Override
    protected void onProgressUpdate(String... progress) {
        updateProgress(progress);
    }

    public interface DownloadListener {
        void onDownloaded(File file);
    }

}
