/*
 * Agent data plus an isCheck flag that starts false.
 */
package com.zc.clb.mvp.model.entity;

public class Agent {
    public String id;
    public String agentname;
    public String cityid;
    public String logo;
    public boolean isCheck;
}
