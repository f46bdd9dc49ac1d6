/*
 * Uses reflection on a MediaPlayer to list, count, label and select tracks of one type. It finds a
 * public nested class of the player whose name equals lookupNames[4] and reads the static field
 * lookupNames[2] from it as the wanted type. It then calls the player's no-argument method
 * lookupNames[1] to get an array of track objects, and calls lookupNames[0] on each track for its
 * type and lookupNames[3] for its label. Track indexes always count every element of that array,
 * matching or not. Two methods do similar checks on a DefaultTrackSelector, matching formats by
 * sample MIME type prefix.
 */
package com.media.RadugaTVBox.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.media.RadugaTVBox.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AudioTrackHelper {

    /**
     * Shared instance, created on the first getInstance call and kept for the life of the class.
     */
    private static AudioTrackHelper instance = null;
    
    // Encoded names used for reflection, decoded when the class is loaded
    private static final String[] lookupNames = {
        decodeString(splitChars("")),
        decodeString(splitChars("")),
        decodeString(splitChars("")),
        decodeString(splitChars("")),
        decodeString(splitChars("")),
        decodeString(splitChars("")),
        decodeString(splitChars("")),
        decodeString(splitChars(""))
    };
    
    /**
     * Private so that getInstance is the only way to get an object.
     */
    private AudioTrackHelper() { }
    
    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static AudioTrackHelper getInstance() {
        if (instance == null) {
            instance = new AudioTrackHelper();
        }
        return instance;
    }
    
    /**
     * Returns the characters of input unchanged, except that a one-character input is first XORed
     * with '\r', so it is XORed again in decodeString.
     */
    private static char[] splitChars(String input) {
        char[] array = input.toCharArray();
        if (array.length == 1) {
            array[0] = (char) (array[0] ^ '\r');
        }
        return array;
    }
    
    /**
     * XORs each character in place with a key that repeats every five positions ('i', '0', 'u',
     * '-', '\r'), so position 7 uses 7 % 5 = 2, giving 'u'.
     */
    private static String decodeString(char[] nameArray) {
        int i = 0;
        for (int l = nameArray.length; l > i; i++) {
            char newChar;
            char lookup;
            
            switch (i % 5) {
                case 0:
                    lookup = 'i';
                    break;
                case 1:
                    lookup = '0';
                    break;
                case 2:
                    lookup = 'u';
                    break;
                case 3:
                    lookup = '-';
                    break;
                default:
                    lookup = '\r';
                    break;
            }
            // XOR is its own inverse, so running the same key over the result again returns the
            // input characters.
            newChar = (char) (nameArray[i] ^ lookup);
            nameArray[i] = newChar;
        }
        // Interned so that names equal to existing string constants share one instance.
        return new String(nameArray).intern();
    }
    
    /**
     * Returns the position, in the player's full track array, of the first track that is of the
     * wanted type and whose label equals label exactly. For tracks [video, audio "eng", audio
     * "rus"], "rus" gives 2. It returns -1 if label is empty, if any reflective step yields
     * nothing, or if no track matches. label must not be null.
     */
    public int findTrackIndexByLabel(MediaPlayer mediaPlayer, String label) {
        int index = -1;
        if (!label.equals("")) {
            Integer trackType = null;
            // findTrackClass returns null for a null player, so a non-null class here also means
            // mediaPlayer is non-null below.
            Class c = findTrackClass(mediaPlayer);
            if (c != null) {
                for (Field field : c.getFields()) {
                    if (field.getName().equals(lookupNames[2])) {
                        try {
                            // Read with a null receiver because the field is static; its value is
                            // the track type that other tracks are compared against.
                            trackType = (Integer) field.get(null);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
            if (trackType != null) {
                Method getTracksMethod = null;
                // The track list is read from the player's own class, not from the nested class
                // found above.
                c = mediaPlayer.getClass();
                try {
                    getTracksMethod = c.getMethod(lookupNames[1]);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                if (getTracksMethod != null) {
                    Object[] tracks = null;
                    try {
                        // The result is cast to Object[]; a null result skips the loop, and the
                        // method returns -1.
                        tracks = (Object[]) getTracksMethod.invoke(mediaPlayer);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    if (tracks != null) {
                        // Counts every track, not only the matching ones, so the result lines up
                        // with the indexes that applyTrackIndex and isTrackOfType use.
                        int idx = 0;
                        for (Object track : tracks) {
                            c = track.getClass();
                            Method method = null;
                            try {
                                // The method is looked up on each track's runtime class, so arrays
                                // whose tracks have different classes still work.
                                method = c.getMethod(lookupNames[0]);
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            }
                            Integer fieldValue = null;
                            try {
                                fieldValue = (Integer) method.invoke(track);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }

                            Method labelMethod = null;
                            try {
                                labelMethod = c.getMethod(lookupNames[3]);
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            }
                            String trackLabel = null;
                            try {
                                trackLabel = (String) labelMethod.invoke(track);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            }
                            // A track whose type or label could not be read is skipped, but it
                            // still takes up an index.
                            if ((trackLabel != null) && (fieldValue != null)) {
                                if (fieldValue.intValue() == trackType.intValue()) {
                                    if (trackLabel.equals(label)) {
                                        // Stops at the first match, so when several tracks share a
                                        // label the lowest index wins.
                                        index = idx;
                                        break;
                                    }
                                }
                            }

                            idx++;
                        }
                    }

                }
            }
        }
        
        // Stays -1 unless a match set it.
        return index;
    }

    /**
     * Loads the class named lookupNames[4] through the default class loader, returning null when
     * it cannot be found.
     */
    public Class<?> loadTrackClass() {
        Class c = null;
        try {
            c = Class.forName(lookupNames[4]);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return c;
    }
    
    /**
     * Searches only the public member classes of the player's runtime class, including inherited
     * ones, for one whose binary name equals lookupNames[4]. It returns null for a null player or
     * when none match.
     */
    public Class<?> findTrackClass(MediaPlayer mediaPlayer) {
        Class c = null;
        if (mediaPlayer != null) {
            c = mediaPlayer.getClass();
            boolean found = false;
            for (Class nestedClass : c.getClasses()) {
                if (nestedClass.getName().equals(lookupNames[4])) {
                    c = nestedClass;
                    found = true;
                    break;
                }
            }
            // Clears c so that the player's own class is never returned as a match.
            if (!found) {
                c = null;
            }
        }
        return c;
    }

    /**
     * Calls the player's public one-int method lookupNames[7] with trackIndex. Nothing happens if
     * the player is null or the method is missing. trackIndex uses the same full-array numbering
     * as findTrackIndexByLabel.
     */
    public void applyTrackIndex(MediaPlayer mediaPlayer, int trackIndex) {
        if (mediaPlayer != null) {
            Class c = mediaPlayer.getClass();
            Class[] classes = {int.class};
            Method m = null;
            try {
                // The int.class parameter list picks the overload that takes a single primitive
                // int.
                m = c.getMethod(lookupNames[7], classes);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            if (m != null) {
                try {
                    m.invoke(mediaPlayer, trackIndex);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Appends one RadioButton to radioGroup for each track of the wanted type and leaves the
     * group's existing children in place. Each button's id is the track's position in the full
     * array, so ids can skip numbers: for [video, audio, audio] they are 1 and 2. checkedId of -1
     * checks nothing.
     */
    public void populateAudioTrackButtons(MediaPlayer mediaPlayer, Context context, RadioGroup radioGroup, int checkedId) {
        Integer trackType = null;
        Class c = findTrackClass(mediaPlayer);
        if (c != null) {
            for (Field field : c.getFields()) {
                if (field.getName().equals(lookupNames[2])) {
                    try {
                        trackType = (Integer) field.get(null);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
        if (trackType != null) {
            Method getTracksMethod = null;
            // As in findTrackIndexByLabel, a non-null trackType means findTrackClass saw a
            // non-null player.
            c = mediaPlayer.getClass();
            try {
                getTracksMethod = c.getMethod(lookupNames[1]);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            if (getTracksMethod != null) {
                Object[] tracks = null;
                try {
                    tracks = (Object[]) getTracksMethod.invoke(mediaPlayer);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                if (tracks != null) {
                    int idx = 0;
                    // Counts only tracks whose label equals lookupNames[6], numbering them 1, 2,
                    // and so on in the generated button text.
                    int audio = 0;
                    for (Object track : tracks) {
                        c = track.getClass();
                        Method method = null;
                        try {
                            method = c.getMethod(lookupNames[0]);
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        }
                        Integer fieldValue = null;
                        try {
                            fieldValue = (Integer) method.invoke(track);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        if (fieldValue != null) {
                            if (fieldValue.intValue() == trackType.intValue()) {
                                // Create a RadioButton with a unique ID
                                RadioButton radioButton = new RadioButton(context);
                                // The array position is used as the view id so that a checked id
                                // maps straight back to a track index.
                                radioButton.setId(idx);
                                // The button is added before its label is read, so if the label
                                // method is missing or returns null the button stays in the group
                                // with no text.
                                radioGroup.addView(radioButton);

                                Method labelMethod = null;
                                try {
                                    labelMethod = c.getMethod(lookupNames[3]);
                                } catch (NoSuchMethodException e) {
                                    e.printStackTrace();
                                }
                                if (labelMethod != null) {
                                    String trackLabel = null;
                                    try {
                                        trackLabel = (String) labelMethod.invoke(track);
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    } catch (InvocationTargetException e) {
                                        e.printStackTrace();
                                    }
                                    if (trackLabel != null) {
                                        if (trackLabel.equals(lookupNames[6])) {
                                            audio++;
                                            // With labels [lookupNames[6], "eng", lookupNames[6]],
                                            // the first and third buttons get the format string
                                            // filled with 1 and 2, and the second shows "eng".
                                            radioButton.setText(String.format(
                                                    context.getResources().getString(R.string.audio_track_number),
                                                    audio));
                                        } else {
                                            radioButton.setText(trackLabel);
                                        }
                                    }
                                }
                                // Only matching tracks get a button, so a checkedId pointing at a
                                // non-matching track checks nothing.
                                if ((checkedId != -1) && (idx == checkedId)) {
                                    radioButton.setChecked(true);
                                }
                            }
                        }

                        // Advances for every track, matching or not, to keep button ids equal to
                        // array positions.
                        idx++;
                    }
                }

            }
        }
    }

    public void populateExoTrackButtons(SimpleExoPlayer mediaPlayer,
                                        Context context,
                                        RadioGroup radioGroup,
                                        int checkedId) {
    }
    
    /**
     * Counts formats whose sample MIME type starts with lookupNames[5] across every renderer,
     * group and track of the current mapping. It returns true only when the count is above one,
     * and false when the selector or its mapped info is null.
     */
    public boolean hasMultipleMatchingTracks(DefaultTrackSelector trackSelector) {
        boolean result = false;
        if (trackSelector != null) {
            MappingTrackSelector.MappedTrackInfo tracks = trackSelector.getCurrentMappedTrackInfo();
            if (tracks != null) {
                int count = 0;

                int len = tracks.getRendererCount();
                for (int i = 0; i < len; i++) {
                   TrackGroupArray trackGroups = tracks.getTrackGroups(i);
                   int grp_len = trackGroups.length;
                   for (int j = 0; j < grp_len; j++) {
                       TrackGroup trackGroup = trackGroups.get(j);
                       int trk_len = trackGroup.length;
                       for (int k = 0; k < trk_len; k++) {
                           Format format = trackGroup.getFormat(k);
                           // Formats with no sample MIME type never match.
                           boolean matches = (format != null) && format.sampleMimeType != null && format.sampleMimeType.startsWith(lookupNames[5]);
                           if (matches) {
                               count++;
                           }
                       }
                   }
                }

                // A single matching track gives false, the same as none.
                if (count > 1) {
                    result = true;
                }
            }
        }
        return result;
    }
    
    /**
     * Checks, in each renderer, the format at group position index and track position trackIndex
     * within that group, and returns true if any of these has a sample MIME type starting with
     * lookupNames[5]. For index 1 and trackIndex 0, it tests trackGroups.get(1).getFormat(0) for
     * each renderer.
     */
    public boolean hasMatchingTrackAt(DefaultTrackSelector trackSelector,
                                      int index, int trackIndex) {
        boolean result = false;
        if (trackSelector != null) {
            MappingTrackSelector.MappedTrackInfo tracks = trackSelector.getCurrentMappedTrackInfo();
            if (tracks != null) {
                int len = tracks.getRendererCount();
                for (int i = 0; i < len; i++) {
                   TrackGroupArray trackGroups = tracks.getTrackGroups(i);
                   int element_len = trackGroups.length;
                   for (int j = 0; j < element_len; j++) {
                       // Leaves the group loop once a match is found; the renderer loop goes on,
                       // but result cannot go back to false.
                       if (result) {
                           break;
                       }
                       if (j == index) {
                            TrackGroup trackGroup = trackGroups.get(j);
                            int trk_len = trackGroup.length;
                            for (int k = 0; k < trk_len; k++) {
                                // An index beyond the group's length is never reached, so it gives
                                // false.
                                if (k == trackIndex) {
                                    Format format = trackGroup.getFormat(k);
                                    boolean matches = (format != null) && format.sampleMimeType != null && format.sampleMimeType.startsWith(lookupNames[5]);
                                    if (matches) {
                                        result = true;
                                        break;
                                    }
                                }
                            }
                       }
                   }
                }
            }
        }
        return result;
    }

    /**
     * Uses the same reflective steps as findTrackIndexByLabel and returns true when more than one
     * track has the wanted type. It returns false if any step yields nothing.
     */
    public boolean hasMultipleTracksOfType(MediaPlayer mediaPlayer) {
        Integer trackType = null;
        Class c = findTrackClass(mediaPlayer);
        if (c != null) {
            for (Field field : c.getFields()) {
                if (field.getName().equals(lookupNames[2])) {
                    try {
                        trackType = (Integer) field.get(null);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
        if (trackType != null) {
            Method getTracksMethod = null;
            c = mediaPlayer.getClass();
            try {
                getTracksMethod = c.getMethod(lookupNames[1]);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            if (getTracksMethod != null) {
                Object[] tracks = null;
                try {
                    tracks = (Object[]) getTracksMethod.invoke(mediaPlayer);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                if (tracks != null) {
                    // Counts matching tracks; tracks whose type cannot be read are not counted.
                    int audio = 0;
                    for (Object track : tracks) {
                        c = track.getClass();
                        Method method = null;
                        try {
                            method = c.getMethod(lookupNames[0]);
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        }
                        Integer fieldValue = null;
                        try {
                            fieldValue = (Integer) method.invoke(track);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        if (fieldValue != null) {
                            if (fieldValue.intValue() == trackType.intValue()) {
                                audio++;
                            }
                        }
                    }
                    if (audio > 1) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns true when the element at position trackIndex of the full track array has the wanted
     * type. A negative or out-of-range index, or a track of another type, gives false.
     */
    public boolean isTrackOfType(MediaPlayer mediaPlayer, int trackIndex) {
        boolean ret = false;
        Integer trackType = null;
        Class c = findTrackClass(mediaPlayer);
        if (c != null) {
            for (Field field : c.getFields()) {
                if (field.getName().equals(lookupNames[2])) {
                    try {
                        trackType = (Integer) field.get(null);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
        if (trackType != null) {
            Method getTracksMethod = null;
            c = mediaPlayer.getClass();
            try {
                getTracksMethod = c.getMethod(lookupNames[1]);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            if (getTracksMethod != null) {
                Object[] tracks = null;
                try {
                    tracks = (Object[]) getTracksMethod.invoke(mediaPlayer);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                if (tracks != null) {
                    int idx = 0;
                    for (Object track : tracks) {
                        c = track.getClass();
                        Method method = null;
                        try {
                            method = c.getMethod(lookupNames[0]);
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        }
                        Integer fieldValue = null;
                        try {
                            fieldValue = (Integer) method.invoke(track);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        if (fieldValue != null) {
                            if (fieldValue.intValue() == trackType.intValue()) {
                            	// idx counts all tracks, so trackIndex must use the full-array
                            	// numbering, not a count of matching tracks only.
                            	if (idx == trackIndex) {
                            		ret = true;
                            		break;
                            	}
                            }
                        }
                        idx++;
                    }
                }

            }
        }
        return ret;
    }
}
