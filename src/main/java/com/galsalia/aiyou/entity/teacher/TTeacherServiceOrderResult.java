/*
 * Only-readable details of one order: service name, image, price, order time, study address,
 * campus, and a contact name and phone. All are kept as strings, with no parsing or checks.
 */
package com.galsalia.aiyou.entity.teacher;

/**
 * Details of a service order.
 */
public class TTeacherServiceOrderResult {
    private String serviceName;
    private String image;
    private String price;
    /**
     * Plain text; no date parsing or formatting is done in this class.
     */
    private String orderTime;
    private String studyAddress;
    private String campus;
    private String name;
    private String phone;

    public String getServiceName() {
        return serviceName;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getStudyAddress() {
        return studyAddress;
    }

    public String getCampus() {
        return campus;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
