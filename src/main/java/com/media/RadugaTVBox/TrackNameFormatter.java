/*
 * Builds a one-line description of an ExoPlayer Format. Video gets resolution, bitrate, id and
 * MIME type; audio gets language, channel and sample-rate details, bitrate, id and MIME type;
 * anything else gets language, bitrate, id and MIME type. appendPart joins the parts and skips
 * empty ones, and an all-empty result becomes labels[4]. The labels are built once at class load
 * by the XOR routine at the bottom.
 */
package com.media.RadugaTVBox;

import android.text.TextUtils;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.Locale;

final class TrackNameFormatter {
    private static final String[] labels = {decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray("")), decodeChars(toCharArray(""))};

    private TrackNameFormatter() {
    }

    private static String bitrateLabel(Format format) {
        // A bitrate of -1 is ExoPlayer's NO_VALUE and adds nothing. Otherwise bits per second
        // become megabits, e.g. 2500000 gives 2.5, formatted with Locale.US so the decimal point
        // is always a dot.
        return format.bitrate == -1 ? "" : String.format(Locale.US, labels[1], Float.valueOf(format.bitrate / 1000000.0f));
    }

    private static String appendPart(String text, String part) {
        if (text.length() != 0) {
            // Inserts labels[3] only when both sides are non-empty: ("", "x") gives "x", ("a", "")
            // gives "a", and ("a", "x") gives a, then the separator, then x.
            return part.length() == 0 ? text : text + labels[3] + part;
        }
        return part;
    }

    public static String describeFormat(Format format) {
        boolean unusedFlag = AppUtils.unusedFlag;
        String description;
        if (MimeTypes.isVideo(format.sampleMimeType)) {
            description = appendPart(appendPart(appendPart(resolutionLabel(format), bitrateLabel(format)), idLabel(format)), mimeLabel(format));
            // When AppUtils.unusedFlag is true, video formats fall through to the checks below,
            // and audio descriptions drop the channel and sample-rate part.
            if (!unusedFlag) {
                return description.length() == 0 ? labels[4] : description;
            }
        }
        if (MimeTypes.isAudio(format.sampleMimeType)) {
            description = appendPart(appendPart(appendPart(appendPart(languageLabel(format), audioLabel(format)), bitrateLabel(format)), idLabel(format)), mimeLabel(format));
            if (unusedFlag) {
                description = appendPart(appendPart(appendPart(languageLabel(format), bitrateLabel(format)), idLabel(format)), mimeLabel(format));
            }
        } else {
            description = appendPart(appendPart(appendPart(languageLabel(format), bitrateLabel(format)), idLabel(format)), mimeLabel(format));
        }
        return description.length() == 0 ? labels[4] : description;
    }

    private static String resolutionLabel(Format format) {
        return (format.width == -1 || format.height == -1) ? "" : format.width + "" + format.height;
    }

    private static String mimeLabel(Format format) {
        return format.sampleMimeType == null ? "" : format.sampleMimeType;
    }

    private static String audioLabel(Format format) {
        return (format.channelCount == -1 || format.sampleRate == -1) ? "" : format.channelCount + labels[5] + format.sampleRate + labels[6];
    }

    private static String languageLabel(Format format) {
        // A null or empty language, or one equal to labels[2], adds nothing.
        return (TextUtils.isEmpty(format.language) || labels[2].equals(format.language)) ? "" : format.language;
    }

    private static String idLabel(Format format) {
        // A null id adds nothing; otherwise the id is prefixed with labels[0].
        return format.id == null ? "" : labels[0] + format.id;
    }

    private static String decodeChars(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0: key = '\n'; break;
                case 1: key = '='; break;
                case 2: key = '\t'; break;
                case 3: key = 29; break;
                default: key = 'X'; break;
            }
            chars[i] = (char) (c ^ key);
        }
        return new String(chars).intern();
    }

    private static char[] toCharArray(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 88);
        }
        return chars;
    }
}
