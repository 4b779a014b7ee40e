/*
 * Stores the logged-in user's profile, the list of user levels and the list of cashiers in
 * key-value preferences. saveUser and getUser map each LoginUser field to its own string key. The
 * two lists are serialised to JSON with Gson under one key each and parsed again on every read.
 * getUserLevel and getCashier reload the stored list and scan it for a matching id. State lives
 * only in the stored keys, so every instance sees the same data.
 */
package com.zc.clb.manage;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseApplication;
import com.zc.clb.mvp.model.entity.Cashier;
import com.zc.clb.mvp.model.entity.LoginUser;
import com.zc.clb.mvp.model.entity.UserLevel;
import com.zc.clb.utils.SharedPreferencesUtils;

import java.util.ArrayList;

/**
 * 本地化保存用户信息的单例类
 */

public class UserManage {
    /**
     * Lazily created shared instance; being volatile lets the double-checked lock in getInstance
     * hand other threads a fully built object.
     */
    private static volatile UserManage userManger;
    private Context mContext;
    private static final String KEY_ID = "KEY_ID";
    private static final String KEY_TOKEN = "key_token";
    private static final String KEY_SHOP_NAME = "key_shop_name";
    private static final String KEY_LOGO = "key_logo";
    private static final String KEY_ROLE_NAME = "key_role_name";
    private static final String KEY_ROLE_ID = "key_role_id";
    private static final String KEY_USER_PHONE = "key_user_phone";
    private static final String KEY_PASSWORD = "key_password";
    private static final String KEY_TRUE_NAME = "key_true_name";
    private static final String KEY_SHOP_LEVEL = "key_shop_level";


    public static UserManage getInstance() {
        // The outer check skips locking once the instance exists; the inner check inside the lock
        // stops two racing threads from each building one.
        if (userManger == null) {
            synchronized (UserManage.class) {
                if (userManger == null) {
                    userManger = new UserManage(BaseApplication.GetAppContext());
                }
            }
        }
        return userManger;
    }

    /**
     * The constructor is public, so extra instances can exist; they share the same stored keys as
     * the singleton.
     */
    public UserManage(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * 存储用户信息
     *
     * @param user
     */
    public void saveUser(LoginUser user) {

        // Writes ten fields, one key each. A field added to LoginUser is kept only if a key is
        // added both here and in getUser.
        SharedPreferencesUtils.saveData(KEY_ID, user.id);
        SharedPreferencesUtils.saveData(KEY_TOKEN, user.token);
        SharedPreferencesUtils.saveData(KEY_SHOP_NAME, user.shopname);
        SharedPreferencesUtils.saveData(KEY_LOGO, user.logo);
        SharedPreferencesUtils.saveData(KEY_ROLE_NAME, user.role_name);
        SharedPreferencesUtils.saveData(KEY_ROLE_ID, user.role_id);
        SharedPreferencesUtils.saveData(KEY_USER_PHONE, user.phone);
        SharedPreferencesUtils.saveData(KEY_PASSWORD, user.password);
        SharedPreferencesUtils.saveData(KEY_TRUE_NAME, user.truename);
        SharedPreferencesUtils.saveData(KEY_SHOP_LEVEL, user.shop_level);

    }

    /**
     * 获取用户登录信息
     *
     * @return
     */
    public LoginUser getUser() {
        LoginUser user = new LoginUser();
        // Every key defaults to an empty string, so getUser never returns null; a missing login
        // shows up as empty fields.
        String id = SharedPreferencesUtils.getData(KEY_ID, "");
        String token = SharedPreferencesUtils.getData(KEY_TOKEN, "");
        String shopName = SharedPreferencesUtils.getData(KEY_SHOP_NAME, "");
        String logo = SharedPreferencesUtils.getData(KEY_LOGO, "");
        String roleName = SharedPreferencesUtils.getData(KEY_ROLE_NAME, "");
        String roleId = SharedPreferencesUtils.getData(KEY_ROLE_ID, "");
        String phone = SharedPreferencesUtils.getData(KEY_USER_PHONE, "");
        String password = SharedPreferencesUtils.getData(KEY_PASSWORD, "");
        String level = SharedPreferencesUtils.getData(KEY_SHOP_LEVEL, "");
        String name = SharedPreferencesUtils.getData(KEY_TRUE_NAME, "");
        user.id = id;
        user.token = token;
        user.shopname = shopName;
        user.logo = logo;
        user.role_id = roleId;
        user.role_name = roleName;
        user.phone = phone;
        user.password = password;
        user.truename = name;
        user.shop_level = level;

        return user;
    }

    /**
     * Preference key for the JSON list of levels; renaming it leaves a previously saved list
     * unreadable.
     */
    private String preLevel = "user-level";

    /**
     * 用户等级 保存和获取
     */
    public void saveUserLevels(ArrayList<UserLevel> userLevel) {
        // A null list is ignored and leaves any list saved earlier in place; an empty list is
        // saved as an empty JSON array.
        if (userLevel != null) {
            Gson gson = new Gson();
            String strJson = gson.toJson(userLevel);
            SharedPreferencesUtils.saveData(preLevel, strJson);
        }
    }

    /**
     * 获取用户等级的列表
     *
     * @return
     */
    public ArrayList<UserLevel> getUserLevels() {
        String jsonStr = SharedPreferencesUtils.getData(preLevel, "");
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<ArrayList<UserLevel>>() {
        }.getType();
        // Gson returns null for the empty default, so this method returns null when no list has
        // been saved, unlike getCashierList.
        ArrayList<UserLevel> userLevel = gson.fromJson(jsonStr, type);
        return userLevel;
    }

    /**
     * 获取用户等级
     *
     * @return
     */
    public UserLevel getUserLevel(int levelId) {
        // Reloads and parses the stored JSON on every call. For example, with levels of ids 1, 2
        // and 3 stored, getUserLevel(2) returns the second level and getUserLevel(9) returns null.
        ArrayList<UserLevel> userLevel = getUserLevels();
        UserLevel userLevelT = null;
        if (userLevel == null) {
            return null;
        }
        for (UserLevel level : userLevel) {
            if (level.getId() == levelId) {
                userLevelT = level;
                return userLevelT;
            }
        }
        return userLevelT;
    }

    /**
     * Preference key for the JSON list of cashiers.
     */
    private String cashierList = "cashier-list";

    /**
     * 收银员列表 保存
     */
    public void saveCashierList(ArrayList<Cashier> cashiers) {
        if (cashiers != null) {
            Gson gson = new Gson();
            String strJson = gson.toJson(cashiers);
            SharedPreferencesUtils.saveData(cashierList, strJson);
        }
    }

    /**
     * 获取收银员列表
     *
     * @return
     */
    public ArrayList<Cashier> getCashierList() {
        String jsonStr = SharedPreferencesUtils.getData(cashierList, "");
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<ArrayList<Cashier>>() {
        }.getType();
        ArrayList<Cashier> userLevel = gson.fromJson(jsonStr, type);
        // Returns an empty list when nothing is stored, so callers can iterate without a null
        // check.
        return userLevel == null ? new ArrayList<Cashier>() : userLevel;
    }

    /**
     * 获取收银员
     *
     * @return
     */
    public Cashier getCashier(int id) {
        Cashier cashierT = null;
        // getCashierList never returns null, so this loop needs no null check even before any list
        // is saved.
        for (Cashier cashier : getCashierList()) {
            // Integer.valueOf is unboxed for the == comparison, so ids are compared by numeric
            // value; the first cashier that matches is returned, and null if none does.
            if (Integer.valueOf(cashier.id) == id) {
                cashierT = cashier;
                return cashierT;
            }
        }
        return cashierT;
    }

}
