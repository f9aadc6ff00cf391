/*
 * Runs the home feed against a seeded backend: its sections show, a card and a slide each open
 * their post with a view_post request, and the section's "بیشتر" opens a list that pages through
 * twelve added posts. The static helpers are package-private for other tests: listShowing and has
 * search the view tree for a shown list holding a text, scrollUntilShown scrolls such a list, and
 * titlesFit checks row layout.
 */
package com.nortavan.safiran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Home feed: sliders and lists from the stored data, a card or a slide opens its post, "More" pages its section. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
	private Host host;

	@After
	public void stop() {
		host.stop();
	}

	/** Scrolls the last list that shows text down, as a finger would, until a row shows exactly until, or 10 s pass. */
	static boolean scrollUntilShown(Host host, String text, String until) {
		// A one-element array, so the lambda can store the list it finds; the assertion message is
		// the text searched for.
		RecyclerView[] list = new RecyclerView[1];
		assertTrue(text, host.until(() -> (list[0] = listShowing(host.root(), text)) != null, 10000));
		return host.until(() -> {
			// Each step scrolls one full list height, and until idles between steps so further
			// pages can arrive.
			list[0].scrollBy(0, list[0].getHeight());
			return host.texts().contains(until);
		}, 10000);
	}

	/** Each row's title ends where its description starts, or where it ends when the post has none. */
	static void titlesFit(RecyclerView list) {
		for (int i = 0; i < list.getChildCount(); i++) {
			// Each row's first child is its card: index 1 is the title and index 2 the
			// description, as the four-child check below expects.
			ViewGroup card = (ViewGroup) ((ViewGroup) list.getChildAt(i)).getChildAt(0);
			android.widget.TextView title = (android.widget.TextView) card.getChildAt(1), des = (android.widget.TextView) card.getChildAt(2);
			// With a description, the title's bottom must equal its top, for example 120 and 120;
			// without one, it is compared with the empty view's bottom.
			assertEquals(title.getText().toString(), des.length() == 0 ? des.getBottom() : des.getTop(), title.getBottom());
		}
	}

	/**
	 * Depth-first: a later match, a child list or a later sibling, overwrites an earlier one, so
	 * the last shown list holding text in drawing order wins; null when none does.
	 */
	static RecyclerView listShowing(View v, String text) {
		RecyclerView found = null;
		if (v instanceof RecyclerView && v.isShown() && has(v, text))
			found = (RecyclerView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				RecyclerView r = listShowing(((ViewGroup) v).getChildAt(i), text);
				if (r != null)
					found = r;
			}
		return found;
	}

	/**
	 * Exact match through contentEquals, searching every descendant; unlike listShowing it does
	 * not check whether the view is shown.
	 */
	static boolean has(View v, String text) {
		if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText()))
			return true;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (has(((ViewGroup) v).getChildAt(i), text))
					return true;
		return false;
	}

	@Test
	public void homeShowsSectionsAndOpensPostsAndMore() throws Exception {
		host = Host.start(true);
		Integer[] ids = new Integer[12];
		for (int i = 0; i < ids.length; i++)
			ids[i] = host.backend.addPost(3, "text", "پست " + (i + 1), i % 2 == 0 ? null : "متن").id;
		// The cast passes the ids array as the varargs themselves, so list 5 holds all twelve
		// posts.
		host.backend.addHomeList(5, 1, "همه", (Object[]) ids);
		LaunchTest.toHome(host);
		for (String s : new String[] {"ویژه", "تازه‌ها", "ویدیو و صدا", "خواندنی", "نتیجه مسابقه", "خلاصه بازی"})
			assertNotNull(s, host.find(s));

		host.click("گزارش هفته");
		assertTrue(host.untilShown("این هفته نشست"));
		// The card clicked must have asked for post 3.
		assertEquals("3", host.backend.lastRequest("view_post.php").field("id"));
		host.back();
		assertTrue(host.until(() -> host.find("این هفته نشست") == null, 5000));

		ViewGroup block = (ViewGroup) host.find("ویژه").getParent();
		View slider = block.getChildAt(1);
		assertTrue(slider instanceof RecyclerView);
		// Cleared, so the next view_post request can come only from the slider tap; the slider is
		// tapped again until one appears, for up to ten seconds.
		host.backend.clearRequests();
		assertTrue("slide", host.until(() -> {
			host.tap(slider);
			return host.backend.lastRequest("view_post.php") != null;
		}, 10000));
		String id = host.backend.lastRequest("view_post.php").field("id");
		// The slide under the slider's centre decides the id, so any of the three is accepted.
		assertTrue(id, List.of("1", "2", "8").contains(id));
		host.back();

		host.click("بیشتر");
		// Twelve posts at a limit of 10 take a second page before the last title can show.
		assertTrue(scrollUntilShown(host, "پست 1", "پست 12"));
		assertEquals("5", host.backend.requests("get_post.php").get(0).field("home_list_id"));
		assertTrue(host.backend.requests("get_post.php").stream().anyMatch(r -> r.field("limit").equals("10")));
		PostListsTest.asksNoMore(host, "get_post.php");
		// a card bound again keeps one type badge: icon, title, description and the badge
		RecyclerView more = listShowing(host.root(), "پست 12");
		// Four children per card, even after a row has been bound again.
		for (int i = 0; i < more.getChildCount(); i++)
			assertEquals(4, ((ViewGroup) ((ViewGroup) more.getChildAt(i)).getChildAt(0)).getChildCount());
		titlesFit(more);
	}
}
