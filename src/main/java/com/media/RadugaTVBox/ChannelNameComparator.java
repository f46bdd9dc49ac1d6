/*
 * Orders channels by title using a Collator built for the language named by localeKey. Order is
 * ascending when the activity's sort order is 1 and descending otherwise. The sort order is read
 * on every comparison, so it takes effect at the next sort.
 */
package com.media.RadugaTVBox;

import com.media.RadugaTVBox.service.Channel;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

class ChannelNameComparator implements Comparator<Channel> {
	final ChannelsActivity activity;
	final Collator collator;

	private static final String localeKey = xorChars(stringToChars(""));
	/**
	 * Uses the same in-place XOR over a five-value cycle keyed by index modulo 5, and interns the
	 * result.
	 */
	private static String xorChars(char[] chars) {
		int l = chars.length;
		for (int i = 0; l > i; ++i) {
			switch (i % 5) {
			case 0:
				chars[i] = (char)(chars[i] ^ (char)49);
				break;
			case 1:
				chars[i] = (char)(chars[i] ^ (char)35);
				break;
			case 2:
				chars[i] = (char)(chars[i] ^ (char)96);
				break;
			case 3:
				chars[i] = (char)(chars[i] ^ (char)17);
				break;
			default:
				chars[i] = (char)(chars[i] ^ (char)118);
				break;
			
			}
		}
		return (new String(chars)).intern();
	
	}
	private static char[] stringToChars(String v) {
		char[] a = v.toCharArray();
		if(a.length == 1) {
			a[0] ^=(char)118;
		}
		return a;
	
	}

	ChannelNameComparator(ChannelsActivity activity) {
		this.activity = activity;
		// The country part is empty, so the collator follows only the language's rules.
		collator = Collator.getInstance(new Locale(localeKey, ""));
	}

	@Override
	public int compare(Channel channel1, Channel channel2) {
		String n1 = channel1.getTitle();
		String n2 = channel2.getTitle();
		int result;
		if(ChannelsActivity.getSortOrder(activity) == 1) {
			result = collator.compare(n1, n2);
		} else {
			// Negating the collator result reverses the order for any sort order other than 1,
			// including 0.
			result = collator.compare(n1, n2) * -1;
		}
		
		return result;
	}

}
