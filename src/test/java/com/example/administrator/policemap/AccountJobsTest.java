/*
 * Drives the login, register, forgot-password, change-information and change-password screens
 * under Robolectric against the PoliceServer reached through server. Each outcome is checked three
 * ways: the toast text, whether activities finish or open, and what the server account and
 * SharePreferenceUtil then hold. Tests type into the real EditText and Spinner views and click
 * real buttons, calling the idleUntil helpers before asserting on anything that depends on a
 * server reply. The validation tests change one field per click so that each click is expected to
 * produce one known toast. Accounts are seeded either through the screens or directly with the
 * register helper.
 */
package com.example.administrator.policemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.example.administrator.policemap.activity.LoginActivity;
import com.example.administrator.policemap.activity.MainActivity;
import com.example.administrator.policemap.activity.RegisterActivity;
import com.example.administrator.policemap.base.BaseActivity;
import com.example.administrator.policemap.httpEntity.LoginEntity;
import com.example.administrator.policemap.httpEntity.MessageEntity;
import com.example.administrator.policemap.httpEntity.RegisterEntity;
import com.example.administrator.policemap.util.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.PoliceServer;

// J2 log in, J3 register, J4 forgot password, J5 change my information, J19 change password.
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTestSupport {

    /**
     * A second number, absent from the server until a test registers it (the validation test
     * asserts null for it), so new accounts never clash with PHONE.
     */
    private static final String NEW_PHONE = "13800000002";

    // J2
    @Test
    public void logInStoresTheSessionAndOpensTheMainScreen() {
        registerAccount(PHONE, PASSWORD);
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.edit_username, PHONE);
        type(login, R.id.edit_password, PASSWORD);
        // Only the auto-login box is ticked, yet the checks below expect remember-password and the
        // password itself to be stored as well, under the shared keys rather than the per-account
        // ones.
        login.findViewById(R.id.auto_login_check_box).performClick();
        login.findViewById(R.id.btn_login).performClick();
        idleUntilToast("登陆成功");

        // Robolectric records the started Intent instead of launching the activity, so the test
        // checks its target class and that the login screen finished.
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // These reads go through the per-account keys, resolved with the user name that login left
        // as current.
        assertEquals(server.account(PHONE).token, SharePreferenceUtil.getString("token", ""));
        assertEquals("张三", SharePreferenceUtil.getModule("user", LoginEntity.UserEntity.class).patrolRealName);
        assertEquals("解放派出所", SharePreferenceUtil.getString("unitName", ""));
        assertEquals(1, SharePreferenceUtil.getInt("otherTopUnitId", 0));
        // Expects login to have filled the first message group with one entry titled 欢迎 and an
        // unread count of 1.
        assertEquals("欢迎", SharePreferenceUtil.getModule("messageOne", MessageEntity.Messages.class)
                .getMessageEntityList().get(0).title);
        assertEquals(1, SharePreferenceUtil.getInt("messageOneSize", 0));
        assertTrue(SharePreferenceUtil.getBooleanNoUserName("isRememberPassword", false));
        assertTrue(SharePreferenceUtil.getBooleanNoUserName("isAutoLogin", false));
        assertEquals(PASSWORD, SharePreferenceUtil.getStringNoUserName("password", ""));
    }

    @Test
    public void logInRefusesEmptyFieldsAndShowsEachAnswer() {
        registerAccount(PHONE, PASSWORD);
        // An account whose work place is 未知公司; the validation test shows such a registration stays
        // unapproved, which supplies the 审核未通过 case here.
        register(NEW_PHONE, "", "张三", "未知公司", 11);
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(ShadowToast.showedToast("请输入完整的信息"));

        // Walks through each refusal in turn: unknown phone, wrong password, then an unapproved
        // account, all on the same screen because the test only checks that it finishes after the
        // successful login.
        logIn(login, "13900000000", PASSWORD, "用户名错误");
        logIn(login, PHONE, "abc124", "密码错误");
        logIn(login, NEW_PHONE, PASSWORD, "审核未通过");
        // Approving and repeating the same credentials shows the earlier refusal rested on
        // approval alone.
        server.approve(NEW_PHONE);
        logIn(login, NEW_PHONE, PASSWORD, "登陆成功");
        assertTrue(login.isFinishing());
    }

    // J3
    @Test
    public void registerFromTheLoginScreen() {
        final RegisterActivity register = open(start(LoginActivity.class, new Intent()), "注册账号");
        assertEquals("注册", ((Toolbar) register.findViewById(R.id.tool_bar)).getTitle());
        fill(register, "王五", "25", NEW_PHONE, "abc123", "abc123", "33041119950505402x");
        register.findViewById(R.id.woman_check_box).performClick();
        // Dropping unit 221 from the seed before picking the fourth station is what makes the
        // community list come back empty, so the toast and the hidden progress bar can be checked.
        server.seed().units.remove(221);
        spinners(register).get(0).setSelection(3);
        idleUntilToast("社区列表为空");
        assertEquals(View.GONE, first(register.getWindow().getDecorView(), ProgressBar.class).getVisibility());
        // Typing 医院 must yield exactly two suggestions, with 嘉兴市第一医院 first; the full name is then
        // typed as the chosen work place.
        final AutoCompleteTextView workPlace = (AutoCompleteTextView) register.findViewById(R.id.work_place_edit_text);
        workPlace.setText("医院");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return workPlace.getAdapter() != null && workPlace.getAdapter().getCount() == 2;
            }
        });
        assertEquals("嘉兴市第一医院", workPlace.getAdapter().getItem(0));
        workPlace.setText("嘉兴市第一医院");
        // Waiting for 南溪社区 at the top proves the community spinner reloaded for the second
        // station; its second entry is what the server later records as 槜李社区 with unit 12.
        chooseStation(register, 1, "南溪社区");
        spinners(register).get(1).setSelection(1);
        // Runs the queued selection callbacks so the activity has taken in both spinner choices
        // before the register click reads them.
        ShadowLooper.idleMainLooper();
        register.findViewById(R.id.btn_register).performClick();
        idleUntilToast("注册成功!");

        assertTrue(register.isFinishing());
        PoliceServer.Account account = server.account(NEW_PHONE);
        assertEquals("王五", account.name);
        assertEquals("女", account.gender);
        assertEquals(25, account.age);
        assertEquals("33041119950505402x", account.sid);
        assertEquals(12, account.unitId);
        assertEquals("槜李社区", account.community);
        assertEquals("嘉兴市第一医院", account.workPlace);
        assertTrue(account.approved);
    }

    @Test
    public void registerChecksEachFieldAndShowsEachAnswer() {
        // Seeds PHONE with ID 330402199001011230 so the duplicate-ID and duplicate-phone refusals
        // further down have an account to collide with.
        register(PHONE, "330402199001011230", "张三", "嘉兴学院", 11);
        RegisterActivity register = open(start(LoginActivity.class, new Intent()), "注册账号");
        // Each step corrects the field behind the previous toast and breaks the next one, in this
        // order: password mismatch, a 5-character password, a 10-digit phone, a rejected ID, then
        // the taken ID.
        tapAndSee(register, R.id.btn_register, "请输入完整信息");
        fill(register, "王五", "25", NEW_PHONE, "abc123", "abc124", "");
        type(register, R.id.work_place_edit_text, "未知公司");
        tapAndSee(register, R.id.btn_register, "两次输入的密码需要相同");
        type(register, R.id.edit_register_password, "abc12");
        type(register, R.id.edit_register_re_password, "abc12");
        tapAndSee(register, R.id.btn_register, "密码需要不少于6个字符");
        type(register, R.id.edit_register_password, "abc123");
        type(register, R.id.edit_register_re_password, "abc123");
        type(register, R.id.edit_register_username, "1380000000");
        tapAndSee(register, R.id.btn_register, "请输入正确的手机号");
        type(register, R.id.edit_register_username, NEW_PHONE);
        type(register, R.id.edit_id, "330402199001011236");
        tapAndSee(register, R.id.btn_register, "请输入正确的身份证号");
        type(register, R.id.edit_id, "330402199001011230");
        tapAndSee(register, R.id.btn_register, "身份证已经被注册");
        // Switches to a different ID and to the taken phone, so only the phone can cause the
        // refusal.
        type(register, R.id.edit_id, "33041119950505402X");
        type(register, R.id.edit_register_username, PHONE);
        tapAndSee(register, R.id.btn_register, "电话号码已经被注册");
        type(register, R.id.edit_register_username, NEW_PHONE);
        type(register, R.id.edit_register_name, "赌博王五");
        tapAndSee(register, R.id.btn_register, "注册失败，您的名字中包含非法字眼！");
        type(register, R.id.edit_register_name, "王五");
        // An age of 200 draws the same incomplete-form toast as an empty field; the latest toast
        // is compared because showedToast would already be true from the first empty click.
        type(register, R.id.edit_register_year, "200");
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edit_register_year, "25");
        type(register, R.id.edit_register_name, "");
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        assertNull(server.account(NEW_PHONE));
        type(register, R.id.edit_register_name, "王五");
        // The 未知公司 work place is still accepted, but the account stays unapproved.
        tapAndSee(register, R.id.btn_register, "注册成功，您使用了未知单位!");

        assertTrue(register.isFinishing());
        assertFalse(server.account(NEW_PHONE).approved);
    }

    // J4
    @Test
    public void forgotPasswordResetsItWhenTheDetailsMatch() {
        registerAccount(PHONE, PASSWORD);
        final RegisterActivity forgot = open(start(LoginActivity.class, new Intent()), "忘记密码");
        assertTrue(texts(forgot.getWindow().getDecorView()).contains("请输入注册时填入的正确信息，以便服务器重置您的密码。"));
        // 梅湾社区 is the community that matches the stored details; the failing test uses 勤俭社区 with
        // the same other fields.
        fillDetails(forgot, "梅湾社区");
        tap(forgot, "重置密码");
        idleUntilToast("重置成功，您的账号密码被重置为 123456 请及时登陆app在“我”界面中修改密码！");

        assertTrue(texts(forgot.getWindow().getDecorView()).contains("重置成功，您的账号密码被重置为 123456"));
        assertEquals("123456", server.account(PHONE).password);
    }

    @Test
    public void forgotPasswordChecksTheFieldsAndShowsEachAnswer() {
        registerAccount(PHONE, PASSWORD);
        RegisterActivity forgot = open(start(LoginActivity.class, new Intent()), "忘记密码");
        tap(forgot, "重置密码");
        assertTrue(ShadowToast.showedToast("请输入完整信息"));
        // A wrong community alone gives the 信息有误 answer; changing the phone afterwards to an
        // unknown one gives the no-account answer instead.
        fillDetails(forgot, "勤俭社区");
        tap(forgot, "重置密码");
        idleUntilToast("重置失败，您输入的信息有误！");
        type(forgot, R.id.edit_register_username, "13900000000");
        tap(forgot, "重置密码");
        idleUntilToast("重置失败，没有找到该账号！");
        assertEquals(PASSWORD, server.account(PHONE).password);
    }

    // J5
    @Test
    public void changeMyInformationThenLogInAgain() {
        // Registered through the API with unit 12, which the helper pairs with 槜李社区 and a fixed
        // age of 30, the values the form must show.
        register(PHONE, "330402199001011230", "张三", "嘉兴学院", 12);
        MainActivity main = loginToMain();
        RegisterActivity change = openChangeInformation(main);
        String shown = texts(change.getWindow().getDecorView());
        // The shown text is passed as the failure message, so a mismatch prints the whole screen.
        assertTrue(shown, shown.contains("张三\n") && shown.contains("30\n") && shown.contains("330402199001011230\n")
                && shown.contains("建设派出所\n") && shown.contains("槜李社区\n") && shown.contains("嘉兴学院\n"));
        type(change, R.id.edit_register_name, "李四");
        change.findViewById(R.id.woman_check_box).performClick();
        // The station at index 0 with its second community is what the server later stores as unit
        // 11 and 紫阳社区.
        chooseStation(change, 0, "勤俭社区");
        spinners(change).get(1).setSelection(1);
        ShadowLooper.idleMainLooper();
        tap(change, "确认修改");
        // A confirm step sits between the tap and the server reply.
        confirm();
        idleUntilToast("修改成功,请重新登录");
        assertTrue(change.isFinishing());
        // A successful change closes the main screen too and clears auto-login, so the user must
        // log in again; the second login checks the account still works.
        idleUntilFinishing(main);

        PoliceServer.Account account = server.account(PHONE);
        assertEquals("李四", account.name);
        assertEquals("女", account.gender);
        assertEquals(11, account.unitId);
        assertEquals("紫阳社区", account.community);
        assertFalse(SharePreferenceUtil.getBooleanNoUserName("isAutoLogin", true));
        MainActivity again = loginToMain();
        ShadowLooper.idleMainLooper();
        assertFalse(again.isFinishing());
    }

    @Test
    public void changeMyInformationShowsARefusedName() {
        MainActivity main = loginToMain();
        RegisterActivity change = openChangeInformation(main);
        type(change, R.id.edit_register_name, "赌博");
        tap(change, "确认修改");
        confirm();
        idleUntilToast("修改失败，您的名字中包含非法字眼");
        // A refused name leaves the server record and the main screen untouched; only success
        // closes it.
        assertEquals("张三", server.account(PHONE).name);
        assertFalse(main.isFinishing());
    }

    // J19
    @Test
    public void changePasswordFromTheMeTab() {
        MainActivity main = loginToMain();
        Dialog form = openChangePassword(main);
        fillPasswords(form, PHONE, PASSWORD, "abc456", "abc456");
        form.findViewById(R.id.sure_button).performClick();
        // The form closes as soon as valid input is submitted, before the confirm step.
        assertFalse(form.isShowing());
        confirm();
        idleUntilToast("修改密码成功");
        assertEquals("abc456", server.account(PHONE).password);
    }

    @Test
    public void changePasswordChecksTheFieldsAndShowsEachAnswer() {
        MainActivity main = loginToMain();
        Dialog form = openChangePassword(main);
        // Checks run: empty form, mismatched new passwords, a cleared old password, a 5-character
        // new password, then a wrong old password that reaches the server.
        form.findViewById(R.id.sure_button).performClick();
        assertTrue(ShadowToast.showedToast("请输入完整信息"));
        fillPasswords(form, PHONE, "abc124", "abc456", "abc457");
        form.findViewById(R.id.sure_button).performClick();
        assertTrue(ShadowToast.showedToast("两次输入的新密码不一致"));
        ((EditText) form.findViewById(R.id.old_password_edit_text)).setText("");
        form.findViewById(R.id.sure_button).performClick();
        assertEquals("请输入完整信息", ShadowToast.getTextOfLatestToast());
        fillPasswords(form, PHONE, "abc124", "abc45", "abc45");
        form.findViewById(R.id.sure_button).performClick();
        assertTrue(ShadowToast.showedToast("新密码长度必须大于6位"));
        fillPasswords(form, PHONE, "abc124", "abc456", "abc456");
        form.findViewById(R.id.sure_button).performClick();
        confirm();
        idleUntilToast("密码验证错误");

        // Reopened because a submit that reaches the confirm step has closed the form.
        form = openChangePassword(main);
        fillPasswords(form, "13900000000", PASSWORD, "abc456", "abc456");
        form.findViewById(R.id.sure_button).performClick();
        confirm();
        idleUntilToast("没有该帐号，请确认后再输入！");
        assertEquals(PASSWORD, server.account(PHONE).password);
    }

    /**
     * Creates an account through the HTTP API without the screens and blocks until the first
     * reply; the password is always PASSWORD, age 30 and gender 男, and unit 11 gets 梅湾社区 while any
     * other unit gets 槜李社区.
     */
    private static void register(String phone, String sid, String name, String workPlace, int unitId) {
        BaseActivity.httpApiService.register(new RegisterEntity(phone, PASSWORD, sid, (byte) 30, "男",
                unitId == 11 ? "梅湾社区" : "槜李社区", workPlace, name, unitId)).toBlocking().first();
    }

    private static void logIn(LoginActivity login, String phone, String password, String answer) {
        type(login, R.id.edit_username, phone);
        type(login, R.id.edit_password, password);
        login.findViewById(R.id.btn_login).performClick();
        idleUntilToast(answer);
    }

    /**
     * Taps the link, starts a RegisterActivity from the Intent the source recorded, then waits
     * until the community spinner has items so callers can select at once; register,
     * forgot-password and change-information all use this activity.
     */
    private static RegisterActivity open(Activity from, String text) {
        tap(from, text);
        final RegisterActivity register = start(RegisterActivity.class, Shadows.shadowOf(from).getNextStartedActivity());
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Spinner community = spinners(register).get(1);
                return community.getCount() > 0;
            }
        });
        return register;
    }

    /**
     * The change-information link sits on the 我 tab; screen text starting with 修改信息 confirms the
     * activity opened in that mode.
     */
    private static RegisterActivity openChangeInformation(MainActivity main) {
        tap(main.findViewById(R.id.tab_bar), "我");
        RegisterActivity change = open(main, "修改信息");
        assertTrue(texts(change.getWindow().getDecorView()).startsWith("修改信息\n"));
        return change;
    }

    /**
     * The latest dialog is taken as the password form; the sure_button check guards against
     * picking up some other dialog.
     */
    private static Dialog openChangePassword(MainActivity main) {
        tap(main.findViewById(R.id.tab_bar), "我");
        tap(main, "修改密码");
        Dialog form = ShadowDialog.getLatestDialog();
        assertNotNull(form.findViewById(R.id.sure_button));
        return form;
    }

    private static void fill(Activity register, String name, String age, String phone, String password,
                             String rePassword, String id) {
        type(register, R.id.edit_register_name, name);
        type(register, R.id.edit_register_year, age);
        type(register, R.id.edit_register_username, phone);
        type(register, R.id.edit_register_password, password);
        type(register, R.id.edit_register_re_password, rePassword);
        type(register, R.id.edit_id, id);
    }

    private static void fillDetails(Activity forgot, String community) {
        type(forgot, R.id.edit_register_name, "张三");
        type(forgot, R.id.edit_register_username, PHONE);
        type(forgot, R.id.edit_id, "330402199001011236");
        type(forgot, R.id.work_place_edit_text, "嘉兴学院");
        // The community is chosen by its text, since its position depends on the station; if
        // nothing matches, the selection is left as it was.
        Spinner communities = spinners(forgot).get(1);
        for (int i = 0; i < communities.getCount(); i++) {
            if (community.equals(communities.getItemAtPosition(i))) communities.setSelection(i);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void fillPasswords(Dialog form, String phone, String oldPassword, String newPassword, String reNewPassword) {
        ((EditText) form.findViewById(R.id.phone_edit_text)).setText(phone);
        ((EditText) form.findViewById(R.id.old_password_edit_text)).setText(oldPassword);
        ((EditText) form.findViewById(R.id.new_password_edit_text)).setText(newPassword);
        ((EditText) form.findViewById(R.id.re_new_password_edit_text)).setText(reNewPassword);
    }

    /**
     * Waiting for a given first community, not just a non-empty list, avoids acting on the list
     * still loaded for the previous station.
     */
    private static void chooseStation(final Activity register, int position, final String firstCommunity) {
        spinners(register).get(0).setSelection(position);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Spinner community = spinners(register).get(1);
                return community.getCount() > 0 && firstCommunity.equals(community.getItemAtPosition(0));
            }
        });
    }

    private static void tapAndSee(Activity activity, int id, String toast) {
        activity.findViewById(id).performClick();
        idleUntilToast(toast);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Depth-first layout order puts the spinner chooseStation picks from at index 0 and the
     * community spinner it fills at index 1, which is how every caller indexes the result.
     */
    private static List<Spinner> spinners(Activity activity) {
        List<Spinner> spinners = new ArrayList<>();
        collectSpinners(activity.getWindow().getDecorView(), spinners);
        return spinners;
    }

    private static void collectSpinners(View view, List<Spinner> spinners) {
        if (view instanceof Spinner) spinners.add((Spinner) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectSpinners(((ViewGroup) view).getChildAt(i), spinners);
            }
        }
    }
}
