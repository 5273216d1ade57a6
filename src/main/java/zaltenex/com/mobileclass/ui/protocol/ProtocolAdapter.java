/*
 * Binds Agreement items into list rows for MyProtocolActivity, each row showing the title and one
 * action button. Rows are recycled through a ViewHolder kept in the view tag, and the button opens
 * ProtocolDetailActivity for the agreement stored in its own tag.
 */
package zaltenex.com.mobileclass.ui.protocol;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrono.data.server.entity.Agreement;
import com.zaltenex.android.hq100yy.R;

import zaltenex.com.mobileclass.common.base.AbstractBaseAdapter;

class ProtocolAdapter extends AbstractBaseAdapter<Agreement> {

    final MyProtocolActivity activity;

    public ProtocolAdapter(MyProtocolActivity activity, Context mContext) {
        super(mContext);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row already carries its holder, so the child views are looked up only once
        // per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_protocol, null);
            holder = new ViewHolder();
            holder.agreeButton = (TextView) convertView.findViewById(R.id.agree_protocol);
            holder.titleText = (TextView) convertView.findViewById(R.id.title_text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Agreement agreement = getItem(position);
        // The listener reads the agreement from the button tag rather than the captured item, and
        // the tag is reset below on every bind, so a recycled row always opens the agreement it
        // currently shows.
        holder.agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Agreement agreement1 = (Agreement) v.getTag();
                if (agreement1 != null){
                    Intent intent = new Intent(activity, ProtocolDetailActivity.class);
                    // The agreement travels as a Serializable extra under the key that
                    // ProtocolDetailActivity reads back.
                    intent.putExtra("agreement",agreement1);
                    activity.startActivity(intent);
                }
            }
        });
        holder.titleText.setText(agreement.title);
        // Status 0 gets the sign label and any other value gets the view label, matching the
        // detail screen, which shows its agree and decline buttons only for status 0.
        if (agreement.status == 0){
            holder.agreeButton.setText("签署");
        }else {
            holder.agreeButton.setText("查看");
        }
        holder.agreeButton.setTag(agreement);
        return convertView;
    }

    static class ViewHolder {
        TextView titleText, agreeButton;
    }
}
