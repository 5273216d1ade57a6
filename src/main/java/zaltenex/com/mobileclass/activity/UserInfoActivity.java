/*
 * Refreshes the saved user's name. It fetches the user info with the stored token on an io thread.
 * If the response carries data, only the name is copied into the saved user, which is then written
 * back. Nothing is shown to the user, and a failure is only logged.
 */
package zaltenex.com.mobileclass.activity;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.User;
import com.velrono.data.server.response.UserInfoRes;
import com.yy.android.educommon.log.YLog;

import zaltenex.com.mobileclass.UserHelper;
import zaltenex.com.mobileclass.common.base.BaseActivity;

import rx.Subscriber;
import rx.schedulers.Schedulers;

// The user-info screen is not part of this code: only its refresh of the saved user.
public class UserInfoActivity extends BaseActivity {
    public static void notifyUserInfoChanged() {
        // There is no observeOn, so onNext and saveUser run on the io thread. The subscription is
        // not kept anywhere, so no screen can end it.
        DataApiFactory.getInstance().getUserApi().getUserInfo(UserHelper.getToken())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserInfoRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error("UserInfoActivity", e);
                    }

                    @Override
                    public void onNext(UserInfoRes res) {
                        if (res.data != null) {
                            User user = UserHelper.getUser();
                            user.Name = res.data.Name;
                            UserHelper.saveUser(user);
                        }
                    }
                });
    }
}
