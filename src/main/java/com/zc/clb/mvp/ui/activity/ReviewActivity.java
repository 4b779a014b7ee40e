/*
 * Runs a two-step shop verification form and submits it through the presenter. The first panel
 * takes name, ID number, province and city, and address; the second panel takes photos. The label
 * on tvGo records which step is active: goNext either validates and switches panels or submits. A
 * photo comes from the camera (then cropped) or from a single-pick gallery, and is saved,
 * previewed and uploaded. currentTYPE is set when an upload slot is tapped, and it routes both the
 * preview and the server address returned in uploadSuccess to that slot. The city list can be
 * requested only after a province is chosen.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.edmodo.cropper.util.AppInfo;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wq.photo.widget.PickConfig;
import com.zc.clb.R;
import com.zc.clb.app.Constants;
import com.zc.clb.di.component.DaggerReviewComponent;
import com.zc.clb.di.module.ReviewModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.ReviewContract;
import com.zc.clb.mvp.model.entity.City;
import com.zc.clb.mvp.model.entity.ImageBean;
import com.zc.clb.mvp.model.entity.Shop;
import com.zc.clb.mvp.presenter.ReviewPresenter;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.mvp.ui.widget.RoundedRectangleImageView;
import com.zc.clb.utils.BitmapUtils;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.ImageUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.UiUtils;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>描述：审核资料</p>
 */
public class ReviewActivity extends BaseLoadActivity<ReviewPresenter> implements ReviewContract.View {
    /**
     * First-step panel holding the text fields. goBack reads its visibility to decide whether to
     * close the screen or return from the photo step.
     */
    @BindView(R.id.layout_info)
    ScrollView scrollView1;
    /**
     * Second-step panel with the photo slots. It becomes visible only after goNext has passed
     * every first-step check.
     */
    @BindView(R.id.layout_img)
    ScrollView scrollView2;
    @BindView(R.id.nav_title)
    TextView tvTitle;
    @BindView(R.id.review_user_name)
    ClearEditText cetUserName;
    @BindView(R.id.review_identity)
    ClearEditText cetIdentity;
    @BindView(R.id.review_address)
    ClearEditText cetAddress;
    @BindView(R.id.review_city)
    TextView tvCity;
    @BindView(R.id.review_province)
    TextView tvProvince;
    @BindView(R.id.review_number)
    TextView cetNumber;
    @BindView(R.id.review_shop_name)
    TextView cetShopName;
    /**
     * Its label also holds the step state: goNext looks for 下一步 or 提交 in the text to choose
     * between validating and submitting.
     */
    @BindView(R.id.review_go)
    TextView tvGo;
    @BindView(R.id.review_upload_zhi_zhao_img)
    RoundedRectangleImageView imgZhiZhao;
    @BindView(R.id.review_upload_men_tou_img)
    RoundedRectangleImageView imgMenTou;
    @BindView(R.id.review_upload_shi_nei_img)
    RoundedRectangleImageView imgShiNei;
    /**
     * Image处理
     */
    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
    /**
     * Request codes matched in onActivityResult; gallery picks come back under
     * PickConfig.PICK_REQUEST_CODE instead.
     */
    private static final int PHOTO_REQUEST_CUT = 3;// 裁剪

    /**
     * Kept in a field so the confirm dialog's button listeners can dismiss it.
     */
    private Dialog dialog;
    /**
     * Province cache, set only by a non-empty rendProvinceList, so later taps show it without
     * asking the presenter again.
     */
    private ArrayList<City> mProvinceList;

    /**
     * Where the camera writes its photo. onActivityResult reads it back to start the crop, because
     * the result intent carries no image.
     */
    private Uri imageUri;// 原图路径
    /**
     * Where the crop writes its output; dispathCutPhoto opens this URI.
     */
    private Uri imageCropUri;// 裁剪后图片路径
    private RxPermissions mRxPermissions;
    /**
     * Holds the slot being filled. setImage and uploadSuccess read it when they run, so they act
     * on the slot tapped most recently.
     */
    private int currentTYPE = 0;
    private final int TYPE1 = 1;//身份证正面
    private final int TYPE3 = 3;//营业执照
    private final int TYPE4 = 4;//门头照
    private final int TYPE5 = 5;//室内照
    /**
     * Server image addresses set by uploadSuccess. They stay null until an upload succeeds and are
     * passed as-is to submitVerify.
     */
    private String frontPath;
    private String ZhiZhaoPath;
    private String menTouPath;
    private String shiNeiPath;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Created in the setup hook and handed out through getRxPermissions.
        mRxPermissions = new RxPermissions(this);
        // The component builds the presenter with this activity as its view; inject fills
        // mPresenter through ReviewActivity_MembersInjector.
        DaggerReviewComponent
                .builder()
                .appComponent(appComponent)
                .reviewModule(new ReviewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_review;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("审核资料");
        setTitle("审核资料");
        // The shop extra is optional. Without it the number field stays empty, and submit then
        // returns without calling the presenter.
        Shop shop = (Shop) getIntent().getSerializableExtra("shop");
        if (shop != null) {
            cetNumber.setText(shop.shopid);
            cetShopName.setText(shop.shopname);
        }
    }

    private void goBack() {
        // On the first step, back closes the screen. On the photo step it shows the first panel
        // again and restores the 下一步 label, which sends goNext back to validating.
        if (scrollView1.getVisibility() == View.VISIBLE) {
            killMyself();
        } else {
            scrollView1.setVisibility(View.VISIBLE);
            scrollView2.setVisibility(View.GONE);
            tvGo.setText("下一步");
        }
    }
    /**
     * Checks fields in order: name, ID number, city, address. If an empty field does not have
     * focus, the first tap only moves focus there; the error alert appears when that field is
     * already focused.
     */
    private void goNext() {
        String userName = cetUserName.getText().toString();
        String identity = cetIdentity.getText().toString();
        String address = cetAddress.getText().toString();
        String text = tvGo.getText().toString();
        if (text.contains("提交")) {
            submit(userName, identity, address);
        } else if (text.contains("下一步")) {
            if (TextUtils.isEmpty(userName)) {
                if (cetUserName.hasFocus()) {
                    UiUtils.alertShowError(this, "请填写真实姓名");
                } else {
                    cetUserName.setFocusable(true);
                    cetUserName.requestFocus();
                }
            } else if (TextUtils.isEmpty(identity)) {
                if (cetIdentity.hasFocus()) {
                    UiUtils.alertShowError(this, "请填写身份证号");
                } else {
                    cetIdentity.setFocusable(true);
                    cetIdentity.requestFocus();
                }
            }else if (TextUtils.isEmpty(cityId)) {
                UiUtils.alertShowError(this, "请选择城市");
            }  else if ( TextUtils.isEmpty(address)) {
                if (cetAddress.hasFocus()) {
                    UiUtils.alertShowError(this, "请填写地址");

                } else {
                    cetAddress.setFocusable(true);
                    cetAddress.requestFocus();
                }
            } else {
                // Every first-step check has passed, so the photo panel is shown and the new label
                // makes the next tap submit.
                scrollView1.setVisibility(View.GONE);
                scrollView2.setVisibility(View.VISIBLE);
                tvGo.setText("提交审核");
            }
        }
    }

    /**
     * Only the shop number is required here. Image addresses are sent whether or not their uploads
     * have finished.
     */
    private void submit(String userName,String identity, String address) {
        String number = cetNumber.getText().toString();
        if (TextUtils.isEmpty(number)) {
            return;
        }
        mPresenter.submitVerify(number, ZhiZhaoPath,frontPath,menTouPath,shiNeiPath,userName, identity, cityId, address);
    }

    /**
     * An empty string means not chosen. showCity sets cityId, and showProvince resets it when the
     * province changes.
     */
    private String provinceId = "";
    private String cityId = "";
    @OnClick({R.id.nav_back, R.id.review_go, R.id.review_upload_front, R.id.review_upload_zhi_zhao, R.id.review_upload_men_tou, R.id.review_upload_shi_nei,R.id.review_province_layout,R.id.review_city_layout})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.review_province_layout:
                // Shows the cached list when there is one; otherwise the presenter fetches it and
                // calls back rendProvinceList.
                if (mProvinceList != null && mProvinceList.size() > 0) {
                    showProvince(mProvinceList);
                } else {
                    mPresenter.getProvinceList(true, UserManage.getInstance().getUser().getToken());
                }
                break;
            case R.id.review_city_layout:
                if (!TextUtils.isEmpty(provinceId)) {
                    // Fetched on every tap without caching, because the list depends on the
                    // currently selected province.
                    mPresenter.getCityList(true, UserManage.getInstance().getUser().getToken(),provinceId);
                } else {
                    UiUtils.alertShowError(this, "请选择省份");
                }
                break;
            // currentTYPE is set before the picker opens, so the later result and upload go to
            // this slot.
            case R.id.review_upload_front:
                currentTYPE = TYPE1;
                showUploadPhoto("上传身份证正面");
                break;
            case R.id.review_upload_zhi_zhao:
                currentTYPE = TYPE3;
                showUploadPhoto("上传营业执照");
                break;
            case R.id.review_upload_men_tou:
                currentTYPE = TYPE4;
                showUploadPhoto("上传门头照");
                break;
            case R.id.review_upload_shi_nei:
                currentTYPE = TYPE5;
                showUploadPhoto("上传室内照");
                break;
            case R.id.review_go:
                goNext();
                break;
            case R.id.nav_back:
                goBack();
                break;
            default:
                break;
        }
    }
    /**
     * On API 23 and above the presenter handles the media permission before calling
     * onRequestMediaPermissionSuccess. Below that, the action sheet is shown directly.
     */
    public void showUploadPhoto(String title) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPresenter.getImagesMedia(title);
        } else {
            this.onRequestMediaPermissionSuccess(title);
        }
    }
    /**
     * Positions follow the item order in onRequestMediaPermissionSuccess: 0 is 拍照 and 1 is 从相册中选择.
     */
    private OnItemClickListener uploadListener = new OnItemClickListener() {
        @Override
        public void onItemClick(Object o, int position) {
            if (position == 0) {
                takeCamera();
            } else if (position == 1) {
                startActivityForPick(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
        }
    };
    /**
     * Opens a single-pick gallery with no camera and no crop. The path list comes back in
     * onActivityResult under PickConfig.PICK_REQUEST_CODE, in the "data" extra.
     */
    private void startActivityForPick(Uri uri) {
        new PickConfig.Builder(ReviewActivity.this)
                .maxPickSize(1)
                .isneedcamera(false)
                .spanCount(2)
                .isneedcrop(false)
                .isneedactionbar(false)
                .pickMode(PickConfig.MODE_SINGLE_PICK)
                .build();
    }
    /**
     * Gets a fresh output URI from ImageUtil and checks that some app handles IMAGE_CAPTURE. On
     * API 23 and above it grants that app read and write access to the URI. A SecurityException
     * shows a permission hint; any other exception shows a generic camera message.
     */
    private void takeCamera() {
        try {
            LogUtils.d("takeCamera");
            imageUri = ImageUtil.get24UrlDefault(ReviewActivity.this);
            if (imageUri != null) {
                Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                if (getImageByCamera.resolveActivity(getPackageManager()) != null) {
                    getImageByCamera.putExtra("return-data", false);
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        getImageByCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    getImageByCamera.putExtra("camerasensortype", 0);
                    getImageByCamera.putExtra("android.intent.extras.CAMERA_FACING", 0);
                    getImageByCamera.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()); // 输出图片的格式
                    getImageByCamera.putExtra("noFaceDetection", true);
                    startActivityForResult(getImageByCamera, PHOTO_REQUEST_TAKEPHOTO);
                } else {
                    Toast.makeText(ReviewActivity.this, "抱歉，打开相机失败！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ReviewActivity.this, "抱歉，搜索相册路径失败！", Toast.LENGTH_SHORT).show();
            }
        } catch (SecurityException ex) {
            ex.printStackTrace();
            Toast.makeText(ReviewActivity.this, "请开启相机访问权限！", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ReviewActivity.this, "请检查您的相机是否正常！", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Asks the system crop activity to write a JPEG to a new URI. Called with 800 and 480, the
     * crop box is held to an 800:480 (5:3) ratio and the output is 800x480.
     */
    private void startPhotoZoom(Uri uri, int widthProportion, int heightProportion) {
        try {
            LogUtils.d("startPhotoZoom");
            imageCropUri = ImageUtil.get24UrlDefault(ReviewActivity.this);
            if (imageCropUri != null) {

                Intent cropInent = new Intent("com.android.camera.action.CROP");
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    cropInent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    cropInent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                cropInent.setDataAndType(uri, "image/*");
                cropInent.putExtra("crop", "true");
                cropInent.putExtra("aspectX", widthProportion);
                cropInent.putExtra("aspectY", heightProportion);
                cropInent.putExtra("outputX", widthProportion);
                cropInent.putExtra("outputY", heightProportion);
                cropInent.putExtra("return-data", false);
                cropInent.putExtra(MediaStore.EXTRA_OUTPUT, imageCropUri);
                cropInent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                cropInent.putExtra("noFaceDetection", true);
                startActivityForResult(cropInent, PHOTO_REQUEST_CUT);
            } else {
                Toast.makeText(ReviewActivity.this, "抱歉，搜索相册路径失败！", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ReviewActivity.this, "抱歉，无法启动裁剪功能", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PHOTO_REQUEST_TAKEPHOTO:
                // A cancelled capture starts no crop. Only camera shots are
                // cropped; gallery picks skip this.
                if (RESULT_OK == resultCode) {
                    startPhotoZoom(imageUri, 800, 480);
                }
                break;
            case PHOTO_REQUEST_CUT:
                // Reads whatever the crop wrote to imageCropUri; failures are caught inside
                // dispathCutPhoto.
                dispathCutPhoto();
                break;
            case PickConfig.PICK_REQUEST_CODE:
                if(data!=null&&resultCode==RESULT_OK){
                    ArrayList<String> paths = data.getStringArrayListExtra("data");
                    if(paths!=null){
                        // The max of 1 matches the single-pick mode set in startActivityForPick.
                        new MyAsyncTask(paths,1).execute();
                    }else{
                        LogUtils.d("paths is null");
                    }
                }else{
                    LogUtils.d("intent is null");
                }
                break;
        }

    }
    /**
     * Pairs a decoded bitmap with the path of its saved copy, for passing from the background task
     * to setImage.
     */
    public class ImageItem implements Serializable{
        public String id;
        public Bitmap bitmap;
        public String imagePath;
    }
    /**
     * Decodes and compresses the picked file off the main thread and saves the copy in the app
     * root directory. onPostExecute then runs on the main thread and hands the first result to
     * setImage.
     */
    public class MyAsyncTask extends AsyncTask<String, Integer, ArrayList<ImageItem>> {
        private ArrayList<String> paths = null;
        private  int mMax;
        public MyAsyncTask(ArrayList<String> paths,int max){
            this.paths = paths;
            mMax = max;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<ImageItem> doInBackground(String... params) {
            Bitmap bitmap;
            ArrayList<ImageItem> SelectBitmap = new ArrayList<>();
            if(paths!=null){
                // Iterates mMax times rather than paths.size(), taking entries by index from the
                // start of the list.
                for(int i = 0;i<mMax;i++) {
                    String oldPath = paths.get(i);
                    String appRootDir = AppInfo.GetAppRootDir(BaseApplication.GetAppContext());
                    // An item is skipped when there is no app storage directory or the path is
                    // empty. If every item is skipped, onPostExecute does nothing.
                    if(TextUtils.isEmpty(appRootDir)||TextUtils.isEmpty(oldPath)){
                        LogUtils.d("没有存储空间");
                        continue;
                    }
                    bitmap = BitmapUtils.decodeFile(oldPath, Constants.COMPRESS_WIDTH, Constants.COMPRESS_HIGH);
                    ImageItem imageItem = new ImageItem();
                    imageItem.bitmap = bitmap;
                    // The substring starts at the last slash and keeps it, so "/x/y/a.jpg" gives
                    // "/a.jpg" and the new path is appRootDir + "/a.jpg".
                    String fileName = oldPath.substring(oldPath.lastIndexOf("/"));
                    String newPath = appRootDir + fileName;
                    LogUtils.d(newPath);
                    ImageUtil.saveBitmap2File(newPath,bitmap);
                    imageItem.imagePath = newPath;
                    SelectBitmap.add(imageItem);
                }
            }
            return SelectBitmap;
        }


        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(ArrayList<ImageItem> imageItems) {
            super.onPostExecute(imageItems);
            // Only the first item is used, matching the single-pick flow.
            if(imageItems!=null&&imageItems.size()>0){
                    ImageItem imageItem = imageItems.get(0);
                    setImage(imageItem.imagePath,imageItem.bitmap);
            }
        }
    }
    /**
     * Decodes the cropped image, closing the stream in finally, and saves a copy under the camera
     * path with a generated file name before passing it to setImage. Any exception is only
     * printed, so nothing is previewed or uploaded.
     */
    private void dispathCutPhoto() {
        try {
            LogUtils.d("dispathCutPhoto");
            ContentResolver resolver = this.getContentResolver();
            InputStream fis = resolver.openInputStream(imageCropUri);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(fis);
            } finally {
                if (fis != null) {
                    fis.close();
                }
            }
            String path = ImageUtil.getCameraPath();
            String photoFileName = ImageUtil.getPhotoFileName();
            String newPath = path + photoFileName;
            ImageUtil.saveBitmap2File(newPath,bitmap);

            setImage(newPath,bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the file to the presenter under the map key "file" and starts the progress display
     * with 20*1000 (20000). uploadSuccess or uploadFail hides it through hideLoading. The preview
     * is shown only for the slots listed in the switch.
     */
    private void setImage(String path,Bitmap bitmap) {
        File file = new File(path);
        HashMap<String, File> fileMap = new HashMap<String, File>();
        fileMap.put("file", file);
        LogUtils.d("newPath="+path);
        switch (currentTYPE) {

            case TYPE3:
                imgZhiZhao.setImageBitmap(bitmap);
                break;
            case TYPE4:
                imgMenTou.setImageBitmap(bitmap);
                break;
            case TYPE5:
                imgShiNei.setImageBitmap(bitmap);
                break;
        }
        mPresenter.uploadFile(fileMap);
        showProgress(20*1000, IView.LoadType.UP_PROGRESS);
    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void uploadProgress(int progress) {
        // Forwards the presenter's upload progress to the loading display opened in setImage.
        setLoadProgress(progress);
    }

    @Override
    public void uploadSuccess(ImageBean result) {
        // Stores the returned address in the slot that currentTYPE names at the moment the
        // callback runs.
        switch (currentTYPE) {
            case TYPE1:
                frontPath = result.imgsrc;
                break;
            case TYPE3:
                ZhiZhaoPath = result.imgsrc;
                break;
            case TYPE4:
                menTouPath = result.imgsrc;
                break;
            case TYPE5:
                shiNeiPath = result.imgsrc;
                break;
        }
        hideLoading();
    }

    @Override
    public void uploadFail(String errorMsg) {
        UiUtils.alertShowError(this, errorMsg);
        hideLoading();
    }

    @Override
    public void rendProvinceList(ArrayList<City> list) {
        // An empty or null result leaves the cache unset, so the next tap on the province row asks
        // again.
        if (list != null && list.size() > 0) {
            this.mProvinceList = list;
            showProvince(list);
        }
    }

    /**
     * Builds the names array in list order, so a tapped position maps directly to both tagName and
     * list.
     */
    private void showProvince(ArrayList<City> list) {
        final String[] tagName = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            tagName[i] = list.get(i).name;
        }
        new AlertView(null, null, null, null,
                tagName,
                ReviewActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position < tagName.length) {
                    // Choosing a different province clears the city and its label, so a city from
                    // the old province is never submitted. Picking the same province again keeps
                    // the city.
                    if (!TextUtils.equals(provinceId, list.get(position).id)) {
                        cityId = "";
                        tvCity.setText("");
                    }
                    provinceId = list.get(position).id;
                    tvProvince.setText(tagName[position]);
                }
            }
        }).setCancelable(true).show();
    }


    @Override
    public void rendCityList(ArrayList<City> list) {
        // An empty or null list shows nothing.
        if (list != null && list.size() > 0) {
            showCity(list);
        }
    }
    /**
     * 知道了 dismisses the dialog and closes the screen. 联系客服 dismisses it and passes the fixed
     * number to the presenter's callPhone.
     */
    private void showDialog(String message) {
        dialog = DialogUtil.showCommonConfirm(this, message,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        killMyself();
                    }
                },
                "知道了",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        mPresenter.callPhone("02100000000");
                    }
                },
                "联系客服");
        dialog.show();
    }
    @Override
    public void renderAddResult(Boolean isSuccess) {
        // Only a successful submit reaches the user here; false produces no feedback from this
        // method.
        if (isSuccess) {
            showDialog("您将在三个工作日内接到宠小二的审核电话，着急的宠老板们也可以主动电话联系我们哦！");
        }
    }



    @Override
    public void onRequestPermissionSuccess(String data) {
        LogUtils.d("电话："+data);
        // Formats the number into a tel: URI, so "123" becomes "tel:123". ACTION_CALL places the
        // call directly rather than opening the dialer.
        Uri uri = Uri.parse(String.format("tel:%s", data));
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        launchActivity(intent);
    }
    @Override
    public void onRequestMediaPermissionSuccess(String data) {
        // Uses the tapped slot's title, a 取消 button and two options handled by uploadListener.
        new AlertView(data, null, "取消", null, new String[]{"拍照", "从相册中选择"}, ReviewActivity.this, AlertView.Style.ActionSheet, uploadListener).show();
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public void startLoadMore() {

    }

    @Override
    public void endLoadMore() {

    }
    private void showCity(ArrayList<City> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        // 城市少于三个时前后各加一个空项
        final ArrayList<City> citys = new ArrayList<City>();
        if (list.size() < 3) {
            citys.add(new City());
            citys.addAll(list);
            citys.add(new City());
        } else {
            citys.addAll(list);
        }

        final String[] tagName = new String[citys.size()];
        for (int i = 0; i < citys.size(); i++) {
            tagName[i] = citys.get(i).name;
        }
        new AlertView(null, null, null, null,
                tagName,
                ReviewActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position < tagName.length) {
                    // Indexes citys, the padded list, so positions line up with tagName. With two
                    // cities the sheet shows four rows, and position 1 is the first real city.
                    cityId = citys.get(position).id;
                    tvCity.setText(tagName[position]);
                }
            }
        }).setCancelable(true).show();
    }
}
