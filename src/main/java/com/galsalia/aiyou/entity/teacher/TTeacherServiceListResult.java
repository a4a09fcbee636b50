/*
 * Only-readable row with the same four string fields as TServiceMyOrderResult: order id, service
 * name, image and price.
 */
package com.galsalia.aiyou.entity.teacher;

/**
 * One service order open to teachers.
 */
public class TTeacherServiceListResult {
    private String orderId;
    private String serviceName;
    private String image;
    private String price;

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
}
