/*
 * Maps a stream's codec profile and level names to the AVC constants of Android MediaCodecInfo,
 * caching each result in a field. It also offers static helpers that pull a key and a bitrate out
 * of an HLS-style URL. The helpers use only the URL string and share no state with instances. Each
 * getter reads its name field once, on its first call.
 */
package com.obvimex.chimp.data.api.model.lion;

import android.media.MediaCodecInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StreamConfig {

  /**
   * Captures the digits-dash-digits-K token after "hls-" and before a dash. For example,
   * ".../hls-720-2500K-a.ts" yields "720-2500K".
   */
  private static Pattern KEY_PATTERN = Pattern.compile("hls-([0-9]+-[0-9]+K)-");
  /**
   * Same shape as the key pattern, with an extra group around the digits before K, which
   * getBitrate reads.
   */
  private static Pattern BITRATE_KEY_PATTERN = Pattern.compile("hls-([0-9]+-([0-9]+)K)-");

  /** Codec profile name */
  public String profile;

  /** Codec level name */
  public String level;

  // Cached codec values, -1 until computed
  private int codecProfile = -1;
  private int codecLevel = -1;

  /**
   * Uses the first match found anywhere in the URL, and returns null when nothing matches.
   */
  public static String parseKey(String url) {
    Matcher matcher = KEY_PATTERN.matcher(url);
    if (matcher.find()) {
      return matcher.group(1);
    }
    return null;
  }

  /**
   * Multiplies the number before K by 1000, so "hls-720-2500K-" gives 2500000, and returns -1 when
   * nothing matches. A run of digits too long for an int makes parseInt throw
   * NumberFormatException.
   */
  public static int getBitrate(String url) {
    Matcher matcher = BITRATE_KEY_PATTERN.matcher(url);
    if (matcher.find() && matcher.groupCount() > 1) {
      return Integer.parseInt(matcher.group(2)) * 1000;
    }
    return -1;
  }

  /**
   * Computes only while the field is -1, so once set it ignores later changes to profile. A null
   * or unknown name falls back to AVCProfileHigh. The names are distinct, so at most one branch
   * replaces the default. Matching is case-sensitive, so "Main" stays High.
   */
  public int getCodecProfile() {
    if (codecProfile == -1) {
      codecProfile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
      if ("baseline".equals(profile)) {
        codecProfile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
      }
      if ("main".equals(profile)) {
        codecProfile = MediaCodecInfo.CodecProfileLevel.AVCProfileMain;
      }
      if ("extended".equals(profile)) {
        codecProfile = MediaCodecInfo.CodecProfileLevel.AVCProfileExtended;
      }
      if ("high".equals(profile)) {
        codecProfile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
      }
      if ("high10".equals(profile)) {
        codecProfile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh10;
      }
      if ("high422".equals(profile)) {
        codecProfile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh422;
      }
      if ("high444".equals(profile)) {
        codecProfile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh444;
      }
    }
    return codecProfile;
  }

  /**
   * Uses the same caching and fallback as getCodecProfile, but the default is AVCLevel41. For
   * example, "3.1" gives AVCLevel31, while "3.0" matches nothing and falls back to AVCLevel41.
   */
  public int getCodecLevel() {
    if (codecLevel == -1) {
      codecLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel41;
      if ("1".equals(level)) {
        codecLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel1;
      }
      if ("1b".equals(level)) {
        codecLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel1b;
      }
      if ("1.1".equals(level)) {
        codecLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel11;
      }
      if ("1.2".equals(level)) {
        codecLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel12;
      }
      if ("1.3".equals(level)) {
        codecLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel13;
      }
      if ("2".equals(level)) {
        codecLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel2;
      }
      if ("2.1".equals(level)) {
        codecLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel21;
      }
      if ("2.2".equals(level)) {
        codecLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel22;
      }
      if ("3".equals(level)) {
        codecLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel3;
      }
      if ("3.1".equals(level)) {
        codecLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel31;
      }
      if ("3.2".equals(level)) {
        codecLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel32;
      }
      if ("4".equals(level)) {
        codecLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel4;
      }
      if ("4.1".equals(level)) {
        codecLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel41;
      }
      if ("4.2".equals(level)) {
        codecLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel42;
      }
      if ("5".equals(level)) {
        codecLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel5;
      }
      if ("5.1".equals(level)) {
        codecLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel51;
      }
      if ("5.2".equals(level)) {
        codecLevel = MediaCodecInfo.CodecProfileLevel.AVCLevel52;
      }
    }
    return codecLevel;
  }

}
