/*
 * Declares the backend's endpoints for Retrofit, which builds the implementation reached through
 * APICommon.getInstance(). Each method returns an unstarted Call, and nothing is sent until
 * enqueue or execute. Paths are relative and resolve against APICommon.BASE_URL, and Gson parses
 * each answer into the named model.
 */
package com.peltanor.serviceApi;

import com.peltanor.apimodel.BookDetailModal;
import com.peltanor.apimodel.BookPointsModal;
import com.peltanor.apimodel.BuyNowModal;
import com.peltanor.apimodel.CartDetailModal;
import com.peltanor.apimodel.DownloadBookModal;
import com.peltanor.apimodel.ExclusiveModal;
import com.peltanor.apimodel.FreeBookListingModal;
import com.peltanor.apimodel.GalleryModal;
import com.peltanor.apimodel.GenrateCheckSumModel;
import com.peltanor.apimodel.HomePriceModal;
import com.peltanor.apimodel.HomeSliderModal;
import com.peltanor.apimodel.PremiumBookDownloadModal;
import com.peltanor.apimodel.PrermiumBookModal;
import com.peltanor.apimodel.PrizeSchemeModal;
import com.peltanor.apimodel.PrizeTitleSchemeModal;
import com.peltanor.apimodel.RefrelModal;
import com.peltanor.apimodel.ResponseModal;
import com.peltanor.apimodel.StoriesModal;
import com.peltanor.apimodel.VideosModal;

import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface APIInterface {

    /**
     * FormUrlEncoded with FieldMap sends each map entry as a form field; Retrofit throws if a key
     * or value is null, and the keys must match the names the server reads.
     */
    @FormUrlEncoded
    @POST("login")
    Call<ResponseModal> loginRequest(@FieldMap Map<String, String> params);

    /**
     * Sends a multipart body that the caller builds whole, including any file part; FormUrlEncoded
     * is absent because Retrofit rejects Body parameters under form or multipart encoding.
     */
    @POST("signup")
    Call<ResponseModal> signupRequest(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("verify_otp")
    Call<ResponseModal> otpVerifyRequest(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("resend_otp")
    Call<ResponseModal> getResendOtpRequest(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("forgot_password")
    Call<ResponseModal> forgotPasswordRequest(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("change_password")
    Call<ResponseModal> changePasswordRequest(@FieldMap Map<String, String> params);

    @POST("update_profile")
    Call<ResponseModal> updateProfileRequest(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("book_detail")
    Call<BookDetailModal> getBookDetail(@FieldMap Map<String, String> params);

    /**
     * Calls that only report an outcome share ResponseModal, so profile fields such as otp stay
     * null when the server leaves them out.
     */
    @FormUrlEncoded
    @POST("add_to_cart")
    Call<ResponseModal> apiAddtocart(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("download_book")
    Call<DownloadBookModal> requestDownloadBook(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("buy_now")
    Call<BuyNowModal> requestBuyNowOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("generate_checksum")
    Call<GenrateCheckSumModel> generateChecksum(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("verify_payment")
    Call<ResponseModal> verifyPayment(@FieldMap Map<String, String> params);

    /**
     * Rating reuses DownloadBookModal as its answer type, so both endpoints are parsed into the
     * same shape.
     */
    @FormUrlEncoded
    @POST("rate_book")
    Call<DownloadBookModal> requestRateBook(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("paid_books")
    Call<PremiumBookDownloadModal> requestPremiumBook(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("refer_points")
    Call<RefrelModal> requestRefrel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("book_points")
    Call<BookPointsModal> requestBookPoints(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("cart")
    Call<CartDetailModal> cartDetailRequest(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("remove_cart")
    Call<ResponseModal> requestRemoveCart(@FieldMap Map<String, String> params);

    /**
     * The GET calls below take no parameters; each returns a list model whose status field signals
     * success.
     */
    @GET("home_slider")
    Call<HomeSliderModal> requestHomeSlider();

    @GET("home_list")
    Call<HomePriceModal> requestHomePrice();

    @GET("cost_books")
    Call<PrermiumBookModal> requestPremiumbooks();

    @GET("free_books")
    Call<FreeBookListingModal> getFreeBooks();

    @GET("gallery")
    Call<GalleryModal> getGalleryList();

    @GET("exclusive")
    Call<ExclusiveModal> apiExclusive();

    @GET("prize_schemes")
    Call<PrizeSchemeModal> requestPrizeScheme();

    @GET("prize_title")
    Call<PrizeTitleSchemeModal> requestPrizeTitleRequest();

    /**
     * Called by StoryFragment each time its view is created.
     */
    @GET("stories")
    Call<StoriesModal> requestStories();

    /**
     * Called by VideosFragment each time its view is created.
     */
    @GET("videos")
    Call<VideosModal> requestVideos();
}
