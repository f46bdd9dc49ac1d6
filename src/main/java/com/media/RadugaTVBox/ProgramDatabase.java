/*
 * Keeps an app's TV data in SQLite: program listings per channel and time, schedule rows, channel
 * links with a group and position, channel names, saved list items and timers. open() must run
 * first, because it creates the helper and the writable handle that every other method uses
 * through the shared db field. Each lookup fills an SQL template from SQL_TEMPLATES with ids or
 * times, runs it through rawQuery and reads cursor columns by position. Save methods first check
 * for an existing row with a has or exists query, then either update, log and skip, or insert.
 * Deletes build a where clause from a template prefix plus the value and report whether any row
 * went.
 */
package com.media.RadugaTVBox;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.media.RadugaTVBox.service.Channel;
import com.media.RadugaTVBox.service.Program;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TimeZone;

/**
 * One instance wraps one helper and one writable database; calls made before open() find db null
 * and throw NullPointerException.
 */
public class ProgramDatabase
{
	private static final int DATABASE_VERSION = 2;
	private static final String COL_SORT_ORDER;
	private static final String CHANNEL_TABLE;
	private static final String COL_POSITION;
	private static final String COL_TITLE;
	private static final String PROGRAM_GROUP_TABLE;
	private static final String COL_EXTRA_A;
	private static final String COL_EXTRA_B;
	private static final String COL_ENABLED;
	private static final String COL_EXTRA_C;
	private static final String COL_GROUP_ID;
	private static final String COL_NAME;
	private static final String COL_FLAG;
	private static final String COL_INDEX;
	private static final String COL_DESCRIPTION;
	private static final String COL_SOURCE;
	private static final String COL_KEY;
	private static final String COL_START_TIME;
	private static final String COL_LAST_MODIFIED;
	private static final String COL_END_TIME;
	private static final String TIMER_TABLE;
	private static final String PROGRAM_TABLE;
	private static final String COL_NOTE;
	private static final String SCHEDULE_TABLE;
	private static final String COL_TAG;
	private static final String COL_STOP_TIME;
	private static final String CHANNEL_NAME_TABLE;
	private static final String COL_CHANNEL_ID;
	/**
	 * Holds SQL queries, where-clause prefixes, a date pattern, a time-zone id and log tags and
	 * messages, all looked up by index, so the order fixed in the static block must not change.
	 */
	private static final String[] SQL_TEMPLATES;
	/**
	 * Created in open() and closed in close(); it owns the underlying connection.
	 */
	private DatabaseHelper dbHelper;
	/**
	 * Writable handle from the helper, shared by every query and write below.
	 */
	private SQLiteDatabase db;
	private Context context;

	// All table names, column names, queries and log texts are stored encoded
	static
	{
		// Sized to hold exactly indices 0 to 33, the highest index any method reads.
		String[] strings = new String[34];
		// Each constant is decoded once at class load, and decode returns an interned string.
		COL_SORT_ORDER = decode(toChars(""));
		CHANNEL_TABLE = decode(toChars(""));
		COL_POSITION = decode(toChars(""));
		COL_TITLE = decode(toChars(""));
		PROGRAM_GROUP_TABLE = decode(toChars(""));
		COL_EXTRA_A = decode(toChars(""));
		COL_EXTRA_B = decode(toChars(""));
		COL_ENABLED = decode(toChars(""));
		COL_EXTRA_C = decode(toChars(""));
		COL_GROUP_ID = decode(toChars(""));
		COL_NAME = decode(toChars(""));
		COL_FLAG = decode(toChars(""));
		COL_INDEX = decode(toChars(""));
		COL_DESCRIPTION = decode(toChars(""));
		COL_SOURCE = decode(toChars(""));
		COL_KEY = decode(toChars(""));
		COL_START_TIME = decode(toChars(""));
		COL_LAST_MODIFIED = decode(toChars(""));
		COL_END_TIME = decode(toChars(""));
		TIMER_TABLE = decode(toChars(""));
		PROGRAM_TABLE = decode(toChars(""));
		COL_NOTE = decode(toChars(""));
		SCHEDULE_TABLE = decode(toChars(""));
		COL_TAG = decode(toChars(""));
		COL_STOP_TIME = decode(toChars(""));
		CHANNEL_NAME_TABLE = decode(toChars(""));
		COL_CHANNEL_ID = decode(toChars(""));
		strings[0] = decode(toChars(""));
		strings[1] = decode(toChars(""));
		strings[2] = decode(toChars(""));
		strings[3] = decode(toChars(""));
		strings[4] = decode(toChars(""));
		strings[5] = decode(toChars(""));
		strings[6] = decode(toChars(""));
		strings[7] = decode(toChars(""));
		strings[8] = decode(toChars(""));
		strings[9] = decode(toChars(""));
		strings[10] = decode(toChars(""));
		strings[11] = decode(toChars(""));
		strings[12] = decode(toChars(""));
		strings[13] = decode(toChars(""));
		strings[14] = decode(toChars(""));
		strings[15] = decode(toChars(""));
		strings[16] = decode(toChars(""));
		strings[17] = decode(toChars(""));
		strings[18] = decode(toChars(""));
		strings[19] = decode(toChars(""));
		strings[20] = decode(toChars(""));
		strings[21] = decode(toChars(""));
		strings[22] = decode(toChars(""));
		strings[23] = decode(toChars(""));
		strings[24] = decode(toChars(""));
		strings[25] = decode(toChars(""));
		strings[26] = decode(toChars(""));
		strings[27] = decode(toChars(""));
		strings[28] = decode(toChars(""));
		strings[29] = decode(toChars(""));
		strings[30] = decode(toChars(""));
		strings[31] = decode(toChars(""));
		strings[32] = decode(toChars(""));
		strings[33] = decode(toChars(""));
		SQL_TEMPLATES = strings;
	}

	/**
	 * Only stores the context; no database work happens until open().
	 */
	public ProgramDatabase(Context context)
	{
		this.context = context;
	}

	/**
	 * Applied to every text value written; a null argument throws NullPointerException from
	 * replace.
	 */
	private String sanitize(String s)
	{
		return s.replace("", "");
	}

	/**
	 * Formats template 27 with two longs and reports whether any row came back; a null cursor
	 * counts as no row. saveReminder calls it with an item's type and channel id.
	 */
	private boolean existsInRange(long l1, long l2)
	{
		boolean flag = false;
		Cursor cursor = db.rawQuery(String.format(SQL_TEMPLATES[27], new Object[] {
								Long.valueOf(l1), Long.valueOf(l2)
							}), null);
		if (cursor != null)
		{
			if (cursor.getCount() > 0)
			{
				flag = true;
			} else
			{
				flag = false;
			}
			cursor.close();
		}
		return flag;
	}

	/**
	 * Runs template 19 with the id; backs hasChannel and the duplicate check in saveChannelName.
	 */
	private boolean channelExists(long l)
	{
		boolean flag = false;
		Cursor cursor = db.rawQuery(String.format(SQL_TEMPLATES[19], new Object[] {
								Long.valueOf(l)
							}), null);
		if (cursor != null)
		{
			if (cursor.getCount() > 0)
			{
				flag = true;
			} else
			{
				flag = false;
			}
			cursor.close();
		}
		return flag;
	}

	/**
	 * Treats l as seconds since the epoch: l = 60 becomes a Date of 60000 ms, printed with pattern
	 * template 11 in the zone named by template 10. A new formatter per call keeps
	 * SimpleDateFormat's mutable state unshared.
	 */
	private String formatTime(long l)
	{
		Date date = new Date(1000L * l);
		SimpleDateFormat simpledateformat = new SimpleDateFormat(SQL_TEMPLATES[11]);
		simpledateformat.setTimeZone(TimeZone.getTimeZone(SQL_TEMPLATES[10]));
		return simpledateformat.format(date);
	}

	// XORs every char with a repeating five-value key
	private static String decode(char ac[])
	{
		int length = ac.length;
		for (int i = 0; length > i; i++)
		{
			char c = ac[i];
			int key;
			switch (i % 5)
			{
			case 0:
				key = 4;
				break;
			case 1:
				key = 88;
				break;
			case 2:
				key = 109;
				break;
			case 3:
				key = 110;
				break;
			default:
				key = 25;
				break;
			}
			ac[i] = (char)(key ^ c);
		}
		return (new String(ac)).intern();
	}

	/**
	 * A one-char input gets an extra XOR with 25 here, so after decode applies key 4 at index 0
	 * that char is XORed with 25 ^ 4 = 29 overall; longer inputs pass through unchanged.
	 */
	private static char[] toChars(String s)
	{
		char ac[] = s.toCharArray();
		if(ac.length == 1)
		{
			ac[0] = (char)(ac[0] ^ 25);
		}
		return ac;
	}

	/**
	 * Must run before any other method. getWritableDatabase may throw SQLiteException, a subclass
	 * of the declared SQLException; returning this lets the call be chained after the constructor.
	 */
	public ProgramDatabase open()
		throws SQLException
	{
		dbHelper = new DatabaseHelper(context);
		db = dbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Reads only the first row of template 1 for channel i and time l; columns 2 to 5 give start,
	 * end, title and description, while the channel id comes from the argument. Returns null when
	 * nothing matches.
	 */
	public Program getProgram(int i, long l)
	{
		Program program = null;
		Cursor cursor = db.rawQuery(String.format(SQL_TEMPLATES[1], new Object[] {
							   Integer.valueOf(i), Long.valueOf(l)
						   }), null);
		if (cursor != null)
		{
			cursor.moveToFirst();
			if (!cursor.isAfterLast())
			{
				program = new Program();
				program.setChannelId((long) i);
				program.setStartTime((int)cursor.getLong(2));
				program.setEndTime((int)cursor.getLong(3));
				program.setTitle(cursor.getString(4));
				program.setDescription(cursor.getString(5));
			}
			cursor.close();
		}
		return program;
	}

	/**
	 * Builds an optional ordering suffix from the sort order, then reads every row as a Program
	 * with channel id, start, end and title from columns 0 to 3; description is not filled here.
	 */
	public ArrayList<Program> getPrograms(SortOrder order)
	{
		ArrayList<Program> arraylist = new ArrayList<Program>();
		String s = "";
		// ordinalMap turns the enum ordinal into the case numbers below; anything outside 2 to 7
		// leaves s unchanged.
		switch(SortOrderMap.ordinalMap[order.ordinal()])
		{
		// Cases come in pairs per column: even ones format template 16 and odd ones template 17
		// with the same column name.
		case 2:
			s = String.format(SQL_TEMPLATES[16], new Object[] {
										   COL_CHANNEL_ID
									   });
			break;
		case 3:
			s = String.format(SQL_TEMPLATES[17], new Object[] {
										   COL_CHANNEL_ID
									   });
			break;
		case 4:
			s = String.format(SQL_TEMPLATES[16], new Object[] {
										   COL_START_TIME
									   });
			break;
		case 5:
			s = String.format(SQL_TEMPLATES[17], new Object[] {
										   COL_START_TIME
									   });
			break;
		case 6:
			s = String.format(SQL_TEMPLATES[16], new Object[] {
										   COL_DESCRIPTION
									   });
			break;
		case 7:
			s = String.format(SQL_TEMPLATES[17], new Object[] {
										   COL_DESCRIPTION
									   });
			break;
		default:
			break;
		}
		String defaultQuery = String.format(SQL_TEMPLATES[14]);
		// With a suffix, template 15 is put in front of it; otherwise template 14 runs alone. For
		// example case 4 runs template 15 followed by template 16 filled with the start-time
		// column.
		String query = !s.equals("") ? SQL_TEMPLATES[15] + s : defaultQuery;
		Cursor cursor = db.rawQuery(query, null);
		if (cursor != null)
		{
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				Program program = new Program();
				program.setChannelId((long) cursor.getInt(0));
				program.setStartTime((int)cursor.getLong(1));
				program.setEndTime((int)cursor.getLong(2));
				program.setTitle(cursor.getString(3));
				arraylist.add(program);
				cursor.moveToNext();
			}
			cursor.close();
		}
		return arraylist;
	}

	/**
	 * Upserts the link for channel i: an existing row, as hasChannelLink sees it, gets group j and
	 * position k through template 13, otherwise a new row with all three values is inserted.
	 * Neither path reports whether a row was written.
	 */
	public void saveChannelLink(int i, int j, int k)
	{
		if (hasChannelLink(i))
		{
			String s = String.format(SQL_TEMPLATES[13], new Object[] {
											 PROGRAM_GROUP_TABLE, COL_GROUP_ID, Integer.valueOf(j), COL_POSITION, Integer.valueOf(k), COL_CHANNEL_ID, Integer.valueOf(i)
										 });
			db.execSQL(s);
			return;
		} else
		{
			ContentValues contentvalues = new ContentValues();
			contentvalues.put(COL_CHANNEL_ID, Integer.valueOf(i));
			contentvalues.put(COL_GROUP_ID, Integer.valueOf(j));
			contentvalues.put(COL_POSITION, Integer.valueOf(k));
			db.insert(PROGRAM_GROUP_TABLE, null, contentvalues);
			return;
		}
	}

	/**
	 * Keyed by channel i and start l. When a row exists, only its end value l2 is rewritten
	 * through template 18, and l1 and s stay as first stored. New rows get all five values, with s
	 * passed through sanitize, so a null s throws before the insert.
	 */
	public void saveSchedule(int i, long l, long l1, long l2, String s)
	{
		if (hasSchedule(i, l))
		{
			String s1 = String.format(SQL_TEMPLATES[18], new Object[] {
										  SCHEDULE_TABLE, COL_END_TIME, Long.valueOf(l2), COL_CHANNEL_ID, Integer.valueOf(i), COL_START_TIME, Long.valueOf(l)
									  });
			db.execSQL(s1);
			return;
		} else
		{
			ContentValues contentvalues = new ContentValues();
			contentvalues.put(COL_CHANNEL_ID, Integer.valueOf(i));
			contentvalues.put(COL_START_TIME, Long.valueOf(l));
			contentvalues.put(COL_STOP_TIME, Long.valueOf(l1));
			contentvalues.put(COL_DESCRIPTION, sanitize(s));
			contentvalues.put(COL_END_TIME, Long.valueOf(l2));
			db.insert(SCHEDULE_TABLE, null, contentvalues);
			return;
		}
	}

	/**
	 * Template 29 for channel i; the same query feeds getChannelGroupId and getChannelPosition, so
	 * all three agree on what counts as a link row.
	 */
	public boolean hasChannelLink(int i)
	{
		boolean flag = false;
		Cursor cursor = db.rawQuery(String.format(SQL_TEMPLATES[29], new Object[] {
								Integer.valueOf(i)
							}), null);
		if (cursor != null)
		{
			if (cursor.getCount() > 0)
			{
				flag = true;
			} else
			{
				flag = false;
			}
			cursor.close();
		}
		return flag;
	}

	/**
	 * Stores a whole batch for channel i and time l, or nothing: if hasProgram already finds rows
	 * for that pair, it only logs and returns false. Otherwise all programs go through one
	 * compiled statement inside a single transaction.
	 */
	public boolean savePrograms(int i, long l, ArrayList<Program> arraylist)
	{
		boolean flag = false;
		if (hasProgram(i, l))
		{
			Log.v(SQL_TEMPLATES[6], String.format(SQL_TEMPLATES[7], new Object[] { Integer.valueOf(i), formatTime(l) }));
		}
		else
		{
			try
			{
				// Any exception in the try, including a null list or a null title or description
				// reaching sanitize, skips setTransactionSuccessful, so endTransaction rolls the
				// batch back and false is returned.
				db.beginTransaction();
				SQLiteStatement statement = db.compileStatement(SQL_TEMPLATES[5]);
				Iterator<Program> iterator = arraylist.iterator();
				while (iterator.hasNext())
				{
					Program program = iterator.next();
					// The same statement is rebound for each program: parameters 1 and 2 are the
					// batch key and 3 to 6 the program's own values, in the order template 5
					// expects.
					statement.bindLong(1, i);
					statement.bindLong(2, l);
					statement.bindLong(3, program.getStartTime());
					statement.bindLong(4, program.getEndTime());
					statement.bindString(5, sanitize(program.getTitle()));
					statement.bindString(6, sanitize(program.getDescription()));
					statement.execute();
				}
				statement.close();
				// An empty list still commits and returns true.
				db.setTransactionSuccessful();
				flag = true;
			}
			catch (Exception localException)
			{
				localException.printStackTrace();
			}
			finally
			{
				db.endTransaction();
			}
		}
		return flag;
	}

	/**
	 * The where clause is template 20 followed by the id; the result is true when at least one row
	 * went, and SQLException is rethrown unchanged.
	 */
	public boolean deleteChannel(long l)
	{
		boolean flag;
		try
		{
			flag = db.delete(CHANNEL_TABLE, (new StringBuilder()).append(SQL_TEMPLATES[20]).append(l).toString(), null) > 0;
		}
		catch (SQLException localSQLException)
		{
			throw localSQLException;
		}
		return flag;
	}

	/**
	 * Targets rows for time l1 and channel l: template 3 plus l1, then template 26, the channel
	 * column and l. The argument order is the reverse of getProgram, where the channel comes
	 * first.
	 */
	public boolean deleteProgram(long l, long l1)
	{
		boolean flag;
		try
		{
			flag = db.delete(PROGRAM_TABLE, (new StringBuilder()).append(SQL_TEMPLATES[3]).append(l1).append(SQL_TEMPLATES[26]).append(COL_CHANNEL_ID).append("").append(l).toString(), null) > 0;
		}
		catch (SQLException localSQLException)
		{
			throw localSQLException;
		}
		return flag;
	}

	/**
	 * Rejects an empty name with a log line. An id that channelExists already finds counts as
	 * success without a write, so a stored name is never replaced. Otherwise it inserts id and
	 * name and succeeds when insert returns a row id rather than -1.
	 */
	public boolean saveChannelName(long l, String s)
	{
		boolean flag = false;
		if ("".equals(s))
		{
			Log.v(SQL_TEMPLATES[25], SQL_TEMPLATES[23]);
			return false;
		}
		if(channelExists(l))
		{
			Log.v(SQL_TEMPLATES[25], String.format(SQL_TEMPLATES[24], new Object[] { Long.valueOf(l) }));
			flag = true;
		}
		else
		{
			ContentValues contentvalues = new ContentValues();
			contentvalues.put(COL_CHANNEL_ID, Long.valueOf(l));
			contentvalues.put(COL_NAME, s);
			long l1 = db.insert(CHANNEL_NAME_TABLE, null, contentvalues);
			flag = l1 > -1L;
		}
		return flag;
	}

	/**
	 * Logs and returns false when existsInRange finds the item's type and channel id pair.
	 * Otherwise it writes nine item fields into PROGRAM_TABLE; getReminders fills the same nine
	 * fields, in this order, from cursor columns 0 to 8.
	 */
	public boolean saveReminder(ListItemInfo listiteminfo)
	{
		boolean flag = false;
		if(existsInRange((long)listiteminfo.getType(), listiteminfo.getChannelId()))
		{
			Log.v(SQL_TEMPLATES[22], String.format(SQL_TEMPLATES[21], new Object[] {
								 Integer.valueOf(listiteminfo.getType()), Long.valueOf(listiteminfo.getChannelId())
						 }));
		}
		else
		{
			ContentValues contentvalues = new ContentValues();
			contentvalues.put(COL_CHANNEL_ID, Integer.valueOf(listiteminfo.getType()));
			contentvalues.put(COL_START_TIME, Long.valueOf(listiteminfo.getChannelId()));
			contentvalues.put(COL_STOP_TIME, Long.valueOf(listiteminfo.getStartTime()));
			contentvalues.put(COL_DESCRIPTION, sanitize(listiteminfo.getStreamUrl()));
			contentvalues.put(COL_TITLE, sanitize(listiteminfo.getTitle()));
			contentvalues.put(COL_SOURCE, sanitize(listiteminfo.getLogoUrl()));
			String s = COL_FLAG;
			int i;
			// Booleans are stored as 1 or 0, and getReminders treats only 1 as true.
			if (listiteminfo.isProtected())
			{
				i = 1;
			} else
			{
				i = 0;
			}
			contentvalues.put(s, Integer.valueOf(i));
			s = COL_ENABLED;
			if (listiteminfo.isFavorite())
			{
				i = 1;
			} else
			{
				i = 0;
			}
			contentvalues.put(s, Integer.valueOf(i));
			contentvalues.put(COL_SORT_ORDER, Integer.valueOf(listiteminfo.getTextColor()));
			long l = db.insert(PROGRAM_TABLE, null, contentvalues);
			boolean inserted = l > -1L;
			// A non-empty channel name is stored as well
			if (!"".equals(listiteminfo.getChannelName()))
			{
				// The non-short-circuit & makes saveChannelName run even when the insert failed;
				// the result is true only if both succeed, and an already-known channel counts as
				// success.
				flag = inserted & saveChannelName(listiteminfo.getType(), listiteminfo.getChannelName());
			} else
			{
				flag = inserted;
			}
		}
		return flag;
	}

	/**
	 * A null channel gives false without a query.
	 */
	public boolean hasChannel(Channel channel)
	{
		return channel == null ? false : channelExists(channel.getId());
	}

	/**
	 * Returns column 1 of the first template 29 row for channel i, or -1 when there is none.
	 */
	public int getChannelGroupId(int i)
	{
		int k = -1;
		Cursor cursor = db.rawQuery(String.format(SQL_TEMPLATES[29], new Object[] {
								Integer.valueOf(i)
							}), null);
		int j;
		if (cursor == null)
		{
			j = k;
		} else
		{
			cursor.moveToFirst();
			if (cursor.isAfterLast())
			{
				j = k;
			} else
			{
				j = cursor.getInt(1);
			}
			cursor.close();
		}
		return j;
	}

	/**
	 * Uses the same suffix scheme as getPrograms, with two more cases for the source column;
	 * templates 32 and 33 provide the base query.
	 */
	public ArrayList<ListItemInfo> getReminders(SortOrder order)
	{
		ArrayList<ListItemInfo> alist = new ArrayList<ListItemInfo>();

		String s = "";
		switch (SortOrderMap.ordinalMap[order.ordinal()]) {

			case 2:
				s += String.format(SQL_TEMPLATES[16], COL_CHANNEL_ID);
				break;

			case 3:
				s += String.format(SQL_TEMPLATES[17], COL_CHANNEL_ID);
				break;

			case 4:
				s += String.format(SQL_TEMPLATES[16], COL_START_TIME);
				break;

			case 5:
				s += String.format(SQL_TEMPLATES[17], COL_START_TIME);
				break;

			case 6:
				s += String.format(SQL_TEMPLATES[16], COL_DESCRIPTION);
				break;

			case 7:
				s += String.format(SQL_TEMPLATES[17], COL_DESCRIPTION);
				break;

			case 8:
				s += String.format(SQL_TEMPLATES[16], COL_SOURCE);
				break;

			case 9:
				s += String.format(SQL_TEMPLATES[17], COL_SOURCE);
				break;

			default:
				break;
		}

		String s1 = SQL_TEMPLATES[33];
		// When no case ran, s still refers to the initial literal, so the reference check picks
		// template 33; an appended suffix yields a new string and selects template 32.
		if (s != "") {
			s1 = SQL_TEMPLATES[32] + s;
		}
		Cursor cursor = db.rawQuery(s1, null);
		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				ListItemInfo listiteminfo = new ListItemInfo();
				listiteminfo.setType(cursor.getInt(0));
				listiteminfo.setChannelId(cursor.getLong(1));
				listiteminfo.setStartTime(cursor.getLong(2));
				listiteminfo.setStreamUrl(cursor.getString(3));
				listiteminfo.setTitle(cursor.getString(4));
				listiteminfo.setLogoUrl(cursor.getString(5));
				listiteminfo.setProtected(cursor.getInt(6) == 1);
				listiteminfo.setFavorite(cursor.getInt(7) == 1);
				listiteminfo.setTextColor(cursor.getInt(8));
				// Column 9 is not read; the description comes from column 10.
				listiteminfo.setDescription(cursor.getString(10));
				alist.add(listiteminfo);
				cursor.moveToNext();
			}
			cursor.close();
		}
		return alist;
	}

	/**
	 * A null where clause makes SQLiteDatabase.delete remove every row in the timer table.
	 */
	public void clearTimers()
	{
		db.delete(TIMER_TABLE, null, null);
	}

	/**
	 * Template 2 for channel i and time l; savePrograms uses it to refuse a second batch for the
	 * same pair, and getChannelPrograms reads the rows it matches.
	 */
	public boolean hasProgram(int i, long l)
	{
		boolean flag = false;
		Cursor cursor = db.rawQuery(String.format(SQL_TEMPLATES[2], new Object[] {
								Integer.valueOf(i), Long.valueOf(l)
							}), null);
		if (cursor != null)
		{
			if (cursor.getCount() > 0)
			{
				flag = true;
			} else
			{
				flag = false;
			}
			cursor.close();
		}
		return flag;
	}

	/**
	 * Uses the same template 3 prefix as deleteProgram but without the channel part, so matching
	 * rows of every channel are removed.
	 */
	public boolean deleteProgramsByTime(long l)
	{
		boolean flag;
		try
		{
			flag = db.delete(PROGRAM_TABLE, (new StringBuilder()).append(SQL_TEMPLATES[3]).append(l).toString(), null) > 0;
		}
		catch (SQLException localSQLException)
		{
			throw localSQLException;
		}
		return flag;
	}

	/**
	 * Reuses template 4 from hasSchedule and reads column 4 of the first row. With no row, l comes
	 * back unchanged: getScheduleEnd(3, 500) with nothing stored gives 500.
	 */
	public long getScheduleEnd(int i, long l)
	{
		Cursor cursor;
		cursor = db.rawQuery(String.format(SQL_TEMPLATES[4], new Object[] { Integer.valueOf(i), Long.valueOf(l) }), null);
		if(cursor != null)
		{
			cursor.moveToFirst();
			if(!cursor.isAfterLast())
			{
				l = cursor.getLong(4);
			}
			cursor.close();
		}
		return l;
	}

	/**
	 * Closes through the helper; open() has to run again before further use.
	 */
	public void close()
	{
		dbHelper.close();
	}

	/**
	 * Inserts just the id into CHANNEL_TABLE unless hasChannelEntry finds it, in which case it
	 * logs and returns false; success means insert returned a row id rather than -1.
	 */
	public boolean saveChannel(int i)
	{
		boolean flag = false;
		if (hasChannelEntry(i))
		{
			Log.v(SQL_TEMPLATES[28], String.format(SQL_TEMPLATES[24], new Object[] {
										 Integer.valueOf(i)
								 }));
		}
		else
		{
			ContentValues contentvalues = new ContentValues();
			contentvalues.put(COL_CHANNEL_ID, Integer.valueOf(i));
			long l = db.insert(CHANNEL_TABLE, null, contentvalues);
			flag = l > -1L;
		}
		return flag;
	}

	/**
	 * Template 9 takes a table name; here it lists CHANNEL_TABLE and collects column 0 of every
	 * row as a Long, in cursor order.
	 */
	public ArrayList<Long> getChannelIds()
	{
		ArrayList<Long> alist;
		Cursor cursor;
		alist = new ArrayList<Long>();
		cursor = db.rawQuery(String.format(SQL_TEMPLATES[9], new Object[] { CHANNEL_TABLE }), null);
		if(cursor != null)
		{
			cursor.moveToFirst();
			while(!cursor.isAfterLast())
			{
				alist.add(Long.valueOf(cursor.getLong(0)));
				cursor.moveToNext();
			}
			cursor.close();
		}
		return alist;
	}

	/**
	 * Template 30 for id i; saveChannel relies on this check to avoid a second insert.
	 */
	public boolean hasChannelEntry(int i)
	{
		boolean flag = false;
		Cursor cursor = db.rawQuery(String.format(SQL_TEMPLATES[30], new Object[] {
								Integer.valueOf(i)
							}), null);
		if (cursor != null)
		{
			if (cursor.getCount() > 0)
			{
				flag = true;
			} else
			{
				flag = false;
			}
			cursor.close();
		}
		return flag;
	}

	/**
	 * Template 4 for channel i and start l; decides between update and insert in saveSchedule.
	 */
	public boolean hasSchedule(int i, long l)
	{
		boolean flag = false;
		Cursor cursor = db.rawQuery(String.format(SQL_TEMPLATES[4], new Object[] {
								Integer.valueOf(i), Long.valueOf(l)
							}), null);
		if (cursor != null)
		{
			if (cursor.getCount() > 0)
			{
				flag = true;
			} else
			{
				flag = false;
			}
			cursor.close();
		}
		return flag;
	}

	/**
	 * Column 2 of the first template 29 row, or -1 with no row; pairs with getChannelGroupId,
	 * which reads column 1 of the same row.
	 */
	public int getChannelPosition(int i)
	{
		Cursor cursor = db.rawQuery(String.format(SQL_TEMPLATES[29], new Object[] {
								Integer.valueOf(i)
							}), null);
		int j = -1;

		if (cursor != null)
		{
			cursor.moveToFirst();
			if (!cursor.isAfterLast())
			{
				j = cursor.getInt(2);
			}
			cursor.close();
		}
		return j;
	}

	/**
	 * Template 12 gets table, column and id; the name is column 1 of the first row, and s keeps
	 * its starting value when nothing matches.
	 */
	public String getChannelName(long l)
	{
		Cursor cursor;
		String s = "";
		cursor = db.rawQuery(String.format(SQL_TEMPLATES[12], new Object[] {
							  CHANNEL_NAME_TABLE, COL_CHANNEL_ID, Long.valueOf(l)
						  }), null);
		if (cursor != null)
		{
			cursor.moveToFirst();
			if (!cursor.isAfterLast())
			{
				s = cursor.getString(1);
			}
			cursor.close();
		}
		return s;
	}

	/**
	 * Same template 9 as getChannelIds, applied to the names table; column 0 becomes the key and
	 * column 1 the name, and a repeated id keeps the last row read.
	 */
	public HashMap<Long, String> getChannelNames()
	{
		HashMap<Long, String> hashmap;
		hashmap = new HashMap<Long, String>();
		Cursor cursor = db.rawQuery(String.format(SQL_TEMPLATES[9], new Object[] {
							  CHANNEL_NAME_TABLE
						  }), null);

		if (cursor != null)
		{
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				hashmap.put(Long.valueOf(cursor.getLong(0)), cursor.getString(1));
				cursor.moveToNext();
			}
			cursor.close();
		}
		return hashmap;
	}

	/**
	 * The where clause is template 31 plus l, then template 26, the channel column and i.
	 */
	public boolean deleteTimer(int i, long l)
	{
		boolean flag;
		try
		{
			flag = db.delete(TIMER_TABLE, (new StringBuilder()).append(SQL_TEMPLATES[31]).append(l).append(SQL_TEMPLATES[26]).append(COL_CHANNEL_ID).append("").append(i).toString(), null) > 0;
		}
		catch (SQLException localSQLException)
		{
			throw localSQLException;
		}
		return flag;
	}

	/**
	 * Collects all rows of template 2 for channel i and time l, with columns 2 to 5 as start, end,
	 * title and description; the channel id is set from the argument, as in getProgram.
	 */
	public ArrayList<Program> getChannelPrograms(int i, long l)
	{
		ArrayList<Program> alist;
		Cursor cursor = db.rawQuery(String.format(SQL_TEMPLATES[2], new Object[] { Integer.valueOf(i), Long.valueOf(l) }), null);
		alist = new ArrayList<Program>();
		if(cursor != null)
		{
			cursor.moveToFirst();
			while(!cursor.isAfterLast())
			{
				Program program2 = new Program();
				program2.setStartTime(cursor.getInt(2));
				program2.setEndTime(cursor.getInt(3));
				program2.setTitle(cursor.getString(4));
				program2.setDescription(cursor.getString(5));
				program2.setChannelId((long) i);
				alist.add(program2);
				cursor.moveToNext();
			}
			cursor.close();
		}
		return alist;
	}

	/**
	 * Shares template 20 with deleteChannel but acts on PROGRAM_TABLE.
	 */
	public boolean deleteProgramById(long l)
	{
		boolean flag;
		try
		{
			flag = db.delete(PROGRAM_TABLE, (new StringBuilder()).append(SQL_TEMPLATES[20]).append(l).toString(), null) > 0;
		}
		catch (SQLException localSQLException)
		{
			throw localSQLException;
		}
		return flag;
	}

	/**
	 * Moves the cutoff back by 1296000 before using template 0: l = 2000000 gives a clause of
	 * template 0 followed by 704000.
	 */
	public boolean deleteOldPrograms(long l)
	{
		boolean flag;
		l -= 1296000L;
		try
		{
			flag = db.delete(PROGRAM_TABLE, (new StringBuilder()).append(SQL_TEMPLATES[0]).append(l).toString(), null) > 0;
		}
		catch (SQLException localSQLException)
		{
			throw localSQLException;
		}
		return flag;
	}

	/**
	 * Same cutoff shift and template 0 as deleteOldPrograms, applied to the schedule table.
	 */
	public boolean deleteOldSchedules(long l)
	{
		boolean flag;
		l -= 1296000L;
		try
		{
			flag = db.delete(SCHEDULE_TABLE, (new StringBuilder()).append(SQL_TEMPLATES[0]).append(l).toString(), null) > 0;
		}
		catch (SQLException localSQLException)
		{
			throw localSQLException;
		}
		return flag;
	}

	/**
	 * Shifts l back by 1296000 like the other cleanup methods but uses its own prefix, template 8,
	 * on the timer table.
	 */
	public boolean deleteOldTimers(long l)
	{
		l -= 1296000L;
		formatTime(l);
		boolean flag;
		try
		{
			flag = db.delete(TIMER_TABLE, (new StringBuilder()).append(SQL_TEMPLATES[8]).append(l).toString(), null) > 0;
		}
		catch (SQLException localSQLException)
		{
			throw localSQLException;
		}
		return flag;
	}

}
