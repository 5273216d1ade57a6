package zaltenex.com.mobileclass.ui.login;

import zaltenex.com.mobileclass.BaseView;

public abstract interface LoginContract$View extends BaseView<LoginContract$Presenter> {

	/**
	 * 处理登录错误
	 * @param err 错误类型
	 */
	public abstract void showError(Throwable err);

	/**
	 * 登录成功
	 */
	public abstract void onLoginSuccess(boolean isTeacher);

	/**
	 * 显示登录中.
	 */
	public abstract void showLoading();
}
