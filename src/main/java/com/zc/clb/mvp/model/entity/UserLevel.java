/*
 * Member level whose private fields are reached only through plain getters and setters: an int id,
 * shop id, name, three discount ratios for service, product and medical, and a status. It does not
 * implement Serializable, and toString prints all seven fields.
 */
package com.zc.clb.mvp.model.entity;

public class UserLevel {
    /**
     * Only id is an int, so it defaults to 0 when never set; every other field defaults to null.
     */
    private int id;
    private String shopid;
    private String name;
    /**
     * The ratios are strings, so any price calculation must parse them first and decide what null
     * or empty text means.
     */
    private String service_cheap_ratio;
    private String product_cheap_ratio;
    private String medical_cheap_ratio;
    private String status;

    /**
     * id is printed without quotes because it is an int, while each string field is quoted.
     */
    @Override
    public String toString() {
        return "UserLevel{" +
                "id=" + id +
                ", shopid='" + shopid + '\'' +
                ", name='" + name + '\'' +
                ", service_cheap_ratio='" + service_cheap_ratio + '\'' +
                ", product_cheap_ratio='" + product_cheap_ratio + '\'' +
                ", medical_cheap_ratio='" + medical_cheap_ratio + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * Each getter returns the stored value as is, and each setter overwrites it without any check,
     * so null or any text is accepted.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getService_cheap_ratio() {
        return service_cheap_ratio;
    }

    public void setService_cheap_ratio(String service_cheap_ratio) {
        this.service_cheap_ratio = service_cheap_ratio;
    }

    public String getProduct_cheap_ratio() {
        return product_cheap_ratio;
    }

    public void setProduct_cheap_ratio(String product_cheap_ratio) {
        this.product_cheap_ratio = product_cheap_ratio;
    }

    public String getMedical_cheap_ratio() {
        return medical_cheap_ratio;
    }

    public void setMedical_cheap_ratio(String medical_cheap_ratio) {
        this.medical_cheap_ratio = medical_cheap_ratio;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
