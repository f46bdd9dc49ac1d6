/*
 * Holds a TV and video guide built from server JSON: each parse method resets and refills one list
 * or field, and most getters return those same lists rather than copies. parseChannelGroups builds
 * the channel groups and puts a copy of every channel into the group with id 5668.
 * findChannelById, findChannelByPosition, getChannelIndex and getChannelsForFilter search only
 * that group, so they find nothing until it has run. parseFavorites, parseSelectedIds and
 * getSelectedChannels also depend on channels already being loaded. Favourite flags are read from
 * the CategoryPager singleton when groups are parsed, and paging, videos, catalog tabs, programs
 * and template groups are each parsed into their own list.
 */
package com.media.RadugaTVBox.service;

import android.graphics.Color;
import android.util.Pair;
import android.util.SparseArray;

import com.media.RadugaTVBox.AppUtils;
import com.media.RadugaTVBox.CategoryPager;
import com.media.RadugaTVBox.CategoryType;
import com.media.RadugaTVBox.RequestType;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelGuide {
	/**
	 * JSON keys, replace and split patterns and a colour text, looked up by index in the parse
	 * methods; each entry is built once when the class loads, by prepare and then decode.
	 */
	private static final String[] strings={
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare("")),
		decode(prepare(""))
		};
    private String 		 title 		     = "";
    /**
     * After parseChannelGroups the order is: the 5668, 5669 and 5677 groups, then the server
     * groups, then the radio group.
     */
    private ArrayList<ChannelGroup>
    					 channelGroups   = new ArrayList<>();
    private ArrayList<Program>
						 programList	 = new ArrayList<>();
    private ArrayList<IdNamePair>
    					 tabs			 = new ArrayList<>();
    private ArrayList<Video>
    					 videos 		 = new ArrayList<>();
    private ShowInfo 	 provider 		 = null;
    private RequestType  sourceType		 = RequestType.NONE;
    private String 		 url 			 = "";
    private boolean 	 enabled		 = false;

    private String 		 serverName      = "";
    private String 		 language        = "";
    /**
     * Dated copies of archived channels made by parseFavorites; they are separate objects from the
     * channels held in channelGroups.
     */
    private ArrayList<Channel>
                 		 favoriteChannels= new ArrayList<>();
    private ArrayList<Program>
                		 programs        = new ArrayList<>();
    /**
     * Never below 1; parsePaging sets it back to 1 before reading any totals.
     */
    private int    		 pageCount       = 1;
    /**
     * Channel ids in the order parseSelectedIds read them; getSelectedChannels resolves them
     * against the all-channels group.
     */
    private ArrayList<Integer>
    					 selectedIds	 = new ArrayList<>();
	/**
	 * Set only when a channel response carries the header title; it is not reset, so a response
	 * without one keeps the previous value.
	 */
	private String 		 groupTitle      = "";
	private String 		 secondaryTitle  = "";
    private ContentLists catalog         = new ContentLists();
    private ArrayList<Video>
    					 recentVideos	 = new ArrayList<>();
	private String 		 imageUrl 		 = "";
	/**
	 * Filled by parseTemplateGroups; kept apart from channelGroups, so the two parse paths do not
	 * overwrite each other.
	 */
	private ArrayList<ChannelGroup>
						 templateGroups	 = new ArrayList<>();
	/**
	 * Only a one-character input is changed before decode: its single char is XORed with 87.
	 * Longer inputs pass through unchanged.
	 */
	private static char[] prepare(String s) {char[] arr = s.toCharArray();int len = arr.length;if (len==1)arr[0]^=87;return arr;}
	/**
	 * XORs each char with one of five constants picked by index modulo 5, writing into the given
	 * array, and returns the interned result.
	 */
	private static String decode(char[] chars){int len = chars.length;for(int i=0;len>i;i+=1){char c=chars[i];switch(i%5){case 0:c^=122;break;case 1:c^=19;break;case 2:c^=68;break;case 3:c^=91;break;default:c^=87;break;}chars[i]=c;}return new String(chars).intern();}
	public ChannelGuide() {
		secondaryTitle  = "";
	}

	/**
	 * Returns the lastUpdated value of the first channel with this id, searching groups in list
	 * order; the labelled break ends both loops at the first hit. Returns 0 when nothing matches.
	 */
	public long getEpgIdByChannelId(int channelId) {
		long epgId = 0;
		
		if (channelGroups != null) {
			channelsLabel:
			for(int i=0; i < channelGroups.size(); i++) {
				ArrayList<Channel> chs = channelGroups.get(i).getChannels();
				if (chs == null)
					continue;

				for(Channel channel : chs) {
					if (channel == null)
						continue;
					
					if (channel.getId() == channelId) {
						epgId = channel.getLastUpdated();
						break channelsLabel;
					}
				}
			}
		}
		return epgId;
	}
		
	/**
	 * Ids are compared as long, so int channel ids widen without loss. Returns null when the 5668
	 * group is absent, which is the case before parseChannelGroups has run.
	 */
	public Channel findChannelById(long chId) {
        Channel ch = null;
		int fi = -1;
		for(int i=0; i < channelGroups.size(); i++) {
			if (channelGroups.get(i).getId() == 5668) {	// all-channels group
				fi = i;
				break;
			}
    	}
		if (fi == -1)
			return ch;
		
		ArrayList<Channel> lst = channelGroups.get(fi).getChannels();
    	for(int i=0; i < lst.size(); i++) {
    		long currId = lst.get(i).getId();
    		if (currId == chId) {
        		ch = lst.get(i);	// the last match wins
    		}
    	}
		
		return ch;
	}
	
	/**
	 * pos counts from 1 within the all-channels group, so pos 1 gives index 0 and pos 3 gives
	 * index 2. A pos of 0, a negative pos or one past the end returns null. The order is the one
	 * parseChannelGroups left after sorting.
	 */
	public Channel findChannelByPosition(long pos) {
        Channel ch = null;
		int fi = -1;
		for(int i=0; i < channelGroups.size(); i++) {
			if (channelGroups.get(i).getId() == 5668) {	// all-channels group
				fi = i;
				break;
			}
    	}
		if (fi == -1)
			return ch;
		
		ArrayList<Channel> lst = channelGroups.get(fi).getChannels();
		long rel = 1;
    	for(int i=0; i < lst.size(); i++) {
    		if (rel == pos) {
        		ch = lst.get(i);
    			break;
    		}
    		rel++;
    	}
		
		return ch;
	}
	
	public String parseImageUrl(JSONObject jo) {
		// Reset first, so a failed read returns empty rather than the previous URL.
		imageUrl = "";
        if (jo == null)
        	return imageUrl;

        if (!jo.has(strings[10])) {
        	try {
				imageUrl = jo.getString(strings[8]);
	        } catch (JSONException e) {
				e.printStackTrace();
			}
        }

        // The split takes a regular expression, and only the text before the first match is kept.
        imageUrl = imageUrl.replace(strings[6], strings[5]);
		imageUrl = imageUrl.split(strings[9])[0];

        return imageUrl;
    }

	public String getImageUrl() {
		return imageUrl;
	}
	
	/**
	 * Maps each channel id in the all-channels group to a Pair of its list index and the channel.
	 * SparseArray.append falls back to a normal put when keys are not ascending, and a repeated id
	 * replaces the earlier entry. Returns an empty index when the group is missing.
	 */
	public SparseArray<Object> getChannelIndex() {
        int fi = -1;

		SparseArray<Object> idx = new SparseArray<>();

		for (int index = 0; index < this.channelGroups.size(); index++) {
			ChannelGroup channelGroup = this.channelGroups.get(index);
			if (channelGroup.getId() == 5668) {
				fi = index;
				break;
			}
		}

		if (fi != -1) {
			ArrayList<Channel> channels = this.channelGroups.get(fi).getChannels();

			for (int i=0; i < channels.size(); i++) {
				Channel channel = channels.get(i);
		        idx.append(channel.getId(), Pair.create(i, channel));
			}
		}
    	
        return idx;
    }
	
	public void setSourceType(RequestType typ) {
		sourceType = typ;
	}

	public RequestType getSourceType() {
		return sourceType;
	}

	public String parseTitle(JSONObject jo) {
		title = "";
        if (jo == null)
        	return title;
        
        if (!jo.has(strings[10])) {
        	try {
				title = jo.getString(strings[8]);
	        } catch (JSONException e) {
				e.printStackTrace();
			}

			// An exact match with strings[7] clears the title instead of rewriting it.
			if (title.equals(strings[7])) {
				title = "";
			} else {
				title = title.replace(strings[6], strings[5]);
				title = title.split(strings[9])[0];
			}
		}

        return title;
    }

	/**
	 * Declared to throw, but the one read is caught here. A null object, or one that has the
	 * strings[10] key, leaves url empty.
	 */
	public void parseUrl(JSONObject jo) throws JSONException {
		url = "";
		if (jo == null || jo.has(strings[10]))
			return;

		try {
			url = jo.getString(strings[8]);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (!url.equals("")) {
			url = url.replace(strings[6], strings[5]);
			url = url.split(strings[9])[0];
		}
	}
	
	public String getUrl() {
		return url;
	}
	
	public void setEnabled(boolean en) {
		enabled = en;
	}

	public boolean isEnabled() {
		return enabled;
	}
    
	public String getLanguage() {
		return language;
	}

	public void setLanguage(String lang) {
		language = lang;
	}

	public String getTitle() {
		return title;
	}
    
    public void parseChannelGroups(JSONObject jo) {
        // Old groups and their Channel objects are dropped; nothing from an earlier parse is kept.
        channelGroups.clear();

        JSONObject jsHeader = null;
		
		try {
			// jo is used here before the null check further down.
			if (jo.has(strings[27])) {
				jsHeader = jo.getJSONObject(strings[27]);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		
		try {
			if (jsHeader != null && jsHeader.has(strings[25])) {
				String shTitle = jsHeader.getString(strings[25]);
				groupTitle = shTitle;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
        // The fixed groups come first and in this order, so the all-channels group is always at
        // index 0.
        ChannelGroup grAll = new ChannelGroup();
        grAll.setId(5668);
		grAll.setDefaultName(AppUtils.allGroupsText);
        channelGroups.add(grAll);

        ChannelGroup grFav = new ChannelGroup();
        grFav.setId(5669);
        grFav.setDefaultName(AppUtils.favoritesText);
        channelGroups.add(grFav);

        ChannelGroup grSeen = new ChannelGroup();
        grSeen.setId(5677);
        grSeen.setDefaultName(AppUtils.recentProgramsText);
        channelGroups.add(grSeen);

		JSONArray jaItems = null;
		if (jo != null) {
			try {
				// A missing item array is caught, leaving only the fixed groups and the radio
				// group.
				jaItems = jo.getJSONArray(strings[1]);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (jaItems != null && jaItems.length() > 0) {
			for(int i=0; i < jaItems.length(); i++) {
				ChannelGroup gr = new ChannelGroup();
				try {
					// A group whose fromJson throws is still added, holding whatever was filled
					// before the failure. Its colour index i counts server items only, starting at
					// 0.
					gr.fromJson(jaItems.getJSONObject(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				gr.setColor(AppUtils.getColorByIndex(i));
		        channelGroups.add(gr);
			}
		}

		ChannelGroup grRadio = new ChannelGroup();
		grRadio.setId(5678);
		grRadio.setDefaultName(AppUtils.radioChannelsText);
		grRadio.setColor(Color.WHITE);
		grRadio.setTitle(AppUtils.radioChannelsText);
        channelGroups.add(grRadio);

		// Color.parseColor throws IllegalArgumentException if this text does not parse.
		int allChannelsColor = Color.parseColor(strings[26]);

        // Every group except 5668 is walked, including the fixed ones. A channel listed in two
        // groups therefore ends up twice in the all-channels group.
        for(int i=0; i < channelGroups.size(); i++) {	// fill groups
			ChannelGroup grChannel = channelGroups.get(i);
			if (grChannel == null || grChannel.getId() == 5668)
				continue;

			ArrayList<Channel> chs = channelGroups.get(i).getChannels();
    		for (int t=0; t < chs.size(); t++) {
    			Channel ch = chs.get(t);
				// These names are set before the copy is made, so the copy carries them too but
				// gets its own background colour.
				ch.setDisplayName(groupTitle);
				ch.setParentName(grChannel.getDefaultName());
				ch.setBackgroundColor(grChannel.getColor());
				
				Channel chTV = new Channel(ch);
				chTV.setBackgroundColor(allChannelsColor);
				chTV.setFavorite(false);
				ch.setFavorite(false);
				// The flag is read from CategoryPager now; applying TV favourites later does not
				// change these channels unless setChannelFavorite is called.
				if (CategoryPager.getInstance().isFavorite(chTV.getId(), CategoryType.TV)) {
					chTV.setFavorite(true);
					ch.setFavorite(true);
				}
				grAll.getChannels().add(chTV);	// add all
			}
    	}
		
		ArrayList<Channel> lstAll = grAll.getChannels();

	    Collections.sort(lstAll, new ChannelNumberOrderComparator(this));

        String lang = AppUtils.getSavedLocaleCode(AppConfig.getInstance().getContext());

		// channels that have a URL for the current language go first
		ArrayList<Channel> lstNewAll = new ArrayList<>();
		for(int i=0; i < lstAll.size(); i++) {
			Channel extCh = lstAll.get(i);
			if (extCh.hasUrl(lang)) {
				// The i-- keeps the element that shifted into slot i from being skipped. Moved
				// channels keep their sorted order: sorted [A, B, C] where only C has a URL
				// becomes [C, A, B].
				lstAll.remove(i--);
				lstNewAll.add(extCh);
			}
		}
		lstAll.addAll(0, lstNewAll);
    }
    
        public ArrayList<ChannelGroup> getChannelGroups() {
        return channelGroups;
    }
    
    /**
     * Skips 5672 and the all-channels group, so each result is a group's own channel object, not
     * the all-group copy. A channel in two groups appears twice. Parent name and favourite flag
     * are changed in place on those shared objects.
     */
    public ArrayList<Channel> getMatchingChannels() {
        ArrayList<Channel> lst = new ArrayList<>();
        
        for(int i=0; i < channelGroups.size(); i++) {
        	if (channelGroups.get(i).getId() == 5672 || channelGroups.get(i).getId() == 5668)
        		continue;

			ArrayList<Channel> chs = channelGroups.get(i).getChannels();
    		for (int t=0; t < chs.size(); t++) {
    			Channel ch = chs.get(t);
				
    			if (AppUtils.offersStoredQuality(ch.getQualities(), AppConfig.getInstance().getContext())) {
        			ch.setParentName(channelGroups.get(i).getDefaultName());
        			ch.setFavorite(false);
        			if (CategoryPager.getInstance().isFavorite(ch.getId(), CategoryType.TV))
        				ch.setFavorite(true);
    				lst.add(ch);
            	}
			}
		}
        return lst;
    }
    
    /**
     * Only the first element of the program array is read. An empty array, or a first element
     * without the strings[19] key, throws JSONException out of this method. A Program whose
     * constructor throws is skipped.
     */
    public void parsePrograms(JSONObject jo) throws JSONException {
    	programs.clear();

    	if (jo.has(strings[11])) {
			JSONArray jsPrograms = null;
			try {
				jsPrograms = jo.getJSONArray(strings[11]);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			if (jsPrograms != null) {
				JSONObject jsEpisodes = jsPrograms.getJSONObject(0);
				
				if (jsEpisodes != null) {
	    			JSONArray jsProgs = jsEpisodes.getJSONArray(strings[19]);
	    			if (jsProgs != null && jsProgs.length() > 0) {
						for(int j=0; j < jsProgs.length(); j++) {
					    	Program p;
				    		try {
				    			p = new Program(jsProgs.getJSONObject(j));
								programs.add(p);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
    	}
	}
    
    public void parsePaging(JSONObject jo) throws JSONException {
        videos.clear();
        pageCount = 1;

        if (jo == null)
        	return;

        boolean 	hasPrevPage = false;
        boolean 	hasNextPage = false;
    	if (jo.has(strings[0])) {
			JSONObject jsPages = jo.getJSONObject(strings[0]);
			
			if (jsPages.has(strings[4]) && jsPages.has(strings[3])) {
				// Worked example: total 45 and page length 20 give 45/20 = 2, and the remainder 5
				// adds a page, so pageCount is 3. A total of 0 keeps pageCount at 1.
				int pagelen 	= jsPages.getInt(strings[4]);
				int totalCount 	= jsPages.getInt(strings[3]);

				if (totalCount != 0) {
		    		pageCount = totalCount / pagelen;
		    		if (totalCount % pagelen != 0)
		    			pageCount++;
				}
			}
			// Needs pageCount from the block above. With current page 2 and 3 pages, both markers
			// appear; with page 3, 3+1 > 3 means there is no next marker. Without this key neither
			// marker is added.
			if (jsPages.has(strings[2])) {
				int currpage 	= jsPages.getInt(strings[2]);
				
				if (currpage > 1)
					hasPrevPage = true;

				currpage++;
				
				if (currpage > pageCount)
					hasNextPage = false;
				else
					hasNextPage = true;
			}
    	}
    	
		JSONArray jsVideos = null;
		try {
			jsVideos = jo.getJSONArray(strings[1]);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The previous-page marker goes first and the next-page marker last, around the items.
		if (hasPrevPage) {
	    	Video vid = new Video();
	    	vid.setPrevPage();
			videos.add(vid);
    	}

		if (jsVideos != null) {
			for(int i=0; i < jsVideos.length(); i++) {
				Video vid = new Video();
	    		try {
	    			// A failed item is still added, partly filled.
	    			vid.fromJson(jsVideos.getJSONObject(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				videos.add(vid);
			}
		}
		
		if (hasNextPage) {
	    	Video vid = new Video();
	    	vid.setNextPage();
			videos.add(vid);
    	}
    }
    
    /**
     * Unlike parsePaging, any bad item throws out of the method, leaving recentVideos holding only
     * the items read so far.
     */
    public void parseVideos(JSONObject jo) throws JSONException {
        recentVideos.clear();
        
    	if (jo.has(strings[1])) {
    		JSONArray jsVideos = jo.getJSONArray(strings[1]);

    		for(int i=0; i < jsVideos.length(); i++) {
    			Video vid = new Video();
    			vid.fromJson(jsVideos.getJSONObject(i));
    			recentVideos.add(vid);
    		}
    	}
    }
    public void parseFavorites(JSONObject jo) throws JSONException {
    	favoriteChannels.clear();
    	
    	if (jo.has(strings[23])) {
			JSONArray jsProgs = jo.getJSONArray(strings[23]);
			if (jsProgs != null) {
                JSONArray jaFav;
				for(int t=0; t < jsProgs.length(); t++) {
					JSONObject jo0 = jsProgs.getJSONObject(t);
					
					if (jo0 != null) {
						if (jo0.has(strings[22]) && jo0.has(strings[12])) {
							long 		chId	=-1;
							// The id is stored as a string; text that does not parse leaves -1.
							try {chId = Long.valueOf(jo0.getString(strings[12]));} catch (NumberFormatException ignored) {}
							
							jaFav = jo0.getJSONArray(strings[22]);
							for(int i=0; i < jaFav.length(); i++) {
								// jo0 is reused for the inner items; the outer entry's id and
								// array were already read, so nothing below needs the outer value.
								jo0 = jaFav.getJSONObject(i);

								if (jo0 != null && jo0.has(strings[24]) && jo0.has(strings[21])) {
									String 		start		= jo0.getString(strings[24]);
									// This local shadows the title field, which stays unchanged.
									String 		title		= jo0.getString(strings[21]);
									
									// Looks in the all-channels group, so parseChannelGroups must
									// run first or every entry is dropped.
									Channel ch = findChannelById(chId);
									if (ch != null && ch.hasArchive()) {
										long startTime = 0;
								    	try {startTime=Long.valueOf(start);} catch (NumberFormatException ignored) {}
								    	
								    	// A start of 0 or text that does not parse is skipped, as
								    	// is any time AppUtils.isWithinTwoWeeks rejects.
								    	if (startTime != 0 && AppUtils.isWithinTwoWeeks(startTime)) {
											// Each accepted item becomes its own copy, with end
											// time 0 and number -1, and the item title as its
											// description; one channel can yield several entries.
											Channel newCh = new Channel(ch);
											newCh.setStartTime(startTime);
											newCh.setEndTime(0L);
											newCh.setNumber(-1);
											newCh.setDescription(title);
									
											favoriteChannels.add(newCh);
								    	}
									}
								}
							}
						}
					}
				}
			}
    	}
    }
    
	public ArrayList<Program> getProgramList() {
		return programList;
	}

    public ArrayList<Video> getRecentVideos() {
    	return recentVideos;
    }
    
	public ArrayList<Program> getPrograms() {
        return programs;
    }
    
    public int getPageCount() {
        return pageCount;
    }
    
    public ArrayList<Video> getVideos() {
        return videos;
    }
    
    public ShowInfo getProvider() {
        return provider;
    }
    
    /**
     * Touches only the dated copies in favoriteChannels; the channels inside the groups are
     * changed through setChannelFavorite.
     */
    public void updateFavoriteFlag(long id, boolean fav) {
    	if (favoriteChannels != null) {
    		for (int t=0; t < favoriteChannels.size(); t++) {
    			Channel ch = favoriteChannels.get(t);
		
				if (ch != null && ch.getId() == id)
	    			ch.setFavorite(fav);
			}
    	}
    }
    
    public void setServerName(String str) {
    	serverName = str;
    }

	public String getServerName() {
		return serverName;
	}

	/**
	 * Every group except 5671 is updated, including the all-channels copies, so the original and
	 * its copy agree.
	 */
	public void setChannelFavorite(long chId, boolean favorite) {
		if (channelGroups != null) {
	    	for(int i=0; i < channelGroups.size(); i++) {
				if (channelGroups.get(i).getId() == 5671)
					continue;

				ArrayList<Channel> chs = channelGroups.get(i).getChannels();
	    		for (int t=0; t < chs.size(); t++) {
	    			Channel ch = chs.get(t);
		
	    			if (ch != null && ch.getId() == chId)
	    				ch.setFavorite(favorite);
				}
			}
		}
	}

	public ArrayList<Channel> getFavoriteChannels() {
    	return favoriteChannels;
    }
    
    /**
     * Ids not found in the all-channels group are dropped. A duplicate id yields the same channel
     * twice.
     */
    public ArrayList<Channel> getSelectedChannels() {
    	ArrayList<Channel> res = new ArrayList<>();
    	
    	if (selectedIds != null) {
	        for(int id : selectedIds) {
	    		Channel ch = findChannelById(id);
	    		if (ch != null)
	    			res.add(ch);
			}
		}
    	
    	return res;
    }
    
    /**
     * Writes the argument as lastUpdated on every channel in every group; it is not compared with
     * channel ids.
     */
    public void setChannelSerial(long chId) {
		if (channelGroups != null) {
	    	for(int i=0; i < channelGroups.size(); i++) {
		        ArrayList<Channel> chs = channelGroups.get(i).getChannels();
                if (chs == null)
            		continue;
                
	    		for (int t=0; t < chs.size(); t++) {
	    			Channel ch = chs.get(t);
		
					if (ch != null) {
						ch.setLastUpdated(chId);
					}
				}
			}
		}
	}
    public void markChannels(ArrayList<Integer> chIds, long ts) {
		if (chIds != null && chIds.size() != 0 && channelGroups != null) {
	    	for(int i=0; i < channelGroups.size(); i++) {
		        ArrayList<Channel> chs = channelGroups.get(i).getChannels();
                if (chs == null)
            		continue;
                
	    		for (int t=0; t < chs.size(); t++) {
	    			Channel ch = chs.get(t);
		
					// getId gives an int here (it also serves as a SparseArray key), so contains
					// boxes it to Integer and matches by value. A null or empty list changes
					// nothing.
					if (ch != null && chIds.contains(ch.getId())) {
						ch.setLastUpdated(ts);
					}
				}
			}
		}
	}
    /**
     * Updates every copy that has this id in any group, so the all-channels copy and the group's
     * own channel both get the new program data.
     */
    public void updateChannel(int chId, String description, int startTime, int endTime, String programInfo, String nextDescription, int nextStartTime, int nextEndTime, String nextProgramInfo) {
    	if (channelGroups != null) {
	        for(int i=0; i < channelGroups.size(); i++) {
                ArrayList<Channel> chs = channelGroups.get(i).getChannels();
                if (chs == null)
            		continue;
                
	    		for (int t=0; t < chs.size(); t++) {
	    			Channel ch = chs.get(t);
		
					if (ch != null && ch.getId() == chId) {
		    			ch.setDescription(description);
		    			ch.setStartTime(startTime);
		    			ch.setEndTime(endTime);
		    			ch.setProgramInfo(programInfo);
		    			ch.setNextDescription(nextDescription);
		    			ch.setNextStartTime(nextStartTime);
		    			ch.setNextEndTime(nextEndTime);
		    			ch.setNextProgramInfo(nextProgramInfo);
					}
				}
			}
    	}
    }
    
    public ArrayList<Integer> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Reads the same key as parsePrograms. An entry without an int under strings[12] throws and
     * ends the parse; id -1 is skipped.
     */
    public void parseSelectedIds(JSONObject jo) throws JSONException {
    	selectedIds.clear();
    	
    	if (jo.has(strings[11])) {
			JSONArray jsCh = jo.getJSONArray(strings[11]);
			if (jsCh != null) {
				for(int i=0; i < jsCh.length(); i++) {
					JSONObject jo0 = jsCh.getJSONObject(i);

					if (jo0 != null) {
						JSONObject jsProg;
						
						int 	id			= jo0.getInt(strings[12]);
						if (id != -1) {
							String 	description		= "";
							int  	startTime	= 0;
							int  	endTime		= 0;
							String 	programInfo		= "";
							
							String 	nextDescription		= "";
							int  	nextStartTime		= 0;
							int  	nextEndTime		= 0;
							String 	nextProgramInfo		= "";
							
							// A missing block keeps the defaults of empty text and 0. A block that
							// is present but lacks any of its four fields throws JSONException.
							if (jo0.has(strings[18])) {
								jsProg = jo0.getJSONObject(strings[18]);
								
								if (jsProg != null) {
									description		= jsProg.getString(strings[14]);
					    			startTime	= jsProg.getInt(strings[17]);
					    			endTime		= jsProg.getInt(strings[13]);
					    			programInfo		= jsProg.getString(strings[15]);
								}
							}
							if (jo0.has(strings[16])) {
								jsProg = jo0.getJSONObject(strings[16]);
								
								if (jsProg != null) {
									nextDescription		= jsProg.getString(strings[14]);
					    			nextStartTime		= jsProg.getInt(strings[17]);
					    			nextEndTime		= jsProg.getInt(strings[13]);
					    			nextProgramInfo		= jsProg.getString(strings[15]);
								}
							}
							// Channels are updated before the id is recorded, so a later exception
							// leaves earlier channels updated and their ids recorded.
							updateChannel	(id, description, startTime, endTime, programInfo,
					    					 nextDescription, nextStartTime, nextEndTime, nextProgramInfo);
							
							selectedIds.add(id);
						}
					}
				}
			}
    	}
    }

	/**
	 * Builds a new list on each call: a back group with id 5673, then copy-constructed template
	 * groups. Callers can reorder or trim it without changing templateGroups.
	 */
	public ArrayList<ChannelGroup> getGroupsCopy() {
		ArrayList<ChannelGroup> lst = new ArrayList<>();
		
        ChannelGroup grBack = new ChannelGroup();
        grBack.setId(5673);
        grBack.setDefaultName(AppUtils.backToTvModeText);
        grBack.setColor(Color.WHITE);
        grBack.setTitle(AppUtils.backToTvModeText);
        lst.add(grBack);

		for(ChannelGroup cgroup : templateGroups)
			lst.add(new ChannelGroup(cgroup));
		
		return lst;
    }

	/**
	 * Same shape as parseChannelGroups, with only the 5668 group fixed and no colours, favourite
	 * flags or radio group; the all-group copies are left unsorted. The header title goes to
	 * secondaryTitle.
	 */
	public void parseTemplateGroups(JSONObject jo) {
        templateGroups.clear();

        JSONObject jsHeader = null;
		
		try {
			if (jo.has(strings[27]))
				jsHeader = jo.getJSONObject(strings[27]);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		try {
			if (jsHeader != null && jsHeader.has(strings[25])) {
				String shTitle = jsHeader.getString(strings[25]);
				secondaryTitle = shTitle;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
        ChannelGroup grAll = new ChannelGroup();
        grAll.setId(5668);
		grAll.setDefaultName(AppUtils.allGroupsText);
        templateGroups.add(grAll);

		JSONArray jaItems = null;
		try {
			// Unlike parseChannelGroups, jo is not checked for null before this read.
			jaItems = jo.getJSONArray(strings[1]);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		if (jaItems != null && jaItems.length() > 0) {
			for(int i=0; i < jaItems.length(); i++) {
				ChannelGroup gr = new ChannelGroup();
				try {
					gr.fromJson(jaItems.getJSONObject(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				templateGroups.add(gr);
			}
		}
		
        for(int i=0; i < templateGroups.size(); i++) {	// fill groups
        	if (templateGroups.get(i).getId() == 5668)
        		continue;
        	
			ArrayList<Channel> chs = templateGroups.get(i).getChannels();
    		for (int t=0; t < chs.size(); t++) {
    			Channel ch = chs.get(t);
				ch.setDisplayName(secondaryTitle);
				
				Channel chTV = new Channel(ch);
				
				grAll.getChannels().add(chTV);	// add all
			}
    	}
    }

	/**
	 * A new list holding the same IdNamePair objects, so changes to the list do not reach tabs.
	 */
	public ArrayList<IdNamePair> getTabs() {
		ArrayList<IdNamePair> lst = new ArrayList<>();
		
		for(int i=0; i < tabs.size(); i++)
			lst.add(tabs.get(i));
		
		return lst;
	}

	public ContentLists getCatalog() {
		return catalog;
	}
	
	public void parseTabs(JSONObject jo) throws JSONException {
		// Both are cleared before the null check, so a null input leaves them empty.
		catalog.clear();
		tabs.clear();
		if (jo == null)
			return;

		JSONObject jsItems = null;
		try {
			jsItems = jo.getJSONObject(strings[1]);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		catalog.parseJson(jsItems);

		// Tabs mirror the catalog sections in order, one pair of id and name per genre.
		ArrayList<Genre> glist = catalog.getSections();
		for(Genre genre : glist) {
			IdNamePair pair = new IdNamePair(genre.getId(), genre.getName());

			tabs.add(pair);
		}
	}

	/**
	 * Rebuilt on every call: a back group with id 5673, a VOD favourites group with id 6007, then
	 * one white group per catalog section, taking its id and name from the genre. Call it after
	 * parseTabs, or only the first two groups appear.
	 */
	public ArrayList<ChannelGroup> getGroupsWithFavorites() {
		ArrayList<ChannelGroup> lst = new ArrayList<>();
		
        ChannelGroup grBack = new ChannelGroup();
        grBack.setId(5673);
        grBack.setDefaultName(AppUtils.backToTvModeText);
        grBack.setColor(Color.WHITE);
        grBack.setTitle(AppUtils.backToTvModeText);
        lst.add(grBack);

        ChannelGroup grFav = new ChannelGroup();
        grFav.setId(6007);
        grFav.setDefaultName(AppUtils.vodFavoritesText);
        grFav.setColor(Color.WHITE);
        grFav.setTitle(AppUtils.vodFavoritesText);
        lst.add(grFav);

		ArrayList<Genre> glist = catalog.getSections();
		for(Genre genre : glist) {
	        ChannelGroup grGroup = new ChannelGroup();
	        grGroup.setId(genre.getId());
	        grGroup.setDefaultName(genre.getName());
	        grGroup.setColor(Color.WHITE);
	        grGroup.setTitle(genre.getName());
	        lst.add(grGroup);
		}
		
		return lst;
    }

	/**
	 * Without the strings[20] key the pager's VOD favourites stay as they were.
	 */
	public void applyVodSetting(JSONObject jo) throws JSONException {
		if (jo.has(strings[20]))
			CategoryPager.getInstance().setFavorites(jo.getString(strings[20]), CategoryType.VOD);
	}


	/**
	 * Call this before parseChannelGroups for the flags to be read into the channels it builds.
	 */
	public void applyTvSetting(JSONObject jo) throws JSONException {
		if (jo.has(strings[20]))
			CategoryPager.getInstance().setFavorites(jo.getString(strings[20]), CategoryType.TV);
	}
	
	public String getGroupTitle() {
		return groupTitle;
	}

	/**
	 * Includes the all-channels template group, so each template channel appears twice: its
	 * original and its copy.
	 */
	public ArrayList<Channel> getTemplateChannels() {
		ArrayList<Channel> lst = new ArrayList<>();

        for(int i=0; i < templateGroups.size(); i++) {
			ArrayList<Channel> chs = templateGroups.get(i).getChannels();
    		for (int t=0; t < chs.size(); t++) {
    			Channel ch = chs.get(t);
    			lst.add(ch);
			}
    	}
		return lst;
	}

	public ArrayList<Channel> getChannelsForFilter(String titleFilter) {
        ArrayList<Channel> lst 	= new ArrayList<>();
        
		for(ChannelGroup g : channelGroups) {
			if (g.getId() == 5668) {
				for(Channel ch : g.getChannels())
					lst.add(ch);
				break;
			}
		}
		
	    // Sorts a new list, so the order of the 5668 group itself is untouched.
	    Collections.sort(lst, new ChannelNumberComparator(this));

  		boolean emptyFilter = titleFilter.equals("");
  		if (!emptyFilter)
  			return lst;

        ArrayList<Channel> res 	= new ArrayList<>();

  		// channels after number 219 come first, then those before it
  		int fi = 0;
  		// If no channel has id 219, fi ends at the size, sub is the whole list, and the sorted
  		// list comes back with nulls removed.
  		while (fi < lst.size() && lst.get(fi).getId() != 219)
  			fi++;

  		ArrayList<Channel> sub = new ArrayList<>(lst.subList(0, fi));

  		// The channel with id 219 itself is not included. Sorted ids [5, 219, 300, 400] give [300,
  		// 400, 5].
  		if (fi + 1 < lst.size()) {
            for (Channel ch : new ArrayList<>(lst.subList(fi + 1, lst.size()))) {
				if (ch != null)
					res.add(ch);
			}
        }
        
        for (Channel ch : sub) {
			if (ch != null)
				res.add(ch);
		}
		
        return res;
    }
}
