/*
 * Runs the user API and the server API against a local ApiServer, with a new instance started
 * before each test and stopped after it. One test walks an account from sign-up through login,
 * password change, profile update and phone rebinding. Another checks how a wrong password and an
 * unknown passport surface as exceptions. A third reads categories, a role, paged agreements and
 * intention courses. Verification codes are never sent as SMS; the sms helper asks the server
 * which code it issued.
 */
package com.velrono.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.okhttp.OkHttpClient;
import com.velrono.data.server.IUserApi;
import com.velrono.data.server.entity.Agreement;
import com.velrono.data.server.entity.User;
import com.velrono.data.server.exception.LoginException;
import com.velrono.data.server.exception.NetworkException;
import com.velrono.data.server.impl.ServerApiImpl;
import com.velrono.data.server.response.CategoryRes;
import com.velrono.data.server.response.LoginRes;
import com.velrono.data.server.response.RegisterRes;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class UserApiTest {
    private ApiServer server;
    private IUserApi api;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer();
        server.start();
        // The generated Dagger factory is called directly with hand-written providers instead of a
        // component. The second provider supplies the host "localhost", the same host
        // ServerApiImpl is given in the other tests.
        api = UserApiModule_ProvideUserApiFactory.create(new UserApiModule(), OkHttpClient::new,
                () -> "localhost", () -> "hq100yy/1.0.0", () -> "device-1", () -> "robolectric 15").get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String sms(String phone) {
        // A status of 1 means the code was issued; the server is then asked which code it recorded
        // for that number.
        assertEquals(1, api.sendSmsCode(phone).toBlocking().single().status);
        return server.smsCode(phone);
    }

    @Test
    public void registerLoginAndAccountChanges() throws Exception {
        String phone = "13900000009";
        // An unregistered number reports 0 here; after registration the same check reports 1.
        assertEquals(0, api.isMobileEngaged(phone).toBlocking().single().status);
        RegisterRes reg = api.register("secret1", phone, sms(phone), 11).toBlocking().single();
        assertEquals(1, reg.status);
        assertEquals(phone, reg.data.mob);
        assertEquals(1, api.isMobileEngaged(phone).toBlocking().single().status);

        // login is synchronous and returns the response itself, while loginAsync wraps it in an
        // Observable. Both yield the passport register returned. LoginRes spells its fields Status
        // and Data, unlike the other responses.
        String passport = api.login(phone, "secret1").Data.Passport;
        assertEquals(reg.data.Passport, passport);
        LoginRes async = api.loginAsync(phone, "secret1").toBlocking().single();
        assertEquals(1, async.Status);
        assertEquals(passport, async.Data.Passport);

        assertEquals(1, api.changePassword(phone, sms(phone), "secret2").toBlocking().single().status);
        // The passport survives the password change; only the password that login accepts is
        // different.
        assertEquals(passport, api.login(phone, "secret2").Data.Passport);

        assertEquals(1, api.updateUserInfo(passport, phone, "小明").toBlocking().single().status);
        String other = "13900000010";
        // bindPhone needs a code issued to the new number, so sms is called for other, not phone.
        // Afterwards getUserInfo reports other as mob, and other counts as engaged.
        assertEquals(1, api.bindPhone(other, sms(other), passport).toBlocking().single().status);
        User user = api.getUserInfo(passport).toBlocking().single().data;
        assertEquals("小明", user.Name);
        assertEquals(other, user.mob);
        assertEquals(1, api.isMobileEngaged(other).toBlocking().single().status);
    }

    @Test
    public void wrongPasswordAndUnknownPassportFail() throws Exception {
        try {
            // The seeded number with a wrong password makes login throw LoginException carrying
            // the server's status 2 and message.
            api.login("13800000001", "wrong1");
            fail();
        } catch (LoginException e) {
            assertEquals(2, e.getStatus());
            assertEquals("密码错误", e.getMessage());
        }
        try {
            // An error inside the Observable comes out of toBlocking().single() as a
            // RuntimeException whose cause is the NetworkException, here with code 401.
            api.getUserInfo("no-such-passport").toBlocking().single();
            fail();
        } catch (RuntimeException e) {
            assertEquals(401, ((NetworkException) e.getCause()).getCode());
        }
        try {
            // The synchronous getUserRole throws the NetworkException itself, without a wrapping
            // RuntimeException.
            new ServerApiImpl(new OkHttpClient(), "localhost").getUserRole("no-such-passport");
            fail();
        } catch (NetworkException e) {
            assertEquals(401, e.getCode());
        }
    }

    @Test
    public void serverApiServesTheData() throws Exception {
        ServerApiImpl serverApi = new ServerApiImpl(new OkHttpClient(), "localhost");
        CategoryRes categories = serverApi.getCategoryList().toBlocking().single();
        assertTrue(categories.isSuccessful());
        assertEquals(3, categories.data.size());
        assertEquals("会计从业", categories.data.get(0).name);

        assertEquals(1, serverApi.getUserRole("passport-teacher").data.role);

        List<Agreement> all = serverApi.getAgreementList("passport-student", 0, 10).toBlocking().single().data;
        assertEquals(2, all.size());
        assertEquals(0, all.get(0).status);
        // Asking from 1 with a size of 1 returns only the second of the two agreements, aid 102,
        // whose status is 1 where the first one's is 0.
        List<Agreement> second = serverApi.getAgreementList("passport-student", 1, 1).toBlocking().single().data;
        assertEquals(1, second.size());
        assertEquals(102, second.get(0).aid);
        assertEquals(1, second.get(0).status);

        // The list's toString gives the three course names in server order.
        assertEquals("[会计基础, 财经法规, 会计电算化]",
                serverApi.getIntentionCourses(15).toBlocking().single().data.toString());
    }
}
