/*
 * Runs the app's start-up and account flows end to end under Robolectric. Each test starts from
 * the launcher and moves through the screens by typing into and tapping their views. It then
 * checks both what the screens show and what the inherited server's store and request log
 * recorded. Tests seed store rows before launching and read them back afterwards. Each `next(...)`
 * follows the tap or launch that starts that screen. Repeated sign-ins on one LoginActivity are
 * separated by `pause(THROTTLE)` so that screen does not drop the later tap.
 */
package com.zc.clb.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.edmodo.cropper.util.AppInfo;
import com.wq.photo.MediaChoseActivity;
import com.zc.clb.JobsTest;
import com.zc.clb.R;
import com.zc.clb.TestServer;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.model.entity.IndexStat;
import com.zc.clb.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import static com.zc.clb.TestServer.click;
import static com.zc.clb.TestServer.dialog;
import static com.zc.clb.TestServer.find;
import static com.zc.clb.TestServer.launch;
import static com.zc.clb.TestServer.next;
import static com.zc.clb.TestServer.pause;
import static com.zc.clb.TestServer.signIn;
import static com.zc.clb.TestServer.started;
import static com.zc.clb.TestServer.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start, sign in, register, password, review documents and an expired session,
 * each from the app's start against the backend stand-in, through the screens' own views.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends JobsTest {
    /**
     * The store's seeded account; every sign-in here uses it, except where a test passes empty
     * fields or a wrong password on purpose.
     */
    private static final String PHONE = Store.accountPhone();
    private static final String PASSWORD = Store.accountPassword();
    /** LoginActivity lets one tap of 登录 through per two seconds (real time). */
    private static final long THROTTLE = 2100;

    /**
     * The first launch has no stored token, so it lands on LoginActivity; the second launch below
     * reuses the saved token and goes straight to the main screen.
     */
    @Test
    public void startOpensSignInWithoutATokenAndTheMainScreenWithOne() throws Exception {
        launch();
        signIn(next(LoginActivity.class), PHONE, PASSWORD);
        next(TabMainActivity.class);
        String token = UserManage.getInstance().getUser().getToken();
        assertNotNull(server.store().session(token));

        // With a token saved, the launcher forwards to TabMainActivity and finishes itself, so
        // `isFinishing()` is true.
        Activity launcher = launch();
        TabMainActivity main = next(TabMainActivity.class);
        assertTrue(launcher.isFinishing());
        // The index request carries the token from the first sign-in, which shows the saved token
        // was reused rather than a new sign-in made.
        assertEquals(token, server.last("indexStat").str("token"));
        // The launcher passes the index figures to the main screen as an intent extra; the seeded
        // shop has no pending bookings, hence "0".
        assertEquals("0", ((IndexStat) main.getIntent().getSerializableExtra("indexStat")).remainCount);
        // The count and its label render in one text view split by a newline, and the text appears
        // only after the screen has bound the figures, hence the wait.
        waitFor(() -> find(main.getWindow().getDecorView(), "0\n预约服务") != null);
    }

    @Test
    public void aNewerVersionForcesTheUpdateAndDownloadsIt() throws Exception {
        // Seeds a version row that the launcher treats as newer than the running build, which
        // makes it show the update dialog.
        server.store().insert("versions", new Store.Row().with("app_id", "1").with("version_code", "2.0")
                .with("version_mini", "2").with("apk_url", "clb-2.0.apk").with("upgrade_point", "修复 已知问题；新增 寄养管理")
                .with("update_time", Store.now()));
        // Storage permissions are granted up front so the download can write its file without a
        // runtime prompt halting the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity launcher = launch();
        Dialog update = dialog("发现新版本");
        assertTrue(text(update.findViewById(R.id.update_time)).startsWith("V2.0\n"));
        assertTrue(text(update.findViewById(R.id.update_content)).contains("寄养管理"));
        // A dialog that cannot be cancelled leaves the user no way past it except 立即更新, which is
        // what makes this update forced.
        assertFalse(shadowOf(update).isCancelable());

        click(update, "立即更新");
        // The app keeps the file, then refuses to install it: this build's package is not signed
        // like the installed app.
        dialog("下载失败，请检测网络是否通畅");
        // The download URL is built from the row's apk_url under the server's apk folder.
        assertTrue(server.requests.stream().anyMatch(r -> r.path.equals("/Public/shopappapk/clb-2.0.apk")));
        File saved = new File(AppInfo.GetAppRootDir(launcher), "clb-2.0.apk");
        // The saved file must match byte for byte what the server serves for the apk, here the
        // test build's resources package.
        assertArrayEquals(Files.readAllBytes(new File("target/resources.apk").toPath()), Files.readAllBytes(saved.toPath()));
        // No installer or other activity is started after the failed install.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void signInNeedsThePhoneAndTheRightPassword() throws Exception {
        launch();
        LoginActivity login = next(LoginActivity.class);
        // Empty phone and password are refused with the account prompt before any successful
        // sign-in.
        signIn(login, "", "");
        dialog("请输入账号");
        // Waits out the sign-in throttle so this second tap on the same screen is not swallowed.
        pause(THROTTLE);
        signIn(login, PHONE, "654321");
        dialog("账号或密码错误");
        pause(THROTTLE);
        signIn(login, PHONE, PASSWORD);
        next(TabMainActivity.class);
        assertTrue(login.isFinishing());
        assertNotNull(server.store().session(UserManage.getInstance().getUser().getToken()));
        // A successful sign-in stores the device number sent with the login request as the user's
        // known device.
        assertEquals(server.last("login").str("devNumber"), server.store().user(PHONE).str("device"));
    }

    @Test
    public void aNewDeviceSignsInWithTheSmsCode() throws Exception {
        // Makes the stored device differ from this one, so sign-in asks for SMS confirmation
        // instead of going straight through.
        server.store().set(server.store().user(PHONE), "device", "another-phone");
        launch();
        signIn(next(LoginActivity.class), PHONE, PASSWORD);
        Dialog confirm = dialog("手机号：" + PHONE);
        click(confirm, "获取验证码");
        dialog("发送成功，请留意短信！");
        ((TextView) confirm.findViewById(R.id.confirm_code)).setText(server.store().code(PHONE));
        click(confirm, "确定");
        next(TabMainActivity.class);
        assertEquals(server.last("login").str("devNumber"), server.store().user(PHONE).str("device"));
    }

    @Test
    public void lockedAndUnreviewedShopsGetTheirDialogs() throws Exception {
        launch();
        LoginActivity login = next(LoginActivity.class);
        // The lock is set after the login screen is open, so only the sign-in request sees it.
        server.store().setLocked(PHONE, true);
        signIn(login, PHONE, PASSWORD);
        Dialog locked = dialog("该账号已被锁定，是否马上联系");
        // 暂不 only dismisses the dialog; the test then reuses the same login screen.
        click(locked, "暂不");
        assertFalse(locked.isShowing());

        server.store().setLocked(PHONE, false);
        // Each pair is a review status and the dialog text it produces at sign-in; both lead to
        // ReviewActivity through 提交资料.
        String[][] states = {{Store.UNREVIEWED, "您的店铺未审核，请完善资料"}, {Store.REJECTED, "您的店铺审核未通过，请完善资料"}};
        for (String[] state : states) {
            server.store().setReview(PHONE, state[0]);
            // Each pass signs in again on the same screen, so the throttle must be waited out
            // first.
            pause(THROTTLE);
            signIn(login, PHONE, PASSWORD);
            click(dialog(state[1]), "提交资料");
            ReviewActivity review = next(ReviewActivity.class);
            // The review screen shows the shop's store id and the seeded shop name.
            assertEquals(server.store().shopOf(PHONE).str("id"), text(review.findViewById(R.id.review_number)));
            assertEquals("爱宠小店", text(review.findViewById(R.id.review_shop_name)));
        }
    }

    @Test
    public void registerMakesAShopThatWaitsForItsDocuments() throws Exception {
        // Registers a fresh phone that the store does not hold yet, so the shop and user rows
        // asserted below are new.
        RegisterActivity register = openRegister();
        type(register, R.id.register_phone, "13900000001");
        click(register.findViewById(R.id.register_get_code));
        dialog("发送成功，请留意短信！");
        type(register, R.id.register_code, server.store().code("13900000001"));
        type(register, R.id.register_psw, "246810");
        type(register, R.id.register_psw_confirm, "246810");
        type(register, R.id.register_shop_name, "汪汪宠物店");
        click(register.findViewById(R.id.register_agree));
        // The agreement must be accepted through its go button and its result handed back before
        // register_go will go through.
        answer(register, next(RegisterAgreeActivity.class), R.id.add_product_go);
        click(register.findViewById(R.id.register_go));
        click(dialog("注册成功，提交资料完成审核"), "提交资料");

        ReviewActivity review = next(ReviewActivity.class);
        assertTrue(register.isFinishing());
        Store.Row shop = server.store().shopOf("13900000001");
        assertEquals("汪汪宠物店", shop.str("shopname"));
        assertEquals(Store.UNREVIEWED, shop.str("status"));
        // The store keeps the password exactly as typed.
        assertEquals("246810", server.store().user("13900000001").str("password"));
        assertEquals(shop.str("id"), text(review.findViewById(R.id.review_number)));
        assertEquals("汪汪宠物店", text(review.findViewById(R.id.review_shop_name)));
    }

    @Test
    public void theAgreementTicksTheBoxOnlyWhenAccepted() throws Exception {
        RegisterActivity register = openRegister();
        CheckBox box = register.findViewById(R.id.register_agree);
        // Tapping the unticked box opens the agreement instead of ticking it, so the box stays
        // unchecked until the agreement answers.
        click(box);
        RegisterAgreeActivity agreement = next(RegisterAgreeActivity.class);
        assertFalse(box.isChecked());
        assertEquals("服务使用协议", text(agreement.findViewById(R.id.nav_title)));
        // Backing out of the agreement returns no acceptance, so the box stays unticked.
        answer(register, agreement, R.id.nav_back);
        assertFalse(box.isChecked());

        click(box);
        answer(register, next(RegisterAgreeActivity.class), R.id.add_product_go);
        assertTrue(box.isChecked());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        launch();
        click(next(LoginActivity.class).findViewById(R.id.login_forget_password));
        ForgotPasswordActivity forgot = next(ForgotPasswordActivity.class);
        type(forgot, R.id.forgot_password_phone, PHONE);
        click(forgot.findViewById(R.id.forgot_password_get_code));
        dialog("发送成功，请留意短信！");
        type(forgot, R.id.forgot_password_code, server.store().code(PHONE));
        type(forgot, R.id.forgot_password_psw, "888888");
        click(forgot.findViewById(R.id.forgot_password_go));
        click(dialog("修改成功，请重新登录！"), "确定");
        assertTrue(forgot.isFinishing());
        assertEquals("888888", server.store().user(PHONE).str("password"));
    }

    @Test
    public void reviewDocumentsAreSubmittedAndThenTheShopSignsIn() throws Exception {
        // Grants every permission the review flow asks for, so no runtime prompt interrupts the
        // picker, upload or call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Writes one 64×48 JPEG into the public Pictures folder so the gallery picker has a single
        // item at position 0.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(pictures, "shop.jpg"))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        server.store().setReview(PHONE, Store.REJECTED);
        launch();
        LoginActivity login = next(LoginActivity.class);
        signIn(login, PHONE, PASSWORD);
        click(dialog("您的店铺审核未通过，请完善资料"), "提交资料");

        ReviewActivity review = next(ReviewActivity.class);
        type(review, R.id.review_user_name, "李四");
        type(review, R.id.review_identity, "440101199001011234");
        click(review.findViewById(R.id.review_province_layout));
        click(dialog("广东省"), "广东省");
        click(review.findViewById(R.id.review_city_layout));
        click(dialog("深圳市"), "深圳市");
        type(review, R.id.review_address, "南山区科技路1号");
        click(review.findViewById(R.id.review_go));

        // Upload slots in tap order; the store names uploads 1.jpg to 4.jpg in arrival order,
        // which the audit assertions rely on (front card first, shop interior last).
        int[] slots = {R.id.review_upload_front, R.id.review_upload_zhi_zhao, R.id.review_upload_men_tou, R.id.review_upload_shi_nei};
        for (int i = 0; i < slots.length; i++) {
            click(review.findViewById(slots[i]));
            click(dialog("从相册中选择"), "从相册中选择");
            // The picker is started by the review screen, and its result is delivered by hand
            // below because Robolectric does not route it back.
            MediaChoseActivity picker = next(MediaChoseActivity.class);
            shadowOf(list(picker.getWindow().getDecorView())).performItemClick(0);
            shadowOf(review).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            // The lambda needs an effectively final copy of the count. For the second slot it
            // waits for /Uploads/2.jpg and for the progress dialog to close.
            int uploads = i + 1;
            waitFor(() -> server.store().file("/Uploads/" + uploads + ".jpg") != null && !showing("上传进度"));
        }
        click(review.findViewById(R.id.review_go));
        click(dialog("您将在三个工作日内接到宠小二的审核电话，着急的宠老板们也可以主动电话联系我们哦！"), "联系客服");
        // A one-element array lets the lambda keep the intent it pulled.
        Intent[] call = new Intent[1];
        // Each poll consumes one started activity, so other started activities are skipped until
        // the call intent comes up.
        waitFor(() -> (call[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_CALL.equals(call[0].getAction()));
        assertEquals("tel:02100000000", call[0].getDataString());

        Store.Row audit = server.store().first("audits", row -> true);
        assertEquals(server.store().shopOf(PHONE).str("id"), audit.str("shopid"));
        assertEquals("/Uploads/1.jpg", audit.str("card"));
        assertEquals("/Uploads/2.jpg", audit.str("licence"));
        assertEquals("/Uploads/3.jpg", audit.str("outroom"));
        assertEquals("/Uploads/4.jpg", audit.str("inroom"));
        assertEquals("302", audit.str("cityid"));
        assertEquals("李四", audit.str("truename"));
        // Submitting the documents moves the shop to REVIEWED, which is why the sign-in below
        // reaches the main screen.
        assertEquals(Store.REVIEWED, server.store().shopOf(PHONE).str("status"));

        pause(THROTTLE);
        signIn(login, PHONE, PASSWORD);
        next(TabMainActivity.class);
    }

    @Test
    public void anExpiredTokenSendsTheUserBackToSignIn() throws Exception {
        launch();
        signIn(next(LoginActivity.class), PHONE, PASSWORD);
        // Builds the main screen from the intent the sign-in started, keeping the controller so
        // its lifecycle can be driven below.
        ActivityController<TabMainActivity> main = Robolectric.buildActivity(TabMainActivity.class, started(TabMainActivity.class)).setup();
        TestServer.settle(); // the main screen's first answers, while the token is good
        assertNotNull(server.last("indexStat"));
        // Ends the session in the store while the screen still holds the token, so its next
        // request is refused.
        server.store().signOut(UserManage.getInstance().getUser().getToken());

        main.pause().resume(); // back on the main screen, its home page asks again
        click(dialog("token已过期，请重新登录！"), "确定");
        next(LoginActivity.class);
        // Confirming the expiry dialog sends the user to sign-in and closes the main screen.
        assertTrue(main.get().isFinishing());
    }

    private static RegisterActivity openRegister() throws Exception {
        launch();
        // Register is reached only from the login screen's link, so a launch and LoginActivity
        // come first.
        click(next(LoginActivity.class).findViewById(R.id.login_registered));
        return next(RegisterActivity.class);
    }

    /** Taps the agreement's button and hands its result back to the register screen. */
    private static void answer(RegisterActivity register, RegisterAgreeActivity agreement, int button) {
        click(agreement.findViewById(button));
        assertTrue(agreement.isFinishing());
        // Results are not routed back by Robolectric, so the agreement's code and data are passed
        // to the register screen directly.
        shadowOf(register).receiveResult(agreement.getIntent(), shadowOf(agreement).getResultCode(), shadowOf(agreement).getResultIntent());
    }

    /**
     * Sets the text directly; no key events are sent, so only listeners that react to text changes
     * fire.
     */
    private static void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Depth-first search that checks a view's children before the view itself, returning the first
     * ListView found or null if there is none.
     */
    private static ListView list(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = list(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return view instanceof ListView ? (ListView) view : null;
    }

    /**
     * Looks through every dialog shown so far, counting only those still showing; true if one of
     * them contains the text.
     */
    private static boolean showing(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }
}
