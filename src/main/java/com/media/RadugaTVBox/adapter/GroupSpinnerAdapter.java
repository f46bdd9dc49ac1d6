/*
 * Keeps its own copy of the ChannelGroup list for a spinner: getView and getDropDownView both go
 * through bindView, so the closed spinner and its drop-down rows look alike. positionOfGroup turns
 * a group id into a spinner position, and setHighlighted chooses whether later binds color the
 * name.
 */
package com.media.RadugaTVBox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.media.RadugaTVBox.R;
import com.media.RadugaTVBox.service.ChannelGroup;

import java.util.ArrayList;

public class GroupSpinnerAdapter extends ArrayAdapter<ChannelGroup>{
  /**
   * Built once at class load by toChars then decode, and handed to Color.parseColor on each
   * highlighted bind.
   */
  private static final String highlightColor = decode(toChars(""));
  private Context context;
  private boolean highlighted = false;

  public GroupSpinnerAdapter(Context context, ArrayList<ChannelGroup> groups) {
	  // No list goes to the superclass; setGroups copies the groups into the adapter's own list,
	  // so later changes to the caller's list are not seen.
	  super(context, R.layout.groups_spinner);
	  this.context = context;
	  setGroups(groups);
  }

  /**
   * XORs each char in place with a key picked by its index mod 5 and returns the interned String.
   */
  private static String decode(char[] chars) {
	  int length = chars.length;
	  for (int j = 0; length > j; j++)
	  {
		  char ch = chars[j];
		  char key = '\000';
		  switch (j % 5) {
  	    default:
  	      key = 'a';
  	      break;
  	    case 0:
  	      key = '}';
  	      break;
  	    case 1:
  	      key = '8';
  	      break;
  	    case 2:
  	      key = '\033';
  	      break;
  	    case 3:
  	      key = ')';
  	    }
  	    chars[j] = (char)(ch ^ key);
	  }
	  return new String(chars).intern();
  }

  private static char[] toChars(String value)
  {
	  char[] chars = value.toCharArray();
	  if (chars.length == 1)
		  chars[0] = (char)(0x61 ^ chars[0]);
	  return chars;
  }
  /**
   * Worked cases: 5668 gives 0; 5669 gives 1; 5671 first gets 0 in the else branch and then 2;
   * 5677 gives 3; any other id gives the position of the first item with that id, or 0 when none
   * matches.
   */
  public int positionOfGroup(int groupId)
  {
	  boolean debug = ProgramAdapter.debugMode;
	  int position;
	  search: {
	    // Built-in group ids map to fixed positions
	    if (groupId != 5668 || debug) {
	      if (groupId == 5669) {
	        position = 1;
	        if (!debug)
	          break search;
	      } else {
	        position = 0;
	      }
	      if (groupId == 5671) {
	        position = 2;
	        if (!debug)
	          break search;
	      }
	      if (groupId == 5677) {
	        position = 3;
	        if (!debug)
	          break search;
	      }
	      for (int k = 0; k < getCount(); k++)
	      {
	        // Under ProgramAdapter.debugMode no branch breaks out and this returns on the first
	        // pass, so the result is the fixed position or 0 without any search.
	        if (debug)
	          return position;
	        if ((getItem(k) != null) && (getItem(k).getId() == groupId)) {
	          position = k;
	          break;
	        }
	      }
	    } else {
	      position = 0;
	    }
	  }
	  if (position == -1) {
	    return 0;
	  }
	    
	  return position;
  }

  public View bindView(int position, View convertView, ViewGroup parent)
  {
	  if (convertView == null)
	  {
	      LayoutInflater inflater = LayoutInflater.from(getContext());
	      // Inflated against the parent without attaching, so the row's layout params are resolved
	      // for the spinner.
	      convertView = inflater.inflate(R.layout.groups_spinner, parent, false);
	    }
	    ChannelGroup group = getItem(position);
	    if (group != null)
	    {
	      TextView nameView = (TextView)convertView.findViewById(R.id.group_name);
	      nameView.setText(group.getName());
	      nameView.setPadding(5, 7, 5, 7);
	      // With highlighted false the color is not set here, so a row keeps the color it was
	      // inflated or last bound with.
	      if  (this.highlighted)
	        nameView.setTextColor(Color.parseColor(highlightColor));
	    }
	    return convertView;
	  }

  public void setGroups(ArrayList<ChannelGroup> groups)
  {
	  boolean debug = ProgramAdapter.debugMode;
	  clear();
	  for (int j = 0; ; j++)
	    {
	    	if (j >= groups.size())
	        return;
	      add(groups.get(j));
	      if (debug)
	        return;
	    }
  }
  /**
   * Takes effect on the next bind; nothing here asks the spinner to redraw.
   */
  public void setHighlighted(boolean highlighted)
  {
	  this.highlighted = highlighted;
  }
  
  public ChannelGroup getGroup(int position)
  {
	  return getItem(position);
  }
  
  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent)
  {
	  return bindView(position, convertView, parent);
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
	  return bindView(position, convertView, parent);
  }
  
}
