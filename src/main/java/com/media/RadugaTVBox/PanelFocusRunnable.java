package com.media.RadugaTVBox;

class PanelFocusRunnable implements Runnable {
    final VodGroupsFocusPoster poster;

    PanelFocusRunnable(VodGroupsFocusPoster poster) {
        this.poster = poster;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.poster.groupsView.requestFocus();
    }
}
