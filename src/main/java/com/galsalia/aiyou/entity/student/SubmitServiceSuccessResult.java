/*
 * Holds an order number and the price to pay, both kept as strings and only readable.
 */
package com.galsalia.aiyou.entity.student;

/**
 * Order made by booking a service.
 */
public class SubmitServiceSuccessResult {
    private String orderSn;
    private String payPrice;

    public String getOrderSn() {
        return orderSn;
    }

    public String getPayPrice() {
        return payPrice;
    }
}
