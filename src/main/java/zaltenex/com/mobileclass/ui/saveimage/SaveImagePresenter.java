/*
 * Saves a bitmap to a file. The write runs on an io thread, progress shows when the save starts,
 * and the result reaches the view on the main thread, with every view call guarded by isActive.
 * The constructor registers the presenter with its view. saveImage keeps no subscription, so a
 * save runs to its end even after the view has gone.
 */
package zaltenex.com.mobileclass.ui.saveimage;

import android.graphics.Bitmap;

import zaltenex.com.mobileclass.utils.ProgressDialogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class SaveImagePresenter {

    final SaveImageContract.View view;

    public SaveImagePresenter(SaveImageContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Writes the bitmap to the file as PNG on io; the view hears the outcome on the main thread.
     */
    public void saveImage(final Bitmap bitmap, final File file) {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    boolean saved;
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        // compress returning false is not an error: it reaches the view as the
                        // "save image failure" message through onNext. Quality 100 has no effect
                        // on PNG.
                        saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } finally {
                        // The stream closes even when compress throws, and a failing close also
                        // lands in the IOException branch.
                        out.close();
                    }
                    subscriber.onNext(saved);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new ShowProgressAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaveResultSubscriber(this));
    }

    static class SaveResultSubscriber extends Subscriber {

        final SaveImagePresenter presenter;

        SaveResultSubscriber(SaveImagePresenter presenter) {
            this.presenter = presenter;
        }

        public void onSaveResult(Boolean result) {
            if (result) {
                if (presenter.view.isActive()) {
                    presenter.view.onSaveImageSuccess();
                }
            } else {
                if (presenter.view.isActive()) {
                    presenter.view.onSaveImageFailure("save image failure");
                }
            }
        }

        @Override
        public void onCompleted() {
            // The static ProgressDialogUtil is dismissed here and in onError, whether or not the
            // view is still active.
            ProgressDialogUtil.dismiss();
        }

        @Override
        public void onError(Throwable e) {
            ProgressDialogUtil.dismiss();
            if (presenter.view.isActive()) {
                presenter.view.onSaveImageFailure(e.getMessage());
            }
        }

        @Override
        public void onNext(Object obj) {
            onSaveResult((Boolean) obj);
        }
    }

    static class ShowProgressAction implements Action0 {

        final SaveImagePresenter presenter;

        ShowProgressAction(SaveImagePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void call() {
            // Runs on the thread that calls saveImage, because doOnSubscribe comes after
            // subscribeOn.
            if (presenter.view.isActive()) {
                presenter.view.showSavingProgress();
            }
        }
    }
}
