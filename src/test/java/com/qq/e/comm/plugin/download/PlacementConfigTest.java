/*
 * Checks how PlacementConfig picks split ids, video ids and payloads from tplswitch, the ad's own
 * mdtplide and vdtplide, the placement's settings and the global settings. Each test writes the
 * shared GlobalContext settings through settings(), and resetSettings empties them afterwards
 * because the singleton outlives a single test.
 */
package com.qq.e.comm.plugin.download;

import static org.junit.Assert.assertEquals;

import com.qq.e.comm.plugin.ad.AdInfo;
import com.qq.e.comm.plugin.global.GlobalContext;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Placement ids from the switch, the ad's own config and the settings, and the payloads of ids.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacementConfigTest {

    @After
    public void resetSettings() {
        // update(null) installs an empty object, which turns the switch off again.
        GlobalContext.getInstance().getSettings().update(null);
    }

    private static void settings(String json) throws JSONException {
        GlobalContext.getInstance().getSettings().update(new JSONObject(json));
    }

    private static AdInfo ad(String posId, String extraConfig) throws JSONException {
        return new AdInfo(posId, extraConfig == null ? null : new JSONObject(extraConfig));
    }

    @Test
    public void splitIdsFollowTheSwitchThenTheAdThenTheSettings() throws Exception {
        // With tplswitch unset the ad's own mdtplide is ignored and the built-in ids 1001 and 1002
        // come back.
        AdInfo ad = ad("p1", "{mdtplide:'1005,1001', vdtplide:'2001'}");
        assertEquals("1001", PlacementConfig.getDefaultId(ad, 1));
        assertEquals("1002", PlacementConfig.getPlacementId(ad, 0));
        settings("{tplswitch:'1'}");
        // Once the switch is on, the built-in defaults become 1003 and 1004; index 1 takes the
        // first part of mdtplide and index 2 the second.
        assertEquals("1003", PlacementConfig.getDefaultId(ad, 1));
        assertEquals("1004", PlacementConfig.getDefaultId(ad, 2));
        assertEquals("1005", PlacementConfig.getPlacementId(ad, 1));
        assertEquals("1001", PlacementConfig.getPlacementId(ad, 2));
        // Index 0 resolves like index 2 in every assertion here: an ad with no id and no config
        // falls back to 1004.
        assertEquals("1004", PlacementConfig.getPlacementId(ad(null, null), 0));
    }

    @Test
    public void videoIdsFollowTheSwitchThenTheAdThenTheSettings() throws Exception {
        AdInfo ad = ad("p1", "{vdtplide:'2009'}");
        assertEquals("2001", PlacementConfig.getVideoDefaultId(ad));
        assertEquals("2001", PlacementConfig.getVideoPlacementId(ad));
        settings("{tplswitch:'1', vdtplid:'2001'}");
        // With the switch on, the video default becomes 2002 and the ad's own vdtplide 2009 wins
        // over the global 2001.
        assertEquals("2002", PlacementConfig.getVideoDefaultId(ad));
        assertEquals("2009", PlacementConfig.getVideoPlacementId(ad));
        // An empty vdtplide counts as unset, so the global vdtplid 2001 is used.
        assertEquals("2001", PlacementConfig.getVideoPlacementId(ad("p1", "{vdtplide:''}")));
    }

    @Test
    public void knownIdsGiveTheirPayloadsAndOthersNone() throws Exception {
        // Each known id yields JSON whose id field equals it; an unknown id, a padded one or an id
        // of the other kind yields an empty string.
        String[] mdtIds = {"1001", "1002", "1003", "1004", "1005"};
        for (String id : mdtIds) {
            assertEquals(Integer.parseInt(id), new JSONObject(PlacementConfig.getMdtPayload(id)).getInt("id"));
        }
        assertEquals(2001, new JSONObject(PlacementConfig.getVideoPayload("2001")).getInt("id"));
        assertEquals(2002, new JSONObject(PlacementConfig.getVideoPayload("2002")).getInt("id"));
        assertEquals("", PlacementConfig.getMdtPayload("1006"));
        assertEquals("", PlacementConfig.getMdtPayload(" 1004"));
        assertEquals("", PlacementConfig.getMdtPayload("2001"));
        assertEquals("", PlacementConfig.getVideoPayload("1001"));
    }

    @Test
    public void sourcesWinInOrderAdPlacementGlobalBuiltIn() throws Exception {
        // Traced precedence: the ad's mdtplide, else p1's placement value, else the global
        // mdtplid; p2 has no placement entry, so the global values apply.
        settings("{tplswitch:'1', mdtplid:'1001,1002', vdtplid:'2001',"
                + " placements:{p1:{mdtplid:'1003,1005', vdtplid:'2002'}}}");
        assertEquals("1002", PlacementConfig.getPlacementId(ad("p1", "{mdtplide:'1001,1002'}"), 0));
        assertEquals("1005", PlacementConfig.getPlacementId(ad("p1", null), 0));
        assertEquals("1002", PlacementConfig.getPlacementId(ad("p2", null), 0));
        assertEquals("2002", PlacementConfig.getVideoPlacementId(ad("p1", "{}")));
        assertEquals("2001", PlacementConfig.getVideoPlacementId(ad("p2", null)));
        // A placement's own setting of the ad-level key counts when the ad has none.
        settings("{tplswitch:'1', placements:{p1:{mdtplide:'1002,1001'}}}");
        // The empty ad value falls through to p1's own mdtplide '1002,1001', whose second part
        // 1001 is taken.
        assertEquals("1001", PlacementConfig.getPlacementId(ad("p1", "{mdtplide:''}"), 0));
    }

    @Test
    public void onlyTwoPartValuesAreTakenAndPartsAreNotTrimmed() throws Exception {
        // The global value has three parts and is rejected as well, so each bad ad value ends at
        // the built-in 1004.
        settings("{tplswitch:'1', mdtplid:'1,2,3'}");
        String[] rejected = {"1003", "1,2,3", "1003,"};
        for (String value : rejected) {
            AdInfo ad = ad("p1", new JSONObject().put("mdtplide", value).toString());
            assertEquals("1004", PlacementConfig.getPlacementId(ad, 0));
        }
        String second = PlacementConfig.getPlacementId(ad("p1", "{mdtplide:'1003, 1004'}"), 0);
        // The space after the comma is kept, and the padded id then has no payload.
        assertEquals(" 1004", second);
        assertEquals("", PlacementConfig.getMdtPayload(second));
    }
}
