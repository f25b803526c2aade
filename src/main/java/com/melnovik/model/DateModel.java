/*
 * A plain holder of four string values with no Gson mapping. Each value stays null until it is
 * set, and none is parsed or checked.
 */
package com.melnovik.model;

/**
 * One bookable date row of SelectDateActivity: the date, its weekday, opening time and price.
 */
public class DateModel {

    private String date;
    private String day;
    private String time;
    /**
     * amount is text as given, not a number, so no arithmetic or currency rule applies here.
     */
    private String amount;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
