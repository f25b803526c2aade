/*
 * Holds one ticket row's name, detail text, total amount and id as strings, plus a page number.
 * The object can travel between Android components as a Parcelable, through CREATOR and the
 * private Parcel constructor, or through Java serialization. The parcel path carries only the four
 * strings, so currentPage comes back as 0 after unparcelling, while Java serialization keeps it.
 */
package com.melnovik.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TicketsDetails implements Parcelable, Serializable {

    /**
     * This is the page index kept alongside the ticket. It is set only through setCurrentPage and
     * is not written to a Parcel.
     */
    private int currentPage;
    private String tvTicketAccountName, tvTicketAccountDeatil, tvTicketAccountTotalAmount, id;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Static accessor that returns the same CREATOR instance declared further down.
     */
    public static Creator<TicketsDetails> getCREATOR() {
        return CREATOR;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TicketsDetails() {
    }

    /**
     * Fills the four parcelled strings; currentPage stays at its default of 0.
     */
    public TicketsDetails(String name, String detail, String amount, String id) {
        this.tvTicketAccountName = name;
        this.tvTicketAccountDeatil = detail;
        this.tvTicketAccountTotalAmount = amount;
        this.id = id;
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them: name, detail, amount,
     * then id. Reordering either side swaps values between fields.
     */
    private TicketsDetails(Parcel in) {
        tvTicketAccountName = in.readString();
        tvTicketAccountDeatil = in.readString();
        tvTicketAccountTotalAmount = in.readString();
        id = in.readString();

    }

    public static final Creator<TicketsDetails> CREATOR = new Creator<TicketsDetails>() {
        @Override
        public TicketsDetails createFromParcel(Parcel in) {
            return new TicketsDetails(in);
        }

        @Override
        public TicketsDetails[] newArray(int size) {
            return new TicketsDetails[size];
        }
    };

    public String getTvTicketAccountName() {
        return tvTicketAccountName;
    }

    public void setTvTicketAccountName(String tvTicketAccountName) {
        this.tvTicketAccountName = tvTicketAccountName;
    }

    public String getTvTicketAccountDeatil() {
        return tvTicketAccountDeatil;
    }

    public void setTvTicketAccountDeatil(String tvTicketAccountDeatil) {
        this.tvTicketAccountDeatil = tvTicketAccountDeatil;
    }

    public String getTvTicketAccountTotalAmount() {
        return tvTicketAccountTotalAmount;
    }

    public void setTvTicketAccountTotalAmount(String tvTicketAccountTotalAmount) {
        this.tvTicketAccountTotalAmount = tvTicketAccountTotalAmount;
    }

    /**
     * Returns zero because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the four strings. Keep this order in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tvTicketAccountName);
        dest.writeString(tvTicketAccountDeatil);
        dest.writeString(tvTicketAccountTotalAmount);
        dest.writeString(id);

    }

}
