/*
 * Start screen contract; neither the view nor the presenter adds members beyond BaseView.
 */
package zaltenex.com.mobileclass.ui.start;

import zaltenex.com.mobileclass.BaseView;

public interface StartActivityContract {

    interface View extends BaseView<Presenter> {
    }

    interface Presenter {
    }
}
