/*
 * Background thread that builds a request URL, fetches an XML document through the login activity,
 * and picks the next UI step from it. A missing document runs the connection check on the UI
 * thread. Otherwise, the text of the first element of two tags is read as a title and a message. A
 * non-empty title posts an update dialog through the handler, and an empty one runs the
 * credentials restore on the UI thread.
 */
package com.media.RadugaTVBox;

import android.os.Handler;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class XmlFetchThread extends Thread
{
    final LoginActivity loginActivity;
    final Handler handler;
    /**
     * Four fixed strings computed when the class loads. Index 1 is the URL format, indexes 2 and 0
     * are the title and message tag names, and index 3 is passed through AppUtils.decryptText for
     * the URL.
     */
    private static final String[] lookupKeys = new String[]
    {
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer("")),
        decryptString(toCharBuffer(""))
    };

    XmlFetchThread(LoginActivity activity, Handler handler)
    {
        super();
        loginActivity = activity;
        this.handler = handler;
    }
    
    @Override
    public void run()
    {
        boolean unusedFlag = AppUtils.unusedFlag;
        // All the work sits in one try whose catch ignores every exception, so any failure ends
        // the thread with no message and no retry.
        try
        {
            // The format string is given three values in this order: the decrypted text, the app
            // version code and the saved locale code. Doing this fetch on this thread keeps the
            // network call off the UI thread.
            String url = String.format(lookupKeys[1], AppUtils.decryptText(lookupKeys[3]), AppUtils.getVersionCode(loginActivity), AppUtils.getSavedLocaleCode(loginActivity));
            Document document = loginActivity.fetchDocument(url);
            // A null document means the fetch gave nothing back. UI work is handed to
            // runOnUiThread because this code is not on the main thread.
            if (document == null)
            {
                loginActivity.runOnUiThread(new ConnectionCheckRunnable(this));
                return;
            }
            String title = "";
            String message = "";
            Element element = document.getDocumentElement();
            NodeList titles = element.getElementsByTagName(lookupKeys[2]);
            // Only the first element among the title matches is read, because the loop breaks
            // right after it.
            if (titles.getLength() > 0)
            {
                for (int i = 0; i < titles.getLength(); i++)
                {
                    Node node = titles.item(i);
                    if (unusedFlag)
                        return;
                    if (node.getNodeType() == Node.ELEMENT_NODE)
                    {
                        Element el = (Element) node;
                        title = AppUtils.getNodeText(lookupKeys[2], el);
                        if (!unusedFlag)
                            break;
                    }
                }
            }
            NodeList messages = element.getElementsByTagName(lookupKeys[0]);
            // emptyTitle is set before the messages are read, so only the title decides the
            // branch; a message that comes with an empty title is dropped.
            boolean emptyTitle = title.equals("");
            if (messages.getLength() > 0)
            {
                for (int i = 0; i < messages.getLength(); i++)
                {
                    Node node = messages.item(i);
                    if (unusedFlag)
                    {
                        emptyTitle = (node.getNodeType() != 0);
                        break;
                    }
                    if (node.getNodeType() == Node.ELEMENT_NODE)
                    {
                        Element el = (Element) node;
                        message = AppUtils.getNodeText(lookupKeys[0], el);
                        if (!unusedFlag)
                            break;
                    }
                }
            }
            if (!emptyTitle)
            {
                // Posted through the supplied handler, so the dialog is built on that handler's
                // thread with both the title and the message.
                handler.post(new UpdateDialogRunnable(loginActivity, title, message));
                if (!unusedFlag)
                    return;
            }
            // Reached when the title is empty; the credentials restore continues on the UI thread.
            loginActivity.runOnUiThread(new CredentialsRestoreRunnable(this));
            if (!unusedFlag)
                return;
            loginActivity.runOnUiThread(new ConnectionCheckRunnable(this));
        }
        catch (Exception ignored) { }
    }

    // Reverses the XOR applied to the first char of one-char constants
    private static char[] toCharBuffer(String text)
    {
        int xorValue = 94;
        char[] buffer = text.toCharArray();
        if (buffer.length == 1)
            buffer[0] ^= xorValue;
        return buffer;
    }

    // Decodes an obfuscated constant with a repeating five-value XOR key
    private static String decryptString(char[] buffer)
    {
        // Same in-place loop using compound XOR. Indexes 4 and 9 both use 94, since both leave a
        // remainder of 4.
        int length = buffer.length;
        for (int i = 0; length > i; i++)
        {
            switch (i % 5)
            {
                case 0:
                {
                    buffer[i] ^= 100;
                    break;
                }

                case 1:
                {
                    buffer[i] ^= 76;
                    break;
                }

                case 2:
                {
                    buffer[i] ^= 67;
                    break;
                }

                case 3:
                {
                    buffer[i] ^= 40;
                    break;
                }

                default:
                {
                    buffer[i] ^= 94;
                    break;
                }
            }
        }
        return new String(buffer).intern();
    }
}
