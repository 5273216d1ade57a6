/*
 * The base of each screen contract's view: it receives its presenter and tells presenters whether
 * it may still be updated.
 */
package zaltenex.com.mobileclass;

public interface BaseView<T> {
    void setPresenter(T presenter);

    boolean isActive();
}
