/*
 * Serializable booking type made of an id, a name and a status string.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class BookingType implements Serializable {

    public String id;
    public String name;
    public String status;

}
