/*
 * RadioGroupHost that remembers the activity and the language that was current when the dialog was
 * built; choosing an option hands off to a delayed ChannelRedirectTask.
 */
package com.media.RadugaTVBox;

import android.content.Context;

import com.media.RadugaTVBox.service.DialogButtonHolder;

import java.util.Timer;

/** Radio choice of the main screen: a choice other than the current one restarts the screen (ChannelRedirectTask). */
class LanguageChoiceHost extends RadioGroupHost {
	final ChannelsActivity activity;
	final String currentLanguage;

	LanguageChoiceHost(ChannelsActivity activity, Context context, DialogButtonHolder state, String currentLanguage) {
		super(context, state);
		this.activity = activity;
		this.currentLanguage = currentLanguage;
	}

	@Override
	public void select(DialogButtonHolder state, String tag) {
		// Each choice gets a new Timer. The task runs on that timer's background thread after 200
		// ms and receives the timer along with the chosen tag.
		Timer timer = new Timer();
		timer.schedule(new ChannelRedirectTask(this, state, timer, tag), 200L);
	}
}
