/*
 * Robolectric tests that open the app's dialogs, pickers and tag grid from a plain Activity, press
 * their buttons with performClick, and log every callback as a string in calls, so both order and
 * arguments are checked by comparing that list. Dialogs that the helpers show without returning
 * them are fetched with ShadowDialog.getLatestDialog. idle runs the tasks already queued on the
 * main looper, letting dismissals and RecyclerView layout finish before the asserts. The tag-grid
 * test drives SearchAdapter with a 3-span GridLayoutManager whose SectionedSpanSizeLookup widens
 * header and foot rows.
 */
package com.zc.clb.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.HotelEntity;
import com.zc.clb.mvp.model.entity.RevokeCheck2;
import com.zc.clb.mvp.ui.adapter.seach.SearchAdapter;
import com.zc.clb.mvp.ui.adapter.seach.SectionedSpanSizeLookup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dialogs show what their callers give them and hand back what the user does; the tag grid
 * keeps one tag per group and its foot reports and resets the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    /**
     * Callback log; JUnit builds a new test instance per method, so each test starts with it
     * empty.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void alertsAndConfirmsShowTheTextAndCallBack() {
        // 确认框: only the buttons given a listener show, with the given words.
        Dialog confirm = DialogUtil.showCommonConfirm(activity, "确认删除该预约吗？",
                v -> calls.add("ok"), "继续保存", v -> calls.add("cancel"), "暂不保存");
        // show() is called here before the dialog's views are read.
        confirm.show();
        assertEquals("确认删除该预约吗？", text(confirm, R.id.dialog_message));
        Button ok = (Button) confirm.findViewById(R.id.dialog_ok);
        assertEquals("继续保存", ok.getText().toString());
        ok.performClick();
        confirm.findViewById(R.id.dialog_cancel).performClick();
        // The ok and cancel listeners run in the order pressed.
        assertEquals(Arrays.asList("ok", "cancel"), calls);
        // With one listener and a null, only the ok button is expected to show.
        Dialog okOnly = DialogUtil.showCommonConfirm(activity, "确认入库吗？", v -> { }, null);
        assertEquals(View.VISIBLE, okOnly.findViewById(R.id.dialog_ok).getVisibility());
        assertEquals(View.GONE, okOnly.findViewById(R.id.dialog_cancel).getVisibility());

        // 成功提示: a tap on the text closes it and the listener runs.
        UiUtils.alertShowSuccess(activity, "新增成功!", d -> calls.add("dismissed"));
        // The success alert is shown by the helper itself and not returned, so it is fetched as
        // the latest dialog.
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        assertEquals("新增成功!", text(success, R.id.dialog_message));
        success.findViewById(R.id.dialog_message).performClick();
        // idle lets the dismissal and its listener run before the asserts.
        idle();
        assertFalse(success.isShowing());
        assertEquals("dismissed", calls.get(calls.size() - 1));

        // Not cancelable: Back leaves it up, only the tap closes it.
        UiUtils.alertShowSuccess(activity, "支付成功", d -> calls.add("paid"), false);
        Dialog paid = ShadowDialog.getLatestDialog();
        // With the extra false argument, Back does not dismiss; after the tap the last logged call
        // is the one from this dialog.
        paid.onBackPressed();
        idle();
        assertTrue(paid.isShowing());
        paid.findViewById(R.id.dialog_message).performClick();
        idle();
        assertEquals("paid", calls.get(calls.size() - 1));

        UiUtils.alertShowCommon(activity, "入库成功！");
        assertEquals("入库成功！", text(ShadowDialog.getLatestDialog(), R.id.dialog_message));

        // 验证码: an empty code is refused with an error, a typed one is handed on.
        calls.clear();
        // The getCode listener cancels the countdown it is handed, so nothing keeps ticking
        // through later idle calls.
        Dialog code = DialogUtil.showConfirm(activity, "13800000000", new DialogUtil.ConfirmDialogListener() {
            @Override
            public void ok(String c) {
                calls.add("code " + c);
            }

            @Override
            public void getCode(DialogUtil.TimeCount time, String phone) {
                calls.add("send " + phone);
                time.cancel();
            }
        }, v -> calls.add("cancel"));
        code.show();
        assertEquals("手机号：13800000000", text(code, R.id.dialog_message));
        code.findViewById(R.id.btn_ok).performClick();
        // OK with an empty code opens a separate alert with "请输入验证码" and, judging by the final
        // log, never calls ok.
        assertEquals("请输入验证码", text(ShadowDialog.getLatestDialog(), R.id.dialog_message));
        code.findViewById(R.id.confirm_get_code).performClick();
        // The get-code button stays disabled after its click even though the countdown was
        // cancelled.
        assertFalse(code.findViewById(R.id.confirm_get_code).isEnabled());
        ((TextView) code.findViewById(R.id.confirm_code)).setText("1234");
        code.findViewById(R.id.btn_ok).performClick();
        // The log holds only the send and the typed code; nothing comes from the refused attempt.
        assertEquals(Arrays.asList("send 13800000000", "code 1234"), calls);
    }

    @Test
    public void pickersWriteTheChoiceBack() {
        TextView time = new TextView(activity);
        // Confirming without scrolling writes the first time into the TextView, reports position 0
        // and closes the wheel.
        DialogUtil.showSelectTime(activity, time, Arrays.asList("09:00", "10:00"), p -> calls.add("at " + p));
        Dialog wheel = ShadowDialog.getLatestDialog();
        assertTrue(wheel.isShowing());
        wheel.findViewById(R.id.dialog_ok).performClick();
        idle();
        assertEquals("09:00", time.getText().toString());
        assertEquals(Arrays.asList("at 0"), calls);
        assertFalse(wheel.isShowing());

        // 数量: + and - step the number, never below 0; the button reports it.
        View pop = ViewUtils.showPOP(activity, "1", number -> calls.add("buy " + number));
        // From "1": add gives 2, three drops give 1, 0, then 0 again, and a final add makes 1,
        // which the buy button reports.
        pop.findViewById(R.id.buy_item_add).performClick();
        assertEquals("2", text(pop, R.id.buy_number));
        for (int i = 0; i < 3; i++) {
            pop.findViewById(R.id.buy_item_drop).performClick();
        }
        assertEquals("0", text(pop, R.id.buy_number));
        pop.findViewById(R.id.buy_item_add).performClick();
        pop.findViewById(R.id.buy_go).performClick();
        assertEquals("buy 1", calls.get(calls.size() - 1));
    }

    @Test
    public void tagGridKeepsOneTagPerGroupAndItsFootReportsAndResets() {
        RecyclerView grid = new RecyclerView(activity);
        SearchAdapter adapter = new SearchAdapter(activity);
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(adapter, manager);
        manager.setSpanSizeLookup(lookup);
        grid.setLayoutManager(manager);
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        final List<HotelEntity.TagsEntity.TagInfo> reported = new ArrayList<>();
        adapter.setSearChListener(new SearchAdapter.SearChListener() {
            @Override
            public void clickOk(ArrayList<HotelEntity.TagsEntity.TagInfo> tempList) {
                calls.add("ok");
                reported.addAll(tempList);
            }

            @Override
            public void clickCancel(ArrayList<HotelEntity.TagsEntity.TagInfo> tempList) {
                calls.add("cancel " + tempList.size());
            }
        });
        // Two groups, "s" with three tags and "t" with two; section numbers each group's tags from
        // 1.
        adapter.update(new ArrayList<>(Arrays.asList(
                section("供应商：", "s", "甲", "乙", "丙"), section("状态：", "t", "启用", "停用"))));
        idle();

        // header, 3 tags, hidden foot, header, 2 tags, foot
        assertEquals(9, adapter.getItemCount());
        assertEquals(3, lookup.getSpanSize(0));
        assertEquals(1, lookup.getSpanSize(1));
        assertEquals(3, lookup.getSpanSize(8));
        TextView open = (TextView) grid.getChildAt(0).findViewById(R.id.search_open);
        assertEquals("供应商：", text(grid.getChildAt(0), R.id.search_title));
        // The header's toggle relabels itself "关闭"; idle then lets the grid lay out again.
        open.performClick();
        assertEquals("关闭", open.getText().toString());
        idle();

        // tag searches only laid-out children, so each click is followed by idle; picking 丙 after
        // 乙 in the same group unchecks 乙, while 启用 in the other group is unaffected.
        tag(grid, "乙").performClick();
        idle();
        tag(grid, "丙").performClick();
        idle();
        tag(grid, "启用").performClick();
        idle();
        assertFalse(tag(grid, "乙").isChecked());
        assertTrue(tag(grid, "丙").isChecked());
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(4).itemView.getVisibility());

        // The foot at position 8 reports the checked tags in group order; cancel reports 2, the
        // count before clearing, then empties getChecked and unchecks the boxes.
        View foot = grid.findViewHolderForAdapterPosition(8).itemView;
        foot.findViewById(R.id.search_btn_ok).performClick();
        assertEquals(2, reported.size());
        assertEquals("丙", reported.get(0).tagName);
        assertEquals("启用", reported.get(1).tagName);
        foot.findViewById(R.id.search_btn_cancel).performClick();
        idle();
        assertEquals(Arrays.asList("ok", "cancel 2"), calls);
        assertTrue(adapter.getChecked().isEmpty());
        assertFalse(tag(grid, "丙").isChecked());

        // 退款: the ticked way of payment is handed back.
        RevokeCheck2 revoke = new RevokeCheck2();
        revoke.amount = "30";
        revoke.payList.add(new RevokeCheck2.Pay("1", "现金"));
        revoke.payList.add(new RevokeCheck2.Pay("3", "微信"));
        Dialog dialog = DialogUtil.showConfirmRevoke(activity, revoke, id -> calls.add("refund " + id));
        dialog.show();
        idle();
        assertEquals("退款金额：30", text(dialog, R.id.dialog_amount));
        RecyclerView pays = (RecyclerView) dialog.findViewById(R.id.dialog_pay_list);
        tag(pays, "微信").performClick();
        idle();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("refund 3", calls.get(calls.size() - 1));
    }

    /**
     * Builds a group whose tags carry the group id and 1-based string ids, so "s" with 甲, 乙, 丙
     * gets ids "1", "2", "3".
     */
    private static HotelEntity.TagsEntity section(String name, String id, String... tags) {
        HotelEntity.TagsEntity entity = new HotelEntity.TagsEntity();
        entity.tagsName = name;
        entity.tagsId = id;
        entity.tagInfoList = new ArrayList<>();
        for (int i = 0; i < tags.length; i++) {
            entity.tagInfoList.add(new HotelEntity.TagsEntity.TagInfo(id, String.valueOf(i + 1), tags[i]));
        }
        return entity;
    }

    /**
     * Looks only among current children, so rows not laid out are not found; an absent label
     * throws an AssertionError that names it.
     */
    private static CheckBox tag(ViewGroup grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View box = grid.getChildAt(i).findViewById(R.id.tv_desc);
            if (box != null && name.equals(((CheckBox) box).getText().toString())) {
                return (CheckBox) box;
            }
        }
        throw new AssertionError("no tag " + name);
    }

    /**
     * Reads a TextView inside a dialog; the View overload below does the same for rows and
     * inflated views.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs only tasks already due on the main looper and does not move the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
