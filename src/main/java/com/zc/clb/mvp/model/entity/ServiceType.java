/*
 * Serializable pair of an id and a name for a service category.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class ServiceType implements Serializable {
    public String id;
    public String catname;
}
