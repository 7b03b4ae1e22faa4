/*
 * Checks the newspaper list screen for every language in PAPERS: its title, which rows are
 * visible, and the feed intent each visible row starts. The screen has a fixed set of row views.
 * shownRows keeps only the visible ones, in ROW_IDS order, so a hidden row counts as absent. The
 * tests compare those rows against the expected names.
 */
package com.fentatec.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NewsPaperListActivityTest {

	/**
	 * Row views in display order; textView5 is left out because it holds the screen title.
	 */
	static final int[] ROW_IDS = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4,
			R.id.textView6, R.id.textView7, R.id.textView8};

	/**
	 * LinkedHashMap keeps insertion order, so languages are checked in this order, and each list
	 * gives the expected rows from top to bottom. No list is longer than the seven row views, and
	 * the sizes add up to 23 (7+2+1+3+6+1+3), the count tappingAShownPaperOpensItsFeed expects.
	 */
	static final Map<String, List<String>> PAPERS = new LinkedHashMap<>();
	static {
		PAPERS.put("ENGLISH", List.of("Deccan Herald", "The Hindu", "The Hindu Sports", "The Indian Express",
				"Kaumudiglobal", "Indian Express Sports", "APHerald"));
		PAPERS.put("HINDI", List.of("Dainik Jagran", "Dainik Jagran Sports"));
		PAPERS.put("MARATHI", List.of("Loksatta"));
		PAPERS.put("TAMIL", List.of("Dinamalar", "Dinamalar Politics", "Dinakaran"));
		PAPERS.put("TELUGU", List.of("Vaartha", "Nava Telangana", "Vartha Andhra", "Vartha Telangana",
				"Vartha Movies", "Kommineni Info"));
		PAPERS.put("KANNADA", List.of("Kannada Prabha"));
		PAPERS.put("MALAYALAM", List.of("Metro Vaartha", "e-vartha", "Manorama"));
	}

	/**
	 * Package-visible so that ScreenButtonsTest can reuse it to build an English list screen.
	 */
	static NewsPaperListActivity start(String language) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsPaperListActivity.class)
				.putExtra("LANGUAGE", language);
		return Robolectric.buildActivity(NewsPaperListActivity.class, intent).setup().get();
	}

	private static List<TextView> shownRows(NewsPaperListActivity activity) {
		List<TextView> rows = new ArrayList<>();
		for (int id : ROW_IDS) {
			TextView row = activity.findViewById(id);
			if (row.getVisibility() == View.VISIBLE) rows.add(row);
		}
		return rows;
	}

	@Test
	public void eachLanguageShowsItsTitleAndOnlyItsPapers() {
		for (Map.Entry<String, List<String>> language : PAPERS.entrySet()) {
			NewsPaperListActivity activity = start(language.getKey());
			// Turns the key into title case, for example TELUGU becomes Telugu, giving the
			// expected title Telugu News Papers.
			String name = language.getKey().charAt(0) + language.getKey().substring(1).toLowerCase();
			assertEquals(name + " News Papers", ((TextView) activity.findViewById(R.id.textView5)).getText().toString());
			List<String> shown = new ArrayList<>();
			for (TextView row : shownRows(activity)) shown.add(row.getText().toString());
			// The key is passed as the failure message, so a mismatch names the language.
			assertEquals(language.getKey(), language.getValue(), shown);
		}
	}

	@Test
	public void tappingAShownPaperOpensItsFeed() {
		Map<String, String> feeds = new LinkedHashMap<>();
		for (String language : PAPERS.keySet()) {
			NewsPaperListActivity activity = start(language);
			for (TextView row : shownRows(activity)) {
				row.performClick();
				Intent started = shadowOf(activity).getNextStartedActivity();
				assertEquals(SimpleRssReaderActivity.class.getName(), started.getComponent().getClassName());
				assertEquals(row.getText().toString(), started.getStringExtra("SOURCE"));
				assertTrue(started.getStringExtra("RSSFEED").startsWith("http://"));
				// Each key joins the language and the row text. A missed tap, or a repeated key
				// that overwrites an entry, leaves the map below the 23 entries checked after the
				// loop.
				feeds.put(language + " " + row.getText(), started.getStringExtra("RSSFEED"));
			}
		}
		assertEquals("http://www.kaumudiglobal.com/news_feed_top_stories.xml", feeds.get("ENGLISH Kaumudiglobal"));
		assertEquals("http://teluguone.com/news/tonefeeds/latestnews/latestnews-25.rss", feeds.get("TELUGU Kommineni Info"));
		assertEquals(23, feeds.size());
	}
}
