/*
 * Serializable record of a shop's agent link, including total, remain and an isrequest string.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class DaiLiShang implements Serializable {
    public String total;
    public String remain;
    public String id;
    public String shopid;
    public String agentid;
    public String agentname;
    public String isrequest;

}
