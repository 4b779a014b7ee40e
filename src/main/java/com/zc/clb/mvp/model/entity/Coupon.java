/*
 * Serializable coupon record with a canUse flag that starts false.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class Coupon implements Serializable {
    public String id;
    public String exptime;
    public String remainnum;
    public String usecondition;
    public String edu;
    /**
     * Local flag that is not part of the coupon data and starts false when an object is
     * constructed.
     */
    public boolean canUse = false;

    /**
     * Prints the string fields quoted and canUse unquoted.
     */
    @Override
    public String toString() {
        return "Coupon{" +
                "id='" + id + '\'' +
                ", exptime='" + exptime + '\'' +
                ", remainnum='" + remainnum + '\'' +
                ", usecondition='" + usecondition + '\'' +
                ", edu='" + edu + '\'' +
                ", canUse=" + canUse +
                '}';
    }
}
