/*
 * Favourite programme rows: items are copied into the adapter's own list, and getView inflates or
 * reuses a fav_program_item row, binds its views through a FavoriteProgramViewHolder tag and fills
 * them from a ListItemInfo. Times are read from getChannelId and getStartTime as seconds and
 * formatted with the patterns in formats, which are built once at class load by toChars then
 * decode.
 */
package com.media.RadugaTVBox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.media.RadugaTVBox.AppUtils;
import com.media.RadugaTVBox.EpgButton;
import com.media.RadugaTVBox.GradientFillDrawable;
import com.media.RadugaTVBox.ListItemInfo;
import com.media.RadugaTVBox.R;
import com.media.RadugaTVBox.RemoveButton;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class FavoriteProgramAdapter extends ArrayAdapter<ListItemInfo>
{
	/**
	 * Patterns read by getView: 0 for each time, 1 to join two strings, 2 for the weekday plus the
	 * date, and 3 for the date.
	 */
	private static final String[] formats;
	private Context context;
	private DisplayImageOptions options;

	public FavoriteProgramAdapter(Context context, ArrayList<ListItemInfo> items)
	{
		// No list goes to the superclass, so items are copied one by one into the adapter's own
		// list; later changes to the caller's list are not seen.
		super(context, R.layout.fav_program_item);
		boolean debug = ProgramAdapter.debugMode;
		this.context = context;
		this.options = new DisplayImageOptions.Builder().resetViewBeforeLoading().cacheInMemory().cacheOnDisc().imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
	    for (int j = 0; ; j++)
	    {
	      if (j >= items.size())
	        return;
	      add(items.get(j));
	      // With ProgramAdapter.debugMode true the loop ends after the first add, so at most one
	      // item is shown.
	      if (debug)
	        return;
	    }
	}

	/**
	 * Rewrites the given array in place, XOR-ing each char with a key picked by its index mod 5,
	 * and returns the interned String.
	 */
	private static String decode(char[] chars)
	{
	    int length = chars.length;
	    for (int j = 0; length > j; j++)
	    {
	      char ch = chars[j];
	      char key = '\000';
	      switch (j % 5)
	      {
	      default:
	        key = 'm';
	        break;
	      case 0:
	        key = '\n';
	        break;
	      case 1:
	        key = 'N';
	        break;
	      case 2:
	        key = '\'';
	        break;
	      case 3:
	        key = '8';
	      }
	      chars[j] = (char)(ch ^ key);
	    }
	    return new String(chars).intern();
	  }

	private static char[] toChars(String value)
	{
	    char[] chars = value.toCharArray();
	    // Only a one-char value gets this extra XOR with 0x6D; longer values reach decode
	    // unchanged.
	    if (chars.length == 1)
	      chars[0] = (char)(0x6D ^ chars[0]);
	    return chars;
	  }
	
	public void clearItems()
	{
		clear();
	}
	
	public void setItems(ArrayList<ListItemInfo> items)
	{
	    boolean debug = ProgramAdapter.debugMode;
		clear();
	    for (int j = 0; ; j++)
	    {
	      if (j >= items.size())
	        return;
	      add(items.get(j));
	      if (debug)
	        return;
	    }
	}
	  
	@Override
	public int getCount()
	{
	    return super.getCount();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		FavoriteProgramViewHolder holder;
	    int color;
	    // A recycled view whose tag is not this holder type is not reused; a new row is inflated
	    // and tagged instead.
	    if ((convertView == null) || (!(convertView.getTag() instanceof FavoriteProgramViewHolder)))
	    {
	      holder = new FavoriteProgramViewHolder();
	      convertView = LayoutInflater.from(getContext()).inflate(R.layout.fav_program_item, null);
	      holder.icon = (ImageView)convertView.findViewById(R.id.iconID);
	      holder.channel = (TextView)convertView.findViewById(R.id.channel);
	      holder.day = (TextView)convertView.findViewById(R.id.day);
	      holder.description = (TextView)convertView.findViewById(R.id.description);
	      holder.epgButton = (EpgButton)convertView.findViewById(R.id.epg_button);
	      holder.removeButton = ((RemoveButton)convertView.findViewById(R.id.fav_program_remove_button));
	      convertView.setTag(holder);
	    }
	    else
	    {
	      holder = (FavoriteProgramViewHolder)convertView.getTag();
	    }
	    ListItemInfo item = getItem(position);
	    if (item != null)
	    {
	      color = item.getTextColor();
	      // A new background drawable is built on every bind from the item's text color and three
	      // black stops.
	      convertView.setBackgroundDrawable(new GradientFillDrawable(new int[] { color, Color.BLACK, Color.BLACK, Color.BLACK }, 0).withAlpha(70));
	      if (holder.icon != null)
	        ImageLoader.getInstance().displayImage(item.getDescription(), holder.icon, this.options);
	      String text;
	      if (holder.channel != null)
	      {
	        holder.channel.setText(item.getLogoUrl());
	        holder.channel.setTextColor(Color.WHITE);
	      }
	      if ((holder.day != null) && (item.getChannelId() != 0L) && (item.getStartTime() != 0L))
	      {
	        // getChannelId() is read as seconds since the epoch and scaled to ms; java.sql.Date
	        // serves only as a java.util.Date subclass here.
	        Date dayDate = new Date(1000L * item.getChannelId());
	        Calendar calendar = Calendar.getInstance();
	        calendar.setTime(dayDate);
	        String weekday = AppUtils.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK), AppUtils.getSavedLocale(this.context));
	        // The guard keeps substring from throwing on an empty name; for example, "monday"
	        // becomes "Monday".
	        if (weekday.length() > 0)
	          weekday = weekday.substring(0, 1).toUpperCase() + weekday.substring(1);
	        SimpleDateFormat dateFormat = new SimpleDateFormat(formats[3]);
	        dateFormat.setCalendar(calendar);
	        text = String.format(formats[2], weekday, dateFormat.format(dayDate));
	        holder.day.setText(text);
	      }
	      if (holder.description != null)
	      {
	        text = "";
	        if ((item.getChannelId() != 0L) && (item.getStartTime() != 0L))
	        {
	          // The range runs from getChannelId() to getStartTime(), both in seconds; for
	          // example, values 3600 apart give times one hour apart.
	          Date startDate = new Date(1000L * item.getChannelId());
	          Date endDate = new Date(1000L * item.getStartTime());
	          SimpleDateFormat timeFormat = new SimpleDateFormat(formats[0]);
	          text = String.format(formats[1], timeFormat.format(startDate), timeFormat.format(endDate));
	        }
	        String fullText = String.format(formats[1], text, item.getTitle());
	        // This is true exactly when text was reassigned above, that is, when both times were
	        // non-zero; otherwise only the title is shown.
	        if (text != "")
	        {
	          holder.description.setText(fullText);
	          if (ProgramAdapter.debugMode)
	            holder.description.setText(item.getTitle());
	        }
	        else
	        {
	          holder.description.setText(item.getTitle());
	        }
	      }
	      // Both buttons get the whole item, so they act on the programme bound to this row.
	      if (holder.epgButton != null)
	        holder.epgButton.setEpgSource(item);
	      if (holder.removeButton != null)
	        holder.removeButton.setAction(item);
	    }
	    return convertView;
	}

	static
	{
	    formats = new String[] { decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")) };
	}

}
