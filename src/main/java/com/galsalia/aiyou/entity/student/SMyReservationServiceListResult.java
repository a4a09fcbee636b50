/*
 * One booking row: orderId is text while status is an int code. price is also text and must be
 * parsed before any arithmetic.
 */
package com.galsalia.aiyou.entity.student;

/**
 * One of my booked services.
 */
public class SMyReservationServiceListResult {
    private String orderId;
    private String serviceName;
    private String image;
    private String price;
    private int status;

    public String getOrderId() {
        return orderId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }
}
