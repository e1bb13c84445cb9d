/*
 * Pins the behaviour the util classes are expected to keep. Times near now are built by
 * serverTime, which offsets the current clock by whole minutes and formats it like server strings.
 * The tests cover server time conversion, the sign-in windows, age labels against a fixed clock,
 * distance, ID number checks, and adding messages, which stores them, counts them and posts them
 * on the bus.
 */
package com.example.administrator.policemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.mapapi.model.LatLng;
import com.example.administrator.policemap.httpEntity.MessageEntity;
import com.example.administrator.policemap.util.DataUtil;
import com.example.administrator.policemap.util.DateUtils;
import com.example.administrator.policemap.util.IDCardUtil;
import com.example.administrator.policemap.util.RxBus;
import com.example.administrator.policemap.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

// The rules the util classes rest on: date windows and conversions, distance, ID check, adding a message.
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    private static final long MINUTE = 60 * 1000L;

    /**
     * The literal T gives the server's format, e.g. offset 31 gives a time 31 minutes ahead.
     */
    private static String serverTime(long offsetMinutes) {
        return DateUtils.longToString(System.currentTimeMillis() + offsetMinutes * MINUTE, "yyyy-MM-dd'T'HH:mm:ss");
    }

    @Test
    public void serverTimesAreConverted() {
        assertEquals("2015-09-09 16:03:00", DateUtils.getStringTime("2015-09-09T16:03:00"));
        assertEquals("16:03", DateUtils.tTimeGetHHmm("2015-09-09T16:03:00"));
        assertEquals("2015-09-09 16:03", DateUtils.getGoodTimeFromString("2015-09-09T16:03:00"));
        // A time of now becomes the today label plus the hour and minute.
        assertEquals("今天 " + DateUtils.getNowString("HH:mm"), DateUtils.getGoodTimeFromString(serverTime(0)));
        // True only when both numbers match the string's fields; a second number of 10 fails.
        assertTrue(DateUtils.isSameDay(9, 9, "2015-09-09"));
        assertFalse(DateUtils.isSameDay(9, 10, "2015-09-09"));
        assertEquals(Calendar.WEDNESDAY, DateUtils.getNowWeek(DateUtils.stringToDate("2015-09-09", "yyyy-MM-dd")));
    }

    @Test
    public void signInWindows() {
        // True 31 minutes ahead but false 29 ahead, so it holds only beyond the 30-minute limit.
        assertTrue(DateUtils.isFrontEndTime(serverTime(31), 30));
        assertFalse(DateUtils.isFrontEndTime(serverTime(29), 30));
        // Six minutes past exceeds the 5-minute limit; four does not.
        assertTrue(DateUtils.isAfterEndTime(serverTime(-6), 5));
        assertFalse(DateUtils.isAfterEndTime(serverTime(-4), 5));
        assertTrue(DateUtils.isInTime(serverTime(-29), 30));
        // A 29-minute-ahead time in the space-separated format is also accepted, so both formats
        // are read.
        assertTrue(DateUtils.isInTime(DateUtils.longToString(System.currentTimeMillis() + 29 * MINUTE, "yyyy-MM-dd HH:mm:ss"), 30));
        assertFalse(DateUtils.isInTime(serverTime(-31), 30));
    }

    @Test
    public void postAgeIsTranslated() {
        // A fixed evening time keeps the yesterday and same-year cases from depending on when the
        // test runs.
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.JUNE, 15, 20, 0, 0);
        long now = calendar.getTimeInMillis() / 1000;
        // Arguments are in seconds: under a minute is "just now", then minutes, hours, yesterday
        // with clock time, month and day, and a full date for a year back.
        assertEquals("刚刚", DateUtils.translateDate(now - 59, now));
        assertEquals("5分钟前", DateUtils.translateDate(now - 5 * 60, now));
        assertEquals("3小时前", DateUtils.translateDate(now - 3 * 3600, now));
        assertEquals("昨天 19:00", DateUtils.translateDate(now - 25 * 3600, now));
        assertEquals("06-10 20:00", DateUtils.translateDate(now - 5 * 24 * 3600, now));
        assertEquals("2023-06-16", DateUtils.translateDate(now - 365 * 24 * 3600, now));
    }

    @Test
    public void distanceInMetres() {
        // 0.01 degree of latitude at about 111,195 m per degree gives 1111.95 m.
        assertEquals(1111.95, DataUtil.getDistance(new LatLng(30.0, 120.0), new LatLng(30.01, 120.0)), 0.01);
        // A null point gives Double.MAX_VALUE, not an exception.
        assertEquals(Double.MAX_VALUE, DataUtil.getDistance(null, new LatLng(30.0, 120.0)), 0);
    }

    @Test
    public void idNumberCheck() {
        assertTrue(IDCardUtil.isIDCard("33041119950505402X"));
        // A lower-case check letter is accepted like upper case.
        assertTrue(IDCardUtil.isIDCard("33041119950505402x"));
        // Same digits with another check digit fail.
        assertFalse(IDCardUtil.isIDCard("330411199505054021"));
        // A birth date that does not exist fails.
        assertFalse(IDCardUtil.isIDCard("33040219900230123X"));
        // An unknown leading region code fails.
        assertFalse(IDCardUtil.isIDCard("990402199001011233"));
        // A 16-character number fails.
        assertFalse(IDCardUtil.isIDCard("3304111995050540"));
    }

    @Test
    public void addOneMessageStoresCountsAndTellsTheOpenScreens() {
        // Sets the current user before any message is stored.
        SharePreferenceUtil.setUsername(AppTestSupport.PHONE);
        final List<MessageEntity> told = new ArrayList<>();
        // Collects every MessageEntity posted on bus code 2 while subscribed.
        Subscription subscription = RxBus.getDefault().toObservable(2, MessageEntity.class)
                .subscribe(new Action1<MessageEntity>() {
                    @Override
                    public void call(MessageEntity messageEntity) {
                        told.add(messageEntity);
                    }
                });
        DataUtil.addOneMessage(new MessageEntity("欢迎", "2015-09-09 16:03:00", "一"), "messageOne");
        DataUtil.addOneMessage(new MessageEntity("通知", "2015-09-09 16:04:00", "二"), "messageOne");
        DataUtil.addOneMessage(new MessageEntity("预约", "2015-09-09 16:05:00", "三"), "messageTwo");
        // Unsubscribes before the asserts so later posts cannot change the count.
        subscription.unsubscribe();

        // Messages keep the order they were added in, so the second one is at index 1.
        List<MessageEntity> stored = SharePreferenceUtil.getModule("messageOne", MessageEntity.Messages.class).getMessageEntityList();
        assertEquals(2, stored.size());
        assertEquals("通知", stored.get(1).title);
        // Each key's count is stored under the key plus "Size": two for the first key, one for the
        // second.
        assertEquals(2, SharePreferenceUtil.getInt("messageOneSize", 0));
        assertEquals(1, SharePreferenceUtil.getInt("messageTwoSize", 0));
        // Only two of three additions reach code 2, and the first of them is the first message
        // added.
        assertEquals(2, told.size());
        assertEquals("欢迎", told.get(0).title);
    }
}
