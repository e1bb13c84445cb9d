/*
 * Robolectric tests of the Message tab's four groups, the children of R.id.message in order 1 to
 * 4, and of MessageActivity. Messages arrive either through push, which broadcasts an intent
 * shaped like a push delivery with its type in a JSON extra, or through DataUtil.addOneMessage
 * directly into storage. shown flattens a group's texts with '|' so the tests can check its latest
 * item and its unread count. open clicks a group and starts the MessageActivity it launched, and
 * backToMain pauses and resumes main so the tests can see the groups refreshed.
 */
package com.example.administrator.policemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.administrator.policemap.activity.MainActivity;
import com.example.administrator.policemap.activity.MessageActivity;
import com.example.administrator.policemap.httpEntity.MessageEntity;
import com.example.administrator.policemap.util.DataUtil;
import com.example.administrator.policemap.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.api.JPushInterface;

// J7 messages: the Message tab's four groups, the message screens, and pushed messages arriving.
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends AppTestSupport {

    /**
     * The category is the app's package name and the type travels as a JSON string in EXTRA_EXTRA;
     * for example, type 3 becomes {"type":"3"}. The looper is idled so the receiver's work has run
     * before the caller asserts.
     */
    private static void push(int type, String title, String message) {
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        intent.addCategory(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra(JPushInterface.EXTRA_TITLE, title);
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, message);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + type + "\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds the message body used for types 3 and 4: the title goes into infoTitle, the shown
     * text into pageUrl, and the ISO createTime into createTime. The group then shows that time
     * as, for example, "2024-05-01 20:00".
     */
    private static String notice(String title, String text, String time) {
        return "{\"infoForPolice\":{\"infoId\":1,\"unitId\":11,\"infoTitle\":\"" + title + "\",\"pageUrl\":\"" + text
                + "\",\"infoType\":0,\"notes\":\"\",\"createTime\":\"" + time + "\"},\"unitName\":\"解放派出所\"}";
    }

    /**
     * number is 1-based, so group 1 is child 0.
     */
    private static View group(MainActivity main, int number) {
        return ((ViewGroup) main.findViewById(R.id.message)).getChildAt(number - 1);
    }

    /** The group's latest item and its unread count ("" when the count is hidden). */
    private static String shown(MainActivity main, int number) {
        return texts(group(main, number)).replace("\n", "|");
    }

    /**
     * Skips any other activities already queued, such as one started during login, until it
     * reaches MessageActivity. If none is queued, getNextStartedActivity returns null and the loop
     * throws a NullPointerException. The "type" extra must equal the group number.
     */
    private static MessageActivity open(MainActivity main, int number) {
        group(main, number).performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        while (!MessageActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = Shadows.shadowOf(main).getNextStartedActivity();
        }
        assertEquals(number, intent.getIntExtra("type", 0));
        return start(MessageActivity.class, intent);
    }

    private static String list(MessageActivity activity) {
        ShadowLooper.idleMainLooper();
        return texts(activity.getWindow().getDecorView());
    }

    private static String title(MessageActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.tool_bar)).getTitle().toString();
    }

    /**
     * Pausing and then resuming main stands for returning from another screen; the tests only see
     * new counts and the latest items after this.
     */
    private static void backToMain(MainActivity main) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        ShadowLooper.idleMainLooper();
    }

    // J7: the secretary group shows the welcome, a pushed message raises it, opening lists newest first and resets the count.
    @Test
    public void pushedMessageReachesTheTabAndItsList() {
        MainActivity main = loginToMain();
        // Group 1 starts with the welcome message and a count of 1; the trailing '|' comes from
        // the newline texts adds after each view's text.
        assertTrue(shown(main, 1), shown(main, 1).endsWith("恭喜您成为了一名红马甲，希望您能为社会做出更多的贡献！|1|"));

        push(1, "集合通知", "今晚八点在解放派出所集合");
        // After one push the count is 2, the time starts with "今天 ", and both messages are stored
        // under "messageOne".
        assertTrue(shown(main, 1), shown(main, 1).contains("今天 ") && shown(main, 1).endsWith("|今晚八点在解放派出所集合|2|"));
        assertEquals(2, ((MessageEntity.Messages) SharePreferenceUtil.getModule("messageOne", MessageEntity.Messages.class))
                .getMessageEntityList().size());

        // Opening the group resets "messageOneSize" to 0, and the list shows the newest message
        // first, so "集合通知" appears before the welcome text.
        MessageActivity messages = open(main, 1);
        assertEquals(0, SharePreferenceUtil.getInt("messageOneSize", -1));
        assertEquals("红马甲秘书", title(messages));
        String listed = list(messages);
        assertTrue(listed, listed.indexOf("集合通知") >= 0 && listed.indexOf("集合通知") < listed.indexOf("欢迎"));

        // A message pushed while the list is open appears at the top of that open list.
        push(1, "改期通知", "集合改到九点");
        listed = list(messages);
        assertTrue(listed, listed.indexOf("改期通知") >= 0 && listed.indexOf("改期通知") < listed.indexOf("集合通知"));

        messages.finish();
        backToMain(main);
        // Only the message that arrived after opening is counted, so the group shows 1.
        assertTrue(shown(main, 1), shown(main, 1).endsWith("|集合改到九点|1|"));
    }

    // J7: reminders (2), pushed notices (3) and warnings (4) fill their own groups, lists and counts.
    @Test
    public void remindersNoticesAndWarningsFillTheirGroups() {
        MainActivity main = loginToMain();
        // circle_three is the count badge of group 3; it is hidden while the count is zero.
        assertEquals(View.GONE, main.findViewById(R.id.circle_three).getVisibility());
        // Group 2 is filled only through storage under "messageTwo", not by push, so it shows only
        // after backToMain; groups 3 and 4 update as soon as their push arrives.
        DataUtil.addOneMessage(new MessageEntity("预约成功", "2024-05-01 08:00:00", "您已预约梅湾街早间巡逻"), "messageTwo");
        push(3, "", notice("夜间巡防通知", "今晚加强沿河巡逻", "2024-05-01T20:00:00"));
        push(4, "", notice("盗窃预警", "近期电动车被盗多发", "2024-05-02T09:30:00"));
        assertTrue(shown(main, 3), shown(main, 3).endsWith("|2024-05-01 20:00|今晚加强沿河巡逻|1|"));
        assertTrue(shown(main, 4), shown(main, 4).endsWith("|2024-05-02 09:30|近期电动车被盗多发|1|"));
        backToMain(main);
        assertTrue(shown(main, 2), shown(main, 2).endsWith("|2024-05-01 08:00|您已预约梅湾街早间巡逻|1|"));

        String[] titles = {"考勤提醒", "巡防通知", "巡防预警"};
        String[] firsts = {"预约成功", "夜间巡防通知", "盗窃预警"};
        // Groups 2 to 4 map to index number - 2 of the title and first-item arrays.
        for (int number = 2; number <= 4; number++) {
            MessageActivity messages = open(main, number);
            assertEquals(titles[number - 2], title(messages));
            assertTrue(list(messages).contains(firsts[number - 2]));
            messages.finish();
        }
        // While the warnings list is open, a type 4 push lands above the older warning, and a type
        // 3 push stays out of this list. Group 2's badge stays hidden because that group was
        // opened in the loop.
        MessageActivity warnings = open(main, 4);
        push(4, "", notice("诈骗预警", "谨防冒充民警电话", "2024-05-03T10:00:00"));
        push(3, "", notice("例会通知", "周五开例会", "2024-05-03T11:00:00"));
        String listed = list(warnings);
        assertTrue(listed, listed.indexOf("诈骗预警") >= 0 && listed.indexOf("诈骗预警") < listed.indexOf("盗窃预警"));
        assertFalse(listed.contains("例会通知"));
        backToMain(main);
        assertEquals(View.GONE, main.findViewById(R.id.circle_two).getVisibility());
        assertTrue(shown(main, 3), shown(main, 3).endsWith("|周五开例会|1|"));
        assertTrue(shown(main, 4), shown(main, 4).endsWith("|谨防冒充民警电话|1|"));
    }
}
