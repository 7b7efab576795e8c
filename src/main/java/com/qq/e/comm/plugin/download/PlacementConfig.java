/*
 * Picks string ids and returns a fixed JSON payload built into the class for each id it knows.
 * getPlacementId and getVideoPlacementId choose an id. With TemplateSwitch off they return a
 * built-in value. With it on they try the ad's own config through ConfigProvider, then the global
 * settings, then a built-in value. getDefaultId and getVideoDefaultId return only the built-in
 * value for the current switch state. The chosen id is meant for getMdtPayload or getVideoPayload,
 * which return "" for ids they lack; no state is kept, so each answer depends on the switch and
 * config at call time.
 */
package com.qq.e.comm.plugin.download;

import android.text.TextUtils;

import com.qq.e.comm.plugin.ad.AdInfo;
import com.qq.e.comm.plugin.config.ConfigProvider;
import com.qq.e.comm.plugin.global.GlobalContext;
import com.qq.e.comm.plugin.settings.template.TemplateSwitch;

/**
 * Every method is static and package-private, so callers in this package use the class without an
 * instance.
 */
public class PlacementConfig {
    /**
     * Returns one side of a built-in pair without reading any config, and adInfo is not read. i ==
     * 1 selects the first id, and any other value selects the second, including 0 and negatives.
     * With the switch on, i = 1 gives "1003" and i = 2 gives "1004".
     */
    static String getDefaultId(AdInfo adInfo, int i) {
        // Splitting a two-entry literal always yields two elements, so both indexes below are in
        // range.
        String[] split = (!TemplateSwitch.isEnabled() ? "1001,1002" : "1003,1004").split(",");
        return i == 1 ? split[0] : split[1];
    }

    /**
     * Uses the same rule on i as getDefaultId, but with the switch on the pair may come from
     * config. The result is one side of a pair that has passed the two-part check, so it can go to
     * getMdtPayload. A configured id outside "1001"–"1005" gets "" there.
     */
    static String getPlacementId(AdInfo adInfo, int i) {
        String ids;
        if (!TemplateSwitch.isEnabled()) {
            ids = "1001,1002";
        } else {
            // Ad-level config first, then the global config, then the built-in pair.
            ids = ConfigProvider.getString("mdtplide", adInfo.getPosId(), "", adInfo.getExtraConfig());
            // A pair is kept only if splitting gives exactly two parts. String.split drops
            // trailing empty strings, so "1003," gives one part and falls through, while ",1004"
            // gives two parts and passes with an empty first id. Parts are not trimmed, so "1003,
            // 1004" passes with " 1004" as its second id.
            if (TextUtils.isEmpty(ids) || ids.split(",").length != 2) {
                // Reads the global settings under a different key, using the same position id. The
                // ad's extra config is not passed to this lookup.
                ids = GlobalContext.getInstance().getSettings().getString("mdtplid", adInfo.getPosId(), "");
            }
            // Checks a second time so a malformed global value also falls back. After this, ids is
            // non-empty and has two parts, which keeps both indexes below in range.
            if (TextUtils.isEmpty(ids) || ids.split(",").length != 2) {
                ids = "1003,1004";
            }
        }
        // Example: a configured "1005,1003" with i = 1 returns "1005", and with i = 2 returns
        // "1003". The built-in "1001,1002" with i = 1 returns "1001".
        String[] split = ids.split(",");
        return i == 1 ? split[0] : split[1];
    }

    /**
     * Returns the single video id for the current switch state, the same way getDefaultId does for
     * pairs. adInfo is not read.
     */
    static String getVideoDefaultId(AdInfo adInfo) {
        return !TemplateSwitch.isEnabled() ? "2001" : "2002";
    }

    /**
     * Unlike getPlacementId, the configured value gets no format check: any non-empty string is
     * returned as it is. A comma-separated value or an unknown id therefore passes through, and
     * getVideoPayload returns "" for it.
     */
    static String getVideoPlacementId(AdInfo adInfo) {
        String id;
        if (!TemplateSwitch.isEnabled()) {
            id = "2001";
        } else {
            // Tries the ad-level value first, passing the ad's extra config along with the
            // position id. The empty default makes a missing entry fall to the next source.
            id = ConfigProvider.getString("vdtplide", adInfo.getPosId(), "", adInfo.getExtraConfig());
            if (TextUtils.isEmpty(id)) {
                // Falls back to the global settings under a separate key for the same position id.
                // Only emptiness triggers this step.
                id = GlobalContext.getInstance().getSettings().getString("vdtplid", adInfo.getPosId(), "");
            }
            // Last fallback, so the method never returns an empty string. It can still return any
            // non-empty text that config supplied.
            if (TextUtils.isEmpty(id)) {
                id = "2002";
            }
        }
        return id;
    }

    /**
     * Returns the JSON payload for an id in the "1001"–"1005" range, or "" for anything else.
     * Callers must treat "" as "no payload". A null argument throws a NullPointerException.
     */
    static String getMdtPayload(String id) {
        // The index stays -1 when no case matches. Every if test below then fails and the method
        // ends with "".
        int i = -1;
        // A String switch matches only by exact equality, with no trimming or numeric parsing. So
        // " 1001" or "01001" gets no payload, even though each looks like a known id.
        switch (id) {
            case "1001":
                i = 0;
                break;
            case "1002":
                i = 1;
                break;
            case "1003":
                i = 2;
                break;
            case "1004":
                i = 3;
                break;
            case "1005":
                i = 4;
                break;
        }
        // Each branch returns a constant JSON object. Its id field repeats the matched key as a
        // number, and its data field is a fixed string returned as it is.
        if (i == 0) {
            return "{\"id\":1001,\"data\":\"W8IBAo2imp2bwwBrwTPZrYZMoXFCrVV-vIT0IjWqxy46UZKT-fZkAorXic5ZIEbwlVetLTh4VQc-6unJk1Dd-qpZt-0YggVfmTaIbNCWE4mlcZn6496mbGNWjFOhzp2lg1mMNkctl9TBKW7fZNS9QbcMLQ8cXv5kbJzJcpNomlFjAW91cBVKVyKy-5a2JM7eJWp1OasnelrxveTiwf45b-4ElhUCSjGu0DghgYpmquyWdtLWumpe3LUkw1RI3xp0ce0IqXfD_XkrNv7FQiYD6-69cWgfsRnEindgGxWQIEuWhmvjBLyrNW7u3vlbBMfVAJFaLtS5xP0QY9SIT0Brcd-JexxuNhxGre7o4cqDjhgy31svkBzUqewZTWMzn_vAtDbvbhO0jMqhDMsh3MUT8NFRZuM8vaqS6O-4SwwL9Dm8QkEsn0UxxkUw5lUtkLHN9l-Hn0bCvnnsAHvyBF42ZNG5bh1DfQ8tdOUeqk4V07x_N8TL96A4MZqJ8-gzOe6lG6K2sZEOJariTPpITe8WBOAT0tZ2JYj_jfepLc7pBRRo5ycRwN6hlr-ENNTHXGSbQ73DgNCOoJUBbRaT1HY4tIkLsku10KbH5V2_YZ7SJXf7KOA5oflaa3KdWERHOBUFSrEaV9-Tawe8RpHaaN8YIwufvg0Oq2RgbAPZPCXEDDsX49xk0SBheKNbJK4AO-wJiMeO8pOmm3dmVxmJTBd2jnKENwn8ALhaPG0gd0xBUR4AR5h2vCEP_ssnGzK9YVl3PKmLNJJGtzyhYAfORJ4MR9raV1WaRuqGrWr3O0E7TwayZC0zPLekFONbXsIuXhshn8vooYOYq1DsvFCv2877hpc9BvhWrcmRuuwrfnupDOrKK-wFs-_sdZNx4B_b2vUBIht6Bn_wRZOPhCqQOtBWSrjRBqR7F8SIBNYaMSrSS_bKDf-31Cp65ADO_9VqvNA1On1CpWIVUmliFWuMCGJZV3VJ_GTsckXd0OHNceIEyszgzMu-1G85Mbl6ogBVfzY_EWUiifLUga57_vYGy_7C11by0NwOc1K-4PP5HaAOkxSID5o8r4YCtQu0--zoZBUmky6ybhBBOldjqTwE3RO7w08V_Ookq7KNRKkJXn86GYOl9HWdU8zjRfkynPhEi5JolCSINa96Q6HwDqSFBAb37Bnl_97NwV5odOEfl6eSB7nN7n0e5sCBcw-XXYqjVhotUS91-40XHCZ7R2Ln3-NfxvluKOzLqbP5qYayLKC-xlymB4mHZ7rFD0RBY7JffpUbfiaBa6EHGXWIZNvsGOUl3ZTa5Bmk4b0yDdswIDvN3SoQUm7u-JrpXIo1USlv3OHM6xMvdeDnME2AMTW9fzJBWRsh1OrBpea0U92DYbiEFAOxOjY-giQXPiYXnmNFvSdwLgImli0NkhGXhAm84hXzRk5SmXSRS5foLOUdjDFFi8SkFlkDaeM7MuDJ87dXs1SKO_dSuGCaMb3ErORinIrKbzzTcljOugvx-8qPI8H7Tiyigmve6Jt8l4cXF1mk3ZtL-Y-KZjKRG4V6HdawKZNd-NfEU286QXOapclSNtqlJgMrUsX_RrTY-yAlCGK_FRsnyaP93ZWbWrjQmwJXlUTRnQPvMfo7n67pSC-CNErZ0yxgiGhCK-9sbwZxomht12xFutVpJpsMmPSXWOpmDJIPRAMVxnCnoJHGPIqd2CNrbZsVGB15MH4tkmoZ-ZM5BJ7IoLmV9s6f_lvfjDFsnmAWs2SHmA52_kRfQ1Dr_ZblVQgmUN4fJ6m-fdUmY1U1xKOCARd9g5cBGI7z-Q7Ey1Iu3inMcNYfWF4vv6UQi6dbfFwbvc-VR07W2R8T_1BJZCbZuvpKX9aUOhLRKu1MiycKsD4o-Do0G-2Hx_JK9UK9jNvP4m6BM5d0OPiWy9CyBqDK3-fLRA\"}";
        }
        // Returned for "1002", the second id of the pair used while the switch is off.
        if (i == 1) {
            return "{\"id\":1002,\"data\":\"W8IBAoF2vZEePPkd-b7AEPq8uQFq74SGv6msEI9UKeixqe3U2scrbL2chrL6wVy9efIL3J9x8pLLMU1sO4kLgxZrgMqu2wesIWFOGcHJUJyi9HarrL6hjerQHUa6nOzm4nQCM-lzw5nuzShDsg4yg2cSkfTAulVoIIK2LlCtAC4X02_YyDG18g9SrgDj0HTRJ9cJxaqrdpxw7TfsX2oKKZJv_JUSV7BXFFR1B35XwH-i-reYT-A9iez0iMqgD3mmEx8jf_KceolNF0WE7VIpoe705sxGwjFxzorT0gbykrbU_tNKmQhA8Hp0z4j4eiV5HrUZmdPOfVNYzEnA5ZDBA1TB-XTogUiqlwbDNCDbuA_j5UiWYs1koQ_mLaHTOC-IM6pXc0e5NygjDaI7fho_EGUdK62FvxJ79XaPI-idMzQLxxcjfBnFr0MIl6E3f-l_mU7pVWjRZn19GsnN6-X8odzb0cYWB_285Aw_vniizJZEI_0LxtKY2mQMY9ndCuRJVHuFVbmDIZV8RU1QHU2q5Qty9T9onBNb1aHssmrQC0Xlq2RJT_YvuL5mMMuMzO7WktbRRcaR9hYFR7Tl0F7h0HRaQjkP2oO7LifOVkigJPzkZGn-tnxXhj_myiM-sKcEm5vAc-42q6CCBOfyRveqHE_nF6B-u7SlCJHcUU46_VVA-37HiOu5wL8fRcpKuirfw6Mpaf6kqm7lqjEpOU43IQZxtHpJU4bdLZoJSBPWDyqvdaHEqK8I16Pel9FETNrS7icXyFLGEZLj-wyyQAdSptJT7jQkb2iwHic06YmL0jiLzGc-9TVuSVZlY6eHUlM45t6AiMTeUhcNbShUC0JJaUBgNCLyO0FqHGwnAgPyes7raV0Pp1mnfYp_XPfGGm_X5HvEwR3nPbJz2WMRJ8vTlebiqnuJCj2QMHcIfxkQ6zGidIP3oyiWfpNd10IF9zYYvd962zEZsWLan74S55svHtnjo8eCa4TrUk2d1tZxm40I-J1HRvMx1-CadGvBx63b5toVe501eGiRhpPSy9-1knAhBuem8z9hJ7DV8jo3EqX_9xCzT2FGUUgc42ldNhrKVYHlWii697GSvGkiCNabArOZxbgbrKNn1JhUWJ3TjzuajsxAV_Bw2p8hUcpWpSJfY1nCzy4yGIkKVTskM_y-XkqcDZZBt7x53Wjnys18SbhFisYyvPqaRFi87xJ8UZrhkM5j2isZgQchcmakMnEvnLqcWTLK5M9z8kaoXG8hFK19Yh00UJVkjmh2P4Yx-Xp6Fvbt_-63U6j9Bfq9TuiA-1R8jqne6iPhUdAWS7avP8YfpDAng6OKpVEnN9OpixrsccQ8V4psfArchZ71vZ4tDnwXg8M-Z_diJp4cKsQeekIFF-m-iZX9dv8p1gautDD0LBzcSPdTaexaEmnob-zrJNXZZkGmUlUggt3LRHnd-iE9NYM3RTMLJt6brNDiyzM1XJPmKYyw1gWZ0QMLaUiiBwUw7KxeP-kXUboM0nWIUfRju3fMZexLGIZ6hoCUYfcd4ue_8dCn1ViqW-Ou7wNmpNljTL7dXtvswtU3VyWhAyoORgu6PAwIIP-KMUPr9-wP616YmE0TVwB5FzKWvTiRUOg7yEnP6FYScqxNZszA0e-duZAejHPk6mRJmKegEjFKkh-sU2F8z33YVKDpLWPjzkW6rpEuLoHEOB9D6OrEygQWY4hIIOQo1Xj2NguBU_R6BdMEvdUpImh3HP57QxzvVF5aK6k\"}";
        }
        // Returned for "1003", the first id of the built-in pair used while the switch is on.
        if (i == 2) {
            return "{\"id\":1003,\"data\":\"W8IBAvyCraYbdvejPDVrfADDG4PPmNFlwnhVLVegCENRdgQVq1HeUNvtaJXTeogDtgCgq7ED14u1KBFjazdo1SbTIjNkcVRXlS9sgAoYK2HeH_c6JF7s9Z1HCtxIl32lRcKLk2YuiYigOIyFpFVJifw4O7yFGAJT35fzg6-cOm7qgDUwUKxhKcXwCo7s-CMAoBjBpmUzsvyLjKUD_RT0hoq4eesg6FVZHnNcxInfDsK__fs1huKtvJp7MqwMxbeSiS0g_l7VqYnHIhBAfRrQHTY6ldq684uXzqtUNDOU6KzfmgvFCLSXIfkNcdYD_9LiVPhRFSYNam54PQdYlzlnNlJAy1Aqrc8J046pEzNdTavmPAACuiLBo-XytIjjnoY0uavBXBiCMgMGXPJHeRqvaagCpdhOPEvSZkcNZnM7PU3or6KmrGRAz9dRnXZcn5r_9NbTQVou7LMtk9H_5nu1u8Uym9BgV_j-7lPwkf6eSCtDA1F5zgYR8EL1-vja3guKDh8ZCoAS8P3rPDfP9p0Zd_NN3QrNu1OpLjUD49rbRo7SWmPQtiUcQ6WcG_mCx-94ryjZhD8PaiDANr4HcMoBveLeqoZSeSWpfOkM4SJdsagKgMcbO0zQBGKXbXcBAsrJkKRlBP6NZE61rC8g8YILEDlPqPBlQ9LDkachh3I8sntR7OkY2SwzIf25oyCnaduWwJrsbuc8MYVhW5EIyqMoejRhgcAhf7JVs3zb2ggjlNY62_09D2jKr89nlcGjnsV8yDb--_b_siK_QMg4rB12Z8QBGiJ--2KPt-yWXgfLrdgHjmyLPSMFRf7vO6sPLwy4lgBvXBFDI0LBA4MzeB7ZnAL7WQuXssNyfib-5x7X2MwOOj5YfF7OB2vUKdcWMt2uovd1dFWyWCoT5nnjStQcIMyXy6QZFAWBZovScEd8ZW5vUaobcIE88r1hUyO5Z8bxE-yY2ZkppYLYXe5a4bcJFjIlL7I8awM_MO5d0OW9M29JHOJw9Fx6VBIwAiIHysAEjjZHs6Bzj9uQ2mPYjrUs4cM5y-C2qb9XaGMOh6CW7GqE-LEkyjgUpaRKVYTC03Vq5g3dOaAHdoOg4uUTmwWJDukGmc61l82-BLvUY1qdxb1UMV8tty9yGYQaNESLww4PSZlKSrRwt8oL_bBEX0_dA4rHVnBMAVPQPB-KCYxw2BB6_Ryg8y6-7NE_4-Hj2AIVF9wWPiNoUSiBTeskHw9Inf0_VAl6kHA0lchYRXtd1W_fLPMUkvFSEkfMADHPDXi2EdIjVvop_gElElUPkBcHNLBK0CGKDEsYatBV2wC8K6BBvLxH14-1uOg7nVH5acIfZ0war-MqKts_ZCFvHr_PqH1oITTPcZVQrKgRK44dS1a9co1BBv3z8GrEey1sggI06drFTrqHB6kMT5zoModkimMoxMKaiZH5NCNGipVmXEeSGGWyRspHItYnpVWXBVBTv4jUOAQbC03GswF0jBzMVJxuh2NOmr5NwMjgqkchzAcIOoAVRDy2T86NGUXpd_tuHlrzRVjSoXUjGly-_cFva-J4bDo9kNbe5HI7fmoLPPSUFeS8p5gF3vICPK3juxtQDYXFWRNxc40IiXvef48-8MKjtcmpvBOtuha2nKNfpiFqh2M6RXHIfXXqLsIcG8EnZxhQXBQUkw2kEu1STA_W4lLaunI89Yp2AW9eO-YRYc5d2KybixyQWRwSaLJE8IR9SKpvW2OXHrghUfOom2YYwV0SaXrCGkyCj36TKFFMWU9P0VaigumP6ryAEzr_bvMsitP1PWcYWH4FIOz-8V846UHULGKkOV9TS7O29KARzCKMc-vwZfe0aiiwDnz8xrkq-XnqUOReIG6d0F2mUMnW9NjM61Wavs-kMpzJnD616M8FWeOP\"}";
        }
        // Returned for "1004", the second id of the built-in pair used while the switch is on.
        if (i == 3) {
            return "{\"id\":1004,\"data\":\"W8IBAlcgvZSHISzFVTlbUbMuL3_cPAsRey23Nqg3SoTXrDJ2uB_PCW9_dOqhTJCxDhi5wSswOC527vCw78nbRJnhQZmS2F4i4RaRrqjZTumGLPhE35f6o6HivCLyRv5_tbDD3z2bkqcuqLZx9DJjHJnBLEXW53QbZ1MHwAAGBliHvQd2D-I0Nndw1f5gkCv12BBgmUWZvp-drIekfUQCZOHzGQzlBWNxG4wfHU1KpYG-MOEe03ku7t7w21JQHgFS6Tcjy8dtiJzJJr-wCymp8S7QqH-eBxNHQFIuUwUjPRSTceX-vL0D4IfucoSL-9ysbNDzONyAZIpd-mVtNU3Pk7Oesg9d2L501gw_zQmVztLXBDlmYyeZJTWPAtgncvfvDGbxve6hU39ype6LMjTIqjruvyvSAaWlzAq8eAPiQqiJYJpCStEbzq8lU7e6J4fPSk4mrWDnsRUjDf_3MvVsH1tQkqZleL2UnzSBTU86ZYPC3O64uZyo3kk1U68WyitLzEwCNAZq9Yop8fyh9xD7illhtPEaWzFdTeuM_s_GSBwM42xu6BiculWSZpTnEHj7H_nPrmh6UAL9uCGYWoZeuSYBv2C0YnTGbtCe6h51TNuwdY-2jcxCifZWXw4-QUbLygcNFci3U3-_C-1oiPwMl2G-AkUfWV74TrXknIs8DuYWJWe0Y0BZ8rjb3ocILu-GXv5n6JO7bkEed68_FWO_5qHatjxYF51dAaA4P-OxxkVVwoguMqu1k5vY1y3egijlTb-jv3yuvIYlVPj8TgSTjz10OCOsrZWo18iX3R8anA60S8_RC1gLJOq2HEESTAwvMDJXk8CnQRhSyEVmKvJj7BJCk6IPAlLHa_Swn7RSRbXjgq8TnttNDDbEnYeRMnGUOdnY4cf2wt4Mf865_Bib1EU8MlqYC5HCB5qhHjm7V7lnbtydJLX4LomwMUMD16lWKLAGjqUWDwkGmcGowU4NL-d-4JOwBi6WULoWvNIDHDI414B19fNNQ0VQYPOowiB_LfjrkcqyicjyysnEtrD83fEvHLWBbwdKFPxpsGK9jeBwEWjLdNjWyZfqmTC2vibAUh2--_lNm9L8GB6V__cAkYvoXSQpof6m3IUu1UcL4iQDVCgCtUHFlhFu4hVYyFCADLTQKwwjwrzCz77GXlPf0nUs0jwa_zNCLeg4VLC6J70eAa2R4y9oFzUNi-bBTwOxXNt1zFG_PRmocKcLl14yM3zDWBtPwBUfWqeoBviGBpLB-OFsD0I5EojskmOzzgeiNarRLCiWoGj3JtX7OGIZsVM6097L2myW7NVMKU_Y1S_036XVWWNtEPBlJVDPAmyI8m2DBHlU3oTcR12WDTOfxKbYJH69PjKqyvxh9jWsF0vonabjbyXwD7_Pz_BrrJ77ZDkD8RCS1cEg7NcLUGzWMNbZaahQbl6-p0PKzLo07DbCcwH4ftFqJqoJcn7vUI2SdbPmWyfWMwidJBHIDr5dfQHzQVq6jJRC4Y5j1xX_zLHW67oNnMtnGVI3CRfB2N5vgNR4HiuQWC12pNAjHY1InvErj8mTYyDoAo8M8Ah8zTiuAqpKNTH_3mHEyw4mtU8gHHhKpkACFjJg4GTIoL9UBQOB5fecesyq0foIL6pq-vbHGx1vmU_Mcahhfbys_CEkckIGpZwzvb7zKxZyT2yxKx9v8in0jhSB0_bY9jkiQ1YyXJ4cYWZbenWMxl6xVXkO8tw1-Q\"}";
        }
        // "1005" can be reached only through a configured pair, because neither built-in pair
        // contains it.
        if (i == 4) {
            return "{\"id\":1005,\"data\":\"W8IBAnxsvGSSXmGqcaHrkz50YCzMnbOiKN7xc8Cl2U-hG5eB3DCGOuZSlzrK_C0O8sUdUAhDUhENYs-kcItyjfqvGThTb1BeomhmFybIxlsmPpuAlxo5t-ARrFDcCSpiZF8xi9Way_c1C3uefdtvp7I-VfO9CKGBWDID2VihkWsXM5f1bzuR_A9VwurG3tUDUMDPUTeeliLtINdujfsDbbGgf4vAAfXvaS1iHdGoXnznQkA2cNAPd21CEDwAb6pJXbyEl1P3kWv1TnY0-gFW3MNuRT6BgCnQl5Us4nUZ8MzuhGCdNXeC35caAhE-74c0-5tEtQ7HxVgRAHBfk9JuD4cIid_RBrU8GF8oQ9gBo-_VC9NfHRPfWNK9-FC3gRD9vk2RqcLxrnQoYAL78gp_gwaBvgYOGNMgkp4r6qASZoJ_vjC8P2VLWZLs_-W8XtGL8PF0NUN3UP9CdbqEJ4vfK8sWYmxVO_9eW8UEfWSmzpJm60EGSlH71wyN8y1LoSlNzfY8qug8PSvwClR77qQ9rM3r9Kc_6hCxyHG7_jENezPEwYNF82XQoVX76jgvbMbDBD4Li5TouQpOddok24OiaT8pJzqfAKPmiruE9RlhTThcqhY3tRRkYMRDwt2mTJLvr5DBrOTVJjnR76dzQ1xQ0vocRVWEJMsa0tr9L7BcnvIpLs5tmmQmAt2wrQ63X0Nb4QvnkdGqRnBJSBhPjtOEmP9ISTTrFnAFygUYpdwqK8zQM9ShlYED-Mt747twqHjj8tBPlQIpQ8Wk1bFMg_HLqDTm2nqhe75LfFvfwCce7RqVTeP4nrZyQOWcuCZCFV8eutioussJpbw5IwamGXJtKz-DYwpTDVS6p_8GXxHERxHx_D9MVM6lggFyBbDW32pjMgZBTLIzYXIRmKsgw36n4GCRXoW2YEeUucStX_bDIlPaUFNYf-w4txRM7vTZW2HQC72QYo9MtHVX4SmisBZLEcE3bvVARORPN_bU-EcEtDTk78C-FlmA-I3fUvTwssOBI-cPYNlxyciLMX_06znHdz1zeV2WT-nEO4wxtUtIK5RiWFA372dMH3FH9M_jFogN_BQkH1C4YggHIztghm2gc7y_Ju1clHAYemrEK1-lpb6SqyL9LaOyX-X2tQuBd7bLzoKgxRl2W5wZWv3YId6glyLnScEyozeYD6_3_D923Zk6gxnNZo-tbA4T-LhAu7LEQecR1t1izejUR36Q3u4JOGeRCqqwNZ9-m0yBj9wL-AdkT3l76Y3HjwOYCyzmdEvnQzLZTx0F8RRDnBiQwxJMW0MZBNvvQ-1MwGPwr37qb_Z5cWlSRA_2VC8Y_2BTM8gnQNflLFJXH98OjEQVoJuc5eHyoXoPSZseGIleEfordf54asvHPBOZcatUwCQucrFbuB8xR94n_I8BaobbeDXE7-qwA7m7APXDxqcHQS-4AfC8vrBZxahwBotQ1FZmWRj5EYK8ntkwiEKQ3H5bbewCGIirr_IG3aJ2q1Y9BA-55YgdFFYUnxOFrPMlLowpKRGEQ6nnEz9Y9kLc0ucKOpn5WWhn06f3Ez99rhlOdbCxV2Sq5OgvbZhUKfVnDfljo39kgvUyHxEQ2BzH2APV9psT8iN0fbBUldTRd7TCC-pZ43EfcG9NvB1c7j3RCGyYbXbVVXU_u4Row6zvnehc2n12L0qBNeFsne9WAFpif-5qwnMlchzKgRxgUvCqXapxJG2Ve9zGARo_LEVhB5RoVSC43OaHv6p4_EOSD5d28AjxjIIv9WtEUnaUvtkDgkcknBSZTYjIda3pgd5z35I8D-JsDzB1K5pkCj9gLvyLNOqws2MN-dmOk0qzpuHHIsbEkrhJX6lLhyP468JT2VJiRkKKsp0D8tq09fcAlJ8NZrDK_2Hhrl7nNA_ta3I29aXFFYIqO0Cj6Xffppe-hkhcTKX6552lS0Y\"}";
        }
        // Reached for any non-null id outside the five cases. This includes an empty string, which
        // getPlacementId can return for a pair such as ",1004".
        return "";
    }

    /**
     * Same lookup as getMdtPayload, covering only "2001" and "2002". Any other string, including a
     * configured video id outside this pair, yields "". A null argument throws a
     * NullPointerException.
     */
    static String getVideoPayload(String id) {
        // -1 means no match. Both tests below then fail and the method returns "".
        int i = -1;
        // Matches exact strings only. A multi-part or padded value from getVideoPlacementId falls
        // through to "".
        switch (id) {
            case "2001":
                i = 0;
                break;
            case "2002":
                i = 1;
                break;
        }
        // "2001" is the built-in video id while the switch is off. Its payload's id field repeats
        // that key as a number.
        if (i == 0) {
            return "{\"id\":2001,\"data\":\"W8IBAqQHHQp9K7l3XDh_YcVs3gLTqvHORdEOJ4fFqQen_eelEpGNa6wEY6N8WJqwqi0CpbwpI2tGCLAZcoNMsQAwcqwtA1s7DO4hqkZIR_fubwA8W7HhWXy0Df_nk63DhDAiuAVHT9tK-m4L1yXTfJj4OsqxOD_eoSQZFq4qvvl2HgFgxcaqvKkDIhpRydVXvoPtDCIM2rf5bMxRDp2SPjntivWLu0Rzg-d_uXWtbB0iN8w0pc2SWb3M5HB0nzkV2Q0pAqW4s__kcoTp9CV-ysQts0gumyJii_vilDo9JcCxTlmMajWzYKOC4C4JQp6inba9_qIpYjUM1jLDdlyGaSs8idiq9LAnIuNslUu9gC9dEfgd-Yqlw8PCoMnWiRF9AHqfrXX4MIF4ZacuUZcQ7o3qZbf2ZTDkQzHCWQk-THJHbhHofpCVHIGV9U-Niad20jscqBDkSGujX6pS0ySh_QwjzhHMPFHqCnB4iICVx0MLj5iyIds6cuKRfIm6u7rKvbWyeCJvVAHvGtfvIyHyX5hO95lGJ4elgnaI7pEzcr5g0NbO9GdaOmKMAUEF8ZN6lUr6V5hy2n377VSi8p5DM56lo42g0GG7ZKzmkutng_ZfzmoumHZJ4prJ-_MctQ1_iZ0-PHiyqrFYDd1X48KOQk8cEK2jRfpQnJr9-V0FX-WEqggBaqJ7BzeHX20rZisWj0s4T4p603K5EyPS89QRpWlgVuOsbMP85XpeBEiY9jgihV9OLoeFD41uuqkExQ8Kdc480iEwcJW2wfTjituC3_M2jacJpnSMdFMcuJLw4A5cW55vQcG-lc3OUe0Yb6L90XsdHtv6IQcNjTq0K5fZJ7m9lsfkW6k4VguHq0JtzfvtHQ58ltL5b7fTUxeF2NeNM_esov-V276unBxIq7oPC64bnJf6yPV1FAsmKYOHRfPMPVF1znPaG71i33JNRMmy9tpiePJ6Vt7elIF4RnWLmsIPtkGJ_Tg9nZ96bQffpJlu-qAkrjvlSrhGXJw__KE_xLsy1KvcfMEOTCuRNCpIi3NmxJgVP-G8QBVvU8LKESLIUoiexoJAfF8e8bs2V-guwCmCHtJQ6T0Rxe3FN4svM8FlvOF2mKPVZmBqir_xPLfcbeNzjSqPqjBgSAZY0PbGRQbnL5593cF_0nx0hh1yETrpZChXIfgC1PxZLSze8A7dRFyIkWZ7jdVQt1IEpifJuOqQ8e8cCOYuzYrqCyTim0daMtElOsEdouzoxVeOGQSjTrVCqzsXselc7VeIDBXsMZhnoox1gAXkVK4uGEQhKhaSVv77PXra_JodWrN1J3INxB6nAEppEKMCQjJqE6PqmuXBA9So1apu0T4A1-oX_-glKLiwuETDGQalU0lW2bVcqj__djuVl3lJ8FdIKgnJKRcYr0xn9P6w2jj0q2z5q4I29XmR52tvLD9MpnNNK2PhTnVCzgK7swBpuYxLvm5vp0pyv29iS0dnYy4zOtDdhJhJQ4vW7oLa4uXvh3n0hUanThJRNoKK4n-5hiTa4YoXEELeK4RpfCfTzWiPAtDC57r4gWGXuRXfgqu4MHMDM6juCraS2QOEnEq9SiZo1PXfPgHh9dHx6s8L_GxTwnYJEorO38_WPhfblmdshaIIhwi2aOgaTiLg3SFrggtsm_KQ3D0kZZyUops66A5jTX4hhsP7qP6U3nf9-vN_1C9lyNGoTcfOaBoXr7gJTf0Ti3nT2IxpiKlXRRwzcMsf11ydepJvfXo8CBa9c5_evNuetHbH4SGeCXbCwvRJ9Fu2P-dGsmPAmq3xr2rhi_q_xFRRDHkog0GoYONOkIs4lw8HFkyIbWsZ\"}";
        }
        // "2002" is the built-in video id while the switch is on, and also the last fallback when
        // config is empty.
        if (i == 1) {
            return "{\"id\":2002,\"data\":\"W8IBAqQHHQp9K7l3XDh_YcVs3gLTqvHORdEOJ4fFqQen_eelcw5h3S6pSCnObO051e7TMdzH6rq-g-1Rfg7R4SLiQFIgPtNMMGBaD3KlRwlKq-JKYJzEoEaN3ixIccStqgurgyqeTS7SfolnssMHS_e52ix-AdzIszT74whQHjaMWizBfnaMNqapsuEH5_Fadtusexs3HEbFdEUibwXNIL1q5a3zRRDkZ7NU_h9IgCW1JQKmnYc7BUZPUmjcnjqPPK5BJW2-bBQu3c8wKBOyuwTJMzQH2dEcFTWVuwsjEV99vhpYTUd_uObjMr5rG9PUEvjSz_G0Pi399bFKriMr9Q1ObmAgyxu6Hz5Pt4Vi1rlB7E6s4_iio1vunUpTr1tlR7FpnB_H4-Y8YI46uRxJxK6gtW5GpnqVt5VG0_8AM0MReA0cJEQPbppFLXq3d6VcUpG-YkufQIUwtmWY2zg49aOkkx4wOvUJ42pR6l2aeagfwSdy0QKIccgJWCm7w-x8r_1hunJETF7ZZK63GLh0Qp6PVFjCXaum4nEGvm26YGg7QF3UoB2cbSgBiUpyJPvhSFUyL0YYFGYwx86AA3ub5jFwF347peKEJWNM9NeD_Tpn2bwpPijpUkl0M4T2kCqiMeSTRkcjpIimGkgYNkhjXmcY2qkmSjA3lQuHjFh2-FSHCkECXsA8339tvHDqzsI0hkvcFPC7ZVXjOsKOCD5M6VH0uiroC2IYO7E-yuijWyaE20_jGfYsPWq7-2hHk5ZBtWSIENWoJqB3F4lcmlXoe2YCL5nK5mH4XhGVdJhoNQNcpvpBjNJrdGKs-0VK85IJqfqiQHvFuETqRYol0ptGp6lyp2ltVEicvnM3MOmZWhzu0WWeWjSGWlu6JhDE8jZ16V0NHIJ-oMXVLAzivwVWcASC71nWubBUyVQHh7gglCwsqqtrgINMGhVLx4E_HjnbhHsqzB-sQQvfIvvM4ywmL0J5wKz4o9p9UFavZgw9-yq9GZ4uepMqLBbNmPH_ebVK4yzX4CjkAAn_MjRLPVb9V0eZML9_AH0ED4S5qZSBuriV-CAKI7tYfef1mqUSQtOvSlrrAzEIMccrCwL9j6i_oxLU7L12Zj_siGVHrWiaRHqI16hH23KiUaqJ1e7WAbSmLYlAstGK---981XSwboLmQt3NY2w8s_0KqVHpsXGO86gGcaLX3CAClsrBeO1s3J8FmYoh6YiaxO6WBZkmFSSI5utho2A9-qcRClPcG7FOLv48w4G_yd1psTzA7-03gkJQ4hjwb89tZNSWOeAbO8gBxklX_wIgIpcPAlX1Gpt5TZzQWytc1I8GqdrF_Zntg5Saq_qberEhjCOtTEUN07Aq4R-E8pXBCwguwqsZQJNMduuSLvXNJoGF1xgjZXNt3RZMok7B6buZR-UvRi0QyaonN1tZ4FmmrHL-mqBFSfCMOeuO4Z2p4CarsbvELDgtoo0tIpUG6pv7VNDG8OCTU7FSsV2Q49iJ-JSfT6fB75EROj02GfyGu_EUH7xGuwVOCcH3oTME_oXUDk9wgPWQ4pQ8Q1lE0RY9ABxaVlkdOf7tXvPFugRc_o5hxRYgs5n24zx8R5J3gwWvWC6YTZBLETaQ2XVDRrWNaAJ_yIsKNSqTg64eEHVNj0xP83BaCBHIdy3hAA_9p0p1J315KgoQ9u8U6xkR3cYoyLxlx5GFOLGCCfmkf5Lz94TkrfoB5u1Zp3YPW5m8Rua6ducBS2WV6Rq_iV5Az7huzYLN-kocZTV5ZQ0_K6oIbLSThuw9lEDyA2AT_-tPKhg406QiziXDwcWTIhtaxk\"}";
        }
        // Any other id ends here, including every configured video id other than the two built-in
        // ones.
        return "";
    }
}
