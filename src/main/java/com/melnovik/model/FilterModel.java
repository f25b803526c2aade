package com.melnovik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A nightlife filter: received in listnightlife, sent back in listfilterednightlife and passed
 * between NightLifeFragment and NightLifeFilterActivity as a Parcelable list. checked is
 * the screen's selection and is not mapped.
 */
public class FilterModel implements Parcelable {

    @Expose
    @SerializedName("filter_id")
    private String filterId;
    @Expose
    @SerializedName("filter_name")
    private String filterName;
    private boolean checked;

    public static final Creator<FilterModel> CREATOR = new Creator<FilterModel>() {
        @Override
        public FilterModel createFromParcel(Parcel in) {
            return new FilterModel(in);
        }

        @Override
        public FilterModel[] newArray(int size) {
            return new FilterModel[size];
        }
    };

    public FilterModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected FilterModel(Parcel in) {
        filterId = in.readString();
        filterName = in.readString();
        checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filterId);
        dest.writeString(filterName);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
