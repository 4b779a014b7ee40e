/*
 * Serializable supplier record: company, contact, two phone fields, bank details, status and input
 * time, all strings.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class Supplier implements Serializable {
    public String id;
    public String shopid;
    public String companyname;
    public String telephone;
    public String contact;
    public String phone;
    public String bank;
    public String bankaccount;
    public String banknumber;
    public String inputtime;
    public String status;

    /**
     * Prints all eleven fields in declaration order; since bank, bankaccount and banknumber are
     * included, any log built from this string carries them too.
     */
    @Override
    public String toString() {
        return "Supplier{" +
                "id='" + id + '\'' +
                ", shopid='" + shopid + '\'' +
                ", companyname='" + companyname + '\'' +
                ", telephone='" + telephone + '\'' +
                ", contact='" + contact + '\'' +
                ", phone='" + phone + '\'' +
                ", bank='" + bank + '\'' +
                ", bankaccount='" + bankaccount + '\'' +
                ", banknumber='" + banknumber + '\'' +
                ", inputtime='" + inputtime + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
