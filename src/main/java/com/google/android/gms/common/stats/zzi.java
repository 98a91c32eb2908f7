/*
 * Sends wake-lock usage events to a logging service as WakeLockEvent intent extras, through the
 * one shared instance returned by a(). The tracking mode is read once and cached in c; when it
 * equals zzd.b, every call returns without doing anything.
 */
package com.google.android.gms.common.stats;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.zzmm;
import com.google.android.gms.internal.zzmr;

import java.util.List;

public class zzi
{
  private static zzi b = new zzi();
  private static String a = "WakeLockTracker";
  private static Integer c;
  
  public static zzi a()
  {
    return b;
  }
  
  private static boolean a(Context context)
  {
    // The mode is fetched on first use only; the Context argument is not consulted.
    if (c == null) {
      c = b();
    }
    return c.intValue() != zzd.b;
  }
  
  private static int b()
  {
    int mode;
    try
    {
      // A SecurityException while reading the mode falls back to zzd.b, which turns tracking off.
      mode = zzmm.a() ? zzc$zzb.a.c().intValue() : zzd.b;
    }
    catch (SecurityException e)
    {
      mode = zzd.b;
    }
    return mode;
  }
  
  public void a(Context context, String key, int eventType, String name, String secondaryName, int lockType, List<String> callingPackages)
  {
    a(context, key, eventType, name, secondaryName, lockType, callingPackages, 0L);
  }
  
  public void a(Context context, String key, int eventType, String name, String secondaryName, int lockType, List<String> callingPackages, long timeout)
  {
    if (!a(context)) {
      return;
    }
    if (TextUtils.isEmpty(key)) {
      Log.e(a, "missing wakeLock key. " + key);
      return;
    }
    long now = System.currentTimeMillis();
    // Only event types 7, 8, 10 and 11 are sent; any other type is dropped after the enabled and
    // key checks.
    if ((7 != eventType) && (8 != eventType) && (10 != eventType) && (11 != eventType)) {
      return;
    }
    WakeLockEvent event = new WakeLockEvent(now, eventType, name, lockType, callingPackages, key, SystemClock.elapsedRealtime(), zzmr.a(context), secondaryName, context.getPackageName(), zzmr.b(context), timeout);
    try
    {
      // Any exception from startService is logged and swallowed, so the caller's wake-lock code
      // keeps running.
      context.startService(new Intent().setComponent(zzd.a).putExtra("com.google.android.gms.common.stats.EXTRA_LOG_EVENT", event));
    }
    catch (Exception e)
    {
      Log.wtf(a, e);
    }
  }
}
