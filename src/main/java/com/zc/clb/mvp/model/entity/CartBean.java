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

    public String getAgentname() {
        return agentname;
    }

    public String getLogo() {
        return logo;
    }

    public String getAgentsumprice() {
        return agentsumprice;
    }

    public float getDiscounttotal() {
        return discounttotal;
    }

    public List<AgentsealsmanBean> getAgentsealsman() {
        return agentsealsman;
    }

    public CoudanBean getCoudan() {
        return coudan;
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

        public String getName() {
            return name;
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

        public String getType() {
            return type;
        }

        public String getBuy() {
            return buy;
        }

        public String getDerate() {
            return derate;
        }

        public String getIdstr() {
            return idstr;
        }
    }

    /**
     * One tier of the group's tiered promotions; offers may be null.
     */
    public static class TieresBean {
        public MallProduct.Activityinfo offers;
    }
}
