/*
 * Activity that inherits full-screen link handling unchanged, adding no members.
 */
package com.obvimex.chimp.ui.activities;

public class CaptureActivity extends FullscreenActivity
{

}
