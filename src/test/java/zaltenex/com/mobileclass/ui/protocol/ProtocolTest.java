/*
 * Robolectric tests for the agreement list screen and its detail screen, run against the local
 * ApiServer. Each test saves a user whose passport the screens send as zaltenex_token, builds
 * MyProtocolActivity, and polls with Waits.until because rows, dialogs and errors arrive after
 * setup() returns. The server field lives for one test only: it is started on demand and stopped
 * in stopServer. This lets the error test begin with no server and start one partway through to
 * check the retry.
 */
package zaltenex.com.mobileclass.ui.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velrono.data.server.entity.User;
import com.zaltenex.android.hq100yy.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;
import zaltenex.com.mobileclass.UserHelper;
import zaltenex.com.mobileclass.Waits;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
    /**
     * Stays null in any test that never calls startServer, so stopServer has to check it.
     */
    private ApiServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private void startServer() throws Exception {
        server = new ApiServer();
        server.start();
    }

    /**
     * The user is saved before the activity is built, so the passport is already stored when
     * setup() runs create and resume and the first load goes out.
     */
    private static MyProtocolActivity list(String passport) {
        User user = new User();
        user.Passport = passport;
        UserHelper.saveUser(user);
        return Robolectric.buildActivity(MyProtocolActivity.class).setup().get();
    }

    private static ListAdapter adapter(Activity list) {
        return ((ListView) list.findViewById(R.id.listview)).getAdapter();
    }

    /** Taps the row's 签署/查看 and opens the detail screen it started. */
    private static ProtocolDetailActivity open(Activity list, int row, String label) {
        // getView with a null convertView inflates a new row rather than reading the one on
        // screen. The test relies on that row's click listener being bound the same way as the
        // visible one. The label check confirms which state (签署 or 查看) the row was built for
        // before it is tapped.
        TextView button = adapter(list).getView(row, null, null).findViewById(R.id.agree_protocol);
        assertEquals(label, button.getText().toString());
        button.performClick();
        // This pops the next intent Robolectric recorded from the list. Two open() calls therefore
        // get the two detail intents in the order they were started, and the detail screen is
        // built from that intent so it sees the same extras.
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(ProtocolDetailActivity.class, intent).setup().get();
    }

    private static String loadedUrl(Activity detail) {
        // This is only the URL last passed to the WebView. The shadow does not fetch it.
        return shadowOf((WebView) detail.findViewById(R.id.detail_ttx)).getLastLoadedUrl();
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static int icon(Activity a) {
        // Gives the resource id the drawable was inflated from, so it can be compared with
        // R.mipmap constants.
        return shadowOf(((ImageView) a.findViewById(R.id.iv_error_page)).getDrawable())
                .getCreatedFromResId();
    }

    private static String desc(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_error_page_desc)).getText().toString();
    }

    @Test
    public void listOpensDetailAndAgreeReloadsList() throws Exception {
        startServer();
        MyProtocolActivity list = list("passport-student");
        Waits.until(() -> adapter(list).getCount() == 2);

        ProtocolDetailActivity unsigned = open(list, 0, "签署");
        // Row 0 is the unsigned agreement 101 for this passport. The trailing & stops an aid such
        // as 1010 from passing the check.
        assertTrue(loadedUrl(unsigned).startsWith("https://"));
        assertTrue(loadedUrl(unsigned).contains("/agreement/detail?zaltenex_token=passport-student&aid=101&"));
        assertEquals(View.VISIBLE, shown(unsigned, R.id.button_bar));
        ProtocolDetailActivity signed = open(list, 1, "查看");
        assertTrue(loadedUrl(signed).contains("zaltenex_token=passport-student&aid=102&"));
        assertEquals(View.GONE, shown(signed, R.id.button_bar));

        // Keeps the latest dialog so a reload can be spotted by a different progress dialog
        // showing up.
        Dialog before = ShadowDialog.getLatestDialog();
        unsigned.findViewById(R.id.agree_btn).performClick();
        Waits.until(() -> unsigned.isFinishing());
        // the list loads again (its progress dialog is a new one) and still shows both
        assertNotSame(before, ShadowDialog.getLatestDialog());
        Waits.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, adapter(list).getCount());

        // The list still offers 签署 on row 0 after agreeing, so the same agreement can be opened
        // again to test declining it.
        ProtocolDetailActivity again = open(list, 0, "签署");
        before = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.unagreent_btn).performClick();
        // Declining is checked with no wait, so the detail screen must finish during the click
        // itself.
        assertTrue(again.isFinishing());
        // Runs every task posted to the main looper, so any reload has had its chance to show a
        // dialog before the check that none did.
        shadowOf(list.getMainLooper()).idle();
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void errorStateRetriesAndEmptyStateShows() throws Exception {
        // No server is started here, so every request to it fails.
        MyProtocolActivity list = list("passport-student");
        // onCreate loads and then broadcasts finish_sign_protocol, which loads again: wait for both errors
        Waits.until(() -> ShadowLog.getLogs().stream().filter(l -> l.type == Log.ERROR
                && l.tag.startsWith(MyProtocolActivity.class.getName())).count() == 2);
        assertEquals(View.VISIBLE, shown(list, R.id.rl_no_data));
        assertEquals(list.getString(R.string.load_failed_tips), desc(list));
        assertEquals(R.mipmap.icon_warn_error, icon(list));

        // The retry needs the server running before the error area is tapped.
        startServer();
        list.findViewById(R.id.rl_no_data).performClick();
        Waits.until(() -> adapter(list).getCount() == 2);
        assertEquals(View.GONE, shown(list, R.id.rl_no_data));

        // This passport is expected to have no agreements, which gives the empty state rather than
        // the error state.
        MyProtocolActivity none = list("passport-user3");
        Waits.until(() -> shown(none, R.id.rl_no_data) == View.VISIBLE);
        assertEquals("暂未有协议", desc(none));
        assertEquals(R.mipmap.icon_empty_data, icon(none));
        // The empty state must not retry on tap, unlike the error state above.
        assertFalse(none.findViewById(R.id.rl_no_data).hasOnClickListeners());
    }

    @Test
    public void detailWithoutAgreementToasts() {
        // Built with no intent extras, so the detail screen has no agreement. destroy() tears it
        // down once the toast has been shown.
        Robolectric.buildActivity(ProtocolDetailActivity.class).setup().destroy();
        assertEquals("数据错误，请联系客服", ShadowToast.getTextOfLatestToast());
    }
}
