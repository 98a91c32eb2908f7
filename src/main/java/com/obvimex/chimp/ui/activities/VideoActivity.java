package com.obvimex.chimp.ui.activities;

/**
 * Opened by VideoLink; adds nothing to FullscreenActivity, whose content is the link's watch
 * screen.
 */
public class VideoActivity extends FullscreenActivity {
}
