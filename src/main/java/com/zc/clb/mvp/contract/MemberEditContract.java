/*
 * Supports editing a member's profile and pets: the Model loads a user and their pet list, edits,
 * deletes or adds pets, and edits or deletes the user, with each Observable's result going to a
 * View callback. The write operations report only a Boolean, so the View learns success or
 * failure, not the updated data.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.PetInfo;
import com.zc.clb.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 修改用户的基本资料
 */
public interface MemberEditContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void renderUserResult(UserInfo info);
        void DeletePetResult(boolean success);
        void EditUserResult(boolean success);
        void EditPetResult(boolean success);

        void delUserResult(boolean success);

        void PetListResult(ArrayList<PetInfo> data);

        void addPetResult(boolean success);
    }

    //Model 层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<UserInfo> getUser(String token, String userId);
        Observable<Boolean> DeletePet(String token, int petId);
        Observable<Boolean> EditUser(String token, String userId, String userName, String mobile, String email, String address, String birthday, String summary, String id_card, String levelId);
        Observable<Boolean> EditPet(String token, int sex, String pet_species, String pet_type, int pet_age, int age, String pet_name,String pet_birthday, String pet_summary, String petId);

        /**
         * Takes the user id as an int, while getUser and delUser take it as a string.
         */
        Observable<ArrayList<PetInfo>> GetPetList(String token,int userId);

        Observable<Boolean> AddPet(String token, int sex, String breed_id, String pet_type, int pet_age, int age, String pet_name, String pet_birthday, String pet_summary, String pet_color);

        Observable<Boolean> delUser(String token, String userId);
    }
}
