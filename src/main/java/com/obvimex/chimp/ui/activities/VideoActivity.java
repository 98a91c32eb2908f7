package com.obvimex.chimp.ui.activities;

/**
 * Opened by VideoLink; adds nothing to DrawerActivity, whose content is the link's watch screen
 * beside the side menu that the toolbar's Menu slides in.
 */
public class VideoActivity extends DrawerActivity {
}
