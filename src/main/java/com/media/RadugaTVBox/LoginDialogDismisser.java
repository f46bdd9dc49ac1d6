package com.media.RadugaTVBox;

class LoginDialogDismisser implements Runnable
{
    final XmlFetchThread owner;

    LoginDialogDismisser(XmlFetchThread owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        owner.loginActivity.restoreCredentials();
    }
}
