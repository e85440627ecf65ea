/*
 * Holds three strings, CHECKSUMHASH, ORDER_ID and payt_STATUS, each read and written through its
 * own getter and setter with no checks, so any value, null included, is stored as given.
 */
package com.peltanor.apimodel;

public class GenrateCheckSumModel {

    private String CHECKSUMHASH;
    private String ORDER_ID;
    private String payt_STATUS;

    public String getCHECKSUMHASH() {
        return CHECKSUMHASH;
    }

    public void setCHECKSUMHASH(String CHECKSUMHASH) {
        this.CHECKSUMHASH = CHECKSUMHASH;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getPayt_STATUS() {
        return payt_STATUS;
    }

    public void setPayt_STATUS(String payt_STATUS) {
        this.payt_STATUS = payt_STATUS;
    }


}
