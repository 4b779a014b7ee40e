/*
 * Form screen that creates or edits a booking. initData reads booking types, work time slots and
 * an optional Booking from the Intent. A Booking with a non-empty id switches to edit mode and
 * asks the presenter to load it, and getBookingResult then fills the form. submit checks the
 * fields in a fixed order and calls editBooking or addBooking. On success a dialog is shown, and
 * its dismissal finishes the activity with RESULT_OK. The chosen way is kept as a numeric id in
 * wayId, matched by index between Constants.tagWayName and Constants.tagWayId.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.app.Constants;
import com.zc.clb.di.component.DaggerBookingAddEditComponent;
import com.zc.clb.di.module.BookingAddEditModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.BookingAddEditContract;
import com.zc.clb.mvp.model.entity.Booking;
import com.zc.clb.mvp.model.entity.BookingType;
import com.zc.clb.mvp.presenter.BookingAddEditPresenter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.TimeUtils;
import com.zc.clb.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class BookingAddEditActivity extends BaseLoadActivity<BookingAddEditPresenter> implements BookingAddEditContract.View{

    /**
     * Source of the names in showType; when the Intent has no "bookingType" extra it is null and
     * the type picker does nothing.
     */
    private ArrayList<BookingType> bookingTypes;
    /**
     * Slot labels for the start and end pickers; when null, those taps do nothing.
     */
    private ArrayList<String> mWorkTime;
    /**
     * Non-null with an id means edit mode; getBookingResult replaces it with the loaded booking.
     */
    private Booking booking;
    /**
     * Way id sent to the presenter; it stays 0 unless a way is picked or loaded.
     */
    private int wayId;

    @BindView(R.id.nav_title)
    TextView tvTitle;

    @BindView(R.id.booking_project)
    ClearEditText cetProject;

    @BindView(R.id.booking_ren)
    ClearEditText cetRen;
    @BindView(R.id.add_phone)
    ClearEditText cetPhone;
    @BindView(R.id.add_pet)
    ClearEditText cetPet;
    @BindView(R.id.add_note)
    ClearEditText addNote;
    @BindView(R.id.add_go)
    Button btnGo;

    @BindView(R.id.booking_time)
    TextView tvTime;
    @BindView(R.id.booking_start)
    TextView tvSTime;
    @BindView(R.id.booking_end)
    TextView tvETime;
    @BindView(R.id.booking_way)
    TextView tvWay;
    @BindView(R.id.booking_type)
    TextView tvType;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity passed to the module and injects it,
        // which supplies mPresenter.
        DaggerBookingAddEditComponent.builder()
                .appComponent(appComponent)
                .bookingAddEditModule(new BookingAddEditModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_booking_add_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bookingTypes = (ArrayList<BookingType>) getIntent().getSerializableExtra("bookingType");
        mWorkTime = (ArrayList<String>) getIntent().getSerializableExtra("workTime");
        booking = (Booking) getIntent().getSerializableExtra("booking");
        // Edit mode needs a numeric id, because Integer.valueOf throws NumberFormatException for
        // any other text.
        if(booking!=null && !TextUtils.isEmpty(booking.id)){
            //编辑-获取先前详情
            tvTitle.setText("编辑预约信息");
            setTitle("编辑预约信息");
            btnGo.setText("确认修改");
            mPresenter.getBooking(UserManage.getInstance().getUser().getToken(), Integer.valueOf(booking.id));
        }else{
            tvTitle.setText("新增预约");
            setTitle("新增预约");
            btnGo.setText("确认添加");
        }

        cetProject.setFocusable(true);
        cetProject.setFocusableInTouchMode(true);
        // The project field gets focus first, since it is the first field submit checks.
        cetProject.requestFocus();

    }

    @OnClick({R.id.booking_time, R.id.booking_start, R.id.booking_end, R.id.booking_way, R.id.booking_type, R.id.add_go, R.id.nav_back})
    public void click(View v){
        switch (v.getId()){
            case R.id.booking_time:
                TimeUtils.showTime(this, tvTime, "选择时间");
                break;
            case R.id.booking_start:
            case R.id.booking_end:
                if(mWorkTime!=null){
                    // Start and end share one handler, and the tapped TextView itself receives the
                    // chosen slot.
                    DialogUtil.showSelectTime(this, (TextView) v, mWorkTime, null);
                }
                
                break;
            case R.id.booking_type:
                showType();
                break;
            case R.id.booking_way:
                DialogUtil.showSelectTime(this, (TextView) v, Arrays.asList(Constants.tagWayName), new DialogUtil.ListenerPosition() {
                    @Override
                    public void position(int position) {
                        // The picker returns an index into tagWayName, and the same index in
                        // tagWayId gives the id; for example, picking position 1 stores
                        // tagWayId[1].
                        wayId = Constants.tagWayId[position];
                    }
                });
                break;
            case R.id.add_go:
                submit();
                break;
            case R.id.nav_back:
                killMyself();
                break;
        }
    }

    /**
     * Checks project, date, phone, contact, start time and end time in that order, stopping at the
     * first empty one. For an empty text field, the first tap moves focus there and a second tap,
     * with focus already there, shows the error; an empty date opens the date picker instead.
     */
    private void submit(){
        final String title = cetProject.getText().toString();
        if(TextUtils.isEmpty(title)){
            if(cetProject.hasFocus()){
                UiUtils.alertShowError(this, "请输入项目名称");
            }else{
                cetProject.setFocusable(true);
                cetProject.requestFocus();
            }
        }else{
            String bespeakdate = tvTime.getText().toString();
            if(TextUtils.isEmpty(bespeakdate)){
                TimeUtils.showTime(this, tvTime, "选择预约时间");
            }else{
                String phone = cetPhone.getText().toString();
                if(TextUtils.isEmpty(phone)){
                    if(cetPhone.hasFocus()){
                        UiUtils.alertShowError(this, "请输入联系电话");
                    }else{
                        cetPhone.setFocusable(true);
                        cetPhone.requestFocus();
                    }
                }else{
                    String name = cetRen.getText().toString();
                    if(TextUtils.isEmpty(name)){
                        if(cetRen.hasFocus()){
                            UiUtils.alertShowError(this, "请输入联系人");
                        }else{
                            cetRen.setFocusable(true);
                            cetRen.requestFocus();
                        }
                    }else{
                        // Pet name, note and type are optional and are sent as entered, possibly
                        // empty.
                        String petname = cetPet.getText().toString();
                        String note = addNote.getText().toString();
                        String type = tvType.getText().toString();
                        String time1 = tvSTime.getText().toString();
                        if(TextUtils.isEmpty(time1)){
                            UiUtils.alertShowError(this, "请选择预约开始时间");
                        }else{
                            String time2 = tvETime.getText().toString();
                            if(TextUtils.isEmpty(time2)){
                                UiUtils.alertShowError(this, "请选择预约结束时间");
                            }else{
                                // Same edit-mode test as initData, so after getBookingResult the
                                // id comes from the loaded booking.
                                if(booking!=null && !TextUtils.isEmpty(booking.id)){
                                    mPresenter.editBooking(UserManage.getInstance().getUser().getToken(),
                                            Integer.valueOf(booking.id),title, bespeakdate, type, phone, name,
                                            wayId,petname, note,time1,time2);
                                }else{
                                    mPresenter.addBooking(UserManage.getInstance().getUser().getToken(),title, bespeakdate, type, phone, name,
                                            wayId, petname, note,time1,time2);
                                }
                                
                            }
                            
                        }
                        
                    }
                    
                }
                
            }
            
        }
    }

    /**
     * Shows the type names in list order and writes the chosen name, not an id, into tvType.
     */
    private void showType(){
        if(bookingTypes!=null){
            String[] tagName = new String[bookingTypes.size()];
            for(int i=0;i<tagName.length;i++){
                tagName[i]=bookingTypes.get(i).name;
            }
            AlertView alert = new AlertView(null, null, null, null,
                    tagName,
                    this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Positions beyond the name array are ignored.
                    if(position<tagName.length){
                        tvType.setText(tagName[position]);
                    }
                }
            }).setCancelable(true);
            alert.show();
        }
        
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void addBookingResult(boolean isSuccess) {
        // Only success is handled, so on failure the form stays open; finishing waits until the
        // success dialog is dismissed.
        if (isSuccess) {
            UiUtils.alertShowSuccess(this, "新增成功!", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finishResultOK();
                }
            });
        }
    }

    @Override
    public void editBookingResult(boolean isSuccess) {
        if (isSuccess) {
            UiUtils.alertShowSuccess(this, "编辑成功!", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finishResultOK();
                }
            });
        }
    }
    private void finishResultOK(){
        // The result Intent is empty, so the caller learns only that a change succeeded.
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void getBookingResult(Booking books) {
        // Keeping the loaded booking preserves edit mode for submit.
        booking = books;
        cetProject.setText(books.title);
        tvTime.setText(TimeUtils.getYMDFromLong(books.bespeakdate));
        tvSTime.setText(books.time1);
        tvETime.setText(books.time2);
        tvType.setText(books.type);
        // The way arrives as text and is parsed into wayId. If no tagWayId matches, wayId is still
        // set but tvWay keeps its old text.
        if(!TextUtils.isEmpty(books.way)){
            wayId = Integer.valueOf(books.way);
            for(int i=0;i<Constants.tagWayId.length;i++){
                if(Constants.tagWayId[i]==wayId){
                    tvWay.setText(Constants.tagWayName[i]);
                }
            }
        }
        
        cetRen.setText(books.name);
        cetPhone.setText(books.phone);
        cetPet.setText(books.petname);
        addNote.setText(books.mark);
    }
    
}
