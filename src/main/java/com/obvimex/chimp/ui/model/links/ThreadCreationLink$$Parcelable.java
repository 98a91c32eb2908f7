/*
 * Writes a ThreadCreationLink into an Android Parcel and reads it back. writeToParcel writes a
 * -1/1 presence flag and then calls the ThreadCreationLink writer. That writer puts down itemId as
 * a long, then nextLink, the toolbar flag, five strings and the home flag. The Parcel constructor
 * checks the flag and reads the same sequence, so the reader and writer must change together.
 */
package com.obvimex.chimp.ui.model.links;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class ThreadCreationLink$$Parcelable implements Parcelable, ParcelWrapper<ThreadCreationLink> {

    private ThreadCreationLink threadCreationLink$$0;

    public static final ThreadCreationLink$$Parcelable$Creator$$61 CREATOR = new ThreadCreationLink$$Parcelable$Creator$$61();

    public ThreadCreationLink$$Parcelable(Parcel parcel) {
        // -1 means null; any other value means the fields follow.
        threadCreationLink$$0 = parcel.readInt() == -1 ? null : readcom_vessel_chimp_ui_model_links_ThreadCreationLink(parcel);
    }

    public ThreadCreationLink$$Parcelable(ThreadCreationLink threadCreationLink) {
        threadCreationLink$$0 = threadCreationLink;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        if (threadCreationLink$$0 == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writecom_vessel_chimp_ui_model_links_ThreadCreationLink(threadCreationLink$$0, parcel, flags);
    }

    @Override public int describeContents() {
        return 0;
    }

    private ThreadCreationLink readcom_vessel_chimp_ui_model_links_ThreadCreationLink(Parcel parcel) {

        ThreadCreationLink threadCreationLink = new ThreadCreationLink();

        // itemId is read first because the writer writes it first; reading it in any other
        // position would shift every field after it.
        threadCreationLink.itemId = parcel.readLong();
        // A null nextLink is written and read back as null; this wrapper's class loader is used to
        // find the Uri class.
        threadCreationLink.nextLink = (Uri) parcel.readParcelable(ThreadCreationLink$$Parcelable.class.getClassLoader());
        threadCreationLink.showToolbarLogo = parcel.readInt() == 1;
        threadCreationLink.metricsPath = parcel.readString();
        threadCreationLink.id = parcel.readString();
        threadCreationLink.title = parcel.readString();
        threadCreationLink.source = parcel.readString();
        threadCreationLink.titleFree = parcel.readString();
        // Booleans are stored as ints, and only 1 means true.
        threadCreationLink.isHomeLink = parcel.readInt() == 1;
        return threadCreationLink;
    }

    private void writecom_vessel_chimp_ui_model_links_ThreadCreationLink(ThreadCreationLink threadCreationLink, Parcel parcel, int flags) {
        parcel.writeLong(threadCreationLink.itemId);
        parcel.writeParcelable(threadCreationLink.nextLink, flags);
        parcel.writeInt(threadCreationLink.showToolbarLogo ? 1 : 0);
        parcel.writeString(threadCreationLink.metricsPath);
        parcel.writeString(threadCreationLink.id);
        parcel.writeString(threadCreationLink.title);
        parcel.writeString(threadCreationLink.source);
        parcel.writeString(threadCreationLink.titleFree);
        parcel.writeInt(threadCreationLink.isHomeLink ? 1 : 0);
    }

    @Override public ThreadCreationLink getParcel() {
        return threadCreationLink$$0;
    }
}
