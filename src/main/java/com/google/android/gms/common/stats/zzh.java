/*
 * Serializes and rebuilds WakeLockEvent objects in the safe-parcel format, where each value is
 * written under a numeric field id inside a length-framed block. The static writer and the reader
 * a(Parcel) must agree on ids: 1, 2, 4, 5, 6, 8 and 10 through 16 each carry one value, and ids 3,
 * 7 and 9 are not used. Android reaches the reader and the array factory through the
 * Parcelable.Creator methods, which only delegate.
 */
package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza$zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.ArrayList;

public class zzh
  implements Parcelable.Creator<WakeLockEvent>
{
  static void a(WakeLockEvent event, Parcel parcel, int flags)
  {
    // Marks where this object's block begins; the closing zzb.a call at the end takes this
    // position, so every field write must sit between the two calls.
    int start = zzb.a(parcel);
    zzb.a(parcel, 1, event.a);
    zzb.a(parcel, 2, event.a());
    zzb.a(parcel, 4, event.c(), false);
    zzb.a(parcel, 5, event.e());
    zzb.a(parcel, 6, event.f(), false);
    zzb.a(parcel, 8, event.h());
    zzb.a(parcel, 10, event.d(), false);
    zzb.a(parcel, 11, event.b());
    zzb.a(parcel, 12, event.g(), false);
    zzb.a(parcel, 13, event.k(), false);
    zzb.a(parcel, 14, event.j());
    zzb.a(parcel, 15, event.m());
    zzb.a(parcel, 16, event.n());
    zzb.a(parcel, start);
  }
  
  public WakeLockEvent a(Parcel parcel)
  {
    // Every field starts at a zero or null default, so an id missing from the parcel leaves that
    // default in the built event.
    long timeout = 0L;
    int deviceState = 0;
    float level = 0.0F;
    // End position of this object's block; the loop reads field headers until the parcel reaches
    // it.
    int end = com.google.android.gms.common.internal.safeparcel.zza.b(parcel);
    int lockType = 0;
    int versionCode = 0;
    String name = null;
    int eventType = 0;
    ArrayList<String> callingPackages = null;
    String key = null;
    long elapsedRealtime = 0L;
    String packageName = null;
    String secondaryName = null;
    long timeMillis = 0L;
    while (parcel.dataPosition() < end)
    {
      int header = com.google.android.gms.common.internal.safeparcel.zza.a(parcel);
      // The header carries the field id; each known id is stored in the local that matches the id
      // the static a method wrote it under.
      switch (com.google.android.gms.common.internal.safeparcel.zza.a(header))
      {
      // Unknown ids are skipped together with their payload, so a parcel carrying extra fields
      // still decodes.
      default: 
        com.google.android.gms.common.internal.safeparcel.zza.b(parcel, header);
        break;
      case 1: 
        versionCode = com.google.android.gms.common.internal.safeparcel.zza.d(parcel, header);
        break;
      case 2: 
        timeMillis = com.google.android.gms.common.internal.safeparcel.zza.e(parcel, header);
        break;
      case 4: 
        name = com.google.android.gms.common.internal.safeparcel.zza.k(parcel, header);
        break;
      case 5: 
        lockType = com.google.android.gms.common.internal.safeparcel.zza.d(parcel, header);
        break;
      case 6: 
        callingPackages = com.google.android.gms.common.internal.safeparcel.zza.w(parcel, header);
        break;
      case 8: 
        elapsedRealtime = com.google.android.gms.common.internal.safeparcel.zza.e(parcel, header);
        break;
      case 10: 
        secondaryName = com.google.android.gms.common.internal.safeparcel.zza.k(parcel, header);
        break;
      case 11: 
        eventType = com.google.android.gms.common.internal.safeparcel.zza.d(parcel, header);
        break;
      case 12: 
        key = com.google.android.gms.common.internal.safeparcel.zza.k(parcel, header);
        break;
      case 13: 
        packageName = com.google.android.gms.common.internal.safeparcel.zza.k(parcel, header);
        break;
      case 14: 
        deviceState = com.google.android.gms.common.internal.safeparcel.zza.d(parcel, header);
        break;
      case 15: 
        level = com.google.android.gms.common.internal.safeparcel.zza.h(parcel, header);
        break;
      case 16: 
        timeout = com.google.android.gms.common.internal.safeparcel.zza.e(parcel, header);
      }
    }
    // Ending past the block means a field's length ran over the end, so the parse is rejected
    // instead of returning a partly wrong event.
    if (parcel.dataPosition() != end) {
      throw new zza$zza("Overread allowed size end=" + end, parcel);
    }
    // Locals go in the constructor's argument order, not id order; for example field 11 feeds
    // eventType, the third argument.
    return new WakeLockEvent(versionCode, timeMillis, eventType, name, lockType, callingPackages, key, elapsedRealtime, deviceState, secondaryName, packageName, level, timeout);
  }
  
  /**
   * Backs newArray; every element starts null.
   */
  public WakeLockEvent[] a(int size)
  {
    return new WakeLockEvent[size];
  }

  @Override
  public WakeLockEvent createFromParcel(Parcel parcel)
  {
    return a(parcel);
  }

  @Override
  public WakeLockEvent[] newArray(int size)
  {
    return a(size);
  }
}
