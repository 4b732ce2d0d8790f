package com.appspot.screentimelabs.screentime.model;

import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * Discount record with a nested Coupon, a start and end, and a subscription reference. Every field
 * may be null.
 */
public final class Discount extends com.google.api.client.json.GenericJson {

    /**
     * A nested object parsed into Coupon. It is null when the key is absent.
     */
    @Key

    private Coupon coupon;

    @Key

    private String customer;

    /**
     * Sent as a JSON string. Nothing here checks that end comes after start.
     */
    @JsonString

    @Key

    private Long end;

    @Key

    private String id;

    /**
     * Sent as a JSON string, like end.
     */
    @JsonString

    @Key

    private Long start;

    @Key

    private String subscription;

    /**

    @return value or {@code null} for none

     */

    public Coupon getCoupon() {

        return coupon;

    }



    /**

    @return value or {@code null} for none

     */

    public String getCustomer() {

        return customer;

    }



    /**

    @return value or {@code null} for none

     */

    public Long getEnd() {

        // Null means no end value was present, which is distinct from 0.
        return end;

    }



    /**

    @return value or {@code null} for none

     */

    public String getId() {

        return id;

    }



    /**

    @return value or {@code null} for none

     */

    public Long getStart() {

        return start;

    }



    /**

    @return value or {@code null} for none

     */

    public String getSubscription() {

        return subscription;

    }



    /**

    @param coupon value or {@code null} for none

     */

    public Discount setCoupon(Coupon coupon) {

        this.coupon = coupon;

        return this;

    }



    /**

    @param customer value or {@code null} for none

     */

    public Discount setCustomer(String customer) {

        this.customer = customer;

        return this;

    }



    /**

    @param end value or {@code null} for none

     */

    public Discount setEnd(Long end) {

        // Any value is accepted, including one earlier than start.
        this.end = end;

        return this;

    }



    /**

    @param id value or {@code null} for none

     */

    public Discount setId(String id) {

        this.id = id;

        return this;

    }



    /**

    @param start value or {@code null} for none

     */

    public Discount setStart(Long start) {

        this.start = start;

        return this;

    }



    /**

    @param subscription value or {@code null} for none

     */

    public Discount setSubscription(String subscription) {

        this.subscription = subscription;

        return this;

    }



    /**
     * Narrows the return type to Discount so chained calls keep the type.
     */
    @Override

    public Discount set(String fieldName, Object value) {

        return (Discount) super.set(fieldName, value);

    }



    @Override

    public Discount clone() {

        // The cast relies on the superclass clone keeping the runtime class Discount.
        return (Discount) super.clone();

    }



}
