/*
 * Base list adapter that answers BaseAdapter's count, item and id queries from one list;
 * subclasses supply getView. setData swaps the list reference without calling
 * notifyDataSetChanged.
 */
package zaltenex.com.mobileclass.common.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    private List<T> data = new ArrayList<>();

    public AbstractBaseAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items move.
        return position;
    }
}
