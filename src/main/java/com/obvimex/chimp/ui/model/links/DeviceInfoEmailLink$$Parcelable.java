/*
 * Carries a DeviceInfoEmailLink through an Android Parcel. writeToParcel writes a presence marker
 * and then the link's fields, and the Parcel constructor reverses that in the same order; the
 * static CREATOR lets the framework call that constructor. The recipients list is the one field
 * with a length prefix, so it can round-trip as null, empty or filled.
 */
package com.obvimex.chimp.ui.model.links;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class DeviceInfoEmailLink$$Parcelable implements Parcelable, ParcelWrapper<DeviceInfoEmailLink> {
    private DeviceInfoEmailLink deviceInfoEmailLink;

    public DeviceInfoEmailLink$$Parcelable(Parcel parcel) {
        // A marker of -1 means a null link; any other value means the fields follow.
        this.deviceInfoEmailLink = parcel.readInt() == -1 ? null : readDeviceInfoEmailLink(parcel);
    }

    public DeviceInfoEmailLink$$Parcelable(DeviceInfoEmailLink link) {
        this.deviceInfoEmailLink = link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (deviceInfoEmailLink == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDeviceInfoEmailLink(deviceInfoEmailLink, parcel, flags);
        }
    }

    /**
     * Write and read must visit the fields in identical order; adding a field to only one side
     * shifts every later read.
     */
    private void writeDeviceInfoEmailLink(DeviceInfoEmailLink link, Parcel parcel, int flags) {
        parcel.writeString(link.message);
        // A length of -1 distinguishes a null list from an empty one, which is written as 0 with
        // no strings after it.
        if (link.recipients == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(link.recipients.size());
            for (java.lang.String string : link.recipients) {
                parcel.writeString(string);
            }
        }
        parcel.writeString(link.subject);
        parcel.writeString(link.metricsPath);
        parcel.writeString(link.id);
        parcel.writeString(link.title);
        parcel.writeString(link.source);
        parcel.writeString(link.titleFree);
        parcel.writeInt(link.isHomeLink ? 1 : 0);
    }

    private DeviceInfoEmailLink readDeviceInfoEmailLink(Parcel parcel) {
        DeviceInfoEmailLink deviceInfoEmailLink = new DeviceInfoEmailLink();
        deviceInfoEmailLink.message = parcel.readString();
        int _size = parcel.readInt();
        ArrayList<java.lang.String> recipients;
        // Any negative length restores null. A stored 2 reads exactly the next two strings, so
        // subject is then read from the position right after them.
        if (_size < 0) {
            recipients = null;
        } else {
            recipients = new ArrayList<>();
            for (int i = 0; i < _size; i++) {
                java.lang.String string;
                string = parcel.readString();
                recipients.add(string);
            }
        }
        deviceInfoEmailLink.recipients = recipients;
        deviceInfoEmailLink.subject = parcel.readString();
        deviceInfoEmailLink.metricsPath = parcel.readString();
        deviceInfoEmailLink.id = parcel.readString();
        deviceInfoEmailLink.title = parcel.readString();
        deviceInfoEmailLink.source = parcel.readString();
        deviceInfoEmailLink.titleFree = parcel.readString();
        deviceInfoEmailLink.isHomeLink = parcel.readInt() == 1;
        return deviceInfoEmailLink;
    }

    @Override
    public DeviceInfoEmailLink getParcel() {
        return deviceInfoEmailLink;
    }

    public static final DeviceInfoEmailLink$$Parcelable$Creator$$42 CREATOR = new DeviceInfoEmailLink$$Parcelable$Creator$$42();
}
