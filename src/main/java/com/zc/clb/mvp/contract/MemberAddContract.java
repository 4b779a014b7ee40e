/*
 * Covers adding a member: the Model creates a user from profile fields, adds a pet and lists user
 * levels. The View receives the created UserAdd, a pet success flag and the levels. Every field
 * passes as a string except the pet's sex and ages, which are ints.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.UserAdd;
import com.zc.clb.mvp.model.entity.UserLevel;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 添加用户
 */
public interface MemberAddContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void addUserResult(UserAdd info);

        void addPetResult(boolean success);

        void getUserLevelResult(ArrayList<UserLevel> data);
    }

    //Model 层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<UserAdd> addUser(String token, String userName, String mobile, String email, String address, String id_card,
                                    String remind, String birthday, String summary, String levelId, String sex, String openid, String storeId);

        Observable<Boolean> AddPet(String token, int sex, String breed_id, String pet_type, int pet_age, int age, String pet_name, String pet_birthday, String pet_summary, String pet_color);

        Observable<ArrayList<UserLevel>> getUserLevel(String token);
    }
}
