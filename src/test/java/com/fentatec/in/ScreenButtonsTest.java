/*
 * Checks the About Us and Rate Us buttons on the four screens that share them; every screen uses
 * the same ids, button2 and button3. screens builds all four activities before any click. Each
 * click's intent is then read from that screen's own queue of started activities.
 */
package com.fentatec.in;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** About Us and Rate Us, which the language, newspaper list, feed and article screens share. */
@RunWith(RobolectricTestRunner.class)
public class ScreenButtonsTest {

	private static List<Activity> screens() {
		// The feed URL points at port 1 on the local host, so the test needs no server; only the
		// buttons matter here.
		Intent feed = new Intent(RuntimeEnvironment.getApplication(), SimpleRssReaderActivity.class)
				.putExtra("RSSFEED", "http://127.0.0.1:1/feed").putExtra("SOURCE", "Deccan Herald");
		Intent article = new Intent(RuntimeEnvironment.getApplication(), FullArticleActivity.class)
				.putExtra("DESCRIPTION", "text").putExtra("HEADLINE", "title");
		return List.of(
				Robolectric.buildActivity(LanguageActivity.class).setup().get(),
				NewsPaperListActivityTest.start("ENGLISH"),
				Robolectric.buildActivity(SimpleRssReaderActivity.class, feed).setup().get(),
				Robolectric.buildActivity(FullArticleActivity.class, article).setup().get());
	}

	@Test
	public void aboutUsOpensTheAboutScreen() {
		// The expected text comes from the string resource, so the test keeps up with wording
		// changes in about_text.
		String about = RuntimeEnvironment.getApplication().getString(R.string.about_text);
		for (Activity screen : screens()) {
			screen.findViewById(R.id.button2).performClick();
			Intent started = shadowOf(screen).getNextStartedActivity();
			assertEquals(AboutUs.class.getName(), started.getComponent().getClassName());
			AboutUs aboutUs = Robolectric.buildActivity(AboutUs.class, started).setup().get();
			// The first child of the content frame is cast to TextView, so the root of the
			// about_us layout must be the text view itself.
			TextView text = (TextView) ((ViewGroup) aboutUs.findViewById(android.R.id.content)).getChildAt(0);
			assertEquals(about, text.getText().toString());
		}
	}

	@Test
	public void rateUsOpensTheStorePage() {
		for (Activity screen : screens()) {
			screen.findViewById(R.id.button3).performClick();
			Intent started = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			// Every screen must open this same store page, built from the app's package id.
			assertEquals("https://play.google.com/store/apps/details?id=com.fentatec.in&hl=en", started.getDataString());
		}
	}
}
