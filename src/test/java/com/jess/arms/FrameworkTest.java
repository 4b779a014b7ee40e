/*
 * Robolectric tests of three framework behaviours. The first checks BaseActivity's start and
 * teardown order through a shared events list that ScreenActivity and Presenter append to. The
 * second checks that DefaultAdapter passes rows their data index past a header while clicks report
 * the adapter position. The third checks that PermissionUtil reports grants and refusals through
 * its three callbacks.
 */
package com.jess.arms;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The framework rules the screens rest on: start-up and teardown order, the list adapter's header
 * offset, and the permission answers.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
    /**
     * Static, so it keeps entries between runs; each check clears it before building an activity.
     */
    static final List<String> events = new ArrayList<>();

    /**
     * Records only its destruction, so the test can see it comes after the activity's requests are
     * disposed.
     */
    public static class Presenter implements IPresenter {
        @Override
        public void onDestroy() {
            events.add("presenter destroyed");
        }
    }

    public static class ScreenActivity extends BaseActivity<Presenter> implements IView {
        @Override
        public void setupActivityComponent(AppComponent appComponent) {
            events.add("setup");
            // The extra defaults to true; false leaves the presenter unset, and the second run
            // shows that teardown still works without it.
            if (getIntent().getBooleanExtra("inject", true)) {
                BaseActivity_MembersInjector.injectMPresenter(this, new Presenter());
            }
        }

        @Override
        public int initView(Bundle savedInstanceState) {
            events.add("initView");
            return 0;
        }

        @Override
        public void initData(Bundle savedInstanceState) {
            events.add("initData");
            // Observable.never never ends by itself, so "request dropped" appears only when the
            // lifecycle binding disposes the subscription.
            Observable.never().doOnDispose(() -> events.add("request dropped"))
                    .compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe();
        }
    }

    @Test
    public void screenStartsInOrderAndDropsItsRequestsBeforeThePresenter() {
        events.clear();
        // setup runs creation through resume and destroy ends the activity. The expected order
        // shows the request disposed before the presenter's onDestroy.
        Robolectric.buildActivity(ScreenActivity.class).setup().destroy();
        assertEquals(Arrays.asList("setup", "initView", "initData", "request dropped", "presenter destroyed"), events);

        events.clear();
        ActivityController<ScreenActivity> withoutPresenter = Robolectric.buildActivity(ScreenActivity.class,
                new android.content.Intent().putExtra("inject", false));
        withoutPresenter.setup().destroy();
        // Without a presenter, nothing follows the dropped request.
        assertEquals(Arrays.asList("setup", "initView", "initData", "request dropped"), events);
    }

    /**
     * Writes "position:data", so the test can read which position the adapter hands to setData.
     */
    static class TextHolder extends BaseHolder<String> {
        TextHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(String data, int position) {
            ((TextView) itemView).setText(position + ":" + data);
        }
    }

    @Test
    public void adapterGivesRowsTheirItemPastTheHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DefaultAdapter<String> adapter = new DefaultAdapter<String>(new ArrayList<>(Arrays.asList("猫粮", "狗粮"))) {
            @Override
            public BaseHolder<String> getHolder(View v, int viewType) {
                return new TextHolder(v);
            }

            @Override
            public int getLayoutId(int viewType) {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            protected void onBindHeaderView(View view) {
            }

            @Override
            protected void onBindFooterView(View view) {
            }
        };
        // The header takes adapter position 0, which pushes both items down by one.
        adapter.addHeaderView(new TextView(activity));
        List<String> clicks = new ArrayList<>();
        adapter.setOnItemClickListener((view, viewType, data, position) -> clicks.add(data + "@" + position));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Exact measure and layout give the RecyclerView a size, so it creates its children
        // without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // Child 2 is the third row: header, 猫粮, 狗粮. Its "1:狗粮" shows that setData gets the data
        // index, while the click below records adapter position 2.
        TextView second = (TextView) list.getChildAt(2);
        assertEquals("1:狗粮", second.getText().toString());
        second.performClick();
        // Tapping the header (child 0) must add no click.
        list.getChildAt(0).performClick();
        assertEquals(Arrays.asList("狗粮@2"), clicks);
    }

    @Test
    public void permissionsAnswerWhatAndroidAnswers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only READ_PHONE_STATE is granted; CALL_PHONE stays refused.
        shadowOf(BaseApplication.GetAppContext()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        List<String> answers = new ArrayList<>();
        PermissionUtil.RequestPermission callback = new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                answers.add("granted");
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                answers.add("denied " + permissions);
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                answers.add("never " + permissions);
            }
        };
        AppComponent component = BaseApplication.GetAppContext().getAppComponent();

        PermissionUtil.readPhonestate(callback, new RxPermissions(activity), component.rxErrorHandler());
        PermissionUtil.callPhone(callback, new RxPermissions(activity), component.rxErrorHandler());
        // In call order, the expected answers are: success for the granted permission,
        // ask-never-again for CALL_PHONE through a real RxPermissions, and plain failure when
        // RxPermissions is null.
        PermissionUtil.callPhone(callback, null, component.rxErrorHandler());

        assertEquals(Arrays.asList("granted", "never [android.permission.CALL_PHONE]",
                "denied [android.permission.CALL_PHONE]"), answers);
    }
}
