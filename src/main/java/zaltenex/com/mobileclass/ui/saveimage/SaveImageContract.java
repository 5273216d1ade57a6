/*
 * What SaveImagePresenter reports to its view: progress first, then success or a failure message.
 */
package zaltenex.com.mobileclass.ui.saveimage;

import zaltenex.com.mobileclass.BaseView;

public interface SaveImageContract {

    interface View extends BaseView<SaveImagePresenter> {

        void onSaveImageSuccess();

        void onSaveImageFailure(String message);

        void showSavingProgress();
    }
}
