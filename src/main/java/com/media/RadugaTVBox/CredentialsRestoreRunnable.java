/*
 * Runnable that, when run, makes the login activity held by its XmlFetchThread restore its
 * credentials.
 */
package com.media.RadugaTVBox;

class CredentialsRestoreRunnable implements Runnable
{
    final XmlFetchThread owner;

    CredentialsRestoreRunnable(XmlFetchThread owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        owner.loginActivity.restoreCredentials();
    }
}
