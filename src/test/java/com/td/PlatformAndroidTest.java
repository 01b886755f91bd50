/*
 * Checks how the game picks its channel and adapter. A stored name wins, and an empty name falls
 * back to the manifest meta-data. Each known channel name, in any letter case, maps to one adapter
 * class, which is created once and then cached.
 */
package com.td;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class PlatformAndroidTest extends GameHost {
	@Test
	public void channelIsTheStoredNameElseTheManifests() {
		// With no name stored and no TD_CHANNEL meta-data, the channel defaults to zhinei.
		assertEquals("zhinei", PlatformAndroid.getCurrentPlatform());
		PlatformUtils.setPlatform("uc");
		assertEquals("uc", PlatformAndroid.getCurrentPlatform());
	}

	@Test
	public void emptyNameTakesMetaDataWhileOneCharacterOrNoMetaDataGivesZhinei() throws Exception {
		metaData().putString("TD_CHANNEL", "kg");
		assertEquals("kg", PlatformAndroid.getCurrentPlatform());
		// A stored x, with kg still in the meta-data, yields zhinei rather than kg.
		newChannel("x");
		assertEquals("zhinei", PlatformAndroid.getCurrentPlatform());
		newChannel("");
		metaData().remove("TD_CHANNEL");
		assertEquals("zhinei", PlatformAndroid.getCurrentPlatform());
	}

	@Test
	public void needDownloadFollowsTheManifestAndTheCoverIsShown() {
		assertFalse(PlatformAndroid.isNeedDownload());
		metaData().putBoolean("NEED_DOWNLOAD", true);
		assertTrue(PlatformAndroid.isNeedDownload());
		assertTrue(PlatformAndroid.isNeedShowBg());
	}

	@Test
	public void everyChannelGetsItsAdapterWhateverTheCase() throws Exception {
		String[][] adapters = {{"zhinei", "PlatformZhinei"}, {"91", "Platform91"}, {"kg", "PlatformKG"},
				{"uc", "PlatformUC"}, {"br", "PlatformBR"}, {"dk", "PlatformDK"}, {"360", "Platform360"},
				{"4399", "Platform4399"}, {"xm", "PlatformXM"}, {"wdj", "PlatformWdj"}, {"fl", "PlatformFL"},
				{"yyjia", "PlatformYYJia"}, {"oppo", "PlatformOppo"}, {"yybao", "PlatformYYBAO"},
				{"huawei", "PlatformHuawei"}, {"dl_a", "PlatformDL"}, {"yijie", "PlatformYijie"}};
		for (String[] adapter : adapters) {
			// Upper-casing each name checks that matching ignores case, and newChannel clears the
			// cached adapter so each pass chooses anew.
			newChannel(adapter[0].toUpperCase());
			assertEquals(adapter[1], PlatformAndroid.sharePlatform().getClass().getSimpleName());
		}
	}

	@Test
	public void unknownChannelGetsTheDefaultAdapterOnceAndTellsTheNativeSide() throws Exception {
		newChannel("nowhere");
		PlatformBase platform = PlatformAndroid.sharePlatform();
		assertFalse(platform.accountLogin("alice", "secret", "s1"));
		assertSame(platform, PlatformAndroid.sharePlatform());
		// Splitting on the marker with limit -1 keeps trailing empties, so the part count minus
		// one is the number of occurrences; the second sharePlatform must print nothing.
		assertEquals(1, printed().split("native nativeSetPlatform nowhere", -1).length - 1);
	}
}
