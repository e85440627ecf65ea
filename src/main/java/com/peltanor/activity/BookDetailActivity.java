/*
 * Shows one book's details from the server and lets the user share, rate, add to cart, buy or
 * download it. getData reads the book id and type from the launching intent. The type, "cost" or
 * "free", picks which button group and price panel are shown and which detail request runs, and
 * that request fills the views and stores the cover URL in bookUrl or imageURL. Every server call
 * goes through Retrofit with the shared CustomProgressDialog shown before the call and hidden in
 * its callback. A download first saves the PDF in DownloadFileAsync and, only if that succeeds,
 * chains DownloadFileFromURL to save the cover image, both files named after the displayed title.
 */
package com.peltanor.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltanor.R;
import com.peltanor.apimodel.BookDetailModal;
import com.peltanor.apimodel.BuyNowModal;
import com.peltanor.apimodel.DownloadBookModal;
import com.peltanor.apimodel.ResponseModal;
import com.peltanor.serviceApi.APICommon;
import com.peltanor.serviceApi.CheckConnection;
import com.peltanor.ui.BoldTextView;
import com.peltanor.ui.RegularEditText;
import com.peltanor.ui.RegularTextView;
import com.peltanor.utils.Common;
import com.peltanor.utils.CustomProgressDialog;
import com.peltanor.utils.ProperRatingBar;
import com.peltanor.utils.RatingListener;
import com.peltanor.utils.customdialogview.Effectstype;
import com.peltanor.utils.customdialogview.NiftyDialogBuilder;
import com.peltanor.utils.paytm.Checksum;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookDetailActivity extends AppCompatActivity {

    /**
     * getTypeBook and getBookID come from intent extras in getData. url holds the path returned by
     * the download API and is the value DownloadFileAsync really reads. refCode is the stored
     * referral code placed in the share text.
     */
    String getTypeBook = "", getBookID = "", url = "", refCode = "";
    public String fileName = "";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout_activity)
    RelativeLayout appbarLayoutActivity;
    @BindView(R.id.tv_bookname)
    BoldTextView tvBookname;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_authorname)
    RegularTextView tvAuthorname;
    @BindView(R.id.tv_bookdesc)
    RegularTextView tvBookdesc;
    @BindView(R.id.tv_ratings)
    RegularTextView tvRatings;
    @BindView(R.id.tv_size)
    RegularTextView tvSize;
    @BindView(R.id.tv_lang)
    RegularTextView tvLang;
    @BindView(R.id.page_nme)
    ImageView pageNme;
    @BindView(R.id.tv_oldprice)
    RegularTextView tvOldprice;
    @BindView(R.id.tv_price)
    BoldTextView tvPrice;
    @BindView(R.id.tv_off)
    RegularTextView tvOff;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;
    @BindView(R.id.ll_buueroption)
    LinearLayout llBuueroption;
    @BindView(R.id.ll_addtocart)
    LinearLayout llAddtocart;
    @BindView(R.id.ll_buynow)
    LinearLayout llBuynow;
    @BindView(R.id.ll_freeprize)
    LinearLayout llFreeprize;
    @BindView(R.id.ll_prize)
    LinearLayout llPrize;
    @BindView(R.id.custom_ratingbar)
    ProperRatingBar customRatingbar;
    @BindView(R.id.small_ratingbar)
    ProperRatingBar smallRatingbar;
    @BindView(R.id.btn_download)
    BoldTextView btnDownload;

    /**
     * getRatingValue keeps the last value picked on the large rating bar so that requestRateBook,
     * which takes no argument, can read it.
     */
    RatingListener ratingListener;
    int getRatingValue = 0;
    /**
     * Animation passed to the quantity dialog; it is assigned only when the clicked view has the
     * id ll_logout, so for other views it keeps its earlier value, null at first.
     */
    private Effectstype effect;
    /**
     * Quantity field of the dialog and its trimmed text, both looked up only when Submit is
     * pressed.
     */
    RegularEditText quan;
    String quant = "";
    /**
     * Cover URL from the free-book detail response; DownloadFileAsync uses it to start the image
     * download after the PDF is saved.
     */
    private String imageURL = "";
    /**
     * Cover URL from the cost-book detail response, sent on to checkout as book_image.
     */
    private String bookUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookdetail);
        // Views must be bound before getData, because getData sets the visibility of the bound
        // layouts right away.
        ButterKnife.bind(this);
        getData();
        // The target folders are created up front so the FileOutputStreams in both download tasks
        // can open files inside them.
        checkAndCreateDirectory("/pdffiles");
        checkAndCreateDirectory("/images");
        // Read once here; shareDataDialog uses this value for the whole life of the screen.
        refCode = Common.getPreferences(BookDetailActivity.this, "refercode");

        ratingListener = new RatingListener() {
            @Override
            public void onRatePicked(ProperRatingBar properRatingBar) {
                getRatingValue = properRatingBar.getRating();
                Log.e("TAG", "" + getRatingValue);
                Common.showToast(getApplicationContext(), "sfsfd");
                if (CheckConnection.isNetworkAvailable(BookDetailActivity.this)) {
                    requestRateBook();
                } else {
                    Common.showToast(getApplicationContext(), getString(R.string.networkdown));
                }
            }
        };
        // Only the large bar gets the listener, so picking a value there is the only path to
        // requestRateBook.
        customRatingbar.setListener(ratingListener);

    }

    /**
     * One ButterKnife handler for five views. Each network action checks connectivity first; when
     * offline it shows the networkdown toast and the request is dropped, not queued.
     */
    @OnClick({R.id.iv_share, R.id.iv_back, R.id.ll_buynow, R.id.ll_addtocart, R.id.ll_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                shareDataDialog();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_buynow:
                if (CheckConnection.isNetworkAvailable(BookDetailActivity.this)) {
                    requestBuyNowBook();
                } else {
                    Common.showToast(getApplicationContext(), getString(R.string.networkdown));
                }
                break;
            case R.id.ll_addtocart:

                if (CheckConnection.isNetworkAvailable(BookDetailActivity.this)) {
                    requestAddtoCart();
                } else {
                    Common.showToast(getApplicationContext(), getString(R.string.networkdown));
                }
                break;
            case R.id.ll_download:
                if (CheckConnection.isNetworkAvailable(BookDetailActivity.this)) {
                    requestDownloadBook();
                } else {
                    Common.showToast(getApplicationContext(), getString(R.string.networkdown));
                }
                break;
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent and opens a chooser, so any sharing app can take the
     * text with the referral code from onCreate embedded in it.
     */
    private void shareDataDialog() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.peltanor&hl=en Just download the app & use my referral code on signup <" + refCode + "> & don't forget buy our great motivational books collection & win points.");
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.sharewith)));
    }

    /**
     * If the type extra is neither "cost" nor "free" (the match is case-sensitive), no panel is
     * toggled and no detail request is sent, so the layout keeps its XML defaults.
     */
    private void getData() {
        if (getIntent() != null) {
            getTypeBook = getIntent().getStringExtra("booktype");
            getBookID = getIntent().getStringExtra("bookid");
            Log.e("bookID", getBookID);
            Log.e("CheckType", getTypeBook);
            // Paid book: hide the download button, show the add-to-cart/buy-now group and the
            // strike-through price panel.
            if (getTypeBook.equals("cost")) {
                llDownload.setVisibility(View.GONE);
                llBuueroption.setVisibility(View.VISIBLE);
                llFreeprize.setVisibility(View.GONE);
                llPrize.setVisibility(View.VISIBLE);
                if (CheckConnection.isNetworkAvailable(BookDetailActivity.this)) {
                    requestCostBookDetail();
                } else {
                    Common.showToast(getApplicationContext(), getString(R.string.networkdown));
                }
            } else if (getTypeBook.equals("free")) {
                // Free book: show download and the free label, hide purchase options and prices.
                llDownload.setVisibility(View.VISIBLE);
                llBuueroption.setVisibility(View.GONE);
                llFreeprize.setVisibility(View.VISIBLE);
                llPrize.setVisibility(View.GONE);
                if (CheckConnection.isNetworkAvailable(BookDetailActivity.this)) {
                    requestFreeBookDetail();
                } else {
                    Common.showToast(getApplicationContext(), getString(R.string.networkdown));
                }
            }
        }
    }

    // Request Book Detail APi
    public void requestFreeBookDetail() {
        // Posts the book id to the detail endpoint. With status 200 it renders title, author and
        // description as HTML and size and language as plain text. Each list entry overwrites the
        // same views, so with several entries the last one wins.
        final Map<String, String> paramObject = new HashMap<>();
        paramObject.put("bookid", getBookID);
        CustomProgressDialog.showProgress(this);
        APICommon.getInstance().getBookDetail(paramObject).enqueue(new Callback<BookDetailModal>() {
            @Override
            public void onResponse(Call<BookDetailModal> call, Response<BookDetailModal> response) {
                BookDetailModal modal = response.body();
                // The progress indicator is hidden before any check, so it goes away on every
                // path, including a null body. Retrofit gives a null body for non-2xx responses.
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", "" + String.valueOf(response.body()));
                if (modal == null) {
                    Common.showToast(getApplicationContext(), getString(R.string.somethingwrong));
                    return;
                }
                if (modal.getStatus() == 200) {
                    for (int i = 0; i < modal.getBook_detail().size(); i++) {
                        tvBookname.setText(Html.fromHtml(modal.getBook_detail().get(i).getTitle()));
                        tvAuthorname.setText(Html.fromHtml(modal.getBook_detail().get(i).getAuthor()));
                        tvBookdesc.setText(Html.fromHtml(modal.getBook_detail().get(i).getDescription()));
                        tvSize.setText(modal.getBook_detail().get(i).getSize());
                        tvLang.setText(modal.getBook_detail().get(i).getLanguage());
                        // Picasso loads the cover only for a non-empty URL, but imageURL is stored
                        // either way, which is what the later image download reads.
                        if (!modal.getBook_detail().get(i).getImage().isEmpty() && !modal.getBook_detail().get(i).getImage().equalsIgnoreCase("")) {
                            Picasso.get().load(modal.getBook_detail().get(i).getImage()).placeholder(R.drawable.placeholderpic).into(pageNme);
                        }
                        imageURL = modal.getBook_detail().get(i).getImage();
                        Log.e("imageURL", modal.getBook_detail().get(i).getImage());
                    }
                } else {
                    Common.showToast(BookDetailActivity.this, modal.getMessage());
                }
            }

            @Override
            public void onFailure(Call<BookDetailModal> call, Throwable t) {
                // Failures hide the indicator and only log; the user gets no toast here.
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
            }
        });
    }

    // Request Cost Book Detail APi
    public void requestCostBookDetail() {
        // Uses the same detail endpoint as the free path and also fills the price views and the
        // discount label.
        final Map<String, String> paramObject = new HashMap<>();
        paramObject.put("bookid", getBookID);
        CustomProgressDialog.showProgress(this);
        APICommon.getInstance().getBookDetail(paramObject).enqueue(new Callback<BookDetailModal>() {
            @Override
            public void onResponse(Call<BookDetailModal> call, Response<BookDetailModal> response) {
                BookDetailModal modal = response.body();
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", "" + String.valueOf(response.body()));
                if (modal == null) {
                    Common.showToast(getApplicationContext(), getString(R.string.somethingwrong));
                    return;
                }
                if (modal.getStatus() == 200) {
                    for (int i = 0; i < modal.getBook_detail().size(); i++) {
                        tvBookname.setText(Html.fromHtml(modal.getBook_detail().get(i).getTitle()));
                        tvAuthorname.setText(Html.fromHtml(modal.getBook_detail().get(i).getAuthor()));
                        tvBookdesc.setText(Html.fromHtml(modal.getBook_detail().get(i).getDescription()));
                        tvSize.setText(modal.getBook_detail().get(i).getSize());
                        tvLang.setText(modal.getBook_detail().get(i).getLanguage());
                        tvOldprice.setText(modal.getBook_detail().get(i).getReal_price() + " Rs");
                        tvPrice.setText(modal.getBook_detail().get(i).getSale_price() + " Rs");
                        // OR-ing the flag into the current paint flags adds the strike-through and
                        // keeps flags already set, such as anti-aliasing.
                        tvOldprice.setPaintFlags(tvOldprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        if (!modal.getBook_detail().get(i).getImage().isEmpty() && !modal.getBook_detail().get(i).getImage().equalsIgnoreCase("")) {
                            Picasso.get().load(modal.getBook_detail().get(i).getImage()).placeholder(R.drawable.placeholderpic).into(pageNme);
                        }
                        bookUrl = modal.getBook_detail().get(i).getImage();
                        // The discount comes from integer math and is truncated. For example, real
                        // 500 and sale 349 give a difference of 151, and 15100 / 500 = 30, shown
                        // as "30% off". A price string that is not a plain integer, such as
                        // "499.00", makes parseInt throw inside this callback.
                        int price = Integer.parseInt(modal.getBook_detail().get(i).getReal_price());
                        int sale_prices = Integer.parseInt(modal.getBook_detail().get(i).getSale_price());
                        int difference = price - sale_prices;
                        int result = (difference * 100) / price;
                        tvOff.setText(result + "% off");
                    }
                } else {
                    Common.showToast(BookDetailActivity.this, modal.getMessage());
                }
            }

            @Override
            public void onFailure(Call<BookDetailModal> call, Throwable t) {
                CustomProgressDialog.hideprogressbar();
                Log.e("Error", t.toString());
            }
        });
    }

    // Request AddtoCart APi
    public void requestAddtoCart() {
        // The quantity is always sent as "1". On status 200 the server message is shown and the
        // cart screen opens; any other status only shows the message.
        final Map<String, String> paramObject = new HashMap<>();
        paramObject.put("userid", Common.getPreferences(BookDetailActivity.this, "userid"));
        paramObject.put("bookid", getBookID);
        paramObject.put("qty", "1");
        CustomProgressDialog.showProgress(this);
        APICommon.getInstance().apiAddtocart(paramObject).enqueue(new Callback<ResponseModal>() {
            @Override
            public void onResponse(Call<ResponseModal> call, Response<ResponseModal> response) {
                ResponseModal modal = response.body();
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", "" + String.valueOf(response.body()));
                if (modal == null) {
                    Common.showToast(getApplicationContext(), getString(R.string.somethingwrong));
                    return;
                }
                if (modal.getStatus() == 200) {
                    Common.showToast(getApplicationContext(), modal.getMessage());
                    Intent mIntent = new Intent(BookDetailActivity.this, AddtoCartActivity.class);
                    startActivity(mIntent);
                } else {
                    Common.showToast(BookDetailActivity.this, modal.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseModal> call, Throwable t) {
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
            }
        });
    }

    // Request Download Book APi
    public void requestDownloadBook() {
        // Sends the user id from preferences with the book id. The server answers with the file
        // path to fetch.
        final Map<String, String> paramObject = new HashMap<>();
        paramObject.put("userid", Common.getPreferences(BookDetailActivity.this, "userid"));
        paramObject.put("bookid", getBookID);

        CustomProgressDialog.showProgress(this);
        APICommon.getInstance().requestDownloadBook(paramObject).enqueue(new Callback<DownloadBookModal>() {
            @Override
            public void onResponse(Call<DownloadBookModal> call, Response<DownloadBookModal> response) {
                DownloadBookModal modal = response.body();
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", "" + String.valueOf(response.body()));
                if (modal == null) {
                    Common.showToast(getApplicationContext(), getString(R.string.somethingwrong));
                    return;
                }
                if (modal.getStatus() == 200) {
                    Common.showToast(getApplicationContext(), modal.getMessage());
                    // The field must be set before execute, because DownloadFileAsync reads this
                    // field and ignores the argument it is given.
                    url = modal.getPath();
                    Log.e("downloadBook", url);
                    new DownloadFileAsync().execute(url);
                } else {
                    Common.showToast(BookDetailActivity.this, modal.getMessage());
                }
            }

            @Override
            public void onFailure(Call<DownloadBookModal> call, Throwable t) {
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
            }
        });
    }

    // Request Buy Now APi
    public void requestBuyNowBook() {
        // Asks the server to create an order. On success the order id, user id and amount are
        // converted to strings by concatenation and passed, with the cover URL, title and book id,
        // to the Checksum activity.
        final Map<String, String> paramObject = new HashMap<>();
        paramObject.put("userid", Common.getPreferences(BookDetailActivity.this, "userid"));
        paramObject.put("bookid", getBookID);
        CustomProgressDialog.showProgress(this);
        APICommon.getInstance().requestBuyNowOrder(paramObject).enqueue(new Callback<BuyNowModal>() {
            @Override
            public void onResponse(Call<BuyNowModal> call, Response<BuyNowModal> response) {
                BuyNowModal modal = response.body();
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", "" + String.valueOf(response.body()));
                if (modal == null) {
                    Common.showToast(getApplicationContext(), getString(R.string.somethingwrong));
                    return;
                }
                if (modal.getStatus() == 200) {
                    Common.showToast(getApplicationContext(), modal.getMessage());
                    Intent mIntent = new Intent(BookDetailActivity.this, Checksum.class);
                    mIntent.putExtra("orderid", "" + modal.getOrderid());
                    mIntent.putExtra("custid", "" + modal.getUserid());
                    mIntent.putExtra("amount", "" + modal.getAmount());
                    mIntent.putExtra("book_image", bookUrl);
                    // The title is read from the view, so it is empty unless the detail request
                    // filled it. bookUrl is likewise empty unless the cost-detail request
                    // succeeded.
                    mIntent.putExtra("book_name", tvBookname.getText().toString().trim());
                    mIntent.putExtra("book_id", getBookID);
                    startActivity(mIntent);
                } else {
                    Common.showToast(BookDetailActivity.this, modal.getMessage());
                }
            }

            @Override
            public void onFailure(Call<BuyNowModal> call, Throwable t) {
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
            }
        });
    }

    /**
     * Resolves name against dir and rejects any result that leaves the folder. The trailing
     * separator also rejects a sibling folder that shares the prefix. For example, dir /x/images
     * with name "../a.jpeg" resolves to /x/a.jpeg, which does not start with "/x/images/", so it
     * throws. A title holding "/" resolves to a subfolder that passes this check, but the stream
     * then fails if that subfolder does not exist.
     */
    private static File resolveInside(File dir, String name) throws IOException {
        File file = new File(dir, name);
        String dirPath = dir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(dirPath)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    public void checkAndCreateDirectory(String dirName) {
        // The path is string-joined onto the app's external "books" folder; mkdirs also creates
        // any missing parents.
        File new_dir = new File(getExternalFilesDir("books") + dirName);
        if (!new_dir.exists()) {
            new_dir.mkdirs();
        }
    }

    /**
     * Dialog id shared by showDialog, dismissDialog and onCreateDialog. READ_BLOCK_SIZE is the
     * copy-buffer size for both downloads.
     */
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    static final int READ_BLOCK_SIZE = 1024;
    private ProgressDialog mProgressDialog;

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS:
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("Downloading file…");
                mProgressDialog.setIndeterminate(false);
                mProgressDialog.setMax(100);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(true);
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.show();
                return mProgressDialog;
            default:
                return null;
        }
    }

    /**
     * Saves the cover image as "<title>.jpeg" in the images folder, with percentage progress shown
     * in the dialog from onCreateDialog.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread
         * Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the dialog exists before the first
            // progress update reaches it.
            showDialog(DIALOG_DOWNLOAD_PROGRESS);
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                // This connection is used only to read the content length; the bytes are read
                // through a second stream opened from the same URL.
                connection.connect();
                // getting file length
                int lengthOfFile = connection.getContentLength();

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file
                String imageName = tvBookname.getText().toString().trim() + ".jpeg";
                // resolveInside keeps the title-based name inside the images folder; a name that
                // escapes throws IOException, which the catch below turns into a failure result.
                FileOutputStream outputStream = new FileOutputStream(resolveInside(new File(getExternalFilesDir("books") + "/images/"), imageName));

                byte data[] = new byte[READ_BLOCK_SIZE];

                long total = 0;

                // read returns -1 at end of stream. The percentage is cumulative bytes over the
                // reported length; for example, 2048 of 4096 bytes gives 50. A zero length makes
                // the long division throw, which is caught as a failure.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress….
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));

                    // writing data to file
                    outputStream.write(data, 0, count);
                }

                // flushing output
                outputStream.flush();

                // closing streams
                outputStream.close();
                input.close();

            } catch (Exception e) {
                // Any exception returns its text, and a non-null result is what onPostExecute
                // treats as failure.
                Log.e("Error: ", e.toString());
                return e.toString();
            }

            // A null result marks success for onPostExecute.
            return null;
        }

        /**
         * Updating progress bar
         */
        @Override
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task
         * Dismiss the progress dialog
         **/
        @Override
        protected void onPostExecute(String result) {
            // dismiss the dialog after the file was downloaded or failed
            dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            // The dialog is dismissed whatever the outcome, then the toast names the saved book or
            // shows the generic error.
            Toast.makeText(getApplicationContext(), result != null ? getString(R.string.somethingwrong) : tvBookname.getText().toString().trim() + " downloaded.", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Sends the user id, book id and the rating saved by the listener. The response is parsed as
     * DownloadBookModal, and only its status and message are read.
     */
    public void requestRateBook() {
        final Map<String, String> paramObject = new HashMap<>();
        paramObject.put("userid", Common.getPreferences(BookDetailActivity.this, "userid"));
        paramObject.put("bookid", getBookID);
        paramObject.put("rating", "" + getRatingValue);

        CustomProgressDialog.showProgress(this);
        APICommon.getInstance().requestRateBook(paramObject).enqueue(new Callback<DownloadBookModal>() {
            @Override
            public void onResponse(Call<DownloadBookModal> call, Response<DownloadBookModal> response) {
                DownloadBookModal modal = response.body();
                CustomProgressDialog.hideprogressbar();
                Log.e("API RESPONSE", "" + String.valueOf(response.body()));
                if (modal == null) {
                    Common.showToast(getApplicationContext(), getString(R.string.somethingwrong));
                    return;
                }
                if (modal.getStatus() == 200) {
                    Common.showToast(getApplicationContext(), "Rating done.");
                } else {
                    Common.showToast(BookDetailActivity.this, modal.getMessage());
                }
            }

            @Override
            public void onFailure(Call<DownloadBookModal> call, Throwable t) {
                CustomProgressDialog.hideprogressbar();
                Log.e("", t.toString());
            }
        });
    }


    /**
     * Builds the quantity dialog with NiftyDialogBuilder around the dialog_quantity layout. Cancel
     * just dismisses. Submit validates the entry, then sends the add-to-cart request.
     */
    public void dialogShow(View v) {
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(BookDetailActivity.this);
        switch (v.getId()) {
            case R.id.ll_logout:
                effect = Effectstype.Fadein;
                break;

        }
        dialogBuilder.withTitle("?" + "Quantity").withTitleColor("#FFFFFF")
                .withDividerColor("#11000000")
                .withMessage("Please enter quantity of this product.")
                .withMessageColor("#000000")
                .withDialogColor("#ffffff").withIcon(null)
                .isCancelableOnTouchOutside(false)
                .withDuration(700)
                .withEffect(effect)
                .withButton1Text("Cancel")
                .withButton2Text("Submit")
                .setCustomView(R.layout.dialog_quantity, v.getContext())
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View vv) {
                        // The field is looked up at click time from the dialog, since the custom
                        // view is inflated into it by setCustomView.
                        quan = dialogBuilder.findViewById(R.id.et_quan);
                        quant = quan.getText().toString().trim();
                        Log.e("tag", quant);
                        if (isCheckValid()) {
                            if (CheckConnection.isNetworkAvailable(BookDetailActivity.this)) {
                                requestAddtoCart();
                                // The dialog is dismissed only after the request is sent; when
                                // offline it stays open so the user can submit again.
                                dialogBuilder.dismiss();
                            } else {
                                Common.showToast(getApplicationContext(), getString(R.string.networkdown));
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * Fails only when the trimmed text is empty, since both conditions test the same thing. Any
     * non-empty text passes, numeric or not.
     */
    private boolean isCheckValid() {
        if (quan.getText().toString().trim().isEmpty() && quan.getText().toString().trim().equalsIgnoreCase("")) {
            Common.showToast(getApplicationContext(), "Please enter quantity.");
            return false;
        }
        return true;
    }

    /**
     * Fetches the PDF with a GET and saves it as "<title>.pdf" in the pdffiles folder, with the
     * shared progress indicator shown around it. On success it chains the cover-image download.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String> {
        // --Downloading file in background thread-----------
        @Override
        protected String doInBackground(String... url) {
            try {
                // The URL comes from the activity field set in requestDownloadBook, not from the
                // execute argument.
                URL urllink = new URL(BookDetailActivity.this.url);
                HttpURLConnection urlConnection = (HttpURLConnection) urllink.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoOutput(false);

                //connect
                urlConnection.connect();

                // getContentLength returns -1 when the server sends no length, which makes the
                // logged percentage negative. A length of 0 makes the division below throw, which
                // is caught as a failure.
                int lengthOfFile = urlConnection.getContentLength();
                String pdfName = tvBookname.getText().toString().trim() + ".pdf";
                FileOutputStream fileOutput = new FileOutputStream(resolveInside(new File(getExternalFilesDir("books") + "/pdffiles/"), pdfName));

                //InputStream
                InputStream inputStream = urlConnection.getInputStream();
                byte[] buffer = new byte[READ_BLOCK_SIZE];

                int bufferLength = 0;

                long total = 0;

                // The loop also stops on a read of 0, not only at end of stream (-1).
                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    total += bufferLength;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    fileOutput.write(buffer, 0, bufferLength);

                }
                //close the output stream when complete //
                fileOutput.close();

            } catch (Exception e) {
                Log.d("", e.toString());
                return e.toString();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Progress is only logged here; no dialog is updated on this path.
            Log.d("", progress[0]);
        }

        /**
         * After completing background task
         **/
        @Override
        protected void onPostExecute(String result) {
            // Hiding first means the indicator from onPreExecute goes away on both success and
            // failure.
            CustomProgressDialog.hideprogressbar();
            if (result != null) {
                Common.showToast(getApplicationContext(), getString(R.string.somethingwrong));
                return;
            }
            // The image download starts only after the PDF succeeds. imageURL is set only by the
            // free-detail request, so on other paths it is empty, and new URL("") throws inside
            // that task, which reports failure.
            new DownloadFileFromURL().execute(imageURL);
        }

        /**
         * Before starting background thread
         **/

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background fetch, after the API callback has
            // already hidden the indicator it showed.
            CustomProgressDialog.showProgress(BookDetailActivity.this);
        }
    }
}
