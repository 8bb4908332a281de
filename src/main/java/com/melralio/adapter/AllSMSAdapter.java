/*
 * Shows a list of message categories, each row with its label and the number of messages in it,
 * and opens a category's screen when its row is tapped. The constructor stores the labels and
 * context, then calls countSms, which loads thirty string-array resources and keeps each array's
 * length in a counter. getView later reads those counters by row position and also picks the
 * screen to start by position. Position i must therefore line up in three places: the i-th label
 * the caller passes, the i-th counter in the display chain, and the i-th activity in the click
 * listener.
 */
package com.melralio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melralio.allsms.AdviceSMS;
import com.melralio.allsms.AngrySMS;
import com.melralio.allsms.BirthdaySMS;
import com.melralio.allsms.BreakUpSMS;
import com.melralio.allsms.ChristmasSMS;
import com.melralio.allsms.CoolSMS;
import com.melralio.allsms.DreamSMS;
import com.melralio.allsms.FacebookSMS;
import com.melralio.allsms.FriendShipSMS;
import com.melralio.allsms.FunnySMS;
import com.melralio.allsms.JokeSMS;
import com.melralio.allsms.LoveQuotesSMS;
import com.melralio.allsms.LoveSMS;
import com.melralio.allsms.MarriageSMS;
import com.melralio.allsms.MisleadingSMS;
import com.melralio.allsms.MissYouSMS;
import com.melralio.allsms.MotherdaySMS;
import com.melralio.allsms.MotivationalSMS;
import com.melralio.allsms.NaughtySMS;
import com.melralio.allsms.NewYearSMS;
import com.melralio.allsms.RelationShipQuotesSMS;
import com.melralio.allsms.RomaticSMS;
import com.melralio.allsms.RoseDaySMS;
import com.melralio.allsms.SadSMS;
import com.melralio.allsms.SmileSMS;
import com.melralio.allsms.SorrySMS;
import com.melralio.allsms.SundaySMS;
import com.melralio.allsms.ValentineDaySMS;
import com.melralio.allsms.WifeAndHusbandSMS;
import com.melralio.allsms.WishSMSQuotes;
import com.melralio.lss.R;

public class AllSMSAdapter extends ArrayAdapter<String> {

	/**
	 * Set once in the constructor from the context's layout inflater service and used only in
	 * getView to build new rows, so getView must not run before construction finishes.
	 */
	private LayoutInflater mInflater = null;
	/**
	 * Same array handed to the ArrayAdapter superclass, so the list asks for exactly this many
	 * rows. A label at index i is shown next to the count chosen by the position chain in getView,
	 * so the caller's order must match that chain: index 0 gets the love count, 13 the love-quotes
	 * count, 29 the wife-and-husband count.
	 */
	private String[] categories = null;

	/**
	 * Each counter starts at 0 and is raised only in countSms, which the constructor calls
	 * once. So each one ends up equal to the length of its string array.
	 */
	int lovesmsnumber = 0;
	int birthdaysmsnumber = 0;
	int friendshipsmsnumber = 0;
	int funnysmsnumber = 0;
	int missyousmsnumber = 0;
	int advicesmsnumber = 0;
	int angrysmsnumber = 0;
	int breakupsmsnumber = 0;
	int christmastsmsnumber = 0;
	int coolsmsnumber = 0;
	int dreamsmsnumber = 0;
	int facebooksmsnumber = 0;
	int jokesmsnumber = 0;
	int lovequotessmsnumber = 0;
	int marriagesmsnumber = 0;
	int missleadingsmsnumber = 0;
	int motherdaysmsnumber = 0;
	int motivationsmsnumber = 0;
	int newyearsmsnumber = 0;
	int naughtysmsnumber = 0;
	int romaticsmsnumber = 0;
	int relationshipquotessmsnumber = 0;
	int rosedaysmsnumber = 0;
	int sadsmsnumber = 0;
	int smilesmsnumber = 0;
	int sorrysmsnumber = 0;
	int sundaysmsnumber = 0;
	int valentinedaysmsnumber = 0;
	int wishsmsquotesnumber = 0;
	int wifeandhusbandsmsnumber = 0;

	/**
	 * Holds the constructor's context. countSms reads resources through it, and the click listener
	 * starts activities through it.
	 */
	private Context activity;

	/**
	 * Fields are assigned before countSms is called because countSms reads resources through the
	 * activity field; calling it first would dereference a null context.
	 */
	public AllSMSAdapter(Context context, int textViewResourceId,
			String[] arrvalue) {
		super(context, 0, arrvalue);
		this.categories = arrvalue;
		this.activity = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Runs exactly once per adapter, before any row is drawn, so getView always sees final
		// counts.
		countSms();
	}

	/**
	 * Each array keeps the strings of one resource as loaded by countSms; getView reads only the
	 * matching counter, never these arrays.
	 */
	private String[] lovesms;
	private String[] birthdaysms;
	private String[] friendshipsms;
	private String[] funnysms;
	private String[] missyousms;
	private String[] advicesms;
	private String[] angrysms;
	private String[] breakupsms;
	private String[] christmastsms;
	private String[] coolsms;
	private String[] dreamsms;
	private String[] facebooksms;
	private String[] jokesms;
	private String[] lovequotessms;
	private String[] marriagesms;
	private String[] missleadingsms;
	private String[] motherdaysms;
	private String[] motivationsms;
	private String[] newyearsms;
	private String[] naughtysms;
	private String[] romaticsms;
	private String[] relationshipquotessms;
	private String[] rosedaysms;
	private String[] sadsms;
	private String[] smilesms;
	private String[] sorrysms;
	private String[] sundaysms;
	private String[] valentinedaysms;
	private String[] wishsmsquotes;
	private String[] wifeandhusbandsms;

	/**
	 * Loads thirty string arrays in a fixed order and bumps one counter per element. Counters are
	 * incremented, not assigned, so a second call would double them: an array of 12 strings would
	 * then report 24. getStringArray throws Resources.NotFoundException if an id has no matching
	 * resource, which would fail the constructor.
	 */
	private void countSms() {

		lovesms = activity.getResources().getStringArray(
				R.array.love_sms);
		// This loop ends with the counter equal to lovesms.length. Every loop below follows
		// the same pattern for its own array.
		for (int i = 0; i < lovesms.length; i++) {
			lovesmsnumber++;
		}

		birthdaysms = activity.getResources().getStringArray(
				R.array.birthday_sms);
		for (int i = 0; i < birthdaysms.length; i++) {
			birthdaysmsnumber++;
		}

		friendshipsms = activity.getResources().getStringArray(
				R.array.friendship_sms);
		for (int i = 0; i < friendshipsms.length; i++) {
			friendshipsmsnumber++;
		}

		funnysms = activity.getResources().getStringArray(R.array.funny_sms);
		for (int i = 0; i < funnysms.length; i++) {
			funnysmsnumber++;
		}

		missyousms = activity.getResources().getStringArray(R.array.miss_u_sms);
		for (int i = 0; i < missyousms.length; i++) {
			missyousmsnumber++;
		}

		advicesms = activity.getResources().getStringArray(R.array.advice_sms);
		for (int i = 0; i < advicesms.length; i++) {
			advicesmsnumber++;
		}

		angrysms = activity.getResources().getStringArray(R.array.angry_sms);
		for (int i = 0; i < angrysms.length; i++) {
			angrysmsnumber++;
		}

		breakupsms = activity.getResources().getStringArray(R.array.break_up_sms);
		for (int i = 0; i < breakupsms.length; i++) {
			breakupsmsnumber++;
		}

		christmastsms = activity.getResources().getStringArray(R.array.christmas_sms);
		for (int i = 0; i < christmastsms.length; i++) {
			christmastsmsnumber++;
		}
		
		coolsms = activity.getResources().getStringArray(R.array.cool_sms);
		for (int i = 0; i < coolsms.length; i++) {
			coolsmsnumber++;
		}
		
		dreamsms = activity.getResources().getStringArray(R.array.dream_sms);
		for (int i = 0; i < dreamsms.length; i++) {
			dreamsmsnumber++;
		}
		
		facebooksms = activity.getResources().getStringArray(R.array.facebook_sms);
		for (int i = 0; i < facebooksms.length; i++) {
			facebooksmsnumber++;
		}
		
		jokesms = activity.getResources().getStringArray(R.array.joke_sms);
		for (int i = 0; i < jokesms.length; i++) {
			jokesmsnumber++;
		}
		
		// The love_quotes resource feeds the counter shown at position 13 and the LoveQuotesSMS
		// screen.
		lovequotessms = activity.getResources().getStringArray(R.array.love_quotes);
		for (int i = 0; i < lovequotessms.length; i++) {
			lovequotessmsnumber++;
		}		
		
		marriagesms = activity.getResources().getStringArray(R.array.marriage_sms);
		for (int i = 0; i < marriagesms.length; i++) {
			marriagesmsnumber++;
		}		
		
		missleadingsms = activity.getResources().getStringArray(R.array.misleading_sms);
		for (int i = 0; i < missleadingsms.length; i++) {
			missleadingsmsnumber++;
		}	
		
		motherdaysms = activity.getResources().getStringArray(R.array.mother_day_sms);
		for (int i = 0; i < motherdaysms.length; i++) {
			motherdaysmsnumber++;
		}	
				
		motivationsms = activity.getResources().getStringArray(R.array.motivational_sms);
		for (int i = 0; i < motivationsms.length; i++) {
			motivationsmsnumber++;
		}	
				
		newyearsms = activity.getResources().getStringArray(R.array.newyear_sms);
		for (int i = 0; i < newyearsms.length; i++) {
			newyearsmsnumber++;
		}	
				
		naughtysms = activity.getResources().getStringArray(R.array.naughty_sms);
		for (int i = 0; i < naughtysms.length; i++) {
			naughtysmsnumber++;
		}	
				
		romaticsms = activity.getResources().getStringArray(R.array.romatic_sms);
		for (int i = 0; i < romaticsms.length; i++) {
			romaticsmsnumber++;
		}
				
		// The relationship_quoutes_sms resource feeds position 21, paired with
		// RelationShipQuotesSMS on tap.
		relationshipquotessms = activity.getResources().getStringArray(R.array.relationship_quoutes_sms);
		for (int i = 0; i < relationshipquotessms.length; i++) {
			relationshipquotessmsnumber++;
		}
				
		rosedaysms = activity.getResources().getStringArray(R.array.rose_day_sms);
		for (int i = 0; i < rosedaysms.length; i++) {
			rosedaysmsnumber++;
		}
				
		sadsms = activity.getResources().getStringArray(R.array.sad_sms);
		for (int i = 0; i < sadsms.length; i++) {
			sadsmsnumber++;
		}
				
		smilesms = activity.getResources().getStringArray(R.array.smile_sms);
		for (int i = 0; i < smilesms.length; i++) {
			smilesmsnumber++;
		}
				
		sorrysms = activity.getResources().getStringArray(R.array.sorry_sms);
		for (int i = 0; i < sorrysms.length; i++) {
			sorrysmsnumber++;
		}
				
		sundaysms = activity.getResources().getStringArray(R.array.sunday_sms);
		for (int i = 0; i < sundaysms.length; i++) {
			sundaysmsnumber++;
		}
				
		valentinedaysms = activity.getResources().getStringArray(R.array.valentineday_sms);
		for (int i = 0; i < valentinedaysms.length; i++) {
			valentinedaysmsnumber++;
		}
				
		wishsmsquotes = activity.getResources().getStringArray(R.array.wish_sms_quotes);
		for (int i = 0; i < wishsmsquotes.length; i++) {
			wishsmsquotesnumber++;
		}
				
		// Last array loaded; its counter is shown at position 29 and by the final else branch for
		// any higher position.
		wifeandhusbandsms = activity.getResources().getStringArray(R.array.wife_and_husband_sms);
		for (int i = 0; i < wifeandhusbandsms.length; i++) {
			wifeandhusbandsmsnumber++;
		}		
	}

	/**
	 * Builds or reuses a row view, fills its label and count for the given position, and rebinds
	 * the tap handler. A null convertView means no recycled row is available, so a new one is
	 * inflated and its child views are looked up once and cached in a ViewHolder.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.all_list_item_sms, null);
			holder = new ViewHolder();
			holder.txtsms = (TextView) convertView.findViewById(R.id.txt_word);
			holder.txtnumbersms = (TextView) convertView
					.findViewById(R.id.txt_number_of_sms);
			holder.relativeLanguage = (RelativeLayout) convertView
					.findViewById(R.id.relative_language);
			// The holder is stored as the view's tag so that a recycled row can skip findViewById
			// on later calls.
			convertView.setTag(holder);
		} else {
			// Only views produced by the branch above carry a ViewHolder tag, so this cast relies
			// on the list recycling rows built by this same adapter.
			holder = (ViewHolder) convertView.getTag();
		}

		// Position stays below categories.length because the superclass reports that length as the
		// row count.
		holder.txtsms.setText(categories[position]);
		// The else-if chain maps a position to its counter and shows it in parentheses. For
		// example, position 8 shows the christmas count, giving "(n)" where n is christmas_sms's
		// length. Positions 29 and above all fall through to the last branch.
		if (position == 0) {
			holder.txtnumbersms.setText("(" + lovesmsnumber + ")");
		} else if (position == 1) {
			holder.txtnumbersms.setText("(" + birthdaysmsnumber + ")");
		} else if (position == 2) {
			holder.txtnumbersms.setText("(" + friendshipsmsnumber + ")");
		} else if (position == 3) {
			holder.txtnumbersms.setText("(" + funnysmsnumber + ")");
		} else if (position == 4) {
			holder.txtnumbersms.setText("(" + missyousmsnumber + ")");
		} else if (position == 5) {
			holder.txtnumbersms.setText("(" + advicesmsnumber + ")");
		} else if (position == 6) {
			holder.txtnumbersms.setText("(" + angrysmsnumber + ")");
		} else if (position == 7) {
			holder.txtnumbersms.setText("(" + breakupsmsnumber + ")");
		} else if (position == 8) {
			holder.txtnumbersms.setText("(" + christmastsmsnumber + ")");
		} else if (position == 9) {
			holder.txtnumbersms.setText("(" + coolsmsnumber + ")");
		} else if (position == 10) {
			holder.txtnumbersms.setText("(" + dreamsmsnumber + ")");
		} else if (position == 11) {
			holder.txtnumbersms.setText("(" + facebooksmsnumber + ")");
		} else if (position == 12) {
			holder.txtnumbersms.setText("(" + jokesmsnumber + ")");
		} else if (position == 13) {
			holder.txtnumbersms.setText("(" + lovequotessmsnumber + ")");
		} else if (position == 14) {
			holder.txtnumbersms.setText("(" + marriagesmsnumber + ")");
		} else if (position == 15) {
			holder.txtnumbersms.setText("(" + missleadingsmsnumber + ")");
		} else if (position == 16) {
			holder.txtnumbersms.setText("(" + motherdaysmsnumber + ")");
		} else if (position == 17) {
			holder.txtnumbersms.setText("(" + motivationsmsnumber + ")");
		} else if (position == 18) {
			holder.txtnumbersms.setText("(" + newyearsmsnumber + ")");
		} else if (position == 19) {
			holder.txtnumbersms.setText("(" + naughtysmsnumber + ")");
		} else if (position == 20) {
			holder.txtnumbersms.setText("(" + romaticsmsnumber + ")");
		} else if (position == 21) {
			holder.txtnumbersms.setText("(" + relationshipquotessmsnumber + ")");
		} else if (position == 22) {
			holder.txtnumbersms.setText("(" + rosedaysmsnumber + ")");
		} else if (position == 23) {
			holder.txtnumbersms.setText("(" + sadsmsnumber + ")");
		} else if (position == 24) {
			holder.txtnumbersms.setText("(" + smilesmsnumber + ")");
		} else if (position == 25) {
			holder.txtnumbersms.setText("(" + sorrysmsnumber + ")");
		} else if (position == 26) {
			holder.txtnumbersms.setText("(" + sundaysmsnumber + ")");
		} else if (position == 27) {
			holder.txtnumbersms.setText("(" + valentinedaysmsnumber + ")");
		} else if (position == 28) {
			holder.txtnumbersms.setText("(" + wishsmsquotesnumber + ")");
		} else {
			holder.txtnumbersms.setText("(" + wifeandhusbandsmsnumber + ")");
		}

		// A fresh listener is attached on every call, replacing the one left by an earlier
		// binding. A row first drawn at position 0 and then recycled for position 22 therefore
		// starts RoseDaySMS, not LoveSMS, when tapped. The listener captures the final position
		// parameter, not the view's earlier state.
		holder.relativeLanguage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// These are independent ifs, not an else-if chain, but position is fixed for the
				// listener, so at most one matches. A position outside 0 to 29 starts nothing.
				if (position == 0) {
					Intent intent = new Intent(activity, LoveSMS.class);
					activity.startActivity(intent);
				}

				if (position == 1) {
					Intent intent = new Intent(activity, BirthdaySMS.class);
					activity.startActivity(intent);
				}
				if (position == 2) {
					Intent intent = new Intent(activity,
							FriendShipSMS.class);
					activity.startActivity(intent);
				}
				if (position == 3) {
					Intent intent = new Intent(activity, FunnySMS.class);
					activity.startActivity(intent);
				}
				if (position == 4) {
					Intent intent = new Intent(activity, MissYouSMS.class);
					activity.startActivity(intent);
				}
				if (position == 5) {
					Intent intent = new Intent(activity, AdviceSMS.class);
					activity.startActivity(intent);
				}
				if (position == 6) {
					Intent intent = new Intent(activity, AngrySMS.class);
					activity.startActivity(intent);
				}
				if (position == 7) {
					Intent intent = new Intent(activity, BreakUpSMS.class);
					activity.startActivity(intent);
				}
				if (position == 8) {
					Intent intent = new Intent(activity, ChristmasSMS.class);
					activity.startActivity(intent);
				}
				if (position == 9) {
					Intent intent = new Intent(activity, CoolSMS.class);
					activity.startActivity(intent);
				}
				if (position == 10) {
					Intent intent = new Intent(activity, DreamSMS.class);
					activity.startActivity(intent);
				}
				if (position == 11) {
					Intent intent = new Intent(activity, FacebookSMS.class);
					activity.startActivity(intent);
				}
				if (position == 12) {
					Intent intent = new Intent(activity, JokeSMS.class);
					activity.startActivity(intent);
				}
				if (position == 13) {
					Intent intent = new Intent(activity, LoveQuotesSMS.class);
					activity.startActivity(intent);
				}
				if (position == 14) {
					Intent intent = new Intent(activity, MarriageSMS.class);
					activity.startActivity(intent);
				}
				if (position == 15) {
					Intent intent = new Intent(activity, MisleadingSMS.class);
					activity.startActivity(intent);
				}
				if (position == 16) {
					Intent intent = new Intent(activity, MotherdaySMS.class);
					activity.startActivity(intent);
				}
				if (position == 17) {
					Intent intent = new Intent(activity, MotivationalSMS.class);
					activity.startActivity(intent);
				}
				if (position == 18) {
					Intent intent = new Intent(activity, NewYearSMS.class);
					activity.startActivity(intent);
				}
				if (position == 19) {
					Intent intent = new Intent(activity, NaughtySMS.class);
					activity.startActivity(intent);
				}
				if (position == 20) {
					Intent intent = new Intent(activity, RomaticSMS.class);
					activity.startActivity(intent);
				}
				if (position == 21) {
					Intent intent = new Intent(activity, RelationShipQuotesSMS.class);
					activity.startActivity(intent);
				}
				if (position == 22) {
					Intent intent = new Intent(activity, RoseDaySMS.class);
					activity.startActivity(intent);
				}
				if (position == 23) {
					Intent intent = new Intent(activity, SadSMS.class);
					activity.startActivity(intent);
				}
				if (position == 24) {
					Intent intent = new Intent(activity, SmileSMS.class);
					activity.startActivity(intent);
				}
				if (position == 25) {
					Intent intent = new Intent(activity, SorrySMS.class);
					activity.startActivity(intent);
				}
				if (position == 26) {
					Intent intent = new Intent(activity, SundaySMS.class);
					activity.startActivity(intent);
				}
				if (position == 27) {
					Intent intent = new Intent(activity, ValentineDaySMS.class);
					activity.startActivity(intent);
				}
				if (position == 28) {
					Intent intent = new Intent(activity, WishSMSQuotes.class);
					activity.startActivity(intent);
				}
				// The screen-launching checks stop at position 29, matching the thirty arrays
				// loaded in countSms.
				if (position == 29) {
					Intent intent = new Intent(activity, WifeAndHusbandSMS.class);
					activity.startActivity(intent);
				}
			}
		});

		// Returns either the newly inflated row or the recycled one, now carrying this position's
		// label, count and tap handler.
		return convertView;
	}

	/**
	 * Caches the three child views of one row so getView can refill a recycled row without
	 * searching its layout again.
	 */
	class ViewHolder {
		TextView txtsms;
		TextView txtnumbersms;
		/**
		 * The row area that receives the click listener, so a tap anywhere inside it opens the
		 * category screen.
		 */
		RelativeLayout relativeLanguage;
	}

}
