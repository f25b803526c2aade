/*
 * Gson reads the reply into sixty string fields and five lists of nested models, and the getters
 * and setters pass the stored values through. The fields form groups by key pattern: product and
 * place text, amounts and counts, review figures, form keys, three seven-day groups and the lists.
 * Several calls share the type, so a reply that omits a key leaves its field null, and a screen
 * must null-check every getter it reads. Everything numeric or flag-like stays text, to be parsed
 * or compared by the caller.
 */
package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the detail calls: eventdetail, nightlifedetails, gettickets,
 * adventure_date_details, reviewwrite and reviewlist. Each fills its own part.
 */
public class EventDetailResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("msg")
    private String msg;
    /**
     * product_id is text even where the server uses numbers, so comparing it with another id needs
     * String.equals, not ==.
     */
    @Expose
    @SerializedName("product_id")
    private String productId;
    @Expose
    @SerializedName("product_name")
    private String productName;
    /**
     * event_type is stored as text, so code that switches on it compares strings, and a value it
     * does not list matches no case.
     */
    @Expose
    @SerializedName("event_type")
    private String eventType;
    /**
     * description, terms and offer_note hold whatever text the server sends; this class does no
     * decoding or formatting of them.
     */
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("terms")
    private String terms;
    @Expose
    @SerializedName("offer_note")
    private String offerNote;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * distance is text as sent: Gson reads 3.2 as "3.2", and this class attaches no unit to it.
     */
    @Expose
    @SerializedName("distance")
    private String distance;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * from_date and from_time are separate strings, not a parsed date. A caller that needs a Date
     * or compares days must parse both in the server's format, which this class does not record.
     */
    @Expose
    @SerializedName("from_date")
    private String fromDate;
    @Expose
    @SerializedName("from_time")
    private String fromTime;
    /**
     * amount is text: a JSON number 500 becomes "500". Integer.parseInt(null) and
     * Integer.parseInt("") both throw NumberFormatException, so a caller checks the value before
     * parsing.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("ticket_type")
    private String ticketType;
    /**
     * sold, interest_count and review_count are counts kept as strings. Showing them needs no
     * parsing, but comparing them does, since "10" sorts before "9" as text.
     */
    @Expose
    @SerializedName("sold")
    private String sold;
    /**
     * interested and interest_count are two keys with their own getters, so a toggle that updates
     * one leaves the other as the reply set it.
     */
    @Expose
    @SerializedName("interested")
    private String interested;
    @Expose
    @SerializedName("interest_count")
    private String interestCount;
    /**
     * rating is a string: Double.parseDouble("4.5") yields 4.5, while a null rating makes
     * parseDouble throw NullPointerException.
     */
    @Expose
    @SerializedName("rating")
    private String rating;
    /**
     * user_review_status is one string per reply. This class does not update it after a review is
     * written, so it reflects only the reply it came from.
     */
    @Expose
    @SerializedName("user_review_status")
    private String userReviewStatus;
    @Expose
    @SerializedName("review_count")
    private String reviewCount;
    /**
     * review_total_percentage is kept as given. A value like "80" is not divided by 100 here, so
     * scaling it to a fraction is the caller's step.
     */
    @Expose
    @SerializedName("review_total_percentage")
    private String reviewTotalPercentage;
    /**
     * page and ticket_day_skip are opaque strings to this class; it neither parses nor bounds
     * them.
     */
    @Expose
    @SerializedName("page")
    private String page;
    @Expose
    @SerializedName("ticket_day_skip")
    private String ticketDaySkip;
    /**
     * form and the eleven form_* keys after it are twelve separate strings, each with its own
     * getter. No collection ties them together, so adding a form field needs a new field,
     * annotation, getter and setter here.
     */
    @Expose
    @SerializedName("form")
    private String form;
    @Expose
    @SerializedName("form_name")
    private String formName;
    @Expose
    @SerializedName("form_dob")
    private String formDob;
    @Expose
    @SerializedName("form_email")
    private String formEmail;
    @Expose
    @SerializedName("form_mobile")
    private String formMobile;
    @Expose
    @SerializedName("form_gender")
    private String formGender;
    @Expose
    @SerializedName("form_emergency_name")
    private String formEmergencyName;
    @Expose
    @SerializedName("form_emergency_mobile")
    private String formEmergencyMobile;
    @Expose
    @SerializedName("form_t_shirt_size")
    private String formTShirtSize;
    @Expose
    @SerializedName("form_organization_name")
    private String formOrganizationName;
    @Expose
    @SerializedName("form_team_name")
    private String formTeamName;
    @Expose
    @SerializedName("form_coach_name")
    private String formCoachName;
    /**
     * monday through sunday are seven separate keys. Reading the value for a given weekday means
     * choosing one of seven getters, for example getFriday for a Friday, since there is no
     * day-indexed accessor.
     */
    @Expose
    @SerializedName("monday")
    private String monday;
    @Expose
    @SerializedName("tuesday")
    private String tuesday;
    @Expose
    @SerializedName("wednesday")
    private String wednesday;
    @Expose
    @SerializedName("thursday")
    private String thursday;
    @Expose
    @SerializedName("friday")
    private String friday;
    @Expose
    @SerializedName("saturday")
    private String saturday;
    @Expose
    @SerializedName("sunday")
    private String sunday;
    /**
     * The *_amount keys repeat the seven days with one amount each, kept as text; for a Saturday,
     * the caller pairs getSaturday with getSaturdayAmount.
     */
    @Expose
    @SerializedName("monday_amount")
    private String mondayAmount;
    @Expose
    @SerializedName("tuesday_amount")
    private String tuesdayAmount;
    @Expose
    @SerializedName("wednesday_amount")
    private String wednesdayAmount;
    @Expose
    @SerializedName("thursday_amount")
    private String thursdayAmount;
    @Expose
    @SerializedName("friday_amount")
    private String fridayAmount;
    @Expose
    @SerializedName("saturday_amount")
    private String saturdayAmount;
    @Expose
    @SerializedName("sunday_amount")
    private String sundayAmount;
    /**
     * The *_opening_time keys are a third seven-day group. One weekday's full data spans three
     * getters, such as getSundayOpeningTime beside getSunday and getSundayAmount, and any of them
     * may be null.
     */
    @Expose
    @SerializedName("monday_opening_time")
    private String mondayOpeningTime;
    @Expose
    @SerializedName("tuesday_opening_time")
    private String tuesdayOpeningTime;
    @Expose
    @SerializedName("wednesday_opening_time")
    private String wednesdayOpeningTime;
    @Expose
    @SerializedName("thursday_opening_time")
    private String thursdayOpeningTime;
    @Expose
    @SerializedName("friday_opening_time")
    private String fridayOpeningTime;
    @Expose
    @SerializedName("saturday_opening_time")
    private String saturdayOpeningTime;
    @Expose
    @SerializedName("sunday_opening_time")
    private String sundayOpeningTime;
    /**
     * Each list starts null and stays null when its key is absent, while an empty JSON array gives
     * an empty list. Code iterating tickets, get_tickets, deals, reviews or artists must check for
     * null first.
     */
    @Expose
    @SerializedName("tickets")
    private List<TicketModel> tickets = null;
    /**
     * The field named getTickets holds the get_tickets array, and its getter is getGetTickets. The
     * method getTickets() returns the tickets list instead, so the two are easy to mix up.
     */
    @Expose
    @SerializedName("get_tickets")
    private List<GetTicketModel> getTickets = null;
    @Expose
    @SerializedName("deals")
    private List<DealModel> deals = null;
    /**
     * reviews holds ReviewModel items in array order. If a reply sends a JSON object here instead
     * of an array, Gson throws and the whole reply fails to parse.
     */
    @Expose
    @SerializedName("reviews")
    private List<ReviewModel> reviews = null;
    @Expose
    @SerializedName("artists")
    private List<ArtistModel> artists = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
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

    public String getOfferNote() {
        return offerNote;
    }

    public void setOfferNote(String offerNote) {
        this.offerNote = offerNote;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * getTicketType returns the single ticket_type string, which is separate from the tickets
     * list.
     */
    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getSold() {
        return sold;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    public String getInterested() {
        return interested;
    }

    public void setInterested(String interested) {
        this.interested = interested;
    }

    public String getInterestCount() {
        return interestCount;
    }

    public void setInterestCount(String interestCount) {
        this.interestCount = interestCount;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getUserReviewStatus() {
        return userReviewStatus;
    }

    public void setUserReviewStatus(String userReviewStatus) {
        this.userReviewStatus = userReviewStatus;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    public String getReviewTotalPercentage() {
        return reviewTotalPercentage;
    }

    public void setReviewTotalPercentage(String reviewTotalPercentage) {
        this.reviewTotalPercentage = reviewTotalPercentage;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getTicketDaySkip() {
        return ticketDaySkip;
    }

    public void setTicketDaySkip(String ticketDaySkip) {
        this.ticketDaySkip = ticketDaySkip;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getFormDob() {
        return formDob;
    }

    public void setFormDob(String formDob) {
        this.formDob = formDob;
    }

    public String getFormEmail() {
        return formEmail;
    }

    public void setFormEmail(String formEmail) {
        this.formEmail = formEmail;
    }

    public String getFormMobile() {
        return formMobile;
    }

    public void setFormMobile(String formMobile) {
        this.formMobile = formMobile;
    }

    public String getFormGender() {
        return formGender;
    }

    public void setFormGender(String formGender) {
        this.formGender = formGender;
    }

    public String getFormEmergencyName() {
        return formEmergencyName;
    }

    public void setFormEmergencyName(String formEmergencyName) {
        this.formEmergencyName = formEmergencyName;
    }

    public String getFormEmergencyMobile() {
        return formEmergencyMobile;
    }

    public void setFormEmergencyMobile(String formEmergencyMobile) {
        this.formEmergencyMobile = formEmergencyMobile;
    }

    public String getFormTShirtSize() {
        return formTShirtSize;
    }

    public void setFormTShirtSize(String formTShirtSize) {
        this.formTShirtSize = formTShirtSize;
    }

    public String getFormOrganizationName() {
        return formOrganizationName;
    }

    public void setFormOrganizationName(String formOrganizationName) {
        this.formOrganizationName = formOrganizationName;
    }

    public String getFormTeamName() {
        return formTeamName;
    }

    public void setFormTeamName(String formTeamName) {
        this.formTeamName = formTeamName;
    }

    public String getFormCoachName() {
        return formCoachName;
    }

    public void setFormCoachName(String formCoachName) {
        this.formCoachName = formCoachName;
    }

    public String getMonday() {
        return monday;
    }

    public void setMonday(String monday) {
        this.monday = monday;
    }

    public String getTuesday() {
        return tuesday;
    }

    public void setTuesday(String tuesday) {
        this.tuesday = tuesday;
    }

    public String getWednesday() {
        return wednesday;
    }

    public void setWednesday(String wednesday) {
        this.wednesday = wednesday;
    }

    public String getThursday() {
        return thursday;
    }

    public void setThursday(String thursday) {
        this.thursday = thursday;
    }

    public String getFriday() {
        return friday;
    }

    public void setFriday(String friday) {
        this.friday = friday;
    }

    public String getSaturday() {
        return saturday;
    }

    public void setSaturday(String saturday) {
        this.saturday = saturday;
    }

    public String getSunday() {
        return sunday;
    }

    public void setSunday(String sunday) {
        this.sunday = sunday;
    }

    public String getMondayAmount() {
        return mondayAmount;
    }

    public void setMondayAmount(String mondayAmount) {
        this.mondayAmount = mondayAmount;
    }

    public String getTuesdayAmount() {
        return tuesdayAmount;
    }

    public void setTuesdayAmount(String tuesdayAmount) {
        this.tuesdayAmount = tuesdayAmount;
    }

    public String getWednesdayAmount() {
        return wednesdayAmount;
    }

    public void setWednesdayAmount(String wednesdayAmount) {
        this.wednesdayAmount = wednesdayAmount;
    }

    public String getThursdayAmount() {
        return thursdayAmount;
    }

    public void setThursdayAmount(String thursdayAmount) {
        this.thursdayAmount = thursdayAmount;
    }

    public String getFridayAmount() {
        return fridayAmount;
    }

    public void setFridayAmount(String fridayAmount) {
        this.fridayAmount = fridayAmount;
    }

    public String getSaturdayAmount() {
        return saturdayAmount;
    }

    public void setSaturdayAmount(String saturdayAmount) {
        this.saturdayAmount = saturdayAmount;
    }

    public String getSundayAmount() {
        return sundayAmount;
    }

    public void setSundayAmount(String sundayAmount) {
        this.sundayAmount = sundayAmount;
    }

    public String getMondayOpeningTime() {
        return mondayOpeningTime;
    }

    public void setMondayOpeningTime(String mondayOpeningTime) {
        this.mondayOpeningTime = mondayOpeningTime;
    }

    public String getTuesdayOpeningTime() {
        return tuesdayOpeningTime;
    }

    public void setTuesdayOpeningTime(String tuesdayOpeningTime) {
        this.tuesdayOpeningTime = tuesdayOpeningTime;
    }

    public String getWednesdayOpeningTime() {
        return wednesdayOpeningTime;
    }

    public void setWednesdayOpeningTime(String wednesdayOpeningTime) {
        this.wednesdayOpeningTime = wednesdayOpeningTime;
    }

    public String getThursdayOpeningTime() {
        return thursdayOpeningTime;
    }

    public void setThursdayOpeningTime(String thursdayOpeningTime) {
        this.thursdayOpeningTime = thursdayOpeningTime;
    }

    public String getFridayOpeningTime() {
        return fridayOpeningTime;
    }

    public void setFridayOpeningTime(String fridayOpeningTime) {
        this.fridayOpeningTime = fridayOpeningTime;
    }

    public String getSaturdayOpeningTime() {
        return saturdayOpeningTime;
    }

    public void setSaturdayOpeningTime(String saturdayOpeningTime) {
        this.saturdayOpeningTime = saturdayOpeningTime;
    }

    public String getSundayOpeningTime() {
        return sundayOpeningTime;
    }

    public void setSundayOpeningTime(String sundayOpeningTime) {
        this.sundayOpeningTime = sundayOpeningTime;
    }

    /**
     * Returns the very list Gson built, so mutating it changes what every holder of this response
     * sees.
     */
    public List<TicketModel> getTickets() {
        return tickets;
    }

    public void setTickets(List<TicketModel> tickets) {
        this.tickets = tickets;
    }

    /**
     * Returns the get_tickets list, not the tickets list returned by getTickets().
     */
    public List<GetTicketModel> getGetTickets() {
        return getTickets;
    }

    public void setGetTickets(List<GetTicketModel> getTickets) {
        this.getTickets = getTickets;
    }

    /**
     * deals holds the same-package DealModel type that BookingRequest sends under deal, so items
     * can be moved from here into a booking request list without conversion.
     */
    public List<DealModel> getDeals() {
        return deals;
    }

    public void setDeals(List<DealModel> deals) {
        this.deals = deals;
    }

    public List<ReviewModel> getReviews() {
        return reviews;
    }

    public void setReviews(List<ReviewModel> reviews) {
        this.reviews = reviews;
    }

    /**
     * artists is filled only when the reply has an artists array; otherwise this returns null.
     */
    public List<ArtistModel> getArtists() {
        return artists;
    }

    /**
     * Replaces the whole list reference rather than merging with items already held.
     */
    public void setArtists(List<ArtistModel> artists) {
        this.artists = artists;
    }
}
