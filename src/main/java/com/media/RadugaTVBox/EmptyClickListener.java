package com.media.RadugaTVBox;

import android.view.View;

/**
 * Click listener for MenuButtonAdapter whose onClick does nothing, so clicks on its view have no
 * effect.
 */
class EmptyClickListener implements View.OnClickListener {
    final MenuButtonAdapter owner;

    EmptyClickListener(MenuButtonAdapter menuButtonAdapter) {
        owner = menuButtonAdapter;
    }

    @Override
    public void onClick(View view) {
    }
}
