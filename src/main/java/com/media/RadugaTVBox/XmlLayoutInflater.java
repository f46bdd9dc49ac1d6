/*
 * Walks a compiled XML layout resource with a pull parser. It first checks that the outermost
 * element matches a fixed root tag. Inside the root, it reads the attributes of each item element
 * into one shared TitledItem and activates that item at the item's end tag, unless isSelected
 * reports true. Any other element is skipped together with its contents. Tag names and error texts
 * are fixed strings built at class load. inflate opens the parser, wraps parser and I/O errors in
 * InflateException, and always closes the parser.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlLayoutInflater {
	private static final String rootTag;
	private static final String spareTag;
	private static final String itemTag;
	private static final String spareName;
	private static final String spareLabel;
	private static final String spareText;
	private static final String[] messages;
	/**
	 * The context whose resources supply the layout; it is also exposed through getContext.
	 */
	private Context context;
	
	private static char[] stringToKey(String input) {
		char[] x = input.toCharArray();
		// Only one-character input has its character XORed; other lengths are returned as they
		// are.
		if (x.length == 1)
			x[0] = (char)(x[0] ^ 0x2c);
		return x;
	}

	static {
		rootTag = decrypt(stringToKey(""));
		spareTag = decrypt(stringToKey(""));
		itemTag = decrypt(stringToKey(""));
		spareName = decrypt(stringToKey(""));
		spareLabel = decrypt(stringToKey(""));
		spareText = decrypt(stringToKey(""));
		messages = new String[] { 
			decrypt(stringToKey("")) , 
			decrypt(stringToKey("")) , 
			decrypt(stringToKey("")) };
	}
	
	public XmlLayoutInflater(Context context) {
		this.context = context;
	}
	
	/**
	 * Static accessor for the context field of the given instance.
	 */
	static Context getContext(XmlLayoutInflater inflater) {
		return inflater.context;
	}
	
	/**
	 * XORs each char in place with one of five fixed values chosen by index modulo 5, then interns
	 * the result.
	 */
	private static String decrypt(char[] x) {
		for (int i = 0, len = x.length; i < len; i ++)
			x[i] = (char)(x[i] ^ (i % 5 == 0 ? 0x2f : (i % 5 == 1 ? 0x08 : (i % 5 == 2 ? 0x35 : (i % 5 == 3 ? 0x27 : 0x2c)))));
		return new String(x).intern();
	}

    private void parseLayout(XmlPullParser parser, AttributeSet attributeSet, InflateCallback callback) 
    		throws XmlPullParserException, IOException {
    	// A single TitledItem is created here and reused for every item element in the layout.
    	TitledItem titledItem = new TitledItem(this, callback);
        int eventType = parser.getEventType();
        // the first element must be the root element
        do {
            if (eventType == XmlPullParser.START_TAG) {
            	String tag = parser.getName();
            	if (!tag.equals(rootTag))
                    throw new RuntimeException(messages[1] + tag);
            	// Moves past the root start tag so that the main loop does not see it again.
            	eventType = parser.next();
            	break;
            }
            eventType = parser.next();
        } while (eventType != XmlPullParser.END_DOCUMENT);
        boolean done = false;
        boolean skipping = false;
        // Holds the name of the element being skipped from one pass to the next, because
        // currentTag is reloaded from it at the top of each pass.
        String previousTag = null;
        while (!done) {
            String currentTag = previousTag;
            switch (eventType) {
                default:
                    break;
                case XmlPullParser.END_DOCUMENT:
                    throw new RuntimeException(messages[2]);
                case XmlPullParser.START_TAG:
                	// Start tags nested inside a skipped element are ignored.
                	if (skipping) break;
                	String tag = parser.getName();
                	// An item start tag only reads the attributes; activation waits for the
                	// matching end tag.
                	if (tag.equals(itemTag)) {
                		titledItem.readAttributes(attributeSet);
                	} else {
                		// any other element is skipped up to its end tag
                		skipping = true;
                		currentTag = tag;
                	}
                	break;
                case XmlPullParser.END_TAG:
                    String localTag = parser.getName();
                    // Skipping ends only at an end tag whose name equals that of the element being
                    // skipped.
                    if (skipping && localTag.equals(currentTag)) {
                    	currentTag = null;
                    	skipping = false;
                    } else if (!skipping && localTag.equals(itemTag)) {
                        // The shared item is activated only when isSelected returns false.
                        if (!titledItem.isSelected())
                        	titledItem.activate();
                    } else if (localTag.equals(rootTag)) {
                        done = true;
                    }
                    break;
            }
            // The parser advances after every event, including the root end tag, before the loop
            // condition is checked.
            eventType = parser.next();
            previousTag = currentTag;
        }
    }
	
	/**
	 * Parses the layout with the given callback. The parser is closed in finally whether parsing
	 * succeeds or throws, and runtime errors from parseLayout pass through without being wrapped.
	 */
	public void inflate(int resourceId, InflateCallback callback) {
        XmlResourceParser parser = null;
        try {
        	// If getLayout throws, for example for an unknown id, parser stays null, which is why
        	// finally checks for null before closing.
        	parser = context.getResources().getLayout(resourceId);
            AttributeSet attributeSet = Xml.asAttributeSet(parser);
            parseLayout(parser, attributeSet, callback);
        } catch (XmlPullParserException e) {
            throw new InflateException(messages[0], e);
        } catch (IOException e) {
            throw new InflateException(messages[0], e);
        } finally {
        	if (parser != null)
            	parser.close();
        }
    }
}
