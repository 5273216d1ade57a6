/*
 * Tests where StartActivity sends the user after the splash, depending on first-open state, the
 * saved user and how the app was launched. ServerRule supplies the ApiServer and the list of
 * LogicType events posted during a test. Each test sets up preferences or a saved user first, and
 * launch() reports the class name of the screen opened. The tests also check what startup saves:
 * categories, their update time and the user returned by auto-login.
 */
package zaltenex.com.mobileclass.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.velrono.data.server.entity.Category;
import com.velrono.data.server.entity.User;
import com.yy.android.educommon.utils.AppUtils;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;
import zaltenex.com.mobileclass.ServerRule;
import zaltenex.com.mobileclass.UserHelper;
import zaltenex.com.mobileclass.Waits;
import zaltenex.com.mobileclass.message.LogicType;
import zaltenex.com.mobileclass.storage.DbStore;
import zaltenex.com.mobileclass.storage.PrefStore;
import zaltenex.com.mobileclass.ui.guide.GuideActivity;
import zaltenex.com.mobileclass.ui.home.HomeActivity;
import zaltenex.com.mobileclass.userinfo.TeacherHomeActivty;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    /**
     * Taken from the rule when the test instance is built. The first test stops this server before
     * launching, so the tests expect the rule to have started it.
     */
    private final ApiServer server = rule.server;
    private final List<LogicType> events = rule.events;

    /** Launches StartActivity with the intent, lets the splash pass and gives the screen it opened. */
    private static String launch(Intent intent) throws InterruptedException {
        final StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        // Moves the paused main looper's clock three seconds forward so the splash delay passes.
        // The wait after it covers work that finishes off the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Waits.until(start::isFinishing);
        // The first activity StartActivity started, which is the screen it hands over to.
        return shadowOf(start).getNextStartedActivity().getComponent().getClassName();
    }

    private static String launch() throws InterruptedException {
        // The same intent the launcher sends when the app icon is tapped.
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    private static List<String> categoryNames() {
        List<String> names = new ArrayList<>();
        for (Category c : DbStore.getInstance().getCategoryDao().queryAll()) {
            names.add(c.name);
        }
        return names;
    }

    private static void firstOpenDone() {
        // Stores the first-open tag under the current version name, so a launch is no longer
        // treated as a new install and the guide is skipped.
        PrefStore.getInstance().setTag(AppUtils.getVersionName(RuntimeEnvironment.getApplication()), "TAG_FIRST_OPEN");
    }

    private static void saveUser(String phone, String password) {
        User user = new User();
        user.mob = phone;
        user.sec = password;
        // With isLogin set, startup tries to log in again with the saved phone and password.
        user.isLogin = true;
        UserHelper.saveUser(user);
    }

    @Test
    public void newInstallSeedsCategoriesFromAssetThenServerAndOpensGuide() throws Exception {
        // With no server, categories come only from the bundled asset and the update time stays at
        // 0.
        server.stop();
        assertEquals(GuideActivity.class.getName(), launch());
        assertEquals(List.of("会计职称", "建造师", "教师资格"), categoryNames());
        assertEquals(0, PrefStore.getInstance().getLastCategoryUpdateTime());

        // The second launch reaches the server, replaces the asset's categories with the server's
        // list and records when it did so.
        server.start();
        assertEquals(GuideActivity.class.getName(), launch());
        assertEquals(List.of("会计从业", "初级会计", "中级会计"), categoryNames());
        assertTrue(PrefStore.getInstance().getLastCategoryUpdateTime() > 0);
    }

    @Test
    public void autoLoginSavesUserWithRolePostsEventAndOpensHome() throws Exception {
        firstOpenDone();
        // The student account: login succeeds, the role is 0, and the password given here is
        // expected to be kept in sec.
        saveUser("13800000001", "student1");
        assertEquals(HomeActivity.class.getName(), launch());
        User user = UserHelper.getUser();
        assertEquals("passport-student", user.Passport);
        assertEquals(0, user.userRole);
        assertEquals("student1", user.sec);
        assertTrue(user.isLogin);
        assertEquals(List.of(LogicType.ON_AUTOLOGIN), events);

        events.clear();
        // A teacher account (role 1) opens the teacher home and posts its own event. The token
        // becomes the teacher's passport.
        saveUser("13800000002", "teacher2");
        assertEquals(TeacherHomeActivty.class.getName(), launch());
        assertEquals(1, UserHelper.getUser().userRole);
        assertEquals("passport-teacher", UserHelper.getToken());
        assertEquals(List.of(LogicType.ON_TEACHER_AUTO_LOGIN), events);
    }

    @Test
    public void wrongSavedPasswordClearsUserAndOpensHome() throws Exception {
        firstOpenDone();
        // A failed login resets the saved user to the default one, posts no event and still opens
        // home.
        saveUser("13800000001", "wrong");
        assertEquals(HomeActivity.class.getName(), launch());
        assertTrue(UserHelper.getUser().isDefault);
        assertTrue(events.isEmpty());
    }

    @Test
    public void browserLaunchGoesHomeEvenOnFirstOpen() throws Exception {
        // A VIEW intent from a browser. No first-open tag is set, yet home is opened instead of
        // the guide.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("hq100yy://open"))
                .addCategory(Intent.CATEGORY_DEFAULT).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(HomeActivity.class.getName(), launch(view));
    }
}
