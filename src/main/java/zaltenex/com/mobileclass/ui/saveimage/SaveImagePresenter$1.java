package zaltenex.com.mobileclass.ui.saveimage;

import zaltenex.com.mobileclass.utils.ProgressDialogUtil;

import rx.Subscriber;

class SaveImagePresenter$1 extends Subscriber {
    
    final SaveImagePresenter presenter;
    
    SaveImagePresenter$1(SaveImagePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public void onSaveResult(Boolean result) {
        if (result) {
            if ((presenter.view).isActive()) {
                (presenter.view).onSaveImageSuccess();
            }
        } else {
            if ((presenter.view).isActive()) {
                (presenter.view).onSaveImageFailure("save image failure");
            }
        }
    }
    
    @Override
    public void onCompleted() {
        ProgressDialogUtil.dismiss();
    }
    
    @Override
    public void onError(Throwable e) {
        ProgressDialogUtil.dismiss();
        if ((presenter.view).isActive()) {
            (presenter.view).onSaveImageFailure(e.getMessage());
        }
    }

    @Override
    public void onNext(Object paramObject)
    {

        onSaveResult((Boolean) paramObject);
    }
}
