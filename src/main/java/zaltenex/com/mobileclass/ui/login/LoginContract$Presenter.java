package zaltenex.com.mobileclass.ui.login;

public abstract interface LoginContract$Presenter {

	/**
	 * 登录
	 */
	public abstract void login(String phone, String password);

	/**
	 * 取消进行中的登录
	 */
	public abstract void unsubscribe();
}
