/*
 * Finds one position id in the JSON table and builds its AdPositionMeta, with one AdPosition per
 * listed platform, each stamped with the posId so its union key can be built. Tables are read in
 * class-loader order, and the first one holding the posId decides. I/O or JSON errors are logged
 * and give null, as an unknown id does.
 */
package com.elvatix.adunion.core.meta;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.AdPositionMeta;
import com.elvatix.library.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Scanner;

/**
 * Reads the ad position table, the classpath resource {@value #TABLE}. Every copy of it on the
 * classpath is read, so an app can add its own position ids beside the ones the library ships.
 */
public class AdPositionMetaLoader {

    private final static String TAG = "AdPositionMetaLoader";

    public final static String TABLE = "adunion_positions.json";

    /**
     * Returns null for an unknown posId, or for one whose type is not adType.
     */
    public static AdPositionMeta load(String adType, String posId) {
        try {
            Enumeration<URL> tables = AdPositionMetaLoader.class.getClassLoader().getResources(TABLE);
            while (tables.hasMoreElements()) {
                JSONObject table;
                try (Scanner scanner = new Scanner(tables.nextElement().openStream(), "UTF-8")) {
                    // The \\A delimiter matches only at the start of input, so next() reads the
                    // whole file; a malformed table throws and ends the lookup for every table.
                    table = new JSONObject(scanner.useDelimiter("\\A").next());
                }
                JSONObject entry = table.optJSONObject(posId);
                if (entry == null) {
                    continue;
                }
                // A type mismatch returns null at once, without looking in later tables.
                if (!adType.equals(entry.optString("type"))) {
                    return null;
                }
                AdPositionMeta meta = new AdPositionMeta();
                meta.type = adType;
                JSONArray positions = entry.optJSONArray("positions");
                // A missing positions array leaves a meta with no positions, which findAdPosition
                // then reports as false; an element without platformName or positionId throws
                // JSONException and the whole lookup gives null.
                for (int i = 0; positions != null && i < positions.length(); i++) {
                    AdPosition position = new AdPosition();
                    position.posId = posId;
                    position.platformName = positions.getJSONObject(i).getString("platformName");
                    position.positionId = positions.getJSONObject(i).getString("positionId");
                    meta.positions.add(position);
                }
                return meta;
            }
        } catch (IOException | JSONException e) {
            LogUtils.error(TAG, "Load ad position table failed," + e.getMessage());
        }
        return null;
    }
}
