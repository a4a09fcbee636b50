/*
 * Serializable, so the whole object can be handed on in serialized form. All its fields are String
 * or int, which keeps that possible, and price is text.
 */
package com.galsalia.aiyou.entity.student;

import java.io.Serializable;

/**
 * Details of a bookable service, passed on to the booking form.
 */
public class SReservationServiceDetailsResult implements Serializable {
    private int id;
    private String serviceName;
    private String price;
    private String serviceDetail;

    public int getId() {
        return id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getPrice() {
        return price;
    }

    public String getServiceDetail() {
        return serviceDetail;
    }
}
