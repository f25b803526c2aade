/*
 * Retrofit declares each endpoint of the remote service here, one relative path per method, and
 * builds the implementation at run time. Calling a method only creates a Call, and nothing is sent
 * until that Call is executed or enqueued. A Call runs once and must be cloned to retry. Bodies
 * are serialized by whichever converter the Retrofit instance was built with, and replies are
 * parsed into the declared response type. All endpoints but one are POST.
 */
package com.melnovik.retrofitwebservice;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Paths carry no leading slash, so Retrofit appends them to the base URL's path instead of
     * replacing it. For that reason the base URL must end with a slash.
     */
    @POST("register")
    Call<ApiResponse> calledRegister(@Body ApiRequest object);

    /**
     * This method takes no parameters, so Retrofit still sends a POST, but with an empty request
     * body.
     */
    @POST("listcategory")
    Call<ApiResponse> calledCategoryList();

    @POST("login")
    Call<ApiResponse> calledLogin(@Body ApiRequest object);

    @POST("profile")
    Call<ApiResponse> calledProfile();

    @POST("savedevice")
    Call<ApiResponse> calledSaveDevice(@Body ApiRequest object);

    @POST("checkregister")
    Call<ApiResponse> calledCheckRegister(@Body ApiRequest object);

    @POST("checklogin")
    Call<ApiResponse> calledCheckLogin(@Body ApiRequest object);

    /**
     * Most calls share ApiRequest as the body and ApiResponse as the reply, so one request type
     * carries the fields for many endpoints.
     */
    @POST("transactions")
    Call<ApiResponse> calledTransactionApi(@Body ApiRequest object);

    @POST("fetchpromo")
    Call<ApiResponse> calledPromoApi(@Body ApiRequest object);

    @POST("promocode_details")
    Call<ApiResponse> calledPromoDetailsApi(@Body ApiRequest object);

    @POST("autoselectcity")
    Call<ApiResponse> calledSelectCity(@Body ApiRequest object);

    @POST("discountcards")
    Call<ApiResponse> calledDiscountCardsApi(@Body ApiRequest object);

    @POST("discountcard_detail")
    Call<ApiResponse> calledDiscountCardDetailApi(@Body ApiRequest object);

    @POST("giftcards")
    Call<ApiResponse> calledGiftCardsApi(@Body ApiRequest object);

    @POST("giftcard_detail")
    Call<ApiResponse> calledGiftCardDetailApi(@Body ApiRequest object);

    @POST("giftbanners")
    Call<ApiResponse> calledGiftBanner();

    @POST("listnightlife")
    Call<ApiResponse> calledNightLifeApi(@Body ApiRequest object);

    @POST("listfilterednightlife")
    Call<ApiResponse> calledNightLifeFilterApi(@Body ApiRequest object);

    /**
     * Returns EventDetailResponse rather than ApiResponse, so the converter parses the reply into
     * that type's fields.
     */
    @POST("nightlifedetails")
    Call<EventDetailResponse> calledNightLifeDetail(@Body ApiRequest object);

    @POST("listevents")
    Call<ApiResponse> calledEventsApi(@Body ApiRequest object);

    @POST("listspecialevents")
    Call<ApiResponse> calledOccasionApi(@Body ApiRequest object);

    @POST("occasioncheck")
    Call<ApiResponse> calledOccasionCheckApi();

    @POST("listpopular")
    Call<ApiResponse> calledPopularListEventsApi();

    @POST("view")
    Call<ApiResponse> calledViewEvents(@Body ApiRequest object);

    @POST("listbookedevents")
    Call<ApiResponse> calledBookedEvents(@Body ApiRequest object);

    @POST("like")
    Call<ApiResponse> calledLikeEvents(@Body ApiRequest object);

    @POST("listfavouriteevents")
    Call<ApiResponse> calledFavourite(@Body ApiRequest object);

    @POST("listtrendingevents")
    Call<ApiResponse> calledTrendingEventsApi(@Body ApiRequest object);

    @POST("listcatpopularevents")
    Call<ApiResponse> calledListPopularEventsApi(@Body ApiRequest object);

    @POST("listsearchedevents")
    Call<ApiResponse> calledSearchedEvents(@Body ApiRequest object);

    /**
     * Booking endpoints take a BookingRequest body and parse into BookingDetailsResponse, unlike
     * the ApiRequest-based calls above.
     */
    @POST("bookdiscountcard")
    Call<BookingDetailsResponse> calledBookDiscountCardApi(@Body BookingRequest object);

    @POST("bookgiftcard")
    Call<BookingDetailsResponse> calledBookGiftCardApi(@Body BookingRequest object);

    /**
     * Discount-card order status has its own path. The general orderstatus call further down also
     * takes a BookingRequest.
     */
    @POST("bookdiscountstatus")
    Call<BookingDetailsResponse> calledBookDiscountCardOrderStatusApi(@Body BookingRequest object);

    /**
     * Deep-link lookups parse into their own DeepLinkResponse type.
     */
    @POST("deeplink")
    Call<DeepLinkResponse> calledDeepLinkApi(@Body ApiRequest object);

    @POST("adventure_date_details")
    Call<EventDetailResponse> calledAdventureDateDetails(@Body ApiRequest object);

    @POST("eventdetail")
    Call<EventDetailResponse> calledEventDetail(@Body ApiRequest object);

    @POST("book")
    Call<BookingDetailsResponse> calledBook(@Body BookingRequest object);

    @POST("bookingdetails")
    Call<BookingDetailsResponse> calledBookingDetails(@Body ApiRequest object);

    /**
     * Posts to gettickets yet parses the reply as EventDetailResponse, the same as the detail
     * endpoints.
     */
    @POST("gettickets")
    Call<EventDetailResponse> calledTickets(@Body ApiRequest apiRequest);

    /**
     * Cancelling returns BookedTicketDetailResponse, the same type as bookedeventdetail further
     * down.
     */
    @POST("cancel")
    Call<BookedTicketDetailResponse> calledCancel(@Body ApiRequest object);

    @POST("reviewwrite")
    Call<EventDetailResponse> calledReviewWrite(@Body ApiRequest object);

    @POST("reviewlist")
    Call<EventDetailResponse> calledReviewList(@Body ApiRequest object);

    @POST("cities")
    Call<ApiResponse> calledCities();

    @POST("offers")
    Call<ApiResponse> calledOffersApi(@Body ApiRequest object);

    @POST("banners")
    Call<ApiResponse> calledBanner();

    @POST("refer")
    Call<ApiResponse> calledReferApi();

    @POST("nightlifebook")
    Call<BookingDetailsResponse> calledBookNightLife(@Body BookingRequest object);

    @POST("nightlifebookingdetails")
    Call<BookingDetailsResponse> calledBookingDetailsNightLife(@Body ApiRequest object);

    @POST("listproducts")
    Call<ApiResponse> calledListProducts(@Body ApiRequest object);

    @POST("listdeals")
    Call<ApiResponse> calledDealsApi(@Body ApiRequest object);

    @POST("listdealproducts")
    Call<ApiResponse> calledDealProductsApi(@Body ApiRequest object);

    @POST("bookedeventdetail")
    Call<BookedTicketDetailResponse> calledBookedTicketDetail(@Body ApiRequest object);

    @POST("notification")
    Call<ApiResponse> calledNotifications(@Body ApiRequest object);

    @POST("notificationdetail")
    Call<ApiResponse> calledNotificationDetail(@Body ApiRequest object);

    @POST("sendbulksms")
    Call<ApiResponse> calledInviteContactApi(@Body ApiRequest object);

    @POST("savecreateevents")
    Call<ApiResponse> calledSaveCreateEvents(@Body ApiRequest object);

    /**
     * Takes no body and parses into HomeResponse, whose lists stay null for any key missing from
     * the reply.
     */
    @POST("home")
    Call<HomeResponse> calledHomeApi();

    /**
     * Method names and paths cross here: calledBookGiftCard posts to giftcard_booking_details,
     * while calledBookingDetailsGiftCard below posts to giftcard_book. Choose by path.
     */
    @POST("giftcard_booking_details")
    Call<BookingDetailsResponse> calledBookGiftCard(@Body BookingRequest object);

    @POST("giftcard_book")
    Call<BookingDetailsResponse> calledBookingDetailsGiftCard(@Body ApiRequest object);

    @POST("orderstatus")
    Call<BookingDetailsResponse> calledOrderStatus(@Body BookingRequest object);

    /**
     * This is the only call with a PaytmRequest body, and its reply is parsed as
     * BookingDetailsResponse.
     */
    @POST("generate_checksum")
    Call<BookingDetailsResponse> calledGenerateChecksumApi(@Body PaytmRequest object);

    /**
     * This is the one GET. Retrofit turns the JSONObject into its toString() JSON text and sends
     * it, URL-encoded, as the JsonData query parameter. The reply parses into PaytmResponse.
     */
    @GET("getTxnStatus")
    Call<PaytmResponse> calledGetTransactionStatusApi(@Query("JsonData") JSONObject object);

    @POST("checkmobile")
    Call<ApiResponse> calledCheckMobile(@Body ApiRequest object);

    @POST("checkexistmobile")
    Call<ApiResponse> calledCheckExistMobile(@Body ApiRequest object);

    /**
     * reset_password and changepassword are separate endpoints, and both take an ApiRequest body.
     */
    @POST("reset_password")
    Call<ApiResponse> calledResetPassword(@Body ApiRequest object);

    @POST("editprofile")
    Call<ApiResponse> calledEditProfile(@Body ApiRequest object);

    @POST("checkexistuser")
    Call<ApiResponse> calledCheckExistUser(@Body ApiRequest object);

    @POST("sendotp")
    Call<ApiResponse> calledSendOTP(@Body ApiRequest object);

    @POST("addmoney")
    Call<ApiResponse> calledAddMoneyApi(@Body ApiRequest object);

    @POST("addmoneystatus")
    Call<ApiResponse> calledAddMoneyStatusApi(@Body ApiRequest object);

    @POST("info")
    Call<ApiResponse> calledInfo(@Body ApiRequest object);

    @POST("sendcontactmail")
    Call<ApiResponse> calledSendContactEmail(@Body ApiRequest object);

    @POST("changepassword")
    Call<ApiResponse> calledChangePassword(@Body ApiRequest object);

    @POST("sendvenuedetail")
    Call<ApiResponse> calledSendVenueDetail(@Body ApiRequest object);
}
