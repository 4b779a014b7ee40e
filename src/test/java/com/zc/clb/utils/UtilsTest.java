/*
 * Runs under Robolectric, so Android classes such as the application context are available, and
 * checks utility results the screens depend on: dates from server epoch seconds, time spans, phone
 * and amount patterns, pinyin initials as product codes, and a stable device id. Each test runs
 * with the default time zone set to GMT+8 and restored afterwards, because the expected date
 * strings hold only in that zone.
 */
package com.zc.clb.utils;

import com.jess.arms.base.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the screens lean on: how times read, which numbers pass, product codes, device id.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private TimeZone zone;

    @Before
    public void chinaTime() {
        zone = TimeZone.getDefault();
        // 1700000000 seconds is 2023-11-14 22:13:20 UTC, which reads as 2023-11-15 06:13 at GMT+8;
        // in any other zone the date asserts below would fail.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    @After
    public void restoreTime() {
        // Putting the saved zone back keeps the GMT+8 setting from leaking into other tests that
        // run in the same JVM.
        TimeZone.setDefault(zone);
    }

    @Test
    public void serverSecondsReadAsDates() {
        assertEquals("2023-11-15", TimeUtils.getYMDFromLong("1700000000"));
        assertEquals("预约日期：2023-11-15", TimeUtils.getYMDFromLong("预约日期：1700000000"));
        assertEquals("", TimeUtils.getYMDFromLong("0"));
        assertEquals("2018-05-06", TimeUtils.getYMD("2018-05-06 10:20:30"));
        assertEquals("2023-11-15 06:13", TimeUtils.getTimeStrDate(1700000000L));
    }

    @Test
    public void spansLeaveOutEmptyUnitsButCountdownsKeepThem() {
        // 2 days, 3 hours, 0 minutes and 5 seconds, i.e. 183,605,000 ms, so the zero minutes show
        // which formats drop an empty unit and which keep it.
        long span = ((2 * 24 + 3) * 3600 + 5) * 1000L;
        assertEquals("2天3小时5秒", TimeUtils.getFitTimeSpan(span, 0, 4));
        assertEquals("2天3小时", TimeUtils.getFitTimeSpan(span, 0, 2));
        assertEquals("0秒", TimeUtils.getFitTimeSpan(0, span, 4));
        assertEquals("02 天 03 时 00 分 05 秒", TimeUtils.getFitTimeSpanSpace(span, 0, 4));
    }

    @Test
    public void phoneAndAmountChecks() {
        assertTrue(PatternUtils.isMobileNO("13800000000"));
        assertFalse(PatternUtils.isMobileNO("12800000000"));
        assertFalse(PatternUtils.isMobileNO("1380000000"));
        assertTrue(PatternUtils.isFloat("12.5"));
        assertFalse(PatternUtils.isFloat("12."));
        assertFalse(PatternUtils.isFloat(""));
    }

    @Test
    public void productCodeIsThePinyinInitials() {
        assertEquals("GLA1", CHToPyUtil.ch2py("狗粮 a1"));
        assertEquals("XZ", CHToPyUtil.ch2py("洗澡"));
    }

    @Test
    public void deviceIdSurvivesARestart() {
        BaseApplication context = BaseApplication.GetAppContext();
        assertEquals(new DeviceUuidFactory(context).getDeviceUuid(), new DeviceUuidFactory(context).getDeviceUuid());
    }
}
