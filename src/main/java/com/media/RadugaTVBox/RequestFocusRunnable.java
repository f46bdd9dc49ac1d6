/*
 * When run, gives input focus to the view held by its GroupsScrollToLastTask.
 */
package com.media.RadugaTVBox;

class RequestFocusRunnable
    implements Runnable {

    final GroupsScrollToLastTask owner;

    RequestFocusRunnable(GroupsScrollToLastTask container) {
        super();
        owner = container;
    }

    @Override
    public void run() {
        owner.view.requestFocus();
    }
}
