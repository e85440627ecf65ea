/*
 * Holds the answer shared by the account and cart calls: a status and message plus the user's
 * profile fields. Gson fills only the keys a given answer contains, so most fields are null for
 * calls that send back no profile.
 */
package com.peltanor.apimodel;

/** Answer of the account and cart calls: status, message and the user's profile. */
public class ResponseModal {

    /**
     * Read from the JSON body, not from the HTTP status line.
     */
    private int status;
    private String message;
    private String userid;
    private String name;
    private String email;
    private String mobile;
    private String dob;
    private String gender;
    private String pincode;
    private String image;
    private String refer_code;
    /**
     * Null unless the server includes an otp key, as Gson leaves absent keys unset.
     */
    private String otp;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getPincode() {
        return pincode;
    }

    public String getImage() {
        return image;
    }

    public String getRefer_code() {
        return refer_code;
    }

    public String getOtp() {
        return otp;
    }
}
