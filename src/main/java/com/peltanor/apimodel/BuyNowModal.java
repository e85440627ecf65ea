package com.peltanor.apimodel;

/** Answer of buy_now: the new order's id, its user and its amount. */
public class BuyNowModal {

    private int status;
    private String message;
    private String orderid;
    private String userid;
    private String amount;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getUserid() {
        return userid;
    }

    public String getAmount() {
        return amount;
    }
}
