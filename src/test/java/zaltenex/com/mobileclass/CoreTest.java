/*
 * Exercises several app pieces under Robolectric. It covers UserHelper's saved user and auto-login
 * rule, and GuideActivity's first-open tag and hand-off to home. It also checks RegexFilter on an
 * Editable, CommonDialog's two buttons, and ChannelHelper opening a page over home. Screens are
 * mostly checked through the intents their shadows capture rather than by running the started
 * activities.
 */
package zaltenex.com.mobileclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.edu24lib.widget.text.RegexFilter;
import com.velrono.data.server.entity.User;
import com.yy.android.educommon.utils.AppUtils;
import com.yy.android.educommon.widget.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import zaltenex.com.mobileclass.activity.BrowseActivity;
import zaltenex.com.mobileclass.storage.PrefStore;
import zaltenex.com.mobileclass.ui.guide.GuideActivity;
import zaltenex.com.mobileclass.ui.home.HomeActivity;
import zaltenex.com.mobileclass.utils.ActUtils;
import zaltenex.com.mobileclass.utils.ChannelHelper;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    private static Activity home() {
        // setup runs HomeActivity from creation through to visible, giving a real activity to
        // start others from.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void savedUserAndAutoLogin() {
        // Before anything is saved, getUser returns a default user.
        assertTrue(UserHelper.getUser().isDefault);
        User user = new User();
        user.Id = 7;
        user.Passport = "p7";
        user.mob = "13800000000";
        UserHelper.saveUser(user);
        // Id, passport and phone alone do not allow auto-login; saving again with sec set turns it
        // on.
        assertFalse(UserHelper.canAutoLogin());
        user.sec = "secret";
        UserHelper.saveUser(user);
        assertTrue(UserHelper.canAutoLogin());
        assertFalse(UserHelper.getUser().isDefault);
        assertEquals("p7", UserHelper.getToken());
        // getToken is the passport and getUserId is Id as a string, 7 giving "7".
        assertEquals("7", UserHelper.getUserId());
        UserHelper.clearUser();
        assertTrue(UserHelper.getUser().isDefault);
        assertFalse(UserHelper.canAutoLogin());
    }

    @Test
    public void guideMarksFirstOpenOfThisVersionThenGoesHome() {
        Activity start = home();
        ActUtils.startGuideActivity(start, true);
        Intent guideIntent = shadowOf(start).getNextStartedActivity();
        // Only create is run, which is enough for GuideActivity to record the tag and start the
        // next screen.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).create().get();
        String version = AppUtils.getVersionName(guide);
        // The tag is keyed by the app's version name, so any other version string, such as the
        // name with ".1" appended, still has no first-open mark.
        assertTrue(PrefStore.getInstance().hasTag(version, "TAG_FIRST_OPEN"));
        assertFalse(PrefStore.getInstance().hasTag(version + ".1", "TAG_FIRST_OPEN"));
        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void regexFilterDropsTextThatDoesNotMatch() {
        Editable text = new SpannableStringBuilder();
        text.setFilters(new InputFilter[]{new RegexFilter("[\\dA-Za-z_]*")});
        text.append("ab_1");
        // Each append reaches the filter as one chunk, and a chunk that would break the pattern is
        // dropped whole. "c#" loses its c too, "密码" is dropped and "2" is kept, leaving "ab_12".
        text.append("c#");
        text.append("密码");
        text.append("2");
        assertEquals("ab_12", text.toString());
    }

    @Test
    public void commonDialogLeftOnlyClosesRightClosesAndReports() {
        final List<Integer> clicks = new ArrayList<>();
        CommonDialog dialog = new CommonDialog(home());
        dialog.setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(CommonDialog d, int buttonTypeId) {
                clicks.add(buttonTypeId);
            }
        });
        dialog.show();
        // button2 closes the dialog without calling the listener.
        dialog.findViewById(android.R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(clicks.isEmpty());
        dialog.show();
        // button1 closes it and reports its own id to the listener.
        dialog.findViewById(android.R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(android.R.id.button1), clicks);
    }

    @Test
    public void channelPageOpensOverHomeWithTheToken() {
        Activity from = home();
        // Type 1 and id 2 do not affect what execute opens; backToHome true makes it start home
        // before the page.
        new ChannelHelper(1, 2, "http://localhost/page?id=3", "tok", from, true).execute();
        ShadowActivity shadow = shadowOf(from);
        // getNextStartedActivity returns the most recent start first, so the page intent comes out
        // before the home intent that execute started earlier.
        Intent page = shadow.getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        BrowseActivity browse = Robolectric.buildActivity(BrowseActivity.class, page).setup().get();
        // BrowseActivity's WebView is the first child of the content frame, and its last loaded
        // URL shows the token appended.
        WebView webView = (WebView) ((ViewGroup) browse.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://localhost/page?id=3&zaltenex_token=tok", shadowOf(webView).getLastLoadedUrl());
    }
}
