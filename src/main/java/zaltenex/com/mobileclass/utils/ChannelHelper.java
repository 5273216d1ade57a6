/*
 * Opens a channel's page in BrowseActivity, optionally launching the home screen first so that it
 * sits below the page. execute uses only the URL, token, context and flag fixed at construction.
 * ChannelParams separately carries a channel's type, id and data, written to and rebuilt from a
 * Parcel in a fixed field order.
 */
package zaltenex.com.mobileclass.utils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import zaltenex.com.mobileclass.activity.BrowseActivity;

// Opens the page a channel (an outside link into the app) points at, for the signed-in user.
public class ChannelHelper {
    private final String channelData;
    private final String token;
    private final Context context;
    private final boolean backToHome;

    // the page is channelData (a URL); the channel's type and id are not needed to open it
    public ChannelHelper(int channelType, int channelId, String channelData, String token, Context context, boolean backToHome) {
        this.channelData = channelData;
        this.token = token;
        this.context = context;
        this.backToHome = backToHome;
    }

    public void execute() {
        if (backToHome) {
            // Home is started first and without new-task flags, so the page started on the next
            // line lands above it.
            ActUtils.startMainActivity(context, false);
        }
        BrowseActivity.start(context, channelData + "&zaltenex_token=" + token);
    }

    public static class ChannelParams implements Parcelable {
        public int channelType;
        public int channelId;
        public String channelData;

        public ChannelParams(int channelType, int channelId, String channelData) {
            this.channelType = channelType;
            this.channelId = channelId;
            this.channelData = channelData;
        }

        ChannelParams(Parcel in) {
            // Java evaluates constructor arguments left to right, so the two ints and the string
            // are read in exactly the order writeToParcel writes them. Changing the order on one
            // side alone shifts every later field.
            this(in.readInt(), in.readInt(), in.readString());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(channelType);
            dest.writeInt(channelId);
            dest.writeString(channelData);
        }

        /**
         * Android looks up this public static CREATOR field by name to rebuild ChannelParams from
         * a Parcel and to allocate arrays of it.
         */
        public static final Creator<ChannelParams> CREATOR = new Creator<ChannelParams>() {
            @Override
            public ChannelParams createFromParcel(Parcel in) {
                return new ChannelParams(in);
            }

            @Override
            public ChannelParams[] newArray(int size) {
                return new ChannelParams[size];
            }
        };
    }
}
