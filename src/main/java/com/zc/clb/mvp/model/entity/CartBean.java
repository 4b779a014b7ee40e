package com.zc.clb.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车: one group per agent (Mall/shopcart, shopcartcnf). products are the cart lines,
 * orderres the promotion already applied to the group, tieres the tiered offers, coudan the
 * "add more to qualify" promotion. isCheck and note are set on the client only: whether the group
 * is chosen for checkout, and the order note typed for this agent.
 */
public class CartBean {

    private String agentid;
    private String agentname;
    private String logo;
    /**
     * Text holding the group's total before promotions; parse it before adding.
     */
    private String agentsumprice;
    /**
     * The group's total after promotions, a JSON number.
     */
    private float discounttotal;
    private List<AgentsealsmanBean> agentsealsman;
    private CoudanBean coudan;
    public ArrayList<MallProduct> products;
    public MallProduct.Activityinfo orderres;
    public ArrayList<TieresBean> tieres;

    public boolean isCheck = false;
    public String note;

    public String getAgentid() {
        return agentid;
    }

    public void setAgentid(String agentid) {
        this.agentid = agentid;
    }

    public String getAgentname() {
        return agentname;
    }

    public void setAgentname(String agentname) {
        this.agentname = agentname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAgentsumprice() {
        return agentsumprice;
    }

    public void setAgentsumprice(String agentsumprice) {
        this.agentsumprice = agentsumprice;
    }

    public float getDiscounttotal() {
        return discounttotal;
    }

    public void setDiscounttotal(float discounttotal) {
        this.discounttotal = discounttotal;
    }

    public List<AgentsealsmanBean> getAgentsealsman() {
        return agentsealsman;
    }

    public void setAgentsealsman(List<AgentsealsmanBean> agentsealsman) {
        this.agentsealsman = agentsealsman;
    }

    public CoudanBean getCoudan() {
        return coudan;
    }

    public void setCoudan(CoudanBean coudan) {
        this.coudan = coudan;
    }

    /**
     * 销售员 of the agent. isCheck marks the one chosen for the order (client only).
     */
    public static class AgentsealsmanBean {
        private String id;
        private String name;
        public boolean isCheck = false;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 凑单 promotion: type, buy and derate make its label (MallProduct.getTagDes); idstr lists the
     * ids of the products that count towards it. Also the type of MallProduct.coudan, so it is
     * Serializable like MallProduct.
     */
    public static class CoudanBean implements Serializable {
        private String id;
        private String type;
        private String buy;
        private String derate;
        private String idstr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getIdstr() {
            return idstr;
        }

        public void setIdstr(String idstr) {
            this.idstr = idstr;
        }
    }

    /**
     * One tier of the group's tiered promotions; offers may be null.
     */
    public static class TieresBean {
        public MallProduct.Activityinfo offers;
    }
}
