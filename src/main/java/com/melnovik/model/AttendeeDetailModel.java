/*
 * Holds one attendee's form answers as strings, each field mapped by Gson to a snake_case JSON
 * key. Nothing is validated or parsed here. A field that is never set stays null, and default Gson
 * leaves null fields out of the JSON it writes.
 */
package com.melnovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One attendee's answers on FormActivity, sent as form_details in the book request. Only
 * the fields the event asks for are filled.
 */
public class AttendeeDetailModel {

    @Expose
    @SerializedName("ticket_id")
    private String ticketId;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * dob holds whatever date text the form supplies; no format is enforced here.
     */
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * mobile, like every field here, is a string, so leading zeros or a plus sign survive.
     */
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("emergency_name")
    private String emergencyName;
    @Expose
    @SerializedName("emergency_mobile")
    private String emergencyMobile;
    @Expose
    @SerializedName("organization_name")
    private String organizationName;
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("coach_name")
    private String coachName;
    @Expose
    @SerializedName("t_shirt_size")
    private String tShirtSize;

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmergencyName() {
        return emergencyName;
    }

    public void setEmergencyName(String emergencyName) {
        this.emergencyName = emergencyName;
    }

    public String getEmergencyMobile() {
        return emergencyMobile;
    }

    public void setEmergencyMobile(String emergencyMobile) {
        this.emergencyMobile = emergencyMobile;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getTShirtSize() {
        return tShirtSize;
    }

    public void setTShirtSize(String tShirtSize) {
        this.tShirtSize = tShirtSize;
    }
}
