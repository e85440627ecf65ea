/*
 * Fetches the user's premium book list from the backend and shows it in a vertical RecyclerView.
 * When a row is tapped, it downloads that book's PDF and then its cover image into the app's
 * external files folder. The list request is queued through Retrofit in onCreate, but only when
 * Common reports connectivity. A row click copies the book's path, title and image into activity
 * fields. DownloadFileAsync reads the path and title in the background, and its onPostExecute
 * starts DownloadFileFromURL for the image, so the two downloads always run one after the other.
 * The image download reports progress to a managed dialog built by onCreateDialog.
 */
package com.peltanor.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltanor.R;
import com.peltanor.adapter.PremiumBookDownloadAdapter;
import com.peltanor.apimodel.PremiumBookDownloadModal;
import com.peltanor.serviceApi.APICommon;
import com.peltanor.utils.Common;
import com.peltanor.utils.CustomProgressDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class PremiumBookDownloadActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_book)
    RecyclerView rvBook;

    PremiumBookDownloadAdapter premiumBookDownloadAdapter;

    /**
     * Holds the list from the last successful response; the adapter receives this same object, so
     * a row position it reports is a valid index here.
     */
    ArrayList<PremiumBookDownloadModal.DataBean> mlist;

    /**
     * Assigned only in onCreateDialog, so it is null until showDialog(DIALOG_DOWNLOAD_PROGRESS)
     * has run; DownloadFileFromURL's onProgressUpdate depends on its onPreExecute having done that
     * first.
     */
    private ProgressDialog mProgressDialog;
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    /**
     * Details of the last tapped row, written on the UI thread by the click handler and read later
     * by the download tasks; bookName is the base of both saved file names, e.g. a title Atlas
     * gives Atlas.pdf and Atlas.jpeg.
     */
    String adptURL = "";
    String bookName = "";
    private String getBookName;
    private String getImage = "";
    public String fileName = "";
    private String bookImage = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premiumdownload);
        ButterKnife.bind(this);

        // Without connectivity no request is made, so the RecyclerView gets no adapter for this
        // instance of the screen.
        if (Common.getConnectivityStatus(this)) {
            requestDownloadBook();
        } else {
            Common.showToast(getApplicationContext(), "Please check your internet connection.");
        }
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }


    public void requestDownloadBook() {

        //create a map of data to pass along
        Map<String, String> map = new HashMap<>();
        // The only request field is the user id kept in Common's preferences under "userid".
        map.put("userid", Common.getPreferences(this, "userid"));
        // The spinner shown here is hidden in both onResponse and onFailure, so every outcome of
        // the call closes it.
        CustomProgressDialog.showProgress(this);

        // The call comes from APICommon's shared instance; enqueue runs it off the main thread and
        // Retrofit on Android delivers the callbacks on the main thread, which is why they can
        // touch views directly.
        retrofit2.Call<PremiumBookDownloadModal> call = APICommon.getInstance().requestPremiumBook(map);

        call.enqueue(new retrofit2.Callback<PremiumBookDownloadModal>() {
            @Override
            public void onResponse(Call<PremiumBookDownloadModal> call, Response<PremiumBookDownloadModal> response) {
                PremiumBookDownloadModal downloadModal = response.body();
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", "" + response.body());
                // Success is judged by the status field inside the body being 200; any other
                // status shows the server's message instead of the list.
                if (downloadModal == null) {
                    Common.showToast(getApplicationContext(), getString(R.string.somethingwrong));
                    return;
                }
                if (downloadModal.getStatus() == 200) {
                    Common.showToast(getApplicationContext(), downloadModal.getMessage());
                    mlist = new ArrayList<>();
                    mlist = downloadModal.getData();

                    // The click callback's action argument is not used; only the position matters
                    // for picking the book.
                    premiumBookDownloadAdapter = new PremiumBookDownloadAdapter(PremiumBookDownloadActivity.this, mlist, new PremiumBookDownloadAdapter.GetDownloadClick() {
                        @Override
                        public void onItemclick(int position, String action) {
                            adptURL = mlist.get(position).getPath();
                            bookName = mlist.get(position).getTitle();
                            Log.e("path", adptURL);
                            // All three fields are set before execute, so the background task
                            // started next sees the tapped book's values.
                            bookImage = mlist.get(position).getImage().toString();
                            // Starts only the PDF download; the cover download is chained from
                            // this task's onPostExecute.
                            new DownloadFileAsync().execute(adptURL);
                        }
                    });
                    LinearLayoutManager layoutManager = new LinearLayoutManager(PremiumBookDownloadActivity.this, LinearLayoutManager.VERTICAL, false);
                    rvBook.setLayoutManager(layoutManager);
                    rvBook.setAdapter(premiumBookDownloadAdapter);
                } else {
                    Common.showToast(PremiumBookDownloadActivity.this, downloadModal.getMessage());
                }
            }

            @Override
            public void onFailure(Call<PremiumBookDownloadModal> call, Throwable t) {
                // On a network or parsing failure the spinner is hidden and the error logged; no
                // message reaches the user.
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
            }

        });

    }

    /**
     * Reads two optional extras, each only when its key is present, so a missing key leaves
     * getImage as an empty string and getBookName as null.
     */
    private void getData() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("book_image")) {
                getImage = getIntent().getExtras().getString("book_image");
            }
            if (getIntent().hasExtra("book_name")) {
                getBookName = getIntent().getExtras().getString("book_name");
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Calling it from onStart rereads the extras each time the screen becomes visible again.
        getData();
    }

    /**
     * Builds dir/name and rejects any name whose canonical path leaves dir. For dir
     * /data/books/pdffiles and name Atlas.pdf the path starts with /data/books/pdffiles/ and the
     * file is returned; for ../Atlas.pdf it resolves to /data/books/Atlas.pdf and an IOException
     * is thrown. The trailing separator on base stops a sibling such as pdffiles2 from passing the
     * prefix test.
     */
    private static File resolveInside(File dir, String name) throws IOException {
        File file = new File(dir, name);
        String base = dir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(base)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }


    /**
     * Downloads the PDF of the tapped book in the background, then hands over to the cover image
     * download.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... aurl) {
            int count;
            try {
                // Uses the URL stored for the selected book
                URL url = new URL(adptURL);
                // Create the urlconnection
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoOutput(false);

                urlConnection.connect();
                //all the #PDF is saved in the below location

                int fileLength = urlConnection.getContentLength();
                //assign the name to your pdf
                String pdfName = bookName + ".pdf";

                // The file goes into the pdffiles folder under the app's "books" external files
                // directory, created if missing; a title that would resolve outside it makes
                // resolveInside throw, which the catch below turns into a failure and no file.
                File file = resolveInside(getExternalFilesDir("books/pdffiles"), pdfName);

                FileOutputStream output = new FileOutputStream(file);
                InputStream input = urlConnection.getInputStream();
                byte data[] = new byte[1024];
                long total = 0;

                // With a non-empty buffer read returns -1 only at end of stream and at least one
                // byte otherwise, so testing for > 0 ends the loop exactly at end of stream.
                while ((count = input.read(data)) > 0) {
                    // total is a long, so total * 100 cannot overflow an int on large files; e.g.
                    // 512 bytes of 2048 gives 51200 / 2048 = 25.
                    total += count;
                    // We are picking up a long value of the size downloaded, then multiply it per 100 to set the maximum to 100 and then divide by the size of the saved part and int is casted.
                    publishProgress("" + (int) ((total * 100) / fileLength));
                    output.write(data, 0, count);
                }

                // Close the output stream after everything is done
                output.close();

            } catch (Exception e) {
                // Any failure, including a rejected name, is logged and returned, so onPostExecute
                // shows an error instead of starting the image download.
                Log.d("", e.toString());
                return e.toString();
            }
            return null;
        }

        // This is called before the background thread is started. You can show progressbar and etc here.
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Uses the same CustomProgressDialog spinner as the list request; onPostExecute hides
            // it.
            CustomProgressDialog.showProgress(PremiumBookDownloadActivity.this);
        }

        // This is triggered when the background thread updates it with the progress posted in the doInBackground function
        @Override
        protected void onProgressUpdate(String... progress) {
            // Percentages from the PDF download are only logged; no bar is updated for this task.
            Log.d("", progress[0]);
        }

        // Runs on the UI thread once the PDF is downloaded, then fetches the cover image
        @Override
        protected void onPostExecute(String result) {

            // This is called after the operation is performed on the background thread
            CustomProgressDialog.hideprogressbar();

            // Runs once the PDF was saved, passing the image URL captured at click time.
            if (result != null) {
                Common.showToast(getApplicationContext(), getString(R.string.somethingwrong));
                return;
            }
            new DownloadFileFromURL().execute(bookImage);

        }
    }


    /**
     * Downloads the cover from the URL passed to execute, saves it as the book title plus .jpeg in
     * the images folder under the "books" external files directory, and feeds percent progress to
     * the managed dialog.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // showDialog calls onCreateDialog the first time for this id and reuses the returned
            // dialog afterwards, so mProgressDialog exists before any progress update arrives.
            showDialog(DIALOG_DOWNLOAD_PROGRESS);
        }

        @Override
        protected String doInBackground(String... aurl) {
            try {
                URL url = new URL(aurl[0]);
                // This connection is opened only to read the content length; the bytes are then
                // read through a second stream from url.openStream().
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                int lengthOfFile = connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                String imageName = bookName + ".jpeg";
                // Same containment rule as the PDF: a title resolving outside the images folder
                // throws, and the catch below logs it.
                FileOutputStream output = new FileOutputStream(resolveInside(getExternalFilesDir("books/images"), imageName));

                byte data[] = new byte[1024];

                long total = 0;
                int count;

                // End of stream is tested with != -1 here; with a non-empty buffer this stops at
                // the same point as the PDF loop's > 0 test.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // Failures are logged and returned, so onPostExecute dismisses the dialog and
                // shows an error instead of the downloaded toast.
                Log.e("Error: ", e.toString());
                return e.toString();
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Each update is the percentage string published above, parsed back to an int for the
            // bar, whose maximum is 100.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String result) {

            // dismissDialog hides the managed dialog but keeps it, so the next showDialog with
            // this id reuses the same instance.
            dismissDialog(DIALOG_DOWNLOAD_PROGRESS);

            Toast.makeText(getApplicationContext(), result != null ? getString(R.string.somethingwrong) : bookName + " downloaded.", Toast.LENGTH_LONG).show();

        }
    }


    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            // Builds a determinate horizontal bar with max 100 to match the percentages
            // DownloadFileFromURL publishes; back can cancel it, a touch outside cannot.
            case DIALOG_DOWNLOAD_PROGRESS: //we set this to 0
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("Downloading file\u2026");
                mProgressDialog.setIndeterminate(false);
                mProgressDialog.setMax(100);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(true);
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.show();
                return mProgressDialog;
            // Any other id yields no dialog.
            default:
                return null;
        }
    }
}
