package zaltenex.com.mobileclass.data;

import rx.Subscriber;
import rx.functions.Action0;

// A request's subscriber that also runs, as call(), when the request is subscribed.
public abstract class GetDataEvent<T> extends Subscriber<T> implements Action0 {
}
