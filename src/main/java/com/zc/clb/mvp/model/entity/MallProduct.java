/*
 * Describes a shop-mall product, with its prices, media, property options and three lists of
 * promotion activities, and turns an activity's type code into display labels. getTag passes an
 * Activityinfo's type, buy and derate to getTagDes, which builds the long label such as 满100元减20元;
 * getTagShort maps a type code on its own to a two-character label. The type codes are the strings
 * TYPE1 to TYPE6, matched by a String switch, so any other code yields an empty label. The nested
 * PhotoBean, PropertyBean and Activityinfo classes are static and Serializable.
 */
package com.zc.clb.mvp.model.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 商城商品
 */

public class MallProduct implements Serializable {
    private String id;
    private String productid;
    public String productname;
    public String name;
    public String propertyname;
    public String price;
    public String numbers;
    private String spec;
    private String unit;
    private String bcatid;
    private String scatid;
    private String status;
    private String inputtime;
    private String thumb;
    private String content;
    private String sellprice;
    private String marketprice;
    private String brandid;
    private String pettype;
    private String agentid;
    private String weight;
    private String isgrounding;
    private String isagent;
    private String salesvol;
    private String brandname;
    /**
     * All three activity lists hold Activityinfo records, and each entry can be passed to getTag
     * for its label; the lists are null until assigned.
     */
    public List<Activityinfo> singleactivity;
    public List<Activityinfo> entireactivity;
    public List<Activityinfo> tieactivity;
    private List<PhotoBean> photo;
    private List<PropertyBean> property;
    /**
     * coudan, cashreduce and gift are left out of toString, as is numbers.
     */
    public CartBean.CoudanBean coudan;
    public String cashreduce,gift;
    /**
     * Promotion type codes matched in getTagDes and getTagShort; they are compared as strings, so
     * a value such as "01" or " 1" matches none of them and gives an empty label.
     */
    public static final String TYPE1 = "1";
    public static final String TYPE2 = "2";
    public static final String TYPE3 = "3";
    public static final String TYPE4 = "4";
    public static final String TYPE5 = "5";
    public static final String TYPE6 = "6";

    /**
     * A null activity gives an empty string; otherwise the result comes from getTagDes, so an
     * empty or unknown type, buy or derate also gives an empty string.
     */
    public static String getTag(Activityinfo bean) {
        if (bean == null) return "";
        return getTagDes(bean.getType(), bean.getBuy(), bean.getDerate());
    }

    /**
     * Builds the long label from a type code and two numeric strings. buy and derate are parsed
     * with Float.valueOf and rounded to whole numbers with Math.round, so a string that is not a
     * number throws NumberFormatException out of this method, and halves round up: buy "99.5"
     * becomes 100.
     */
    public static String getTagDes(String type, String buy, String derate) {
        String tag = "";
        // If any of the three is null or empty, the empty tag is returned before any parsing
        // happens.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(buy) || TextUtils.isEmpty(derate))return tag;
        // A type with no case falls through the switch and returns the empty initial tag.
        switch (type) {
            case TYPE1:
                // Money-off label: type "1", buy "100" and derate "20.5" round 20.5 up to 21 and
                // give 满100元减21元.
                tag =  "满" + Math.round(Float.valueOf(buy)) + "元减" + Math.round(Float.valueOf(derate)) + "元";
                break;
            case TYPE2:
                // Types 2 and 3 build identical text, with the rounded derate appended after 送商品;
                // buy "50" and derate "2" give 满50送商品2.
                tag =  "满" + Math.round(Float.valueOf(buy)) +"送商品" + Math.round(Float.valueOf(derate));
                break;
            case TYPE3:
                tag =  "满" + Math.round(Float.valueOf(buy)) +"送商品" + Math.round(Float.valueOf(derate));
                break;
            case TYPE4:
                // Math.round gives an int, which is shown in tenths without trailing zeros.
                // derate "85" gives 8.5, "95" gives 9.5, "80" gives 8 and "5" gives 0.5. So
                // buy "200", derate "85" gives "满200打折8.5折".
                tag =  "满" + Math.round(Float.valueOf(buy)) + "打折" + BigDecimal.valueOf(Math.round(Float.valueOf(derate)), 1).stripTrailingZeros().toPlainString() + "折";
                break;
            case TYPE5:
                // Builds the same text as type 4. Because derate is rounded before it is scaled to
                // tenths, "8.5" becomes 9 and shows as 0.9, and "100" becomes 10.0, whose trailing
                // zero strips to 10.
                tag =  "满" + Math.round(Float.valueOf(buy)) + "打折" + BigDecimal.valueOf(Math.round(Float.valueOf(derate)), 1).stripTrailingZeros().toPlainString() + "折";
                break;
            case TYPE6:
                // The gift label ends in a trailing space: buy "300" and derate "30" give
                // 满300元送30元 followed by a space, which affects any caller that compares or
                // measures the text.
                tag =  "满" + Math.round(Float.valueOf(buy)) + "元送" + Math.round(Float.valueOf(derate)) + "元 ";
                break;
        }
        // Returns the empty string for unmatched types, never null.
        return tag;
    }


    /**
     * Maps a type code to a short label: 1 gives 满减; 2, 3 and 6 give 满送; 4 and 5 give 满折; anything
     * else gives an empty string. Unlike getTagDes there is no empty check, and switching on a
     * null String throws NullPointerException, so callers must pass a non-null type.
     */
    public static String getTagShort(String type) {
        String tag = "";

        switch (type) {
            case TYPE1:
                tag = "满减";
                break;
            case TYPE2:
                tag = "满送";
                break;
            case TYPE3:
                tag = "满送";
                break;
            case TYPE4:
                tag = "满折";
                break;
            case TYPE5:
                tag = "满折";
                break;
            case TYPE6:
                tag = "满送";
                break;
        }
        return tag;
    }

    /**
     * PhotoBean holds one image entry of a product: its own id, the goods id it belongs to and the
     * photo string.
     */
    public static class PhotoBean implements Serializable {
        private String id;
        private String goodsid;
        private String photo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }

    /**
     * PropertyBean is one selectable variant of a product. The public isCheck flag starts false
     * and is the only field not held as a string; no code in this class reads or sets it.
     */
    public static class PropertyBean implements Serializable {
        /**
         * id : 42767
         * goodsid : 264
         * productid : B401
         * property_name : 冻干虾
         * property_price : 12.5
         */
        public boolean isCheck = false;
        private String id;
        private String goodsid;
        private String productid;
        private String property_name;
        private String property_price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getProperty_name() {
            return property_name;
        }

        public void setProperty_name(String property_name) {
            this.property_name = property_name;
        }

        public String getProperty_price() {
            return property_price;
        }

        public void setProperty_price(String property_price) {
            this.property_price = property_price;
        }
    }

    /**
     * Activityinfo describes one promotion: its type code, begin and end times, range, and the buy
     * and derate amounts that getTagDes formats. All amounts are strings, so each formatting call
     * parses them again.
     */
    public static class Activityinfo implements Serializable {
        private String id;
        private String agentid;
        private String offersid;
        private String type;
        private String begintime;
        private String endtime;
        private String range;
        private String buy;
        private String derate;
        /**
         * goodsid is typed Object, so it holds whatever value is stored in it, and readers must
         * check its runtime type before casting.
         */
        private Object goodsid;
        private String largess;
        /**
         * youhui is a public int that defaults to 0; no code in this class changes it.
         */
        public int youhui;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAgentid() {
            return agentid;
        }

        public void setAgentid(String agentid) {
            this.agentid = agentid;
        }

        public String getOffersid() {
            return offersid;
        }

        public void setOffersid(String offersid) {
            this.offersid = offersid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public String getBuy() {
            return buy;
        }

        public void setBuy(String buy) {
            this.buy = buy;
        }

        public String getDerate() {
            return derate;
        }

        public void setDerate(String derate) {
            this.derate = derate;
        }

        public Object getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(Object goodsid) {
            this.goodsid = goodsid;
        }

        public String getLargess() {
            return largess;
        }

        public void setLargess(String largess) {
            this.largess = largess;
        }
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    /**
     * name is also a public field, so direct assignment and setName change the same value.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getBcatid() {
        return bcatid;
    }

    public void setBcatid(String bcatid) {
        this.bcatid = bcatid;
    }

    public String getScatid() {
        return scatid;
    }

    public void setScatid(String scatid) {
        this.scatid = scatid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSellprice() {
        return sellprice;
    }

    public void setSellprice(String sellprice) {
        this.sellprice = sellprice;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getPettype() {
        return pettype;
    }

    public void setPettype(String pettype) {
        this.pettype = pettype;
    }

    public String getAgentid() {
        return agentid;
    }

    public void setAgentid(String agentid) {
        this.agentid = agentid;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getIsgrounding() {
        return isgrounding;
    }

    public void setIsgrounding(String isgrounding) {
        this.isgrounding = isgrounding;
    }

    public String getIsagent() {
        return isagent;
    }

    public void setIsagent(String isagent) {
        this.isagent = isagent;
    }

    public String getSalesvol() {
        return salesvol;
    }

    public void setSalesvol(String salesvol) {
        this.salesvol = salesvol;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by this
     * product.
     */
    public List<PhotoBean> getPhoto() {
        return photo;
    }

    public void setPhoto(List<PhotoBean> photo) {
        this.photo = photo;
    }

    /**
     * Like getPhoto, this returns the property list by reference, so toggling isCheck on an entry
     * changes this product's own state.
     */
    public List<PropertyBean> getProperty() {
        return property;
    }

    public void setProperty(List<PropertyBean> property) {
        this.property = property;
    }

    /**
     * Prints every field except numbers, coudan, cashreduce and gift. Nested lists print through
     * each element's toString; PhotoBean, PropertyBean and Activityinfo define none, so their
     * entries show in Object's default form.
     */
    @Override
    public String toString() {
        return "MallProduct{" +
                "id='" + id + '\'' +
                ", productid='" + productid + '\'' +
                ", productname='" + productname + '\'' +
                ", name='" + name + '\'' +
                ", propertyname='" + propertyname + '\'' +
                ", price='" + price + '\'' +
                ", spec='" + spec + '\'' +
                ", unit='" + unit + '\'' +
                ", bcatid='" + bcatid + '\'' +
                ", scatid='" + scatid + '\'' +
                ", status='" + status + '\'' +
                ", inputtime='" + inputtime + '\'' +
                ", thumb='" + thumb + '\'' +
                ", content='" + content + '\'' +
                ", sellprice='" + sellprice + '\'' +
                ", marketprice='" + marketprice + '\'' +
                ", brandid='" + brandid + '\'' +
                ", pettype='" + pettype + '\'' +
                ", agentid='" + agentid + '\'' +
                ", weight='" + weight + '\'' +
                ", isgrounding='" + isgrounding + '\'' +
                ", isagent='" + isagent + '\'' +
                ", salesvol='" + salesvol + '\'' +
                ", brandname='" + brandname + '\'' +
                ", photo=" + photo +
                ", singleactivity=" + singleactivity +
                ", entireactivity=" + entireactivity +
                ", tieactivity=" + tieactivity +
                ", property=" + property +
                '}';
    }
}
