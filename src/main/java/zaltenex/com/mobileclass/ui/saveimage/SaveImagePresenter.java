package zaltenex.com.mobileclass.ui.saveimage;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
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
                        saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } finally {
                        out.close();
                    }
                    subscriber.onNext(saved);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new SaveImagePresenter$2(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaveImagePresenter$1(this));
    }
}
