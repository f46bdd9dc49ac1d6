package com.media.RadugaTVBox;

class PanelFocusRunnable implements Runnable {
    final VodGroupsUpdater panel;

    PanelFocusRunnable(VodGroupsUpdater vodGroupsUpdater) {
        this.panel = vodGroupsUpdater;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.panel.groupsView.requestFocus();
    }
}
