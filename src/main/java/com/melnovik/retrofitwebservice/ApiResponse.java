/*
 * Gson builds one instance per reply by calling the no-argument constructor and then setting each
 * field whose SerializedName matches a key of the JSON object. Keys without a matching field are
 * skipped, and fields whose key is absent keep their initial null. Because the class is
 * Serializable, writing an instance out serializes every non-null field, lists and their elements
 * included, so each element type reached must itself be Serializable or the write throws
 * NotSerializableException.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melnovik.model.FilterModel;

import java.io.Serializable;
import java.util.List;

/**
 * Common Gson reply of the ApiService calls. status and msg come on every reply; the other
 * fields are filled by the endpoints that send them and stay null otherwise. Strings are
 * Base64 on the wire, so callers decode them; it is Serializable because the profile reply
 * travels to EditProfileActivity as an Intent extra.
 */
public class ApiResponse implements Serializable {

    /**
     * status is a String, so Gson also accepts a JSON number or boolean here and keeps its text: a
     * reply with "status": 1 yields "1". Comparing it therefore needs equals, not ==.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("user_name")
    private String userName;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * otp and otp_value are separate keys with separate fields, and the getter keeps the
     * underscore as getOtp_value; a reply that sends only one of them leaves the other null.
     */
    @Expose
    @SerializedName("otp")
    private String otp;
    @Expose
    @SerializedName("otp_value")
    private String otp_value;
    /**
     * wallet, promotional_balance, wallet_amount and amount are money values held as text, so any
     * arithmetic must first decode and then parse them, and a reply lacking one leaves null, which
     * a parse rejects.
     */
    @Expose
    @SerializedName("wallet")
    private String wallet;
    @Expose
    @SerializedName("promotional_balance")
    private String promotionalBalance;
    @Expose
    @SerializedName("wallet_amount")
    private String walletAmount;
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("txn_id")
    private String txnId;
    @Expose
    @SerializedName("product_name")
    private String productName;
    /**
     * The JSON key is cashback in lower case while the field and accessors use cashBack;
     * SerializedName bridges the two, so the accessor names do not give the wire key.
     */
    @Expose
    @SerializedName("cashback")
    private String cashBack;
    /**
     * discount, discount_type and discount_amount are three independent keys; this class keeps
     * them side by side and does no arithmetic between them.
     */
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("discount_type")
    private String discountType;
    @Expose
    @SerializedName("discount_amount")
    private String discountAmount;
    @Expose
    @SerializedName("city_id")
    private String cityId;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("sender_amount")
    private String senderAmount;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("combo")
    private String combo;
    /**
     * The two gift-name keys are filled independently, and either one may be missing from a reply
     * and stay null.
     */
    @Expose
    @SerializedName("melnovik_gift_name")
    private String melnovikGiftName;
    @Expose
    @SerializedName("partner_gift_name")
    private String partnerGiftName;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("terms")
    private String terms;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("banner_image")
    private String bannerImage;
    /**
     * target and target_name here are top-level reply keys, separate from the target fields inside
     * each BannerImgModel of the banner lists below.
     */
    @Expose
    @SerializedName("target")
    private String target;
    @Expose
    @SerializedName("target_name")
    private String targetName;
    @Expose
    @SerializedName("occasion_id")
    private String occasionId;
    @Expose
    @SerializedName("occasion_name")
    private String occasionName;
    @Expose
    @SerializedName("occasion_logo")
    private String occasionLogo;
    /**
     * The like count of the like reply; callers show it as it comes, without decoding.
     */
    @Expose
    @SerializedName("interestcount")
    private String interestcount;
    /**
     * pages is text like every scalar here, so using it as a page count needs decoding and
     * parsing, and a reply without it leaves null.
     */
    @Expose
    @SerializedName("pages")
    private String pages;
    /**
     * The explicit = null matches the Java default. Gson runs this initializer through the
     * no-argument constructor and replaces the value only when the key is present, so a missing
     * array stays null while an empty array [] becomes an empty list. Callers must check for null
     * before calling size() or iterating.
     */
    @Expose
    @SerializedName("amounts")
    private List<AmountModel> amounts = null;
    /**
     * banners and banner_img_name hold the same element type under two keys and are filled
     * independently, so a reply that carries one leaves the other null.
     */
    @Expose
    @SerializedName("banners")
    private List<BannerImgModel> banners = null;
    @Expose
    @SerializedName("banner_img_name")
    private List<BannerImgModel> bannerImgName = null;
    @Expose
    @SerializedName("bars")
    private List<BarModel> bars = null;
    /**
     * The element type is com.melnovik.model.FilterModel, the same type ApiRequest.setFilters
     * takes, so a received list can be sent back in a request without conversion.
     */
    @Expose
    @SerializedName("filters")
    private List<FilterModel> filters = null;
    @Expose
    @SerializedName("booked_events")
    private List<BookedEventModel> bookedEvents = null;
    @Expose
    @SerializedName("categories")
    private List<CategoryModel> categories = null;
    /**
     * cities, highlighted_cities and search_cities are three CityModel lists under separate keys;
     * an entry that appears in two of them becomes two distinct objects, because Gson builds each
     * array on its own.
     */
    @Expose
    @SerializedName("cities")
    private List<CityModel> cities = null;
    @Expose
    @SerializedName("highlighted_cities")
    private List<CityModel> highlightedCities = null;
    @Expose
    @SerializedName("search_cities")
    private List<CityModel> searchCities = null;
    @Expose
    @SerializedName("deals")
    private List<DealModel> deals = null;
    @Expose
    @SerializedName("event")
    private List<EventModel> event = null;
    @Expose
    @SerializedName("gifts")
    private List<GiftsModel> gifts = null;
    @Expose
    @SerializedName("notifications")
    private List<NotificationModel> notifications = null;
    @Expose
    @SerializedName("offers")
    private List<OfferModel> offers = null;
    /**
     * products and searched_keywords both hold ProductModel elements, and in each element only the
     * fields present in that array's JSON objects are set while the rest stay null.
     */
    @Expose
    @SerializedName("products")
    private List<ProductModel> products = null;
    @Expose
    @SerializedName("searched_keywords")
    private List<ProductModel> searchedKeywords = null;

    /**
     * Getters hand back the field as stored, with no decoding or defaulting, so null comes through
     * for any key the reply lacked.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Setters replace the value Gson set, and nothing here re-encodes, so a value set by the app
     * is kept in whatever form the caller passes.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getOtp_value() {
        return otp_value;
    }

    public void setOtp_value(String otp_value) {
        this.otp_value = otp_value;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getPromotionalBalance() {
        return promotionalBalance;
    }

    public void setPromotionalBalance(String promotionalBalance) {
        this.promotionalBalance = promotionalBalance;
    }

    public String getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(String walletAmount) {
        this.walletAmount = walletAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCashBack() {
        return cashBack;
    }

    public void setCashBack(String cashBack) {
        this.cashBack = cashBack;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSenderAmount() {
        return senderAmount;
    }

    public void setSenderAmount(String senderAmount) {
        this.senderAmount = senderAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCombo() {
        return combo;
    }

    public void setCombo(String combo) {
        this.combo = combo;
    }

    public String getMelnovikGiftName() {
        return melnovikGiftName;
    }

    public void setMelnovikGiftName(String melnovikGiftName) {
        this.melnovikGiftName = melnovikGiftName;
    }

    public String getPartnerGiftName() {
        return partnerGiftName;
    }

    public void setPartnerGiftName(String partnerGiftName) {
        this.partnerGiftName = partnerGiftName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getOccasionId() {
        return occasionId;
    }

    public void setOccasionId(String occasionId) {
        this.occasionId = occasionId;
    }

    public String getOccasionName() {
        return occasionName;
    }

    public void setOccasionName(String occasionName) {
        this.occasionName = occasionName;
    }

    public String getOccasionLogo() {
        return occasionLogo;
    }

    public void setOccasionLogo(String occasionLogo) {
        this.occasionLogo = occasionLogo;
    }

    public String getInterestcount() {
        return interestcount;
    }

    public void setInterestcount(String interestcount) {
        this.interestcount = interestcount;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    /**
     * List getters return the list Gson created, not a copy, so adding to it or removing from it
     * changes this response for every holder of the same instance.
     */
    public List<AmountModel> getAmounts() {
        return amounts;
    }

    /**
     * Setting a list stores the caller's reference, and passing null restores the state of a reply
     * that lacked the key.
     */
    public void setAmounts(List<AmountModel> amounts) {
        this.amounts = amounts;
    }

    public List<BannerImgModel> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerImgModel> banners) {
        this.banners = banners;
    }

    public List<BannerImgModel> getBannerImgName() {
        return bannerImgName;
    }

    public void setBannerImgName(List<BannerImgModel> bannerImgName) {
        this.bannerImgName = bannerImgName;
    }

    public List<BarModel> getBars() {
        return bars;
    }

    public void setBars(List<BarModel> bars) {
        this.bars = bars;
    }

    public List<FilterModel> getFilters() {
        return filters;
    }

    public void setFilters(List<FilterModel> filters) {
        this.filters = filters;
    }

    public List<BookedEventModel> getBookedEvents() {
        return bookedEvents;
    }

    public void setBookedEvents(List<BookedEventModel> bookedEvents) {
        this.bookedEvents = bookedEvents;
    }

    public List<CategoryModel> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryModel> categories) {
        this.categories = categories;
    }

    public List<CityModel> getCities() {
        return cities;
    }

    public void setCities(List<CityModel> cities) {
        this.cities = cities;
    }

    public List<CityModel> getHighlightedCities() {
        return highlightedCities;
    }

    public void setHighlightedCities(List<CityModel> highlightedCities) {
        this.highlightedCities = highlightedCities;
    }

    public List<CityModel> getSearchCities() {
        return searchCities;
    }

    public void setSearchCities(List<CityModel> searchCities) {
        this.searchCities = searchCities;
    }

    public List<DealModel> getDeals() {
        return deals;
    }

    public void setDeals(List<DealModel> deals) {
        this.deals = deals;
    }

    /**
     * The getter for the event key keeps the singular name getEvent, although it returns a list of
     * EventModel.
     */
    public List<EventModel> getEvent() {
        return event;
    }

    public void setEvent(List<EventModel> event) {
        this.event = event;
    }

    public List<GiftsModel> getGifts() {
        return gifts;
    }

    public void setGifts(List<GiftsModel> gifts) {
        this.gifts = gifts;
    }

    public List<NotificationModel> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<NotificationModel> notifications) {
        this.notifications = notifications;
    }

    public List<OfferModel> getOffers() {
        return offers;
    }

    public void setOffers(List<OfferModel> offers) {
        this.offers = offers;
    }

    public List<ProductModel> getProducts() {
        return products;
    }

    public void setProducts(List<ProductModel> products) {
        this.products = products;
    }

    /**
     * This returns the searched_keywords array, typed as ProductModel like getProducts; the two
     * lists are separate objects even when their contents match.
     */
    public List<ProductModel> getSearchedKeywords() {
        return searchedKeywords;
    }

    /**
     * No setter here checks a list's contents, so null entries from a JSON array such as [null]
     * stay in the list as null elements.
     */
    public void setSearchedKeywords(List<ProductModel> searchedKeywords) {
        this.searchedKeywords = searchedKeywords;
    }
}
