/*
 * Cycles through a position id's platform positions in table order: findAdPosition starts at the
 * first, and each retry moves currentPosition one step, wrapping round, then hands it to the
 * subclass's loadAd.
 */
package com.elvatix.adunion.ads.base;

import com.elvatix.adunion.core.model.AdPosition;
import com.elvatix.adunion.core.model.AdPositionMeta;

import java.util.List;

/**
 * Walks a position id's platform positions: the first one to start with, then the next one on
 * each retry, wrapping round.
 */
public abstract class BaseFeedAdLoader {

    protected AdPositionMeta adPositionMeta;
    protected AdPosition currentPosition;
    protected int failCount = 0;
    protected int maxRetryCount = 3;

    public BaseFeedAdLoader(AdPositionMeta adPositionMeta) {
        this.adPositionMeta = adPositionMeta;
    }

    /**
     * Sets currentPosition to the first platform position; false when there is none.
     */
    protected boolean findAdPosition() {
        if (adPositionMeta.positions.isEmpty()) {
            return false;
        }
        currentPosition = adPositionMeta.positions.get(0);
        return true;
    }

    protected void retry() {
        List<AdPosition> positions = adPositionMeta.positions;
        // With three positions, index 2 becomes (2 + 1) % 3 = 0; indexOf finds currentPosition by
        // identity, since AdPosition has no equals.
        currentPosition = positions.get((positions.indexOf(currentPosition) + 1) % positions.size());
        loadAd(currentPosition);
    }

    protected abstract void loadAd(AdPosition adPosition);
}
