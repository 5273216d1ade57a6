package zaltenex.com.mobileclass.ui.saveimage;

import rx.functions.Action0;

class SaveImagePresenter$2 implements Action0 {
    
    final SaveImagePresenter presenter;
    
    SaveImagePresenter$2(SaveImagePresenter presenter) {
        super();
        this.presenter = presenter;
    }
    
    @Override
    public void call() {
        if ((presenter.view).isActive()) {
            (presenter.view).showSavingProgress();
        }
    }
}
