/*
 * Walks the sign-up and password-reset screens against ServerRule's server. InputPhoneActivity
 * takes a number and an action, 1 to register and 2 to reset, then starts RegisterActivity.
 * RegisterActivity checks password, code and course before submitting. A registration continues to
 * UserInfoInputActivity for a nickname and then home. Codes are read back with server.smsCode, and
 * the last test moves the looper clock to run the resend countdown.
 */
package zaltenex.com.mobileclass.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zaltenex.com.mobileclass.ui.login.LoginActivityTest.click;
import static zaltenex.com.mobileclass.ui.login.LoginActivityTest.next;
import static zaltenex.com.mobileclass.ui.login.LoginActivityTest.screen;
import static zaltenex.com.mobileclass.ui.login.LoginActivityTest.type;
import static zaltenex.com.mobileclass.ui.login.LoginActivityTest.waitToast;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.Spinner;

import com.yy.android.educommon.widget.CommonDialog;
import com.zaltenex.android.hq100yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import server.ApiServer;
import zaltenex.com.mobileclass.ServerRule;
import zaltenex.com.mobileclass.UserHelper;
import zaltenex.com.mobileclass.Waits;
import zaltenex.com.mobileclass.message.LogicType;
import zaltenex.com.mobileclass.ui.home.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class RegisterFlowTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    /**
     * Declared after rule, so rule is already built when this initializer reads its server.
     */
    final ApiServer server = rule.server;

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // InputPhoneActivity with the phone submitted
    static InputPhoneActivity submitPhone(int action, String phone) {
        InputPhoneActivity a = open(InputPhoneActivity.class, new Intent().putExtra("action", action));
        type(a, R.id.et_phone, phone);
        // Returns without waiting; the number's check against the server finishes later.
        click(a, R.id.btn_submit);
        return a;
    }

    static void submit(RegisterActivity a, String password, String code) {
        type(a, R.id.register_edittext_password, password);
        type(a, R.id.register_edittext_message, code);
        click(a, R.id.register_submit_btn);
    }

    @Test
    public void registerNewNumberThenNicknameThenHome() throws Exception {
        String phone = "13900000011";
        InputPhoneActivity in = submitPhone(1, phone);
        // InputPhoneActivity finishes only after the server accepts the number, and its next
        // intent opens RegisterActivity.
        Waits.until(in::isFinishing);
        RegisterActivity reg = open(RegisterActivity.class, next(in));
        Spinner courses = reg.findViewById(R.id.course_spinner);
        // The spinner gets an adapter only once the course list arrives from the server.
        Waits.until(() -> courses.getAdapter() != null);
        assertEquals(4, courses.getAdapter().getCount());

        // The local checks run synchronously in a fixed order: "abc" is rejected on the password
        // format before the code is looked at.
        submit(reg, "abc", "1");
        assertEquals(reg.getString(R.string.register_password_format_error), ShadowToast.getTextOfLatestToast());
        // A code of a single space is treated as empty.
        submit(reg, "secret1", " ");
        assertEquals(reg.getString(R.string.register_verify_code_format_empty), ShadowToast.getTextOfLatestToast());
        // With a valid password and the issued code, the course is what is left: position 0 is
        // still selected, so the selection tip is shown.
        submit(reg, "secret1", server.smsCode(phone));
        assertEquals(reg.getString(R.string.tips_select_intention_course), ShadowToast.getTextOfLatestToast());
        // Selecting position 1 and resubmitting the same fields completes sign-up, saves the phone
        // and password and posts one ON_LOGIN.
        courses.setSelection(1);
        click(reg, R.id.register_submit_btn);
        Waits.until(reg::isFinishing);
        assertEquals(phone, UserHelper.getUser().mob);
        assertEquals("secret1", UserHelper.getUser().sec);
        assertEquals(List.of(LogicType.ON_LOGIN), rule.events);

        UserInfoInputActivity nick = open(UserInfoInputActivity.class, next(reg));
        type(nick, R.id.edittext_nickname, "小明同学");
        click(nick, R.id.btn_submit);
        waitToast("填写昵称成功");
        // The nickname reaches UserHelper after the server answers, so it is waited for separately
        // from the toast.
        Waits.until(() -> "小明同学".equals(UserHelper.getUser().Name));
        assertTrue(nick.isFinishing());
        assertEquals(HomeActivity.class.getName(), screen(nick));
        UserInfoInputActivity skip = open(UserInfoInputActivity.class, new Intent());
        // Back on a nickname screen opened with an empty intent also goes home, so the nickname
        // step can be skipped.
        skip.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(HomeActivity.class.getName(), screen(skip));
    }

    @Test
    public void phoneInputRejectsEmptyMalformedAndRegisteredNumbers() throws Exception {
        InputPhoneActivity a = submitPhone(1, "");
        assertEquals(a.getString(R.string.register_phone_format_empty), ShadowToast.getTextOfLatestToast());
        // Seven digits pass the empty check but fail the format check.
        type(a, R.id.et_phone, "1380000");
        click(a, R.id.btn_submit);
        assertEquals(a.getString(R.string.register_phone_format_error), ShadowToast.getTextOfLatestToast());
        // A registered number passes the local checks and is refused by the server. The submit
        // button is enabled again after the reply and the screen stays open.
        type(a, R.id.et_phone, "13800000001");
        click(a, R.id.btn_submit);
        waitToast("该手机号已注册");
        assertTrue(a.findViewById(R.id.btn_submit).isEnabled());
        assertFalse(a.isFinishing());
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() throws Exception {
        String phone = "13800000003";
        InputPhoneActivity in = submitPhone(2, phone);
        Waits.until(in::isFinishing);
        RegisterActivity reset = open(RegisterActivity.class, next(in));
        String code = server.smsCode(phone);
        // Appending 9 gives a code the server rejects with 验证码错误, leaving the reset screen open
        // for another try.
        submit(reset, "newpass9", code + "9");
        waitToast("验证码错误");
        assertFalse(reset.isFinishing());
        submit(reset, "newpass9", code);
        Waits.until(reset::isFinishing);
        assertEquals(reset.getString(R.string.reset_password_success), ShadowToast.getTextOfLatestToast());

        LoginActivity login = LoginActivityTest.login(new Intent(), phone, "newpass9");
        Waits.until(login::isFinishing);
        // After the reset, this seeded account logs in with the new password and gets its own
        // passport as token.
        assertEquals("passport-user3", UserHelper.getToken());
    }

    @Test
    public void resendCountsDownAndBackAsksToConfirm() throws Exception {
        String phone = "13900000012";
        // Opened directly with action_type 1 and the phone, skipping InputPhoneActivity.
        RegisterActivity reg = open(RegisterActivity.class, new Intent().putExtra("action_type", 1).putExtra("phone", phone));
        Button send = reg.findViewById(R.id.register_button_send_message);
        // Advancing the looper clock by 61 seconds lets any countdown started on opening run out,
        // so the button is enabled for the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        send.performClick();
        Waits.until(() -> server.smsCode(phone) != null);
        // Once the server has issued a code, the button is disabled and shows a countdown from 60.
        assertFalse(send.isEnabled());
        assertEquals(reg.getString(R.string.countdown_time_down, 60), send.getText().toString());
        // 61 seconds, one past the 60 shown, ends the countdown, enabling the button and restoring
        // its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals(reg.getString(R.string.register_get_verify_code), send.getText().toString());

        // Back does not leave at once: it shows a CommonDialog, and only button1 finishes the
        // activity.
        reg.onBackPressed();
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(reg.isFinishing());
        dialog.findViewById(android.R.id.button1).performClick();
        assertTrue(reg.isFinishing());
    }
}
