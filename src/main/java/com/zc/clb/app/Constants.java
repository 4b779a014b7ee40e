/*
 * Shared string actions, timing and size values, and code-to-label tables. Most tables are pairs
 * of parallel arrays: a name array and an id array that must stay aligned by index. Lookup methods
 * scan them in order and return the first match. Methods that do not use the arrays hardcode the
 * same pairs in if chains or a switch. Unknown codes fall back to an empty string or to the code
 * itself, depending on the method.
 */
package com.zc.clb.app;

import android.text.TextUtils;

import com.zc.clb.R;

public class Constants {
    public static final String ACTION_TOKEN_OVERDUE = "action_token_overdue";
    public static final String ACTION_SHOW_NET_TO_USER = "action_show_net_to_user";
    /**
     * 显示退出登录
     */
    public static final String ACTION_SHOW_EXIT_TO_USER = "action_show_exit_to_user";
    public static final int DYNAMIC_PERMISSIONS = 23;
    public static final int LOADING_DELAY = 5000;
    //图片压缩宽
    public static final int COMPRESS_WIDTH = 480;
    //图片压缩高
    public static final int COMPRESS_HIGH = 800;
    //Log打印显示消息
    public static final String ACTION_SHOW_MESSAGE_TO_USER = "show_message_to_user";
    //Log打印显示接口调用描述
    public static final String ACTION_SHOW_DESC_TO_USER = "show_Desc_to_user";
    //Log打印发送消息
    public static final String ACTION_SEND_MESSAGE = "action_send_message";
    public static final int PROGRESS_DELAY = 60000;
    public static final String OPEN_APP_TIMER = "open_app_timer";
    //Token过期错误码
    public static final String ERROR_CODE_TOKEN = "60001";

    public static String[] tagNameAll = new String[]{
            "综合卡",
            "美容卡",
            "疫苗卡",
            "洗澡卡"};

    /**
     * Parallel to tagNameAll by index; getName hardcodes the same four pairs rather than reading
     * these arrays, so both places must change together.
     */
    public static int[] tagIdAll = new int[]{
            0,
            1,
            9,
            11};

    /**
     * Matches the codes as strings, so "09" is not "9"; null or an unknown code returns "".
     */
    public static String getName(String type) {
        if (TextUtils.equals("0", type))
            return "综合卡";
        else if (TextUtils.equals("1", type))
            return "美容卡";
        else if (TextUtils.equals("9", type))
            return "疫苗卡";
        else if (TextUtils.equals("11", type))
            return "洗澡卡";
        return "";
    }


    public static String[] INPUT_TYPE = new String[]{
            "进货",
            "盘盈",
            "拆散",
            "退货"};

    public static String[] OUTPUT_TYPE = new String[]{
            "手动出库",
            "客户消费",
            "微店消费",
            "调拨",
            "拆散",
            "自用",
            "盘亏",
            "积分兑换",
            "报废处理",
            "其他出库"};

    public static String[] tagSexName = new String[]{
            "",
            "男宝",
            "女宝",
            ""
    };
    /**
     * Parallel to tagSexName; the first and last entries pair an empty name with 0.
     */
    public static int[] tagSexId = new int[]{
            0,
            1,
            2,
            0
    };
    /**
     * Example: "2" matches index 2 and returns 女宝. The emptiness check only guards null and "". A
     * non-numeric string makes Integer.valueOf throw NumberFormatException.
     */
    public static String getSexName(String sexId){
        if(!TextUtils.isEmpty(sexId)){
            for (int i = 0; i < tagSexId.length; i++) {
                // The Integer is unboxed for the comparison with an int, so == compares values
                // here.
                if(Integer.valueOf(sexId) == tagSexId[i]){
                    return tagSexName[i];
                }
            }
        }
        return "";
    }
    /**
     * An empty name matches index 0 and returns 0; an unknown name also returns 0.
     */
    public static int getSexByName(String name){
        for (int i = 0; i < tagSexName.length; i++) {
            if(TextUtils.equals(name,tagSexName[i])){
                return tagSexId[i];
            }
        }
        return 0;
    }

    public static String[] payNameAll = new String[]{
            "现金支付",
            "会员卡支付",
            "支付宝支付",
            "微信支付",
            "POS机支付",
            "宠付宝"};

    public static String[] payIdAll = new String[]{
            "1",
            "2",
            "3",
            "4",
            "5",
            "6"};
    /**
     * An unknown code, including null, is returned unchanged, so the caller shows the raw code.
     */
    public static String getPayName(String type) {
        for (int i = 0; i < payIdAll.length; i++) {
            if(TextUtils.equals(payIdAll[i],type))
                return payNameAll[i];
        }
        return type;
    }
    /**
     * 移动
     */
    public static String getPayName2(String type){
        // A switch on a null String throws NullPointerException; any other unlisted type returns
        // "".
        switch (type){
            case "pay.alipay.micropay":
                return "支付宝";
            case "pay.weixin.micropay":
                return "微信";
            case "pay.jdpay.micropay":
                return "京东";
            case "pay.qq.micropay":
                return "QQ钱包";
            case "pay.bestpay.micropay":
                return "翼支付";
            case "pay.unionpay.proxy.micropay":
                return "银联";
        }
        return "";
    }







    public static String[] tagJZName = new String[]{
            "",
            "支出",
            "收入",
            ""
    };
    public static int[] tagJZId = new int[]{
            0,
            1,
            2,
            0
    };
    /**
     * The first match wins, so 0 returns the empty name at index 0; an unknown type returns its
     * number as text, for example 7 gives "7".
     */
    public static String getJZName(int type){
        for (int i = 0; i < tagJZId.length; i++) {
            if(tagJZId[i] == type){
                return tagJZName[i];
            }
        }
        return String.valueOf(type);
    }





    public static String[] tagPName = new String[]{
            "",
            "按比例折扣",
            "按固定会员价",
            ""
    };
    public static int[] tagPId = new int[]{
            -2,
            0,
            1,
            -2
    };
    /**
     * Shares its name with the array field, which Java allows because methods and fields are
     * separate namespaces. -2 returns the empty name at index 0.
     */
    public static String tagPName(int type){
        for (int i = 0; i < tagPId.length; i++) {
            if(tagPId[i] == type){
                return tagPName[i];
            }
        }
        return String.valueOf(type);
    }
    public static String[] tagSName = new String[]{
            "",
            "按比例折扣",
            "按固定会员价",
            ""
    };
    public static int[] tagSId = new int[]{
            -2,
            0,
            1,
            -2
    };
    /**
     * Same tables and behaviour as tagPName: 0 and 1 map to the two labels, -2 to "", and anything
     * else to its number as text.
     */
    public static String tagSName(int type){
        for (int i = 0; i < tagSId.length; i++) {
            if(tagSId[i] == type){
                return tagSName[i];
            }
        }
        return String.valueOf(type);
    }


    public static String[] tagStateName = new String[]{
            "",
            "已取消",
            "未付款",
            "已付款",
            "已发货",
            "已收货",
            ""};
    /**
     * Parallel to tagStateName by index.
     */
    public static int[] tagStateId = new int[]{
            0,
            0,
            10,
            20,
            30,
            40,
            0};
    public static String[] tagWayName = new String[]{
            "电话预约",
            "网上预约",
            "到店预约",
            "其他"};
    public static int[] tagWayId = new int[]{
            1,
            2,
            3,
            4};
    /**
     * Codes 1 to 4 map by index; anything else returns "".
     */
    public static String getWayName(int way){
        for (int i = 0; i < tagWayId.length; i++) {
            if(tagWayId[i] == way)
                return tagWayName[i];
        }
        return "";
    }
    public static String[] tagName = new String[]{
            "",
            "疫苗",
            "驱虫",
            "洗澡",
            ""};
    /**
     * Parallel to tagName by index.
     */
    public static int[] tagId = new int[]{
            0,
            9,
            10,
            11,
            0};
    public static String[] tagSerName = new String[]{
            "等待中的预约",
            "已接受等待服务",
            "已完成的预约",
            "已取消的预约"};
    public static int[] tagSerId = new int[]{
            0,
            1,
            3,
            4};
    /**
     * tagSerId has no 2, so getSerName(2) returns "" like any other unknown id.
     */
    public static String getSerName(int id){
        for (int i = 0; i < tagSerId.length; i++) {
            if(tagSerId[i] == id)
                return tagSerName[i];
        }
        return "";
    }
    /**
     * Only 0, 1, 2, 3, 8 and 9 have labels; other codes and null return "".
     */
    public static String getOrderStatus(String status){
        if (TextUtils.equals(status,"0"))
            return "未发货";
        else if(TextUtils.equals(status,"1"))
            return "已发货";
        else if(TextUtils.equals(status,"2"))
            return "已人工发货";
        else if(TextUtils.equals(status,"3"))
            return "已自动收货";
        else if(TextUtils.equals(status,"8"))
            return "已结算";
        else if(TextUtils.equals(status,"9"))
            return "作废";
        return "";
    }
    /**
     * Only 0, 1, 2, 3 and 6 have labels; other values return "".
     */
    public static String getOrderIsPay(String ispay){
        if (TextUtils.equals("0",ispay))
            return "付款";
        else if(TextUtils.equals("1",ispay))
            return "已付款";
        else if(TextUtils.equals("2",ispay))
            return "退款申请";
        else if(TextUtils.equals("3",ispay))
            return "已退款";
        else if(TextUtils.equals("6",ispay))
            return "已完成";
        return "";
    }

    /**
     * mImageArray, mTextArray and mId are parallel with nine entries each. Index 0, for example,
     * pairs jhsc_ganliang with 干粮 and id 17.
     */
    public static int[] mImageArray = new int[]{
            R.mipmap.jhsc_ganliang,
            R.mipmap.jhsc_lingshi,
            R.mipmap.jhsc_baojianpin,
            R.mipmap.jhsc_wodian,
            R.mipmap.jhsc_wanju,
            R.mipmap.jhsc_yaopin,
            R.mipmap.jhsc_fushi,
            R.mipmap.jhsc_xihu,
            R.mipmap.jhsc_qingjie,
    };

    public static String[] mTextArray = new String[]{
            "干粮",
            "零食",
            "保健品",
            "窝垫",
            "玩具",
            "药品",
            "服饰",
            "洗护",
            "清洁",
    };
    public static int[] mId = new int[]{
            17,
            19,
            16,
            6,
            10,
            3,
            12,
            5,
            9
    };
    public static String[] ProductTypeName = new String[]{
            "狗用",
            "猫用",
            "小宠",
            "其他"
    };
    /**
     * Parallel to ProductTypeName; the ids run 1, 2, 3 and then 9.
     */
    public static int[] ProductTypeId = new int[]{
            1,
            2,
            3,
            9
    };

    public static String[] tagLevel = new String[]{
            "专业版",
            "商业版",
            "旗舰版"
    };
    public static String[] tagLevelId = new String[]{
            "0",
            "3",
            "5"
    };
    /**
     * Example: "3" matches index 1 and returns 商业版; unknown ids return "".
     */
    public static String getLevelName(String id){
        for (int i = 0; i < tagLevelId.length; i++) {
            if(TextUtils.equals(tagLevelId[i],id)){
                return tagLevel[i];
            }
        }
        return "";
    }
}
