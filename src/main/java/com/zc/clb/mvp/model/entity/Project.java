/*
 * Serializable holder of one project's ids, name and amount, all kept as strings.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class Project implements Serializable {
    public String id;
    public String shopid;
    public String projectname;
    public String projectid;
    public String amount;
}
