/*
 * Drives the log-in, register and change-password screens against the test server, checking both
 * what each screen shows and what the server then accepts. Each test makes its own phone number or
 * account, so no two tests share server state. The screen helpers and reply waits come from
 * ShellSteps, and the base class's waitFor runs the main looper while server replies arrive. A
 * password change is proven on the server by sending request "1" with the phone and the new
 * password and finding "sid" in the answer.
 */
package com.syrovio.app.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.syrovio.app.student.ShellSteps.*;

import android.app.Dialog;
import android.widget.Button;

import com.syrovio.app.student.db.LessonRepository;
import com.syrovio.app.student.util.AppStore;
import com.syrovio.app.student.util2.ActivityManager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Jobs 4, 5 and 6: log in, register, change password; and the rules of their fields. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    @Test
    public void logInShowsTheServersNoticeOnAWrongPasswordThenLogsInAndSyncs() throws Exception {
        String phone = newAccount("abc123");
        // Puts data on the server through a session from a direct login, so the sync after the
        // app's own log-in has exactly one user to store.
        addLesson(login(phone, "abc123").getString("sid"));
        startApp();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone_edit, phone);
        type(login, R.id.password_edit, "abc999");
        click(login, R.id.login_icon);
        waitForReply("密码错误");
        assertNull(nextScreen());

        type(login, R.id.password_edit, "abc123");
        click(login, R.id.login_icon);
        followScreen(".IndexActivity");
        assertEquals(phone, AppStore.getMyInfo().getName());
        assertTrue(login.isFinishing());
        // The sync runs after the home screen opens, so the stored users are polled rather than
        // checked at once.
        waitFor("the sync", new Callable<Boolean>() {
            public Boolean call() {
                return LessonRepository.getUsers().size() == 1;
            }
        });
        // the session key of reply 1 is stored; it is the https-session header the sync was answered for
        assertFalse(AppStore.userKey().isEmpty());
        assertEquals(AppStore.userKey(), LessonRepository.loadMyInfo().getuKey());
    }

    @Test
    public void registerWithTheTextedCodeThenAPassword() {
        startApp();
        final RegisterActivity reg = start(RegisterActivity.class);
        final String phone = newPhone();
        type(reg, R.id.register_phone_edit, phone);
        click(reg, R.id.get_identifyingcode_button);
        final Button get = (Button) reg.findViewById(R.id.get_identifyingcode_button);
        // The countdown counts as started once the server has issued a code for the phone and the
        // button reads a number below 59 followed by the again-string. For example, "58" plus that
        // string passes and "59" does not, so at least one tick has gone by.
        waitFor("the countdown", new Callable<Boolean>() {
            public Boolean call() {
                String t = get.getText().toString(), s = reg.getString(R.string.getCodeAgainSecond);
                return server.lastCode(phone) != null && t.endsWith(s) && Integer.parseInt(t.replace(s, "")) < 59;
            }
        });
        // While the countdown runs, the button must not take another tap.
        assertFalse(get.isClickable());
        // The code typed is the one the server last issued for this phone, so the code is always
        // the right one here.
        type(reg, R.id.identifyingcode_edit, server.lastCode(phone));
        click(reg, R.id.register_button);
        RegisterPassActivity pass = (RegisterPassActivity) followScreen(".RegisterPassActivity");
        type(pass, R.id.register_password, "abc123");
        type(pass, R.id.register_password_check, "abc123");
        click(pass, R.id.register_pass_button);
        waitForScreen(".IndexActivity");
        assertEquals(phone, AppStore.getMyInfo().getName());
    }

    @Test
    public void registerStopsTheCountdownForARegisteredPhoneAndRefusesAWrongCode() {
        String phone = newAccount("abc123");
        startApp();
        final RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.register_phone_edit, phone);
        click(reg, R.id.get_identifyingcode_button);
        final Button get = (Button) reg.findViewById(R.id.get_identifyingcode_button);
        // For a phone that is already registered, the button must come back clickable with its
        // first label, which means the countdown was stopped.
        waitFor("the button back", new Callable<Boolean>() {
            public Boolean call() {
                return get.isClickable() && get.getText().toString().equals(reg.getString(R.string.register_get_identifyingcode));
            }
        });
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        // A fresh phone with a six-zero code passes the six-digit field check, so the refusal can
        // only come from the server.
        type(reg, R.id.register_phone_edit, newPhone());
        type(reg, R.id.identifyingcode_edit, "000000");
        click(reg, R.id.register_button);
        waitForReply("验证码错误");
        assertNull(nextScreen());
    }

    @Test
    public void changePasswordNeedsTheOldOneOnTheServerAndTakesWithNoScreenOpen() {
        String phone = newAccount("abc123");
        logIn(phone, "abc123");
        UpdatePassActivity up = start(UpdatePassActivity.class);
        type(up, R.id.old_password, "abc999");
        type(up, R.id.new_password, "xyz789");
        type(up, R.id.new_password_check, "xyz789");
        click(up, R.id.tv_ok);
        waitForReply("原密码错误");
        // A refused old password keeps the screen open for another try.
        assertFalse(up.isFinishing());

        type(up, R.id.old_password, "abc123");
        click(up, R.id.tv_ok);
        waitForReply("密码修改成功");
        assertTrue(up.isFinishing());
        // Request "1" with the phone and the new password answers with a "sid", so the server took
        // the change.
        assertTrue(server.portal(null, "{\"1\":{\"mPhone\":\"" + phone + "\",\"mPassword\":\"xyz789\"}}").contains("\"sid\""));

        // the app's screens close before the reply comes
        up = start(UpdatePassActivity.class);
        type(up, R.id.old_password, "xyz789");
        type(up, R.id.new_password, "abc456");
        type(up, R.id.new_password_check, "abc456");
        click(up, R.id.tv_ok);
        // The progress dialog is captured before every screen is finished. With no screen left,
        // its closing is the only sign that the reply arrived.
        final Dialog progress = ShadowDialog.getLatestDialog();
        ActivityManager2.getInstance().finishAllActivities();
        waitFor("the reply", new Callable<Boolean>() {
            public Boolean call() {
                return !progress.isShowing();
            }
        });
        // The change went through even though no screen was open when the reply came back.
        assertTrue(server.portal(null, "{\"1\":{\"mPhone\":\"" + phone + "\",\"mPassword\":\"abc456\"}}").contains("\"sid\""));
    }

    @Test
    public void fieldChecksRefuseBadInputAndSendNothing() {
        String required = "此项不能为空", badPass = "密码格式不正确", badPhone = "请输入11位手机号";
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_icon);
        assertEquals(required, error(login, R.id.phone_edit));
        assertEquals(required, error(login, R.id.password_edit));
        // Ten digits break the phone rule, and three characters break the password rule.
        type(login, R.id.phone_edit, "1380000000");
        type(login, R.id.password_edit, "abc");
        click(login, R.id.login_icon);
        assertEquals(badPhone, error(login, R.id.phone_edit));
        assertEquals(badPass, error(login, R.id.password_edit));

        RegisterActivity reg = start(RegisterActivity.class);
        click(reg, R.id.get_identifyingcode_button);
        assertEquals(required, error(reg, R.id.register_phone_edit));
        type(reg, R.id.register_phone_edit, "13800000000");
        // Five digits break the six-digit code rule.
        type(reg, R.id.identifyingcode_edit, "12345");
        click(reg, R.id.register_button);
        assertEquals("验证码为6位", error(reg, R.id.identifyingcode_edit));

        RegisterPassActivity pass = start(RegisterPassActivity.class);
        // The underscore makes the password fail its format even though both fields match. The
        // next pair differs by one character, so it fails only the match check.
        type(pass, R.id.register_password, "abc_123");
        type(pass, R.id.register_password_check, "abc_123");
        click(pass, R.id.register_pass_button);
        assertEquals(badPass, error(pass, R.id.register_password));
        type(pass, R.id.register_password, "abc123");
        type(pass, R.id.register_password_check, "abc124");
        click(pass, R.id.register_pass_button);
        assertEquals("两次输入的密码不一致", error(pass, R.id.register_password_check));

        UpdatePassActivity up = start(UpdatePassActivity.class);
        // Five characters for the old password and sixteen for the new one both fail the format.
        type(up, R.id.old_password, "abc12");
        type(up, R.id.new_password, "abcdefghij123456");
        type(up, R.id.new_password_check, "abcdefghij123456");
        click(up, R.id.tv_ok);
        assertEquals(badPass, error(up, R.id.old_password));
        assertEquals(badPass, error(up, R.id.new_password));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
