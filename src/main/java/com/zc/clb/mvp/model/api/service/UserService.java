/*
 * Declares a Retrofit service interface in which each method is one form-encoded HTTP POST to a
 * path relative to the Retrofit base URL, with each parameter sent as a form field under its
 * @Field name. Most paths have the form "Module/index", and the operation is chosen by the "act"
 * value the caller passes, so many methods share a path and differ only in their act string and
 * other fields. The address methods send "type" under "Mall/addressres" in place of act, and
 * getCartProductList sends only a token. Each method returns an RxJava Observable of
 * ReceiveData.BaseResponse, so the Retrofit instance needs an RxJava call adapter, and decoding
 * each payload is left to the caller. Calls after login pass a token, and list calls pass "p" and
 * "rollpage" for paging.
 */
package com.zc.clb.mvp.model.api.service;

import com.zc.clb.mvp.model.api.ReceiveData;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Several methods share a name and differ only in their parameter lists. Java picks the overload
 * by argument count and types, and some pairs go to different paths: getUserList posts to
 * Remind/index with 4 arguments and to Member/index with 12. getSalesList posts to Commision/index
 * with 7 and to Tdconsume/index with 4. getConsumeList posts to Consume/index with 11 and to
 * Invertory/index with 8. getProductList posts to ShopProduct/index with 8 and to Invertory/index
 * with 9. GetUser and getUser differ only in case and go to Cashier/index and Member/index.
 * Retrofit leaves out a null field and converts int and float fields with their string form, so an
 * id of 0 is still sent as "0".
 */
public interface UserService {

    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    /**
     * 获取版本号
     */
    @FormUrlEncoded
    @POST("UpdateVersion/index")
    Observable<ReceiveData.BaseResponse> GetVersion(@Field("act") String act,
                                        @Field("app_id") int app_id,
                                        @Field("version_id") String version_id,
                                        @Field("version_mini") int version_mini,
                                        @Field("vest_code") String vest_code,
                                        @Field("did") String did,
                                        @Field("encrypt_did") String encrypt_did);
    /**
     * 获取验证码。
     */
    @FormUrlEncoded
    @POST("Login/index")
    Observable<ReceiveData.BaseResponse> getCode(@Field("act") String act,
                                     @Field("phone") String phone,
                                     @Field("oprateType") String oprateType);

    /**
     * 获取省份列表
     */
    @FormUrlEncoded
    @POST("Login/index")
    Observable<ReceiveData.BaseResponse> getProvinceList(@Field("act") String act,
                                             @Field("token") String token);

    /**
     * 获取城市列表
     */
    @FormUrlEncoded
    @POST("Login/index")
    Observable<ReceiveData.BaseResponse> getCityList(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("id") String id);

    /**
     * 快速入住
     */
    @FormUrlEncoded
    @POST("Login/index")
    Observable<ReceiveData.BaseResponse> addVerify(@Field("act") String act,
                                       @Field("shopid") String shopid,
                                       @Field("licence") String licence,
                                       @Field("card") String card,
                                       @Field("outroom") String outroom,
                                       @Field("inroom") String inroom,
                                       @Field("truename") String truename,
                                       @Field("idnumber") String idnumber,
                                       @Field("cityid") String cityid,
                                       @Field("address") String address);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("Login/index")
    Observable<ReceiveData.BaseResponse> login(@Field("phone") String phone,
                                   @Field("password") String password,
                                   @Field("devNumber") String devNumber,
                                   @Field("code") String code,
                                   @Field("act") String act);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("Login/index")
    Observable<ReceiveData.BaseResponse> register(@Field("act") String act,
                                      @Field("apptype") String apptype,
                                      @Field("phone") String phone,
                                      @Field("password") String password,
                                      @Field("password2") String password2,
                                      @Field("shopname") String shopname,
                                      @Field("code") String code,
                                      @Field("registercode") String registercode);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("Login/index")
    Observable<ReceiveData.BaseResponse> modify(@Field("act") String act,
                                    @Field("phone") String phone,
                                    @Field("password") String password,
                                    @Field("code") String code);

    /**
     * 登出
     */
    @FormUrlEncoded
    @POST("Login/index")
    Observable<ReceiveData.BaseResponse> logout(@Field("act") String act,
                                    @Field("token") String token);

    /**
     * 获取短信信息
     */
    @FormUrlEncoded
    @POST("Config/index")
    Observable<ReceiveData.BaseResponse> getSMSInfo(@Field("act") String act,
                                        @Field("token") String token);

    /**
     * 获取店铺短信信息
     */
    @FormUrlEncoded
    @POST("ShopInfo/index")
    Observable<ReceiveData.BaseResponse> commonSMSInfo(@Field("act") String act,
                                           @Field("token") String token);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("Config/index")
    Observable<ReceiveData.BaseResponse> changePWD(@Field("act") String act,
                                       @Field("token") String token,
                                       @Field("oldpassword") String oldpassword,
                                       @Field("password") String password,
                                       @Field("password2") String password2);

    /**
     * 获取提醒列表
     */
    @FormUrlEncoded
    @POST("Remind/index")
    Observable<ReceiveData.BaseResponse> getRemind(@Field("act") String act,
                                       @Field("token") String token);

    /**
     * 手动提醒用户预约结果
     */

    @FormUrlEncoded
    @POST("Remind/index")
    Observable<ReceiveData.BaseResponse> RemindSend(@Field("act") String act,
                                        @Field("token") String token,
                                        @Field("id") int id,
                                        @Field("type") String type);

    /**
     * 发送提醒
     */
    @FormUrlEncoded
    @POST("Remind/index")
    Observable<ReceiveData.BaseResponse> RemindSend(@Field("act") String act,
                                        @Field("token") String token,
                                        @Field("id") int id);

    /**
     * 提醒列表
     */
    @FormUrlEncoded
    @POST("Remind/index")
    Observable<ReceiveData.BaseResponse> getUserList(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("p") int p,
                                         @Field("rollpage") int rollpage);

    /**
     * 无库存提醒
     */
    @FormUrlEncoded
    @POST("Remind/index")
    Observable<ReceiveData.BaseResponse> noInventoryRemind(@Field("act") String act,
                                               @Field("token") String token,
                                               @Field("proid") int proid);

    /**
     * 获取提醒列表
     */
    @FormUrlEncoded
    @POST("Remind/index")
    Observable<ReceiveData.BaseResponse> getRemindList(@Field("act") String act,
                                           @Field("token") String token,
                                           @Field("time1") String time1,
                                           @Field("time2") String time2);

    /**
     * 添加提醒消息
     */
    @FormUrlEncoded
    @POST("Remind/index")
    Observable<ReceiveData.BaseResponse> addMessage(@Field("act") String act,
                                        @Field("token") String token,
                                        @Field("typeid") int typeid,
                                        @Field("bespeaktime") String bespeaktime,
                                        @Field("phone") String phone,
                                        @Field("petname") String petname,
                                        @Field("remindman") String remindman);

    /**
     * 获取工作时间列表
     */
    @FormUrlEncoded
    @POST("Bespeak/index")
    Observable<ReceiveData.BaseResponse> getWorkTimeList(@Field("act") String act,
                                             @Field("token") String token);

    /**
     * 预约列表
     */
    @FormUrlEncoded
    @POST("Bespeak/index")
    Observable<ReceiveData.BaseResponse> getBookingList(@Field("act") String act,
                                            @Field("token") String token,
                                            @Field("state") String state,
                                            @Field("time1") String time1,
                                            @Field("time2") String time2,
                                            @Field("type") String type,
                                            @Field("key") String key,
                                            @Field("p") int p,
                                            @Field("rollpage") int rollpage);

    /**
     * 添加预约
     */
    @FormUrlEncoded
    @POST("Bespeak/index")
    Observable<ReceiveData.BaseResponse> AddBooking(@Field("act") String act,
                                        @Field("token") String token,
                                        @Field("title") String title,
                                        @Field("bespeakdate") String bespeakdate,
                                        @Field("type") String type,
                                        @Field("phone") String phone,
                                        @Field("name") String name,
                                        @Field("way") int way,
                                        @Field("petname") String petname,
                                        @Field("mark") String mark,
                                        @Field("time1") String time1,
                                        @Field("time2") String time2);

    /**
     * 编辑预约
     */

    @FormUrlEncoded
    @POST("Bespeak/index")
    Observable<ReceiveData.BaseResponse> EditBooking(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("id") int id,
                                         @Field("title") String title,
                                         @Field("bespeakdate") String bespeakdate,
                                         @Field("type") String type,
                                         @Field("phone") String phone,
                                         @Field("name") String name,
                                         @Field("way") int way,
                                         @Field("petname") String petname,
                                         @Field("mark") String mark,
                                         @Field("time1") String time1,
                                         @Field("time2") String time2);

    /**
     * 删除预约
     */
    @FormUrlEncoded
    @POST("Bespeak/index")
    Observable<ReceiveData.BaseResponse> delBooking(@Field("act") String act,
                                        @Field("token") String token,
                                        @Field("id") int id);

    /**
     * 接受预约
     */
    @FormUrlEncoded
    @POST("Bespeak/index")
    Observable<ReceiveData.BaseResponse> acceptBooking(@Field("act") String act,
                                           @Field("token") String token,
                                           @Field("id") int id,
                                           @Field("starttime") String starttime,
                                           @Field("endtime") String endtime);

    /**
     * 完成预约
     */
    @FormUrlEncoded
    @POST("Bespeak/index")
    Observable<ReceiveData.BaseResponse> finishedBooking(@Field("act") String act,
                                             @Field("token") String token,
                                             @Field("id") int id);

    /**
     * 取消预约
     */
    @FormUrlEncoded
    @POST("Bespeak/index")
    Observable<ReceiveData.BaseResponse> cancelBooking(@Field("act") String act,
                                           @Field("token") String token,
                                           @Field("id") int id,
                                           @Field("reason") String reason);

    /**
     * 获取预约详细信息
     */
    @FormUrlEncoded
    @POST("Bespeak/index")
    Observable<ReceiveData.BaseResponse> getBooking(@Field("act") String act,
                                        @Field("token") String token,
                                        @Field("id") int id);

    /**
     * 获取预约类型列表
     */
    @FormUrlEncoded
    @POST("Bespeak/index")
    Observable<ReceiveData.BaseResponse> getBookingTypeList(@Field("act") String act,
                                                @Field("token") String token);

    /**
     * 工单列表
     */
    @FormUrlEncoded
    @POST("Worder/index")
    Observable<ReceiveData.BaseResponse> getOrderList(@Field("act") String act,
                                          @Field("token") String token,
                                          @Field("state") String state,
                                          @Field("key") String key,
                                          @Field("time1") String time1,
                                          @Field("time2") String time2,
                                          @Field("p") int p,
                                          @Field("rollpage") int rollpage);

    /**
     * 获取工单详情
     */
    @FormUrlEncoded
    @POST("Worder/index")
    Observable<ReceiveData.BaseResponse> getOrderDetail(@Field("act") String act,
                                            @Field("token") String token,
                                            @Field("id") int id);

    /**
     * 修改工单状态
     */
    @FormUrlEncoded
    @POST("Worder/index")
    Observable<ReceiveData.BaseResponse> changeOrderDetail(@Field("act") String act,
                                               @Field("token") String token,
                                               @Field("id") int id,
                                               @Field("order_state") int order_state);

    /**
     * 删除工单
     */
    @FormUrlEncoded
    @POST("Worder/index")
    Observable<ReceiveData.BaseResponse> delOrder(@Field("act") String act,
                                      @Field("token") String token,
                                      @Field("id") int id);

    /**
     * 完成工单
     */
    @FormUrlEncoded
    @POST("Worder/index")
    Observable<ReceiveData.BaseResponse> finishedOrder(@Field("act") String act,
                                           @Field("token") String token,
                                           @Field("id") int id);

    /**
     * 派发工单
     */
    @FormUrlEncoded
    @POST("Worder/index")
    Observable<ReceiveData.BaseResponse> sendOrder(@Field("act") String act,
                                       @Field("token") String token,
                                       @Field("id") int id);

    /**
     * 用户预约记录 以及会员列表
     */
    @FormUrlEncoded
    @POST("Member/index")
    Observable<ReceiveData.BaseResponse> getUserList(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("gid") String gid,
                                         @Field("key") String key,
                                         @Field("sort") String sort,
                                         @Field("hasPoint") String hasPoint,
                                         @Field("cardType") String cardType,
                                         @Field("petBirthday") String petBirthday,
                                         @Field("memberBirthday") String memberBirthday,
                                         @Field("notConsume") String notConsume,
                                         @Field("p") int page,
                                         @Field("rollpage") int rollpage);

    /**
     * 用户预约记录
     */
    @FormUrlEncoded
    @POST("Member/index")
    Observable<ReceiveData.BaseResponse> getUserRecord(@Field("act") String act,
                                           @Field("token") String token,
                                           @Field("id") String id,
                                           @Field("ctype") String ctype,
                                           @Field("key") String key,
                                           @Field("time1") String time1,
                                           @Field("time2") String time2);

    /**
     * 获取服务类型列表
     */
    @FormUrlEncoded
    @POST("ShopServiceCategory/index")
    Observable<ReceiveData.BaseResponse> getServiceTypeList(@Field("act") String act,
                                                @Field("token") String token);

    /**
     * 添加用户
     */
    @FormUrlEncoded
    @POST("Member/index")
    Observable<ReceiveData.BaseResponse> addUser(@Field("act") String act,
                                     @Field("token") String token,
                                     @Field("truename") String truename,
                                     @Field("groupid") String groupid,
                                     @Field("sex") String sex,
                                     @Field("phone") String phone,
                                     @Field("birthday") String birthday,
                                     @Field("remind") String remind,
                                     @Field("address") String address,
                                     @Field("note") String note);

    /**
     * addUser overload that also sends pet fields, nickname, petsex, petbirthday and breedname, to
     * the same Member/index path. The shorter overload sends only the ten member fields. Java
     * tells the two apart only by argument count, 10 versus 14 Strings. Because every parameter is
     * a String, passing two values in swapped order still compiles and sends each value under the
     * other's name. Any pet value passed as null is dropped from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("Member/index")
    Observable<ReceiveData.BaseResponse> addUser(@Field("act") String act,
                                     @Field("token") String token,
                                     @Field("truename") String truename,
                                     @Field("groupid") String groupid,
                                     @Field("sex") String sex,
                                     @Field("phone") String phone,
                                     @Field("birthday") String birthday,
                                     @Field("remind") String remind,
                                     @Field("address") String address,
                                     @Field("note") String note,
                                     @Field("nickname") String nickname,
                                     @Field("petsex") String petsex,
                                     @Field("petbirthday") String petbirthday,
                                     @Field("breedname") String breedname);

    /**
     * 编辑用户
     */
    @FormUrlEncoded
    @POST("Member/index")
    Observable<ReceiveData.BaseResponse> editUser(@Field("act") String act,
                                      @Field("token") String token,
                                      @Field("id") String id,
                                      @Field("truename") String truename,
                                      @Field("groupid") String groupid,
                                      @Field("sex") String sex,
                                      @Field("phone") String phone,
                                      @Field("birthday") String birthday,
                                      @Field("remind") String remind,
                                      @Field("address") String address,
                                      @Field("note") String note);

    /**
     * 获取单个用户的信息
     */
    @FormUrlEncoded
    @POST("Member/index")
    Observable<ReceiveData.BaseResponse> getUser(@Field("act") String act,
                                     @Field("token") String token,
                                     @Field("id") String id);

    /**
     * 删除用户
     */
    @FormUrlEncoded
    @POST("Member/index")
    Observable<ReceiveData.BaseResponse> delUser(@Field("act") String act,
                                     @Field("token") String token,
                                     @Field("id") String id);

    /**
     * 会员等级
     */
    @FormUrlEncoded
    @POST("MemberGroup/index")
    Observable<ReceiveData.BaseResponse> getUserLevel(@Field("act") String act,
                                          @Field("token") String token);

    /**
     * 获取会员的宠物列表
     */
    @FormUrlEncoded
    @POST("Pet/index")
    Observable<ReceiveData.BaseResponse> GetPetList(@Field("act") String act,
                                        @Field("token") String token,
                                        @Field("memberid") int memberid);

    /**
     * 添加宠物
     */
    @FormUrlEncoded
    @POST("Pet/index")
    Observable<ReceiveData.BaseResponse> addPet(@Field("act") String act,
                                    @Field("token") String token,
                                    @Field("memberid") int memberid,
                                    @Field("nickname") String nickname,
                                    @Field("petbirthday") String petbirthday,
                                    @Field("petsex") int petsex,
                                    @Field("sterilization") int sterilization,
                                    @Field("hrcolor") String hrcolor,
                                    @Field("height") String height,
                                    @Field("weight") String weight,
                                    @Field("breedname") String breedname);

    /**
     * 编辑宠物
     */
    @FormUrlEncoded
    @POST("Pet/index")
    Observable<ReceiveData.BaseResponse> EditPet(@Field("act") String act,
                                     @Field("token") String token,
                                     @Field("id") int id,
                                     @Field("nickname") String nickname,
                                     @Field("petbirthday") String petbirthday,
                                     @Field("petsex") int petsex,
                                     @Field("sterilization") int sterilization,
                                     @Field("hrcolor") String hrcolor,
                                     @Field("height") String height,
                                     @Field("weight") String weight,
                                     @Field("breedname") String breedname);

    /**
     * 删除宠物
     */
    @FormUrlEncoded
    @POST("Pet/index")
    Observable<ReceiveData.BaseResponse> DeletePet(@Field("act") String act,
                                       @Field("token") String token,
                                       @Field("id") int id);

    /**
     * 会员等级列表
     */
    @FormUrlEncoded
    @POST("MemberGroup/index")
    Observable<ReceiveData.BaseResponse> getMemberGroupList(@Field("act") String act,
                                                @Field("token") String token,
                                                @Field("p") int p,
                                                @Field("rollpage") int rollpage);

    /**
     * 获取单个用户会员等的信息
     */
    @FormUrlEncoded
    @POST("MemberGroup/index")
    Observable<ReceiveData.BaseResponse> getMemberGroup(@Field("act") String act,
                                            @Field("token") String token,
                                            @Field("id") String id);

    /**
     * 添加会员等级的信息
     */
    @FormUrlEncoded
    @POST("MemberGroup/index")
    Observable<ReceiveData.BaseResponse> addMemberGroup(@Field("act") String act,
                                            @Field("token") String token,
                                            @Field("name") String name,
                                            @Field("service_cheap_ratio") String service_cheap_ratio,
                                            @Field("product_cheap_ratio") String product_cheap_ratio,
                                            @Field("foster_cheap_ratio") String foster_cheap_ratio,
                                            @Field("isintegral") String isintegral,
                                            @Field("product_ratio_type") String product_ratio_type,
                                            @Field("service_ratio_type") String service_ratio_type,
                                            @Field("sort") String sort);

    /**
     * 编辑会员等级的信息
     */
    @FormUrlEncoded
    @POST("MemberGroup/index")
    Observable<ReceiveData.BaseResponse> editMemberGroup(@Field("act") String act,
                                             @Field("token") String token,
                                             @Field("id") String id,
                                             @Field("name") String name,
                                             @Field("service_cheap_ratio") String service_cheap_ratio,
                                             @Field("product_cheap_ratio") String product_cheap_ratio,
                                             @Field("foster_cheap_ratio") String foster_cheap_ratio,
                                             @Field("isintegral") String isintegral,
                                             @Field("product_ratio_type") String product_ratio_type,
                                             @Field("service_ratio_type") String service_ratio_type,
                                             @Field("sort") String sort);

    /**
     * 删除等级的信息
     */
    @FormUrlEncoded
    @POST("MemberGroup/index")
    Observable<ReceiveData.BaseResponse> deleteMemberGroup(@Field("act") String act,
                                               @Field("token") String token,
                                               @Field("id") int id);

    /**
     * 添加会员卡
     */
    @FormUrlEncoded
    @POST("MemberCard/index")
    Observable<ReceiveData.BaseResponse> addCard(@Field("act") String act,
                                     @Field("token") String token,
                                     @Field("memberid") int memberid,
                                     @Field("managerid") int managerid,
                                     @Field("cardnumber") String cardnumber,
                                     @Field("issms") int issms,
                                     @Field("cardtype") int cardtype,
                                     @Field("ptype") int ptype,
                                     @Field("auth_code") String auth_code,
                                     @Field("validtime") String validtime,
                                     @Field("money") float money,
                                     @Field("givemoney") float givemoney,
                                     @Field("allowpetid") String allowpetid);

    /**
     * The second addCard overload posts to the same MemberCard/index path as the one above. Where
     * the first sends money and givemoney as floats, this one sends pay_count_money as a float and
     * count and givecount as ints, for 14 arguments against 13. Java picks between them by
     * argument count and types. Passing 100f, 10 and 2 sends pay_count_money=100.0, count=10 and
     * givecount=2. The form carries no other field telling the two kinds apart, so cardtype and
     * act must match the fields chosen. CardTopUp sends both groups of fields in one request.
     */
    @FormUrlEncoded
    @POST("MemberCard/index")
    Observable<ReceiveData.BaseResponse> addCard(@Field("act") String act,
                                     @Field("token") String token,
                                     @Field("memberid") int memberid,
                                     @Field("managerid") int managerid,
                                     @Field("cardnumber") String cardnumber,
                                     @Field("issms") int issms,
                                     @Field("cardtype") int cardtype,
                                     @Field("ptype") int ptype,
                                     @Field("auth_code") String auth_code,
                                     @Field("validtime") String validtime,
                                     @Field("pay_count_money") float pay_count_money,
                                     @Field("count") int count,
                                     @Field("givecount") int givecount,
                                     @Field("allowpetid") String allowpetid);
    /**
     * 储值卡充值
     */
    @FormUrlEncoded
    @POST("MemberCard/index")
    Observable<ReceiveData.BaseResponse> CardTopUp(@Field("act") String act,
                                       @Field("token") String token,
                                       @Field("id") int id,
                                       @Field("managerid") int managerid,
                                       @Field("issms") int issms,
                                       @Field("ptype") int ptype,
                                       @Field("auth_code") String auth_code,
                                       @Field("money") float money,
                                       @Field("givemoney") float givemoney,
                                       @Field("pay_count_money") float pay_count_money,
                                       @Field("count") int count,
                                       @Field("givecount") int givecount);

    /**
     * 获取会员的卡列表
     */
    @FormUrlEncoded
    @POST("MemberCard/index")
    Observable<ReceiveData.BaseResponse> getCardList(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("memberid") int memberid,
                                         @Field("p") int p,
                                         @Field("rollpage") int rollpage);

    /**
     * 查询会员卡号
     */
    @FormUrlEncoded
    @POST("MemberCard/index")
    Observable<ReceiveData.BaseResponse> getCardNumber(@Field("act") String act,
                                           @Field("token") String token);

    /**
     * 会员卡消费记录
     */
    @FormUrlEncoded
    @POST("Tdconsume/index")
    Observable<ReceiveData.BaseResponse> getCardConsumptionList(@Field("act") String act,
                                                    @Field("token") String token,
                                                    @Field("p") int p,
                                                    @Field("rollpage") int rollpage);


    /**
     * 销售列表
     */
    @FormUrlEncoded
    @POST("Commision/index")
    Observable<ReceiveData.BaseResponse> getSalesList(@Field("act") String act,
                                          @Field("token") String token,
                                          @Field("time1") String time1,
                                          @Field("time2") String time2,
                                          @Field("key") String key,
                                          @Field("p") int p,
                                          @Field("rollpage") int rollpage);

    /**
     * 销售列表
     */
    @FormUrlEncoded
    @POST("Tdconsume/index")
    Observable<ReceiveData.BaseResponse> getSalesList(@Field("act") String act,
                                          @Field("token") String token,
                                          @Field("p") int p,
                                          @Field("rollpage") int rollpage);


    /**
     * 预存
     */

    @FormUrlEncoded
    @POST("Tdconsume/index")
    Observable<ReceiveData.BaseResponse> getPrepaidList(@Field("act") String act,
                                            @Field("token") String token,
                                            @Field("p") int p,
                                            @Field("rollpage") int rollpage);

    /**
     * 佣金
     */
    @FormUrlEncoded
    @POST("Commision/index")
    Observable<ReceiveData.BaseResponse> getCommissionList(@Field("act") String act,
                                               @Field("token") String token,
                                               @Field("mid") int mid,
                                               @Field("time1") String time1,
                                               @Field("time2") String time2,
                                               @Field("p") int p,
                                               @Field("rollpage") int rollpage);

    /**
     * 客户寄养
     */
    @FormUrlEncoded
    @POST("Tdconsume/index")
    Observable<ReceiveData.BaseResponse> getFosterOrderList(@Field("act") String act,
                                                @Field("token") String token);

    /**
     * 今日营业统计 清算
     */
    @FormUrlEncoded
    @POST("Tdconsume/index")
    Observable<ReceiveData.BaseResponse> getJinRiTongJi(@Field("act") String act,
                                            @Field("token") String token);

    /**
     * 流水列表
     */
    @FormUrlEncoded
    @POST("Journal/index")
    Observable<ReceiveData.BaseResponse> getJournalList(@Field("act") String act,
                                            @Field("token") String token,
                                            @Field("time1") String time1,
                                            @Field("time2") String time2);

    /**
     * 会员卡流水
     */
    @FormUrlEncoded
    @POST("Journal/index")
    Observable<ReceiveData.BaseResponse> getCardRW(@Field("act") String act,
                                       @Field("token") String token,
                                       @Field("key") String key,
                                       @Field("time1") String time1,
                                       @Field("time2") String time2,
                                       @Field("managerid") String managerid,
                                       @Field("paytype") String paytype,
                                       @Field("isnew") String isnew,
                                       @Field("p") int p,
                                       @Field("rollpage") int rollpage);

    /**
     * 流水列表
     */
    @FormUrlEncoded
    @POST("Journal/index")
    Observable<ReceiveData.BaseResponse> getWaterCFB(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("key") String key,
                                         @Field("time1") String time1,
                                         @Field("time2") String time2,
                                         @Field("p") int p,
                                         @Field("rollpage") int rollpage);

    /**
     * 寄养管理列表
     */
    @FormUrlEncoded
    @POST("Foster/index")
    Observable<ReceiveData.BaseResponse> getFosterList(@Field("act") String act,
                                           @Field("token") String token,
                                           @Field("time1") String time1,
                                           @Field("time2") String time2,
                                           @Field("isPay") String isPay,
                                           @Field("key") String key,
                                           @Field("p") int p,
                                           @Field("rollpage") int rollpage);

    /**
     * 添加寄养
     */
    @FormUrlEncoded
    @POST("Foster/index")
    Observable<ReceiveData.BaseResponse> addFoster(@Field("act") String act,
                                       @Field("token") String token,
                                       @Field("phone") String phone,
                                       @Field("truename") String truename,
                                       @Field("breed_small_id") String breed_small_id,
                                       @Field("startime") String startime,
                                       @Field("endtime") String endtime,
                                       @Field("petname") String petname,
                                       @Field("hrcolor") String hrcolor,
                                       @Field("sex") int sex,
                                       @Field("grain") int grain,
                                       @Field("price") float price,
                                       @Field("deposit") float deposit,
                                       @Field("remark") String remark,
                                       @Field("isdaze") int isdaze,
                                       @Field("payment") int payment,
                                       @Field("auth_code") String auth_code,
                                       @Field("sellman") String sellman);

    /**
     * 编辑寄养
     */
    @FormUrlEncoded
    @POST("Foster/index")
    Observable<ReceiveData.BaseResponse> EditFoster(@Field("id") String id,
                                        @Field("act") String act,
                                        @Field("token") String token,
                                        @Field("phone") String phone,
                                        @Field("truename") String truename,
                                        @Field("breed_small_id") String breed_small_id,
                                        @Field("startime") String startime,
                                        @Field("endtime") String endtime,
                                        @Field("petname") String petname,
                                        @Field("hrcolor") String hrcolor,
                                        @Field("sex") int sex,
                                        @Field("grain") int grain,
                                        @Field("price") float price,
                                        @Field("deposit") float deposit,
                                        @Field("remark") String remark,
                                        @Field("isdaze") int isdaze,
                                        @Field("payment") int payment,
                                        @Field("auth_code") String auth_code,
                                        @Field("sellman") String sellman);

    /**
     * 删除寄养
     */
    @FormUrlEncoded
    @POST("Foster/index")
    Observable<ReceiveData.BaseResponse> DeleteFoster(@Field("act") String act,
                                          @Field("token") String token,
                                          @Field("id") int id);

    /**
     * 寄养接回
     */
    @FormUrlEncoded
    @POST("Foster/index")
    Observable<ReceiveData.BaseResponse> FinishFoster(@Field("act") String act,
                                          @Field("token") String token,
                                          @Field("id") int id,
                                          @Field("payment") int payment,
                                          @Field("issms") int issms,
                                          @Field("auth_code") String auth_code);

    /**
     * 获取寄养的信息
     */
    @FormUrlEncoded
    @POST("Foster/index")
    Observable<ReceiveData.BaseResponse> getFosterDetail(@Field("act") String act,
                                             @Field("token") String token,
                                             @Field("id") int id);

    /**
     * 收银台
     */
    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> getCashierList(@Field("act") String act,
                                            @Field("token") String token);

    /**
     * 收银台获取会员
     */
    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> GetUser(@Field("act") String act,
                                     @Field("token") String token,
                                     @Field("key") String key);

    /**
     * 收银台会员列表
     */
    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> GetUserList(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("key") String key,
                                         @Field("p") int p,
                                         @Field("rollpage") int rollpage);

    /**
     * 已消费列表
     */
    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> getRecord(@Field("act") String act,
                                       @Field("token") String token,
                                       @Field("key") String key,
                                       @Field("name") String name,
                                       @Field("p") int p,
                                       @Field("rollpage") int rollpage);

    /**
     * 获取product
     */
    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> getInventoryProductList(@Field("act") String act,
                                                     @Field("token") String token,
                                                     @Field("supplierid") String supplierid,
                                                     @Field("bcatid") String bcatid,
                                                     @Field("scatid") String scatid,
                                                     @Field("productKey") String productKey,
                                                     @Field("p") int p,
                                                     @Field("rollpage") int rollpage);

    /**
     * 获取收银台未结算列表
     */
    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> GetCancelled(@Field("act") String act,
                                          @Field("token") String token);

    /**
     * 删除未结算列表
     */
    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> deleteCancelled(@Field("act") String act,
                                             @Field("token") String token,
                                             @Field("id") int id);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> Cancelled(@Field("act") String act,
                                       @Field("token") String token,
                                       @Field("id") int id);

    /**
     * 请求未结算列表
     */
    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> getCancelledList(@Field("act") String act,
                                              @Field("token") String token,
                                              @Field("cancell_num") String cancell_num,
                                              @Field("p") int p,
                                              @Field("rollpage") int rollpage);

    /**
     * 将购物车产品放到未结算列表
     */
    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> DoCancelled(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("key") String key,
                                         @Field("cancell_num") String cancell_num,
                                         @Field("cancell_note") String cancell_note);

    /**
     * 获取选购列表
     */
    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> GetSelectProduct(@Field("act") String act,
                                              @Field("token") String token,
                                              @Field("key") String key);
    /**
     * 清除选购列表
     */
    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> ClearSelectProduct(@Field("act") String act,
                                                @Field("token") String token,
                                                @Field("key") String key);

    /**
     * 改变店员
     */
    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> changeSeller(@Field("act") String act,
                                          @Field("token") String token,
                                          @Field("sellerid") int sellerid,
                                          @Field("consumeid") int consumeid);

    /**
     * 改变数量
     */
    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> ChangeSelectNumber(@Field("act") String act,
                                                @Field("token") String token,
                                                @Field("consumeid") int consumeid,
                                                @Field("numbers") int numbers);
    /**
     * 减少选购列表
     */
    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> ReduceSelectProduct(@Field("act") String act,
                                                 @Field("token") String token,
                                                 @Field("consumeid") int consumeid);
    /**
     * 添加选购产品
     */
    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> AddSelectProduct(@Field("act") String act,
                                              @Field("token") String token,
                                              @Field("invertoryid") String invertoryid,
                                              @Field("key") String key);

    /**
     * 添加选购寄养服务
     */
    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> AddSelectService(@Field("act") String act,
                                              @Field("token") String token,
                                              @Field("serviceid") String serviceid,
                                              @Field("key") String key);

    /**
     * 添加选购产品
     */
    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> IncreaseSelectProduct(@Field("act") String act,
                                                   @Field("token") String token,
                                                   @Field("consumeid") int consumeid);
    /**
     * 移除选购列表
     */
    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> DeleteSelectProduct(@Field("act") String act,
                                                 @Field("token") String token,
                                                 @Field("consumeid") int consumeid);

    /**
     * 通过条形码获取产品
     */

    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> GetBarcodeProduct(@Field("act") String act,
                                               @Field("token") String token,
                                               @Field("barcode") String barcode,
                                               @Field("key") String key);




    /**
     * 提交结算
     */
    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> submitSettlement(@Field("act") String act,
                                              @Field("token") String token,
                                              @Field("key") String key,
                                              @Field("managerid") int managerid,
                                              @Field("amount") float amount,
                                              @Field("sendsms") int sendsms,
                                              @Field("note") String note,
                                              @Field("cardidString") String cardidString,
                                              @Field("xzPay") float xzPay,
                                              @Field("zfbPay") float zfbPay,
                                              @Field("wxPay") float wxPay,
                                              @Field("posPay") float posPay,
                                              @Field("qtPay") float qtPay);

    /**
     * 提交结算
     */
    @FormUrlEncoded
    @POST("Cashier/index")
    Observable<ReceiveData.BaseResponse> submitSettlement(@Field("act") String act,
                                              @Field("token") String token,
                                              @Field("key") String key,
                                              @Field("managerid") int managerid,
                                              @Field("amount") float amount,
                                              @Field("sendsms") int sendsms,
                                              @Field("note") String note,
                                              @Field("cardidString") String cardidString,
                                              @Field("xzPay") float xzPay,
                                              @Field("zfbPay") float zfbPay,
                                              @Field("wxPay") float wxPay,
                                              @Field("posPay") float posPay,
                                              @Field("cfbPay") float cfbPay,
                                              @Field("auth_code") String auth_code,
                                              @Field("qtPay") float qtPay);

    /**
     * 获取统一下单信息
     */
    @FormUrlEncoded
    @POST("ApiAlipayRequest/index")
    Observable<ReceiveData.BaseResponse> getUnifiedOrder(@Field("act") String act,
                                             @Field("token") String token,
                                             @Field("payid") String payid,
                                             @Field("paytype") String paytype);

    /**
     * 消费记录列表
     */
    @FormUrlEncoded
    @POST("Consume/index")
    Observable<ReceiveData.BaseResponse> getConsumeList(@Field("act") String act,
                                            @Field("token") String token,
                                            @Field("ctype") String ctype,
                                            @Field("key") String key,
                                            @Field("bcatid") String bcatid,
                                            @Field("scatid") String scatid,
                                            @Field("user") String user,
                                            @Field("time1") String time1,
                                            @Field("time2") String time2,
                                            @Field("p") int p,
                                            @Field("rollpage") int rollpage);

    /**
     * 获取消费订单信息
     */
    @FormUrlEncoded
    @POST("Consume/index")
    Observable<ReceiveData.BaseResponse> getOrderInfo(@Field("act") String act,
                                          @Field("token") String token,
                                          @Field("orderid") int orderid);

    /**
     * 消费统计
     */
    @FormUrlEncoded
    @POST("Consume/index")
    Observable<ReceiveData.BaseResponse> getStatistics(@Field("act") String act,
                                           @Field("token") String token,
                                           @Field("time1") String time1,
                                           @Field("time2") String time2);

    /**
     * 退单
     */
    @FormUrlEncoded
    @POST("Consume/index")
    Observable<ReceiveData.BaseResponse> BackOrder(@Field("act") String act,
                                       @Field("token") String token,
                                       @Field("ordernum") String ordernum,
                                       @Field("backtype") String backtype);

    /**
     * 撤销订单前检查
     */
    @FormUrlEncoded
    @POST("Consume/index")
    Observable<ReceiveData.BaseResponse> revokeCheck(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("ordernum") String ordernum);

    /**
     * 撤销寄养订单
     */
    @FormUrlEncoded
    @POST("Consume/index")
    Observable<ReceiveData.BaseResponse> revokeFosterOrder(@Field("act") String act,
                                               @Field("token") String token,
                                               @Field("id") int id);

    /**
     * 撤销订单
     */
    @FormUrlEncoded
    @POST("Consume/index")
    Observable<ReceiveData.BaseResponse> revokeOrder(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("ordernum") String ordernum,
                                         @Field("backCardIds") String backCardIds,
                                         @Field("code") String code);

    /**
     * 发送订单短信
     */
    @FormUrlEncoded
    @POST("Consume/index")
    Observable<ReceiveData.BaseResponse> sendSMS(@Field("act") String act,
                                     @Field("token") String token,
                                     @Field("ordernum") String ordernum);

    /**
     * 添加项目流水
     */
    @FormUrlEncoded
    @POST("Books/index")
    Observable<ReceiveData.BaseResponse> AddBooks(@Field("act") String act,
                                      @Field("token") String token,
                                      @Field("projectid") int projectid,
                                      @Field("times") String times,
                                      @Field("amount") String amount,
                                      @Field("types") int types,
                                      @Field("note") String note);

    /**
     * 编辑项目流水
     */

    @FormUrlEncoded
    @POST("Books/index")
    Observable<ReceiveData.BaseResponse> EditBooks(@Field("act") String act,
                                       @Field("token") String token,
                                       @Field("id") int id,
                                       @Field("projectid") int projectid,
                                       @Field("times") String times,
                                       @Field("amount") String amount,
                                       @Field("types") int types,
                                       @Field("note") String note);

    /**
     * 项目流水列表
     */
    @FormUrlEncoded
    @POST("Books/index")
    Observable<ReceiveData.BaseResponse> getBookList(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("key") String key,
                                         @Field("time1") String time1,
                                         @Field("time2") String time2,
                                         @Field("projectid") String projectid,
                                         @Field("types") String types,
                                         @Field("p") int p,
                                         @Field("rollpage") int rollpage);

    /**
     * 获取项目类型列表
     */
    @FormUrlEncoded
    @POST("Books/index")
    Observable<ReceiveData.BaseResponse> getProjectList(@Field("act") String act,
                                            @Field("token") String token,
                                            @Field("p") int p,
                                            @Field("rollpage") int rollpage);

    /**
     * 删除项目流水
     */
    @FormUrlEncoded
    @POST("Books/index")
    Observable<ReceiveData.BaseResponse> deleteBooks(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("id") int id);

    /**
     * 获取项目流水
     */
    @FormUrlEncoded
    @POST("Books/index")
    Observable<ReceiveData.BaseResponse> getBooks(@Field("act") String act,
                                      @Field("token") String token,
                                      @Field("id") int id);

    /**
     * 项目流水统计
     */
    @FormUrlEncoded
    @POST("Books/index")
    Observable<ReceiveData.BaseResponse> getBookAnalyse(@Field("act") String act,
                                            @Field("token") String token,
                                            @Field("time1") String time1,
                                            @Field("time2") String time2,
                                            @Field("p") int p,
                                            @Field("rollpage") int rollpage);

    /**
     * 获取商品条形码
     */
    @FormUrlEncoded
    @POST("ShopProduct/index")
    Observable<ReceiveData.BaseResponse> getBarCode(@Field("act") String act,
                                        @Field("token") String token);

    /**
     * 添加项目类型
     */
    @FormUrlEncoded
    @POST("Books/index")
    Observable<ReceiveData.BaseResponse> addProject(@Field("act") String act,
                                        @Field("token") String token,
                                        @Field("projectname") String projectname);

    /**
     * 编辑项目类型
     */
    @FormUrlEncoded
    @POST("Books/index")
    Observable<ReceiveData.BaseResponse> editProject(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("projectid") int projectid,
                                         @Field("projectname") String projectname);

    /**
     * 删除项目类型
     */
    @FormUrlEncoded
    @POST("Books/index")
    Observable<ReceiveData.BaseResponse> deleteProject(@Field("act") String act,
                                           @Field("token") String token,
                                           @Field("projectid") int projectid);

    /**
     * 商品列表
     */
    @FormUrlEncoded
    @POST("ShopProduct/index")
    Observable<ReceiveData.BaseResponse> getProductList(@Field("act") String act,
                                            @Field("token") String token,
                                            @Field("supplierid") String supplierid,
                                            @Field("bcatid") String bcatid,
                                            @Field("scatid") String scatid,
                                            @Field("key") String key,
                                            @Field("p") int p,
                                            @Field("rollpage") int rollpage);

    /**
     * 库存汇总
     */
    @FormUrlEncoded
    @POST("ShopStat/index")
    Observable<ReceiveData.BaseResponse> indexStat(@Field("act") String act,
                                       @Field("token") String token);

    /**
     * 单位列表
     */
    @FormUrlEncoded
    @POST("ShopProduct/index")
    Observable<ReceiveData.BaseResponse> getUnits(@Field("act") String act,
                                      @Field("token") String token,
                                      @Field("p") int p,
                                      @Field("rollpage") int rollpage);

    /**
     * 获取商品分类树
     */
    @FormUrlEncoded
    @POST("ShopProductCategory/index")
    Observable<ReceiveData.BaseResponse> getProductTree(@Field("act") String act,
                                            @Field("token") String token,
                                            @Field("pid") int pid);

    /**
     * 获取供应商
     */
    @FormUrlEncoded
    @POST("Supplier/index")
    Observable<ReceiveData.BaseResponse> getSupplierList(@Field("act") String act,
                                             @Field("token") String token,
                                             @Field("key") String key,
                                             @Field("p") int p,
                                             @Field("rollpage") int rollpage);

    /**
     * 添加商品
     */
    @FormUrlEncoded
    @POST("ShopProduct/index")
    Observable<ReceiveData.BaseResponse> addProduct(@Field("act") String act,
                                        @Field("token") String token,
                                        @Field("supplierid") String supplierid,
                                        @Field("barcode") String barcode,
                                        @Field("nodaze") String nodaze,
                                        @Field("is_minus") String is_minus,
                                        @Field("name") String name,
                                        @Field("pym") String pym,
                                        @Field("spec") String spec,
                                        @Field("unit") String unit,
                                        @Field("bcatid") String bcatid,
                                        @Field("scatid") String scatid,
                                        @Field("purchase_price") String purchase_price,
                                        @Field("sell_price") String sell_price,
                                        @Field("member_price") String member_price,
                                        @Field("brandid") String brandid,
                                        @Field("start_inventory") String start_inventory,
                                        @Field("is_remind") String is_remind,
                                        @Field("remind") String remind);

    /**
     * 获取单个商品
     */
    @FormUrlEncoded
    @POST("ShopProduct/index")
    Observable<ReceiveData.BaseResponse> getProduct(@Field("act") String act,
                                        @Field("token") String token,
                                        @Field("id") String id);

    /**
     * 编辑商品
     */
    @FormUrlEncoded
    @POST("ShopProduct/index")
    Observable<ReceiveData.BaseResponse> editProduct(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("id") String id,
                                         @Field("supplierid") String supplierid,
                                         @Field("barcode") String barcode,
                                         @Field("nodaze") String nodaze,
                                         @Field("is_minus") String is_minus,
                                         @Field("name") String name,
                                         @Field("pym") String pym,
                                         @Field("spec") String spec,
                                         @Field("unit") String unit,
                                         @Field("bcatid") String bcatid,
                                         @Field("scatid") String scatid,
                                         @Field("purchase_price") String purchase_price,
                                         @Field("sell_price") String sell_price,
                                         @Field("member_price") String member_price,
                                         @Field("brandid") String brandid,
                                         @Field("is_remind") String is_remind,
                                         @Field("remind") String remind);

    /**
     * 删除商品
     */
    @FormUrlEncoded
    @POST("ShopProduct/index")
    Observable<ReceiveData.BaseResponse> deleteProduct(@Field("act") String act,
                                           @Field("token") String token,

                                           @Field("id") int id);

    /**
     * 供应商
     */
    @FormUrlEncoded
    @POST("Supplier/index")
    Observable<ReceiveData.BaseResponse> getSupplier(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("id") String id);

    /**
     * 编辑供应商
     */
    @FormUrlEncoded
    @POST("Supplier/index")
    Observable<ReceiveData.BaseResponse> editSupplier(@Field("act") String act,
                                          @Field("token") String token,
                                          @Field("id") String id,
                                          @Field("companyname") String companyname,
                                          @Field("telephone") String telephone,
                                          @Field("contact") String contact,
                                          @Field("phone") String phone,
                                          @Field("bank") String bank,
                                          @Field("bankaccount") String bankaccount,
                                          @Field("banknumber") String banknumber);

    /**
     * 添加供应商
     */
    @FormUrlEncoded
    @POST("Supplier/index")
    Observable<ReceiveData.BaseResponse> addSupplier(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("companyname") String companyname,
                                         @Field("telephone") String telephone,
                                         @Field("contact") String contact,
                                         @Field("phone") String phone,
                                         @Field("bank") String bank,
                                         @Field("bankaccount") String bankaccount,
                                         @Field("banknumber") String banknumber);

    /**
     * 删除供应商
     */
    @FormUrlEncoded
    @POST("Supplier/index")
    Observable<ReceiveData.BaseResponse> deleteSupplier(@Field("act") String act,
                                            @Field("token") String token,

                                            @Field("id") int id);

    /**
     * 获取服务列表
     */
    @FormUrlEncoded
    @POST("ShopService/index")
    Observable<ReceiveData.BaseResponse> getServiceList(@Field("act") String act,
                                            @Field("token") String token,
                                            @Field("typeid") String typeid,
                                            @Field("key") String key,
                                            @Field("p") int p,
                                            @Field("rollpage") int rollpage);

    /**
     * 获取服务条形码
     */
    @FormUrlEncoded
    @POST("ShopService/index")
    Observable<ReceiveData.BaseResponse> getServiceBarCode(@Field("act") String act,
                                               @Field("token") String token);

    /**
     * 获取单个服务
     */
    @FormUrlEncoded
    @POST("ShopService/index")
    Observable<ReceiveData.BaseResponse> getService(@Field("act") String act,
                                        @Field("token") String token,
                                        @Field("id") String id);

    /**
     * 编辑服务
     */
    @FormUrlEncoded
    @POST("ShopService/index")
    Observable<ReceiveData.BaseResponse> editService(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("id") String id,
                                         @Field("name") String name,
                                         @Field("typeid") String typeid,
                                         @Field("barcode") String barcode,
                                         @Field("sell_price") String sell_price,
                                         @Field("member_price") String member_price,
                                         @Field("pym") String pym,
                                         @Field("nodaze") String nodaze
    );

    /**
     * 添加服务
     */
    @FormUrlEncoded
    @POST("ShopService/index")
    Observable<ReceiveData.BaseResponse> addService(@Field("act") String act,
                                        @Field("token") String token,
                                        @Field("name") String name,
                                        @Field("typeid") String typeid,
                                        @Field("barcode") String barcode,
                                        @Field("sell_price") String sell_price,
                                        @Field("member_price") String member_price,
                                        @Field("pym") String pym,
                                        @Field("nodaze") String nodaze

    );

    /**
     * 删除服务
     */
    @FormUrlEncoded
    @POST("ShopService/index")
    Observable<ReceiveData.BaseResponse> deleteService(@Field("act") String act,
                                           @Field("token") String token,
                                           @Field("id") int id);

    /**
     * 获取入库列表
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> getStockList(@Field("act") String act,
                                          @Field("token") String token,
                                          @Field("p") int p,
                                          @Field("rollpage") int rollpage);

    /**
     * 通过扫描枪入库
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> inStockByBarcode(@Field("act") String act,
                                              @Field("token") String token,
                                              @Field("barcode") String barcode);

    /**
     * 删除入库单
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> delStock(@Field("act") String act,
                                      @Field("token") String token,
                                      @Field("id") int id);

    /**
     * 修改入库数量
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> changeStockNum(@Field("act") String act,
                                            @Field("token") String token,
                                            @Field("id") int id,
                                            @Field("num") int num);

    /**
     * 修改产品数量
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> changeNumber(@Field("act") String act,
                                          @Field("token") String token,
                                          @Field("id") int id,
                                          @Field("number") int number);

    /**
     * 入库中的产品列表
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> jionTempList(@Field("act") String act,
                                          @Field("token") String token);

    /**
     * 入库中选择产品列表
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> inventoryAddLists(@Field("act") String act,
                                               @Field("token") String token,
                                               @Field("bcatid") String bcatid,
                                               @Field("scatid") String scatid,
                                               @Field("supplierid") String supplierid,
                                               @Field("key") String key,
                                               @Field("barcode") String barcode,
                                               @Field("p") int p,
                                               @Field("rollpage") int rollpage);

    /**
     * 入库中单个产品编辑
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> doJoinTemp(@Field("act") String act,
                                        @Field("token") String token,
                                        @Field("id") int id);

    /**
     * 入库中增加产品数量
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> incJoinTemp(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("id") int id);

    /**
     * 入库中减少产品数量
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> decJoinTemp(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("id") int id);

    /**
     * 入库中删除产品
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> delJoinTemp(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("id") int id);

    /**
     * 入库中产品撤销编辑
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> undoJoinDetail(@Field("act") String act,
                                            @Field("token") String token,
                                            @Field("id") int id);

    /**
     * 撤销出库
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> undoDecrease(@Field("act") String act,
                                          @Field("token") String token,
                                          @Field("id") int id);

    /**
     * 入库中清除所有选定的添加产品
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> clearJoinTemp(@Field("act") String act,
                                           @Field("token") String token);

    /**
     * 入库确认
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> confirmJoin(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("type") String type,
                                         @Field("note") String note);

    /**
     * 入库中增加库存确认
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> confirmStock(@Field("act") String act,
                                          @Field("token") String token,
                                          @Field("jsonStr") String jsonStr);

    /**
     * 获取出入库列表
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> getJoinDetailList(@Field("act") String act,
                                               @Field("token") String token,
                                               @Field("type") String type,
                                               @Field("key") String key,
                                               @Field("time1") String time1,
                                               @Field("time2") String time2,
                                               @Field("p") int p,
                                               @Field("rollpage") int rollpage);

    /**
     * 获取库存消耗列表
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> getConsumeList(@Field("act") String act,
                                            @Field("token") String token,
                                            @Field("type") String type,
                                            @Field("key") String key,
                                            @Field("time1") String time1,
                                            @Field("time2") String time2,
                                            @Field("p") int p,
                                            @Field("rollpage") int rollpage);

    /**
     * 拆分商品
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> BreakUp(@Field("act") String act,
                                     @Field("token") String token,
                                     @Field("id") int id,
                                     @Field("name") String name,
                                     @Field("cnumber") String cnumber,
                                     @Field("numbers") String numbers,
                                     @Field("spec") String spec,
                                     @Field("sell_price") String sell_price,
                                     @Field("barcode") String barcode);

    /**
     * 拆分商品
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> BreakUpProduct(@Field("act") String act,
                                            @Field("token") String token,
                                            @Field("id") int id);


    /**
     * 盘点选择列表
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> getProductList(@Field("act") String act,
                                            @Field("token") String token,
                                            @Field("supplierid") String supplierid,
                                            @Field("bcatid") String bcatid,
                                            @Field("scatid") String scatid,
                                            @Field("key") String key,
                                            @Field("barcode") String barcode,
                                            @Field("p") int p,
                                            @Field("rollpage") int rollpage);

    /**
     * 进货统计
     */
    @FormUrlEncoded
    @POST("Purchase/index")
    Observable<ReceiveData.BaseResponse> getJHTJList(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("supplierid") String supplierid,
                                         @Field("proname") String proname,
                                         @Field("time1") String time1,
                                         @Field("time2") String time2,
                                         @Field("p") int p,
                                         @Field("rollpage") int rollpage);

    /**
     * 商品统计列表
     */
    @FormUrlEncoded
    @POST("Purchase/index")
    Observable<ReceiveData.BaseResponse> getProductTJ(@Field("act") String act,
                                          @Field("token") String token,
                                          @Field("supplierid") String supplierid,

                                          @Field("time1") String time1,
                                          @Field("time2") String time2,
                                          @Field("p") int p,
                                          @Field("rollpage") int rollpage);

    /**
     * 供应商进货统计
     */
    @FormUrlEncoded
    @POST("Purchase/index")
    Observable<ReceiveData.BaseResponse> getGYSJHList(@Field("act") String act,
                                          @Field("token") String token,
                                          @Field("supplierid") String supplierid,
                                          @Field("proname") String proname,
                                          @Field("time1") String time1,
                                          @Field("time2") String time2,
                                          @Field("p") int p,
                                          @Field("rollpage") int rollpage);

    /**
     * 获取商店列表
     */
    @FormUrlEncoded
    @POST("Shop/index")
    Observable<ReceiveData.BaseResponse> getStoreList(@Field("act") String act,
                                          @Field("token") String token,
                                          @Field("p") int p,
                                          @Field("rollpage") int rollpage);

    /**
     * 切换默认商店
     */
    @FormUrlEncoded
    @POST("Shop/index")
    Observable<ReceiveData.BaseResponse> changeShop(@Field("act") String act,
                                        @Field("token") String token,
                                        @Field("shopid") int shopid);

    /**
     * 获取调出商店列表
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> toShopLists(@Field("act") String act,
                                         @Field("token") String token);

    /**
     * 调拨的列表
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> transfersTempList(@Field("act") String act,
                                               @Field("token") String token);

    /**
     * 调拨选择添加产品的列表
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> transfersAddLists(@Field("act") String act,
                                               @Field("token") String token,
                                               @Field("bcatid") String bcatid,
                                               @Field("scatid") String scatid,
                                               @Field("supplierid") String supplierid,
                                               @Field("key") String key,
                                               @Field("barcode") String barcode,
                                               @Field("p") int p,
                                               @Field("rollpage") int rollpage);

    /**
     * 调拨的选择单个产品添加
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> doTransfersTemp(@Field("act") String act,
                                             @Field("token") String token,
                                             @Field("id") int id);

    /**
     * 调拨数目增加
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> incTransfersTemp(@Field("act") String act,
                                              @Field("token") String token,
                                              @Field("id") int id);

    /**
     * 调拨数目减少
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> decTransfersTemp(@Field("act") String act,
                                              @Field("token") String token,
                                              @Field("id") int id);

    /**
     * 调拨单删除
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> delTransfersTemp(@Field("act") String act,
                                              @Field("token") String token,
                                              @Field("id") int id);

    /**
     * 调拨清除所用添加的产品
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> clearTransfersTemp(@Field("act") String act,
                                                @Field("token") String token);

    /**
     * 调拨确认添加
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> confirmTransfers(@Field("act") String act,
                                              @Field("token") String token,
                                              @Field("toshopid") String toshopid,
                                              @Field("note") String note);

    /**
     * 出库已选中的产品列表
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> outBoundTempList(@Field("act") String act,
                                              @Field("token") String token);

    /**
     * 出库选择产品列表
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> decreaseAddLists(@Field("act") String act,
                                              @Field("token") String token,
                                              @Field("bcatid") String bcatid,
                                              @Field("scatid") String scatid,
                                              @Field("supplierid") String supplierid,
                                              @Field("key") String key,
                                              @Field("barcode") String barcode,
                                              @Field("p") int p,
                                              @Field("rollpage") int rollpage);

    /**
     * 出库选中单个编辑产品
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> doOutBoundTemp(@Field("act") String act,
                                            @Field("token") String token,
                                            @Field("id") int id);

    /**
     * 出库选中单个产品增加
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> incOutBoundTemp(@Field("act") String act,
                                             @Field("token") String token,
                                             @Field("id") int id);

    /**
     * 出库选中单个产品减少
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> decOutBoundTemp(@Field("act") String act,
                                             @Field("token") String token,
                                             @Field("id") int id);

    /**
     * 出库选中单个产品删除
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> delOutBoundTemp(@Field("act") String act,
                                             @Field("token") String token,
                                             @Field("id") int id);

    /**
     * 出库清除所有的订单
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> clearOutBoundTemp(@Field("act") String act,
                                               @Field("token") String token);

    /**
     * 出库添加到订单中
     */
    @FormUrlEncoded
    @POST("Invertory/index")
    Observable<ReceiveData.BaseResponse> confirmOutBound(@Field("act") String act,
                                             @Field("token") String token,
                                             @Field("type") String type,
                                             @Field("note") String note);

    /**
     * 取出商城的广告栏目
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> getHomePageBanner(@Field("act") String act,
                                               @Field("token") String token,
                                               @Field("type") String type);

    /**
     * 获取热门的商品
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> getHotProductList(@Field("act") String act,
                                               @Field("token") String token,
                                               @Field("pettype") String pettype,
                                               @Field("p") int p,
                                               @Field("rollpage") int rollpage);

    /**
     * 获取宠物类型
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> getPetTypeList(@Field("act") String act,
                                            @Field("token") String token,
                                            @Field("p") int p,
                                            @Field("rollpage") int rollpage);

    /**
     * 获取品牌列表
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> getBrandList(@Field("act") String act,
                                          @Field("token") String token,
                                          @Field("agentid") int agentid,
                                          @Field("p") int p,
                                          @Field("rollpage") int rollpage);

    /**
     * 获取经销商列表
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> getAgentList(@Field("act") String act,
                                          @Field("token") String token,
                                          @Field("p") int p,
                                          @Field("rollpage") int rollpage);

    /**
     * 商城商品列表
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> getMallProductList(@Field("act") String act,
                                                @Field("token") String token,
                                                @Field("brandid") String brandid,
                                                @Field("bcatid") String bcatid,
                                                @Field("scatid") String scatid,
                                                @Field("pettype") String pettype,
                                                @Field("agentid") String agentid,
                                                @Field("searchresult") String searchresult,
                                                @Field("p") int p,
                                                @Field("rollpage") int rollpage);

    /**
     * 获取商城单个商品
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> getMallProduct(@Field("act") String act,
                                            @Field("token") String token,
                                            @Field("agentid") int agentid,
                                            @Field("id") int id);

    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> myOrderList(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("type") String type,
                                         @Field("p") int p,
                                         @Field("rollpage") int rollpage);

    /**
     * 获取订单中的产品
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> getMyOrderProduct(@Field("act") String act,
                                               @Field("token") String token,
                                               @Field("orderid") int orderid);

    /**
     * 优惠券列表
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> getCouponList(@Field("act") String act,
                                           @Field("token") String token,
                                           @Field("p") int p,
                                           @Field("rollpage") int rollpage);

    /**
     * 通过优惠码获取优惠券
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> getCouponCode(@Field("act") String act,
                                           @Field("token") String token,
                                           @Field("code") String code);

    /**
     * 获取透支列表
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> getOverDraftList(@Field("act") String act,
                                              @Field("token") String token,
                                              @Field("p") int p,
                                              @Field("rollpage") int rollpage);

    /**
     * 获取活动类型列表
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> getActivityTypeList(@Field("act") String act,
                                                 @Field("token") String token,
                                                 @Field("type") String type,
                                                 @Field("p") int p,
                                                 @Field("rollpage") int rollpage);

    /**
     * 获取商城活动列表
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> getMallActivityList(@Field("act") String act,
                                                 @Field("token") String token,
                                                 @Field("activityid") String activityid,
                                                 @Field("p") int p,
                                                 @Field("rollpage") int rollpage);

    /**
     * 获取活动商品列表
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> getActivityProductList(@Field("act") String act,
                                                    @Field("token") String token,
                                                    @Field("typeid") int typeid,
                                                    @Field("goodsids") String goodsids,
                                                    @Field("p") int p,
                                                    @Field("rollpage") int rollpage);

    /**
     * 请求生成透支
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> requestOverdraft(@Field("act") String act,
                                              @Field("token") String token,
                                              @Field("agentid") int agentid);

    /**
     * 获取透支添加产品的列表
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> requestOverDraftList(@Field("act") String act,
                                                  @Field("token") String token);

    /**
     * 透支支付
     */
    @FormUrlEncoded
    @POST("mall/index")
    Observable<ReceiveData.BaseResponse> overDraftPay(@Field("act") String act,
                                          @Field("token") String token,
                                          @Field("id") String id);

    /**
     * 透支还款列表
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> overDraftRepayMentList(@Field("act") String act,
                                                    @Field("token") String token,
                                                    @Field("p") int p,
                                                    @Field("rollpage") int rollpage);

    /**
     * 透支还款提交
     */
    @FormUrlEncoded
    @POST("mall/index")
    Observable<ReceiveData.BaseResponse> repayCommitOrder(@Field("act") String act,
                                              @Field("token") String token,
                                              @Field("id") int id,
                                              @Field("agentid") int agentid);

    /**
     * 商城产品到购物车
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> addMallProduct(@Field("act") String act,
                                            @Field("token") String token,
                                            @Field("id") int id,
                                            @Field("numbers") int numbers,
                                            @Field("propertyid") int propertyid);

    /**
     * 添加到购物车
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> addCart(@Field("act") String act,
                                     @Field("token") String token,
                                     @Field("id") int id,
                                     @Field("numbers") int numbers,
                                     @Field("propertyid") int propertyid);

    /**
     * 获取购物车产品列表接口
     */
    @FormUrlEncoded
    @POST("Mall/shopcart")
    Observable<ReceiveData.BaseResponse> getCartProductList(@Field("token") String token);

    /**
     * 编辑购物车产品数量
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> ChangeCartNumber(@Field("act") String act,
                                              @Field("token") String token,
                                              @Field("id") int id,
                                              @Field("number") int number);

    /**
     * 获取优惠券 配送 地址 透支相关的信息
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> getCartConfirmList(@Field("act") String act,
                                                @Field("token") String token,
                                                @Field("agentids") String agentids);

    /**
     * 删除 购物车产品
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> deleteCartProduct(@Field("act") String act,
                                               @Field("token") String token,
                                               @Field("id") int id, @Field("deltype") String deltype,
                                               @Field("agentid") String agentid);

    /**
     * 提交到订单
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> commitOrder(@Field("act") String act,
                                         @Field("token") String token,
                                         @Field("agentids") String agentids,
                                         @Field("agentsealsmanids") String agentsealsmanids,
                                         @Field("couponid") String couponid,
                                         @Field("addressid") String addressid,
                                         @Field("note") String note,
                                         @Field("overdraftagentids") String overdraftagentids);

    /**
     * 获取购物车图标接口
     */
    @FormUrlEncoded
    @POST("Mall/index")
    Observable<ReceiveData.BaseResponse> getCartInfo(@Field("act") String act,
                                         @Field("token") String token);

    /**
     * 保存我的收货地址
     */
    @FormUrlEncoded
    @POST("Mall/addressres")
    Observable<ReceiveData.BaseResponse> AddAddress(@Field("type") String type,
                                        @Field("token") String token,
                                        @Field("truename") String truename,
                                        @Field("phone") String phone,
                                        @Field("address") String address,
                                        @Field("is_default") int is_default);

    /**
     * 编辑我的收货地址
     */
    @FormUrlEncoded
    @POST("Mall/addressres")
    Observable<ReceiveData.BaseResponse> EditAddress(@Field("type") String type,
                                         @Field("token") String token,
                                         @Field("id") int id,
                                         @Field("truename") String truename,
                                         @Field("phone") String phone,
                                         @Field("address") String address,
                                         @Field("is_default") int is_default);

    /**
     * 获取我的收货地址
     */
    @FormUrlEncoded
    @POST("Mall/addressres")
    Observable<ReceiveData.BaseResponse> getAddress(@Field("type") String type,
                                        @Field("token") String token,
                                        @Field("id") int id);
    /**
     * 获取默认我的收货地址
     */
    @FormUrlEncoded
    @POST("Mall/addressres")
    Observable<ReceiveData.BaseResponse> getDefaultAddress(@Field("type") String type,
                                               @Field("token") String token,
                                               @Field("is_default") String is_default);
    /**
     * 获取我的收货地址列表
     */
    @FormUrlEncoded
    @POST("Mall/addressres")
    Observable<ReceiveData.BaseResponse> getAddressList(@Field("type") String type,
                                            @Field("token") String token,
                                            @Field("p") int p,
                                            @Field("rollpage") int rollpage);
}
