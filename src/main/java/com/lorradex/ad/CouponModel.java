/*
 * Collects a live ad's coupon in two steps: fromJson fills the id and amount from source JSON,
 * then the DSL setters add toast, scene and the has-coupon flag. Until set, those stay null, 0 and
 * false.
 */
package com.lorradex.ad;

import org.json.JSONObject;

/** A live ad's coupon: id from the data source, the rest from the DSL. */
public class CouponModel {
    private String couponId;
    private String toast;
    private int couponScene;
    private boolean hasCoupon;
    private long amount;

    /**
     * Reads only two keys, and amount is 0 when missing or not numeric. A null json throws
     * NullPointerException.
     */
    public static CouponModel fromJson(JSONObject json) {
        CouponModel model = new CouponModel();
        model.couponId = json.optString("coupon_id", null);
        model.amount = json.optLong("amount");
        return model;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    public void setCouponScene(int couponScene) {
        this.couponScene = couponScene;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
