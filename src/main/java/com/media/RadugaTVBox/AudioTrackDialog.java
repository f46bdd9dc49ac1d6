/*
 * Builds a cancelable alert dialog that lists a player's audio tracks as radio buttons and leaves
 * the reaction to a choice to subclasses. Each constructor runs initialize first, so the layout,
 * title and track group exist before AudioTrackHelper fills the group from either a MediaPlayer or
 * an ExoPlayer. Only after that are the buttons wired to listeners. Each listener gets this dialog
 * and can reach its group and holder through the two static accessors. Pressing a dialog button
 * only dismisses the dialog.
 */
package com.media.RadugaTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.media.RadugaTVBox.service.DialogButtonHolder;
import com.media.RadugaTVBox.utils.AudioTrackHelper;

public abstract class AudioTrackDialog extends android.app.AlertDialog.Builder implements android.content.DialogInterface.OnClickListener
{
    private Context context;
    private View layoutView;
    private RadioGroup trackGroup;
    private DialogButtonHolder dialogHolder;
    /**
     * System service name passed to getSystemService to get the LayoutInflater; it is computed
     * once when the class loads.
     */
    private static final String inflaterService = decryptString(toCharArray(""));

    public AudioTrackDialog(Context context, MediaPlayer player, int currentTrack, DialogButtonHolder holder)
    {
        super(context);
        initialize(context, holder);
        AudioTrackHelper audioTrackHelper = AudioTrackHelper.getInstance();
        // The group must already be inflated here, because the helper adds its buttons into it;
        // bindTrackButtons then wires whatever buttons it added.
        audioTrackHelper.populateAudioTrackButtons(player, this.context, trackGroup, currentTrack);
        bindTrackButtons();
    }
    
    public AudioTrackDialog(Context context, SimpleExoPlayer exoPlayer, int currentTrack, DialogButtonHolder holder)
    {
        super(context);
        initialize(context, holder);
        AudioTrackHelper audioTrackHelper = AudioTrackHelper.getInstance();
        audioTrackHelper.populateExoTrackButtons(exoPlayer, this.context, trackGroup, currentTrack);
        bindTrackButtons();
    }
    
    /**
     * Must run before trackGroup is used. It stores the context and holder, inflates audio_track
     * with no parent, sets that view as the dialog body, and looks up the RadioGroup with id
     * tracks.
     */
    private void initialize(Context context, DialogButtonHolder holder)
    {
        this.context = context;
        this.dialogHolder = holder;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(inflaterService);
        this.layoutView = inflater.inflate(R.layout.audio_track, null);
        setCancelable(true);
        setTitle(R.string.audio_track);
        setView(this.layoutView);
        this.trackGroup = (RadioGroup) this.layoutView.findViewById(R.id.tracks);
    }
    
    /**
     * Gives each child of the group its own RadioGroupClickListener bound to this dialog, skipping
     * null children. Each child is cast to RadioButton, so a group holding another view type would
     * throw ClassCastException.
     */
    private void bindTrackButtons()
    {
        boolean unusedFlag = AppUtils.unusedFlag;
        for (int i = 0; i < trackGroup.getChildCount(); i++)
        {
            RadioButton currentButton = (RadioButton) trackGroup.getChildAt(i);
            if (currentButton != null)
                currentButton.setOnClickListener(new RadioGroupClickListener(this));
            if (unusedFlag)
                return;
        }
    }
    
    // Reverses the XOR applied to the first char of one-char constants
    private static char[] toCharArray(String text)
    {
        int xorKey = 108;
        char[] chars = text.toCharArray();
        if (chars.length == 1)
            chars[0] = (char) (chars[0] ^ xorKey);
        return chars;
    }
    
    // Decodes an obfuscated constant with a repeating five-value XOR key
    private static String decryptString(char[] chars)
    {
        // Works in place on the array it is given; for index 7, 7 % 5 is 2, so that char is XORed
        // with 33.
        int length = chars.length;
        for (int i = 0; length > i; i++)
        {
            char c = chars[i];
            switch (i % 5)
            {
                case 0:
                    c = (char) (c ^ 51);
                    break;
                case 1:
                    c = (char) (c ^ 55);
                    break;
                case 2:
                    c = (char) (c ^ 33);
                    break;
                case 3:
                    c = (char) (c ^ 109);
                    break;
                default:
                    c = (char) (c ^ 108);
                    break;
            }
            chars[i] = c;
        }
        // Interning makes equal decoded constants share one String instance.
        return new String(chars).intern();
    }
    
    /**
     * Subclass hook that receives the holder and the index of the chosen track.
     */
    public abstract void onTrackSelected(DialogButtonHolder holder, int selectedTrack);

    /**
     * The dialog's own buttons only close it; track changes come through the radio buttons'
     * listeners.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dismissDialog(dialog);
    }
    
    public void dismissDialog(DialogInterface dialog)
    {
        dialog.dismiss();
    }

    /**
     * These package-level accessors let other classes read the private group and holder of a given
     * dialog.
     */
    static RadioGroup getTrackGroup(AudioTrackDialog dialog)
    {
        return dialog.trackGroup;
    }

    static DialogButtonHolder getTrackInfo(AudioTrackDialog dialog)
    {
        return dialog.dialogHolder;
    }
}
