/*
 * Drives the article screen under Robolectric with an intent carrying the six extras a feed item
 * passes, then checks the texts it shows, its image request, and the intents its read-more and
 * share buttons start. Each test builds a fresh activity through start. The image test serves the
 * picture from a local FeedServer, so it can tell the screen really fetched that URL. The other
 * tests pass a null image URL and need no server.
 */
package com.fentatec.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullArticleActivityTest {

	/**
	 * Builds the activity and runs it through its full start-up; a null imageUrl puts a null
	 * IMAGEURL extra, which the bundled-icon test relies on.
	 */
	private static FullArticleActivity start(String imageUrl) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullArticleActivity.class)
				.putExtra("IMAGEURL", imageUrl)
				.putExtra("DESCRIPTION", "<p>Rain <b>falls</b></p>")
				.putExtra("LINKURL", "http://127.0.0.1/story")
				.putExtra("PUBDATE", "Mon, 01 Jun 2026")
				.putExtra("SOURCE", "The Hindu")
				.putExtra("HEADLINE", "Monsoon arrives");
		return Robolectric.buildActivity(FullArticleActivity.class, intent).setup().get();
	}

	private static String text(FullArticleActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheArticleAndLoadsItsImage() throws Exception {
		try (FeedServer server = new FeedServer()) {
			FullArticleActivity activity = start(server.url("/photo.png"));
			assertEquals("Monsoon arrives", text(activity, R.id.textView4));
			assertEquals("Mon, 01 Jun 2026", text(activity, R.id.textView2));
			assertEquals("The Hindu", text(activity, R.id.textView3));
			assertEquals("The Hindu", text(activity, R.id.textView_titlebar));
			// The description arrives as HTML, so the tags must be stripped from the shown text;
			// trim allows for whitespace the conversion leaves around it.
			assertEquals("Rain falls", text(activity, R.id.textView1).trim());
			// requested polls for up to ten seconds, so the image may load off the main thread and
			// still pass.
			assertTrue(server.requested("/photo.png"));
		}
	}

	@Test
	public void showsTheBundledIconWithoutAnImageUrl() {
		ImageView image = start(null).findViewById(R.id.imageView1);
		// getCreatedFromResId tells which drawable resource the view was set from, showing the
		// fallback icon is used when IMAGEURL is null.
		assertEquals(R.drawable.newslargeicon, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void readMoreOpensTheLink() {
		FullArticleActivity activity = start(null);
		activity.findViewById(R.id.button1).performClick();
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1/story", view.getDataString());
	}

	@Test
	public void shareOffersTitleAndLinkInAChooser() {
		FullArticleActivity activity = start(null);
		activity.findViewById(R.id.button4).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share using..", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The shared text is the headline, the link and the app's download line, separated by
		// blank lines.
		assertEquals("Monsoon arrives\n\nhttp://127.0.0.1/story\n\nDownload Daily News Hunt : http://short.example/app",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
