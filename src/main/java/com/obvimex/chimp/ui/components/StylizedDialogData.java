/*
 * Carries the title, message and button list for one StylizedDialog render. The constructor stores
 * the arguments as given, without copying or checking them.
 */
package com.obvimex.chimp.ui.components;

import com.obvimex.chimp.data.api.model.lion.ButtonData;

import java.util.List;

public class StylizedDialogData {

    public String title;
    public String message;
    public List<ButtonData> buttons;

    public StylizedDialogData(String title, String message, List<ButtonData> buttons) {
        this.title = title;
        this.message = message;
        this.buttons = buttons;
    }
}
