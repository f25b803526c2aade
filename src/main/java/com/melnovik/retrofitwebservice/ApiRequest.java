/*
 * Holds the body of one request: a caller creates an instance, calls the setters for the keys its
 * endpoint reads, and passes it to an ApiService method, whose Gson converter
 * (GsonConverterFactory.create() in APIExecutor) reads the private fields by reflection and writes
 * each one under its SerializedName key. The class offers setters and no getters, so the fields
 * are reached only through Gson, and any field never set stays null.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.melnovik.model.ContactModel;
import com.melnovik.model.DetailModel;
import com.melnovik.model.FilterModel;

import java.util.List;

/**
 * Request body of most ApiService calls. Callers put Base64 strings (CommonUtils.encodeBaseString)
 * into the text fields; the lists go as JSON arrays. Null fields are left out of the JSON.
 */
public class ApiRequest {
    /**
     * SerializedName fixes the JSON key apart from the Java name, so renaming a field keeps the
     * wire format; bookingId, for example, is still written as booking_id. Expose filters fields
     * only in a Gson built with excludeFieldsWithoutExposeAnnotation, and under such a Gson a
     * field without it would be dropped from the body.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("booking_id")
    private String bookingId;
    @Expose
    @SerializedName("cat_id")
    private String catId;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("city_id")
    private String cityId;
    /**
     * current_password, new_password and password are three separate keys, and setting one never
     * fills another.
     */
    @Expose
    @SerializedName("current_password")
    private String currentPassword;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("day")
    private String day;
    @Expose
    @SerializedName("deal_id")
    private String dealId;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * With Gson's default settings a null list is left out while an empty list is written as [],
     * so passing an empty list still sends the details key.
     */
    @Expose
    @SerializedName("details")
    private List<DetailModel> details;
    @Expose
    @SerializedName("device_token")
    private String deviceToken;
    @Expose
    @SerializedName("device_type")
    private String deviceType;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("fcm_token")
    private String fcmToken;
    /**
     * filter is a single string while filters below is an array of FilterModel; they are distinct
     * keys, and one request may carry both.
     */
    @Expose
    @SerializedName("filter")
    private String filter;
    @Expose
    @SerializedName("filters")
    private List<FilterModel> filters;
    @Expose
    @SerializedName("from_date")
    private String fromDate;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("keyword")
    private String keyword;
    @Expose
    @SerializedName("link")
    private String link;
    /**
     * The ContactModel array goes under the generic key list.
     */
    @Expose
    @SerializedName("list")
    private List<ContactModel> list;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("new_password")
    private String newPassword;
    @Expose
    @SerializedName("occasion_id")
    private String occasionId;
    @Expose
    @SerializedName("otp")
    private String otp;
    /**
     * page and pagination are separate keys, and both are strings here, so a page number travels
     * as its text: page 2 is set as the encoded form of "2".
     */
    @Expose
    @SerializedName("page")
    private String page;
    @Expose
    @SerializedName("pagination")
    private String pagination;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("promo_code")
    private String promoCode;
    @Expose
    @SerializedName("rating")
    private String rating;
    @Expose
    @SerializedName("refer_code")
    private String referCode;
    @Expose
    @SerializedName("review")
    private String review;
    @Expose
    @SerializedName("role")
    private String role;
    @Expose
    @SerializedName("social")
    private String social;
    /**
     * Coordinates are strings like every scalar here, so the caller formats a latitude or
     * longitude to text and encodes it, and the precision sent is whatever that text carries.
     */
    @Expose
    @SerializedName("source_lat")
    private String sourceLat;
    @Expose
    @SerializedName("source_long")
    private String sourceLong;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("ticket_id")
    private String ticketId;
    @Expose
    @SerializedName("to_date")
    private String toDate;
    /**
     * This txn_id is only sent; ApiResponse has its own txn_id field, which is filled from
     * replies.
     */
    @Expose
    @SerializedName("txn_id")
    private String txnId;
    @Expose
    @SerializedName("user_name")
    private String userName;

    /**
     * Each setter only stores the given reference: nothing is trimmed, encoded or validated here,
     * and passing null removes the key from the next serialization.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The list is kept, not copied, so elements the caller adds or changes before the call is made
     * are part of the body.
     */
    public void setDetails(List<DetailModel> details) {
        this.details = details;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setFilters(List<FilterModel> filters) {
        this.filters = filters;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setList(List<ContactModel> list) {
        this.list = list;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOccasionId(String occasionId) {
        this.occasionId = occasionId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPagination(String pagination) {
        this.pagination = pagination;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSocial(String social) {
        this.social = social;
    }

    public void setSourceLat(String sourceLat) {
        this.sourceLat = sourceLat;
    }

    public void setSourceLong(String sourceLong) {
        this.sourceLong = sourceLong;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    /**
     * Setting a field again before the call replaces the earlier value, and an instance reused
     * across calls still carries every value set for the previous one.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
