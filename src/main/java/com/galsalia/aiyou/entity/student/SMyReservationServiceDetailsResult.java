/*
 * Read-only booking details in which every field is text and stays null when absent. price is
 * text, so arithmetic needs parsing, and currentAddress and studyAddress are two separate
 * addresses.
 */
package com.galsalia.aiyou.entity.student;

/**
 * Details of one of my booked services.
 */
public class SMyReservationServiceDetailsResult {
    private String serviceName;
    private String price;
    private String orderTime;
    private String currentAddress;
    private String studyAddress;
    private String remark;
    private String teacherName;
    /**
     * teacherPhone is raw text with no format check.
     */
    private String teacherPhone;

    public String getServiceName() {
        return serviceName;
    }

    public String getPrice() {
        return price;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public String getStudyAddress() {
        return studyAddress;
    }

    public String getRemark() {
        return remark;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPhone() {
        return teacherPhone;
    }
}
