/*
 * Pairs the login view and presenter. The presenter starts or cancels a login, and the view hears
 * showLoading followed by either onLoginSuccess with the teacher flag or showError.
 */
package zaltenex.com.mobileclass.ui.login;

import zaltenex.com.mobileclass.BaseView;

public interface LoginContract {

    interface View extends BaseView<Presenter> {

        /**
         * 处理登录错误
         * @param err 错误类型
         */
        void showError(Throwable err);

        /**
         * 登录成功
         */
        void onLoginSuccess(boolean isTeacher);

        /**
         * 显示登录中.
         */
        void showLoading();
    }

    interface Presenter {

        /**
         * 登录
         */
        void login(String phone, String password);

        /**
         * 取消进行中的登录
         */
        void unsubscribe();
    }
}
