// Stand-in for the openadsdk ad platform SDK, which is not rebuilt here: only what the library calls.
package com.bytedance.sdk.openadsdk;

/**
 * An ad request: the platform's code id, how many ads, and the accepted view size in dp.
 */
public class AdSlot {

    String codeId;
    int adCount = 1;
    float acceptedWidth;
    float acceptedHeight;

    public static class Builder {

        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        /**
         * Ignores the flag here, unlike the SDK's builder, which stores it on the slot.
         */
        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.acceptedWidth = width;
            slot.acceptedHeight = height;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
