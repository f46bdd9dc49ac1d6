/*
 * A broadcast receiver that, when the intent's action equals the second decoded constant and
 * AppUtils reports autostart enabled, starts AutostartService with a true boolean extra keyed by
 * the first constant. Both constants are decoded once, when the class loads.
 */
package com.media.RadugaTVBox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Startup extends BroadcastReceiver {
	
	private static final String[] strings  = {
		decodeString(stringToChars("")),
		decodeString(stringToChars("")),
	};
	
	// XOR-decodes the string constants with a five-value key
	private static String decodeString(char[] chars){
		int l = chars.length;
		// The value used depends on each char's position modulo 5, so the key repeats every five
		// chars; XOR is its own inverse.
		for(int i = 0; l > i; i++){
            char c = chars[i];
            switch(i % 5){
                case 0:
                    c ^= 0x74;
                    break;
                case 1:
                    c ^= 0x03;
                    break;
                case 2:
                    c ^= 0x2A;
                    break;
                case 3:
                    c ^= 0x6B;
                    break;
                default:
                    c ^= 0x5B;
            }
            chars[i] = c;
        }
        return new String(chars).intern();
	}
	
	private static char[] stringToChars(String raw){
		char[] result = raw.toCharArray();
		if(result.length == 1)
			result[0] ^= 0x5B;
		return result;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Calling equals on the constant avoids a NullPointerException when the intent has no
		// action.
		if(strings[1].equals(intent.getAction())){
			if(AppUtils.isAutostartEnabled(context)){
				Intent i = new Intent(context, AutostartService.class);
				i.putExtra(strings[0], true);
				context.startService(i);
			}
		}
	}

}
