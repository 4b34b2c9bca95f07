/*
 * Builds the app's category menu as a fragment and turns taps on its rows into navigation.
 * onCreateView inflates the layout and fills sixteen labels, a header plus fifteen rows, through
 * TextStyler or plain setText depending on AppState.useTextStyler. It then registers the fragment
 * as the click listener of fifteen table rows. onClick matches the tapped row's id, writes the
 * chosen category into static AppState fields, and starts HomeActivity, SubCategoryActivity or
 * FeedBackActivity with FLAG_ACTIVITY_CLEAR_TOP. It also closes the host's sliding menu, so the
 * host must be a MenuActivity and the started screens read their category from AppState rather
 * than from the intent.
 */
package com.bridaria.slider;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.bridaria.bdlive24.FeedBackActivity;
import com.bridaria.bdlive24.HomeActivity;
import com.bridaria.bdlive24.R;
import com.bridaria.bdlive24.SubCategoryActivity;
import com.bridaria.common.AppState;
import text.styling.support.TextStyler;

/**
 * One click handler serves all fifteen rows, so onClick tells them apart only by view id. The
 * switch cases must match the ids wired in onCreateView.
 */
public class CategoryFragment extends Fragment implements View.OnClickListener {

	/**
	 * Holds the most recently created instance. It is assigned only in onCreate and is reset to null
	 * when that instance is destroyed.
	 */
	public static CategoryFragment instance = null;

	/**
	 * Every label is looked up and filled in onCreateView, in both branches of the styler check,
	 * with the same view ids. categoryLabel is the only one whose text is a literal string rather
	 * than a string resource, so it does not change with resource qualifiers such as locale.
	 */
	TextView categoryLabel, homeLabel, nationalLabel,
	politicsLabel, internationalLabel, economicsLabel,
	sportsLabel, entertainLabel, lifestyleLabel,
	scienceLabel, commitmentLabel, differentLabel,
	artsLabel, exclusiveLabel, womenLabel,feedbackLabel;
	
	/**
	 * Only these rows receive clicks; the labels inside them are not wired. Each row's id is a
	 * case in onClick, and a row that is looked up but missing from the switch would do nothing
	 * when tapped.
	 */
	TableRow homeRow, nationalRow, politicsRow,
			 internationalRow, economicsRow, sportsRow,
			entertainRow,lifestyleRow,scienceRow,
			commitmentRow, differentRow, artsRow,
			exclusiveRow, womenRow,feedbackRow;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
			Bundle savedInstanceState) {
		// Passing null as the parent means the root element's XML layout parameters are not
		// resolved against a container when inflating. The view is also not attached here; the
		// framework adds the returned view to the fragment's container.
		View rootView = inflater.inflate(R.layout.category_layout, null);
		
		// Labels are either rendered through the styler or set as plain text
		if (AppState.useTextStyler) {
			// In this branch each view is found first and then handed to TextStyler with the
			// activity as context. getActivity() is non-null here because onCreateView runs while
			// the fragment is attached.
			categoryLabel = (TextView) rootView.findViewById(R.id.tv_category);
			TextStyler.styleText(getActivity(), "ক্যাটেগরি-", categoryLabel);

			homeLabel = (TextView) rootView.findViewById(R.id.tv_home);
			TextStyler.styleText(getActivity(),
					getResources().getString(R.string.home),
					homeLabel);

			nationalLabel = (TextView) rootView.findViewById(R.id.tv_national);
			TextStyler.styleText(getActivity(),
					getResources().getString(R.string.national),
					nationalLabel);
			
			politicsLabel = (TextView) rootView.findViewById(R.id.tv_politics);
			TextStyler.styleText(getActivity(),
					getResources().getString(R.string.politics),
					politicsLabel);
			
			internationalLabel = (TextView) rootView.findViewById(R.id.tv_international);
			TextStyler.styleText(getActivity(),
					getResources().getString(R.string.international),
					internationalLabel);
			
			economicsLabel = (TextView) rootView.findViewById(R.id.tv_economics);
			TextStyler.styleText(getActivity(),
					getResources().getString(R.string.economics),
					economicsLabel);
			
			sportsLabel = (TextView) rootView.findViewById(R.id.tv_sports);
			TextStyler.styleText(getActivity(),
					getResources().getString(R.string.sports),
					sportsLabel);
			
			entertainLabel = (TextView) rootView.findViewById(R.id.tv_entertain);
			TextStyler.styleText(getActivity(),
					getResources().getString(R.string.entertain),
					entertainLabel);
			
			lifestyleLabel = (TextView) rootView.findViewById(R.id.tv_lifestyle);
			TextStyler.styleText(getActivity(),
					getResources().getString(R.string.lifestyle),
					lifestyleLabel);
			
			scienceLabel = (TextView) rootView.findViewById(R.id.tv_science);
			TextStyler.styleText(getActivity(),
					getResources().getString(R.string.science),
					scienceLabel);
			
			commitmentLabel = (TextView) rootView.findViewById(R.id.tv_commitment);
			TextStyler.styleText(getActivity(),
					getResources().getString(R.string.commitment),
					commitmentLabel);
			
			differentLabel = (TextView) rootView.findViewById(R.id.tv_different);
			TextStyler.styleText(getActivity(),
					getResources().getString(R.string.different),
					differentLabel);
			
			artsLabel = (TextView) rootView.findViewById(R.id.tv_arts);
			TextStyler.styleText(getActivity(),
					getResources().getString(R.string.arts),
					artsLabel);
			
			exclusiveLabel = (TextView) rootView.findViewById(R.id.tv_exclusive);
			TextStyler.styleText(getActivity(),
					getResources().getString(R.string.exclusive),
					exclusiveLabel);
			
			womenLabel = (TextView) rootView.findViewById(R.id.tv_women);
			TextStyler.styleText(getActivity(),
					getResources().getString(R.string.women),
					womenLabel);
			
			feedbackLabel = (TextView) rootView.findViewById(R.id.tv_FeedBack);
			TextStyler.styleText(getActivity(),
					getResources().getString(R.string.feedback),
					feedbackLabel);
		} else {
			
			// This branch uses exactly the same view ids and resources as the styler branch. A new
			// category needs a label in both branches, a row lookup below, and a case in onClick.
			categoryLabel = (TextView) rootView.findViewById(R.id.tv_category);
			categoryLabel.setText("ক্যাটেগরি-");

			homeLabel = (TextView) rootView.findViewById(R.id.tv_home);
			homeLabel.setText(getResources().getString(R.string.home));

			nationalLabel = (TextView) rootView.findViewById(R.id.tv_national);
			nationalLabel.setText(getResources().getString(R.string.national));
			
			politicsLabel = (TextView) rootView.findViewById(R.id.tv_politics);
			politicsLabel.setText(getResources().getString(R.string.politics));
			
			internationalLabel = (TextView) rootView.findViewById(R.id.tv_international);
			internationalLabel.setText(getResources().getString(R.string.international));
			
			economicsLabel = (TextView) rootView.findViewById(R.id.tv_economics);
			economicsLabel.setText(getResources().getString(R.string.economics));
			
			sportsLabel = (TextView) rootView.findViewById(R.id.tv_sports);
			sportsLabel.setText(getResources().getString(R.string.sports));
			
			entertainLabel = (TextView) rootView.findViewById(R.id.tv_entertain);
			entertainLabel.setText(getResources().getString(R.string.entertain));
			
			lifestyleLabel = (TextView) rootView.findViewById(R.id.tv_lifestyle);
			lifestyleLabel.setText(getResources().getString(R.string.lifestyle));
			
			scienceLabel = (TextView) rootView.findViewById(R.id.tv_science);
			scienceLabel.setText(getResources().getString(R.string.science));
			
			commitmentLabel = (TextView) rootView.findViewById(R.id.tv_commitment);
			commitmentLabel.setText(getResources().getString(R.string.commitment));
			
			differentLabel = (TextView) rootView.findViewById(R.id.tv_different);
			differentLabel.setText(getResources().getString(R.string.different));
			
			artsLabel = (TextView) rootView.findViewById(R.id.tv_arts);
			artsLabel.setText(getResources().getString(R.string.arts));
			
			exclusiveLabel = (TextView) rootView.findViewById(R.id.tv_exclusive);
			exclusiveLabel.setText(getResources().getString(R.string.exclusive));
			
			womenLabel = (TextView) rootView.findViewById(R.id.tv_women);
			womenLabel.setText(getResources().getString(R.string.women));
			
			feedbackLabel = (TextView) rootView.findViewById(R.id.tv_FeedBack);
			feedbackLabel.setText(getResources().getString(R.string.feedback));
		}

		// Row ids do not all follow the label ids' spelling, for example sport_row and
		// feedBack_row. These exact ids must also appear in onClick's case labels.
		homeRow = (TableRow) rootView.findViewById(R.id.home_row);
		homeRow.setOnClickListener(this);

		nationalRow = (TableRow) rootView.findViewById(R.id.national_row);
		nationalRow.setOnClickListener(this);
	
		politicsRow = (TableRow) rootView.findViewById(R.id.politics_row);
		politicsRow.setOnClickListener(this);
		
		internationalRow = (TableRow) rootView.findViewById(R.id.international_row);
		internationalRow.setOnClickListener(this);
		
		economicsRow = (TableRow) rootView.findViewById(R.id.economics_row);
		economicsRow.setOnClickListener(this);
		
		sportsRow = (TableRow) rootView.findViewById(R.id.sport_row);
		sportsRow.setOnClickListener(this);
		
		entertainRow = (TableRow) rootView.findViewById(R.id.entertain_row);
		entertainRow.setOnClickListener(this);
		
		lifestyleRow = (TableRow) rootView.findViewById(R.id.lifestyle_row);
		lifestyleRow.setOnClickListener(this);
		
		scienceRow = (TableRow) rootView.findViewById(R.id.science_row);
		scienceRow.setOnClickListener(this);
		
		commitmentRow = (TableRow) rootView.findViewById(R.id.commitment_row);
		commitmentRow.setOnClickListener(this);
		
		differentRow = (TableRow) rootView.findViewById(R.id.different_row);
		differentRow.setOnClickListener(this);
		
		artsRow = (TableRow) rootView.findViewById(R.id.arts_row);
		artsRow.setOnClickListener(this);
		
		exclusiveRow = (TableRow) rootView.findViewById(R.id.exclusive_row);
		exclusiveRow.setOnClickListener(this);
		
		womenRow = (TableRow) rootView.findViewById(R.id.women_row);
		womenRow.setOnClickListener(this);
		
		feedbackRow = (TableRow) rootView.findViewById(R.id.feedBack_row);
		feedbackRow.setOnClickListener(this);
		
		// The returned view becomes the fragment's view, and the label and row fields keep
		// references into it.
		return rootView;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Only set here, so it tracks whichever instance passed through onCreate last.
		instance = this;
	}

	/**
	 * The identity check stops an older instance from wiping out a newer one. For example,
	 * fragment A is created, then B, so instance is B; when A is destroyed afterwards, instance
	 * stays B rather than becoming null.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}

	/**
	 * Only delegates to the superclass; labels and listeners are not rebuilt on resume, so they
	 * keep what onCreateView set.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * An id that matches no case falls through the switch with no effect. Every handled branch
	 * casts getActivity() to MenuActivity and reads resources from it, so the fragment must be
	 * attached to a MenuActivity when a row is tapped.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_row:
			// Home sets only currentCategory. refreshing, categoryTag and categoryName keep whatever an
			// earlier selection left in them.
			AppState.currentCategory = getResources().getString(R.string.latest_news);
			// FLAG_ACTIVITY_CLEAR_TOP makes an existing HomeActivity in the task come forward,
			// finishing every activity above it, instead of stacking a new copy on top. The
			// category screens use the same flag.
			Intent home_intent = new Intent(getActivity(), HomeActivity.class);
			home_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			startActivity(home_intent);
			
			((MenuActivity) getActivity()).getSlidingMenu().slideOut();
			break;
		case R.id.national_row:
			// All shared fields are written before the intent is launched, so they already hold
			// this category's values when the launch happens. categoryTag comes from a *_tag resource,
			// while categoryName and currentCategory both take the category's display name.
			AppState.refreshing = true;
			// The tag comes from getActivity().getResources() while the names come from the
			// fragment's getResources(). Both resolve to the host activity's resources, so the
			// values match either way.
			AppState.categoryTag = getActivity().getResources().getString(R.string.national_tag);
			AppState.categoryName = getResources().getString(R.string.national);
			AppState.currentCategory = getResources().getString(R.string.national);

			Intent national_intent = new Intent(getActivity(),
					SubCategoryActivity.class);
			national_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			startActivity(national_intent);
			
			((MenuActivity) getActivity()).getSlidingMenu().slideOut();
			break;
		case R.id.politics_row:
			AppState.refreshing = true;
			// Same four writes as the national branch, with the politics tag and the politics
			// display name.
			AppState.categoryTag = getActivity().getResources().getString(R.string.politics_tag);
			AppState.categoryName = getResources().getString(R.string.politics);
			AppState.currentCategory = getResources().getString(R.string.politics);

			Intent politics_intent = new Intent(getActivity(),
					SubCategoryActivity.class);
			politics_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			startActivity(politics_intent);
			
			((MenuActivity) getActivity()).getSlidingMenu().slideOut();
			break;
		case R.id.international_row:
			AppState.refreshing = true;
			// Same pattern. Here the tag resource name and label resource name share the same
			// word, which does not hold for every branch below.
			AppState.categoryTag = getActivity().getResources().getString(R.string.international_tag);
			AppState.categoryName = getResources().getString(R.string.international);
			AppState.currentCategory = getResources().getString(R.string.international);

			Intent international_intent = new Intent(getActivity(),
					SubCategoryActivity.class);
			international_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			startActivity(international_intent);
			
			((MenuActivity) getActivity()).getSlidingMenu().slideOut();
			break;
		case R.id.economics_row:
			AppState.refreshing = true;
			// The tag resource is business_tag while the label is economics. The pairing is fixed
			// by this line, not by matching names, and the same holds for entertain, science,
			// commitment, different, arts and women below.
			AppState.categoryTag = getActivity().getResources().getString(R.string.business_tag);
			AppState.categoryName = getResources().getString(R.string.economics);
			AppState.currentCategory = getResources().getString(R.string.economics);

			Intent economics_intent = new Intent(getActivity(),
					SubCategoryActivity.class);
			economics_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			startActivity(economics_intent);
			
			((MenuActivity) getActivity()).getSlidingMenu().slideOut();
			break;
		case R.id.sport_row:
			AppState.refreshing = true;
			// The row id in this case is sport_row, singular, while the tag and label resources
			// use sports.
			AppState.categoryTag = getActivity().getResources().getString(R.string.sports_tag);
			AppState.categoryName = getResources().getString(R.string.sports);
			AppState.currentCategory = getResources().getString(R.string.sports);
			
			Intent sports_intent = new Intent(getActivity(), SubCategoryActivity.class);
			sports_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			startActivity(sports_intent);
			
			((MenuActivity) getActivity()).getSlidingMenu().slideOut();
			break;
		case R.id.entertain_row:
			AppState.refreshing = true;
			// The tag for the entertain label is entertainment_tag.
			AppState.categoryTag = getActivity().getResources().getString(R.string.entertainment_tag);
			AppState.categoryName = getResources().getString(R.string.entertain);
			AppState.currentCategory = getResources().getString(R.string.entertain);
			
			Intent entertain_intent = new Intent(getActivity(), SubCategoryActivity.class);
			
			((MenuActivity) getActivity()).getSlidingMenu().slideOut();
			
			entertain_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			startActivity(entertain_intent);
			break;
		case R.id.lifestyle_row:
			AppState.refreshing = true;
			// Same pattern; the menu is closed before launching, as in the entertain branch.
			AppState.categoryTag = getActivity().getResources().getString(R.string.lifestyle_tag);
			AppState.categoryName = getResources().getString(R.string.lifestyle);
			AppState.currentCategory = getResources().getString(R.string.lifestyle);
			
			Intent lifestyle_intent = new Intent(getActivity(), SubCategoryActivity.class);
			
			((MenuActivity) getActivity()).getSlidingMenu().slideOut();
			
			lifestyle_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(lifestyle_intent);
			
			break;
		case R.id.science_row:
			AppState.refreshing = true;
			// The science row's tag is science_technology_tag, a wider name than its label
			// resource.
			AppState.categoryTag = getActivity().getResources().getString(R.string.science_technology_tag);
			AppState.categoryName = getResources().getString(R.string.science);
			AppState.currentCategory = getResources().getString(R.string.science);

			Intent science_intent = new Intent(getActivity(), SubCategoryActivity.class);
			
			((MenuActivity) getActivity()).getSlidingMenu().slideOut();
			
			science_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			startActivity(science_intent);
			break;
		case R.id.commitment_row:
			AppState.refreshing = true;
			// The commitment label is paired with opinion_tag. Anyone adding or renaming
			// categories should check these pairings against the tag resources.
			AppState.categoryTag = getActivity().getResources().getString(R.string.opinion_tag);
			AppState.categoryName = getResources().getString(R.string.commitment);
			AppState.currentCategory = getResources().getString(R.string.commitment);

			Intent commitment_intent = new Intent(getActivity(), SubCategoryActivity.class);
			
			((MenuActivity) getActivity()).getSlidingMenu().slideOut();
			
			commitment_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			startActivity(commitment_intent);
			break;
		case R.id.different_row:
			AppState.refreshing = true;
			// different_news_tag pairs with the different label. This branch goes back to
			// launching first and closing the menu afterwards.
			AppState.categoryTag = getActivity().getResources().getString(R.string.different_news_tag);
			AppState.categoryName = getResources().getString(R.string.different);
			AppState.currentCategory = getResources().getString(R.string.different);

			Intent different_intent = new Intent(getActivity(), SubCategoryActivity.class);
			different_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			startActivity(different_intent);
			
			((MenuActivity) getActivity()).getSlidingMenu().slideOut();
			break;
		case R.id.arts_row:
			AppState.refreshing = true;
			// The tag resource is spelled art_litterature_tag, and that exact spelling must be
			// kept when referring to it.
			AppState.categoryTag = getActivity().getResources().getString(R.string.art_litterature_tag);
			AppState.categoryName = getResources().getString(R.string.arts);
			AppState.currentCategory = getResources().getString(R.string.arts);
			
			Intent arts_intent = new Intent(getActivity(), SubCategoryActivity.class);
			
			((MenuActivity) getActivity()).getSlidingMenu().slideOut();
			
			arts_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(arts_intent);
			
			break;
		case R.id.exclusive_row:
			AppState.refreshing = true;
			// Same four writes, with exclusive_tag and the exclusive display name.
			AppState.categoryTag = getActivity().getResources().getString(R.string.exclusive_tag);
			AppState.categoryName = getResources().getString(R.string.exclusive);
			AppState.currentCategory = getResources().getString(R.string.exclusive);

			Intent exclusive_intent = new Intent(getActivity(), SubCategoryActivity.class);
			
			((MenuActivity) getActivity()).getSlidingMenu().slideOut();
			
			exclusive_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			startActivity(exclusive_intent);
			break;
		case R.id.women_row:
			AppState.refreshing = true;
			// The tag resource is womens_tag for the women label.
			AppState.categoryTag = getActivity().getResources().getString(R.string.womens_tag);
			AppState.categoryName = getResources().getString(R.string.women);
			AppState.currentCategory = getResources().getString(R.string.women);
			
			Intent women_intent = new Intent(getActivity(), SubCategoryActivity.class);
			
			((MenuActivity) getActivity()).getSlidingMenu().slideOut();
			
			women_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			startActivity(women_intent);
			break;
		case R.id.feedBack_row:	
			// Feedback sets only refreshing. categoryTag, categoryName and currentCategory still hold the
			// previous category's values while FeedBackActivity is open.
			AppState.refreshing = true;
			
			// Unlike the category branches, FeedBackActivity is the target, so the stale category
			// fields in AppState are not consumed here as a category selection.
			Intent feedback_intent = new Intent(getActivity(), FeedBackActivity.class);
			
			((MenuActivity) getActivity()).getSlidingMenu().slideOut();
			
			// The same clear-top flag is used, so an existing FeedBackActivity in the task is
			// brought forward and any activities above it are finished.
			feedback_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			startActivity(feedback_intent);

			break;
		}

	}
}
