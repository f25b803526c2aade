/*
 * Turns Android layout resource ids into generated data-binding objects, and turns tag strings
 * back into layout ids. getDataBinder first maps the resource id to a local id from 1 to 94. It
 * then rejects an untagged root view and hands off by id range to one of two switch methods. Each
 * switch builds the matching binding class only when the view's tag is exactly the string expected
 * for that layout. getLayoutId runs the reverse direction from a nested string-keyed map,
 * convertBrIdToString reads a one-entry table, and collectDependencies names one more mapper; the
 * three tables are filled in static initializers and only read afterwards, so the local ids, tag
 * strings and switch cases must be kept in step.
 */
package com.melnovik;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.melnovik.databinding.ActivityAddMoneyBindingImpl;
import com.melnovik.databinding.ActivityBarDetailBindingImpl;
import com.melnovik.databinding.ActivityBookedEventDetailsBindingImpl;
import com.melnovik.databinding.ActivityBookingConfirmBindingImpl;
import com.melnovik.databinding.ActivityBookingDetailsBindingImpl;
import com.melnovik.databinding.ActivityChangePasswordBindingImpl;
import com.melnovik.databinding.ActivityCheckoutBindingImpl;
import com.melnovik.databinding.ActivityContactsBindingImpl;
import com.melnovik.databinding.ActivityContentSearchBindingImpl;
import com.melnovik.databinding.ActivityCreateEventsBindingImpl;
import com.melnovik.databinding.ActivityDealDetailBindingImpl;
import com.melnovik.databinding.ActivityDiscountCardAddDetailsBindingImpl;
import com.melnovik.databinding.ActivityEditProfileBindingImpl;
import com.melnovik.databinding.ActivityEventDetailBindingImpl;
import com.melnovik.databinding.ActivityFilterBindingImpl;
import com.melnovik.databinding.ActivityFormBindingImpl;
import com.melnovik.databinding.ActivityGiftCardAddDetailsBindingImpl;
import com.melnovik.databinding.ActivityGiftCardBindingImpl;
import com.melnovik.databinding.ActivityHomeBindingImpl;
import com.melnovik.databinding.ActivityInfoBindingImpl;
import com.melnovik.databinding.ActivityLocationBindingImpl;
import com.melnovik.databinding.ActivityMultipleTicketSelectionBindingImpl;
import com.melnovik.databinding.ActivityNightLifeFilterBindingImpl;
import com.melnovik.databinding.ActivityNotificationDetailBindingImpl;
import com.melnovik.databinding.ActivityOfferDetailBindingImpl;
import com.melnovik.databinding.ActivityOffersBindingImpl;
import com.melnovik.databinding.ActivityPaymentMethodBindingImpl;
import com.melnovik.databinding.ActivityReferBindingImpl;
import com.melnovik.databinding.ActivityReviewListBindingImpl;
import com.melnovik.databinding.ActivitySearchedEventsBindingImpl;
import com.melnovik.databinding.ActivitySelectDateBindingImpl;
import com.melnovik.databinding.ActivitySettingsBindingImpl;
import com.melnovik.databinding.ActivityTransactionHistoryBindingImpl;
import com.melnovik.databinding.ActivityWalletBindingImpl;
import com.melnovik.databinding.AppBarHomeBindingImpl;
import com.melnovik.databinding.BookedEventCardBindingImpl;
import com.melnovik.databinding.ContentSearchActionbarBindingImpl;
import com.melnovik.databinding.CustomCarouselBindingImpl;
import com.melnovik.databinding.CustomDialogBookingConfirmationBindingImpl;
import com.melnovik.databinding.CustomDialogNoInternetBindingImpl;
import com.melnovik.databinding.CustomDialogOkBindingImpl;
import com.melnovik.databinding.CustomDialogOkCancelBindingImpl;
import com.melnovik.databinding.CustomDialogTermsBindingImpl;
import com.melnovik.databinding.CustomImageDialogBindingImpl;
import com.melnovik.databinding.CustomTabBindingImpl;
import com.melnovik.databinding.CustomToolbarBindingImpl;
import com.melnovik.databinding.DialogGenderBindingImpl;
import com.melnovik.databinding.DialogMobileBindingImpl;
import com.melnovik.databinding.DialogPhotoBindingImpl;
import com.melnovik.databinding.DialogPromoCodeBindingImpl;
import com.melnovik.databinding.DialogShirtSizeBindingImpl;
import com.melnovik.databinding.DialogUserDataBindingImpl;
import com.melnovik.databinding.EventsCardBindingImpl;
import com.melnovik.databinding.FragmentDetailsBindingImpl;
import com.melnovik.databinding.FragmentDiscountBindingImpl;
import com.melnovik.databinding.FragmentEventsBindingImpl;
import com.melnovik.databinding.FragmentExploreBindingImpl;
import com.melnovik.databinding.FragmentGiftCardBindingImpl;
import com.melnovik.databinding.FragmentLoginBindingImpl;
import com.melnovik.databinding.FragmentNightLifeBindingImpl;
import com.melnovik.databinding.FragmentOccasionBindingImpl;
import com.melnovik.databinding.FragmentPopularEventBindingImpl;
import com.melnovik.databinding.FragmentProfileBindingImpl;
import com.melnovik.databinding.FragmentTrendingBindingImpl;
import com.melnovik.databinding.FragmentWalletBindingImpl;
import com.melnovik.databinding.MultipleTicketItemBindingImpl;
import com.melnovik.databinding.NightLifeCardBindingImpl;
import com.melnovik.databinding.OtpDialogBindingImpl;
import com.melnovik.databinding.ReferEarnBindingImpl;
import com.melnovik.databinding.RowBarTicketsBindingImpl;
import com.melnovik.databinding.RowCategoriesBindingImpl;
import com.melnovik.databinding.RowCategoryEventBindingImpl;
import com.melnovik.databinding.RowContactsBindingImpl;
import com.melnovik.databinding.RowDealDetailBindingImpl;
import com.melnovik.databinding.RowDiscountsBindingImpl;
import com.melnovik.databinding.RowDiscoverBindingImpl;
import com.melnovik.databinding.RowFilterBindingImpl;
import com.melnovik.databinding.RowFormBindingImpl;
import com.melnovik.databinding.RowGiftCardBindingImpl;
import com.melnovik.databinding.RowGiftCardValueBindingImpl;
import com.melnovik.databinding.RowHomeEventsBindingImpl;
import com.melnovik.databinding.RowImagePagerBindingImpl;
import com.melnovik.databinding.RowOffersBindingImpl;
import com.melnovik.databinding.RowPopularBindingImpl;
import com.melnovik.databinding.RowPopularEventBindingImpl;
import com.melnovik.databinding.RowReviewBindingImpl;
import com.melnovik.databinding.RowTicketBindingImpl;
import com.melnovik.databinding.RowTicketsBindingImpl;
import com.melnovik.databinding.RowTopCitiesBindingImpl;
import com.melnovik.databinding.RowTransactionHistoryBindingImpl;
import com.melnovik.databinding.RowTrendingEventsBindingImpl;
import com.melnovik.databinding.SocialButtonLayoutBindingImpl;
import com.melnovik.databinding.TicketBindingImpl;
import com.melnovik.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 upward with no gaps, in alphabetical order of the layout names, and 0 is
   * never used. SparseIntArray.get returns 0 for a key it does not hold, so getDataBinder reads 0
   * as a layout this mapper does not handle. The value also picks the switch method through (id -
   * 1) / 50, so renumbering an entry can move it into the other method.
   */
  private static final int LAYOUT_ACTIVITYADDMONEY = 1;

  private static final int LAYOUT_ACTIVITYBARDETAIL = 2;

  private static final int LAYOUT_ACTIVITYBOOKEDEVENTDETAILS = 3;

  private static final int LAYOUT_ACTIVITYBOOKINGCONFIRM = 4;

  private static final int LAYOUT_ACTIVITYBOOKINGDETAILS = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYCHECKOUT = 7;

  private static final int LAYOUT_ACTIVITYCONTACTS = 8;

  private static final int LAYOUT_ACTIVITYCONTENTSEARCH = 9;

  private static final int LAYOUT_ACTIVITYCREATEEVENTS = 10;

  private static final int LAYOUT_ACTIVITYDEALDETAIL = 11;

  private static final int LAYOUT_ACTIVITYDISCOUNTCARDADDDETAILS = 12;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 13;

  private static final int LAYOUT_ACTIVITYEVENTDETAIL = 14;

  private static final int LAYOUT_ACTIVITYFILTER = 15;

  private static final int LAYOUT_ACTIVITYFORM = 16;

  private static final int LAYOUT_ACTIVITYGIFTCARD = 17;

  private static final int LAYOUT_ACTIVITYGIFTCARDADDDETAILS = 18;

  private static final int LAYOUT_ACTIVITYHOME = 19;

  private static final int LAYOUT_ACTIVITYINFO = 20;

  private static final int LAYOUT_ACTIVITYLOCATION = 21;

  private static final int LAYOUT_ACTIVITYMULTIPLETICKETSELECTION = 22;

  private static final int LAYOUT_ACTIVITYNIGHTLIFEFILTER = 23;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAIL = 24;

  private static final int LAYOUT_ACTIVITYOFFERDETAIL = 25;

  private static final int LAYOUT_ACTIVITYOFFERS = 26;

  private static final int LAYOUT_ACTIVITYPAYMENTMETHOD = 27;

  private static final int LAYOUT_ACTIVITYREFER = 28;

  private static final int LAYOUT_ACTIVITYREVIEWLIST = 29;

  private static final int LAYOUT_ACTIVITYSEARCHEDEVENTS = 30;

  private static final int LAYOUT_ACTIVITYSELECTDATE = 31;

  private static final int LAYOUT_ACTIVITYSETTINGS = 32;

  private static final int LAYOUT_ACTIVITYTRANSACTIONHISTORY = 33;

  private static final int LAYOUT_ACTIVITYWALLET = 34;

  private static final int LAYOUT_APPBARHOME = 35;

  private static final int LAYOUT_BOOKEDEVENTCARD = 36;

  private static final int LAYOUT_CONTENTSEARCHACTIONBAR = 37;

  private static final int LAYOUT_CUSTOMCAROUSEL = 38;

  private static final int LAYOUT_CUSTOMDIALOGBOOKINGCONFIRMATION = 39;

  private static final int LAYOUT_CUSTOMDIALOGNOINTERNET = 40;

  private static final int LAYOUT_CUSTOMDIALOGOK = 41;

  private static final int LAYOUT_CUSTOMDIALOGOKCANCEL = 42;

  private static final int LAYOUT_CUSTOMDIALOGTERMS = 43;

  private static final int LAYOUT_CUSTOMIMAGEDIALOG = 44;

  private static final int LAYOUT_CUSTOMTAB = 45;

  private static final int LAYOUT_CUSTOMTOOLBAR = 46;

  private static final int LAYOUT_DIALOGGENDER = 47;

  private static final int LAYOUT_DIALOGMOBILE = 48;

  private static final int LAYOUT_DIALOGPHOTO = 49;

  /**
   * Value 50 is the last id sent to internalGetViewDataBinding0, since (50 - 1) / 50 = 0, so its
   * case sits at the end of that method's switch. A new layout inserted alphabetically before it
   * would push it to 51, and its case would then have to move into the second method.
   */
  private static final int LAYOUT_DIALOGPROMOCODE = 50;

  /**
   * Value 51 is the first id of the second block, since (51 - 1) / 50 = 1; its case opens
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGSHIRTSIZE = 51;

  private static final int LAYOUT_DIALOGUSERDATA = 52;

  private static final int LAYOUT_EVENTSCARD = 53;

  private static final int LAYOUT_FRAGMENTDETAILS = 54;

  private static final int LAYOUT_FRAGMENTDISCOUNT = 55;

  private static final int LAYOUT_FRAGMENTEVENTS = 56;

  private static final int LAYOUT_FRAGMENTEXPLORE = 57;

  private static final int LAYOUT_FRAGMENTGIFTCARD = 58;

  private static final int LAYOUT_FRAGMENTLOGIN = 59;

  private static final int LAYOUT_FRAGMENTNIGHTLIFE = 60;

  private static final int LAYOUT_FRAGMENTOCCASION = 61;

  private static final int LAYOUT_FRAGMENTPOPULAREVENT = 62;

  private static final int LAYOUT_FRAGMENTPROFILE = 63;

  private static final int LAYOUT_FRAGMENTTRENDING = 64;

  private static final int LAYOUT_FRAGMENTWALLET = 65;

  private static final int LAYOUT_MULTIPLETICKETITEM = 66;

  private static final int LAYOUT_NIGHTLIFECARD = 67;

  private static final int LAYOUT_OTPDIALOG = 68;

  private static final int LAYOUT_REFEREARN = 69;

  private static final int LAYOUT_ROWBARTICKETS = 70;

  private static final int LAYOUT_ROWCATEGORIES = 71;

  private static final int LAYOUT_ROWCATEGORYEVENT = 72;

  private static final int LAYOUT_ROWCONTACTS = 73;

  private static final int LAYOUT_ROWDEALDETAIL = 74;

  private static final int LAYOUT_ROWDISCOUNTS = 75;

  private static final int LAYOUT_ROWDISCOVER = 76;

  private static final int LAYOUT_ROWFILTER = 77;

  private static final int LAYOUT_ROWFORM = 78;

  private static final int LAYOUT_ROWGIFTCARD = 79;

  private static final int LAYOUT_ROWGIFTCARDVALUE = 80;

  private static final int LAYOUT_ROWHOMEEVENTS = 81;

  private static final int LAYOUT_ROWIMAGEPAGER = 82;

  private static final int LAYOUT_ROWOFFERS = 83;

  private static final int LAYOUT_ROWPOPULAR = 84;

  private static final int LAYOUT_ROWPOPULAREVENT = 85;

  private static final int LAYOUT_ROWREVIEW = 86;

  private static final int LAYOUT_ROWTICKET = 87;

  private static final int LAYOUT_ROWTICKETS = 88;

  private static final int LAYOUT_ROWTOPCITIES = 89;

  private static final int LAYOUT_ROWTRANSACTIONHISTORY = 90;

  private static final int LAYOUT_ROWTRENDINGEVENTS = 91;

  private static final int LAYOUT_SOCIALBUTTONLAYOUT = 92;

  private static final int LAYOUT_TICKET = 93;

  /**
   * The highest id, 94, equals the initial capacity given to both lookup tables below. Ids up to
   * 100 would still land in the second method, since (100 - 1) / 50 = 1. Id 101 would give 2,
   * which matches no case in getDataBinder and would come back as null.
   */
  private static final int LAYOUT_TOOLBAR = 94;

  /**
   * Keyed by R.layout resource id and valued by the local id constants above. The capacity of 94
   * matches the number of puts in the static block, so filling it needs no growth of the backing
   * arrays. Reads use get with its default of 0 for resource ids not listed.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(94);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each layout appears exactly once, so no put overwrites another. Adding a layout takes four
    // steps: a line here, a constant, a switch case in the method its id selects, and a tag entry
    // in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_money, LAYOUT_ACTIVITYADDMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bar_detail, LAYOUT_ACTIVITYBARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booked_event_details, LAYOUT_ACTIVITYBOOKEDEVENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_confirm, LAYOUT_ACTIVITYBOOKINGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_details, LAYOUT_ACTIVITYBOOKINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout, LAYOUT_ACTIVITYCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contacts, LAYOUT_ACTIVITYCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_search, LAYOUT_ACTIVITYCONTENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_events, LAYOUT_ACTIVITYCREATEEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deal_detail, LAYOUT_ACTIVITYDEALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discount_card_add_details, LAYOUT_ACTIVITYDISCOUNTCARDADDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_detail, LAYOUT_ACTIVITYEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_form, LAYOUT_ACTIVITYFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_card, LAYOUT_ACTIVITYGIFTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_card_add_details, LAYOUT_ACTIVITYGIFTCARDADDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multiple_ticket_selection, LAYOUT_ACTIVITYMULTIPLETICKETSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_night_life_filter, LAYOUT_ACTIVITYNIGHTLIFEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_detail, LAYOUT_ACTIVITYNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offer_detail, LAYOUT_ACTIVITYOFFERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offers, LAYOUT_ACTIVITYOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_method, LAYOUT_ACTIVITYPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refer, LAYOUT_ACTIVITYREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_list, LAYOUT_ACTIVITYREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searched_events, LAYOUT_ACTIVITYSEARCHEDEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_date, LAYOUT_ACTIVITYSELECTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_history, LAYOUT_ACTIVITYTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_home, LAYOUT_APPBARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booked_event_card, LAYOUT_BOOKEDEVENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_search_actionbar, LAYOUT_CONTENTSEARCHACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_carousel, LAYOUT_CUSTOMCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_booking_confirmation, LAYOUT_CUSTOMDIALOGBOOKINGCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_no_internet, LAYOUT_CUSTOMDIALOGNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_ok, LAYOUT_CUSTOMDIALOGOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_ok_cancel, LAYOUT_CUSTOMDIALOGOKCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_terms, LAYOUT_CUSTOMDIALOGTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_image_dialog, LAYOUT_CUSTOMIMAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab, LAYOUT_CUSTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toolbar, LAYOUT_CUSTOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gender, LAYOUT_DIALOGGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mobile, LAYOUT_DIALOGMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo, LAYOUT_DIALOGPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promo_code, LAYOUT_DIALOGPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shirt_size, LAYOUT_DIALOGSHIRTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_data, LAYOUT_DIALOGUSERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_card, LAYOUT_EVENTSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details, LAYOUT_FRAGMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discount, LAYOUT_FRAGMENTDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_card, LAYOUT_FRAGMENTGIFTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_night_life, LAYOUT_FRAGMENTNIGHTLIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_occasion, LAYOUT_FRAGMENTOCCASION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popular_event, LAYOUT_FRAGMENTPOPULAREVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trending, LAYOUT_FRAGMENTTRENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multiple_ticket_item, LAYOUT_MULTIPLETICKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.night_life_card, LAYOUT_NIGHTLIFECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.otp_dialog, LAYOUT_OTPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refer_earn, LAYOUT_REFEREARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_bar_tickets, LAYOUT_ROWBARTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_categories, LAYOUT_ROWCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_category_event, LAYOUT_ROWCATEGORYEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_contacts, LAYOUT_ROWCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_deal_detail, LAYOUT_ROWDEALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_discounts, LAYOUT_ROWDISCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_discover, LAYOUT_ROWDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_filter, LAYOUT_ROWFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_form, LAYOUT_ROWFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_gift_card, LAYOUT_ROWGIFTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_gift_card_value, LAYOUT_ROWGIFTCARDVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_events, LAYOUT_ROWHOMEEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_image_pager, LAYOUT_ROWIMAGEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_offers, LAYOUT_ROWOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_popular, LAYOUT_ROWPOPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_popular_event, LAYOUT_ROWPOPULAREVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_review, LAYOUT_ROWREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_ticket, LAYOUT_ROWTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_tickets, LAYOUT_ROWTICKETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_top_cities, LAYOUT_ROWTOPCITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_transaction_history, LAYOUT_ROWTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_trending_events, LAYOUT_ROWTRENDINGEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_button_layout, LAYOUT_SOCIALBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket, LAYOUT_TICKET);
    // Last entry. After this block the table holds 94 pairs, one per constant, and the shown code
    // never writes to it again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * Builds the binding for local ids 1 to 50. Each case compares the view's tag with the single
   * string accepted for that layout, then either returns a new binding over the given component
   * and root view or throws; no case falls through to the next. The tag is never null here,
   * because getDataBinder rejects null first.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Every case follows the pattern of this one. The case label picks the layout, and the tag
      // string is the layout's file name with "layout/" in front and "_0" behind. The constructor
      // called is the binding class named after that layout.
      case  LAYOUT_ACTIVITYADDMONEY: {
        // The literal is the receiver of equals, so a tag of another type, such as an Integer set
        // through setTag, just compares unequal and leads to the exception rather than a
        // ClassCastException. The same strings serve as keys in InnerLayoutIdLookup, so both
        // copies must change together.
        if ("layout/activity_add_money_0".equals(tag)) {
          return new ActivityAddMoneyBindingImpl(bindingComponent, view);
        }
        // Reached when the view's tag names a different layout or is not a String. The message
        // appends the received tag by string concatenation, which uses its toString. For example,
        // calling getDataBinder with R.layout.activity_add_money for a view tagged
        // "layout/activity_bar_detail_0" throws here, with that tag text at the end of the
        // message.
        throw new IllegalArgumentException("The tag for activity_add_money is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBARDETAIL: {
        if ("layout/activity_bar_detail_0".equals(tag)) {
          return new ActivityBarDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bar_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKEDEVENTDETAILS: {
        if ("layout/activity_booked_event_details_0".equals(tag)) {
          return new ActivityBookedEventDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_booked_event_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKINGCONFIRM: {
        if ("layout/activity_booking_confirm_0".equals(tag)) {
          return new ActivityBookingConfirmBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_booking_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBOOKINGDETAILS: {
        if ("layout/activity_booking_details_0".equals(tag)) {
          return new ActivityBookingDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_booking_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKOUT: {
        if ("layout/activity_checkout_0".equals(tag)) {
          return new ActivityCheckoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTS: {
        if ("layout/activity_contacts_0".equals(tag)) {
          return new ActivityContactsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTENTSEARCH: {
        if ("layout/activity_content_search_0".equals(tag)) {
          return new ActivityContentSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_content_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEEVENTS: {
        if ("layout/activity_create_events_0".equals(tag)) {
          return new ActivityCreateEventsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_events is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEALDETAIL: {
        if ("layout/activity_deal_detail_0".equals(tag)) {
          return new ActivityDealDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_deal_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOUNTCARDADDDETAILS: {
        if ("layout/activity_discount_card_add_details_0".equals(tag)) {
          return new ActivityDiscountCardAddDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_discount_card_add_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTDETAIL: {
        if ("layout/activity_event_detail_0".equals(tag)) {
          return new ActivityEventDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTER: {
        if ("layout/activity_filter_0".equals(tag)) {
          return new ActivityFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORM: {
        if ("layout/activity_form_0".equals(tag)) {
          return new ActivityFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_form is invalid. Received: " + tag);
      }
      // Matching is by whole-string equality, not by prefix.
      // "layout/activity_gift_card_add_details_0" is rejected here, even though it begins with
      // this case's layout name; it is accepted only by the next case, id 18.
      case  LAYOUT_ACTIVITYGIFTCARD: {
        if ("layout/activity_gift_card_0".equals(tag)) {
          return new ActivityGiftCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGIFTCARDADDDETAILS: {
        if ("layout/activity_gift_card_add_details_0".equals(tag)) {
          return new ActivityGiftCardAddDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_card_add_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFO: {
        if ("layout/activity_info_0".equals(tag)) {
          return new ActivityInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCATION: {
        if ("layout/activity_location_0".equals(tag)) {
          return new ActivityLocationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMULTIPLETICKETSELECTION: {
        if ("layout/activity_multiple_ticket_selection_0".equals(tag)) {
          return new ActivityMultipleTicketSelectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_multiple_ticket_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNIGHTLIFEFILTER: {
        if ("layout/activity_night_life_filter_0".equals(tag)) {
          return new ActivityNightLifeFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_night_life_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONDETAIL: {
        if ("layout/activity_notification_detail_0".equals(tag)) {
          return new ActivityNotificationDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFERDETAIL: {
        if ("layout/activity_offer_detail_0".equals(tag)) {
          return new ActivityOfferDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_offer_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFERS: {
        if ("layout/activity_offers_0".equals(tag)) {
          return new ActivityOffersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_offers is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMENTMETHOD: {
        if ("layout/activity_payment_method_0".equals(tag)) {
          return new ActivityPaymentMethodBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREFER: {
        if ("layout/activity_refer_0".equals(tag)) {
          return new ActivityReferBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_refer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVIEWLIST: {
        if ("layout/activity_review_list_0".equals(tag)) {
          return new ActivityReviewListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHEDEVENTS: {
        if ("layout/activity_searched_events_0".equals(tag)) {
          return new ActivitySearchedEventsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_searched_events is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTDATE: {
        if ("layout/activity_select_date_0".equals(tag)) {
          return new ActivitySelectDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSACTIONHISTORY: {
        if ("layout/activity_transaction_history_0".equals(tag)) {
          return new ActivityTransactionHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_transaction_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLET: {
        if ("layout/activity_wallet_0".equals(tag)) {
          return new ActivityWalletBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARHOME: {
        if ("layout/app_bar_home_0".equals(tag)) {
          return new AppBarHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_home is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKEDEVENTCARD: {
        if ("layout/booked_event_card_0".equals(tag)) {
          return new BookedEventCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for booked_event_card is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSEARCHACTIONBAR: {
        if ("layout/content_search_actionbar_0".equals(tag)) {
          return new ContentSearchActionbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for content_search_actionbar is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMCAROUSEL: {
        if ("layout/custom_carousel_0".equals(tag)) {
          return new CustomCarouselBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGBOOKINGCONFIRMATION: {
        if ("layout/custom_dialog_booking_confirmation_0".equals(tag)) {
          return new CustomDialogBookingConfirmationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_booking_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGNOINTERNET: {
        if ("layout/custom_dialog_no_internet_0".equals(tag)) {
          return new CustomDialogNoInternetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_no_internet is invalid. Received: " + tag);
      }
      // The ok and ok_cancel layouts, ids 41 and 42, share a prefix just like the gift card pair.
      // The exact comparison keeps a view tagged for one from being bound with the other's class.
      case  LAYOUT_CUSTOMDIALOGOK: {
        if ("layout/custom_dialog_ok_0".equals(tag)) {
          return new CustomDialogOkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_ok is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGOKCANCEL: {
        if ("layout/custom_dialog_ok_cancel_0".equals(tag)) {
          return new CustomDialogOkCancelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_ok_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOGTERMS: {
        if ("layout/custom_dialog_terms_0".equals(tag)) {
          return new CustomDialogTermsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMIMAGEDIALOG: {
        if ("layout/custom_image_dialog_0".equals(tag)) {
          return new CustomImageDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_image_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTAB: {
        if ("layout/custom_tab_0".equals(tag)) {
          return new CustomTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTOOLBAR: {
        if ("layout/custom_toolbar_0".equals(tag)) {
          return new CustomToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for custom_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGENDER: {
        if ("layout/dialog_gender_0".equals(tag)) {
          return new DialogGenderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gender is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMOBILE: {
        if ("layout/dialog_mobile_0".equals(tag)) {
          return new DialogMobileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPHOTO: {
        if ("layout/dialog_photo_0".equals(tag)) {
          return new DialogPhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_photo is invalid. Received: " + tag);
      }
      // Last case of this method, id 50. It must stay here, because (50 - 1) / 50 = 0 routes it to
      // this switch.
      case  LAYOUT_DIALOGPROMOCODE: {
        if ("layout/dialog_promo_code_0".equals(tag)) {
          return new DialogPromoCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_promo_code is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this switch. getDataBinder sends only ids 1 through
    // 50 here, and each has a case above. With the present constants, every call therefore returns
    // a binding or throws before this line.
    return null;
  }

  /**
   * Builds the binding for local ids 51 to 94, with the same tag check and exception rule as
   * internalGetViewDataBinding0. The cases are split over two methods, so each switch holds at
   * most 50 entries. getDataBinder chooses between them by arithmetic on the id, so a case placed
   * in the other method is never reached.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the second block. Id 51 arrives here because (51 - 1) / 50 = 1.
      case  LAYOUT_DIALOGSHIRTSIZE: {
        if ("layout/dialog_shirt_size_0".equals(tag)) {
          return new DialogShirtSizeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shirt_size is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERDATA: {
        if ("layout/dialog_user_data_0".equals(tag)) {
          return new DialogUserDataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_data is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTSCARD: {
        if ("layout/events_card_0".equals(tag)) {
          return new EventsCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for events_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILS: {
        if ("layout/fragment_details_0".equals(tag)) {
          return new FragmentDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOUNT: {
        if ("layout/fragment_discount_0".equals(tag)) {
          return new FragmentDiscountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTS: {
        if ("layout/fragment_events_0".equals(tag)) {
          return new FragmentEventsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPLORE: {
        if ("layout/fragment_explore_0".equals(tag)) {
          return new FragmentExploreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTCARD: {
        if ("layout/fragment_gift_card_0".equals(tag)) {
          return new FragmentGiftCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNIGHTLIFE: {
        if ("layout/fragment_night_life_0".equals(tag)) {
          return new FragmentNightLifeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_night_life is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOCCASION: {
        if ("layout/fragment_occasion_0".equals(tag)) {
          return new FragmentOccasionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_occasion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOPULAREVENT: {
        if ("layout/fragment_popular_event_0".equals(tag)) {
          return new FragmentPopularEventBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_popular_event is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRENDING: {
        if ("layout/fragment_trending_0".equals(tag)) {
          return new FragmentTrendingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trending is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLET: {
        if ("layout/fragment_wallet_0".equals(tag)) {
          return new FragmentWalletBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTIPLETICKETITEM: {
        if ("layout/multiple_ticket_item_0".equals(tag)) {
          return new MultipleTicketItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for multiple_ticket_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NIGHTLIFECARD: {
        if ("layout/night_life_card_0".equals(tag)) {
          return new NightLifeCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for night_life_card is invalid. Received: " + tag);
      }
      case  LAYOUT_OTPDIALOG: {
        if ("layout/otp_dialog_0".equals(tag)) {
          return new OtpDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for otp_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_REFEREARN: {
        if ("layout/refer_earn_0".equals(tag)) {
          return new ReferEarnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for refer_earn is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWBARTICKETS: {
        if ("layout/row_bar_tickets_0".equals(tag)) {
          return new RowBarTicketsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_bar_tickets is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCATEGORIES: {
        if ("layout/row_categories_0".equals(tag)) {
          return new RowCategoriesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCATEGORYEVENT: {
        if ("layout/row_category_event_0".equals(tag)) {
          return new RowCategoryEventBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_category_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCONTACTS: {
        if ("layout/row_contacts_0".equals(tag)) {
          return new RowContactsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDEALDETAIL: {
        if ("layout/row_deal_detail_0".equals(tag)) {
          return new RowDealDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_deal_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDISCOUNTS: {
        if ("layout/row_discounts_0".equals(tag)) {
          return new RowDiscountsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_discounts is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDISCOVER: {
        if ("layout/row_discover_0".equals(tag)) {
          return new RowDiscoverBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_discover is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFILTER: {
        if ("layout/row_filter_0".equals(tag)) {
          return new RowFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFORM: {
        if ("layout/row_form_0".equals(tag)) {
          return new RowFormBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_form is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGIFTCARD: {
        if ("layout/row_gift_card_0".equals(tag)) {
          return new RowGiftCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_gift_card is invalid. Received: " + tag);
      }
      // row_gift_card (79) and row_gift_card_value (80) form another prefix pair. The value layout
      // is bound only when the tag carries the full "_value" name before the "_0" suffix.
      case  LAYOUT_ROWGIFTCARDVALUE: {
        if ("layout/row_gift_card_value_0".equals(tag)) {
          return new RowGiftCardValueBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_gift_card_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMEEVENTS: {
        if ("layout/row_home_events_0".equals(tag)) {
          return new RowHomeEventsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_home_events is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWIMAGEPAGER: {
        if ("layout/row_image_pager_0".equals(tag)) {
          return new RowImagePagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_image_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWOFFERS: {
        if ("layout/row_offers_0".equals(tag)) {
          return new RowOffersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_offers is invalid. Received: " + tag);
      }
      // row_popular (84) and row_popular_event (85) also share a prefix. A tag for either is
      // accepted only in its own case.
      case  LAYOUT_ROWPOPULAR: {
        if ("layout/row_popular_0".equals(tag)) {
          return new RowPopularBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_popular is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPOPULAREVENT: {
        if ("layout/row_popular_event_0".equals(tag)) {
          return new RowPopularEventBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_popular_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWREVIEW: {
        if ("layout/row_review_0".equals(tag)) {
          return new RowReviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_review is invalid. Received: " + tag);
      }
      // row_ticket (87) and row_tickets (88) differ by one letter, so the literal strings are the
      // only thing telling their views apart. Swapping the two literals would bind each view with
      // the other layout's class.
      case  LAYOUT_ROWTICKET: {
        if ("layout/row_ticket_0".equals(tag)) {
          return new RowTicketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTICKETS: {
        if ("layout/row_tickets_0".equals(tag)) {
          return new RowTicketsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_tickets is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTOPCITIES: {
        if ("layout/row_top_cities_0".equals(tag)) {
          return new RowTopCitiesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_top_cities is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTRANSACTIONHISTORY: {
        if ("layout/row_transaction_history_0".equals(tag)) {
          return new RowTransactionHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_transaction_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTRENDINGEVENTS: {
        if ("layout/row_trending_events_0".equals(tag)) {
          return new RowTrendingEventsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_trending_events is invalid. Received: " + tag);
      }
      case  LAYOUT_SOCIALBUTTONLAYOUT: {
        if ("layout/social_button_layout_0".equals(tag)) {
          return new SocialButtonLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for social_button_layout is invalid. Received: " + tag);
      }
      // The tag "layout/ticket_0" is matched whole, so it is not confused with
      // "layout/row_ticket_0" or "layout/row_tickets_0", whose cases come earlier.
      case  LAYOUT_TICKET: {
        if ("layout/ticket_0".equals(tag)) {
          return new TicketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ticket is invalid. Received: " + tag);
      }
      // Id 94, the last constant. The plain toolbar layout and custom_toolbar (id 46, in the first
      // method) are separate entries with separate tag strings.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
    }
    // As in the first method, reached only for an id with no case here; ids 51 to 94 each have
    // one.
    return null;
  }

  /**
   * Turns a layout resource id and its inflated root view into a binding. The resource id becomes
   * a local id through INTERNAL_LAYOUT_ID_LOOKUP, the root's tag is checked for null, and the call
   * jumps by id range to one of the two switch methods. Those methods check the exact tag and
   * construct the binding. The result is a new binding, or null for a resource id this mapper does
   * not list. A RuntimeException is thrown for an untagged view, and an IllegalArgumentException
   * from the switch for a wrongly tagged one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A resource id not in the table yields 0 here, the default of SparseIntArray.get, and no
    // local constant is 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only listed layouts go on. Others skip straight to the null return, without reading the
    // view's tag.
    if(localizedLayoutId > 0) {
      // Read once and passed down, so the null check and the per-layout string comparison see the
      // same object.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported here with a plain RuntimeException, before any layout-specific
        // check. A tag that is present but wrong reaches an IllegalArgumentException in the switch
        // method instead.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups ids in blocks of 50. Worked values: id 1 gives 0 / 50 = 0, id 50
      // gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, and id 94 gives 93 / 50 = 1. Subtracting 1
      // first is what keeps id 50 in the first block; without it, 50 / 50 = 1 would send it to the
      // second method, which has no case for it.
      switch((localizedLayoutId-1)/50) {
        // Quotient 0 covers ids 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        // Quotient 1 covers ids 51 to 100. Any other quotient matches no case and falls through to
        // the null return.
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for resource ids not in the table and for any quotient without a case.
    return null;
  }

  /**
   * Variant for a layout whose inflation produced several root views. It returns null for a null
   * or empty array. For a listed layout it only requires that the first view carries a tag, then
   * also returns null, so this mapper turns no array of views into a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked before indexing views[0], which would throw for an empty array or a null reference.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup, with the same 0 default, as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the tag check ends here, for listed and unlisted layouts alike.
    return null;
  }

  /**
   * Looks up a tag string and returns its R.layout resource id, the reverse of the tag checks in
   * the switch methods. The map's values are the same resource ids that key
   * INTERNAL_LAYOUT_ID_LOOKUP, so a hit can be passed on to getDataBinder. Unknown or null tags
   * give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is turned away before InnerLayoutIdLookup is touched, so it does not by itself
    // trigger that class's initialization or reach the HashMap.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup and builds its 94-entry map; later
    // calls only read it. For example, "layout/toolbar_0" gives R.layout.toolbar, while
    // "layout/toolbar" without the suffix finds no entry and gives null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxed only when non-null, so a missing key becomes 0 instead of a NullPointerException. 0
    // is not a valid Android resource id, so callers can tell a miss from a hit.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding-property id to its name using the InnerBrLookup table, which is built
   * on this method's first call.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. Only 0 yields a name, "_all"; every other
    // id, negative ones included, yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a new instance of the mapper from the
   * library's baseAdapters package. A caller that combines mappers can then also consult that one
   * for layouts and ids not listed here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this one, which an import could not bring in alongside it.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the tag-to-resource-id map. As a separate nested class, it is initialized by
   * the JVM only when sKeys is first accessed. In the shown code that happens only in getLayoutId,
   * so the map is not built until then.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 94 rounds up to a table of 128 buckets with a resize threshold of 128 × 0.75 =
     * 96. The 94 puts below therefore fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(94);

    static {
      // Keys are the same literals the switch methods accept, each mapped to the resource id that
      // INTERNAL_LAYOUT_ID_LOOKUP uses as its key. Calling getLayoutId and then getDataBinder with
      // the result lands on the case that accepts the same string.
      sKeys.put("layout/activity_add_money_0", R.layout.activity_add_money);
      sKeys.put("layout/activity_bar_detail_0", R.layout.activity_bar_detail);
      sKeys.put("layout/activity_booked_event_details_0", R.layout.activity_booked_event_details);
      sKeys.put("layout/activity_booking_confirm_0", R.layout.activity_booking_confirm);
      sKeys.put("layout/activity_booking_details_0", R.layout.activity_booking_details);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_checkout_0", R.layout.activity_checkout);
      sKeys.put("layout/activity_contacts_0", R.layout.activity_contacts);
      sKeys.put("layout/activity_content_search_0", R.layout.activity_content_search);
      sKeys.put("layout/activity_create_events_0", R.layout.activity_create_events);
      sKeys.put("layout/activity_deal_detail_0", R.layout.activity_deal_detail);
      sKeys.put("layout/activity_discount_card_add_details_0", R.layout.activity_discount_card_add_details);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_event_detail_0", R.layout.activity_event_detail);
      sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
      sKeys.put("layout/activity_form_0", R.layout.activity_form);
      sKeys.put("layout/activity_gift_card_0", R.layout.activity_gift_card);
      sKeys.put("layout/activity_gift_card_add_details_0", R.layout.activity_gift_card_add_details);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_info_0", R.layout.activity_info);
      sKeys.put("layout/activity_location_0", R.layout.activity_location);
      sKeys.put("layout/activity_multiple_ticket_selection_0", R.layout.activity_multiple_ticket_selection);
      sKeys.put("layout/activity_night_life_filter_0", R.layout.activity_night_life_filter);
      sKeys.put("layout/activity_notification_detail_0", R.layout.activity_notification_detail);
      sKeys.put("layout/activity_offer_detail_0", R.layout.activity_offer_detail);
      sKeys.put("layout/activity_offers_0", R.layout.activity_offers);
      sKeys.put("layout/activity_payment_method_0", R.layout.activity_payment_method);
      sKeys.put("layout/activity_refer_0", R.layout.activity_refer);
      sKeys.put("layout/activity_review_list_0", R.layout.activity_review_list);
      sKeys.put("layout/activity_searched_events_0", R.layout.activity_searched_events);
      sKeys.put("layout/activity_select_date_0", R.layout.activity_select_date);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_transaction_history_0", R.layout.activity_transaction_history);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/app_bar_home_0", R.layout.app_bar_home);
      sKeys.put("layout/booked_event_card_0", R.layout.booked_event_card);
      sKeys.put("layout/content_search_actionbar_0", R.layout.content_search_actionbar);
      sKeys.put("layout/custom_carousel_0", R.layout.custom_carousel);
      sKeys.put("layout/custom_dialog_booking_confirmation_0", R.layout.custom_dialog_booking_confirmation);
      sKeys.put("layout/custom_dialog_no_internet_0", R.layout.custom_dialog_no_internet);
      sKeys.put("layout/custom_dialog_ok_0", R.layout.custom_dialog_ok);
      sKeys.put("layout/custom_dialog_ok_cancel_0", R.layout.custom_dialog_ok_cancel);
      sKeys.put("layout/custom_dialog_terms_0", R.layout.custom_dialog_terms);
      sKeys.put("layout/custom_image_dialog_0", R.layout.custom_image_dialog);
      sKeys.put("layout/custom_tab_0", R.layout.custom_tab);
      sKeys.put("layout/custom_toolbar_0", R.layout.custom_toolbar);
      sKeys.put("layout/dialog_gender_0", R.layout.dialog_gender);
      sKeys.put("layout/dialog_mobile_0", R.layout.dialog_mobile);
      sKeys.put("layout/dialog_photo_0", R.layout.dialog_photo);
      sKeys.put("layout/dialog_promo_code_0", R.layout.dialog_promo_code);
      sKeys.put("layout/dialog_shirt_size_0", R.layout.dialog_shirt_size);
      sKeys.put("layout/dialog_user_data_0", R.layout.dialog_user_data);
      sKeys.put("layout/events_card_0", R.layout.events_card);
      sKeys.put("layout/fragment_details_0", R.layout.fragment_details);
      sKeys.put("layout/fragment_discount_0", R.layout.fragment_discount);
      sKeys.put("layout/fragment_events_0", R.layout.fragment_events);
      sKeys.put("layout/fragment_explore_0", R.layout.fragment_explore);
      sKeys.put("layout/fragment_gift_card_0", R.layout.fragment_gift_card);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_night_life_0", R.layout.fragment_night_life);
      sKeys.put("layout/fragment_occasion_0", R.layout.fragment_occasion);
      sKeys.put("layout/fragment_popular_event_0", R.layout.fragment_popular_event);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_trending_0", R.layout.fragment_trending);
      sKeys.put("layout/fragment_wallet_0", R.layout.fragment_wallet);
      sKeys.put("layout/multiple_ticket_item_0", R.layout.multiple_ticket_item);
      sKeys.put("layout/night_life_card_0", R.layout.night_life_card);
      sKeys.put("layout/otp_dialog_0", R.layout.otp_dialog);
      sKeys.put("layout/refer_earn_0", R.layout.refer_earn);
      sKeys.put("layout/row_bar_tickets_0", R.layout.row_bar_tickets);
      sKeys.put("layout/row_categories_0", R.layout.row_categories);
      sKeys.put("layout/row_category_event_0", R.layout.row_category_event);
      sKeys.put("layout/row_contacts_0", R.layout.row_contacts);
      sKeys.put("layout/row_deal_detail_0", R.layout.row_deal_detail);
      sKeys.put("layout/row_discounts_0", R.layout.row_discounts);
      sKeys.put("layout/row_discover_0", R.layout.row_discover);
      sKeys.put("layout/row_filter_0", R.layout.row_filter);
      sKeys.put("layout/row_form_0", R.layout.row_form);
      sKeys.put("layout/row_gift_card_0", R.layout.row_gift_card);
      sKeys.put("layout/row_gift_card_value_0", R.layout.row_gift_card_value);
      sKeys.put("layout/row_home_events_0", R.layout.row_home_events);
      sKeys.put("layout/row_image_pager_0", R.layout.row_image_pager);
      sKeys.put("layout/row_offers_0", R.layout.row_offers);
      sKeys.put("layout/row_popular_0", R.layout.row_popular);
      sKeys.put("layout/row_popular_event_0", R.layout.row_popular_event);
      sKeys.put("layout/row_review_0", R.layout.row_review);
      sKeys.put("layout/row_ticket_0", R.layout.row_ticket);
      sKeys.put("layout/row_tickets_0", R.layout.row_tickets);
      sKeys.put("layout/row_top_cities_0", R.layout.row_top_cities);
      sKeys.put("layout/row_transaction_history_0", R.layout.row_transaction_history);
      sKeys.put("layout/row_trending_events_0", R.layout.row_trending_events);
      sKeys.put("layout/social_button_layout_0", R.layout.social_button_layout);
      sKeys.put("layout/ticket_0", R.layout.ticket);
      // Last of 94 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout added there
      // without a line here could be bound from a view but would never be found by its tag.
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
    }
  }

  /**
   * Holder for the id-to-name table read by convertBrIdToString. It is initialized on that
   * method's first use, in the same lazy way as InnerLayoutIdLookup.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 2, with one entry put below; SparseArray grows by itself if more are added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the only entry, named "_all".
      sKeys.put(0, "_all");
    }
  }
}
