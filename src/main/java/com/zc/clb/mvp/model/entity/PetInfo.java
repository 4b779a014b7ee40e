package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

/**
 * 宠物: a member's pet (Pet lists, UserInfo.petlists, the pet birthday reminders, where truename and
 * phone are the owner's). sex is "0"/"1"/"2" and is parsed as a number; sterilization is "1"
 * (已绝育) or "2" (未绝育); birthday is display text.
 * status is the card state of the pet editor on the client only (0 plain, 1 to 3 edit/expand
 * states, see PetAdapter): it is transient, so a reply never sets it and it starts at 0.
 */
public class PetInfo implements Serializable {

    private String id;
    private String nickname;
    private String sex;
    private String birthday;
    private String sterilization;
    private String breedname;
    private String height;
    private String weight;
    private String hrcolor;
    private String truename;
    private String phone;
    private transient int status;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSterilization() {
        return sterilization;
    }

    public String getBreedname() {
        return breedname;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getHrcolor() {
        return hrcolor;
    }

    public String getTruename() {
        return truename;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
