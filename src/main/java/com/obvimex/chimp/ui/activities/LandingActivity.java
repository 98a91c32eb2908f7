/*
 * Adds no members; all behaviour is inherited from FullscreenActivity.
 */
package com.obvimex.chimp.ui.activities;

public class LandingActivity extends FullscreenActivity {
}
