package com.privebex.zhibao.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A bottom-bar tab: a radio button whose icon is set from code above its text.
 */
public class BadgeRadioButton extends AppCompatRadioButton {

    public BadgeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
