/*
 * Checks the language picker the launcher opens: its seven labels, the newspaper-list intent each
 * label starts, the share intent, and the analytics events the screens log. Events are read back
 * from the log under the tag FirebaseAnalytics. Each logEvent call writes the event name followed
 * by its parameters there, so the tracking test can compare plain strings in the order they were
 * logged.
 */
package com.fentatec.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

	/**
	 * Label views in screen order; index i pairs with languages[i] in
	 * eachLanguageOpensItsNewspaperList, so both arrays must change together.
	 */
	static final int[] LANGUAGE_IDS = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4,
			R.id.textView5, R.id.textView6, R.id.textView8};

	private LanguageActivity start() {
		return Robolectric.buildActivity(LanguageActivity.class).setup().get();
	}

	@Test
	public void launcherOpensTheLanguageScreenWithSevenNames() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolves the launch activity from the manifest, so this fails if another activity
		// becomes the launch target.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(LanguageActivity.class.getName(), launch.getComponent().getClassName());

		Activity activity = Robolectric.buildActivity(LanguageActivity.class, launch).setup().get();
		List<String> names = new ArrayList<>();
		for (int id : LANGUAGE_IDS) names.add(((TextView) activity.findViewById(id)).getText().toString());
		// Each label is shown in its own script, except English, which is in capitals.
		assertEquals(List.of("ENGLISH", "हिंदी", "मराठी", "தமிழ்", "తెలుగు", "ಕನ್ನಡ", "മലയാളം"), names);
	}

	@Test
	public void eachLanguageOpensItsNewspaperList() {
		String[] languages = {"ENGLISH", "HINDI", "MARATHI", "TAMIL", "TELUGU", "KANNADA", "MALAYALAM"};
		LanguageActivity activity = start();
		for (int i = 0; i < LANGUAGE_IDS.length; i++) {
			activity.findViewById(LANGUAGE_IDS[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass reads the intent
			// of its own click.
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(NewsPaperListActivity.class.getName(), started.getComponent().getClassName());
			// The extra is always the upper-case English name, even when the label is in another
			// script.
			assertEquals(languages[i], started.getStringExtra("LANGUAGE"));
		}
	}

	@Test
	public void shareSendsTheAppText() {
		LanguageActivity activity = start();
		activity.findViewById(R.id.button1).performClick();
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Check Out Daily News Hunt - "));
	}

	@Test
	public void screenOpensAndClicksAreTrackedAfterAShortDelay() {
		LanguageActivity activity = start();
		activity.findViewById(R.id.textView4).performClick();
		Intent list = shadowOf(activity).getNextStartedActivity();
		activity.findViewById(R.id.button1).performClick();
		// Right after the clicks the log is still empty, so events are posted to run later rather
		// than logged during the click.
		assertTrue(events().isEmpty());

		// Opening the newspaper list with the intent from the Tamil click schedules its own
		// events, one of them naming the chosen language.
		Robolectric.buildActivity(NewsPaperListActivity.class, list).setup();
		// Advancing the main looper clock by 100 ms runs the delayed logging. The expected list
		// shows events from both screens come out in the order they were scheduled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(List.of(
				"LanguageOpen item_name=LanguageOpen item_id=LanguageActivity",
				"TAMIL_CLICK item_name=TAMIL_CLICK item_id=LanguageSelected",
				"ShareClick item_name=ShareClick item_id=LanguageActivity",
				"NewsPaperListOpen item_name=NewsPaperListOpen item_id=NewsPaperListActivity",
				"Lang Name : TAMIL item_name=Lang Name : TAMIL item_id=NewsPaperListActivity"), events());
	}

	/**
	 * Collects the message of every log entry under the FirebaseAnalytics tag, in logged order, as
	 * the event name followed by key=value pairs.
	 */
	static List<String> events() {
		List<String> events = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) events.add(item.msg);
		return events;
	}
}
