/*
 * Holds one channel group read from JSON: its id, title, default and custom names, color and an
 * ordered list of channels. fromJson fills these fields from keys kept in the strings table. It
 * then builds the list: it parses each channel, gives it the group color and keeps only the ones
 * AppUtils accepts for the stored quality. The kept channels are sorted with ChannelComparator,
 * and those with a URL for the saved locale are moved to the front. getTitle and getName fall back
 * to the default name when their own value is empty.
 */
package com.media.RadugaTVBox.service;

import android.graphics.Color;

import com.media.RadugaTVBox.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelGroup {
    private int id;
    private String title;
    private int color;
    private String defaultName;
    private ArrayList<Channel> channels;
    private String customName;
    /**
     * JSON key names used by fromJson, filled once by the static block through the two decode
     * steps.
     */
    private final static String strings[] = new String[6];

    static {
        strings[0] = ChannelGroup.decode(ChannelGroup.decode(""));
        strings[1] = ChannelGroup.decode(ChannelGroup.decode(""));
        strings[2] = ChannelGroup.decode(ChannelGroup.decode(""));
        strings[3] = ChannelGroup.decode(ChannelGroup.decode(""));
        strings[4] = ChannelGroup.decode(ChannelGroup.decode(""));
        strings[5] = ChannelGroup.decode(ChannelGroup.decode(""));
    }

    public ChannelGroup() {
        reset();
    }

    /**
     * Copies through the getters, so title and custom name take the source's resolved values: when
     * the source has no custom name, the copy stores the default name as its custom name. The list
     * is new but holds the same Channel objects.
     */
    public ChannelGroup(ChannelGroup group) {
        reset();
        setId(group.getId());
        setDefaultName(group.getDefaultName());
        setTitle(group.getTitle());
        this.color = group.getColor();
        this.channels = new ArrayList<>(group.getChannels());
        this.customName = group.getName();
    }

    /**
     * Gives every String field a non-null value, which getTitle and getName need because they call
     * equals on them.
     */
    private void reset() {
        setId(-1);
        setDefaultName("");
        setTitle("");
        color = Color.BLACK;
        channels = new ArrayList<>();
        customName = "";
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the live list, so any change the caller makes alters this group.
     */
    public ArrayList<Channel> getChannels() {
        return channels;
    }

    public int getId() {
        return id;
    }

    /**
     * An empty title falls back to the default name, e.g. title "" with default "News" gives
     * "News".
     */
    public String getTitle() {
        if (!title.equals(""))
            return title;
        return defaultName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        if (!customName.equals(""))
            return customName;
        return defaultName;
    }

    public void setCustomName(String name) {
        this.customName = name;
    }

    public void setDefaultName(String name) {
        this.defaultName = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Does not reset first: a field whose key is missing keeps its earlier value, while the
     * channel list is always cleared and rebuilt. A JSONException on one key is printed and only
     * that field is skipped.
     */
    public void fromJson(JSONObject json) {
        // Read once at entry; when set, the loops below stop early and the list can be left short
        // or empty.
        boolean abortLoops = AppConfig.abortLoops;
        if (json != null) {

            if (json.has(strings[5])) {
                try {
                    setDefaultName(json.getString(strings[5]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has(strings[4])) {
                try {
                    setCustomName(json.getString(strings[4]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (json.has(strings[3])) {
                try {
                    setTitle(json.getString(strings[3]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Color is read before the channels because each channel is given the group color; a
            // string that Color.parseColor rejects gives black.
            if (json.has(strings[1])) {
                String colorStr = "";
                try {
                    colorStr = json.getString(strings[1]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    color = Color.parseColor(colorStr);
                } catch (IllegalArgumentException e) {
                    color = Color.BLACK;
                }
            }
            if (json.has(strings[2])) {
                try {
                    setId(json.getInt(strings[2]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            JSONArray channelsJson = null;

            if (json.has(strings[0])) {
                try {
                    channelsJson = json.getJSONArray(strings[0]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            channels.clear();
            ArrayList<Channel> channelList = new ArrayList<>();
            if (channelsJson != null && channelsJson.length() > 0) {
                parsing:
                {
                    for (int i = 0; i < channelsJson.length(); ++i) {
                        Channel channel = new Channel();
                        try {
                            JSONObject channelJson = channelsJson.getJSONObject(i);
                            channel.updateFromJson(channelJson);
                            if (abortLoops) break parsing;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs even when the entry failed to parse, since it sits outside the try.
                        channel.setBackgroundColor(color);
                        // Only channels offering the quality stored for this context are kept.
                        if (AppUtils.offersStoredQuality(channel.getQualities(), AppConfig.getInstance().getContext())) {
                            channelList.add(channel);
                        }
                        if (abortLoops) break;
                    }
                    // Sorting comes before the locale split, so both parts keep this order.
                    Collections.sort(channelList, new ChannelComparator(this));
                }
                String defaultLang = AppUtils.getSavedLocaleCode(AppConfig.getInstance().getContext());
                // Removing at i shifts the next item into i, hence --i. Example: sorted A, B, C
                // where only B has a URL for the locale gives B, then A, C.
                for (int i = 0; i < channelList.size(); ++i) {
                    Channel channel = channelList.get(i);
                    if (abortLoops) return;
                    if (channel.hasUrl(defaultLang)) {
                        channelList.remove(i);
                        channels.add(channel); // channels matching the default language come first
                        --i;
                    }
                }
                for (Channel channel : channelList) {
                    channels.add(channel); // then the remaining ones
                    if (abortLoops) break;
                }
            }
        }
    }

    /**
     * XORs each character with one of five values picked by its position modulo 5, then interns
     * the result.
     */
    private static String decode(char[] array) {
        int i;
        int l = array.length;
        for(i = 0; i < l; ++i) {
            array[i] = (char) (array[i] ^ (i % 5 == 0? 12 :
                    (i % 5 == 1? 123 :
                            (i % 5 == 2? 89 :
                                    (i % 5 == 3? 120 : 79)))));
        }
        return new String(array).intern();
    }

    /**
     * A single character gets one extra XOR before the positional pass; longer input is passed on
     * unchanged.
     */
    private static char[] decode(String encoded) {
        char[] array = encoded.toCharArray();
        if (array.length == 1)
            array[0] = (char) (array[0] ^ 79);
        return array;
    }

    public String getDefaultName() {
        return defaultName;
    }
}
