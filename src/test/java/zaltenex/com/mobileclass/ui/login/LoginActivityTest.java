/*
 * Drives LoginActivity against ServerRule's local server. Each test types into the fields, clicks,
 * waits for replies to reach the main looper, then checks the saved user, the posted LogicType
 * events and the next screen from the captured intent. The static helpers are shared with
 * RegisterFlowTest. One test feeds LoginPresenter a hand-made response through a proxy IUserApi
 * instead.
 */
package zaltenex.com.mobileclass.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.EditText;

import com.velrono.data.server.IUserApi;
import com.velrono.data.server.entity.User;
import com.velrono.data.server.response.LoginRes;
import com.zaltenex.android.hq100yy.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.List;

import rx.Observable;

import zaltenex.com.mobileclass.ServerRule;
import zaltenex.com.mobileclass.UserHelper;
import zaltenex.com.mobileclass.Waits;
import zaltenex.com.mobileclass.activity.BrowseActivity;
import zaltenex.com.mobileclass.message.LogicType;
import zaltenex.com.mobileclass.storage.PrefStore;
import zaltenex.com.mobileclass.ui.home.HomeActivity;
import zaltenex.com.mobileclass.userinfo.TeacherHomeActivty;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    /**
     * Field initializers run in declaration order, so rule already exists here and events is the
     * same list the rule fills.
     */
    final List<LogicType> events = rule.events;

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Consumes the next started intent, so two calls read two different starts.
     */
    static String screen(Activity a) {
        return next(a).getComponent().getClassName();
    }

    static void waitToast(String text) throws InterruptedException {
        Waits.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns right after the click; callers wait for the outcome themselves.
     */
    static LoginActivity login(Intent intent, String phone, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(a, R.id.login_edittext_phone, phone);
        type(a, R.id.login_edittext_password, password);
        click(a, R.id.login_btn);
        return a;
    }

    @Test
    public void studentLogsInAndGoesHome() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Button button = a.findViewById(R.id.login_btn);
        // The button stays disabled until both phone and password hold text.
        assertFalse(button.isEnabled());
        type(a, R.id.login_edittext_phone, "13800000001");
        assertFalse(button.isEnabled());
        type(a, R.id.login_edittext_password, "student1");
        assertTrue(button.isEnabled());
        button.performClick();
        // The reply comes back through another thread to the main looper, so the test waits until
        // the activity is finishing.
        Waits.until(a::isFinishing);

        User user = UserHelper.getUser();
        assertEquals("passport-student", user.Passport);
        assertEquals("13800000001", user.mob);
        // sec keeps the typed password, which UserHelper.canAutoLogin needs before it allows
        // auto-login.
        assertEquals("student1", user.sec);
        assertEquals(0, user.userRole);
        assertTrue(PrefStore.getInstance().getLastLoginTime() > 0);
        assertEquals(List.of(LogicType.ON_LOGIN), events);
        assertEquals(HomeActivity.class.getName(), screen(a));
    }

    @Test
    public void teacherGoesToTeacherHomeAndJumpUrlOpensThePageWithTheToken() throws Exception {
        LoginActivity a = login(new Intent(), "13800000002", "teacher2");
        Waits.until(a::isFinishing);
        assertTrue(UserHelper.getUser().isTeacher());
        assertEquals(TeacherHomeActivty.class.getName(), screen(a));

        // With a jump_url extra a successful login opens BrowseActivity instead of home, with the
        // passport appended as zaltenex_token.
        a = login(new Intent().putExtra("jump_url", "http://localhost/page?id=5"), "13800000001", "student1");
        Waits.until(a::isFinishing);
        Intent page = next(a);
        assertEquals(BrowseActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://localhost/page?id=5&zaltenex_token=passport-student", page.getStringExtra("url"));
        // Both logins in this test share the rule's list: the teacher's posts ON_TEACHER_LOGIN and
        // the student's posts ON_LOGIN.
        assertEquals(List.of(LogicType.ON_TEACHER_LOGIN, LogicType.ON_LOGIN), events);
    }

    @Test
    public void wrongPasswordAndNoNetworkShowToasts() throws Exception {
        LoginActivity a = login(new Intent(), "13800000001", "wrong");
        // The server's message is shown as a toast; the activity stays open and no user is saved.
        waitToast("密码错误");
        assertFalse(a.isFinishing());
        assertTrue(UserHelper.getUser().isDefault);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the toast appears right after the click, with no wait on the
        // looper, and no login event is posted.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(a, R.id.login_btn);
        assertEquals(a.getString(R.string.login_network_exception), ShadowToast.getTextOfLatestToast());
        assertTrue(events.isEmpty());
    }

    @Test
    public void successAnswerWithoutUserIsShownAsError() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginRes res = new LoginRes();
        res.Status = 1;
        res.message = "无用户数据";
        // The proxy answers every IUserApi method with Observable.just(res): status 1, a message,
        // but no Data.
        IUserApi userApi = (IUserApi) Proxy.newProxyInstance(IUserApi.class.getClassLoader(),
                new Class<?>[] {IUserApi.class}, (proxy, method, args) -> Observable.just(res));
        new LoginPresenter(a, null, userApi).login("13800000001", "student1");
        // A success status without user data is still reported with the response's message, and no
        // user is saved.
        waitToast("无用户数据");
        assertFalse(a.isFinishing());
        assertTrue(UserHelper.getUser().isDefault);
    }

    @Test
    public void registerAndForgotPasswordOpenPhoneInput() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int[] links = {R.id.tv_register, R.id.tv_forget_psw};
        // The register link sends action 1 and the forgot-password link action 2, matching
        // links[action - 1].
        for (int action = 1; action <= 2; action++) {
            click(a, links[action - 1]);
            Intent intent = next(a);
            assertEquals(InputPhoneActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(action, intent.getIntExtra("action", 0));
        }
    }
}
