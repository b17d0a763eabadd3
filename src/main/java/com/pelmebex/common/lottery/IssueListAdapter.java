/*
 * Feeds a sticky-header list with the user's saved number picks for the fragment's current
 * lottery, grouped by issue. reload() queries the stored rows, drops those without an issue,
 * derives section start positions and names from runs of equal trimmed issues, and notifies the
 * list. getView parses each row's numbers string into plain red, dan, tuo and blue parts, draws
 * them as number items highlighted against that issue's drawn result, labels the pick type and
 * installs delete and copy handlers. A long press on a header opens a dialog whose listeners
 * delete that issue's rows and reload.
 */
package com.pelmebex.common.lottery;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.pelmebex.common.trend.TrendHelper;
import com.pelmebex.common.util.DensityUtils;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.StringIds;
import com.pelmebex.core.StyleIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.database.MyNumsDao;
import com.pelmebex.core.domain.Record;
import com.pelmebex.core.view.CommonDialog;
import com.pelmebex.core.view.NumItemView;
import com.pelmebex.core.view.NumsView;
import com.pelmebex.core.view.stickylist.StickyHeaderAdapter;

import java.util.ArrayList;

class IssueListAdapter extends BaseAdapter implements SectionIndexer, StickyHeaderAdapter {
	final MyNumsFragment owner;
	private final Context context;
	/**
	 * Shared with the delete listeners, which delete through it and then call reload.
	 */
	MyNumsDao dbHelper;
	/**
	 * Rows for the current lottery, replaced on every reload and read by position in all list
	 * callbacks.
	 */
	public Record[] issues;
	/**
	 * Start index of each run of equal trimmed issues; e.g. issues 001, 001, 002 give [0, 2].
	 */
	private int[] sectionPositions;
	/**
	 * Issue of the first row of each run, parallel to sectionPositions and returned as the
	 * sections.
	 */
	private String[] sectionNames;
	private LayoutInflater inflater;

	public IssueListAdapter(MyNumsFragment owner, Context context) {
		this.owner = owner;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.dbHelper = new MyNumsDao(owner.getActivity());
		// Loaded at construction so counts and sections are ready before the list first asks for
		// them.
		this.reload();
	}

	/**
	 * Separator item such as '+': dark gray text, no background, half the fragment's number text
	 * size.
	 */
	private NumItemView newGrayTextView(String value) {
		NumItemView nv = NumItemView.createBlue(owner.getActivity(), value, false);
		nv.textColor = Color.DKGRAY;
		nv.background = 0;
		nv.setTextSize(TypedValue.COMPLEX_UNIT_PX, owner.textSize * .5f);
		return nv;
	}

	/**
	 * Red ball item at full number text size with a 0.84 size ratio and a tinted background;
	 * checked comes from isHighlighted and marks a hit.
	 */
	private NumItemView newRedTextView(String value, boolean checked) {
		NumItemView nv = NumItemView.createRed(owner.getActivity(), value, checked);
		nv.setTextSize(TypedValue.COMPLEX_UNIT_PX, owner.textSize);
		nv.sizeRatio = 0.84f;
		nv.bgColor = Color.parseColor("#ffd7d7");
		nv.showBgColor = true;
		return nv;
	}

	final void reload() {
		issues = queryIssues();
		// An empty result gets empty section arrays, because both builders start by reading
		// issues[0].
		if (issues.length <= 0) {
			sectionPositions = new int[] {};
			sectionNames = new String[] {};
		} else {
			sectionPositions = buildSectionPositions();
			sectionNames = buildSectionNames();
		}
		notifyDataSetChanged();
	}

	/**
	 * Same shape as the red item but built as a blue ball with its own background tint.
	 */
	private NumItemView newBlueTextView(String value, boolean checked) {
		NumItemView nv = NumItemView.createBlue(owner.getActivity(), value, checked);
		nv.setTextSize(TypedValue.COMPLEX_UNIT_PX, owner.textSize);
		nv.sizeRatio = 0.84f;
		nv.bgColor = Color.parseColor("#d6f2fe");
		nv.showBgColor = true;
		return nv;
	}

	/**
	 * Cancel only dismisses the dialog; confirm deletes every row of this issue and reloads.
	 */
	final void showClearDialog(final String issue) {
		CommonDialog dialog = new CommonDialog(owner.getActivity(),
				StyleIds.common_dialog);
		dialog.setTitleText("清空第" + issue + "期号码");
		dialog.setContent("点击 '确定' 按钮可以清空本期所有已存储的号码, 确定要清空？",
				0);
		dialog.setNegativeButton("取消", 0, new DismissDialogListener(this, dialog));
		dialog.setPositiveButton("确定", 0, new ClearIssueListener(this, issue, dialog));
		dialog.show();
	}

	/**
	 * Records whose issue is null or empty are dropped, so later trim calls and header ids can rely
	 * on a code being present.
	 */
	private Record[] queryIssues() {
		// Rows are limited to the code of the fragment's current lottery.
		String filter = " lotterykey = '" + owner.lottery.code + "'";
		ArrayList<Record> _records = this.dbHelper.query(
				MyNumsDao.getTableName(), " issue ", -1, null, filter);
		// A null query result is treated as no rows.
		if (_records == null) {
			return new Record[] {};
		}
		for (int i = 0; i < _records.size(); i++) {
			if (TextUtils.isEmpty(_records.get(i).issue)) {
				// Removing shifts later rows down, so i is stepped back to recheck the same index.
				_records.remove(i);
				i--;
			}
		}

		// The result is also written into the issues field here, before reload assigns it again.
		issues = new Record[_records.size()];
		for (int i = 0; i < _records.size(); i++) {
			issues[i] = _records.get(i);
		}
		return issues;
	}

	private int[] buildSectionPositions() {
		ArrayList<Integer> _positions = new ArrayList<Integer>();
		// The first row always opens a section; each later row whose trimmed issue differs from
		// the running one opens the next.
		String section = issues[0].issue.trim();
		_positions.add(0);// first
		for (int i = 1; i < issues.length; i++) {
			if (!issues[i].issue.trim().equals(section)) {
				section = issues[i].issue.trim();
				_positions.add(i);
			}
		}

		int[] positions = new int[_positions.size()];
		for (int i = 0; i < _positions.size(); i++) {
			positions[i] = _positions.get(i);
		}
		return positions;
	}

	private String[] buildSectionNames() {
		// Names use the untrimmed issue of each section's first row.
		String[] names = new String[sectionPositions.length];
		for (int i = 0; i < sectionPositions.length; i++) {
			names[i] = issues[sectionPositions[i]].issue;
		}
		return names;
	}

	@Override
	public long getHeaderId(int position) {
		// The issue is parsed as a number, so rows with equal issue text share one header id.
		return Long.valueOf(issues[position].issue);
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderHolder holder;
		if (convertView == null) {
			holder = new HeaderHolder(this);
			convertView = inflater.inflate(LayoutIds.sticky_header, parent,
					false);
			holder.title = (TextView) convertView
					.findViewById(ViewIds.header_title);
			convertView.setTag(holder);
		} else {
			holder = (HeaderHolder) convertView.getTag();
		}
		String code = issues[position].issue;
		// Drawn numbers are shown only when the row belongs to the current lottery, the issue is
		// not blank and the fragment holds drawn data.
		if (owner.lottery.code.equals(issues[position].lotteryKey)) {
			if (code != null && code.trim().length() > 0
					&& owner.drawnNums != null) {
				String[] reds = MyNumsFragment.getRedNums(owner, code);
				String reds_text = "";
				for (int i = 0; i < reds.length; i++) {
					reds_text += reds[i] + " ";
				}

				String[] blues = MyNumsFragment.getBlueNums(owner, code);
				String blue_text = "";
				for (int i = 0; i < blues.length; i++) {
					// The '+ ' prefix is added once, before the first blue; e.g. reds 01, 02 and
					// blue 07 give '01 02 + 07 '.
					if (i == 0) {
						blue_text += "+ ";
					}
					blue_text += blues[i] + " ";
				}
				// With no drawn numbers for this issue, the plain issue text is used.
				if ((reds_text + blue_text).length() <= 0) {
					holder.title.setText(owner.getString(
							StringIds.selection_issue_index_des, code));
				} else {
					holder.title.setText(owner.getString(
							StringIds.selection_issue_nums_des, code, reds_text
									+ blue_text));
				}
			} else {
				holder.title.setText(owner.getString(
						StringIds.selection_issue_index_des, code));
			}
		} else {
			holder.title.setText(owner.getString(
					StringIds.selection_issue_index_des, code));
		}
		// Each header with a non-null issue gets a long press that opens the clear dialog for that
		// issue.
		if (code != null) {
			convertView.setLongClickable(true);
			convertView
					.setOnLongClickListener(new HeaderLongClickListener(this,
							code));
		}
		return convertView;
	}

	@Override
	public int getCount() {
		return issues.length;
	}

	@Override
	public Object getItem(int position) {
		return issues[position];
	}

	@Override
	public long getItemId(int position) {
		// Item ids are list positions, not database ids.
		return position;
	}

	@Override
	public int getPositionForSection(int section) {
		// Out-of-range sections are clamped; with [0, 2] section 5 returns 2 and section -1
		// returns 0.
		if (section >= sectionPositions.length) {
			section = sectionPositions.length - 1;
		} else if (section < 0) {
			section = 0;
		}
		return sectionPositions[section];
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the index before the first section start beyond the position; with [0, 2],
		// position 1 maps to 0 and position 3 falls through to the last section, 1.
		for (int i = 0; i < sectionPositions.length; i++) {
			if (position < sectionPositions[i]) {
				return i - 1;
			}
		}
		return sectionPositions.length - 1;
	}

	@Override
	public Object[] getSections() {
		return sectionNames;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (convertView == null) {
			holder = new ItemHolder(this);
			convertView = inflater.inflate(LayoutIds.list_mynums_item, parent,
					false);
			holder.title = (TextView) convertView.findViewById(ViewIds.title);
			holder.typeLabel = (TextView) convertView
					.findViewById(ViewIds.nums_type);
			holder.numsView = (NumsView) convertView
					.findViewById(ViewIds.nums_view);
			holder.buttonLayout = (LinearLayout) convertView
					.findViewById(ViewIds.btn_layout);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}

		final String lotteryKey = issues[position].lotteryKey;
		// The raw numbers string is shown as the title before any parsing.
		holder.title.setText(issues[position].nums);
		final int type = issues[position].type;

		// Expected format: comma-separated reds, an optional '&' splitting dan (before) from tuo
		// (after), then an optional '+' before comma-separated blues. E.g. '01&02,03+07' gives dan
		// [01], tuo [02, 03] and blues [07].
		String nums = issues[position].nums.trim();
		String typeName = "其他";
		String reds[] = new String[] {};
		String tuo_red[] = new String[] {};
		String dan_red[] = new String[] {};
		String blues[] = new String[] {};
		// hasDan stays true only when '&' is present in the red part.
		boolean hasDan = true;
		int plusPos = -1;
		int tuoPos = -1;
		// An empty value shows no numbers and the type label "其他".
		if (nums != null && nums.length() > 0) {
			if ((plusPos = nums.indexOf("+")) < 0) {// no blue nums
				tuoPos = nums.indexOf("&");
				if (tuoPos < 0) {
					hasDan = false;
					reds = nums.split(",");
				} else if (tuoPos == 0) {
					// A trailing '&' leaves tuo empty instead of splitting an empty string into
					// one blank item.
					if (tuoPos != nums.length() - 1) {
						tuo_red = nums.substring(tuoPos + 1, nums.length())
								.split(",");
					}
				} else {
					dan_red = nums.substring(0, tuoPos).split(",");
					if (tuoPos != nums.length() - 1) {
						tuo_red = nums.substring(tuoPos + 1, nums.length())
								.split(",");
					}
				}
			} else if (plusPos != 0) {
				String red = nums.substring(0, plusPos);
				tuoPos = red.indexOf("&");
				if (tuoPos < 0) {
					hasDan = false;
					reds = red.split(",");
				} else if (tuoPos == 0) {
					if (tuoPos != red.length() - 1) {
						tuo_red = red
								.substring(tuoPos + 1, red.length()).split(",");
					}
				} else {

					dan_red = red.substring(0, tuoPos).split(",");
					if (tuoPos != red.length() - 1) {
						tuo_red = red
								.substring(tuoPos + 1, red.length()).split(",");
					}
				}

				// The same trailing check keeps a final '+' from producing one blank blue.
				if (plusPos != nums.length() - 1) {
					String blue = nums.substring(plusPos + 1, nums.length());
					blues = blue.substring(0, blue.length()).split(",");
				}

			} else {
				// A leading '+' means blues only, so hasDan is cleared and they go through the
				// plain path.
				hasDan = false;
				if (plusPos != nums.length() - 1) {
					blues = nums.substring(plusPos + 1, nums.length()).split(
							",");
				}
			}

			// Recycled rows are cleared first, otherwise the previous row's items would remain.
			holder.numsView.removeAllViews();
			holder.numsView.horizontalGap = 0;
			holder.numsView.textScale = 1.85f;
			DisplayMetrics dMetrics = owner.getResources().getDisplayMetrics();
			int mPxWidth = dMetrics.widthPixels;
			// Columns are the screen width over the scaled 14dp item width, minus 3; e.g. 1080 px
			// with 14dp as 42 px gives 1080 / 77.7 ≈ 13.9, so 13 - 3 = 10.
			holder.numsView.columns = ((int) (mPxWidth / (holder.numsView.textScale * DensityUtils
					.dipToPx(owner.getActivity(), 14.0f)))) - 3;

			String issue = issues[position].issue.trim();
			String issueReds[] = new String[] {};
			String issueBlues[] = new String[] {};
			// A blank issue leaves both drawn arrays empty, so nothing is highlighted.
			if (issue.length() > 0) {
				issueReds = MyNumsFragment.getRedNums(owner, issue);
				issueBlues = MyNumsFragment.getBlueNums(owner, issue);
			}
			int numsType = -1;
			// Dan-tuo layout: dan reds, '+', tuo reds, then '+' and blues only when the lottery
			// has blues and isQilecai does not hold. Each empty group shows a single '·', and the
			// layout is always type 2.
			if (hasDan) {
				if (dan_red.length > 0) {
					for (int i = 0; i < dan_red.length; i++) {
						NumItemView red = newRedTextView(dan_red[i],
								MyNumsFragment
										.isHighlighted(owner, issueReds,
												dan_red[i]));
						holder.numsView.addNumItems(red);
					}
				} else {
					NumItemView red = newRedTextView("·", false);
					holder.numsView.addNumItems(red);
				}

				NumItemView plus = newGrayTextView("+");
				holder.numsView.addNumItems(plus);

				if (tuo_red.length > 0) {
					for (int i = 0; i < tuo_red.length; i++) {

						NumItemView red = newRedTextView(tuo_red[i],
								MyNumsFragment
										.isHighlighted(owner, issueReds,
												tuo_red[i]));
						holder.numsView.addNumItems(red);
					}
				} else {
					NumItemView red = newRedTextView("·", false);
					holder.numsView.addNumItems(red);
				}

				if (!TrendHelper.isQilecai(lotteryKey)
						&& owner.lottery.blueCount > 0) {
					NumItemView plus2 = newGrayTextView("+");
					holder.numsView.addNumItems(plus2);
					if (blues.length > 0) {
						for (int i = 0; i < blues.length; i++) {

							NumItemView blue = newBlueTextView(blues[i],
									MyNumsFragment.isHighlighted(owner,
											issueBlues, blues[i]));
							holder.numsView.addNumItems(blue);
						}
						numsType = 2;
					} else {
						NumItemView blue = newBlueTextView("·", false);
						holder.numsView.addNumItems(blue);
						numsType = 2;
					}
				} else {
					numsType = 2;
				}

			} else {
				if (reds.length > 0) {
					for (int i = 0; i < reds.length; i++) {
						NumItemView red = newRedTextView(reds[i],
								MyNumsFragment
										.isHighlighted(owner, issueReds,
												reds[i]));
						holder.numsView.addNumItems(red);
					}
				}
				if (blues.length > 0) {
					for (int i = 0; i < blues.length; i++) {
						NumItemView red = newBlueTextView(blues[i],
								MyNumsFragment.isHighlighted(owner, issueBlues,
										blues[i]));
						holder.numsView.addNumItems(red);
					}
				}
				// No blues are expected when the lottery has none or isQilecai holds for this row.
				int blue_size = owner.lottery.blueCount;
				if (owner.lottery.blueCount <= 0
						|| TrendHelper.isQilecai(lotteryKey)) {
					blue_size = 0;
				}
				// Type 0 needs exactly numberCount reds and blue_size blues, extra reds or a
				// different blue count give type 1, and too few of either leaves -1. E.g. with 6
				// reds and 1 blue expected, 6+1 is 0, 7+1 is 1, 5+1 is -1.
				if (reds.length >= owner.lottery.numberCount
						&& blues.length >= blue_size) {
					if (reds.length > owner.lottery.numberCount
							|| blues.length != blue_size) {
						numsType = 1;
					} else {
						numsType = 0;
					}

				}

			}
			if (numsType == 0) {
				typeName = "单注";
			} else if (numsType == 1) {
				typeName = "复式";
			} else if (numsType == 2) {
				typeName = "胆拖";
			} else {
				typeName = "其他";
			}
			holder.typeLabel.setText(typeName);
		} else {
			// Even an empty row must drop the recycled items and reset the label to the default
			// type.
			holder.numsView.removeAllViews();
			holder.typeLabel.setText(typeName);
		}
		holder.buttonLayout.setVisibility(View.VISIBLE);
		// Each bind installs fresh listeners holding this position, replacing those from the row's
		// earlier use.
		holder.buttonLayout.setOnClickListener(new DeleteNumsListener(this,
				position));
		nums = issues[position].nums.trim();
		// The copy text comes from the raw string with '&' and '+' turned into labelled new lines
		// under a type line, so '01&02+07' yields separate dan, tuo and blue lines.
		nums = nums.replace("&", " \n红球拖码: ");
		nums = nums.replace("+", " \n蓝球: ");
		String copyText = "[选号类型: " + typeName + "]";
		if (hasDan) {
			copyText += "\n红球胆码: " + nums;
		} else {
			copyText += "\n红球: " + nums;
		}
		copyText += "\n";
		convertView.setLongClickable(true);
		convertView.setOnLongClickListener(new CopyNumsListener(this, copyText));
		return convertView;
	}
}
