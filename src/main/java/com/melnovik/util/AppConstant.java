/*
 * Central set of compile-time constants shared across the app: on/off flags for logging and
 * feedback, request codes for activity results and permission prompts, and string keys for extras,
 * preferences, JSON fields and request parameters. It also holds payment settings and fixed
 * user-facing messages. Nothing here is computed at runtime except the parsed Uri. Strings are
 * compared by value with equals, so two names with the same value are interchangeable, and the
 * exact spelling and case of each value is what matters.
 */
package com.melnovik.util;

import android.Manifest;
import android.net.Uri;

public class AppConstant {

    /**
     * These are static final boolean constants, so javac inlines them into every class that reads
     * them and drops any branch guarded by a false flag at compile time. Changing one needs a
     * rebuild of the callers, not just this class.
     */
    public static final boolean BOOL_LOG = true;
    public static final boolean BOOL_TOAST = true;
    public static final boolean BOOL_SNACKBAR = true;

    /**
     * Request codes only have to be distinct within the callback that receives them.
     * REQUEST_CAMERA and PERMISSION_ALL are both 1, but one comes back through onActivityResult
     * and the other through onRequestPermissionsResult. Codes passed through a support
     * FragmentActivity must fit in the low 16 bits, and every value here does.
     */
    public static final int REQUEST_CAMERA = 1, SELECT_FILE = 0;
    public static final int RC_SIGN_IN = 9001;
    public static final int SHOW_FILTER = 123;
    public static final int PICK_CONTACT = 201;
    public static final int PERMISSION_ALL = 1;

    /**
     * 101 differs from the permission codes in CheckPermission (300, 350, 280), so one activity
     * can handle both sets without a clash.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 101;

    /**
     * CheckPermission.hasPermissions(context, PERMISSIONS) tests both SMS permissions at once. It
     * returns true only if both are granted, or without checking below API 23.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.RECEIVE_SMS, Manifest
            .permission.READ_SMS};

    /**
     * With both values at 2000, a repeating task first runs 2 s after scheduling and then at 4 s,
     * 6 s and so on.
     */
    public static final long DELAY_MS = 2000;     //delay in milliseconds before task is to be executed
    public static final long PERIOD_MS = 2000;    //time in milliseconds between successive task executions.

    public static final String FROM = "from";
    /**
     * Size codes are lower case, so equals against "XL" would not match XL here.
     */
    public static final String L = "l";
    public static final String M = "m";
    public static final String S = "s";
    public static final String XL = "xl";
    public static final String XXL = "xxl";

    public static final String BANNER = "banner";
    public static final String BANNER_CATEGORY = "banner_category";
    public static final String CHANNEL_ID = "WAP";
    public static final String WEBSITE = "APP_PROD";
    public static final Uri BASE_URL = Uri.parse("www.eventhub.example");


    //General
    public static final String INDUSTRY_TYPE_ID = "Retail109";
    public static final String MERCHANT_ID = "YOUR_PAYTM_MERCHANT_ID";
    public static final String ENCRYPT_KEY = "base64:YOUR_ENCRYPT_KEY";

    public static final String SHOW_NAME = "show_name";
    public static final String SHOW_AMOUNT = "show_amount";
    public static final String EVENT_POSITION = "event_position";
    public static final String DEVICE_TYPE = "Android";

    public static final String ALL = "all";

    public static final String IS_SKIP = "is_skip";
    public static final String IS_LOC_UPDATED = "is_loc_updated";
    /**
     * Unlike most keys this value is camel case; the string, not the constant name, is what gets
     * stored or looked up.
     */
    public static final String IS_USER_LOGIN = "IsUserLoggedIn";

    /**
     * If any of these strings names stored preferences, changing its value later leaves data saved
     * under the old string unreachable, because lookups use the new string.
     */
    public static final String SHARED_PREFERENCES = "shared";
    public static final String USER_IMAGE = "user_image";
    public static final String FIRST = "firstStart";
    public static final String USER_NAME = "user_name";
    public static final String DISCOUNT_CARDS = "discountcards";
    public static final String GIFT_CARDS = "giftcards";

    /**
     * CROP_FROM_CAMERA differs from REQUEST_CAMERA and SELECT_FILE, so all three can be told apart
     * in one onActivityResult.
     */
    public static final int CROP_FROM_CAMERA = 102;

    public static final String MESSAGE = "message";
    public static final String CODE = "code";

    /*STATUS CODE KEYS*/
    public static final String SUCCESS_CODE = "1";
    /**
     * Status codes are strings, so a response must carry "1" or "0" as text to match with equals.
     * SUCCESS_CODE has the same value as NUM_1, and FAILURE_CODE the same as NUM_0.
     */
    public static final String FAILURE_CODE = "0";

    /*USER KEYS*/
    public static final String USERNAME = "username";

    /**
     * Decimal strings meant for equals comparisons, not parsing, so "01" or " 1" would not match
     * NUM_1.
     */
    public static final String NUM_0 = "0";
    public static final String NUM_1 = "1";
    public static final String NUM_2 = "2";
    public static final String NUM_3 = "3";
    public static final String NUM_4 = "4";
    public static final String NUM_5 = "5";
    public static final String NUM_6 = "6";
    public static final String NUM_7 = "7";
    public static final String NUM_8 = "8";
    public static final String NUM_9 = "9";
    public static final String NUM_10 = "10";
    public static final String NUM_11 = "11";
    public static final String NUM_12 = "12";
    public static final String NUM_13 = "13";
    public static final String NUM_14 = "14";
    public static final String NUM_15 = "15";
    public static final String NUM_19 = "19";

    /*STATUS KEYS*/
    public static final String SUCCESS = "success";
    public static final String FAILURE = "failure";

    public static final String CAT = "category";

    /*MESSAGE STRINGS*/
    public static final String INTERNET_IS_WEAK = "Internet is very weak.";
    /**
     * These messages are literal English text rather than string resources, so they do not change
     * with the device language.
     */
    public static final String INTERNET_NOT_AVAILABLE = "Internet not available.";
    public static final String SOMETHING_WENT_WRONG = "Something went wrong";
    public static final String PAYMENT_CANCEL = "Payment Cancelled";

    /**
     * Upper-case values; equals is case-sensitive, so "yes" does not match YES.
     */
    public static final String NO = "NO";
    public static final String YES = "YES";

    /*USER FORM KEYS*/
    public static final String FORM_NAME = "form_name";
    public static final String FORM_ORG_NAME = "form_org_name";
    public static final String FORM_COACH_NAME = "form_coach_name";
    public static final String FORM_TEAM_NAME = "form_team_name";
    public static final String FORM_Dob = "form_dob";
    public static final String FORM_MOBILE = "form_mobile";
    public static final String FORM_EMAIL = "form_email";
    public static final String FORM_GENDER = "form_gender";
    public static final String FORM_SHIRT_SIZE = "form_shirt_size";
    public static final String FORM_EMERGENCY_NAME = "form_emergency_name";
    public static final String FORM_EMERGENCY_MOBILE = "form_emergency_mobile";

    /*GENDER KEY*/
    public static final String MALE = "male";
    public static final String FEMALE = "female";

    /*DAY NAMES*/
    public static final String TODAY = "today";
    public static final String TOMORROW = "tomorrow";
    public static final String THIS_WEEK = "this_week";
    public static final String THIS_MONTH = "this_month";

    /**
     * DAY is the key, and the seven weekday values are all lower case.
     */
    public static final String DAY = "day";
    public static final String MONDAY = "monday";
    public static final String TUESDAY = "tuesday";
    public static final String WEDNESDAY = "wednesday";
    public static final String THURSDAY = "thursday";
    public static final String FRIDAY = "friday";
    public static final String SATURDAY = "saturday";
    public static final String SUNDAY = "sunday";

    /*PRICE FILTER KEY*/
    public static final String PRICE = "price";
    public static final String FREE = "free";
    public static final String CITY_NAME = "city_name";

    /*PRICE FILTER KEY*/
    public static final String LOW_TO_HIGH = "low_to_high";
    /**
     * Sort-direction values, separate from the PRICE and FREE filter values above.
     */
    public static final String HIGH_TO_LOW = "high_to_low";

    /*REQUEST KEYS*/
    public static final String ID = "id";
    public static final String USER_ID = "user_id";
    public static final String USER_CITY = "user_city";
    public static final String USER_CITY_ID = "user_city_id";
    public static final String USER_DETAILS = "user_details";
    public static final String HOME = "home";
    public static final String HOME_RESPONSE = "home_response";

    public static final String EVENTS = "events";
    public static final String EVENT_ID = "event_id";
    public static final String EVENT_NAME = "event_name";
    public static final String RSVP = "rsvp";
    public static final String FAVORITE = "favorite";

    public static final String OFFERS = "offers";
    public static final String WALLET = "wallet";

    public static final String POPULAR = "popular";
    public static final String POPULAR_LIST = "popular_ist";
    public static final String TRENDING = "trending";
    public static final String ABOUT = "about";
    public static final String FAQ = "faq";
    public static final String PRIVACY = "privacy";
    public static final String TERMS = "terms";

    public static final String BOOKING = "booking";
    public static final String CATEGORY_ID = "category_id";
    public static final String DATE = "date";
    public static final String FROM_DATE = "from_date";
    public static final String TO_DATE = "to_date";
    public static final String AMUSEMENT_PARK = "amusement-park";
    public static final String BAR = "bar";
    public static final String NIGHT_LIFE = "night_life";
    public static final String ADVENTURES = "adventures";

    public static final String CITY_ID = "city_id";
    public static final String CITY = "city";
    public static final String CONTACT = "contact";
    public static final String IS_HOME_LOADED = "is_home_loaded";
    public static final String DEAL_ID = "deal_id";
    public static final String RECEIVER_NAME = "receiver_name";
    public static final String NAME = "name";

    public static final String DETAILS = "details";
    public static final String NOTIFICATIONS = "notifications";

    public static final String OFFER_ID = "offer_id";
    public static final String NOTIFICATION_ID = "notification_id";
    public static final String FILTER = "filter";

    public static final String DESC = "desc";
    public static final String SEARCH = "search";
    public static final String KEYWORD = "keyword";
    /**
     * CATEGORY differs from CAT only in letter case, and equals treats "Category" and "category"
     * as different strings.
     */
    public static final String CATEGORY = "Category";
    public static final String GIFTCARD = "giftcard";
    /**
     * GIFT_CARD holds display-style text with a capital and a space, unlike the key-style
     * GIFTCARD.
     */
    public static final String GIFT_CARD = "Gift Card";
    public static final String DISCOUNTCARD = "discountcard";
    public static final String DISCOUNT_CARD = "discount_card";
    public static final String DISCOUNT_DESC = "discount_description";
    public static final String ADD_MONEY = "add_money";
    public static final String GIFT_CARD_DETAILS = "gift_card_details";
    public static final String CANCEL = "cancel";

    /**
     * Platform names are capitalised, as is PAYUMONEY further down, so equals against a lower-case
     * value would fail.
     */
    public static final String RAZORPAY = "Razorpay";
    public static final String PAYTM = "Paytm";
    public static final String BOOKING_HISTORY = "booking_history";
    public static final String PRODUCT = "product";
    public static final String PRODUCT_NAME = "product_name";
    public static final String AMOUNT = "amount";

    public static final String MOBILE = "mobile";
    public static final String PASSWORD = "password";
    public static final String AUTH = "auth";
    public static final String LOGIN = "login";
    public static final String EMAIL = "email";
    public static final String PROMOCODE = "promocode";
    public static final String TRANSACTION = "transaction";
    public static final String TXN_STATUS = "txn_status";
    public static final String PROFILE = "profile";
    public static final String CHECK_MOBILE = "check_mobile";
    public static final String OCCASION = "occasion";
    public static final String PRODUCT_ID = "product_id";
    public static final String OCCASION_ID = "occasion_id";
    public static final String OCCASION_NAME = "occasion_name";
    public static final String OCCASION_LOGO = "occasion_logo";
    public static final String BOOKED_TICKET = "booked_ticket";
    public static final String CHECK_EXIST_USER = "check_exist_user";
    public static final String UNAUTHORIZED_USER = "unauthorized_user";
    public static final String INTERESTED = "interested";

    //common

    public static final String VALUE = "value";

    public static final String PAYMENT_PLATFORM = "payment_platform";

    public static final String DISCOUNT_TERMS = "discount_terms";
    public static final String GIFT_CARD_ID = "gift_card_id";
    public static final String WALLET_TERMS = "wallet_terms";
    public static final String OFFER_TERMS = "offer_terms";

    //payment platform
    public static final String PAID_AMOUNT = "paid_amount";
    public static final String WALLET_BALANCE = "wallet_balance";
    public static final String PROMO_BALANCE = "promo_balance";
    public static final String LOGIN_PLATFORM = "loginPlatform";
    /**
     * The constant name says token, but the string sent or read is device_id; go by the value.
     */
    public static final String DEVICE_TOKEN = "device_id";
    public static final String CHECK_SUM_HASH = "check_sum_hash";
    public static final String DELIVERY_DATE = "delivery_date";

    public static final String TXN_ID = "txn_id";
    public static final String SENDER_NAME = "sender_name";
    public static final String BOOKING_ID = "booking_id";

    public static final String FIXED = "fixed";
    public static final String PERCENTAGE = "percentage";

    //common
    public static final String MELNOVIK_AUTH = "MELNOVIK-AUTH";
    public static final String MELNOVIK_HEADER = "MELNOVIK-HEADER";

    /**
     * MULTIPLE has the same spelling as the multiple JSON key in TicketModel.
     */
    public static final String MULTIPLE = "multiple";
    public static final String SINGLE = "single";

    //ticket
    public static final String TICKET_ID = "ticket_id";
    /**
     * The value is plural, tickets_details, while the constant name is singular.
     */
    public static final String TICKET_DETAILS = "tickets_details";
    public static final String TICKET_TYPE = "ticket_type";

    public static final String HEADER_TEXT = "header_text";

    public static final String FILTER_LIST = "filter_list";

    public static final String PAYUMONEY = "PayUMoney";
    public static final String PENDING = "pending";
    /**
     * CANCELED and CANCELLED hold the same string, so either constant matches the same status
     * value.
     */
    public static final String CANCELED = "cancelled";
    public static final String CANCELLED = "cancelled";

    //Paytm Payment
    public static final String CALLBACK_URL = "https://pguat.paytm.com/paytmchecksum/paytmCallback.jsp";

    /**
     * Kept as a plain String, so callers that need a Uri parse it themselves.
     */
    public static final String DOWNLOAD_LINK = "https://www.eventhub.example/download";

}
