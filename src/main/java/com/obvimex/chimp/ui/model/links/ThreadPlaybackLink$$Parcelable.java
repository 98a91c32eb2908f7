/*
 * Writes a ThreadPlaybackLink into an Android Parcel and reads it back. writeToParcel writes a
 * -1/1 presence flag and then calls the ThreadPlaybackLink writer. That writer puts down seedId
 * and replyId as longs, then nextLink, the toolbar flag, five strings and the home flag. The
 * Parcel constructor checks the flag and reads the fields in the same order.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class ThreadPlaybackLink$$Parcelable implements Parcelable, ParcelWrapper<ThreadPlaybackLink> {

    private ThreadPlaybackLink threadPlaybackLink$$0;

    public static final ThreadPlaybackLink$$Parcelable$Creator$$62 CREATOR = new ThreadPlaybackLink$$Parcelable$Creator$$62();

    public ThreadPlaybackLink$$Parcelable(Parcel parcel) {
        // -1 means null; any other value means the fields follow.
        threadPlaybackLink$$0 = parcel.readInt() == -1 ? null : readcom_vessel_chimp_ui_model_links_ThreadPlaybackLink(parcel);
    }

    public ThreadPlaybackLink$$Parcelable(ThreadPlaybackLink threadPlaybackLink) {
        threadPlaybackLink$$0 = threadPlaybackLink;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        if (threadPlaybackLink$$0 == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writecom_vessel_chimp_ui_model_links_ThreadPlaybackLink(threadPlaybackLink$$0, parcel, flags);
    }

    @Override public int describeContents() {
        return 0;
    }

    private ThreadPlaybackLink readcom_vessel_chimp_ui_model_links_ThreadPlaybackLink(Parcel parcel) {

        ThreadPlaybackLink threadPlaybackLink = new ThreadPlaybackLink();

        // seedId and replyId are two longs in a row; swapping their order in either the reader or
        // the writer would silently exchange the two ids, because both have the same type.
        threadPlaybackLink.seedId = parcel.readLong();
        threadPlaybackLink.replyId = parcel.readLong();
        // A null nextLink is written and read back as null; the Uri class is looked up through
        // this wrapper's class loader.
        threadPlaybackLink.nextLink = (Uri) parcel.readParcelable(ThreadPlaybackLink$$Parcelable.class.getClassLoader());
        threadPlaybackLink.showToolbarLogo = parcel.readInt() == 1;
        threadPlaybackLink.metricsPath = parcel.readString();
        threadPlaybackLink.id = parcel.readString();
        threadPlaybackLink.title = parcel.readString();
        threadPlaybackLink.source = parcel.readString();
        threadPlaybackLink.titleFree = parcel.readString();
        // Only the int 1 reads back as true.
        threadPlaybackLink.isHomeLink = parcel.readInt() == 1;
        return threadPlaybackLink;
    }

    private void writecom_vessel_chimp_ui_model_links_ThreadPlaybackLink(ThreadPlaybackLink threadPlaybackLink, Parcel parcel, int flags) {
        parcel.writeLong(threadPlaybackLink.seedId);
        parcel.writeLong(threadPlaybackLink.replyId);
        parcel.writeParcelable(threadPlaybackLink.nextLink, flags);
        parcel.writeInt(threadPlaybackLink.showToolbarLogo ? 1 : 0);
        parcel.writeString(threadPlaybackLink.metricsPath);
        parcel.writeString(threadPlaybackLink.id);
        parcel.writeString(threadPlaybackLink.title);
        parcel.writeString(threadPlaybackLink.source);
        parcel.writeString(threadPlaybackLink.titleFree);
        parcel.writeInt(threadPlaybackLink.isHomeLink ? 1 : 0);
    }

    @Override public ThreadPlaybackLink getParcel() {
        return threadPlaybackLink$$0;
    }
}
